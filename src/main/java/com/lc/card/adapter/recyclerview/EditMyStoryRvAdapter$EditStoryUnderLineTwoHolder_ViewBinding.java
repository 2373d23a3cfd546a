/*
 * Binds the under_line_two_bg_ll background layout into its holder on top of the shared edit icon
 * from the superclass. Unbind clears it and then calls the superclass to clear the icon.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.lc.card.R;

public class EditMyStoryRvAdapter$EditStoryUnderLineTwoHolder_ViewBinding extends EditMyStoryRvAdapter$EditStoryBaseHolder_ViewBinding {
  private EditMyStoryRvAdapter.EditStoryUnderLineTwoHolder target;

  @UiThread
  public EditMyStoryRvAdapter$EditStoryUnderLineTwoHolder_ViewBinding(EditMyStoryRvAdapter.EditStoryUnderLineTwoHolder target,
      View source) {
    super(target, source);
    this.target = target;

    target.underLineTwoLl = Utils.findRequiredViewAsType(source, R.id.under_line_two_bg_ll, "field 'underLineTwoLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditMyStoryRvAdapter.EditStoryUnderLineTwoHolder target = this.target;
    // Repeated unbind calls throw here, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.underLineTwoLl = null;

    super.unbind();
  }
}
