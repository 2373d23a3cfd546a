/*
 * Looks up the three view fields of a drawer row holder by id in the given root view, casting each
 * to its declared type, and nulls them again on unbind. Each instance serves one holder, and
 * unbind clears its own reference first, so only the first call succeeds.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class MainDrawerRvAdapter$DrawerHolder_ViewBinding implements Unbinder {
  private MainDrawerRvAdapter.DrawerHolder target;

  @UiThread
  public MainDrawerRvAdapter$DrawerHolder_ViewBinding(MainDrawerRvAdapter.DrawerHolder target,
      View source) {
    this.target = target;

    target.mainDrawerIv = Utils.findRequiredViewAsType(source, R.id.main_drawer_iv, "field 'mainDrawerIv'", ImageView.class);
    target.mainDrawerTv = Utils.findRequiredViewAsType(source, R.id.main_drawer_tv, "field 'mainDrawerTv'", TextView.class);
    target.drawerItemRootLl = Utils.findRequiredViewAsType(source, R.id.drawer_item_root_ll, "field 'drawerItemRootLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainDrawerRvAdapter.DrawerHolder target = this.target;
    // A second unbind finds the target already cleared and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainDrawerIv = null;
    target.mainDrawerTv = null;
    target.drawerItemRootLl = null;
  }
}
