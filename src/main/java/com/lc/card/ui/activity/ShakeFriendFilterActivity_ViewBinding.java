/*
 * Stores thirteen of ShakeFriendFilterActivity's views in its fields, each found by id under a
 * root view that defaults to the activity's decor view. No click listeners are attached here.
 * unbind clears the same thirteen fields and throws IllegalStateException if it is called a second
 * time.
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
import com.lc.card.view.EmojiEditText;

public final class ShakeFriendFilterActivity_ViewBinding implements Unbinder {
  private ShakeFriendFilterActivity target;

  @UiThread
  public ShakeFriendFilterActivity_ViewBinding(ShakeFriendFilterActivity target) {
    // The decor view only contains these ids after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShakeFriendFilterActivity_ViewBinding(ShakeFriendFilterActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws when the id is missing or the view is not of the given
    // class, and names the field in the message.
    target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'rightTitleTv'", TextView.class);
    // The name input is bound as an EmojiEditText, even though its field name ends in Tv.
    target.chooseNameTv = Utils.findRequiredViewAsType(source, R.id.shake_filter_name_tv, "field 'chooseNameTv'", EmojiEditText.class);
    target.chooseProfessionTv = Utils.findRequiredViewAsType(source, R.id.shake_filter_profession_tv, "field 'chooseProfessionTv'", TextView.class);
    target.chooseJobTv = Utils.findRequiredViewAsType(source, R.id.shake_filter_job_tv, "field 'chooseJobTv'", TextView.class);
    target.chooseAddressTv = Utils.findRequiredViewAsType(source, R.id.shake_filter_address_tv, "field 'chooseAddressTv'", TextView.class);
    // Three sex rows, for man, woman and no limit, each paired with one of the icons bound below.
    target.sex_select_man_ll = Utils.findRequiredViewAsType(source, R.id.sex_select_man_ll, "field 'sex_select_man_ll'", LinearLayout.class);
    target.sex_select_woman_ll = Utils.findRequiredViewAsType(source, R.id.sex_select_woman_ll, "field 'sex_select_woman_ll'", LinearLayout.class);
    target.sex_no_limit_ll = Utils.findRequiredViewAsType(source, R.id.sex_no_limit_ll, "field 'sex_no_limit_ll'", LinearLayout.class);
    target.manIv = Utils.findRequiredViewAsType(source, R.id.sex_man_iv, "field 'manIv'", ImageView.class);
    target.womanIv = Utils.findRequiredViewAsType(source, R.id.sex_woman_iv, "field 'womanIv'", ImageView.class);
    target.noLimitIv = Utils.findRequiredViewAsType(source, R.id.sex_no_limit_iv, "field 'noLimitIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShakeFriendFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_ll = null;
    target.titleTv = null;
    target.rightTitleTv = null;
    target.chooseNameTv = null;
    target.chooseProfessionTv = null;
    target.chooseJobTv = null;
    target.chooseAddressTv = null;
    target.sex_select_man_ll = null;
    target.sex_select_woman_ll = null;
    target.sex_no_limit_ll = null;
    target.manIv = null;
    target.womanIv = null;
    target.noLimitIv = null;
  }
}
