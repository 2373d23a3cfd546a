/*
 * Connects the text view and the delete icon of a card-type row to CardSettingRvAdapter's holder,
 * and clears them again on unbind.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class CardSettingRvAdapter$CardSettingViewHolder_ViewBinding implements Unbinder {
  private CardSettingRvAdapter.CardSettingViewHolder target;

  @UiThread
  public CardSettingRvAdapter$CardSettingViewHolder_ViewBinding(
      CardSettingRvAdapter.CardSettingViewHolder target, View source) {
    this.target = target;

    target.cardSettingTv = Utils.findRequiredViewAsType(source, R.id.card_setting_tv, "field 'cardSettingTv'", TextView.class);
    // Throws if the id is missing or the view is not an ImageView, so a mismatched layout fails at
    // binding time.
    target.cardSettingDelIv = Utils.findRequiredViewAsType(source, R.id.card_setting_del_iv, "field 'cardSettingDelIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardSettingRvAdapter.CardSettingViewHolder target = this.target;
    // Since target is cleared first, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardSettingTv = null;
    target.cardSettingDelIv = null;
  }
}
