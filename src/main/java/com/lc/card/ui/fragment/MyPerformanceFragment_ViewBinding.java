/*
 * Links a MyPerformanceFragment to its layout. The constructor fetches performance_view, casts it
 * to ImageView into the performanceView field and forwards its clicks to onViewClicked. unbind
 * clears the field and the listener, and throws if it is called twice.
 */
package com.lc.card.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.card.R;

public class MyPerformanceFragment_ViewBinding implements Unbinder {
  private MyPerformanceFragment target;

  /**
   * Keeps the clicked view for unbind, because the fragment's field is set to null first.
   */
  private View performanceViewClickView;

  @UiThread
  public MyPerformanceFragment_ViewBinding(final MyPerformanceFragment target, View source) {
    this.target = target;

    View view;
    // Throws, naming both the field and the method, when the layout passed as source lacks
    // performance_view.
    view = Utils.findRequiredView(source, R.id.performance_view, "field 'performanceView' and method 'onViewClicked'");
    target.performanceView = Utils.castView(view, R.id.performance_view, "field 'performanceView'", ImageView.class);
    performanceViewClickView = view;
    // The debouncing listener ignores a second click that comes right after the first.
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
    MyPerformanceFragment target = this.target;
    // target becomes null after the first unbind, so calling unbind again is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.performanceView = null;

    performanceViewClickView.setOnClickListener(null);
    performanceViewClickView = null;
  }
}
