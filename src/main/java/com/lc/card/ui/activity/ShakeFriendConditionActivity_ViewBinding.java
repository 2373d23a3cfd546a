/*
 * Looks up the title text and the RecyclerView by id under a root view, which defaults to the
 * activity's decor view, and stores them in ShakeFriendConditionActivity's fields. unbind sets
 * them back to null and throws if it is called a second time.
 */
package com.lc.card.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public final class ShakeFriendConditionActivity_ViewBinding implements Unbinder {
  private ShakeFriendConditionActivity target;

  @UiThread
  public ShakeFriendConditionActivity_ViewBinding(ShakeFriendConditionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShakeFriendConditionActivity_ViewBinding(ShakeFriendConditionActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The RecyclerView comes from the shake_friend_condition id, and the lookup throws if that id
    // is missing.
    target.conditionRv = Utils.findRequiredViewAsType(source, R.id.shake_friend_condition, "field 'conditionRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShakeFriendConditionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.conditionRv = null;
  }
}
