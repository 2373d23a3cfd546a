/*
 * Finds the single image view of a card holder row by id and stores it in a CardItemHolder, and
 * unbind clears it again; unbind throws on a second call because the target is already null.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class CardHolderFragmentRvAdapter$CardItemHolder_ViewBinding implements Unbinder {
  private CardHolderFragmentRvAdapter.CardItemHolder target;

  @UiThread
  public CardHolderFragmentRvAdapter$CardItemHolder_ViewBinding(
      CardHolderFragmentRvAdapter.CardItemHolder target, View source) {
    this.target = target;

    // Throws with the quoted field name if the row has no such id or the view is not an ImageView.
    target.cardIv = Utils.findRequiredViewAsType(source, R.id.card_holder_iv, "field 'cardIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardHolderFragmentRvAdapter.CardItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardIv = null;
  }
}
