/*
 * Looks up the five views of a latest-order row holder in its item layout: a round-corner image
 * plus name, status, price and time text views. It writes them into the holder's fields. unbind
 * nulls the same five fields and may run only once for each binding instance.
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

public class TheLatestOrderRvAdapter$TheLatestOrderHolder_ViewBinding implements Unbinder {
  private TheLatestOrderRvAdapter.TheLatestOrderHolder target;

  @UiThread
  public TheLatestOrderRvAdapter$TheLatestOrderHolder_ViewBinding(
      TheLatestOrderRvAdapter.TheLatestOrderHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType checks that the view exists and has the requested type. The quoted
    // field name is used in its error message if not.
    target.theLatestRoundIv = Utils.findRequiredViewAsType(source, R.id.the_latest_round_iv, "field 'theLatestRoundIv'", RoundCornerImageView.class);
    target.theLatestOrderNameTv = Utils.findRequiredViewAsType(source, R.id.the_latest_order_name_tv, "field 'theLatestOrderNameTv'", TextView.class);
    target.theLatestOrderStatusTv = Utils.findRequiredViewAsType(source, R.id.the_latest_order_status_tv, "field 'theLatestOrderStatusTv'", TextView.class);
    target.theLatestOrderPriceTv = Utils.findRequiredViewAsType(source, R.id.the_latest_order_price_tv, "field 'theLatestOrderPriceTv'", TextView.class);
    target.theLatestOrderTimeTv = Utils.findRequiredViewAsType(source, R.id.the_latest_order_time_tv, "field 'theLatestOrderTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TheLatestOrderRvAdapter.TheLatestOrderHolder target = this.target;
    // The target is cleared before the fields, so a second call hits the null check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.theLatestRoundIv = null;
    target.theLatestOrderNameTv = null;
    target.theLatestOrderStatusTv = null;
    target.theLatestOrderPriceTv = null;
    target.theLatestOrderTimeTv = null;
  }
}
