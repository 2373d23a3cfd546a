/*
 * Binds the ten view fields of CardSettingMenuActivity for ButterKnife. Each one is found by id
 * under a root view and cast to its declared type. No click handlers are wired here, so any
 * listeners on these views must be set elsewhere. unbind nulls the same ten fields and can run
 * only once.
 */
package com.lc.card.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public final class CardSettingMenuActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and serves as the flag that unbind checks.
   */
  private CardSettingMenuActivity target;

  @UiThread
  public CardSettingMenuActivity_ViewBinding(CardSettingMenuActivity target) {
    // Binds against the activity window's decor view, so the activity's content view must already
    // be set when this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardSettingMenuActivity_ViewBinding(CardSettingMenuActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view is not of the given class; the
    // quoted field name appears in that error.
    target.backLl = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.setNoteTv = Utils.findRequiredViewAsType(source, R.id.card_setting_menu_note_tv, "field 'setNoteTv'", TextView.class);
    target.setStarIv = Utils.findRequiredViewAsType(source, R.id.card_setting_menu_star_iv, "field 'setStarIv'", ImageView.class);
    target.setClassifyTv = Utils.findRequiredViewAsType(source, R.id.card_setting_menu_classify_tv, "field 'setClassifyTv'", TextView.class);
    target.setDelete = Utils.findRequiredViewAsType(source, R.id.card_setting_menu_delete_btn, "field 'setDelete'", Button.class);
    // The last four fields use the resource id names as their field names, and the fields must
    // stay visible from this package for these assignments to compile.
    target.card_setting_menu_set_note_ll = Utils.findRequiredViewAsType(source, R.id.card_setting_menu_set_note_ll, "field 'card_setting_menu_set_note_ll'", LinearLayout.class);
    target.card_setting_menu_star_ll = Utils.findRequiredViewAsType(source, R.id.card_setting_menu_star_ll, "field 'card_setting_menu_star_ll'", LinearLayout.class);
    target.card_setting_menu_classify_ll = Utils.findRequiredViewAsType(source, R.id.card_setting_menu_classify_ll, "field 'card_setting_menu_classify_ll'", LinearLayout.class);
    target.card_setting_menu_recommend_tv = Utils.findRequiredViewAsType(source, R.id.card_setting_menu_recommend_tv, "field 'card_setting_menu_recommend_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CardSettingMenuActivity target = this.target;
    // Calling unbind twice throws an IllegalStateException rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field bound in the constructor, so the activity keeps no views after unbinding.
    target.backLl = null;
    target.titleTv = null;
    target.setNoteTv = null;
    target.setStarIv = null;
    target.setClassifyTv = null;
    target.setDelete = null;
    target.card_setting_menu_set_note_ll = null;
    target.card_setting_menu_star_ll = null;
    target.card_setting_menu_classify_ll = null;
    target.card_setting_menu_recommend_tv = null;
  }
}
