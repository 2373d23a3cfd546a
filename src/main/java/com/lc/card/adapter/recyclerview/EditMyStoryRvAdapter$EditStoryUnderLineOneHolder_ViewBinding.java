/*
 * Binds the under_line_one_bg_ll background layout into its holder, in addition to the edit icon
 * bound by the superclass. Unbind releases the layout and then, through the superclass, the edit
 * icon.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.lc.card.R;

public class EditMyStoryRvAdapter$EditStoryUnderLineOneHolder_ViewBinding extends EditMyStoryRvAdapter$EditStoryBaseHolder_ViewBinding {
  private EditMyStoryRvAdapter.EditStoryUnderLineOneHolder target;

  @UiThread
  public EditMyStoryRvAdapter$EditStoryUnderLineOneHolder_ViewBinding(EditMyStoryRvAdapter.EditStoryUnderLineOneHolder target,
      View source) {
    super(target, source);
    this.target = target;

    target.underLineOneLl = Utils.findRequiredViewAsType(source, R.id.under_line_one_bg_ll, "field 'underLineOneLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditMyStoryRvAdapter.EditStoryUnderLineOneHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.underLineOneLl = null;

    super.unbind();
  }
}
