/*
 * Fills the two view fields of a MyStoryRvAdapter.StoryUnderLineFourHolder from its underline row,
 * and nulls them in unbind. A repeat unbind throws.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class MyStoryRvAdapter$StoryUnderLineFourHolder_ViewBinding implements Unbinder {
  private MyStoryRvAdapter.StoryUnderLineFourHolder target;

  @UiThread
  public MyStoryRvAdapter$StoryUnderLineFourHolder_ViewBinding(MyStoryRvAdapter.StoryUnderLineFourHolder target,
      View source) {
    this.target = target;

    // The adapter sets the read-only background on this layout and hides the edit icon each time
    // the row binds.
    target.underLineFourLl = Utils.findRequiredViewAsType(source, R.id.under_line_four_bg_ll, "field 'underLineFourLl'", LinearLayout.class);
    target.storyEditIv = Utils.findRequiredViewAsType(source, R.id.story_edit_iv, "field 'storyEditIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStoryRvAdapter.StoryUnderLineFourHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.underLineFourLl = null;
    target.storyEditIv = null;
  }
}
