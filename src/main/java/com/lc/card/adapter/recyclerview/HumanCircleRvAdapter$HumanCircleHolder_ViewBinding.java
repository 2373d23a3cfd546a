/*
 * Fills a HumanCircleHolder's five view fields, a round-corner head image and four TextViews, from
 * ids inside the row view, and unbind sets all five back to null. The holder is stored so that
 * unbind can reach it. unbind clears that reference before the fields, so calling it twice throws
 * IllegalStateException instead of running again.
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

public class HumanCircleRvAdapter$HumanCircleHolder_ViewBinding implements Unbinder {
  private HumanCircleRvAdapter.HumanCircleHolder target;

  @UiThread
  public HumanCircleRvAdapter$HumanCircleHolder_ViewBinding(HumanCircleRvAdapter.HumanCircleHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if its id is absent or its view is of another type, here
    // RoundCornerImageView.
    target.humanCircleHeadIv = Utils.findRequiredViewAsType(source, R.id.human_circle_head_iv, "field 'humanCircleHeadIv'", RoundCornerImageView.class);
    target.humanCircleNameTv = Utils.findRequiredViewAsType(source, R.id.human_circle_name_tv, "field 'humanCircleNameTv'", TextView.class);
    target.humanCircleContentTv = Utils.findRequiredViewAsType(source, R.id.human_circle_content_tv, "field 'humanCircleContentTv'", TextView.class);
    target.humanCircleTimeTv = Utils.findRequiredViewAsType(source, R.id.human_circle_time_tv, "field 'humanCircleTimeTv'", TextView.class);
    target.humanCircleNumTv = Utils.findRequiredViewAsType(source, R.id.human_circle_num_tv, "field 'humanCircleNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HumanCircleRvAdapter.HumanCircleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the null check above catches any later call.
    this.target = null;

    target.humanCircleHeadIv = null;
    target.humanCircleNameTv = null;
    target.humanCircleContentTv = null;
    target.humanCircleTimeTv = null;
    target.humanCircleNumTv = null;
  }
}
