/*
 * Binds the text row's content view, found by the item_story_content_tv id, into its holder after
 * the superclass binds the shared edit icon. Unbind nulls the content field and then defers to the
 * superclass for the edit icon.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lc.card.R;

public class EditMyStoryRvAdapter$EditStoryTextHolder_ViewBinding extends EditMyStoryRvAdapter$EditStoryBaseHolder_ViewBinding {
  private EditMyStoryRvAdapter.EditStoryTextHolder target;

  @UiThread
  public EditMyStoryRvAdapter$EditStoryTextHolder_ViewBinding(EditMyStoryRvAdapter.EditStoryTextHolder target,
      View source) {
    super(target, source);
    this.target = target;

    target.textContentTv = Utils.findRequiredViewAsType(source, R.id.item_story_content_tv, "field 'textContentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    EditMyStoryRvAdapter.EditStoryTextHolder target = this.target;
    // A second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textContentTv = null;

    super.unbind();
  }
}
