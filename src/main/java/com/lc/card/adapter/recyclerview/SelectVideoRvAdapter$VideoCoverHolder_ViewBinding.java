/*
 * Looks up the two image views of a video-cover row holder in its item layout and stores them in
 * the holder's fields, then clears them on unbind. The constructor fills the fields. unbind nulls
 * them and works only once for each binding instance.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class SelectVideoRvAdapter$VideoCoverHolder_ViewBinding implements Unbinder {
  private SelectVideoRvAdapter.VideoCoverHolder target;

  @UiThread
  public SelectVideoRvAdapter$VideoCoverHolder_ViewBinding(SelectVideoRvAdapter.VideoCoverHolder target,
      View source) {
    this.target = target;

    target.videoIv = Utils.findRequiredViewAsType(source, R.id.video_iv, "field 'videoIv'", ImageView.class);
    target.videoChooseIv = Utils.findRequiredViewAsType(source, R.id.video_choose_iv, "field 'videoChooseIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectVideoRvAdapter.VideoCoverHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoIv = null;
    target.videoChooseIv = null;
  }
}
