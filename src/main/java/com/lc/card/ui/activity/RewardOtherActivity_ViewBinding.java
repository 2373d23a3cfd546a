/*
 * Looks up the twelve views of the reward screen by id, casts each one to its expected widget type
 * and stores it on the activity, then clears them all in unbind. No click listeners are attached
 * here, so the activity must wire any clicks itself, and unbind only nulls fields. The class is
 * final and its unbind carries no CallSuper mark.
 */
package com.lc.card.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public final class RewardOtherActivity_ViewBinding implements Unbinder {
    private RewardOtherActivity target;

    @UiThread
    public RewardOtherActivity_ViewBinding(RewardOtherActivity target) {
        // Uses the decor view as the search root, so setContentView must have run already or the
        // first lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RewardOtherActivity_ViewBinding(RewardOtherActivity target, View source) {
        this.target = target;

        // A missing id or a wrong type throws IllegalStateException on the spot, so the fields
        // already assigned stay set and the later ones stay unset.
        target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
        target.reward_pay_tv = Utils.findRequiredViewAsType(source, R.id.reward_pay_tv, "field 'reward_pay_tv'", TextView.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.rewardTv01 = Utils.findRequiredViewAsType(source, R.id.reward_tv_01, "field 'rewardTv01'", TextView.class);
        target.rewardTv02 = Utils.findRequiredViewAsType(source, R.id.reward_tv_02, "field 'rewardTv02'", TextView.class);
        target.rewardTv03 = Utils.findRequiredViewAsType(source, R.id.reward_tv_03, "field 'rewardTv03'", TextView.class);
        target.rewardTv04 = Utils.findRequiredViewAsType(source, R.id.reward_tv_04, "field 'rewardTv04'", TextView.class);
        target.rewardTv05 = Utils.findRequiredViewAsType(source, R.id.reward_tv_05, "field 'rewardTv05'", TextView.class);
        target.rewardTv06 = Utils.findRequiredViewAsType(source, R.id.reward_tv_06, "field 'rewardTv06'", TextView.class);
        target.rewardMoneyEdt = Utils.findRequiredViewAsType(source, R.id.reward_money_edt, "field 'rewardMoneyEdt'", EditText.class);
        // Field and id names differ here: rewardResultTv reads reward_money_tv and balanceTv reads
        // reward_balance_tv, so renaming either id in the layout breaks this line.
        target.rewardResultTv = Utils.findRequiredViewAsType(source, R.id.reward_money_tv, "field 'rewardResultTv'", TextView.class);
        target.balanceTv = Utils.findRequiredViewAsType(source, R.id.reward_balance_tv, "field 'balanceTv'", TextView.class);
    }

    @Override
    public void unbind() {
        RewardOtherActivity target = this.target;
        // A second call finds null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back_ll = null;
        target.reward_pay_tv = null;
        target.title_tv = null;
        target.rewardTv01 = null;
        target.rewardTv02 = null;
        target.rewardTv03 = null;
        target.rewardTv04 = null;
        target.rewardTv05 = null;
        target.rewardTv06 = null;
        target.rewardMoneyEdt = null;
        target.rewardResultTv = null;
        target.balanceTv = null;
    }
}
