/*
 * Binds BalanceListActivity's seven @BindView fields to views from its layout and nulls them again
 * on unbind(). ButterKnife.bind in the activity's findView() creates this binder. None of these
 * views get listeners here, because the activity attaches its own click handlers in bindEvent().
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class BalanceListActivity_ViewBinding implements Unbinder {
    private BalanceListActivity target;

    @UiThread
    public BalanceListActivity_ViewBinding(BalanceListActivity target) {
        // Resolves views under the window's decor view, which holds the content set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BalanceListActivity_ViewBinding(BalanceListActivity target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or wrong widget type throws here, before any of
        // the activity's own setup touches the field.
        target.backLl = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLl'", LinearLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.txtNoUse = Utils.findRequiredViewAsType(source, R.id.balance_list_txt_no_use, "field 'txtNoUse'", TextView.class);
        target.txtUse = Utils.findRequiredViewAsType(source, R.id.balance_list_txt_use, "field 'txtUse'", TextView.class);
        target.txtFail = Utils.findRequiredViewAsType(source, R.id.balance_list_txt_fail, "field 'txtFail'", TextView.class);
        target.txtInfo = Utils.findRequiredViewAsType(source, R.id.balance_list_info_txt, "field 'txtInfo'", TextView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.balance_list_viewpager, "field 'viewpager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BalanceListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target first makes a repeated unbind() throw at the check above.
        this.target = null;

        target.backLl = null;
        target.titleTv = null;
        target.txtNoUse = null;
        target.txtUse = null;
        target.txtFail = null;
        target.txtInfo = null;
        target.viewpager = null;
    }
}
