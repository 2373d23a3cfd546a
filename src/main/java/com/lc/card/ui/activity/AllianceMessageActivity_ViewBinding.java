/*
 * Binds the title text, back layout and LRecyclerView of AllianceMessageActivity to its fields; no
 * click handlers are attached, so nothing but the target is kept.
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

public final class AllianceMessageActivity_ViewBinding implements Unbinder {
  private AllianceMessageActivity target;

  @UiThread
  public AllianceMessageActivity_ViewBinding(AllianceMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllianceMessageActivity_ViewBinding(AllianceMessageActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.backLl = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    // The cast fails if the layout's view for this id is not an LRecyclerView.
    target.allianceMessageLrv = Utils.findRequiredViewAsType(source, R.id.alliance_message_lrv, "field 'allianceMessageLrv'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    AllianceMessageActivity target = this.target;
    // A second unbind throws because target was cleared by the first; after the first call the
    // three fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backLl = null;
    target.allianceMessageLrv = null;
  }
}
