/*
 * Lets a ClientRvAdapter.ClientHolder reach the five views of one client row. The constructor
 * finds each view by id in the row view and assigns it to the holder. unbind() empties those
 * fields and can be called once.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;
import com.lc.card.view.RoundCornerImageView;

public class ClientRvAdapter$ClientHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null here means the bindings are already gone.
   */
  private ClientRvAdapter.ClientHolder target;

  @UiThread
  public ClientRvAdapter$ClientHolder_ViewBinding(ClientRvAdapter.ClientHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent from the layout or is not a RoundCornerImageView, with the quoted
    // field name in the message.
    target.clientRiv = Utils.findRequiredViewAsType(source, R.id.client_riv, "field 'clientRiv'", RoundCornerImageView.class);
    target.clientNameTv = Utils.findRequiredViewAsType(source, R.id.client_name_tv, "field 'clientNameTv'", TextView.class);
    target.clientStatusTv = Utils.findRequiredViewAsType(source, R.id.client_status_tv, "field 'clientStatusTv'", TextView.class);
    target.clientPriceTv = Utils.findRequiredViewAsType(source, R.id.client_price_tv, "field 'clientPriceTv'", TextView.class);
    target.clientDateTv = Utils.findRequiredViewAsType(source, R.id.client_date_tv, "field 'clientDateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientRvAdapter.ClientHolder target = this.target;
    // A repeated unbind() fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clientRiv = null;
    target.clientNameTv = null;
    target.clientStatusTv = null;
    target.clientPriceTv = null;
    target.clientDateTv = null;
  }
}
