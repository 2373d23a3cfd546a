/*
 * Connects a TradingNewsHolder to the views of its row. The constructor looks up each of six ids
 * under the given root view, casts each view to its field's type and stores it in the holder;
 * unbind later clears those same fields. ButterKnife.bind in the holder's constructor runs this
 * constructor, so the fields are filled before the adapter binds any data, and unbind may be
 * called only once.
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

public class TradingNewsRvAdapter$TradingNewsHolder_ViewBinding implements Unbinder {
  private TradingNewsRvAdapter.TradingNewsHolder target;

  @UiThread
  public TradingNewsRvAdapter$TradingNewsHolder_ViewBinding(
      TradingNewsRvAdapter.TradingNewsHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent from the row or the view has another type, so a broken layout fails when the holder
    // is created rather than when data is bound.
    target.mRoundCircleIv = Utils.findRequiredViewAsType(source, R.id.round_circle_iv, "field 'mRoundCircleIv'", RoundCornerImageView.class);
    target.mTradingNewNameTv = Utils.findRequiredViewAsType(source, R.id.trading_new_name_tv, "field 'mTradingNewNameTv'", TextView.class);
    target.mTradingNewsInfoTv = Utils.findRequiredViewAsType(source, R.id.trading_news_info_tv, "field 'mTradingNewsInfoTv'", TextView.class);
    target.mTradingNewStatusTv = Utils.findRequiredViewAsType(source, R.id.trading_new_status_tv, "field 'mTradingNewStatusTv'", TextView.class);
    target.mTradingNewCardLl = Utils.findRequiredViewAsType(source, R.id.trading_new_card_ll, "field 'mTradingNewCardLl'", LinearLayout.class);
    target.mTradingNewsTimeTv = Utils.findRequiredViewAsType(source, R.id.trading_news_time_tv, "field 'mTradingNewsTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradingNewsRvAdapter.TradingNewsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoundCircleIv = null;
    target.mTradingNewNameTv = null;
    target.mTradingNewsInfoTv = null;
    target.mTradingNewStatusTv = null;
    target.mTradingNewCardLl = null;
    target.mTradingNewsTimeTv = null;
  }
}
