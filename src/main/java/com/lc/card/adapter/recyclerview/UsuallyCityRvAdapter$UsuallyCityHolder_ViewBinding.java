/*
 * Finds the image view and the name text view in a UsuallyCityHolder's row and assigns them to the
 * holder; this runs through the holder's ButterKnife.bind call. On unbind it nulls both fields and
 * drops the holder reference, so a repeat unbind throws IllegalStateException.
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

public class UsuallyCityRvAdapter$UsuallyCityHolder_ViewBinding implements Unbinder {
  private UsuallyCityRvAdapter.UsuallyCityHolder target;

  @UiThread
  public UsuallyCityRvAdapter$UsuallyCityHolder_ViewBinding(
      UsuallyCityRvAdapter.UsuallyCityHolder target, View source) {
    this.target = target;

    // usuallyCityIv must be a RoundCornerImageView in the layout, and any other view type fails
    // the cast with IllegalStateException.
    target.usuallyCityIv = Utils.findRequiredViewAsType(source, R.id.usually_city_iv, "field 'usuallyCityIv'", RoundCornerImageView.class);
    target.usuallyCityNameTv = Utils.findRequiredViewAsType(source, R.id.usually_city_name_tv, "field 'usuallyCityNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsuallyCityRvAdapter.UsuallyCityHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usuallyCityIv = null;
    target.usuallyCityNameTv = null;
  }
}
