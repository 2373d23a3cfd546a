/*
 * Connects the pay type screen's views to ChoosePayTypeActivity fields and routes taps on seven of
 * them to the activity's single onViewClicked handler. Views that take a click are first found as
 * plain views, kept in their own fields, then cast into the target field, so unbind can later
 * detach their listeners. The others are only looked up and stored. unbind nulls every target
 * field and every kept view and removes each of the seven listeners; a second unbind throws.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.card.R;

/**
 * Unlike the other bindings this class is not final, so a subclass may extend it, and its unbind
 * must then call this one.
 */
public class ChoosePayTypeActivity_ViewBinding implements Unbinder {
    private ChoosePayTypeActivity target;

    /**
     * Each of these seven fields keeps one clickable view only so unbind can remove its listener;
     * they are set in the constructor and nulled in unbind.
     */
    private View view2131296401;
    private View view2131298197;
    private View view2131296267;
    private View view2131296417;
    private View view2131297395;
    private View view2131296416;
    private View view2131296415;

    @UiThread
    public ChoosePayTypeActivity_ViewBinding(ChoosePayTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoosePayTypeActivity_ViewBinding(final ChoosePayTypeActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: first found without a type check, then cast, then stored
        // and given its listener.
        View view;
        // The description names both the field and the click method so that a missing view is
        // reported with both uses.
        view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
        // Casting after the lookup checks the view is really a LinearLayout before it reaches the
        // field.
        target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
        view2131296401 = view;
        // Every clickable view forwards to the same target.onViewClicked with the tapped view, so
        // that method must tell the buttons apart by the view it receives; the debouncing listener
        // drops repeat taps that arrive too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views here are only displayed, so they are fetched typed in one step and get no
        // listener.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.chooseWeixinIv = Utils.findRequiredViewAsType(source, R.id.choose_weixin_iv, "field 'chooseWeixinIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.wei_xin_pay_ll, "field 'weiXinPayLl' and method 'onViewClicked'");
        target.weiXinPayLl = Utils.castView(view, R.id.wei_xin_pay_ll, "field 'weiXinPayLl'", LinearLayout.class);
        view2131298197 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.chooseAliIv = Utils.findRequiredViewAsType(source, R.id.choose_ali_iv, "field 'chooseAliIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.a_li_pay_ll, "field 'aLiPayLl' and method 'onViewClicked'");
        target.aLiPayLl = Utils.castView(view, R.id.a_li_pay_ll, "field 'aLiPayLl'", LinearLayout.class);
        view2131296267 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
        target.chooseBalanceIv = Utils.findRequiredViewAsType(source, R.id.choose_balance_iv, "field 'chooseBalanceIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.balance_pay_ll, "field 'balancePayLl' and method 'onViewClicked'");
        target.balancePayLl = Utils.castView(view, R.id.balance_pay_ll, "field 'balancePayLl'", LinearLayout.class);
        view2131296417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        // The pay button goes through the same shared handler as the pay type rows.
        view = Utils.findRequiredView(source, R.id.pay_tv, "field 'payTv' and method 'onViewClicked'");
        target.payTv = Utils.castView(view, R.id.pay_tv, "field 'payTv'", TextView.class);
        view2131297395 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The voucher row and the voucher code row below are also clickable and go to the same
        // handler.
        view = Utils.findRequiredView(source, R.id.balance_pay_daijinquan_ll, "field 'daijinquanLL' and method 'onViewClicked'");
        target.daijinquanLL = Utils.castView(view, R.id.balance_pay_daijinquan_ll, "field 'daijinquanLL'", LinearLayout.class);
        view2131296416 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.daijinquanTv = Utils.findRequiredViewAsType(source, R.id.balance_daijinquan_tv, "field 'daijinquanTv'", TextView.class);
        target.daijinquanMoneyTv = Utils.findRequiredViewAsType(source, R.id.balance_daijinquan_money_tv, "field 'daijinquanMoneyTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.balance_pay_daijinquan_bianma_ll, "field 'daijinquanBianmaLL' and method 'onViewClicked'");
        target.daijinquanBianmaLL = Utils.castView(view, R.id.balance_pay_daijinquan_bianma_ll, "field 'daijinquanBianmaLL'", LinearLayout.class);
        view2131296415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The voucher code input and its icon are only stored; input handling is left to the
        // activity.
        target.daijinquanBianmaEV = Utils.findRequiredViewAsType(source, R.id.balance_pay_daijinquan_bianma_ev, "field 'daijinquanBianmaEV'", EditText.class);
        target.daijinquanBianmaIv = Utils.findRequiredViewAsType(source, R.id.balance_pay_daijinquan_bianma_iv, "field 'daijinquanBianmaIv'", ImageView.class);
    }

    /**
     * Subclasses that override this must call it, or the listeners below stay attached.
     */
    @CallSuper
    @Override
    public void unbind() {
        ChoosePayTypeActivity target = this.target;
        // The target is nulled first, so calling unbind twice fails here instead of reaching a
        // null view below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backLl = null;
        target.titleTv = null;
        target.chooseWeixinIv = null;
        target.weiXinPayLl = null;
        target.chooseAliIv = null;
        target.aLiPayLl = null;
        target.balanceTv = null;
        target.chooseBalanceIv = null;
        target.balancePayLl = null;
        target.priceTv = null;
        target.payTv = null;
        target.daijinquanLL = null;
        target.daijinquanTv = null;
        target.daijinquanMoneyTv = null;
        target.daijinquanBianmaLL = null;
        target.daijinquanBianmaEV = null;
        target.daijinquanBianmaIv = null;

        // Removing each listener drops its reference to target, so a view that outlives the
        // activity does not keep it in memory.
        view2131296401.setOnClickListener(null);
        view2131296401 = null;
        view2131298197.setOnClickListener(null);
        view2131298197 = null;
        view2131296267.setOnClickListener(null);
        view2131296267 = null;
        view2131296417.setOnClickListener(null);
        view2131296417 = null;
        view2131297395.setOnClickListener(null);
        view2131297395 = null;
        view2131296416.setOnClickListener(null);
        view2131296416 = null;
        view2131296415.setOnClickListener(null);
        view2131296415 = null;
    }
}
