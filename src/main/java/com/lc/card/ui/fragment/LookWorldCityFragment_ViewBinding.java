/*
 * Binds the city fragment's lookWorldCityLrv field to the view with that id in the given root, and
 * sets it back to null on unbind. The target is cleared first, so calling unbind twice throws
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

public class LookWorldCityFragment_ViewBinding implements Unbinder {
  private LookWorldCityFragment target;

  @UiThread
  public LookWorldCityFragment_ViewBinding(LookWorldCityFragment target, View source) {
    this.target = target;

    target.lookWorldCityLrv = Utils.findRequiredViewAsType(source, R.id.look_world_city_lrv, "field 'lookWorldCityLrv'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookWorldCityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lookWorldCityLrv = null;
  }
}
