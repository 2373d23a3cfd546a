/*
 * Wires the seven views of a selectable card row into the holder's fields, and clears them on
 * unbind. The constructor finds each view by id inside the row's root and assigns it to the
 * matching field. unbind sets those fields and the holder reference to null, so it may run once; a
 * second call throws IllegalStateException.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;
import com.lc.card.view.RoundCornerImageView;

public class SelectCardRvAdapter$SelectCardHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null after unbind, which makes a repeated unbind fail.
   */
  private SelectCardRvAdapter.SelectCardHolder target;

  @UiThread
  public SelectCardRvAdapter$SelectCardHolder_ViewBinding(
      SelectCardRvAdapter.SelectCardHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row layout or
    // the view has another type.
    target.selectCardRoundIv = Utils.findRequiredViewAsType(source, R.id.select_card_round_iv, "field 'selectCardRoundIv'", RoundCornerImageView.class);
    target.selectCardNameTv = Utils.findRequiredViewAsType(source, R.id.select_card_name_tv, "field 'selectCardNameTv'", TextView.class);
    target.selectCardJobTv = Utils.findRequiredViewAsType(source, R.id.select_card_job_tv, "field 'selectCardJobTv'", TextView.class);
    target.selectCardCompanyTv = Utils.findRequiredViewAsType(source, R.id.select_card_company_tv, "field 'selectCardCompanyTv'", TextView.class);
    target.selectCardChooseIv = Utils.findRequiredViewAsType(source, R.id.select_card_choose_iv, "field 'selectCardChooseIv'", ImageView.class);
    target.selectCardChooseLl = Utils.findRequiredViewAsType(source, R.id.select_card_choose_ll, "field 'selectCardChooseLl'", LinearLayout.class);
    // llytRoot is the container the adapter attaches the row's tap handler to.
    target.llytRoot = Utils.findRequiredViewAsType(source, R.id.llytRoot, "field 'llytRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCardRvAdapter.SelectCardHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectCardRoundIv = null;
    target.selectCardNameTv = null;
    target.selectCardJobTv = null;
    target.selectCardCompanyTv = null;
    target.selectCardChooseIv = null;
    target.selectCardChooseLl = null;
    target.llytRoot = null;
  }
}
