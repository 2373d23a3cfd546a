/*
 * Looks up sixteen views of TheLatestOrderActivity under a root view and stores each one in the
 * matching activity field. unbind sets all of those fields back to null. No listeners are
 * attached, so unbinding only clears references, and it can run once before it starts throwing.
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

public final class TheLatestOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null to mark the binding as cleared.
   */
  private TheLatestOrderActivity target;

  @UiThread
  public TheLatestOrderActivity_ViewBinding(TheLatestOrderActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // for the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TheLatestOrderActivity_ViewBinding(TheLatestOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing or the view is not of the given
    // type; llytBg is read from the logis_add_bg id.
    target.llytBg = Utils.findRequiredViewAsType(source, R.id.logis_add_bg, "field 'llytBg'", LinearLayout.class);
    target.backLl = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The yesterday, today and history order counts come first, then the three summary fields; the
    // today view uses the id the_latest_order_todoay_tv.
    target.theLatestOrderYesterDayTv = Utils.findRequiredViewAsType(source, R.id.the_latest_order_yesterday_tv, "field 'theLatestOrderYesterDayTv'", TextView.class);
    target.theLatestOrderTodayTv = Utils.findRequiredViewAsType(source, R.id.the_latest_order_todoay_tv, "field 'theLatestOrderTodayTv'", TextView.class);
    target.theLatestOrderHistoryTv = Utils.findRequiredViewAsType(source, R.id.the_latest_order_history_tv, "field 'theLatestOrderHistoryTv'", TextView.class);
    target.theLatestTotalPerformanceTv = Utils.findRequiredViewAsType(source, R.id.the_latest_total_performance_tv, "field 'theLatestTotalPerformanceTv'", TextView.class);
    target.theLatestNewAgencyTv = Utils.findRequiredViewAsType(source, R.id.the_latest_new_agency_tv, "field 'theLatestNewAgencyTv'", TextView.class);
    target.theLatestNewUserTv = Utils.findRequiredViewAsType(source, R.id.the_latest_new_user_tv, "field 'theLatestNewUserTv'", TextView.class);
    // Next come the start time, end time and search views, followed by three fields for the search
    // results.
    target.theLatestChooseStartTimeTv = Utils.findRequiredViewAsType(source, R.id.the_latest_choose_start_time_tv, "field 'theLatestChooseStartTimeTv'", TextView.class);
    target.theLatestChooseEndTimeTv = Utils.findRequiredViewAsType(source, R.id.the_latest_choose_end_time_tv, "field 'theLatestChooseEndTimeTv'", TextView.class);
    target.theLatestSearchTv = Utils.findRequiredViewAsType(source, R.id.the_latest_search_tv, "field 'theLatestSearchTv'", TextView.class);
    target.theLatestSearchTotalPerformanceTv = Utils.findRequiredViewAsType(source, R.id.the_latest_search_total_performance_tv, "field 'theLatestSearchTotalPerformanceTv'", TextView.class);
    target.theLatestSearchNewAgencyTv = Utils.findRequiredViewAsType(source, R.id.the_latest_search_new_agency_tv, "field 'theLatestSearchNewAgencyTv'", TextView.class);
    target.theLatestSearchNewUserTv = Utils.findRequiredViewAsType(source, R.id.the_latest_search_new_user_tv, "field 'theLatestSearchNewUserTv'", TextView.class);
    // The cast requires the_latest_order_rv to be declared as an LRecyclerView or a subclass of
    // it.
    target.theLatestOrderRv = Utils.findRequiredViewAsType(source, R.id.the_latest_order_rv, "field 'theLatestOrderRv'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local before it is cleared, so the views can still be set to null
    // on the activity.
    TheLatestOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen fields bound in the constructor are cleared here, so the activity no longer
    // holds its views through this binding.
    target.llytBg = null;
    target.backLl = null;
    target.titleTv = null;
    target.theLatestOrderYesterDayTv = null;
    target.theLatestOrderTodayTv = null;
    target.theLatestOrderHistoryTv = null;
    target.theLatestTotalPerformanceTv = null;
    target.theLatestNewAgencyTv = null;
    target.theLatestNewUserTv = null;
    target.theLatestChooseStartTimeTv = null;
    target.theLatestChooseEndTimeTv = null;
    target.theLatestSearchTv = null;
    target.theLatestSearchTotalPerformanceTv = null;
    target.theLatestSearchNewAgencyTv = null;
    target.theLatestSearchNewUserTv = null;
    target.theLatestOrderRv = null;
  }
}
