/*
 * Binds BlackListActivity's back button, title and LRecyclerView list by resource id and nulls
 * them on unbind().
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

public final class BlackListActivity_ViewBinding implements Unbinder {
  private BlackListActivity target;

  @UiThread
  public BlackListActivity_ViewBinding(BlackListActivity target) {
    // Uses the decor view as the root, so the layout must be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackListActivity_ViewBinding(BlackListActivity target, View source) {
    this.target = target;

    target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The view under black_list_lrv must be the LRecyclerView library class; a plain RecyclerView
    // fails the type check and throws.
    target.blackList = Utils.findRequiredViewAsType(source, R.id.black_list_lrv, "field 'blackList'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    BlackListActivity target = this.target;
    // Repeat calls throw, because the first call nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_ll = null;
    target.titleTv = null;
    target.blackList = null;
  }
}
