/*
 * Looks up the image and text views of a marketing book row holder by id in the given root,
 * casting each to its declared type, and nulls both fields on unbind. unbind works once per
 * instance: it clears its own holder reference first and throws if that reference is already gone.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class MarketingBookListRvAdapter$MarketingBookDetailsHolder_ViewBinding implements Unbinder {
  private MarketingBookListRvAdapter.MarketingBookDetailsHolder target;

  @UiThread
  public MarketingBookListRvAdapter$MarketingBookDetailsHolder_ViewBinding(
      MarketingBookListRvAdapter.MarketingBookDetailsHolder target, View source) {
    this.target = target;

    target.mMarketBookIv = Utils.findRequiredViewAsType(source, R.id.market_book_iv, "field 'mMarketBookIv'", ImageView.class);
    target.mMarketBookDetailsTv = Utils.findRequiredViewAsType(source, R.id.market_book_details_tv, "field 'mMarketBookDetailsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketingBookListRvAdapter.MarketingBookDetailsHolder target = this.target;
    // Guards against a second unbind of the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMarketBookIv = null;
    target.mMarketBookDetailsTv = null;
  }
}
