/*
 * Binds HumanCircleActivity's annotated view fields by looking each id up under a root view, and
 * routes clicks on the back and title-right layouts to onViewClicked. The two clickable views are
 * kept in fields so unbind can detach their listeners after clearing the activity's fields; a
 * second unbind throws.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.card.R;

public class HumanCircleActivity_ViewBinding implements Unbinder {
  private HumanCircleActivity target;

  private View backLlView;

  private View titleRightLlView;

  @UiThread
  public HumanCircleActivity_ViewBinding(HumanCircleActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HumanCircleActivity_ViewBinding(final HumanCircleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    backLlView = view;
    // The listener forwards each tap to the activity's single handler, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleIv = Utils.findRequiredViewAsType(source, R.id.right_title_iv, "field 'titleIv'", ImageView.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_ll, "field 'titleRightLl' and method 'onViewClicked'");
    target.titleRightLl = Utils.castView(view, R.id.title_right_ll, "field 'titleRightLl'", LinearLayout.class);
    titleRightLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.humanCircleLrv = Utils.findRequiredViewAsType(source, R.id.human_circle_lrv, "field 'humanCircleLrv'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HumanCircleActivity target = this.target;
    // Clearing target first makes a repeated call fail here instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLl = null;
    target.titleTv = null;
    target.titleIv = null;
    target.titleRightTv = null;
    target.titleRightLl = null;
    target.humanCircleLrv = null;

    backLlView.setOnClickListener(null);
    backLlView = null;
    titleRightLlView.setOnClickListener(null);
    titleRightLlView = null;
  }
}
