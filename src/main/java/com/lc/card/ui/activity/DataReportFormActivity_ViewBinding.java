/*
 * Fills DataReportFormActivity's view fields with views looked up by id and sends clicks on
 * back_ll, title_right_tv, data_report_newest_order_tv and data_report_group_rank_tv to
 * target.onViewClicked. The constructor fills every field and keeps the four clickable views in
 * fields of its own. unbind reverses this: it nulls every target field, then detaches the four
 * listeners. It must be called only once, because a second call throws.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.card.R;
import com.lc.card.view.RoundCornerImageView;

public class DataReportFormActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private DataReportFormActivity target;

  /**
   * These four fields each keep one clickable view (back_ll, title_right_tv,
   * data_report_newest_order_tv, data_report_group_rank_tv, in that order) so unbind can remove
   * its listener after the target's fields are cleared.
   */
  private View view2131296401;

  private View view2131298016;

  private View view2131296776;

  private View view2131296771;

  @UiThread
  public DataReportFormActivity_ViewBinding(DataReportFormActivity target) {
    // Ids are searched under the activity window's decor view, so the layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataReportFormActivity_ViewBinding(final DataReportFormActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    // Clickable views are fetched first as plain View so one reference can be cast into the field
    // and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    view2131296401 = view;
    // DebouncingOnClickListener drops clicks that follow before the main thread re-enables it,
    // then forwards the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onViewClicked'");
    target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    view2131298016 = view;
    // Same wiring for the title bar's right-hand text, which opens the city screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topBgLlyt = Utils.findRequiredViewAsType(source, R.id.data_report_round_head_llyt, "field 'topBgLlyt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.data_report_newest_order_tv, "field 'dataReportNewestOrderTv' and method 'onViewClicked'");
    target.dataReportNewestOrderTv = Utils.castView(view, R.id.data_report_newest_order_tv, "field 'dataReportNewestOrderTv'", TextView.class);
    view2131296776 = view;
    // Same wiring for the latest order text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.data_report_group_rank_tv, "field 'dataReportGroupRankTv' and method 'onViewClicked'");
    target.dataReportGroupRankTv = Utils.castView(view, R.id.data_report_group_rank_tv, "field 'dataReportGroupRankTv'", TextView.class);
    view2131296771 = view;
    // Same wiring for the team rank text, whose handler also checks the activity's team flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are display-only and get no listener.
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    target.dataReportRoundIv = Utils.findRequiredViewAsType(source, R.id.data_report_round_head_iv, "field 'dataReportRoundIv'", RoundCornerImageView.class);
    target.dataReportNameTv = Utils.findRequiredViewAsType(source, R.id.data_report_name_tv, "field 'dataReportNameTv'", TextView.class);
    target.dataReportCardJobTv = Utils.findRequiredViewAsType(source, R.id.data_report_card_job_tv, "field 'dataReportCardJobTv'", TextView.class);
    target.monteLtBg = Utils.findRequiredViewAsType(source, R.id.data_report_money_ll_bg, "field 'monteLtBg'", LinearLayout.class);
    target.monteTv = Utils.findRequiredViewAsType(source, R.id.data_report_money_tv, "field 'monteTv'", TextView.class);
    target.zhuanLlBg = Utils.findRequiredViewAsType(source, R.id.data_report_card_zhuan_ll_bg, "field 'zhuanLlBg'", LinearLayout.class);
    target.zhuanLl = Utils.findRequiredViewAsType(source, R.id.data_report_card_zhuan_ll, "field 'zhuanLl'", LinearLayout.class);
    target.dataReportTodayEarningTv = Utils.findRequiredViewAsType(source, R.id.data_report_today_earning_tv, "field 'dataReportTodayEarningTv'", TextView.class);
    target.dataReportYesterdayEarningTv = Utils.findRequiredViewAsType(source, R.id.data_report_yesterday_earning_tv, "field 'dataReportYesterdayEarningTv'", TextView.class);
    target.dataReportHistoryEarningTv = Utils.findRequiredViewAsType(source, R.id.data_report_history_earning_tv, "field 'dataReportHistoryEarningTv'", TextView.class);
    // Only the reference is stored here; initView later gives this list its layout manager and
    // adapter.
    target.dataReportRv = Utils.findRequiredViewAsType(source, R.id.data_report_rv, "field 'dataReportRv'", RecyclerView.class);
    target.dataReportOperationalTodayEarningTv = Utils.findRequiredViewAsType(source, R.id.data_report_operational_today_earning_tv, "field 'dataReportOperationalTodayEarningTv'", TextView.class);
    target.dataReportOperationalYesterdayEarningTv = Utils.findRequiredViewAsType(source, R.id.data_report_operational_yesterday_earning_tv, "field 'dataReportOperationalYesterdayEarningTv'", TextView.class);
    target.dataReportOperationalHistoryEarningTv = Utils.findRequiredViewAsType(source, R.id.data_report_operational_history_earning_tv, "field 'dataReportOperationalHistoryEarningTv'", TextView.class);
    target.dataReportTodayNewIncreaseAgencyTv = Utils.findRequiredViewAsType(source, R.id.data_report_today_new_increase_agency_tv, "field 'dataReportTodayNewIncreaseAgencyTv'", TextView.class);
    target.dataReportYesterdayNewIncreaseAgencyTv = Utils.findRequiredViewAsType(source, R.id.data_report_yesterday_new_increase_agency_tv, "field 'dataReportYesterdayNewIncreaseAgencyTv'", TextView.class);
    target.dataReportTotalAgencyTv = Utils.findRequiredViewAsType(source, R.id.data_report_total_agency_tv, "field 'dataReportTotalAgencyTv'", TextView.class);
    target.dataReportTodayNewIncreaseUserTv = Utils.findRequiredViewAsType(source, R.id.data_report_today_new_increase_user_tv, "field 'dataReportTodayNewIncreaseUserTv'", TextView.class);
    target.dataReportYesterdayNewIncreaseSuerTv = Utils.findRequiredViewAsType(source, R.id.data_report_yesterday_new_increase_suer_tv, "field 'dataReportYesterdayNewIncreaseSuerTv'", TextView.class);
    target.dataReportTotalUserTv = Utils.findRequiredViewAsType(source, R.id.data_report_total_user_tv, "field 'dataReportTotalUserTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataReportFormActivity target = this.target;
    // A second call finds target already null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so it no longer holds the views.
    target.backIv = null;
    target.backLl = null;
    target.titleTv = null;
    target.titleRightTv = null;
    target.topBgLlyt = null;
    target.dataReportNewestOrderTv = null;
    target.dataReportGroupRankTv = null;
    target.bottomLl = null;
    target.dataReportRoundIv = null;
    target.dataReportNameTv = null;
    target.dataReportCardJobTv = null;
    target.monteLtBg = null;
    target.monteTv = null;
    target.zhuanLlBg = null;
    target.zhuanLl = null;
    target.dataReportTodayEarningTv = null;
    target.dataReportYesterdayEarningTv = null;
    target.dataReportHistoryEarningTv = null;
    target.dataReportRv = null;
    target.dataReportOperationalTodayEarningTv = null;
    target.dataReportOperationalYesterdayEarningTv = null;
    target.dataReportOperationalHistoryEarningTv = null;
    target.dataReportTodayNewIncreaseAgencyTv = null;
    target.dataReportYesterdayNewIncreaseAgencyTv = null;
    target.dataReportTotalAgencyTv = null;
    target.dataReportTodayNewIncreaseUserTv = null;
    target.dataReportYesterdayNewIncreaseSuerTv = null;
    target.dataReportTotalUserTv = null;

    // Each listener holds the target, so it is removed from the kept view before that reference is
    // dropped.
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131298016.setOnClickListener(null);
    view2131298016 = null;
    view2131296776.setOnClickListener(null);
    view2131296776 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
  }
}
