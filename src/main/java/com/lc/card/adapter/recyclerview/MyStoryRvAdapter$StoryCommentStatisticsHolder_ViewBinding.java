/*
 * Fills the nine view fields of a MyStoryRvAdapter.StoryCommentStatisticsHolder from the
 * statistics row, and clears them on unbind. Each lookup goes by resource id under source. The
 * adapter then reads these fields to show the comment, praise and view counts and to attach its
 * click handlers. unbind works once: it nulls target first, so a repeat call throws.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class MyStoryRvAdapter$StoryCommentStatisticsHolder_ViewBinding implements Unbinder {
  private MyStoryRvAdapter.StoryCommentStatisticsHolder target;

  @UiThread
  public MyStoryRvAdapter$StoryCommentStatisticsHolder_ViewBinding(MyStoryRvAdapter.StoryCommentStatisticsHolder target,
      View source) {
    this.target = target;

    target.mStoryZanCountIv = Utils.findRequiredViewAsType(source, R.id.story_zan_count_iv, "field 'mStoryZanCountIv'", ImageView.class);
    target.mStoryZanCountTv = Utils.findRequiredViewAsType(source, R.id.story_zan_count_tv, "field 'mStoryZanCountTv'", TextView.class);
    // These are two separate layouts. The adapter hides mStoryZanLlyt to hide the whole bar when
    // storyId is empty. mStoryZanLl is the area that takes the praise tap.
    target.mStoryZanLlyt = Utils.findRequiredViewAsType(source, R.id.story_zan_llyt, "field 'mStoryZanLlyt'", LinearLayout.class);
    target.mStoryZanLl = Utils.findRequiredViewAsType(source, R.id.story_zan_ll, "field 'mStoryZanLl'", LinearLayout.class);
    target.mStoryLookedCountTv = Utils.findRequiredViewAsType(source, R.id.story_looked_count_tv, "field 'mStoryLookedCountTv'", TextView.class);
    target.mStoryLookedLl = Utils.findRequiredViewAsType(source, R.id.story_looked_ll, "field 'mStoryLookedLl'", LinearLayout.class);
    target.mStoryCommentCountTv = Utils.findRequiredViewAsType(source, R.id.story_comment_count_tv, "field 'mStoryCommentCountTv'", TextView.class);
    // This field takes the view with id story_looked_count_tv_btn, not a comment-count id. The
    // adapter uses it as the owner-only button that opens the access list, so renaming that id in
    // the layout must be matched here.
    target.mStoryCommentCountTvBtn = Utils.findRequiredViewAsType(source, R.id.story_looked_count_tv_btn, "field 'mStoryCommentCountTvBtn'", TextView.class);
    target.mStoryCommentLl = Utils.findRequiredViewAsType(source, R.id.story_comment_ll, "field 'mStoryCommentLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStoryRvAdapter.StoryCommentStatisticsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStoryZanCountIv = null;
    target.mStoryZanCountTv = null;
    target.mStoryZanLlyt = null;
    target.mStoryZanLl = null;
    target.mStoryLookedCountTv = null;
    target.mStoryLookedLl = null;
    target.mStoryCommentCountTv = null;
    target.mStoryCommentCountTvBtn = null;
    target.mStoryCommentLl = null;
  }
}
