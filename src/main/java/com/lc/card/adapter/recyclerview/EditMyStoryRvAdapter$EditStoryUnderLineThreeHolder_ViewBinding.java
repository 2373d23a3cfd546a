/*
 * Binds the under_line_three_bg_ll background layout into its holder once the superclass has bound
 * the edit icon. Unbind clears the layout before handing over to the superclass.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.lc.card.R;

public class EditMyStoryRvAdapter$EditStoryUnderLineThreeHolder_ViewBinding extends EditMyStoryRvAdapter$EditStoryBaseHolder_ViewBinding {
  private EditMyStoryRvAdapter.EditStoryUnderLineThreeHolder target;

  @UiThread
  public EditMyStoryRvAdapter$EditStoryUnderLineThreeHolder_ViewBinding(EditMyStoryRvAdapter.EditStoryUnderLineThreeHolder target,
      View source) {
    super(target, source);
    this.target = target;

    target.underLineThreeLl = Utils.findRequiredViewAsType(source, R.id.under_line_three_bg_ll, "field 'underLineThreeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditMyStoryRvAdapter.EditStoryUnderLineThreeHolder target = this.target;
    // Throws if unbind already ran, because the first run leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.underLineThreeLl = null;

    super.unbind();
  }
}
