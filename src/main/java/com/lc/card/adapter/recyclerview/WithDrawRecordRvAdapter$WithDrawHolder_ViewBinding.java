/*
 * Assigns three TextViews, found by id in the row view, to a WithDrawHolder's money, date and
 * status fields. unbind drops only its own reference to the holder and leaves those fields as they
 * are. Once that reference is dropped, another unbind throws IllegalStateException.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public final class WithDrawRecordRvAdapter$WithDrawHolder_ViewBinding implements Unbinder {
    private WithDrawRecordRvAdapter.WithDrawHolder target;

    @UiThread
    public WithDrawRecordRvAdapter$WithDrawHolder_ViewBinding(WithDrawRecordRvAdapter.WithDrawHolder target, View source) {
        this.target = target;

        // Each lookup throws at bind time if its id is missing or its view is not a TextView.
        target.withDrawMoneyTv = Utils.findRequiredViewAsType(source, R.id.with_draw_record_money_tv, "field 'withDrawMoneyTv'", TextView.class);
        target.withDrawDateTv = Utils.findRequiredViewAsType(source, R.id.with_draw_date_tv, "field 'withDrawDateTv'", TextView.class);
        target.withDrawStatusTv = Utils.findRequiredViewAsType(source, R.id.with_draw_status_tv, "field 'withDrawStatusTv'", TextView.class);
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
    }
}
