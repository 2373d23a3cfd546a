/*
 * Connects a card search result row holder to its layout. The constructor finds five views (an
 * image, name, job, company and a linked-company text) in the source view, and unbind nulls them
 * all. A second unbind throws.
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

public class SearchCardResult1Adapter$SearchCardHolder_ViewBinding implements Unbinder {
  private SearchCardResult1Adapter.SearchCardHolder target;

  @UiThread
  public SearchCardResult1Adapter$SearchCardHolder_ViewBinding(
      SearchCardResult1Adapter.SearchCardHolder target, View source) {
    this.target = target;

    // All five ids must exist in the card setting group layout with the stated types, or binding
    // fails with an error naming the field.
    target.cardSettingGroupRiv = Utils.findRequiredViewAsType(source, R.id.card_setting_group_riv, "field 'cardSettingGroupRiv'", RoundCornerImageView.class);
    target.cardSettingGroupNameTv = Utils.findRequiredViewAsType(source, R.id.card_setting_group_name_tv, "field 'cardSettingGroupNameTv'", TextView.class);
    target.cardSettingJobTv = Utils.findRequiredViewAsType(source, R.id.card_setting_job_tv, "field 'cardSettingJobTv'", TextView.class);
    target.cardSettingGroupCompanyTv = Utils.findRequiredViewAsType(source, R.id.card_setting_group_company_tv, "field 'cardSettingGroupCompanyTv'", TextView.class);
    target.cardSettingRelevancyCompanyTv = Utils.findRequiredViewAsType(source, R.id.card_setting_relevancy_company_tv, "field 'cardSettingRelevancyCompanyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCardResult1Adapter.SearchCardHolder target = this.target;
    // The null check against the already-cleared target is what makes unbind usable once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardSettingGroupRiv = null;
    target.cardSettingGroupNameTv = null;
    target.cardSettingJobTv = null;
    target.cardSettingGroupCompanyTv = null;
    target.cardSettingRelevancyCompanyTv = null;
  }
}
