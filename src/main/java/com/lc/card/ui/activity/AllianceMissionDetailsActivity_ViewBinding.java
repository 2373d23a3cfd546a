/*
 * Binds ten views of the alliance mission details screen, including its RecyclerView, into fields
 * of AllianceMissionDetailsActivity and clears them again on unbind(). No listeners are attached,
 * so binding is only lookup and cast by resource id, and unbinding only nulls fields.
 */
package com.lc.card.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

/**
 * Holds the activity only between construction and unbind(); a null target marks a binder that was
 * already unbound.
 */
public final class AllianceMissionDetailsActivity_ViewBinding implements Unbinder {
  private AllianceMissionDetailsActivity target;

  @UiThread
  public AllianceMissionDetailsActivity_ViewBinding(AllianceMissionDetailsActivity target) {
    // Searches from the window's decor view, so the activity's layout has to be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllianceMissionDetailsActivity_ViewBinding(AllianceMissionDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, so a layout lacking
    // any of these ids fails during binding rather than later, when the field is used.
    target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.missionBgIv = Utils.findRequiredViewAsType(source, R.id.alliance_mission_bg_iv, "field 'missionBgIv'", ImageView.class);
    target.missionTitleTv = Utils.findRequiredViewAsType(source, R.id.alliance_mission_title_tv, "field 'missionTitleTv'", TextView.class);
    target.missionTimeTv = Utils.findRequiredViewAsType(source, R.id.alliance_mission_time_tv, "field 'missionTimeTv'", TextView.class);
    target.missionRewardTv = Utils.findRequiredViewAsType(source, R.id.alliance_mission_reward_tv, "field 'missionRewardTv'", TextView.class);
    target.missionIntroTv = Utils.findRequiredViewAsType(source, R.id.alliance_mission_intro_tv, "field 'missionIntroTv'", TextView.class);
    target.missionLuuseTv = Utils.findRequiredViewAsType(source, R.id.alliance_mission_luuse_tv, "field 'missionLuuseTv'", TextView.class);
    target.missionTotalTv = Utils.findRequiredViewAsType(source, R.id.alliance_mission_total_tv, "field 'missionTotalTv'", TextView.class);
    target.missionRv = Utils.findRequiredViewAsType(source, R.id.alliance_mission_rv, "field 'missionRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllianceMissionDetailsActivity target = this.target;
    // A second call throws here, because the first one nulls this.target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_ll = null;
    target.titleTv = null;
    target.missionBgIv = null;
    target.missionTitleTv = null;
    target.missionTimeTv = null;
    target.missionRewardTv = null;
    target.missionIntroTv = null;
    target.missionLuuseTv = null;
    target.missionTotalTv = null;
    target.missionRv = null;
  }
}
