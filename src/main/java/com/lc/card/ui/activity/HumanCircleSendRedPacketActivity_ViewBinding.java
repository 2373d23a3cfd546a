/*
 * Binds the amount, count and note inputs, the balance text, the publish button and the title of
 * HumanCircleSendRedPacketActivity to its fields, and releases them on unbind. This binding
 * attaches no click listeners, and each lookup throws if its id is missing.
 */
package com.lc.card.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;
import com.lc.card.view.EmojiEditText;

public final class HumanCircleSendRedPacketActivity_ViewBinding implements Unbinder {
  private HumanCircleSendRedPacketActivity target;

  @UiThread
  public HumanCircleSendRedPacketActivity_ViewBinding(HumanCircleSendRedPacketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HumanCircleSendRedPacketActivity_ViewBinding(HumanCircleSendRedPacketActivity target,
      View source) {
    // Stored so unbind can reach the activity, and cleared there so that a repeated unbind throws.
    this.target = target;

    target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
    // Two plain EditTexts take the total and the count, while the note uses EmojiEditText; each
    // lookup throws if the layout's widget has a different class.
    target.redPacketTotoalEdt = Utils.findRequiredViewAsType(source, R.id.publish_red_packet_total_edt, "field 'redPacketTotoalEdt'", EditText.class);
    target.redPacketCountEdt = Utils.findRequiredViewAsType(source, R.id.publish_red_packet_count_edt, "field 'redPacketCountEdt'", EditText.class);
    target.redPacketNoteEdt = Utils.findRequiredViewAsType(source, R.id.publish_red_packet_note_edt, "field 'redPacketNoteEdt'", EmojiEditText.class);
    target.redPacketBalanceTv = Utils.findRequiredViewAsType(source, R.id.publish_red_packet_balance_tv, "field 'redPacketBalanceTv'", TextView.class);
    target.publish_red_packet_tv = Utils.findRequiredViewAsType(source, R.id.publish_red_packet_tv, "field 'publish_red_packet_tv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HumanCircleSendRedPacketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_ll = null;
    target.redPacketTotoalEdt = null;
    target.redPacketCountEdt = null;
    target.redPacketNoteEdt = null;
    target.redPacketBalanceTv = null;
    target.publish_red_packet_tv = null;
    target.titleTv = null;
  }
}
