/*
 * Attaches the single image view of an AppImgHolder when the holder is created and detaches it in
 * unbind, which clears the target before nulling the field.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class AppImgAdapter$AppImgHolder_ViewBinding implements Unbinder {
  private AppImgAdapter.AppImgHolder target;

  @UiThread
  public AppImgAdapter$AppImgHolder_ViewBinding(AppImgAdapter.AppImgHolder target, View source) {
    this.target = target;

    target.imgAppPic = Utils.findRequiredViewAsType(source, R.id.imgAppPic, "field 'imgAppPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppImgAdapter.AppImgHolder target = this.target;
    // A second unbind finds no target and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAppPic = null;
  }
}
