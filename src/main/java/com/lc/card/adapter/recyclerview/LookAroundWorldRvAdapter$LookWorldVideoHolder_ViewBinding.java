/*
 * Binds the video player view of a video post row after the shared post-row views, and clears it
 * before them on unbind.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.lc.card.R;

public class LookAroundWorldRvAdapter$LookWorldVideoHolder_ViewBinding extends LookAroundWorldRvAdapter$LookWorldBaseHolder_ViewBinding {
  private LookAroundWorldRvAdapter.LookWorldVideoHolder target;

  @UiThread
  public LookAroundWorldRvAdapter$LookWorldVideoHolder_ViewBinding(
      LookAroundWorldRvAdapter.LookWorldVideoHolder target, View source) {
    super(target, source);
    this.target = target;

    // The view with this id must be a JzvdStd player, or the lookup throws with the field name.
    target.jzVideoPlayer = Utils.findRequiredViewAsType(source, R.id.look_world_jz_player, "field 'jzVideoPlayer'", JzvdStd.class);
  }

  @Override
  public void unbind() {
    LookAroundWorldRvAdapter.LookWorldVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzVideoPlayer = null;

    // The player field is cleared first, then the parent clears the shared views. A repeat call
    // throws at this class's null check.
    super.unbind();
  }
}
