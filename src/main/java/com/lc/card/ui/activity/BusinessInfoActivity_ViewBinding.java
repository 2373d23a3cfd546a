/*
 * Binds the three views of BusinessInfoActivity's layout to its fields and clears them again. The
 * one-argument constructor looks the views up under the activity window's decor view, and the
 * two-argument one takes any root view. unbind may run only once, because it sets target to null
 * first.
 */
package com.lc.card.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.card.R;

public final class BusinessInfoActivity_ViewBinding implements Unbinder {
  private BusinessInfoActivity target;

  @UiThread
  public BusinessInfoActivity_ViewBinding(BusinessInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessInfoActivity_ViewBinding(BusinessInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not of the given class. The
    // quoted field name appears in that error message.
    target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.businessInfoLrv = Utils.findRequiredViewAsType(source, R.id.business_info_lrv, "field 'businessInfoLrv'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    BusinessInfoActivity target = this.target;
    // A second unbind finds target already null and throws here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_ll = null;
    target.titleTv = null;
    target.businessInfoLrv = null;
  }
}
