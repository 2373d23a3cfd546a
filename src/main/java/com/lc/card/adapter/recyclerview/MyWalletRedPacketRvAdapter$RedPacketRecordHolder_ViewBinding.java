/*
 * Connects the six views of a red-packet record row to the fields of a RedPacketRecordHolder, and
 * later disconnects them. The constructor finds each view by id in the row and stores it in the
 * holder. unbind clears the holder reference and every view field, and it may run only once.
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

public class MyWalletRedPacketRvAdapter$RedPacketRecordHolder_ViewBinding implements Unbinder {
  private MyWalletRedPacketRvAdapter.RedPacketRecordHolder target;

  @UiThread
  public MyWalletRedPacketRvAdapter$RedPacketRecordHolder_ViewBinding(
      MyWalletRedPacketRvAdapter.RedPacketRecordHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType looks the id up under source and casts the view to the given
    // class. If the view is missing it throws, with the quoted field description in the message,
    // so the row layout must contain all six ids.
    target.myPerformanceListRIv = Utils.findRequiredViewAsType(source, R.id.my_performance_list_rIv, "field 'myPerformanceListRIv'", RoundCornerImageView.class);
    target.myPerformanceNameTv = Utils.findRequiredViewAsType(source, R.id.my_performance_name_tv, "field 'myPerformanceNameTv'", TextView.class);
    target.myPerformanceStateTv = Utils.findRequiredViewAsType(source, R.id.my_performance_state_tv, "field 'myPerformanceStateTv'", TextView.class);
    target.myPerformancePriceTv = Utils.findRequiredViewAsType(source, R.id.my_performance_price_tv, "field 'myPerformancePriceTv'", TextView.class);
    target.myPerformanceDataTv = Utils.findRequiredViewAsType(source, R.id.my_performance_data_tv, "field 'myPerformanceDataTv'", TextView.class);
    target.my_performance_tuijian_tv = Utils.findRequiredViewAsType(source, R.id.my_performance_tuijian_tv, "field 'my_performance_tuijian_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletRedPacketRvAdapter.RedPacketRecordHolder target = this.target;
    // A second unbind finds target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the holder from keeping these views after unbinding.
    target.myPerformanceListRIv = null;
    target.myPerformanceNameTv = null;
    target.myPerformanceStateTv = null;
    target.myPerformancePriceTv = null;
    target.myPerformanceDataTv = null;
    target.my_performance_tuijian_tv = null;
  }
}
