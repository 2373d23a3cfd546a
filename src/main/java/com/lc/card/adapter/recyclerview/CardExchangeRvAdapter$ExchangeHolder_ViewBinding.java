/*
 * Looks up the six views of one exchange row by id in the inflated row and stores each one in the
 * matching field of an ExchangeHolder, and unbind later clears them. The constructor must run
 * before the holder reads any view field. unbind may run only once, because it drops the holder
 * reference and a second call finds it null and throws.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;
import com.lc.card.view.RoundCornerImageView;

public class CardExchangeRvAdapter$ExchangeHolder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null means the bindings have been cleared.
   */
  private CardExchangeRvAdapter.ExchangeHolder target;

  @UiThread
  public CardExchangeRvAdapter$ExchangeHolder_ViewBinding(
      CardExchangeRvAdapter.ExchangeHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from the row or the view
    // has another type, so a layout mismatch fails when the holder is built rather than as a later
    // null.
    target.cardExchangeIv = Utils.findRequiredViewAsType(source, R.id.card_exchange_iv, "field 'cardExchangeIv'", RoundCornerImageView.class);
    target.cardExchangeNameTv = Utils.findRequiredViewAsType(source, R.id.card_exchange_name_tv, "field 'cardExchangeNameTv'", TextView.class);
    target.cardExchangeJobTv = Utils.findRequiredViewAsType(source, R.id.card_exchange_job_tv, "field 'cardExchangeJobTv'", TextView.class);
    target.cardExchangeCompanyTv = Utils.findRequiredViewAsType(source, R.id.card_exchange_company_tv, "field 'cardExchangeCompanyTv'", TextView.class);
    target.neglectTv = Utils.findRequiredViewAsType(source, R.id.neglect_tv, "field 'neglectTv'", TextView.class);
    target.collectTv = Utils.findRequiredViewAsType(source, R.id.collect_tv, "field 'collectTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardExchangeRvAdapter.ExchangeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the row's views even while the holder object itself is still
    // referenced.
    target.cardExchangeIv = null;
    target.cardExchangeNameTv = null;
    target.cardExchangeJobTv = null;
    target.cardExchangeCompanyTv = null;
    target.neglectTv = null;
    target.collectTv = null;
  }
}
