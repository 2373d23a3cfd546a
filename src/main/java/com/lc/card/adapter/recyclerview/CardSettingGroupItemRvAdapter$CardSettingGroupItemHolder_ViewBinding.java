/*
 * Connects the five views of a group item row to the fields of CardSettingGroupItemRvAdapter's
 * holder, and can later clear them again. The constructor finds each view by id in the row's root
 * view and stores it in the holder field of the same name. unbind undoes this once: it drops the
 * stored holder and sets every view field back to null.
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

public class CardSettingGroupItemRvAdapter$CardSettingGroupItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; it is set to null by unbind, which is how a second unbind
   * is detected.
   */
  private CardSettingGroupItemRvAdapter.CardSettingGroupItemHolder target;

  @UiThread
  public CardSettingGroupItemRvAdapter$CardSettingGroupItemHolder_ViewBinding(
      CardSettingGroupItemRvAdapter.CardSettingGroupItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, so a
    // layout change surfaces at binding time, not later as a null field.
    target.cardSettingGroupRiv = Utils.findRequiredViewAsType(source, R.id.card_setting_group_riv, "field 'cardSettingGroupRiv'", RoundCornerImageView.class);
    target.cardSettingGroupNameTv = Utils.findRequiredViewAsType(source, R.id.card_setting_group_name_tv, "field 'cardSettingGroupNameTv'", TextView.class);
    target.cardSettingJobTv = Utils.findRequiredViewAsType(source, R.id.card_setting_job_tv, "field 'cardSettingJobTv'", TextView.class);
    target.cardSettingGroupCompanyTv = Utils.findRequiredViewAsType(source, R.id.card_setting_group_company_tv, "field 'cardSettingGroupCompanyTv'", TextView.class);
    target.cardSettingRelevancyCompanyTv = Utils.findRequiredViewAsType(source, R.id.card_setting_relevancy_company_tv, "field 'cardSettingRelevancyCompanyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardSettingGroupItemRvAdapter.CardSettingGroupItemHolder target = this.target;
    // Clearing this.target before the fields means a repeated call hits this check and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardSettingGroupRiv = null;
    target.cardSettingGroupNameTv = null;
    target.cardSettingJobTv = null;
    target.cardSettingGroupCompanyTv = null;
    target.cardSettingRelevancyCompanyTv = null;
  }
}
