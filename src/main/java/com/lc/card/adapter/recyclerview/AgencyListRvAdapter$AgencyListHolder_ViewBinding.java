/*
 * Connects the five views of an agency row to the holder's fields and releases them later. The
 * constructor finds each view by id in the given root, checks its class, and stores it. unbind
 * clears all five fields and the holder link, and it works only once.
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

public class AgencyListRvAdapter$AgencyListHolder_ViewBinding implements Unbinder {
  private AgencyListRvAdapter.AgencyListHolder target;

  @UiThread
  public AgencyListRvAdapter$AgencyListHolder_ViewBinding(
      AgencyListRvAdapter.AgencyListHolder target, View source) {
    this.target = target;

    // The icon must be a RoundCornerImageView. If the view under this id has another class, the
    // lookup throws instead of returning.
    target.agencyIconIv = Utils.findRequiredViewAsType(source, R.id.agency_icon_iv, "field 'agencyIconIv'", RoundCornerImageView.class);
    target.agencyNameTv = Utils.findRequiredViewAsType(source, R.id.agency_name_tv, "field 'agencyNameTv'", TextView.class);
    target.agencyTypeTv = Utils.findRequiredViewAsType(source, R.id.agency_type_tv, "field 'agencyTypeTv'", TextView.class);
    target.agencyTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.agency_total_price_tv, "field 'agencyTotalPriceTv'", TextView.class);
    target.agencyResultTv = Utils.findRequiredViewAsType(source, R.id.agency_result_tv, "field 'agencyResultTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyListRvAdapter.AgencyListHolder target = this.target;
    // Guards against a second unbind. By then target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agencyIconIv = null;
    target.agencyNameTv = null;
    target.agencyTypeTv = null;
    target.agencyTotalPriceTv = null;
    target.agencyResultTv = null;
  }
}
