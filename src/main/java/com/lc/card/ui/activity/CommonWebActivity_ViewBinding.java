/*
 * Connects a CommonWebActivity to its layout: each required view is looked up by id in the source
 * view and cast into the matching activity field, and the back_ll container forwards its clicks to
 * onViewClicked(). The one-argument constructor uses the window's decor view as the source, so the
 * content view must already be set when it runs. unbind() reverses all of this and can succeed
 * only once.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.card.R;

public class CommonWebActivity_ViewBinding implements Unbinder {
  private CommonWebActivity target;

  /**
   * Holds the back_ll view that received a listener, so unbind() can detach it later.
   */
  private View backLlClickView;

  @UiThread
  public CommonWebActivity_ViewBinding(CommonWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonWebActivity_ViewBinding(CommonWebActivity target, View source) {
    this.target = target;

    View view;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    backLlClickView = view;
    // The debouncing listener ignores repeat clicks that arrive while a previous click is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleBgRl = Utils.findRequiredViewAsType(source, R.id.title_bg_rl, "field 'titleBgRl'", RelativeLayout.class);
    target.contentWebView = Utils.findRequiredViewAsType(source, R.id.content_web_view, "field 'contentWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWebActivity target = this.target;
    // A null target means unbind() already ran, so a second call throws instead of touching fields
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.backLl = null;
    target.titleTv = null;
    target.titleBgRl = null;
    target.contentWebView = null;

    backLlClickView.setOnClickListener(null);
    backLlClickView = null;
  }
}
