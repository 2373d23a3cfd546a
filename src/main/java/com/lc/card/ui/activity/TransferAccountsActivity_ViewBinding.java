/*
 * Butter Knife view binding for TransferAccountsActivity. It looks up ten views by id under a root
 * view and assigns them to the activity's fields; unbind nulls the same ten fields. It attaches no
 * listeners, because the activity sets its own in bindEvent.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class TransferAccountsActivity_ViewBinding implements Unbinder {
  private TransferAccountsActivity target;

  @UiThread
  public TransferAccountsActivity_ViewBinding(TransferAccountsActivity target) {
    // The one-argument form searches from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferAccountsActivity_ViewBinding(TransferAccountsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under the root or the view is not of the
    // given class. The quoted string is used in that error message.
    target.backLl = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    target.titleRightLl = Utils.findRequiredViewAsType(source, R.id.title_right_ll, "field 'titleRightLl'", LinearLayout.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.transfer_accounts_money_txt, "field 'moneyTxt'", TextView.class);
    target.moneyEdt = Utils.findRequiredViewAsType(source, R.id.transfer_accounts_money_edt, "field 'moneyEdt'", EditText.class);
    target.kouTxt = Utils.findRequiredViewAsType(source, R.id.transfer_accounts_kou_txt, "field 'kouTxt'", TextView.class);
    target.daoTxt = Utils.findRequiredViewAsType(source, R.id.transfer_accounts_dao_txt, "field 'daoTxt'", TextView.class);
    target.commitBtn = Utils.findRequiredViewAsType(source, R.id.transfer_accounts_commit_btn, "field 'commitBtn'", Button.class);
    target.ruleTxt = Utils.findRequiredViewAsType(source, R.id.transfer_accounts_rule_txt, "field 'ruleTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferAccountsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object is still
    // referenced.
    target.backLl = null;
    target.titleTv = null;
    target.titleRightTv = null;
    target.titleRightLl = null;
    target.moneyTxt = null;
    target.moneyEdt = null;
    target.kouTxt = null;
    target.daoTxt = null;
    target.commitBtn = null;
    target.ruleTxt = null;
  }
}
