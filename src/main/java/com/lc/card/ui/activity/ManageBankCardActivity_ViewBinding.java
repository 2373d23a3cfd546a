/*
 * Connects a ManageBankCardActivity to the views of its layout and later disconnects it. The
 * constructor looks up each required view by id under a root view and stores it in the activity's
 * fields. For the seven clickable views it installs a debouncing click listener that forwards the
 * clicked view to the activity's single onViewClicked handler, which must tell the sources apart
 * by the view it receives. Those seven views are also kept in this object's own fields so that
 * unbind can detach their listeners. unbind must follow the constructor and run only once; it
 * nulls every field the constructor set.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.card.R;
import com.lc.card.view.EmojiEditText;

public class ManageBankCardActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a second unbind call is
   * detected.
   */
  private ManageBankCardActivity target;

  /**
   * Each view2131… field holds one clickable view so unbind can remove the listener set on it.
   * These fields are non-null from the end of the constructor until unbind.
   */
  private View view2131296401;

  private View view2131298016;

  private View view2131296424;

  private View view2131296429;

  private View view2131298132;

  private View view2131298133;

  private View view2131297326;

  @UiThread
  public ManageBankCardActivity_ViewBinding(ManageBankCardActivity target) {
    // Uses the window's decor view as the search root, so each id only has to exist somewhere in
    // the activity's window. Call this only after the content view is set, or the lookups below
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageBankCardActivity_ViewBinding(final ManageBankCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception that includes the given description if the id is
    // absent. A missing view therefore stops binding here instead of surfacing later as a null
    // field.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    // castView fails with a descriptive exception if the found view is not a LinearLayout, instead
    // of letting a bare ClassCastException appear later.
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    view2131296401 = view;
    // The debouncing listener drops a click that arrives before the one it re-enables after the
    // previous click has run, so a fast double tap calls onViewClicked once. target is final so
    // this anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and type-checked in one step and need no field here,
    // since unbind has no listener to remove from them.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onViewClicked'");
    target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    view2131298016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBgRl = Utils.findRequiredViewAsType(source, R.id.title_bg_rl, "field 'titleBgRl'", RelativeLayout.class);
    // Several inputs come in pairs: an editable field and a TextView whose id adds a trailing 1.
    // Both members of each pair must exist in the layout.
    target.bankRealNameTv = Utils.findRequiredViewAsType(source, R.id.bank_real_name_tv, "field 'bankRealNameTv'", EmojiEditText.class);
    target.bankRealNameTv1 = Utils.findRequiredViewAsType(source, R.id.bank_real_name_tv1, "field 'bankRealNameTv1'", TextView.class);
    target.bankCardManIv = Utils.findRequiredViewAsType(source, R.id.bank_card_man_iv, "field 'bankCardManIv'", ImageView.class);
    // The two option rows below both report through the same onViewClicked handler, so the
    // activity must compare the passed view to tell them apart.
    view = Utils.findRequiredView(source, R.id.bank_card_man_ll, "field 'bankCardManLl' and method 'onViewClicked'");
    target.bankCardManLl = Utils.castView(view, R.id.bank_card_man_ll, "field 'bankCardManLl'", LinearLayout.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bankCardWomanIv = Utils.findRequiredViewAsType(source, R.id.bank_card_woman_iv, "field 'bankCardWomanIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bank_card_woman_ll, "field 'bankCardWomanLl' and method 'onViewClicked'");
    target.bankCardWomanLl = Utils.castView(view, R.id.bank_card_woman_ll, "field 'bankCardWomanLl'", LinearLayout.class);
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bankPhoneEdt = Utils.findRequiredViewAsType(source, R.id.bank_phone_edt, "field 'bankPhoneEdt'", EditText.class);
    target.bankPhoneEdt1 = Utils.findRequiredViewAsType(source, R.id.bank_phone_edt1, "field 'bankPhoneEdt1'", TextView.class);
    target.bankAddressEdt = Utils.findRequiredViewAsType(source, R.id.bank_address_edt, "field 'bankAddressEdt'", EmojiEditText.class);
    target.bankAddressEdt1 = Utils.findRequiredViewAsType(source, R.id.bank_address_edt1, "field 'bankAddressEdt1'", TextView.class);
    target.bankIdCardNumberEdt = Utils.findRequiredViewAsType(source, R.id.bank_id_card_number_edt, "field 'bankIdCardNumberEdt'", EditText.class);
    target.bankIdCardNumberEdt1 = Utils.findRequiredViewAsType(source, R.id.bank_id_card_number_edt1, "field 'bankIdCardNumberEdt1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.up_load_front_side_iv, "field 'upLoadFrontSideIv' and method 'onViewClicked'");
    target.upLoadFrontSideIv = Utils.castView(view, R.id.up_load_front_side_iv, "field 'upLoadFrontSideIv'", ImageView.class);
    view2131298132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_load_reverse_side_iv, "field 'upLoadReverseSideIv' and method 'onViewClicked'");
    target.upLoadReverseSideIv = Utils.castView(view, R.id.up_load_reverse_side_iv, "field 'upLoadReverseSideIv'", ImageView.class);
    view2131298133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ownerCardRealNameTv = Utils.findRequiredViewAsType(source, R.id.owner_card_real_name_tv, "field 'ownerCardRealNameTv'", EmojiEditText.class);
    target.ownerCardRealNameTv1 = Utils.findRequiredViewAsType(source, R.id.owner_card_real_name_tv1, "field 'ownerCardRealNameTv1'", TextView.class);
    target.bankCardNumberTv = Utils.findRequiredViewAsType(source, R.id.bank_card_number_tv, "field 'bankCardNumberTv'", EditText.class);
    target.bankCardNumberTv1 = Utils.findRequiredViewAsType(source, R.id.bank_card_number_tv1, "field 'bankCardNumberTv1'", TextView.class);
    // Among the bank detail fields, only this TextView is clickable. It shares the onViewClicked
    // handler with the other six clickable views.
    view = Utils.findRequiredView(source, R.id.open_account_bank_name_tv, "field 'openAccountBankNameTv' and method 'onViewClicked'");
    target.openAccountBankNameTv = Utils.castView(view, R.id.open_account_bank_name_tv, "field 'openAccountBankNameTv'", TextView.class);
    view2131297326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.openAccountPartBankEdt = Utils.findRequiredViewAsType(source, R.id.open_account_part_bank_edt, "field 'openAccountPartBankEdt'", EmojiEditText.class);
    target.openAccountPartBankEdt1 = Utils.findRequiredViewAsType(source, R.id.open_account_part_bank_edt1, "field 'openAccountPartBankEdt1'", TextView.class);
  }

  /**
   * Must run once, on the main thread. A second call throws because target is already null.
   * CallSuper requires any subclass override to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    ManageBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps makes any later unbind call fail fast, even if a step
    // below throws.
    this.target = null;

    target.backLl = null;
    target.titleTv = null;
    target.titleRightTv = null;
    target.titleBgRl = null;
    target.bankRealNameTv = null;
    target.bankRealNameTv1 = null;
    target.bankCardManIv = null;
    target.bankCardManLl = null;
    target.bankCardWomanIv = null;
    target.bankCardWomanLl = null;
    target.bankPhoneEdt = null;
    target.bankPhoneEdt1 = null;
    target.bankAddressEdt = null;
    target.bankAddressEdt1 = null;
    target.bankIdCardNumberEdt = null;
    target.bankIdCardNumberEdt1 = null;
    target.upLoadFrontSideIv = null;
    target.upLoadReverseSideIv = null;
    target.ownerCardRealNameTv = null;
    target.ownerCardRealNameTv1 = null;
    target.bankCardNumberTv = null;
    target.bankCardNumberTv1 = null;
    target.openAccountBankNameTv = null;
    target.openAccountPartBankEdt = null;
    target.openAccountPartBankEdt1 = null;

    // Removing each listener drops the anonymous object that holds the activity, so a view that
    // outlives the activity no longer keeps it reachable. Each listener is removed before its
    // field is nulled, and that order must stay.
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131298016.setOnClickListener(null);
    view2131298016 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131298132.setOnClickListener(null);
    view2131298132 = null;
    view2131298133.setOnClickListener(null);
    view2131298133 = null;
    view2131297326.setOnClickListener(null);
    view2131297326 = null;
  }
}
