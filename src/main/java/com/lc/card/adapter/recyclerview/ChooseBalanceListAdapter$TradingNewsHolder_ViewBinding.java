/*
 * Lets a ChooseBalanceListAdapter.TradingNewsHolder reach the views of one balance row. The
 * constructor looks up four views by id in the row view and stores them in the holder's fields.
 * unbind() later clears those fields, and it may run only once.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class ChooseBalanceListAdapter$TradingNewsHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled in; set to null by unbind(), which is how a second unbind() is
   * detected.
   */
  private ChooseBalanceListAdapter.TradingNewsHolder target;

  @UiThread
  public ChooseBalanceListAdapter$TradingNewsHolder_ViewBinding(
      ChooseBalanceListAdapter.TradingNewsHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the given
    // class; the quoted text names the field in that error, so a layout change fails here at bind
    // time rather than later.
    target.item_choose_balance_ll = Utils.findRequiredViewAsType(source, R.id.item_choose_balance_ll, "field 'item_choose_balance_ll'", LinearLayout.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.item_choose_balance_time_txt, "field 'timeTxt'", TextView.class);
    target.numTxt = Utils.findRequiredViewAsType(source, R.id.item_choose_balance_num_txt, "field 'numTxt'", TextView.class);
    target.numBtn = Utils.findRequiredViewAsType(source, R.id.item_choose_balance_num_btn, "field 'numBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBalanceListAdapter.TradingNewsHolder target = this.target;
    // Calling unbind() twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.item_choose_balance_ll = null;
    target.timeTxt = null;
    target.numTxt = null;
    target.numBtn = null;
  }
}
