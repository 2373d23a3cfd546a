/*
 * Binds the title, back button and bank RecyclerView of BankSelectActivity by resource id and
 * nulls them on unbind(). Nothing else is set up here.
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

public final class BankSelectActivity_ViewBinding implements Unbinder {
  private BankSelectActivity target;

  @UiThread
  public BankSelectActivity_ViewBinding(BankSelectActivity target) {
    // Searches the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankSelectActivity_ViewBinding(BankSelectActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
    // Throws if select_bank_rv is missing or is not a RecyclerView.
    target.bankList = Utils.findRequiredViewAsType(source, R.id.select_bank_rv, "field 'bankList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BankSelectActivity target = this.target;
    // A second unbind() throws, because the first one nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.back_ll = null;
    target.bankList = null;
  }
}
