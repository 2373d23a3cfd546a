/*
 * Binds the red-packet image of a red-packet post row after the shared post-row views, and clears
 * it before them on unbind.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.lc.card.R;

public class LookAroundWorldRvAdapter$LookWorldRedPacketHolder_ViewBinding extends LookAroundWorldRvAdapter$LookWorldBaseHolder_ViewBinding {
  private LookAroundWorldRvAdapter.LookWorldRedPacketHolder target;

  @UiThread
  public LookAroundWorldRvAdapter$LookWorldRedPacketHolder_ViewBinding(
      LookAroundWorldRvAdapter.LookWorldRedPacketHolder target, View source) {
    // The red-packet row layout must also contain every shared view, because the parent looks them
    // up first.
    super(target, source);
    this.target = target;

    target.redPacketIv = Utils.findRequiredViewAsType(source, R.id.look_world_red_packet_iv, "field 'redPacketIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    LookAroundWorldRvAdapter.LookWorldRedPacketHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redPacketIv = null;

    // This field is cleared before the parent clears the shared ones. A repeat call throws at this
    // class's null check before reaching the parent.
    super.unbind();
  }
}
