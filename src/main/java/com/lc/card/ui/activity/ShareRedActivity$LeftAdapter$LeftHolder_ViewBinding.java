/*
 * Wires a list-row view to its holder. The constructor looks up six child views of the row by id
 * and stores each one in the matching holder field. unbind later sets those fields back to null.
 * The holder's constructor creates this binding through ButterKnife.bind, and unbind may run only
 * once per binding.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;
import com.lc.card.view.RoundCornerImageView;

public class ShareRedActivity$LeftAdapter$LeftHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It also acts as the bound/unbound flag, since unbind sets it to null.
   */
  private ShareRedActivity.LeftAdapter.LeftHolder target;

  @UiThread
  public ShareRedActivity$LeftAdapter$LeftHolder_ViewBinding(
      ShareRedActivity.LeftAdapter.LeftHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // text names the field in that error.
    target.myPerformanceListRIv = Utils.findRequiredViewAsType(source, R.id.item_share_red_list_rIv, "field 'myPerformanceListRIv'", RoundCornerImageView.class);
    target.myPerformanceNameTv = Utils.findRequiredViewAsType(source, R.id.item_share_red_list_name_tv, "field 'myPerformanceNameTv'", TextView.class);
    target.my_performance_info_addition_tv = Utils.findRequiredViewAsType(source, R.id.item_share_red_list_info_addition_tv, "field 'my_performance_info_addition_tv'", TextView.class);
    target.myPerformancePriceTv = Utils.findRequiredViewAsType(source, R.id.item_share_red_list_price_tv, "field 'myPerformancePriceTv'", TextView.class);
    target.myPerformanceStateTv = Utils.findRequiredViewAsType(source, R.id.item_share_red_list_state_tv, "field 'myPerformanceStateTv'", TextView.class);
    target.myPerformanceDataTv = Utils.findRequiredViewAsType(source, R.id.item_share_red_list_data_tv, "field 'myPerformanceDataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareRedActivity.LeftAdapter.LeftHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myPerformanceListRIv = null;
    target.myPerformanceNameTv = null;
    target.my_performance_info_addition_tv = null;
    target.myPerformancePriceTv = null;
    target.myPerformanceStateTv = null;
    target.myPerformanceDataTv = null;
  }
}
