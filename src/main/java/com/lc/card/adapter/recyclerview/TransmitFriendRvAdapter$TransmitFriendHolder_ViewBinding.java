/*
 * Looks up the avatar, name, address and clickable container views of a TransmitFriendHolder's row
 * by id and stores them in the holder, then clears the same four fields on unbind. The
 * ButterKnife.bind call in the holder's constructor runs this constructor, so the adapter's bind
 * step can rely on all four fields being set.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;
import com.lc.card.view.RoundCornerImageView;

public class TransmitFriendRvAdapter$TransmitFriendHolder_ViewBinding implements Unbinder {
  private TransmitFriendRvAdapter.TransmitFriendHolder target;

  @UiThread
  public TransmitFriendRvAdapter$TransmitFriendHolder_ViewBinding(
      TransmitFriendRvAdapter.TransmitFriendHolder target, View source) {
    this.target = target;

    target.recommendRoundIv = Utils.findRequiredViewAsType(source, R.id.recommend_round_iv, "field 'recommendRoundIv'", RoundCornerImageView.class);
    target.recommendNameTv = Utils.findRequiredViewAsType(source, R.id.recommend_name_tv, "field 'recommendNameTv'", TextView.class);
    target.recommendAddressTv = Utils.findRequiredViewAsType(source, R.id.recommend_address_tv, "field 'recommendAddressTv'", TextView.class);
    // recommend_round_llyt receives the per-row click listener in the adapter. Because this lookup
    // is required, a missing view throws IllegalStateException at holder creation rather than
    // surfacing only on binding.
    target.recommend_round_llyt = Utils.findRequiredViewAsType(source, R.id.recommend_round_llyt, "field 'recommend_round_llyt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransmitFriendRvAdapter.TransmitFriendHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendRoundIv = null;
    target.recommendNameTv = null;
    target.recommendAddressTv = null;
    target.recommend_round_llyt = null;
  }
}
