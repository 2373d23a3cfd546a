/*
 * Connects `EnterpriseListActivity`'s annotated fields to views in the activity's window and wires
 * `back_ll` to `onViewClicked` through a debounced listener. Each lookup is a required one, so a
 * missing view fails during binding. `unbind` reverses the wiring and may be called only once.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.card.R;

public class EnterpriseListActivity_ViewBinding implements Unbinder {
  private EnterpriseListActivity target;

  /**
   * Keeps the back view so `unbind` can remove the click listener it set.
   */
  private View view2131296401;

  @UiThread
  public EnterpriseListActivity_ViewBinding(EnterpriseListActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseListActivity_ViewBinding(final EnterpriseListActivity target, View source) {
    this.target = target;

    View view;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    // One view serves both as the `backLl` field and as the click source for `onViewClicked`, so
    // it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    view2131296401 = view;
    // The debouncing listener collapses rapid repeated taps before calling `onViewClicked`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleBgRl = Utils.findRequiredViewAsType(source, R.id.title_bg_rl, "field 'titleBgRl'", RelativeLayout.class);
    target.rcylList = Utils.findRequiredViewAsType(source, R.id.rcylList, "field 'rcylList'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseListActivity target = this.target;
    // A second `unbind` finds `target` already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.backLl = null;
    target.titleTv = null;
    target.titleBgRl = null;
    target.rcylList = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
  }
}
