/*
 * Connects ReplaceMakeCardFragment's six annotated view fields to the views in an inflated layout
 * and releases them again. The constructor looks up each id in the source view and casts it to the
 * field's type, and unbind sets every field back to null.
 */
package com.lc.card.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;
import com.lc.card.view.MyTopRoundCornerImageView;

public class ReplaceMakeCardFragment_ViewBinding implements Unbinder {
  private ReplaceMakeCardFragment target;

  @UiThread
  public ReplaceMakeCardFragment_ViewBinding(ReplaceMakeCardFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has a different type, so layout and
    // fields must match.
    target.cardIv = Utils.findRequiredViewAsType(source, R.id.card_iv, "field 'cardIv'", MyTopRoundCornerImageView.class);
    target.card_llyt = Utils.findRequiredViewAsType(source, R.id.card_llyt, "field 'card_llyt'", LinearLayout.class);
    target.cardNameTv = Utils.findRequiredViewAsType(source, R.id.card_name_tv, "field 'cardNameTv'", TextView.class);
    target.cardCompanyTv = Utils.findRequiredViewAsType(source, R.id.card_company_tv, "field 'cardCompanyTv'", TextView.class);
    target.cardJobTv = Utils.findRequiredViewAsType(source, R.id.card_job_tv, "field 'cardJobTv'", TextView.class);
    target.cardPushIv = Utils.findRequiredViewAsType(source, R.id.card_push_iv, "field 'cardPushIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplaceMakeCardFragment target = this.target;
    // A second unbind call throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardIv = null;
    target.card_llyt = null;
    target.cardNameTv = null;
    target.cardCompanyTv = null;
    target.cardJobTv = null;
    target.cardPushIv = null;
  }
}
