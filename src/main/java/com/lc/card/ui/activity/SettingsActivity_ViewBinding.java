/*
 * Wires SettingsActivity's view fields to the views in its layout, sends clicks on eleven of those
 * views to the activity's onViewClicked, and undoes both in unbind. The constructor must run after
 * the activity's content view is set, because every lookup searches the window's decor view. A
 * missing id stops binding with an exception. clickViews holds the views that got a listener only
 * so unbind can detach them. Only one unbind is allowed, because clearing target marks the binding
 * as spent.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.card.R;

/**
 * Binds the settings screen's views and sends each listed click to onViewClicked.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is null after unbind, which is how a second unbind is
   * detected.
   */
  private SettingsActivity target;

  /**
   * The views that got a click listener, in the order of ids, so unbind can remove each listener.
   */
  private View[] clickViews;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Searches the whole window, so views are found only once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    // Each required lookup casts to the given type and throws an exception naming the field if the
    // id is not under source. A layout that drops or renames one of these ids therefore breaks the
    // screen at bind time.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backLl = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleBgRl = Utils.findRequiredViewAsType(source, R.id.title_bg_rl, "field 'titleBgRl'", RelativeLayout.class);
    target.aboutAllianceLl = Utils.findRequiredViewAsType(source, R.id.about_alliance_ll, "field 'aboutAllianceLl'", LinearLayout.class);
    target.passwordSettingLl = Utils.findRequiredViewAsType(source, R.id.password_setting_ll, "field 'passwordSettingLl'", LinearLayout.class);
    target.passwordSettingPayLl = Utils.findRequiredViewAsType(source, R.id.password_setting_pay_ll, "field 'passwordSettingPayLl'", LinearLayout.class);
    target.clearCacheTv = Utils.findRequiredViewAsType(source, R.id.clear_cache_tv, "field 'clearCacheTv'", TextView.class);
    target.notifyTypeLl = Utils.findRequiredViewAsType(source, R.id.notify_type_ll, "field 'notifyTypeLl'", LinearLayout.class);
    target.notifyTypeTv = Utils.findRequiredViewAsType(source, R.id.notify_type_tv, "field 'notifyTypeTv'", TextView.class);
    target.clearCacheLl = Utils.findRequiredViewAsType(source, R.id.clear_cache_ll, "field 'clearCacheLl'", LinearLayout.class);
    target.changeChatBgLl = Utils.findRequiredViewAsType(source, R.id.change_chat_bg_ll, "field 'changeChatBgLl'", LinearLayout.class);
    target.blackListLl = Utils.findRequiredViewAsType(source, R.id.black_list_ll, "field 'blackListLl'", LinearLayout.class);
    target.acceptPushSelectIv = Utils.findRequiredViewAsType(source, R.id.accept_push_select_iv, "field 'acceptPushSelectIv'", ImageView.class);
    target.friendMessageNotDisturbIv = Utils.findRequiredViewAsType(source, R.id.friend_message_not_disturb_iv, "field 'friendMessageNotDisturbIv'", ImageView.class);
    target.allianceMessageNotDisturbIv = Utils.findRequiredViewAsType(source, R.id.alliance_message_not_disturb_iv, "field 'allianceMessageNotDisturbIv'", ImageView.class);

    // The ids of the @OnClick list, in its order.
    int[] ids = {R.id.back_ll, R.id.password_setting_ll, R.id.about_alliance_ll, R.id.password_setting_pay_ll, R.id.clear_cache_ll,
        R.id.notify_type_ll, R.id.change_chat_bg_ll, R.id.black_list_ll, R.id.accept_push_select_iv,
        R.id.friend_message_not_disturb_iv, R.id.alliance_message_not_disturb_iv};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Views such as back_ll and the setting rows are also stored in fields above. Here the same
      // view is looked up again so it can receive the listener.
      View view = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i] = view;
      // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it,
      // so a quick double tap reaches onViewClicked once. Passing the view on lets onViewClicked
      // tell the eleven sources apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views of this layout.
    target.backIv = null;
    target.backLl = null;
    target.titleTv = null;
    target.titleBgRl = null;
    target.aboutAllianceLl = null;
    target.passwordSettingLl = null;
    target.passwordSettingPayLl = null;
    target.clearCacheTv = null;
    target.notifyTypeLl = null;
    target.notifyTypeTv = null;
    target.clearCacheLl = null;
    target.changeChatBgLl = null;
    target.blackListLl = null;
    target.acceptPushSelectIv = null;
    target.friendMessageNotDisturbIv = null;
    target.allianceMessageNotDisturbIv = null;

    // Removing the listeners ends each anonymous listener's hold on target, which it captured when
    // it was made.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
