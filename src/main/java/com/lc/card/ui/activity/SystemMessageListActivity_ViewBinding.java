/*
 * Routes clicks on back_ll in SystemMessageListActivity to onViewClicked through a debouncing
 * click listener, without storing the view in an activity field. unbind detaches that listener
 * again.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.card.R;

public class SystemMessageListActivity_ViewBinding implements Unbinder {
  private SystemMessageListActivity target;

  private View backLlView;

  @UiThread
  public SystemMessageListActivity_ViewBinding(SystemMessageListActivity target) {
    // The decor view of the activity's window is the root searched for back_ll.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessageListActivity_ViewBinding(final SystemMessageListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_ll, "method 'onViewClicked'");
    backLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backLlView.setOnClickListener(null);
    backLlView = null;
  }
}
