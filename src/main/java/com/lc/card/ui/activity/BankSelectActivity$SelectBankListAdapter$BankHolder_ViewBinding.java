/*
 * Binds the bank name TextView of a bank list row holder from its row view, and drops that
 * reference when unbind is called. Each binding can be unbound only once.
 */
package com.lc.card.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public final class BankSelectActivity$SelectBankListAdapter$BankHolder_ViewBinding implements Unbinder {
    private BankSelectActivity.SelectBankListAdapter.BankHolder target;

    @UiThread
    public BankSelectActivity$SelectBankListAdapter$BankHolder_ViewBinding(BankSelectActivity.SelectBankListAdapter.BankHolder target, View source) {
        this.target = target;

        // Throws, naming the field, if the row has no view with this id or that view is not a
        // TextView.
        target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'bankNameTv'", TextView.class);
    }

    @Override
    public void unbind() {
        BankSelectActivity.SelectBankListAdapter.BankHolder target = this.target;
        // A second unbind call ends up here, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.bankNameTv = null;
    }
}
