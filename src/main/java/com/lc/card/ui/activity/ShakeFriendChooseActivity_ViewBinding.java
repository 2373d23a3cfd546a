/*
 * Binds ShakeFriendChooseActivity's annotated fields to views found under a root view, and routes
 * clicks on the back, title-right and close views to its onViewClicked method. Each clickable view
 * is also kept in a field so that unbind can detach its listener. unbind clears every field that
 * was set and can run only once.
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

import com.beyondsw.lib.widget.StackCardsView;
import com.lc.card.R;

public class ShakeFriendChooseActivity_ViewBinding implements Unbinder {
  private ShakeFriendChooseActivity target;

  private View view2131296401;

  private View view2131298016;

  private View view2131296731;

  @UiThread
  public ShakeFriendChooseActivity_ViewBinding(ShakeFriendChooseActivity target) {
    // Uses the window's decor view as the root, so the activity must already have set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShakeFriendChooseActivity_ViewBinding(final ShakeFriendChooseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is absent, so every listed
    // view must exist in the layout.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    view2131296401 = view;
    // Clicks pass through ButterKnife's DebouncingOnClickListener, which drops clicks that come in
    // quick succession, before they reach onViewClicked and its own fastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onViewClicked'");
    target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    view2131298016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardView = Utils.findRequiredViewAsType(source, R.id.stack_card_view, "field 'cardView'", StackCardsView.class);
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    view2131296731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardCountTv = Utils.findRequiredViewAsType(source, R.id.card_count_tv, "field 'cardCountTv'", TextView.class);
    target.rlytRoot = Utils.findRequiredViewAsType(source, R.id.rlytRoot, "field 'rlytRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShakeFriendChooseActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLl = null;
    target.titleTv = null;
    target.titleRightTv = null;
    target.cardView = null;
    target.closeIv = null;
    target.cardCountTv = null;
    target.rlytRoot = null;

    // Detaching the listeners removes the references that the anonymous listeners hold to the
    // activity.
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131298016.setOnClickListener(null);
    view2131298016 = null;
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
  }
}
