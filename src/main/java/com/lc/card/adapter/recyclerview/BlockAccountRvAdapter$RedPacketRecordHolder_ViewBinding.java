/*
 * Binds the six views of a RedPacketRecordHolder (an image, name, state, price, date and an extra
 * text field), each read from the item view by id. The holder is a non-static inner class of the
 * adapter, but the binding only touches its fields. unbind releases the holder and then nulls each
 * field in the same order they were bound.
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

public class BlockAccountRvAdapter$RedPacketRecordHolder_ViewBinding implements Unbinder {
  private BlockAccountRvAdapter.RedPacketRecordHolder target;

  @UiThread
  public BlockAccountRvAdapter$RedPacketRecordHolder_ViewBinding(
      BlockAccountRvAdapter.RedPacketRecordHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw here, when the holder is
    // built.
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
    BlockAccountRvAdapter.RedPacketRecordHolder target = this.target;
    // A null target means the bindings were already cleared, so a repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myPerformanceListRIv = null;
    target.myPerformanceNameTv = null;
    target.myPerformanceStateTv = null;
    target.myPerformancePriceTv = null;
    target.myPerformanceDataTv = null;
    target.my_performance_tuijian_tv = null;
  }
}
