/*
 * Connects a MissionHolder's four view fields to the views inside an inflated alliance mission
 * item, and later releases them. The constructor looks up each id in the source view and assigns
 * the result to the holder. unbind clears the holder reference first and then nulls each field, so
 * the views can be dropped and a second unbind is refused.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;
import com.lc.card.view.RoundCornerImageView;

public class AllianceMissionRvAdapter$MissionHolder_ViewBinding implements Unbinder {
  private AllianceMissionRvAdapter.MissionHolder target;

  @UiThread
  public AllianceMissionRvAdapter$MissionHolder_ViewBinding(AllianceMissionRvAdapter.MissionHolder target,
      View source) {
    this.target = target;

    target.allianceMissionListRIv = Utils.findRequiredViewAsType(source, R.id.alliance_mission_list_rIv, "field 'allianceMissionListRIv'", RoundCornerImageView.class);
    target.allianceMissionNameTv = Utils.findRequiredViewAsType(source, R.id.alliance_mission_name_tv, "field 'allianceMissionNameTv'", TextView.class);
    target.allianceMissionAddressTv = Utils.findRequiredViewAsType(source, R.id.alliance_mission_address_tv, "field 'allianceMissionAddressTv'", TextView.class);
    target.allianceMissionStateTv = Utils.findRequiredViewAsType(source, R.id.alliance_mission_state_tv, "field 'allianceMissionStateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllianceMissionRvAdapter.MissionHolder target = this.target;
    // A null target means unbind already ran, and throwing here keeps a double release from
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allianceMissionListRIv = null;
    target.allianceMissionNameTv = null;
    target.allianceMissionAddressTv = null;
    target.allianceMissionStateTv = null;
  }
}
