/*
 * Binds the video row's player widget, background layout and an edit icon field into its holder,
 * in addition to the edit icon the superclass already bound. Unbind clears these three and then
 * the superclass's field.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.lc.card.R;

public class EditMyStoryRvAdapter$EditStoryVideoHolder_ViewBinding extends EditMyStoryRvAdapter$EditStoryBaseHolder_ViewBinding {
  private EditMyStoryRvAdapter.EditStoryVideoHolder target;

  @UiThread
  public EditMyStoryRvAdapter$EditStoryVideoHolder_ViewBinding(EditMyStoryRvAdapter.EditStoryVideoHolder target,
      View source) {
    super(target, source);
    this.target = target;

    target.storyJzPlayer = Utils.findRequiredViewAsType(source, R.id.story_jz_player, "field 'storyJzPlayer'", JzvdStd.class);
    target.storyVideoLl = Utils.findRequiredViewAsType(source, R.id.story_video_ll, "field 'storyVideoLl'", LinearLayout.class);
    // Looks up the same story_edit_iv id in the same row as the superclass, so storyEditIv and
    // editIv end up referring to one view.
    target.storyEditIv = Utils.findRequiredViewAsType(source, R.id.story_edit_iv, "field 'storyEditIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditMyStoryRvAdapter.EditStoryVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storyJzPlayer = null;
    target.storyVideoLl = null;
    target.storyEditIv = null;

    super.unbind();
  }
}
