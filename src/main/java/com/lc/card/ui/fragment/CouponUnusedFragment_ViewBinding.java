/*
 * Binds CouponUnusedFragment's three annotated view fields to views in its inflated layout and
 * clears them again on unbind. ButterKnife.bind in the fragment's onCreateView creates this
 * object, and the fragment's onDestroyView calls unbind.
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

public class CouponUnusedFragment_ViewBinding implements Unbinder {
  private CouponUnusedFragment target;

  @UiThread
  public CouponUnusedFragment_ViewBinding(CouponUnusedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or has another view type,
    // so all three fields are non-null after construction.
    target.rcylList = Utils.findRequiredViewAsType(source, R.id.balance_list_lrv, "field 'rcylList'", LRecyclerView.class);
    target.imgDefult = Utils.findRequiredViewAsType(source, R.id.all_order_img_defult, "field 'imgDefult'", ImageView.class);
    target.txtNomore = Utils.findRequiredViewAsType(source, R.id.balance_list_nomore_tv, "field 'txtNomore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponUnusedFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws. The nulled fields are what
    // the fragment's network callbacks test to drop late replies.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcylList = null;
    target.imgDefult = null;
    target.txtNomore = null;
  }
}
