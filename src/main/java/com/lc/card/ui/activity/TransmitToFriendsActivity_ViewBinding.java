/*
 * Butter Knife view binding for TransmitToFriendsActivity. It looks up six views by id under a
 * root view, including a custom EmojiEditText search field, and assigns them to the activity's
 * fields. unbind nulls the same fields and throws on a second call.
 */
package com.lc.card.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.card.R;
import com.lc.card.view.EmojiEditText;

public final class TransmitToFriendsActivity_ViewBinding implements Unbinder {
  private TransmitToFriendsActivity target;

  @UiThread
  public TransmitToFriendsActivity_ViewBinding(TransmitToFriendsActivity target) {
    // The search root is the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransmitToFriendsActivity_ViewBinding(TransmitToFriendsActivity target, View source) {
    this.target = target;

    target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.transmit_search_tv = Utils.findRequiredViewAsType(source, R.id.transmit_search_tv, "field 'transmit_search_tv'", TextView.class);
    target.transmitRv = Utils.findRequiredViewAsType(source, R.id.transmit_friend_rv, "field 'transmitRv'", LRecyclerView.class);
    // The view with this id must be an EmojiEditText or a subclass of it, or the typed lookup
    // throws.
    target.tranmitSearchEdt = Utils.findRequiredViewAsType(source, R.id.transmit_search_content_edt, "field 'tranmitSearchEdt'", EmojiEditText.class);
    target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TransmitToFriendsActivity target = this.target;
    // Clearing target first makes any later unbind call fail instead of writing nulls again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The six fields nulled here match the six assigned in the constructor.
    target.back_ll = null;
    target.titleTv = null;
    target.transmit_search_tv = null;
    target.transmitRv = null;
    target.tranmitSearchEdt = null;
    target.searchLl = null;
  }
}
