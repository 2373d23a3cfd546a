/*
 * Butter Knife view binding for TradingNewActivity. It looks up five views by id under a root
 * view, assigns them to the activity's fields, and attaches a debounced click listener on back_ll
 * that calls onViewClicked. unbind nulls the same fields and removes that listener.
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

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.card.R;

public class TradingNewActivity_ViewBinding implements Unbinder {
  private TradingNewActivity target;

  /**
   * Keeps the back_ll view so that unbind can detach its click listener.
   */
  private View view2131296401;

  @UiThread
  public TradingNewActivity_ViewBinding(TradingNewActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradingNewActivity_ViewBinding(final TradingNewActivity target, View source) {
    this.target = target;

    View view;
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'mBackLl' and method 'onViewClicked'");
    target.mBackLl = Utils.castView(view, R.id.back_ll, "field 'mBackLl'", LinearLayout.class);
    view2131296401 = view;
    // Butter Knife's debouncing listener ignores clicks that arrive in quick succession after one
    // that was just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTitleBgRl = Utils.findRequiredViewAsType(source, R.id.title_bg_rl, "field 'mTitleBgRl'", RelativeLayout.class);
    target.mTradingNewsRv = Utils.findRequiredViewAsType(source, R.id.trading_news_rv, "field 'mTradingNewsRv'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradingNewActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mBackLl = null;
    target.mTitleTv = null;
    target.mTitleBgRl = null;
    target.mTradingNewsRv = null;

    // Removing the listener drops its reference to the activity, which the anonymous class holds.
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
  }
}
