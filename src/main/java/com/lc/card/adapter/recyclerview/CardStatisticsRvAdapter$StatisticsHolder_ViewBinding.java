/*
 * Connects the image, the name and date texts and the background layout of a statistics row to
 * CardStatisticsRvAdapter's holder. The constructor looks up each view by id in the row root and
 * assigns it, and unbind clears them once. A second call to unbind throws.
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

public class CardStatisticsRvAdapter$StatisticsHolder_ViewBinding implements Unbinder {
  private CardStatisticsRvAdapter.StatisticsHolder target;

  @UiThread
  public CardStatisticsRvAdapter$StatisticsHolder_ViewBinding(
      CardStatisticsRvAdapter.StatisticsHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view type differs, so the layout and the
    // holder fields must stay in step.
    target.itemStatisticsRiv = Utils.findRequiredViewAsType(source, R.id.item_statistics_riv, "field 'itemStatisticsRiv'", RoundCornerImageView.class);
    target.statisticsNameTv = Utils.findRequiredViewAsType(source, R.id.statistics_name_tv, "field 'statisticsNameTv'", TextView.class);
    target.statisticsDateTv = Utils.findRequiredViewAsType(source, R.id.statistics_date_tv, "field 'statisticsDateTv'", TextView.class);
    // The layout id item_statistics_llyt_bg maps to the field bgLlyt, so the id and the field name
    // differ here.
    target.bgLlyt = Utils.findRequiredViewAsType(source, R.id.item_statistics_llyt_bg, "field 'bgLlyt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardStatisticsRvAdapter.StatisticsHolder target = this.target;
    // target is nulled before the fields, so any later unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemStatisticsRiv = null;
    target.statisticsNameTv = null;
    target.statisticsDateTv = null;
    target.bgLlyt = null;
  }
}
