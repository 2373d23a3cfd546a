/*
 * Binds the edit icon that every story row holder shares. The constructor finds the story_edit_iv
 * view inside the row and stores it in the holder's editIv field, and unbind clears that field.
 * Each row-specific binding extends this class.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class EditMyStoryRvAdapter$EditStoryBaseHolder_ViewBinding implements Unbinder {
  private EditMyStoryRvAdapter.EditStoryBaseHolder target;

  @UiThread
  public EditMyStoryRvAdapter$EditStoryBaseHolder_ViewBinding(EditMyStoryRvAdapter.EditStoryBaseHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming editIv if the row has no view with this id, or if that view
    // is not an ImageView.
    target.editIv = Utils.findRequiredViewAsType(source, R.id.story_edit_iv, "field 'editIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMyStoryRvAdapter.EditStoryBaseHolder target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editIv = null;
  }
}
