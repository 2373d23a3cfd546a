/*
 * Looks up five views of a system-message row holder in its item layout: two round-corner images
 * and three text views. It stores them in the holder's fields, and unbind clears them again. The
 * constructor must run before the holder's fields are used. unbind may run only once.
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

public class SystemMessageRvAdapter$SystemMsgHolder_ViewBinding implements Unbinder {
  private SystemMessageRvAdapter.SystemMsgHolder target;

  @UiThread
  public SystemMessageRvAdapter$SystemMsgHolder_ViewBinding(SystemMessageRvAdapter.SystemMsgHolder target,
      View source) {
    this.target = target;

    target.userHeadRiv = Utils.findRequiredViewAsType(source, R.id.user_head_riv, "field 'userHeadRiv'", RoundCornerImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.functionTv = Utils.findRequiredViewAsType(source, R.id.function_tv, "field 'functionTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.cardRiv = Utils.findRequiredViewAsType(source, R.id.card_riv, "field 'cardRiv'", RoundCornerImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageRvAdapter.SystemMsgHolder target = this.target;
    // A repeated unbind fails fast with an exception instead of clearing an already cleared holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHeadRiv = null;
    target.nameTv = null;
    target.functionTv = null;
    target.dateTv = null;
    target.cardRiv = null;
  }
}
