/*
 * Binds the views of the card settings screen to fields of HumanCircleCardSettingActivity and
 * releases them again. The one-argument constructor searches the window's decor view, so the
 * activity's layout must already be set, while the two-argument form searches any root it is
 * given. Each lookup throws at once, naming the field, if the id is missing or the view has
 * another type. unbind nulls every field so the activity no longer holds the views.
 */
package com.lc.card.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public final class HumanCircleCardSettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null is how a second unbind call is detected.
   */
  private HumanCircleCardSettingActivity target;

  @UiThread
  public HumanCircleCardSettingActivity_ViewBinding(HumanCircleCardSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HumanCircleCardSettingActivity_ViewBinding(HumanCircleCardSettingActivity target,
      View source) {
    this.target = target;

    // The ten lookups below need no particular order, but each must match both the id and the
    // declared widget class; for example, a view of another type under back_ll would throw here.
    target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
    target.messageNotDisturbIv = Utils.findRequiredViewAsType(source, R.id.message_not_disturb_iv, "field 'messageNotDisturbIv'", ImageView.class);
    target.message_not_disturb_ll = Utils.findRequiredViewAsType(source, R.id.message_not_disturb_ll, "field 'message_not_disturb_ll'", LinearLayout.class);
    target.clear_chat_data_ll = Utils.findRequiredViewAsType(source, R.id.clear_chat_data_ll, "field 'clear_chat_data_ll'", LinearLayout.class);
    target.chat_to_top_ll = Utils.findRequiredViewAsType(source, R.id.chat_to_top_ll, "field 'chat_to_top_ll'", LinearLayout.class);
    target.black_list_ll = Utils.findRequiredViewAsType(source, R.id.black_list_ll, "field 'black_list_ll'", LinearLayout.class);
    target.to_home_page_tv = Utils.findRequiredViewAsType(source, R.id.to_home_page_tv, "field 'to_home_page_tv'", TextView.class);
    target.chatToTopIv = Utils.findRequiredViewAsType(source, R.id.chat_to_top_iv, "field 'chatToTopIv'", ImageView.class);
    target.blackListIv = Utils.findRequiredViewAsType(source, R.id.black_list_iv, "field 'blackListIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HumanCircleCardSettingActivity target = this.target;
    // A second call throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_ll = null;
    target.messageNotDisturbIv = null;
    target.message_not_disturb_ll = null;
    target.clear_chat_data_ll = null;
    target.chat_to_top_ll = null;
    target.black_list_ll = null;
    target.to_home_page_tv = null;
    target.chatToTopIv = null;
    target.blackListIv = null;
    target.titleTv = null;
  }
}
