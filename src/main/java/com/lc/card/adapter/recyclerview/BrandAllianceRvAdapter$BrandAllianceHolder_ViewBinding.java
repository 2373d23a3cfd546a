/*
 * Wires the six view fields of a BrandAllianceRvAdapter.BrandAllianceHolder to views inside one
 * inflated item layout, and clears them again on unbind. The constructor takes the holder and its
 * row's root view and fills every field from that view. unbind may then be called once, after
 * which the holder no longer refers to those views.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;
import com.lc.card.view.RoundCornerImageView;

public class BrandAllianceRvAdapter$BrandAllianceHolder_ViewBinding implements Unbinder {
  private BrandAllianceRvAdapter.BrandAllianceHolder target;

  @UiThread
  public BrandAllianceRvAdapter$BrandAllianceHolder_ViewBinding(
      BrandAllianceRvAdapter.BrandAllianceHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view has another type,
    // and the quoted field name goes into that message.
    target.brandAllianceRiv = Utils.findRequiredViewAsType(source, R.id.brand_alliance_riv, "field 'brandAllianceRiv'", RoundCornerImageView.class);
    target.brandAllianceCenterfidIv = Utils.findRequiredViewAsType(source, R.id.brand_alliance_centerfid_iv, "field 'brandAllianceCenterfidIv'", ImageView.class);
    target.brandNameTv = Utils.findRequiredViewAsType(source, R.id.brand_name_tv, "field 'brandNameTv'", TextView.class);
    target.brandRangeTv = Utils.findRequiredViewAsType(source, R.id.brand_range_tv, "field 'brandRangeTv'", TextView.class);
    target.brandLocalTv = Utils.findRequiredViewAsType(source, R.id.brand_local_tv, "field 'brandLocalTv'", TextView.class);
    target.brandAllianceContentTv = Utils.findRequiredViewAsType(source, R.id.brand_alliance_content_tv, "field 'brandAllianceContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandAllianceRvAdapter.BrandAllianceHolder target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandAllianceRiv = null;
    target.brandAllianceCenterfidIv = null;
    target.brandNameTv = null;
    target.brandRangeTv = null;
    target.brandLocalTv = null;
    target.brandAllianceContentTv = null;
  }
}
