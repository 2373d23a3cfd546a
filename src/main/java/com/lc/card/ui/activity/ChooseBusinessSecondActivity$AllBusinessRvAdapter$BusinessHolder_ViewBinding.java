/*
 * Binds and releases the one text view of a business list row holder. The constructor looks up the
 * view with id bank_name_tv inside the given row view and stores it in the holder's businessTv.
 * unbind then drops both the holder reference and that view reference.
 */
package com.lc.card.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public final class ChooseBusinessSecondActivity$AllBusinessRvAdapter$BusinessHolder_ViewBinding implements Unbinder {
    private ChooseBusinessSecondActivity.AllBusinessRvAdapter.BusinessHolder target;

    @UiThread
    public ChooseBusinessSecondActivity$AllBusinessRvAdapter$BusinessHolder_ViewBinding(ChooseBusinessSecondActivity.AllBusinessRvAdapter.BusinessHolder target,
            View source) {
        this.target = target;
        target.businessTv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'businessTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ChooseBusinessSecondActivity.AllBusinessRvAdapter.BusinessHolder target = this.target;
        // A second unbind call ends up here, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.businessTv = null;
    }
}
