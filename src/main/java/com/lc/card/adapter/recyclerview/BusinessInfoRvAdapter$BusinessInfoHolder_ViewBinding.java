/*
 * Wires the five view fields of a BusinessInfoRvAdapter.BusinessInfoHolder to views in its item
 * layout: two round-corner images and three text views. unbind clears them again.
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

public class BusinessInfoRvAdapter$BusinessInfoHolder_ViewBinding implements Unbinder {
  private BusinessInfoRvAdapter.BusinessInfoHolder target;

  @UiThread
  public BusinessInfoRvAdapter$BusinessInfoHolder_ViewBinding(
      BusinessInfoRvAdapter.BusinessInfoHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if by_riv is missing or is not a
    // RoundCornerImageView; the other four lookups behave the same way.
    target.byRiv = Utils.findRequiredViewAsType(source, R.id.by_riv, "field 'byRiv'", RoundCornerImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.humanCircleCardRiv = Utils.findRequiredViewAsType(source, R.id.human_circle_card_riv, "field 'humanCircleCardRiv'", RoundCornerImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessInfoRvAdapter.BusinessInfoHolder target = this.target;
    // Guards against a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.byRiv = null;
    target.nameTv = null;
    target.statusTv = null;
    target.dateTv = null;
    target.humanCircleCardRiv = null;
  }
}
