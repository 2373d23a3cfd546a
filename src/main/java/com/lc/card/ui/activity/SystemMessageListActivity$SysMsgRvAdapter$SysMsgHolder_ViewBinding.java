/*
 * Fills a SysMsgHolder's title, time, info and llyt_bg_msg fields from views found under its item
 * view, and sets them back to null on unbind. ButterKnife.bind in the SysMsgHolder constructor
 * starts this.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class SystemMessageListActivity$SysMsgRvAdapter$SysMsgHolder_ViewBinding implements Unbinder {
  private SystemMessageListActivity.SysMsgRvAdapter.SysMsgHolder target;

  @UiThread
  public SystemMessageListActivity$SysMsgRvAdapter$SysMsgHolder_ViewBinding(SystemMessageListActivity.SysMsgRvAdapter.SysMsgHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the item layout or the view has another type,
    // so the row layout must hold all four views.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.llyt_bg_msg = Utils.findRequiredViewAsType(source, R.id.llyt_bg_msg, "field 'llyt_bg_msg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageListActivity.SysMsgRvAdapter.SysMsgHolder target = this.target;
    // Guards against a second unbind, which would otherwise clear an already-released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.info = null;
    target.llyt_bg_msg = null;
  }
}
