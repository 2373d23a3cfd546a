/*
 * Looks up the image, the selection mark and the selection container of one image-library cell and
 * stores them on the holder. unbind clears the holder reference first and then the three fields.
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

public class ImageLibRvAdapter$ImageHolder_ViewBinding implements Unbinder {
  private ImageLibRvAdapter.ImageHolder target;

  @UiThread
  public ImageLibRvAdapter$ImageHolder_ViewBinding(ImageLibRvAdapter.ImageHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw, with the field name in the
    // message.
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'imageIv'", ImageView.class);
    target.imageSelectIv = Utils.findRequiredViewAsType(source, R.id.image_select_iv, "field 'imageSelectIv'", ImageView.class);
    target.imageSelectLl = Utils.findRequiredViewAsType(source, R.id.image_select_ll, "field 'imageSelectLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageLibRvAdapter.ImageHolder target = this.target;
    // A second unbind call throws here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIv = null;
    target.imageSelectIv = null;
    target.imageSelectLl = null;
  }
}
