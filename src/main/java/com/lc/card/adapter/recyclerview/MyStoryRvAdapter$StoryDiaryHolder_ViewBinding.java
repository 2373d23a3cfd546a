/*
 * Fills the six view fields of a MyStoryRvAdapter.StoryDiaryHolder from the diary row, by resource
 * id under source, and nulls them again in unbind. The adapter reads these fields to show the
 * title, date, image and text of a diary block. A second unbind throws because target is already
 * null.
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

public class MyStoryRvAdapter$StoryDiaryHolder_ViewBinding implements Unbinder {
  private MyStoryRvAdapter.StoryDiaryHolder target;

  @UiThread
  public MyStoryRvAdapter$StoryDiaryHolder_ViewBinding(MyStoryRvAdapter.StoryDiaryHolder target,
      View source) {
    this.target = target;

    target.storyDiaryTitleTv = Utils.findRequiredViewAsType(source, R.id.story_diary_title_tv, "field 'storyDiaryTitleTv'", TextView.class);
    target.storyDiaryDateTv = Utils.findRequiredViewAsType(source, R.id.story_diary_date_tv, "field 'storyDiaryDateTv'", TextView.class);
    target.storyDiaryImageIv = Utils.findRequiredViewAsType(source, R.id.story_diary_image_iv, "field 'storyDiaryImageIv'", ImageView.class);
    target.storyDiaryContentTv = Utils.findRequiredViewAsType(source, R.id.story_diary_content_tv, "field 'storyDiaryContentTv'", TextView.class);
    // story_edit_iv is also the id used by the text, image, video and underline rows. Each lookup
    // searches only this row's own view tree, so the shared id does not mix up rows.
    target.storyEditIv = Utils.findRequiredViewAsType(source, R.id.story_edit_iv, "field 'storyEditIv'", ImageView.class);
    target.diaryBgLl = Utils.findRequiredViewAsType(source, R.id.story_diary_bg_ll, "field 'diaryBgLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStoryRvAdapter.StoryDiaryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storyDiaryTitleTv = null;
    target.storyDiaryDateTv = null;
    target.storyDiaryImageIv = null;
    target.storyDiaryContentTv = null;
    target.storyEditIv = null;
    target.diaryBgLl = null;
  }
}
