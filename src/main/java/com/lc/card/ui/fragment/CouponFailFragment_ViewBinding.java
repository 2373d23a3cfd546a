/*
 * Binds CouponFailFragment's three views. The constructor finds the list, the default image and
 * the no-more text by id with their expected types and stores them in the fragment, and unbind
 * sets all three back to null. unbind may run only once, because it clears target and throws on a
 * second call; the fragment's onDestroyView guards against that by nulling its unbinder.
 */
package com.lc.card.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.card.R;

public class CouponFailFragment_ViewBinding implements Unbinder {
  private CouponFailFragment target;

  @UiThread
  public CouponFailFragment_ViewBinding(CouponFailFragment target, View source) {
    this.target = target;

    target.rcylList = Utils.findRequiredViewAsType(source, R.id.balance_list_lrv, "field 'rcylList'", LRecyclerView.class);
    target.imgDefult = Utils.findRequiredViewAsType(source, R.id.all_order_img_defult, "field 'imgDefult'", ImageView.class);
    target.txtNomore = Utils.findRequiredViewAsType(source, R.id.balance_list_nomore_tv, "field 'txtNomore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponFailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcylList = null;
    target.imgDefult = null;
    target.txtNomore = null;
  }
}
