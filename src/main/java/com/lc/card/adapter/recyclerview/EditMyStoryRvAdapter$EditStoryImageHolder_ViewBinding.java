/*
 * Binds the image row's background layout and picture view into its holder, on top of the shared
 * edit icon the superclass binds, and unbinds them in the opposite order.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.lc.card.R;

public class EditMyStoryRvAdapter$EditStoryImageHolder_ViewBinding extends EditMyStoryRvAdapter$EditStoryBaseHolder_ViewBinding {
  private EditMyStoryRvAdapter.EditStoryImageHolder target;

  @UiThread
  public EditMyStoryRvAdapter$EditStoryImageHolder_ViewBinding(EditMyStoryRvAdapter.EditStoryImageHolder target,
      View source) {
    super(target, source);
    this.target = target;

    target.storyImageBgLl = Utils.findRequiredViewAsType(source, R.id.story_image_bg_ll, "field 'storyImageBgLl'", LinearLayout.class);
    // Fails with an exception naming storyImageIv if the layout has no such view or it is not an
    // ImageView.
    target.storyImageIv = Utils.findRequiredViewAsType(source, R.id.story_image_iv, "field 'storyImageIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditMyStoryRvAdapter.EditStoryImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storyImageBgLl = null;
    target.storyImageIv = null;

    super.unbind();
  }
}
