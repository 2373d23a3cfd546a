/*
 * Binds the diary row's title, date, image, content and background views into its holder, after
 * the superclass has bound the shared edit icon. Unbind runs in the opposite order: it clears the
 * diary fields first, then lets the superclass clear the edit icon.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lc.card.R;

public class EditMyStoryRvAdapter$EditStoryDiaryHolder_ViewBinding extends EditMyStoryRvAdapter$EditStoryBaseHolder_ViewBinding {
  /**
   * Kept apart from the superclass's own target field, so each level nulls out only the fields it
   * bound.
   */
  private EditMyStoryRvAdapter.EditStoryDiaryHolder target;

  @UiThread
  public EditMyStoryRvAdapter$EditStoryDiaryHolder_ViewBinding(EditMyStoryRvAdapter.EditStoryDiaryHolder target,
      View source) {
    super(target, source);
    this.target = target;

    target.storyDiaryTitleTv = Utils.findRequiredViewAsType(source, R.id.story_diary_title_tv, "field 'storyDiaryTitleTv'", TextView.class);
    target.storyDiaryDateTv = Utils.findRequiredViewAsType(source, R.id.story_diary_date_tv, "field 'storyDiaryDateTv'", TextView.class);
    target.storyDiaryImageIv = Utils.findRequiredViewAsType(source, R.id.story_diary_image_iv, "field 'storyDiaryImageIv'", ImageView.class);
    target.storyDiaryContentTv = Utils.findRequiredViewAsType(source, R.id.story_diary_content_tv, "field 'storyDiaryContentTv'", TextView.class);
    target.storyDiaryBgLl = Utils.findRequiredViewAsType(source, R.id.story_diary_bg_ll, "field 'storyDiaryBgLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditMyStoryRvAdapter.EditStoryDiaryHolder target = this.target;
    // Once cleared, a repeated unbind throws here, before the superclass is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storyDiaryTitleTv = null;
    target.storyDiaryDateTv = null;
    target.storyDiaryImageIv = null;
    target.storyDiaryContentTv = null;
    target.storyDiaryBgLl = null;

    // Comes last, so the shared edit icon is released after the diary fields; the superclass marks
    // its unbind as one that overriders must call.
    super.unbind();
  }
}
