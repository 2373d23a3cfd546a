/*
 * Wires the four view fields of a CardConnectRvAdapter.CardConnectHolder to views in its item
 * layout and clears them on unbind. Each quoted name in a lookup is the field name reported if
 * that view is missing or has the wrong type.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class CardConnectRvAdapter$CardConnectHolder_ViewBinding implements Unbinder {
  private CardConnectRvAdapter.CardConnectHolder target;

  @UiThread
  public CardConnectRvAdapter$CardConnectHolder_ViewBinding(
      CardConnectRvAdapter.CardConnectHolder target, View source) {
    this.target = target;

    target.cardStoryIv = Utils.findRequiredViewAsType(source, R.id.card_story_iv, "field 'cardStoryIv'", ImageView.class);
    target.cardStoryTitleTv = Utils.findRequiredViewAsType(source, R.id.card_story_title_tv, "field 'cardStoryTitleTv'", TextView.class);
    target.cardStorySelectIv = Utils.findRequiredViewAsType(source, R.id.card_story_select_iv, "field 'cardStorySelectIv'", ImageView.class);
    // The title row's container is bound as a LinearLayout. In the adapter, this container, not
    // the text view, receives taps.
    target.card_story_title_llyt = Utils.findRequiredViewAsType(source, R.id.card_story_title_llyt, "field 'card_story_title_llyt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardConnectRvAdapter.CardConnectHolder target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardStoryIv = null;
    target.cardStoryTitleTv = null;
    target.cardStorySelectIv = null;
    target.card_story_title_llyt = null;
  }
}
