/*
 * Fills four fields of a RedPacketRecordActivity from its layout: a back container, a title, the
 * title-bar right text, and an LRecyclerView. Each lookup throws if the id is missing or the view
 * has another type. unbind nulls the fields once and throws IllegalStateException if called again.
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

public final class RedPacketRecordActivity_ViewBinding implements Unbinder {
  private RedPacketRecordActivity target;

  @UiThread
  public RedPacketRecordActivity_ViewBinding(RedPacketRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketRecordActivity_ViewBinding(RedPacketRecordActivity target, View source) {
    this.target = target;

    target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The id and the field name differ here: the title_right_tv view is the one the activity uses
    // as titleDateTv.
    target.titleDateTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleDateTv'", TextView.class);
    target.redPacketRv = Utils.findRequiredViewAsType(source, R.id.red_packet_record_rv, "field 'redPacketRv'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    RedPacketRecordActivity target = this.target;
    // A null target means the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_ll = null;
    target.titleTv = null;
    target.titleDateTv = null;
    target.redPacketRv = null;
  }
}
