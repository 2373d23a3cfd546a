/*
 * Binds and unbinds the views of CelebrityLogiciansInstanceFragment. The constructor looks up
 * celebrity_rv in the given view and stores it in mCelebrityRv, and unbind clears that field along
 * with its own target reference.
 */
package com.lc.card.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.card.R;

public class CelebrityLogiciansInstanceFragment_ViewBinding implements Unbinder {
  private CelebrityLogiciansInstanceFragment target;

  @UiThread
  public CelebrityLogiciansInstanceFragment_ViewBinding(CelebrityLogiciansInstanceFragment target,
      View source) {
    this.target = target;

    target.mCelebrityRv = Utils.findRequiredViewAsType(source, R.id.celebrity_rv, "field 'mCelebrityRv'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CelebrityLogiciansInstanceFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCelebrityRv = null;
  }
}
