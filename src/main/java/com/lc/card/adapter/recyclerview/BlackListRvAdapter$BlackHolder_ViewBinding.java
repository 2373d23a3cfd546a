/*
 * Fills a BlackHolder's avatar, name and remove-button fields from an inflated blacklist item, and
 * clears them again in unbind.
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

public class BlackListRvAdapter$BlackHolder_ViewBinding implements Unbinder {
  private BlackListRvAdapter.BlackHolder target;

  @UiThread
  public BlackListRvAdapter$BlackHolder_ViewBinding(BlackListRvAdapter.BlackHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type, so a
    // layout mismatch shows up when the holder is built rather than when a row is drawn.
    target.mBlackListRiv = Utils.findRequiredViewAsType(source, R.id.black_list_riv, "field 'mBlackListRiv'", RoundCornerImageView.class);
    target.mBlackListNameTv = Utils.findRequiredViewAsType(source, R.id.black_list_name_tv, "field 'mBlackListNameTv'", TextView.class);
    target.mRemoveFromBlackListTv = Utils.findRequiredViewAsType(source, R.id.remove_from_black_list_tv, "field 'mRemoveFromBlackListTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackListRvAdapter.BlackHolder target = this.target;
    // Refuses a second unbind, since the target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBlackListRiv = null;
    target.mBlackListNameTv = null;
    target.mRemoveFromBlackListTv = null;
  }
}
