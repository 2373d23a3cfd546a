/*
 * Binds a MarketingBooksActivity's back row, title label and list view into the activity's fields,
 * and nulls them again in unbind. No listeners are attached here. A null target marks a binding
 * that is already cleared, so unbind throws if it is called twice.
 */
package com.lc.card.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.card.R;

public final class MarketingBooksActivity_ViewBinding implements Unbinder {
  private MarketingBooksActivity target;

  @UiThread
  public MarketingBooksActivity_ViewBinding(MarketingBooksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketingBooksActivity_ViewBinding(MarketingBooksActivity target, View source) {
    this.target = target;

    target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // BokMarkLrv is filled from the id market_book_lrv. Any change to either name must keep this
    // pairing.
    target.BokMarkLrv = Utils.findRequiredViewAsType(source, R.id.market_book_lrv, "field 'BokMarkLrv'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    MarketingBooksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_ll = null;
    target.titleTv = null;
    target.BokMarkLrv = null;
  }
}
