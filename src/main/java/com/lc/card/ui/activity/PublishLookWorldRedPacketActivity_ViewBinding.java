/*
 * Attaches seven views of a PublishLookWorldRedPacketActivity to its fields: the back button,
 * three input fields for total, count and note, a balance text, a second text and the title. No
 * click listeners are set here, so unbind only nulls those seven fields. The class is final and
 * unbind carries no @CallSuper.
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

public final class PublishLookWorldRedPacketActivity_ViewBinding implements Unbinder {
  private PublishLookWorldRedPacketActivity target;

  @UiThread
  public PublishLookWorldRedPacketActivity_ViewBinding(PublishLookWorldRedPacketActivity target) {
    // Searches the activity's window decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishLookWorldRedPacketActivity_ViewBinding(PublishLookWorldRedPacketActivity target,
      View source) {
    this.target = target;

    // Each lookup requires the id to be present and of the stated type. The description string
    // names the field in the error raised when either check fails.
    target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
    target.redPacketTotoalEdt = Utils.findRequiredViewAsType(source, R.id.publish_red_packet_total_edt, "field 'redPacketTotoalEdt'", EditText.class);
    target.redPacketCountEdt = Utils.findRequiredViewAsType(source, R.id.publish_red_packet_count_edt, "field 'redPacketCountEdt'", EditText.class);
    // The note field is checked against EmojiEditText, not EditText, so the layout must use that
    // exact class for this id.
    target.redPacketNoteEdt = Utils.findRequiredViewAsType(source, R.id.publish_red_packet_note_edt, "field 'redPacketNoteEdt'", EmojiEditText.class);
    target.redPacketBalanceTv = Utils.findRequiredViewAsType(source, R.id.publish_red_packet_balance_tv, "field 'redPacketBalanceTv'", TextView.class);
    target.redPachet = Utils.findRequiredViewAsType(source, R.id.publish_red_packet_tv, "field 'redPachet'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishLookWorldRedPacketActivity target = this.target;
    // The target is cleared first, so a repeated unbind throws here instead of nulling fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_ll = null;
    target.redPacketTotoalEdt = null;
    target.redPacketCountEdt = null;
    target.redPacketNoteEdt = null;
    target.redPacketBalanceTv = null;
    target.redPachet = null;
    target.titleTv = null;
  }
}
