/*
 * Connects ShakeFriendActivity's fields to the views in its layout by id, checking each view's
 * type. It routes clicks on back_ll and title_right_tv to onViewClicked through debouncing
 * listeners, and keeps those two views so unbind can detach their listeners. unbind nulls every
 * bound field and the stored views; a second call throws, because target is cleared on the first.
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

import com.lc.card.R;

public class ShakeFriendActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to tell whether the bindings were
   * already cleared.
   */
  private ShakeFriendActivity target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View backLlView;

  private View titleRightView;

  @UiThread
  public ShakeFriendActivity_ViewBinding(ShakeFriendActivity target) {
    // Searches from the window's decor view, so every id must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShakeFriendActivity_ViewBinding(final ShakeFriendActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from source or the view is not an ImageView, so a layout
    // change breaks binding at once.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    // The description names both the field and the method, so a failure message shows what needed
    // this view.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'mBackLl' and method 'onViewClicked'");
    target.mBackLl = Utils.castView(view, R.id.back_ll, "field 'mBackLl'", LinearLayout.class);
    backLlView = view;
    // Debounces repeated clicks before passing the view to onViewClicked, which then switches on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'mTitleRightTv' and method 'onViewClicked'");
    target.mTitleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'mTitleRightTv'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleBgRl = Utils.findRequiredViewAsType(source, R.id.title_bg_rl, "field 'mTitleBgRl'", RelativeLayout.class);
    target.mMainShakeTop = Utils.findRequiredViewAsType(source, R.id.main_shake_top, "field 'mMainShakeTop'", ImageView.class);
    target.mMainShakeTopLine = Utils.findRequiredViewAsType(source, R.id.main_shake_top_line, "field 'mMainShakeTopLine'", ImageView.class);
    target.mMainLinearTop = Utils.findRequiredViewAsType(source, R.id.main_linear_top, "field 'mMainLinearTop'", LinearLayout.class);
    target.mMainShakeBottomLine = Utils.findRequiredViewAsType(source, R.id.main_shake_bottom_line, "field 'mMainShakeBottomLine'", ImageView.class);
    target.mMainShakeBottom = Utils.findRequiredViewAsType(source, R.id.main_shake_bottom, "field 'mMainShakeBottom'", ImageView.class);
    target.mMainLinearBottom = Utils.findRequiredViewAsType(source, R.id.main_linear_bottom, "field 'mMainLinearBottom'", LinearLayout.class);
    target.mShakeChooseNameTv = Utils.findRequiredViewAsType(source, R.id.shake_choose_name_tv, "field 'mShakeChooseNameTv'", TextView.class);
    target.mShakeChooseProfessionTv = Utils.findRequiredViewAsType(source, R.id.shake_choose_profession_tv, "field 'mShakeChooseProfessionTv'", TextView.class);
    target.mShakeChooseJobTv = Utils.findRequiredViewAsType(source, R.id.shake_choose_job_tv, "field 'mShakeChooseJobTv'", TextView.class);
    target.mShakeChooseAddressTv = Utils.findRequiredViewAsType(source, R.id.shake_choose_address_tv, "field 'mShakeChooseAddressTv'", TextView.class);
    target.mShakeChooseSexTv = Utils.findRequiredViewAsType(source, R.id.shake_choose_sex_tv, "field 'mShakeChooseSexTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShakeFriendActivity target = this.target;
    // Clearing target first makes a second unbind fail here rather than null fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mBackLl = null;
    target.mTitleTv = null;
    target.mTitleRightTv = null;
    target.mTitleBgRl = null;
    target.mMainShakeTop = null;
    target.mMainShakeTopLine = null;
    target.mMainLinearTop = null;
    target.mMainShakeBottomLine = null;
    target.mMainShakeBottom = null;
    target.mMainLinearBottom = null;
    target.mShakeChooseNameTv = null;
    target.mShakeChooseProfessionTv = null;
    target.mShakeChooseJobTv = null;
    target.mShakeChooseAddressTv = null;
    target.mShakeChooseSexTv = null;

    // Removing the listeners drops the anonymous classes that hold target.
    backLlView.setOnClickListener(null);
    backLlView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
