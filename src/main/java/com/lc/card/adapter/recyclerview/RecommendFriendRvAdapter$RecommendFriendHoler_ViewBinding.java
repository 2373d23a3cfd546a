/*
 * Connects a recommended-friend row holder to its layout. The constructor fills the holder's
 * avatar, name and address views from the source view, and unbind nulls all three so the holder
 * stops referencing the row's views. The bind-then-unbind order is enforced because unbind throws
 * if run twice.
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

public class RecommendFriendRvAdapter$RecommendFriendHoler_ViewBinding implements Unbinder {
  private RecommendFriendRvAdapter.RecommendFriendHoler target;

  @UiThread
  public RecommendFriendRvAdapter$RecommendFriendHoler_ViewBinding(
      RecommendFriendRvAdapter.RecommendFriendHoler target, View source) {
    this.target = target;

    // The avatar is resolved as the app's RoundCornerImageView, so the view with this id must be
    // that class or a subclass, or binding throws.
    target.recommendRoundIv = Utils.findRequiredViewAsType(source, R.id.recommend_round_iv, "field 'recommendRoundIv'", RoundCornerImageView.class);
    target.recommendNameTv = Utils.findRequiredViewAsType(source, R.id.recommend_name_tv, "field 'recommendNameTv'", TextView.class);
    target.recommendAddressTv = Utils.findRequiredViewAsType(source, R.id.recommend_address_tv, "field 'recommendAddressTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFriendRvAdapter.RecommendFriendHoler target = this.target;
    // Clearing target first means a second call reaches this throw rather than touching the holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendRoundIv = null;
    target.recommendNameTv = null;
    target.recommendAddressTv = null;
  }
}
