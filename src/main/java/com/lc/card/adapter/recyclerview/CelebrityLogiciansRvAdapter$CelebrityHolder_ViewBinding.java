/*
 * Connects the name and profession texts, two image views and the card container djksljfd of a
 * celebrity row to CelebrityLogiciansRvAdapter's holder. The constructor looks each one up by id
 * and assigns it. unbind clears the stored holder and nulls all five fields, and it throws if it
 * is called a second time.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class CelebrityLogiciansRvAdapter$CelebrityHolder_ViewBinding implements Unbinder {
  private CelebrityLogiciansRvAdapter.CelebrityHolder target;

  @UiThread
  public CelebrityLogiciansRvAdapter$CelebrityHolder_ViewBinding(
      CelebrityLogiciansRvAdapter.CelebrityHolder target, View source) {
    this.target = target;

    target.celebrityNameTv = Utils.findRequiredViewAsType(source, R.id.celebrity_name_tv, "field 'celebrityNameTv'", TextView.class);
    target.celebrityProfessionTv = Utils.findRequiredViewAsType(source, R.id.celebrity_profession_tv, "field 'celebrityProfessionTv'", TextView.class);
    target.celebrityMoreIv = Utils.findRequiredViewAsType(source, R.id.celebrity_more_iv, "field 'celebrityMoreIv'", ImageView.class);
    target.celebrityHeadIv = Utils.findRequiredViewAsType(source, R.id.celebrity_head_iv, "field 'celebrityHeadIv'", ImageView.class);
    // The id and the field share the name djksljfd; the view must be a CardView or the lookup
    // throws.
    target.djksljfd = Utils.findRequiredViewAsType(source, R.id.djksljfd, "field 'djksljfd'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CelebrityLogiciansRvAdapter.CelebrityHolder target = this.target;
    // Because this.target is set to null on the first call, a repeated unbind throws here instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.celebrityNameTv = null;
    target.celebrityProfessionTv = null;
    target.celebrityMoreIv = null;
    target.celebrityHeadIv = null;
    target.djksljfd = null;
  }
}
