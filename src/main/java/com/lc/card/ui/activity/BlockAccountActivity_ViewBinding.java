/*
 * Looks up the block-account screen's views by resource id inside a source view and stores each
 * one in a field of a BlockAccountActivity. unbind() later nulls the same fields and can run only
 * once. No click listeners are attached.
 */
package com.lc.card.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public final class BlockAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set only by the constructor and cleared first thing in unbind(); null means the bindings are
   * already released.
   */
  private BlockAccountActivity target;

  @UiThread
  public BlockAccountActivity_ViewBinding(BlockAccountActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlockAccountActivity_ViewBinding(BlockAccountActivity target, View source) {
    this.target = target;

    target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing from source or the view is not of the given class, so a layout mismatch fails here
    // rather than as a later null dereference.
    target.accountBalanceTv = Utils.findRequiredViewAsType(source, R.id.account_balance_yuan_tv, "field 'accountBalanceTv'", TextView.class);
    target.supremoIncomeTv = Utils.findRequiredViewAsType(source, R.id.supremo_income_yuan_tv, "field 'supremoIncomeTv'", TextView.class);
    target.blockAccountSingleTv = Utils.findRequiredViewAsType(source, R.id.block_account_single_red_packet_tv, "field 'blockAccountSingleTv'", TextView.class);
    // The field blockAccountAgencyTv receives the view whose id is
    // block_account_single_sell_income_tv, so edit by id, not by field name.
    target.blockAccountAgencyTv = Utils.findRequiredViewAsType(source, R.id.block_account_single_sell_income_tv, "field 'blockAccountAgencyTv'", TextView.class);
    target.blockAccountAgencyIncomeTv = Utils.findRequiredViewAsType(source, R.id.block_account_agency_income_tv, "field 'blockAccountAgencyIncomeTv'", TextView.class);
    target.blockAccountVp = Utils.findRequiredViewAsType(source, R.id.block_account_vp, "field 'blockAccountVp'", ViewPager.class);
    target.supremoIncomeYuanLl = Utils.findRequiredViewAsType(source, R.id.supremo_income_yuan_ll, "field 'supremoIncomeYuanLl'", LinearLayout.class);
    // Bound as a plain View, with no class check, unlike the fields above.
    target.supremoIncomeYuanView = Utils.findRequiredView(source, R.id.supremo_income_yuan_view, "field 'supremoIncomeYuanView'");
  }

  @Override
  public void unbind() {
    BlockAccountActivity target = this.target;
    // Clearing this.target before touching the fields makes a repeated unbind() throw instead of
    // silently nulling them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_ll = null;
    target.titleTv = null;
    target.titleRightTv = null;
    target.accountBalanceTv = null;
    target.supremoIncomeTv = null;
    target.blockAccountSingleTv = null;
    target.blockAccountAgencyTv = null;
    target.blockAccountAgencyIncomeTv = null;
    target.blockAccountVp = null;
    target.supremoIncomeYuanLl = null;
    target.supremoIncomeYuanView = null;
  }
}
