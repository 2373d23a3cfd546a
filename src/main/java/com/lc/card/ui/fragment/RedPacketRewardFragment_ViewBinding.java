/*
 * Connects RedPacketRewardFragment to its layout: the constructor looks up the required view
 * red_packet_reward_rv in source and assigns it to mRedPacketRewardRv, and unbind clears that
 * field.
 */
package com.lc.card.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.card.R;

public class RedPacketRewardFragment_ViewBinding implements Unbinder {
  private RedPacketRewardFragment target;

  @UiThread
  public RedPacketRewardFragment_ViewBinding(RedPacketRewardFragment target, View source) {
    this.target = target;

    target.mRedPacketRewardRv = Utils.findRequiredViewAsType(source, R.id.red_packet_reward_rv, "field 'mRedPacketRewardRv'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketRewardFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRedPacketRewardRv = null;
  }
}
