/*
 * Looks up the five views of one card holder grid cell by id in the inflated cell and stores each
 * one in the matching field of a GridCardHolder, and unbind clears them again. The constructor
 * must run before the holder touches its views, and unbind may run only once because a second call
 * finds the target null and throws.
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

public class CardHoldeGridRvAdapter$GridCardHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks cleared bindings.
   */
  private CardHoldeGridRvAdapter.GridCardHolder target;

  @UiThread
  public CardHoldeGridRvAdapter$GridCardHolder_ViewBinding(
      CardHoldeGridRvAdapter.GridCardHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here with the quoted field name, so layout
    // changes fail when the cell is created.
    target.mRoundIv = Utils.findRequiredViewAsType(source, R.id.round_iv, "field 'mRoundIv'", RoundCornerImageView.class);
    target.mHolderCardNameTv = Utils.findRequiredViewAsType(source, R.id.holder_card_name_tv, "field 'mHolderCardNameTv'", TextView.class);
    target.mHolderCardPostTv = Utils.findRequiredViewAsType(source, R.id.holder_card_post_tv, "field 'mHolderCardPostTv'", TextView.class);
    target.mContactPostTv1 = Utils.findRequiredViewAsType(source, R.id.contact_post_tv1, "field 'mContactPostTv1'", TextView.class);
    target.mContactPostTv2 = Utils.findRequiredViewAsType(source, R.id.contact_post_tv2, "field 'mContactPostTv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardHoldeGridRvAdapter.GridCardHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the cell's views while the holder object may still be
    // referenced.
    target.mRoundIv = null;
    target.mHolderCardNameTv = null;
    target.mHolderCardPostTv = null;
    target.mContactPostTv1 = null;
    target.mContactPostTv2 = null;
  }
}
