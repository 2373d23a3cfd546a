/*
 * Binds a MyPerformanceListFragment to its layout. It finds my_performance_list_rv as an
 * LRecyclerView and stores it in the fragment. unbind clears the field, and a second call throws.
 */
package com.lc.card.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.card.R;

public class MyPerformanceListFragment_ViewBinding implements Unbinder {
  private MyPerformanceListFragment target;

  @UiThread
  public MyPerformanceListFragment_ViewBinding(MyPerformanceListFragment target, View source) {
    this.target = target;

    // Throws when the view is missing from source or is not an LRecyclerView.
    target.myPerformanceListRv = Utils.findRequiredViewAsType(source, R.id.my_performance_list_rv, "field 'myPerformanceListRv'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPerformanceListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's callbacks check this field for null, which is how they notice that the view
    // is gone.
    target.myPerformanceListRv = null;
  }
}
