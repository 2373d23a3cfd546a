/*
 * Binds a LinearHolder's RecyclerView field to the card_holder_linear_rv view inside the given
 * root, and unbind sets that field back to null. unbind works only once: it clears the stored
 * target first, so a second call throws IllegalStateException.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class CardHolderLinearRvAdapter$LinearHolder_ViewBinding implements Unbinder {
  private CardHolderLinearRvAdapter.LinearHolder target;

  @UiThread
  public CardHolderLinearRvAdapter$LinearHolder_ViewBinding(CardHolderLinearRvAdapter.LinearHolder target,
      View source) {
    this.target = target;

    // Throws at bind time if the id is missing from the root or its view is not a RecyclerView.
    target.mCardHolderLinearRv = Utils.findRequiredViewAsType(source, R.id.card_holder_linear_rv, "field 'mCardHolderLinearRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardHolderLinearRvAdapter.LinearHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardHolderLinearRv = null;
  }
}
