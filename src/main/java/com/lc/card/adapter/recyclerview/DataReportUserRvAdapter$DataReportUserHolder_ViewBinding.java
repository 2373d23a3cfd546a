/*
 * Lets a DataReportUserRvAdapter.DataReportUserHolder reach a user row's head image, name and job
 * views. The constructor looks each up by id and stores it in the holder. unbind() clears them
 * once.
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

public class DataReportUserRvAdapter$DataReportUserHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(), which makes any later unbind() throw.
   */
  private DataReportUserRvAdapter.DataReportUserHolder target;

  @UiThread
  public DataReportUserRvAdapter$DataReportUserHolder_ViewBinding(
      DataReportUserRvAdapter.DataReportUserHolder target, View source) {
    this.target = target;

    // Fails at once if the id is missing or the view is not a RoundCornerImageView.
    target.dataReportUserHeadIv = Utils.findRequiredViewAsType(source, R.id.data_report_user_head_iv, "field 'dataReportUserHeadIv'", RoundCornerImageView.class);
    target.dataReportUserNameTv = Utils.findRequiredViewAsType(source, R.id.data_report_user_name_tv, "field 'dataReportUserNameTv'", TextView.class);
    target.dataReportUserJobTv = Utils.findRequiredViewAsType(source, R.id.data_report_user_job_tv, "field 'dataReportUserJobTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataReportUserRvAdapter.DataReportUserHolder target = this.target;
    // Unbinding twice is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataReportUserHeadIv = null;
    target.dataReportUserNameTv = null;
    target.dataReportUserJobTv = null;
  }
}
