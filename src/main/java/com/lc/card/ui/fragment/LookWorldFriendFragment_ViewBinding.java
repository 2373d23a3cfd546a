/*
 * Binds the fragment's list view by id and clears it again; unbind may run only once, and a second
 * call throws IllegalStateException.
 */
package com.lc.card.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.card.R;

public class LookWorldFriendFragment_ViewBinding implements Unbinder {
  private LookWorldFriendFragment target;

  @UiThread
  public LookWorldFriendFragment_ViewBinding(LookWorldFriendFragment target, View source) {
    this.target = target;

    // Fails if the layout has no view with this id, or if that view is not an LRecyclerView.
    target.lookWorldFriendLrv = Utils.findRequiredViewAsType(source, R.id.look_world_friend_lrv, "field 'lookWorldFriendLrv'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookWorldFriendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind call fail.
    this.target = null;

    target.lookWorldFriendLrv = null;
  }
}
