/*
 * Attaches the back row, the title and the LRecyclerView list of HumanCircleExchangeCardActivity
 * to its fields on construction and clears them on unbind. Lookups throw if a required id is
 * absent or holds a different view type, so the layout must be in place before the one-argument
 * constructor runs.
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

public final class HumanCircleExchangeCardActivity_ViewBinding implements Unbinder {
  private HumanCircleExchangeCardActivity target;

  @UiThread
  public HumanCircleExchangeCardActivity_ViewBinding(HumanCircleExchangeCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HumanCircleExchangeCardActivity_ViewBinding(HumanCircleExchangeCardActivity target,
      View source) {
    this.target = target;

    target.backLL = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLL'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.exchangeCardLrv = Utils.findRequiredViewAsType(source, R.id.exchange_card_lrv, "field 'exchangeCardLrv'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    HumanCircleExchangeCardActivity target = this.target;
    // Clearing target before nulling the fields makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLL = null;
    target.titleTv = null;
    target.exchangeCardLrv = null;
  }
}
