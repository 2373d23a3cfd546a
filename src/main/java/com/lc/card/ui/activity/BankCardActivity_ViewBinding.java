/*
 * Binds eight views of the bank card screen into BankCardActivity fields and clears them on
 * unbind(). These are the title bar controls, the bank logo, the name and card-type labels, one
 * more label and the CardView background. No click listeners are attached, so unbinding only nulls
 * fields.
 */
package com.lc.card.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

/**
 * Declared final, so unbind() cannot be extended; the target is held only until unbind() runs.
 */
public final class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity target;

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target) {
    // Uses the decor view as the lookup root, so the activity must already have set its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target, View source) {
    this.target = target;

    // A missing id, or a view that is not a LinearLayout, makes this throw with the field named in
    // the message.
    target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    target.bankLogoIv = Utils.findRequiredViewAsType(source, R.id.bank_logo_iv, "field 'bankLogoIv'", ImageView.class);
    target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'bankNameTv'", TextView.class);
    target.cardTypeTv = Utils.findRequiredViewAsType(source, R.id.bank_card_type_tv, "field 'cardTypeTv'", TextView.class);
    target.bankCardLastTv = Utils.findRequiredViewAsType(source, R.id.bank_card_last_tv, "field 'bankCardLastTv'", TextView.class);
    target.bankBgCard = Utils.findRequiredViewAsType(source, R.id.bank_bg_card, "field 'bankBgCard'", CardView.class);
  }

  @Override
  public void unbind() {
    BankCardActivity target = this.target;
    // Throws on a second call, because the first call nulls this.target before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_ll = null;
    target.titleTv = null;
    target.titleRightTv = null;
    target.bankLogoIv = null;
    target.bankNameTv = null;
    target.cardTypeTv = null;
    target.bankCardLastTv = null;
    target.bankBgCard = null;
  }
}
