/*
 * Attaches the back button, title, title-right text and image list of a PicLibBgActivity to its
 * fields. Taps on the back button and the title-right text are sent to the activity's
 * onViewClicked, which handles leaving the screen and confirming a choice. The binding keeps the
 * two clickable views so that unbind can clear their listeners. After unbind clears the target,
 * any further call to unbind throws.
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

public class PicLibBgActivity_ViewBinding implements Unbinder {
  private PicLibBgActivity target;

  /**
   * Held only so unbind can detach the back button's listener.
   */
  private View mBackLlView;

  private View mTitleRightTvView;

  @UiThread
  public PicLibBgActivity_ViewBinding(PicLibBgActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicLibBgActivity_ViewBinding(final PicLibBgActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'mBackLl' and method 'onViewClicked'");
    target.mBackLl = Utils.castView(view, R.id.back_ll, "field 'mBackLl'", LinearLayout.class);
    mBackLlView = view;
    // The debouncing listener ignores a click that arrives while another is still being handled.
    // This complements the activity's own fastClick check.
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
    // The RecyclerView has no listener here; image taps reach the activity through its adapter's
    // callback instead.
    target.mPicLibLrv = Utils.findRequiredViewAsType(source, R.id.pic_lib_lrv, "field 'mPicLibLrv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicLibBgActivity target = this.target;
    // A second call to unbind throws because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackLl = null;
    target.mTitleTv = null;
    target.mTitleRightTv = null;
    target.mPicLibLrv = null;

    // The activity's fields are already null, so the listeners are removed through the references
    // this binding kept.
    mBackLlView.setOnClickListener(null);
    mBackLlView = null;
    mTitleRightTvView.setOnClickListener(null);
    mTitleRightTvView = null;
  }
}
