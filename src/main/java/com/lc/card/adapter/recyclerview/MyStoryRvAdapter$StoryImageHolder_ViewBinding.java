/*
 * Fills the three view fields of a MyStoryRvAdapter.StoryImageHolder from the image row, by
 * resource id under source. unbind nulls them and drops the target, so it can succeed only once.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class MyStoryRvAdapter$StoryImageHolder_ViewBinding implements Unbinder {
  private MyStoryRvAdapter.StoryImageHolder target;

  @UiThread
  public MyStoryRvAdapter$StoryImageHolder_ViewBinding(MyStoryRvAdapter.StoryImageHolder target,
      View source) {
    this.target = target;

    // The adapter loads one of the bean's image URLs into this view with Glide. Which URL it picks
    // depends on the story type.
    target.storyImageIv = Utils.findRequiredViewAsType(source, R.id.story_image_iv, "field 'storyImageIv'", ImageView.class);
    target.storyEditIv = Utils.findRequiredViewAsType(source, R.id.story_edit_iv, "field 'storyEditIv'", ImageView.class);
    target.storyImageLl = Utils.findRequiredViewAsType(source, R.id.story_image_bg_ll, "field 'storyImageLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStoryRvAdapter.StoryImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storyImageIv = null;
    target.storyEditIv = null;
    target.storyImageLl = null;
  }
}
