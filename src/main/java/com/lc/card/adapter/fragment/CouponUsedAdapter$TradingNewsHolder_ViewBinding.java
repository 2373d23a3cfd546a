/*
 * Connects the three views of a coupon row to its holder's fields and later releases them. The
 * constructor looks up each view by id in the row's root view, casts it, and stores it on the
 * holder. unbind clears those fields and the link to the holder; it can succeed only once.
 */
package com.lc.card.adapter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class CouponUsedAdapter$TradingNewsHolder_ViewBinding implements Unbinder {
  private CouponUsedAdapter.TradingNewsHolder target;

  @UiThread
  public CouponUsedAdapter$TradingNewsHolder_ViewBinding(
      CouponUsedAdapter.TradingNewsHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from the row layout or the view has
    // another class. The quoted text names the field in that error message.
    target.item_choose_balance_ll = Utils.findRequiredViewAsType(source, R.id.item_choose_balance_ll, "field 'item_choose_balance_ll'", LinearLayout.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.item_choose_balance_time_txt, "field 'timeTxt'", TextView.class);
    target.numTxt = Utils.findRequiredViewAsType(source, R.id.item_choose_balance_num_txt, "field 'numTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponUsedAdapter.TradingNewsHolder target = this.target;
    // A second call finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_choose_balance_ll = null;
    target.timeTxt = null;
    target.numTxt = null;
  }
}
