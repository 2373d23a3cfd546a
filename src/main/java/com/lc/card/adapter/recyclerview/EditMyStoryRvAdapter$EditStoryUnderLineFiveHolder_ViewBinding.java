/*
 * Binds the under_line_five_bg_ll background layout into its holder, on top of the edit icon the
 * superclass binds. On unbind it clears that layout first, then lets the superclass clear the edit
 * icon.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.lc.card.R;

public class EditMyStoryRvAdapter$EditStoryUnderLineFiveHolder_ViewBinding extends EditMyStoryRvAdapter$EditStoryBaseHolder_ViewBinding {
  private EditMyStoryRvAdapter.EditStoryUnderLineFiveHolder target;

  @UiThread
  public EditMyStoryRvAdapter$EditStoryUnderLineFiveHolder_ViewBinding(EditMyStoryRvAdapter.EditStoryUnderLineFiveHolder target,
      View source) {
    super(target, source);
    this.target = target;

    target.underLineFiveLl = Utils.findRequiredViewAsType(source, R.id.under_line_five_bg_ll, "field 'underLineFiveLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditMyStoryRvAdapter.EditStoryUnderLineFiveHolder target = this.target;
    // After the first unbind target is null, so calling it again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.underLineFiveLl = null;

    super.unbind();
  }
}
