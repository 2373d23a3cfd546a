/*
 * Binds CardSettingGroupFragment's RecyclerView from the inflated layout and clears the field on
 * unbind, which may run only once.
 */
package com.lc.card.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class CardSettingGroupFragment_ViewBinding implements Unbinder {
  private CardSettingGroupFragment target;

  @UiThread
  public CardSettingGroupFragment_ViewBinding(CardSettingGroupFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView.
    target.cardSettingGroupRv = Utils.findRequiredViewAsType(source, R.id.card_setting_group_rv, "field 'cardSettingGroupRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardSettingGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw.
    this.target = null;

    target.cardSettingGroupRv = null;
  }
}
