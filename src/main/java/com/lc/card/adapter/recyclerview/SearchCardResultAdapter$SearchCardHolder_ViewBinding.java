/*
 * Wires the five views of a search-result card row into the holder's fields, and clears them again
 * on unbind. The constructor finds each view by id inside the row's root view and assigns it to
 * the matching holder field. unbind then sets those same fields and the holder reference to null,
 * so it can run only once per binding; a second call throws IllegalStateException.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;
import com.lc.card.view.RoundCornerImageView;

public class SearchCardResultAdapter$SearchCardHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SearchCardResultAdapter.SearchCardHolder target;

  @UiThread
  public SearchCardResultAdapter$SearchCardHolder_ViewBinding(
      SearchCardResultAdapter.SearchCardHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks the id or the view
    // has a different type.
    target.cardSettingGroupRiv = Utils.findRequiredViewAsType(source, R.id.card_setting_group_riv, "field 'cardSettingGroupRiv'", RoundCornerImageView.class);
    target.cardSettingGroupNameTv = Utils.findRequiredViewAsType(source, R.id.card_setting_group_name_tv, "field 'cardSettingGroupNameTv'", TextView.class);
    target.cardSettingJobTv = Utils.findRequiredViewAsType(source, R.id.card_setting_job_tv, "field 'cardSettingJobTv'", TextView.class);
    target.cardSettingGroupCompanyTv = Utils.findRequiredViewAsType(source, R.id.card_setting_group_company_tv, "field 'cardSettingGroupCompanyTv'", TextView.class);
    target.cardSettingRelevancyCompanyTv = Utils.findRequiredViewAsType(source, R.id.card_setting_relevancy_company_tv, "field 'cardSettingRelevancyCompanyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCardResultAdapter.SearchCardHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardSettingGroupRiv = null;
    target.cardSettingGroupNameTv = null;
    target.cardSettingJobTv = null;
    target.cardSettingGroupCompanyTv = null;
    target.cardSettingRelevancyCompanyTv = null;
  }
}
