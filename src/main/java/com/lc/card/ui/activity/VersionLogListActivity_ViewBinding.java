/*
 * Binds VersionLogListActivity's fields to views in its layout and routes clicks on the back
 * container to onViewClicked. unbind later clears those references and detaches the listener. The
 * one-argument constructor searches the activity's window decor view, while the two-argument form
 * accepts any root view.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.card.R;

public class VersionLogListActivity_ViewBinding implements Unbinder {
  private VersionLogListActivity target;

  private View backLlView;

  @UiThread
  public VersionLogListActivity_ViewBinding(VersionLogListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionLogListActivity_ViewBinding(final VersionLogListActivity target, View source) {
    this.target = target;

    View view;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    // back_ll needs both a field and a click handler, so the view is looked up once and kept in
    // backLlView, where unbind can reach it.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    backLlView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single doClick call, so a
    // quick double tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleBgRl = Utils.findRequiredViewAsType(source, R.id.title_bg_rl, "field 'titleBgRl'", RelativeLayout.class);
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionLogListActivity target = this.target;
    // target is nulled before the fields, so a second unbind call hits this check and throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.backLl = null;
    target.titleTv = null;
    target.titleBgRl = null;
    target.rcyList = null;

    backLlView.setOnClickListener(null);
    backLlView = null;
  }
}
