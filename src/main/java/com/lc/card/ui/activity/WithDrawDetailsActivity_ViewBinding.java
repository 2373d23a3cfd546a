/*
 * Binds WithDrawDetailsActivity's view fields to the views with matching ids under a root view and
 * clears them again in unbind. It installs no listeners, because the activity sets its own click
 * handlers in bindEvent, so unbind has nothing to detach.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class WithDrawDetailsActivity_ViewBinding implements Unbinder {
  private WithDrawDetailsActivity target;

  @UiThread
  public WithDrawDetailsActivity_ViewBinding(WithDrawDetailsActivity target) {
    // Uses the window decor view as the root, so every id below must be findable somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawDetailsActivity_ViewBinding(WithDrawDetailsActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, makes ButterKnife throw
    // with the quoted field name in its message.
    target.backLl = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleBgRl = Utils.findRequiredViewAsType(source, R.id.title_bg_rl, "field 'titleBgRl'", RelativeLayout.class);
    target.toAccountCardTv = Utils.findRequiredViewAsType(source, R.id.to_account_card_tv, "field 'toAccountCardTv'", TextView.class);
    target.withDrawMoneyTv = Utils.findRequiredViewAsType(source, R.id.with_draw_money_tv, "field 'withDrawMoneyTv'", TextView.class);
    target.payChannelTv = Utils.findRequiredViewAsType(source, R.id.pay_channel_tv, "field 'payChannelTv'", TextView.class);
    target.payChannelCalculateTv = Utils.findRequiredViewAsType(source, R.id.pay_channel_calculate_tv, "field 'payChannelCalculateTv'", TextView.class);
    target.lastToAccountTv = Utils.findRequiredViewAsType(source, R.id.last_to_account_tv, "field 'lastToAccountTv'", TextView.class);
    target.withDrawTv = Utils.findRequiredViewAsType(source, R.id.with_draw_tv, "field 'withDrawTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawDetailsActivity target = this.target;
    // Clearing target first turns a repeated unbind into an IllegalStateException rather than a
    // silent second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLl = null;
    target.titleTv = null;
    target.titleBgRl = null;
    target.toAccountCardTv = null;
    target.withDrawMoneyTv = null;
    target.payChannelTv = null;
    target.payChannelCalculateTv = null;
    target.lastToAccountTv = null;
    target.withDrawTv = null;
  }
}
