/*
 * Binds the single image view of an image post row after the shared post-row views, and clears it
 * before them on unbind.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.lc.card.R;

public class LookAroundWorldRvAdapter$LookWorldImageHolder_ViewBinding extends LookAroundWorldRvAdapter$LookWorldBaseHolder_ViewBinding {
  private LookAroundWorldRvAdapter.LookWorldImageHolder target;

  @UiThread
  public LookAroundWorldRvAdapter$LookWorldImageHolder_ViewBinding(
      LookAroundWorldRvAdapter.LookWorldImageHolder target, View source) {
    // The image row layout must also contain every shared view, because the parent looks them up
    // first.
    super(target, source);
    this.target = target;

    target.lookWorldImageIv = Utils.findRequiredViewAsType(source, R.id.look_world_image_iv, "field 'lookWorldImageIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    LookAroundWorldRvAdapter.LookWorldImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lookWorldImageIv = null;

    // Clearing this field before calling the parent leaves both the image field and the shared
    // fields null. A repeat call throws at this class's own null check.
    super.unbind();
  }
}
