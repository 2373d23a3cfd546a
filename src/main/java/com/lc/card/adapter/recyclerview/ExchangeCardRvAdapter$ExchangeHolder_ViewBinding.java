/*
 * Fills a row holder's view fields from the inflated row and later clears them. The constructor
 * looks up each view under `source` by resource id, casts it to the field's type and stores it on
 * `target`. `unbind` then drops the holder and nulls every field it set. It is meant to be
 * constructed once and unbound once; a second `unbind` throws.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;
import com.lc.card.view.RoundCornerImageView;

public class ExchangeCardRvAdapter$ExchangeHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, so a null here marks bindings that are already cleared.
   */
  private ExchangeCardRvAdapter.ExchangeHolder target;

  @UiThread
  public ExchangeCardRvAdapter$ExchangeHolder_ViewBinding(ExchangeCardRvAdapter.ExchangeHolder target,
      View source) {
    this.target = target;

    // `findRequiredViewAsType` fails if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.mPushCardIv = Utils.findRequiredViewAsType(source, R.id.push_card_iv, "field 'mPushCardIv'", RoundCornerImageView.class);
    target.mExchangeCardNameTv = Utils.findRequiredViewAsType(source, R.id.exchange_card_name_tv, "field 'mExchangeCardNameTv'", TextView.class);
    target.mExchangeCardDategTv = Utils.findRequiredViewAsType(source, R.id.exchange_card_dateg_tv, "field 'mExchangeCardDategTv'", TextView.class);
    target.mMyCardIv = Utils.findRequiredViewAsType(source, R.id.my_card_iv, "field 'mMyCardIv'", RoundCornerImageView.class);
    target.mToNameIv = Utils.findRequiredViewAsType(source, R.id.to_name_iv, "field 'mToNameIv'", RoundCornerImageView.class);
    target.mToNameTv = Utils.findRequiredViewAsType(source, R.id.to_name_tv, "field 'mToNameTv'", TextView.class);
    target.exchange_card_info_tv = Utils.findRequiredViewAsType(source, R.id.exchange_card_info_tv, "field 'exchange_card_info_tv'", TextView.class);
    target.fdfddfdfd = Utils.findRequiredViewAsType(source, R.id.fdfddfdfd, "field 'fdfddfdfd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeCardRvAdapter.ExchangeHolder target = this.target;
    // A second call lands here, because the first call nulled `this.target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the holder is no longer reachable from this
    // binding once `unbind` starts nulling.
    this.target = null;

    target.mPushCardIv = null;
    target.mExchangeCardNameTv = null;
    target.mExchangeCardDategTv = null;
    target.mMyCardIv = null;
    target.mToNameIv = null;
    target.mToNameTv = null;
    target.exchange_card_info_tv = null;
    target.fdfddfdfd = null;
  }
}
