/*
 * Binds the head row's background image, text and second background image into its holder after
 * the superclass binds the shared edit icon. Unbind clears these three fields and then calls the
 * superclass to clear the edit icon.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lc.card.R;

public class EditMyStoryRvAdapter$EditStoryEditHeadHolder_ViewBinding extends EditMyStoryRvAdapter$EditStoryBaseHolder_ViewBinding {
  private EditMyStoryRvAdapter.EditStoryEditHeadHolder target;

  @UiThread
  public EditMyStoryRvAdapter$EditStoryEditHeadHolder_ViewBinding(EditMyStoryRvAdapter.EditStoryEditHeadHolder target,
      View source) {
    // Runs first, so a layout without the edit icon fails before any of the head views are looked
    // up.
    super(target, source);
    this.target = target;

    target.editStoryHeadBgIv = Utils.findRequiredViewAsType(source, R.id.edit_story_head_bg_iv, "field 'editStoryHeadBgIv'", ImageView.class);
    target.editStoryHeadTv = Utils.findRequiredViewAsType(source, R.id.edit_story_head_tv, "field 'editStoryHeadTv'", TextView.class);
    target.storyHeadEditBgIv = Utils.findRequiredViewAsType(source, R.id.story_head_edit_bg_iv, "field 'storyHeadEditBgIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditMyStoryRvAdapter.EditStoryEditHeadHolder target = this.target;
    // Throws on a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editStoryHeadBgIv = null;
    target.editStoryHeadTv = null;
    target.storyHeadEditBgIv = null;

    super.unbind();
  }
}
