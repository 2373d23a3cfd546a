/*
 * Butter Knife view binding for TransferAccountsInfoActivity. It looks up twelve views by id under
 * a root view and assigns them directly to the activity's fields, so those fields cannot be
 * private. unbind nulls the same twelve fields and throws if called again. The class is final and
 * registers no listeners.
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

public final class TransferAccountsInfoActivity_ViewBinding implements Unbinder {
  private TransferAccountsInfoActivity target;

  @UiThread
  public TransferAccountsInfoActivity_ViewBinding(TransferAccountsInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferAccountsInfoActivity_ViewBinding(TransferAccountsInfoActivity target, View source) {
    this.target = target;

    // The field name and the id differ here; the layout must declare the id exactly as written,
    // and the view must be a LinearLayout.
    target.llytBg = Utils.findRequiredViewAsType(source, R.id.transfer_bg, "field 'llytBg'", LinearLayout.class);
    target.backLl = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.theLatestChooseStartTimeTv = Utils.findRequiredViewAsType(source, R.id.the_latest_choose_start_time_tv, "field 'theLatestChooseStartTimeTv'", TextView.class);
    target.theLatestChooseEndTimeTv = Utils.findRequiredViewAsType(source, R.id.the_latest_choose_end_time_tv, "field 'theLatestChooseEndTimeTv'", TextView.class);
    target.theLatestSearchTv = Utils.findRequiredViewAsType(source, R.id.the_latest_search_tv, "field 'theLatestSearchTv'", TextView.class);
    target.theLatestOrderAllTv = Utils.findRequiredViewAsType(source, R.id.the_latest_order_all_tv, "field 'theLatestOrderAllTv'", TextView.class);
    target.theLatestOrderYesterDayTv = Utils.findRequiredViewAsType(source, R.id.the_latest_order_yesterday_tv, "field 'theLatestOrderYesterDayTv'", TextView.class);
    // The id is matched exactly as spelled, so the layout must use the same spelling.
    target.theLatestOrderTodayTv = Utils.findRequiredViewAsType(source, R.id.the_latest_order_todoay_tv, "field 'theLatestOrderTodayTv'", TextView.class);
    target.theLatestOrderHistoryTv = Utils.findRequiredViewAsType(source, R.id.the_latest_order_history_tv, "field 'theLatestOrderHistoryTv'", TextView.class);
    // This id has a different prefix from the neighbouring ids, but it is looked up in the same
    // root.
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.tr_acc_info_money_txt, "field 'moneyTxt'", TextView.class);
    // The list must be an LRecyclerView in the layout, or the typed lookup fails with an
    // exception.
    target.theLatestOrderRv = Utils.findRequiredViewAsType(source, R.id.the_latest_order_rv, "field 'theLatestOrderRv'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    TransferAccountsInfoActivity target = this.target;
    // Clearing target first makes any later unbind call fail instead of writing nulls again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; adding a binding means adding its
    // matching line.
    target.llytBg = null;
    target.backLl = null;
    target.titleTv = null;
    target.theLatestChooseStartTimeTv = null;
    target.theLatestChooseEndTimeTv = null;
    target.theLatestSearchTv = null;
    target.theLatestOrderAllTv = null;
    target.theLatestOrderYesterDayTv = null;
    target.theLatestOrderTodayTv = null;
    target.theLatestOrderHistoryTv = null;
    target.moneyTxt = null;
    target.theLatestOrderRv = null;
  }
}
