/*
 * Fills the two view fields of a MyStoryRvAdapter.StoryTextHolder from the text row. unbind nulls
 * them and then refuses any second call.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class MyStoryRvAdapter$StoryTextHolder_ViewBinding implements Unbinder {
  private MyStoryRvAdapter.StoryTextHolder target;

  @UiThread
  public MyStoryRvAdapter$StoryTextHolder_ViewBinding(MyStoryRvAdapter.StoryTextHolder target,
      View source) {
    this.target = target;

    // The adapter sets this view's text, size and typeface from the bean's text, font style and
    // text style on every bind.
    target.itemStoryContentTv = Utils.findRequiredViewAsType(source, R.id.item_story_content_tv, "field 'itemStoryContentTv'", TextView.class);
    target.storyEditIv = Utils.findRequiredViewAsType(source, R.id.story_edit_iv, "field 'storyEditIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStoryRvAdapter.StoryTextHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemStoryContentTv = null;
    target.storyEditIv = null;
  }
}
