/*
 * Fills the five TextView fields of a TheLatestOrderHolder from its row view and clears them again
 * on unbind. The constructor runs when the holder calls ButterKnife.bind, before any
 * onBindViewHolder call reads the fields. Afterwards target is nulled, so a second unbind is
 * refused.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class TransferAccountsInfoRvAdapter$TheLatestOrderHolder_ViewBinding implements Unbinder {
  private TransferAccountsInfoRvAdapter.TheLatestOrderHolder target;

  @UiThread
  public TransferAccountsInfoRvAdapter$TheLatestOrderHolder_ViewBinding(
      TransferAccountsInfoRvAdapter.TheLatestOrderHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException quoting the field description when the id is
    // missing or the view has another type.
    target.transferMonet1Txt = Utils.findRequiredViewAsType(source, R.id.item_transfer_accounts_info_list_monet1_txt, "field 'transferMonet1Txt'", TextView.class);
    target.transferTaxTxt = Utils.findRequiredViewAsType(source, R.id.item_transfer_accounts_info_list_tax_txt, "field 'transferTaxTxt'", TextView.class);
    target.transferMonet2Txt = Utils.findRequiredViewAsType(source, R.id.item_transfer_accounts_info_list_monet2_txt, "field 'transferMonet2Txt'", TextView.class);
    target.transferTimeTxt = Utils.findRequiredViewAsType(source, R.id.item_transfer_accounts_info_list_time_txt, "field 'transferTimeTxt'", TextView.class);
    target.transferTypetTxt = Utils.findRequiredViewAsType(source, R.id.item_transfer_accounts_info_list_type_txt, "field 'transferTypetTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferAccountsInfoRvAdapter.TheLatestOrderHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transferMonet1Txt = null;
    target.transferTaxTxt = null;
    target.transferMonet2Txt = null;
    target.transferTimeTxt = null;
    target.transferTypetTxt = null;
  }
}
