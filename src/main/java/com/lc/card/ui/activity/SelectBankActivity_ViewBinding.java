/*
 * Binds the three views of a bank-selection screen to an activity's fields and clears them again.
 * The one-argument constructor searches the window's decor view. The two-argument constructor
 * takes any root view and fills each field through Utils.findRequiredViewAsType. unbind() nulls
 * the fields.
 */
package com.lc.card.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public final class SelectBankActivity_ViewBinding implements Unbinder {
  private SelectBankActivity target;

  @UiThread
  public SelectBankActivity_ViewBinding(SelectBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBankActivity_ViewBinding(SelectBankActivity target, View source) {
    this.target = target;

    target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.bankNameRv = Utils.findRequiredViewAsType(source, R.id.select_bank_rv, "field 'bankNameRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectBankActivity target = this.target;
    // Clearing target before nulling the fields means a second unbind() on the same binding throws
    // here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_ll = null;
    target.titleTv = null;
    target.bankNameRv = null;
  }
}
