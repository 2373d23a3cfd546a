/*
 * Connects a red-packet reward row holder to its layout. The constructor assigns six views
 * (avatar, name, status, info, price and date) from the source view, and unbind releases all six
 * once, throwing on a repeat call.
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

public class RedPacketRewardAdapter$RedRewardHolder_ViewBinding implements Unbinder {
  private RedPacketRewardAdapter.RedRewardHolder target;

  @UiThread
  public RedPacketRewardAdapter$RedRewardHolder_ViewBinding(
      RedPacketRewardAdapter.RedRewardHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or has the wrong type, and the quoted field name
    // appears in the message.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", RoundCornerImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // The statusTv field is bound to the id statuss_tv, the same id its @BindView annotation
    // names.
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.statuss_tv, "field 'statusTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketRewardAdapter.RedRewardHolder target = this.target;
    // Since target is nulled next, this throw is what a double unbind hits.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.nameTv = null;
    target.statusTv = null;
    target.infoTv = null;
    target.priceTv = null;
    target.dateTv = null;
  }
}
