/*
 * Connects CardHolderFragment's image, grid, count label and clickable layout to their views, and
 * sends clicks on the image and the layout into onViewClicked. The two clickable views are kept
 * here so unbind can remove their listeners after nulling the fragment's fields. A second unbind
 * throws.
 */
package com.lc.card.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.card.R;

public class CardHolderFragment_ViewBinding implements Unbinder {
  private CardHolderFragment target;

  private View cardHolderIvView;

  private View rlytCardHolderView;

  @UiThread
  public CardHolderFragment_ViewBinding(final CardHolderFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, with the field and method named in the message.
    view = Utils.findRequiredView(source, R.id.card_holder_iv, "field 'cardHolderIv' and method 'onViewClicked'");
    target.cardHolderIv = Utils.castView(view, R.id.card_holder_iv, "field 'cardHolderIv'", ImageView.class);
    cardHolderIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grid and the label have no listeners, so a typed lookup is all they need.
    target.cardHolderRv = Utils.findRequiredViewAsType(source, R.id.card_holder_rv, "field 'cardHolderRv'", RecyclerView.class);
    target.cardHolderCountTv = Utils.findRequiredViewAsType(source, R.id.card_holder_count_tv, "field 'cardHolderCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlytCardHolder, "field 'rlytCardHolder' and method 'onViewClicked'");
    target.rlytCardHolder = Utils.castView(view, R.id.rlytCardHolder, "field 'rlytCardHolder'", RelativeLayout.class);
    rlytCardHolderView = view;
    // This uses the same debouncing wrapper as the image; both end in the one handler that
    // switches on the view id.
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
    CardHolderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardHolderIv = null;
    target.cardHolderRv = null;
    target.cardHolderCountTv = null;
    target.rlytCardHolder = null;

    // Removing the listeners drops the references back to the fragment held by the anonymous
    // listener classes.
    cardHolderIvView.setOnClickListener(null);
    cardHolderIvView = null;
    rlytCardHolderView.setOnClickListener(null);
    rlytCardHolderView = null;
  }
}
