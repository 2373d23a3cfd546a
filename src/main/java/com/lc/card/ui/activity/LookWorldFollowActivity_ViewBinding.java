/*
 * Binds three views of LookWorldFollowActivity to its fields by id, and clears those fields again
 * on unbind.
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

public final class LookWorldFollowActivity_ViewBinding implements Unbinder {
  private LookWorldFollowActivity target;

  @UiThread
  public LookWorldFollowActivity_ViewBinding(LookWorldFollowActivity target) {
    // Looks the views up under the window's decor view, which holds the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookWorldFollowActivity_ViewBinding(LookWorldFollowActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.followLrv = Utils.findRequiredViewAsType(source, R.id.follow_lrv, "field 'followLrv'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    LookWorldFollowActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_ll = null;
    target.titleTv = null;
    target.followLrv = null;
  }
}
