/*
 * Fills the eight view fields of a MyStoryRvAdapter.StoryCommentHolder from its comment row, and
 * later clears them. The constructor runs when the holder calls ButterKnife.bind. It looks up each
 * field by resource id under the given source view. unbind nulls the same eight fields and drops
 * the target reference. The constructor has to finish before the adapter reads any field, and
 * unbind can succeed only once.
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
import com.lc.card.view.LikeViewForStory;
import com.lc.card.view.RoundCornerImageView;

public class MyStoryRvAdapter$StoryCommentHolder_ViewBinding implements Unbinder {
  private MyStoryRvAdapter.StoryCommentHolder target;

  @UiThread
  public MyStoryRvAdapter$StoryCommentHolder_ViewBinding(MyStoryRvAdapter.StoryCommentHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // class. The quoted string names the field in that error, so a layout edit that drops or
    // retypes one of these views fails here, at holder creation, not later in onBindViewHolder.
    target.storyCommentHeadIv = Utils.findRequiredViewAsType(source, R.id.story_comment_head_iv, "field 'storyCommentHeadIv'", RoundCornerImageView.class);
    target.storyCommentNameTv = Utils.findRequiredViewAsType(source, R.id.story_comment_name_tv, "field 'storyCommentNameTv'", TextView.class);
    target.storyCommentContentTv = Utils.findRequiredViewAsType(source, R.id.story_comment_content_tv, "field 'storyCommentContentTv'", TextView.class);
    target.storyCommentTimeTv = Utils.findRequiredViewAsType(source, R.id.story_comment_time_tv, "field 'storyCommentTimeTv'", TextView.class);
    target.storyCommentDelTv = Utils.findRequiredViewAsType(source, R.id.story_comment_del_tv, "field 'storyCommentDelTv'", TextView.class);
    target.storyCommentZanIv = Utils.findRequiredViewAsType(source, R.id.story_comment_zan_iv, "field 'storyCommentZanIv'", ImageView.class);
    target.storyCommentPraiseLikesView = Utils.findRequiredViewAsType(source, R.id.story_comment_praise_likes_view, "field 'storyCommentPraiseLikesView'", LikeViewForStory.class);
    target.commentMoreTv = Utils.findRequiredViewAsType(source, R.id.story_comment_more_tv, "field 'commentMoreTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStoryRvAdapter.StoryCommentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call hits the null check above and
    // throws IllegalStateException.
    this.target = null;

    target.storyCommentHeadIv = null;
    target.storyCommentNameTv = null;
    target.storyCommentContentTv = null;
    target.storyCommentTimeTv = null;
    target.storyCommentDelTv = null;
    target.storyCommentZanIv = null;
    target.storyCommentPraiseLikesView = null;
    target.commentMoreTv = null;
  }
}
