/*
 * Binds LookWorldWorldFragment's list view. The constructor looks up the required LRecyclerView in
 * the inflated view and assigns it, and unbind clears both that field and the stored target.
 */
package com.lc.card.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.card.R;

public class LookWorldWorldFragment_ViewBinding implements Unbinder {
  private LookWorldWorldFragment target;

  @UiThread
  public LookWorldWorldFragment_ViewBinding(LookWorldWorldFragment target, View source) {
    this.target = target;

    target.lookWorldWorldLrv = Utils.findRequiredViewAsType(source, R.id.look_world_world_lrv, "field 'lookWorldWorldLrv'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookWorldWorldFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lookWorldWorldLrv = null;
  }
}
