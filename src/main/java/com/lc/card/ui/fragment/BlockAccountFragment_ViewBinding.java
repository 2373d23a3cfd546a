/*
 * Binds BlockAccountFragment's single RecyclerView from its inflated layout and later clears it.
 * The constructor does the lookup, and unbind must then be called exactly once, when the view is
 * torn down.
 */
package com.lc.card.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class BlockAccountFragment_ViewBinding implements Unbinder {
  private BlockAccountFragment target;

  @UiThread
  public BlockAccountFragment_ViewBinding(BlockAccountFragment target, View source) {
    this.target = target;

    target.mWalletRedPacketRv = Utils.findRequiredViewAsType(source, R.id.wallet_red_packet_rv, "field 'mWalletRedPacketRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockAccountFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWalletRedPacketRv = null;
  }
}
