/*
 * Binds the under_line_four_bg_ll background layout into its holder after the superclass has bound
 * the shared edit icon. Unbind nulls that field and then calls the superclass, which nulls the
 * edit icon.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.lc.card.R;

public class EditMyStoryRvAdapter$EditStoryUnderLineFourHolder_ViewBinding extends EditMyStoryRvAdapter$EditStoryBaseHolder_ViewBinding {
  private EditMyStoryRvAdapter.EditStoryUnderLineFourHolder target;

  @UiThread
  public EditMyStoryRvAdapter$EditStoryUnderLineFourHolder_ViewBinding(EditMyStoryRvAdapter.EditStoryUnderLineFourHolder target,
      View source) {
    super(target, source);
    this.target = target;

    target.underLineFourLl = Utils.findRequiredViewAsType(source, R.id.under_line_four_bg_ll, "field 'underLineFourLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditMyStoryRvAdapter.EditStoryUnderLineFourHolder target = this.target;
    // Target is null after the first unbind, so a repeat call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.underLineFourLl = null;

    super.unbind();
  }
}
