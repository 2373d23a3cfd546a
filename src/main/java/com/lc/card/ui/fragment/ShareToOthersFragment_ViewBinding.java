/*
 * Connects ShareToOthersFragment's share image field and its click method to an inflated view, and
 * releases both. The constructor finds the image by id, casts it, and sets a debouncing click
 * listener that calls onViewClicked. unbind clears the field and removes the listener.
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

public class ShareToOthersFragment_ViewBinding implements Unbinder {
  private ShareToOthersFragment target;

  /**
   * The view is kept so unbind can detach the listener after the fragment's own field is cleared.
   */
  private View shareIvView;

  @UiThread
  public ShareToOthersFragment_ViewBinding(final ShareToOthersFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.share_iv, "field 'shareIv' and method 'onViewClicked'");
    target.shareIv = Utils.castView(view, R.id.share_iv, "field 'shareIv'", ImageView.class);
    shareIvView = view;
    // A debouncing listener ignores a tap that comes right after another, so a double tap opens
    // one screen, not two.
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
    ShareToOthersFragment target = this.target;
    // Calling unbind twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareIv = null;

    // Removing the listener keeps the view from holding on to the fragment after unbind.
    shareIvView.setOnClickListener(null);
    shareIvView = null;
  }
}
