/*
 * Binds a MarketBookListActivity's back row, title label and list view from its layout into the
 * activity's fields, and clears them again in unbind. No click listeners are set here, so unbind
 * only nulls fields. The target field serves as the guard: a second unbind call throws.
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

public final class MarketBookListActivity_ViewBinding implements Unbinder {
  private MarketBookListActivity target;

  @UiThread
  public MarketBookListActivity_ViewBinding(MarketBookListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketBookListActivity_ViewBinding(MarketBookListActivity target, View source) {
    this.target = target;

    target.backLl = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The field marketLrv is filled from the id marketing_book_lrv, so renaming either one must
    // keep this pairing.
    target.marketLrv = Utils.findRequiredViewAsType(source, R.id.marketing_book_lrv, "field 'marketLrv'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    MarketBookListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLl = null;
    target.titleTv = null;
    target.marketLrv = null;
  }
}
