/*
 * Connects a MarketBookFragment to its view tree. The constructor finds market_book_iv, stores it
 * in the fragment's marketBookIv field and sends its clicks to onViewClicked. unbind later undoes
 * all of this and can run only once per binding.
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

public class MarketBookFragment_ViewBinding implements Unbinder {
  private MarketBookFragment target;

  /**
   * The clicked view is kept here so that unbind can remove its listener after the fragment's own
   * field has been cleared.
   */
  private View marketBookIvView;

  @UiThread
  public MarketBookFragment_ViewBinding(final MarketBookFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using the given description, when source has no market_book_iv, so
    // the layout must contain that id.
    view = Utils.findRequiredView(source, R.id.market_book_iv, "field 'marketBookIv' and method 'onViewClicked'");
    target.marketBookIv = Utils.castView(view, R.id.market_book_iv, "field 'marketBookIv'", ImageView.class);
    marketBookIvView = view;
    // DebouncingOnClickListener drops a repeat click that arrives in quick succession, so a double
    // tap reaches onViewClicked only once.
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
    MarketBookFragment target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marketBookIv = null;

    marketBookIvView.setOnClickListener(null);
    marketBookIvView = null;
  }
}
