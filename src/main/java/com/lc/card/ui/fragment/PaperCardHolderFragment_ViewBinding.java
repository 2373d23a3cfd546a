/*
 * Links a PaperCardHolderFragment to its view tree. Two views, paper_card_iv and rlytCardHolder,
 * each send their clicks to the same onViewClicked, passing the view that was clicked.
 * paper_card_count_tv is only stored as a TextView and gets no listener. unbind clears all three
 * fields and both listeners, and can run only once.
 */
package com.lc.card.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.card.R;

public class PaperCardHolderFragment_ViewBinding implements Unbinder {
  private PaperCardHolderFragment target;

  /**
   * This and rlytCardHolderView keep the two clickable views so that unbind can take away their
   * listeners.
   */
  private View paperCardIvView;

  private View rlytCardHolderView;

  @UiThread
  public PaperCardHolderFragment_ViewBinding(final PaperCardHolderFragment target, View source) {
    this.target = target;

    // The local view is reused for both clickable lookups. Each view is saved to its own field
    // before view is assigned again.
    View view;
    view = Utils.findRequiredView(source, R.id.paper_card_iv, "field 'paperCardIv' and method 'onViewClicked'");
    target.paperCardIv = Utils.castView(view, R.id.paper_card_iv, "field 'paperCardIv'", ImageView.class);
    paperCardIvView = view;
    // Passes p0, the clicked view, to onViewClicked, so one method can tell the image from the
    // layout.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the view is looked up here, because the count text takes no clicks.
    target.paperCardCountTv = Utils.findRequiredViewAsType(source, R.id.paper_card_count_tv, "field 'paperCardCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlytCardHolder, "field 'rlytCardHolder' and method 'onViewClicked'");
    target.rlytCardHolder = Utils.castView(view, R.id.rlytCardHolder, "field 'rlytCardHolder'", RelativeLayout.class);
    rlytCardHolderView = view;
    // A separate debouncing listener, so that quick repeat taps on this layout are dropped on
    // their own.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperCardHolderFragment target = this.target;
    // After the first unbind, target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paperCardIv = null;
    target.paperCardCountTv = null;
    target.rlytCardHolder = null;

    paperCardIvView.setOnClickListener(null);
    paperCardIvView = null;
    rlytCardHolderView.setOnClickListener(null);
    rlytCardHolderView = null;
  }
}
