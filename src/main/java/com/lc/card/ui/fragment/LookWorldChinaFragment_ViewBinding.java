/*
 * Binds the fragment's lookWorldChinaLrv field to the view with that id in the given root, and
 * sets it back to null on unbind. The target reference is cleared first, so a second unbind throws
 * IllegalStateException.
 */
package com.lc.card.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.card.R;

public class LookWorldChinaFragment_ViewBinding implements Unbinder {
  private LookWorldChinaFragment target;

  @UiThread
  public LookWorldChinaFragment_ViewBinding(LookWorldChinaFragment target, View source) {
    this.target = target;

    target.lookWorldChinaLrv = Utils.findRequiredViewAsType(source, R.id.look_world_china_lrv, "field 'lookWorldChinaLrv'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookWorldChinaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lookWorldChinaLrv = null;
  }
}
