/*
 * Connects the five views of a business-group row to the holder's fields. The constructor finds
 * each view by id in the root, checks its class, and assigns it. One is a plain ImageView used as
 * a badge, and another is a RoundCornerImageView for the icon. unbind nulls all five fields and
 * the holder link, and it succeeds only on its first call.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;
import com.lc.card.view.RoundCornerImageView;

public class AllianceBusinessGroupRvAdapter$AllianceBusinessGroupHolder_ViewBinding implements Unbinder {
  private AllianceBusinessGroupRvAdapter.AllianceBusinessGroupHolder target;

  @UiThread
  public AllianceBusinessGroupRvAdapter$AllianceBusinessGroupHolder_ViewBinding(
      AllianceBusinessGroupRvAdapter.AllianceBusinessGroupHolder target, View source) {
    this.target = target;

    // The badge view is bound like the others. If it is missing, the lookup throws even though the
    // adapter only toggles its visibility.
    target.alliance_group_icon_ivs = Utils.findRequiredViewAsType(source, R.id.alliance_group_icon_ivs, "field 'alliance_group_icon_ivs'", ImageView.class);
    target.allianceGroupIconIv = Utils.findRequiredViewAsType(source, R.id.alliance_group_icon_iv, "field 'allianceGroupIconIv'", RoundCornerImageView.class);
    target.allianceGroupNameTv = Utils.findRequiredViewAsType(source, R.id.alliance_group_name_tv, "field 'allianceGroupNameTv'", TextView.class);
    target.allianceGroupLocalTv = Utils.findRequiredViewAsType(source, R.id.alliance_group_local_tv, "field 'allianceGroupLocalTv'", TextView.class);
    target.allianceGroupScaleTv = Utils.findRequiredViewAsType(source, R.id.alliance_group_scale_tv, "field 'allianceGroupScaleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllianceBusinessGroupRvAdapter.AllianceBusinessGroupHolder target = this.target;
    // target doubles as the marker of an active binding, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alliance_group_icon_ivs = null;
    target.allianceGroupIconIv = null;
    target.allianceGroupNameTv = null;
    target.allianceGroupLocalTv = null;
    target.allianceGroupScaleTv = null;
  }
}
