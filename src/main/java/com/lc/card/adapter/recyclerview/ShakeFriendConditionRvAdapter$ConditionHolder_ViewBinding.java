/*
 * Looks up the single label view of a condition row holder in its item layout and stores it, then
 * clears it on unbind. unbind may run only once for each binding instance.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class ShakeFriendConditionRvAdapter$ConditionHolder_ViewBinding implements Unbinder {
  private ShakeFriendConditionRvAdapter.ConditionHolder target;

  @UiThread
  public ShakeFriendConditionRvAdapter$ConditionHolder_ViewBinding(
      ShakeFriendConditionRvAdapter.ConditionHolder target, View source) {
    this.target = target;

    target.conditionTv = Utils.findRequiredViewAsType(source, R.id.condition_tv, "field 'conditionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShakeFriendConditionRvAdapter.ConditionHolder target = this.target;
    // Calling unbind twice throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conditionTv = null;
  }
}
