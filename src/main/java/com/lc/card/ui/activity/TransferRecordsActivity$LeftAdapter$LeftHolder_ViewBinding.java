/*
 * Binds the two text views of a transfer-record row holder by id and clears them again on unbind.
 * Each lookup is required, so a row layout without either id throws when the holder is built.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class TransferRecordsActivity$LeftAdapter$LeftHolder_ViewBinding implements Unbinder {
    private TransferRecordsActivity.LeftAdapter.LeftHolder target;

    @UiThread
    public TransferRecordsActivity$LeftAdapter$LeftHolder_ViewBinding(TransferRecordsActivity.LeftAdapter.LeftHolder target, View source) {
        this.target = target;

        target.txtTime = Utils.findRequiredViewAsType(source, R.id.item_transfer_records_txt_time, "field 'txtTime'", TextView.class);
        target.txtMoney = Utils.findRequiredViewAsType(source, R.id.item_transfer_records_txt_money, "field 'txtMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransferRecordsActivity.LeftAdapter.LeftHolder target = this.target;
        // A second unbind throws rather than passing silently, because the target reference is
        // dropped the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTime = null;
        target.txtMoney = null;
    }
}
