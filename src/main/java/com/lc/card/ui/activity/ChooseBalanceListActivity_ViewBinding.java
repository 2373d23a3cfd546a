/*
 * Assigns ChooseBalanceListActivity's back_ll, title_tv and choose_balance_lrv views to its
 * fields, and nulls them again in unbind.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.card.R;

public class ChooseBalanceListActivity_ViewBinding implements Unbinder {
    private ChooseBalanceListActivity target;

    @UiThread
    public ChooseBalanceListActivity_ViewBinding(ChooseBalanceListActivity target) {
        // This constructor uses the activity window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseBalanceListActivity_ViewBinding(ChooseBalanceListActivity target, View source) {
        this.target = target;

        target.backLl = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLl'", LinearLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rcylList = Utils.findRequiredViewAsType(source, R.id.choose_balance_lrv, "field 'rcylList'", LRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseBalanceListActivity target = this.target;
        // target is nulled on the first call, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backLl = null;
        target.titleTv = null;
        target.rcylList = null;
    }
}
