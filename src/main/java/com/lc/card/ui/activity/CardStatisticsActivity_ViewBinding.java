/*
 * Binds CardStatisticsActivity's eleven view fields for ButterKnife. Each one is found by id under
 * a root view and cast to its declared type. Click listeners are not set here; the activity's
 * bindEvent attaches them after binding. unbind nulls the same eleven fields and throws if it is
 * called again.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.card.R;
import com.lc.card.view.RoundCornerImageView;

public class CardStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses its null state to detect a repeated
   * call.
   */
  private CardStatisticsActivity target;

  @UiThread
  public CardStatisticsActivity_ViewBinding(CardStatisticsActivity target) {
    // Defaults the lookup root to the decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardStatisticsActivity_ViewBinding(CardStatisticsActivity target, View source) {
    this.target = target;

    // Any missing id or wrong view class throws at this point, and the quoted field name
    // identifies which binding failed.
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.card_statistics_count_txt_info, "field 'txtInfo'", TextView.class);
    target.txtToday = Utils.findRequiredViewAsType(source, R.id.card_statistics_llyt_tody, "field 'txtToday'", LinearLayout.class);
    target.txtMounth = Utils.findRequiredViewAsType(source, R.id.card_statistics_llyt_mounth, "field 'txtMounth'", LinearLayout.class);
    target.backLl = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.statisticsRiv = Utils.findRequiredViewAsType(source, R.id.statistics_riv, "field 'statisticsRiv'", RoundCornerImageView.class);
    target.cardStatisticsCountTv = Utils.findRequiredViewAsType(source, R.id.card_statistics_count_tv, "field 'cardStatisticsCountTv'", TextView.class);
    target.todayCountTv = Utils.findRequiredViewAsType(source, R.id.today_count_tv, "field 'todayCountTv'", TextView.class);
    target.monthCountTv = Utils.findRequiredViewAsType(source, R.id.month_count_tv, "field 'monthCountTv'", TextView.class);
    target.cardTotalCountTv = Utils.findRequiredViewAsType(source, R.id.card_total_count_tv, "field 'cardTotalCountTv'", TextView.class);
    // LRecyclerView is cast like any other view, so the layout must declare that class for this
    // id.
    target.cardStatisticsRv = Utils.findRequiredViewAsType(source, R.id.card_statistics_rv, "field 'cardStatisticsRv'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardStatisticsActivity target = this.target;
    // Repeated unbinding is rejected instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field that the constructor assigned, in the same order, leaving the activity
    // holding no views.
    target.txtInfo = null;
    target.txtToday = null;
    target.txtMounth = null;
    target.backLl = null;
    target.titleTv = null;
    target.statisticsRiv = null;
    target.cardStatisticsCountTv = null;
    target.todayCountTv = null;
    target.monthCountTv = null;
    target.cardTotalCountTv = null;
    target.cardStatisticsRv = null;
  }
}
