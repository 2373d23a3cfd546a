/*
 * Binds the three views of an expired-voucher row holder: the background layout, the validity text
 * and the code text. Each is looked up by id in the row view and stored on the holder, and unbind
 * clears them. ButterKnife.bind in the holder constructor creates this binder, and a missing or
 * wrongly typed view fails the lookup.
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

public class CouponFailAdapter$TradingNewsHolder_ViewBinding implements Unbinder {
  private CouponFailAdapter.TradingNewsHolder target;

  @UiThread
  public CouponFailAdapter$TradingNewsHolder_ViewBinding(CouponFailAdapter.TradingNewsHolder target,
      View source) {
    this.target = target;

    target.item_choose_balance_ll = Utils.findRequiredViewAsType(source, R.id.item_choose_balance_ll, "field 'item_choose_balance_ll'", LinearLayout.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.item_choose_balance_time_txt, "field 'timeTxt'", TextView.class);
    target.numTxt = Utils.findRequiredViewAsType(source, R.id.item_choose_balance_num_txt, "field 'numTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponFailAdapter.TradingNewsHolder target = this.target;
    // Calling unbind again throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_choose_balance_ll = null;
    target.timeTxt = null;
    target.numTxt = null;
  }
}
