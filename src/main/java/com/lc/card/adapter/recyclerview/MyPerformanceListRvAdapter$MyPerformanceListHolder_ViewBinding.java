/*
 * Looks up the six view fields of a performance list row holder by id in the given root, casting
 * each to its declared type; the image field must resolve to a RoundCornerImageView. unbind nulls
 * all six and clears the holder reference first, so it works once per instance.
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

public class MyPerformanceListRvAdapter$MyPerformanceListHolder_ViewBinding implements Unbinder {
  private MyPerformanceListRvAdapter.MyPerformanceListHolder target;

  @UiThread
  public MyPerformanceListRvAdapter$MyPerformanceListHolder_ViewBinding(
      MyPerformanceListRvAdapter.MyPerformanceListHolder target, View source) {
    this.target = target;

    // A view of another type at this id makes the lookup fail as soon as the row's holder is
    // created.
    target.myPerformanceListRIv = Utils.findRequiredViewAsType(source, R.id.my_performance_list_rIv, "field 'myPerformanceListRIv'", RoundCornerImageView.class);
    target.myPerformanceNameTv = Utils.findRequiredViewAsType(source, R.id.my_performance_name_tv, "field 'myPerformanceNameTv'", TextView.class);
    target.myPerformanceStateTv = Utils.findRequiredViewAsType(source, R.id.my_performance_state_tv, "field 'myPerformanceStateTv'", TextView.class);
    target.myPerformancePriceTv = Utils.findRequiredViewAsType(source, R.id.my_performance_price_tv, "field 'myPerformancePriceTv'", TextView.class);
    target.myPerformanceDataTv = Utils.findRequiredViewAsType(source, R.id.my_performance_data_tv, "field 'myPerformanceDataTv'", TextView.class);
    // This field is named after the id itself; renaming it means changing the holder and this
    // binding together.
    target.my_performance_info_addition_tv = Utils.findRequiredViewAsType(source, R.id.my_performance_info_addition_tv, "field 'my_performance_info_addition_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPerformanceListRvAdapter.MyPerformanceListHolder target = this.target;
    // A repeated unbind throws, since the first call already cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myPerformanceListRIv = null;
    target.myPerformanceNameTv = null;
    target.myPerformanceStateTv = null;
    target.myPerformancePriceTv = null;
    target.myPerformanceDataTv = null;
    target.my_performance_info_addition_tv = null;
  }
}
