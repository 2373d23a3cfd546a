/*
 * Binds the four views of an alliance-message row holder. The constructor looks up title, time,
 * info and the background layout by id in the row view and stores them on the holder, and unbind
 * releases them. ButterKnife.bind in the holder constructor creates this binder. A missing or
 * wrongly typed view makes the lookup fail at once.
 */
package com.lc.card.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class AllianceMessageRvAdapter$SystemMessageHolder_ViewBinding implements Unbinder {
  private AllianceMessageRvAdapter.SystemMessageHolder target;

  @UiThread
  public AllianceMessageRvAdapter$SystemMessageHolder_ViewBinding(
      AllianceMessageRvAdapter.SystemMessageHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.llyt_bg_msg = Utils.findRequiredViewAsType(source, R.id.llyt_bg_msg, "field 'llyt_bg_msg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllianceMessageRvAdapter.SystemMessageHolder target = this.target;
    // A second unbind throws, because the target was already dropped by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.info = null;
    target.llyt_bg_msg = null;
  }
}
