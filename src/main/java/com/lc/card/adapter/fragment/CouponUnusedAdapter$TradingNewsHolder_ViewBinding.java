/*
 * Binds the four views of an unused-voucher row holder: the background layout, the validity text,
 * the code text and the copy button. Each is looked up by id in the row view and stored on the
 * holder, and unbind clears them. ButterKnife.bind in the holder constructor creates this binder.
 */
package com.lc.card.adapter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class CouponUnusedAdapter$TradingNewsHolder_ViewBinding implements Unbinder {
  private CouponUnusedAdapter.TradingNewsHolder target;

  @UiThread
  public CouponUnusedAdapter$TradingNewsHolder_ViewBinding(CouponUnusedAdapter.TradingNewsHolder target,
      View source) {
    this.target = target;

    target.item_choose_balance_ll = Utils.findRequiredViewAsType(source, R.id.item_choose_balance_ll, "field 'item_choose_balance_ll'", LinearLayout.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.item_choose_balance_time_txt, "field 'timeTxt'", TextView.class);
    target.numTxt = Utils.findRequiredViewAsType(source, R.id.item_choose_balance_num_txt, "field 'numTxt'", TextView.class);
    // The button id must exist in the row layout, or binding fails when the holder is built.
    target.numBtn = Utils.findRequiredViewAsType(source, R.id.item_choose_balance_num_btn, "field 'numBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponUnusedAdapter.TradingNewsHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_choose_balance_ll = null;
    target.timeTxt = null;
    target.numTxt = null;
    target.numBtn = null;
  }
}
