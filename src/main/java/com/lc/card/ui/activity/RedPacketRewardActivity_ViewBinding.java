/*
 * Fills nine fields of a RedPacketRewardActivity from its layout, namely seven text and layout
 * views plus a ViewPager. Each lookup throws if the id is missing or the view has another type. No
 * listeners are attached, so unbind only nulls the fields. The cleared target makes a second
 * unbind throw.
 */
package com.lc.card.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public final class RedPacketRewardActivity_ViewBinding implements Unbinder {
  private RedPacketRewardActivity target;

  @UiThread
  public RedPacketRewardActivity_ViewBinding(RedPacketRewardActivity target) {
    // Binds against the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketRewardActivity_ViewBinding(RedPacketRewardActivity target, View source) {
    this.target = target;

    target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.redPacketRewardTv = Utils.findRequiredViewAsType(source, R.id.red_packet_reward_tv, "field 'redPacketRewardTv'", TextView.class);
    target.redPacketCountTv = Utils.findRequiredViewAsType(source, R.id.red_packet_count_tv, "field 'redPacketCountTv'", TextView.class);
    target.missionTv = Utils.findRequiredViewAsType(source, R.id.mission_tv, "field 'missionTv'", TextView.class);
    // Field names and ids differ from here on: monteTv binds money_tv, zhuanLl binds
    // data_report_card_zhuan_ll and leaderTv binds leader_reward_tv. Use the field names exactly
    // as the activity declares them.
    target.monteTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'monteTv'", TextView.class);
    target.zhuanLl = Utils.findRequiredViewAsType(source, R.id.data_report_card_zhuan_ll, "field 'zhuanLl'", LinearLayout.class);
    target.leaderTv = Utils.findRequiredViewAsType(source, R.id.leader_reward_tv, "field 'leaderTv'", TextView.class);
    target.redPacketVp = Utils.findRequiredViewAsType(source, R.id.red_packet_reward_vp, "field 'redPacketVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RedPacketRewardActivity target = this.target;
    // Signals that unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_ll = null;
    target.titleTv = null;
    target.redPacketRewardTv = null;
    target.redPacketCountTv = null;
    target.missionTv = null;
    target.monteTv = null;
    target.zhuanLl = null;
    target.leaderTv = null;
    target.redPacketVp = null;
  }
}
