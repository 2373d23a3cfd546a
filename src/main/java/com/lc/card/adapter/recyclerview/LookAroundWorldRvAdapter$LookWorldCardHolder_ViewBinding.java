/*
 * Adds the card-specific views of a card post row on top of the shared post-row bindings: the
 * name, company and job labels, the card image and its root layout.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lc.card.R;

public class LookAroundWorldRvAdapter$LookWorldCardHolder_ViewBinding extends LookAroundWorldRvAdapter$LookWorldBaseHolder_ViewBinding {
  /**
   * Kept apart from the parent's private target field so this class can reach the card fields
   * through their own holder type.
   */
  private LookAroundWorldRvAdapter.LookWorldCardHolder target;

  @UiThread
  public LookAroundWorldRvAdapter$LookWorldCardHolder_ViewBinding(
      LookAroundWorldRvAdapter.LookWorldCardHolder target, View source) {
    // The parent looks up and checks the seventeen shared views first, so a missing shared id
    // fails before any card view is looked up.
    super(target, source);
    this.target = target;

    target.mLookWorldCardNameTv = Utils.findRequiredViewAsType(source, R.id.look_world_card_name_tv, "field 'mLookWorldCardNameTv'", TextView.class);
    target.mLookWorldCardCompanyTv = Utils.findRequiredViewAsType(source, R.id.look_world_card_company_tv, "field 'mLookWorldCardCompanyTv'", TextView.class);
    target.mLookWorldCardJobTv = Utils.findRequiredViewAsType(source, R.id.look_world_card_job_tv, "field 'mLookWorldCardJobTv'", TextView.class);
    target.mLookWorldItemCardIv = Utils.findRequiredViewAsType(source, R.id.look_world_item_card_iv, "field 'mLookWorldItemCardIv'", ImageView.class);
    target.llytCardRoot = Utils.findRequiredViewAsType(source, R.id.llytCardRoot, "field 'llytCardRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LookAroundWorldRvAdapter.LookWorldCardHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLookWorldCardNameTv = null;
    target.mLookWorldCardCompanyTv = null;
    target.mLookWorldCardJobTv = null;
    target.mLookWorldItemCardIv = null;
    target.llytCardRoot = null;

    // The parent's unbind runs last and clears the shared fields, after the card fields are
    // already null.
    super.unbind();
  }
}
