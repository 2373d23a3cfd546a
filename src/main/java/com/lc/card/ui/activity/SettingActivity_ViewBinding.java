/*
 * Binds fourteen views of a settings screen to a SettingActivity's fields and nulls them again on
 * unbind(). The fields are row layouts, a title, toggle icons, the notification-type label and the
 * cache-size label. Each lookup uses Utils.findRequiredViewAsType, so the constructor stops at the
 * first id missing from the root or of the wrong class. The ids match those used by
 * SettingsActivity's own @BindView fields, but the field names here differ.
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

public final class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the decor view as the search root, which requires the layout to be in place before this
    // binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Assignments run top to bottom, so if a view is missing, the fields above it are already set
    // when the exception leaves the constructor.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
    target.notify_type_ll = Utils.findRequiredViewAsType(source, R.id.notify_type_ll, "field 'notify_type_ll'", LinearLayout.class);
    target.about_alliance_ll = Utils.findRequiredViewAsType(source, R.id.about_alliance_ll, "field 'about_alliance_ll'", LinearLayout.class);
    target.clear_cache_ll = Utils.findRequiredViewAsType(source, R.id.clear_cache_ll, "field 'clear_cache_ll'", LinearLayout.class);
    target.password_setting_ll = Utils.findRequiredViewAsType(source, R.id.password_setting_ll, "field 'password_setting_ll'", LinearLayout.class);
    target.password_setting_pay_ll = Utils.findRequiredViewAsType(source, R.id.password_setting_pay_ll, "field 'password_setting_pay_ll'", LinearLayout.class);
    target.black_list_ll = Utils.findRequiredViewAsType(source, R.id.black_list_ll, "field 'black_list_ll'", LinearLayout.class);
    target.acceptPushIv = Utils.findRequiredViewAsType(source, R.id.accept_push_select_iv, "field 'acceptPushIv'", ImageView.class);
    target.notifyTypeTv = Utils.findRequiredViewAsType(source, R.id.notify_type_tv, "field 'notifyTypeTv'", TextView.class);
    target.change_chat_bg_ll = Utils.findRequiredViewAsType(source, R.id.change_chat_bg_ll, "field 'change_chat_bg_ll'", LinearLayout.class);
    // The friend "not disturb" icon goes into notDisturbIv and the alliance one into
    // allianceNotDisturb; keep these pairings when editing the layout ids.
    target.notDisturbIv = Utils.findRequiredViewAsType(source, R.id.friend_message_not_disturb_iv, "field 'notDisturbIv'", ImageView.class);
    target.allianceNotDisturb = Utils.findRequiredViewAsType(source, R.id.alliance_message_not_disturb_iv, "field 'allianceNotDisturb'", ImageView.class);
    // cacheSizeTv is looked up by the clear_cache_tv id, the label inside the clear-cache row.
    target.cacheSizeTv = Utils.findRequiredViewAsType(source, R.id.clear_cache_tv, "field 'cacheSizeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Only the first unbind() per binding object succeeds; any later call throws because target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.back_ll = null;
    target.notify_type_ll = null;
    target.about_alliance_ll = null;
    target.clear_cache_ll = null;
    target.password_setting_ll = null;
    target.password_setting_pay_ll = null;
    target.black_list_ll = null;
    target.acceptPushIv = null;
    target.notifyTypeTv = null;
    target.change_chat_bg_ll = null;
    target.notDisturbIv = null;
    target.allianceNotDisturb = null;
    target.cacheSizeTv = null;
  }
}
