/*
 * Fills the three view fields of a MyStoryRvAdapter.StoryVideoHolder from the video row, by
 * resource id under source. unbind nulls them and clears the target, so it can succeed only once.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.lc.card.R;

public class MyStoryRvAdapter$StoryVideoHolder_ViewBinding implements Unbinder {
  private MyStoryRvAdapter.StoryVideoHolder target;

  @UiThread
  public MyStoryRvAdapter$StoryVideoHolder_ViewBinding(MyStoryRvAdapter.StoryVideoHolder target,
      View source) {
    this.target = target;

    // Typed as JzvdStd. The adapter calls setUp on this player with the video URL and loads the
    // thumbnail into its thumbImageView.
    target.storyJzPlayer = Utils.findRequiredViewAsType(source, R.id.story_jz_player, "field 'storyJzPlayer'", JzvdStd.class);
    target.storyVideoLl = Utils.findRequiredViewAsType(source, R.id.story_video_ll, "field 'storyVideoLl'", LinearLayout.class);
    target.storyEditIv = Utils.findRequiredViewAsType(source, R.id.story_edit_iv, "field 'storyEditIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStoryRvAdapter.StoryVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storyJzPlayer = null;
    target.storyVideoLl = null;
    target.storyEditIv = null;
  }
}
