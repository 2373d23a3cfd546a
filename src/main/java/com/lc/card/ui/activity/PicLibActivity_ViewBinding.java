/*
 * Attaches a PicLibActivity's back button, title, title-right text and image list to its fields,
 * and routes taps on the back button and the title-right text to its onViewClicked method. The
 * one-argument constructor searches the activity's whole window, and the two-argument constructor
 * searches any view tree given to it. unbind reverses both steps and can run only once per
 * binding.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.card.R;

public class PicLibActivity_ViewBinding implements Unbinder {
  private PicLibActivity target;

  /**
   * Kept here so unbind can remove this view's click listener after the activity's own field has
   * already been set to null.
   */
  private View mBackLlView;

  private View mTitleRightTvView;

  @UiThread
  public PicLibActivity_ViewBinding(PicLibActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicLibActivity_ViewBinding(final PicLibActivity target, View source) {
    this.target = target;

    View view;
    // The description string becomes part of the library's error message if the id is absent from
    // the source tree.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'mBackLl' and method 'onViewClicked'");
    target.mBackLl = Utils.castView(view, R.id.back_ll, "field 'mBackLl'", LinearLayout.class);
    mBackLlView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // dispatched. This keeps a double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'mTitleRightTv' and method 'onViewClicked'");
    target.mTitleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'mTitleRightTv'", TextView.class);
    mTitleRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPicLibLrv = Utils.findRequiredViewAsType(source, R.id.pic_lib_lrv, "field 'mPicLibLrv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicLibActivity target = this.target;
    // The target is taken and cleared before anything else, so a second call to unbind fails here
    // and does not touch an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackLl = null;
    target.mTitleTv = null;
    target.mTitleRightTv = null;
    target.mPicLibLrv = null;

    // Listeners are detached through the views held by the binding, because the activity's
    // references were nulled just above.
    mBackLlView.setOnClickListener(null);
    mBackLlView = null;
    mTitleRightTvView.setOnClickListener(null);
    mTitleRightTvView = null;
  }
}
