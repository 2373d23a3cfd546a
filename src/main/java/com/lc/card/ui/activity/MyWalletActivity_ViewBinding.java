/*
 * Looks up the wallet screen's title bar, balance and red-packet text views and its ViewPager by
 * resource id and stores them in MyWalletActivity's fields; unbind nulls the same fields.
 * Construction must come before unbind, and unbind works only once per binding.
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

/**
 * Description: 我的钱包
 */
public final class MyWalletActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind.
     */
    private MyWalletActivity target;

    /**
     * Binds against the decor view of the activity's window, which contains the content view only
     * after it has been set.
     */
    @UiThread
    public MyWalletActivity_ViewBinding(MyWalletActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A lookup that finds no view with the id, or a view of another class, makes ButterKnife throw
     * IllegalStateException with the quoted field description, leaving the fields after it
     * unassigned.
     */
    @UiThread
    public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
        this.target = target;

        target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        // The right-hand title view and the balance view are both bound as TextView, so the
        // activity's fields must have a type that a TextView can be assigned to.
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'rightTv'", TextView.class);
        target.myBalanceTv = Utils.findRequiredViewAsType(source, R.id.my_balance_tv, "field 'myBalanceTv'", TextView.class);
        target.singleRedPacketTv = Utils.findRequiredViewAsType(source, R.id.my_wallet_single_red_packet_tv, "field 'singleRedPacketTv'", TextView.class);
        target.agencyRedPacketTv = Utils.findRequiredViewAsType(source, R.id.my_wallet_agency_red_packet_tv, "field 'agencyRedPacketTv'", TextView.class);
        target.agencyIncomeTv = Utils.findRequiredViewAsType(source, R.id.my_wallet_agency_income_tv, "field 'agencyIncomeTv'", TextView.class);
        target.my_wallet_hongbao_tv = Utils.findRequiredViewAsType(source, R.id.my_wallet_hongbao_tv, "field 'my_wallet_hongbao_tv'", TextView.class);
        target.my_wallet_recharge_tv = Utils.findRequiredViewAsType(source, R.id.my_wallet_recharge_tv, "field 'my_wallet_recharge_tv'", TextView.class);
        target.my_wallet_daijinquan_tv = Utils.findRequiredViewAsType(source, R.id.my_wallet_daijinquan_tv, "field 'my_wallet_daijinquan_tv'", TextView.class);
        target.my_wallet_block_account_tv = Utils.findRequiredViewAsType(source, R.id.my_wallet_block_account_tv, "field 'my_wallet_block_account_tv'", TextView.class);
        target.my_wallet_with_draw_record_tv = Utils.findRequiredViewAsType(source, R.id.my_wallet_with_draw_record_tv, "field 'my_wallet_with_draw_record_tv'", TextView.class);
        target.my_wallet_with_draw_tv = Utils.findRequiredViewAsType(source, R.id.my_wallet_with_draw_tv, "field 'my_wallet_with_draw_tv'", TextView.class);
        target.walletVp = Utils.findRequiredViewAsType(source, R.id.my_wallet_vp, "field 'walletVp'", ViewPager.class);
    }

    /**
     * Reads and nulls this.target before touching fields, so a repeated call fails with
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        MyWalletActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each of the fourteen fields set in the constructor is cleared here in the same order, so
        // the activity no longer holds its views.
        target.back_ll = null;
        target.titleTv = null;
        target.rightTv = null;
        target.myBalanceTv = null;
        target.singleRedPacketTv = null;
        target.agencyRedPacketTv = null;
        target.agencyIncomeTv = null;
        target.my_wallet_hongbao_tv = null;
        target.my_wallet_recharge_tv = null;
        target.my_wallet_daijinquan_tv = null;
        target.my_wallet_block_account_tv = null;
        target.my_wallet_with_draw_record_tv = null;
        target.my_wallet_with_draw_tv = null;
        target.walletVp = null;
    }
}
