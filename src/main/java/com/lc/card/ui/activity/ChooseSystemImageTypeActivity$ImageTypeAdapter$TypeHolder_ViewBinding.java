/*
 * Binds the type holder's name text view from its row view at construction and releases that
 * reference on unbind, which may run only once per binding.
 */
package com.lc.card.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public final class ChooseSystemImageTypeActivity$ImageTypeAdapter$TypeHolder_ViewBinding implements Unbinder {
  private ChooseSystemImageTypeActivity.ImageTypeAdapter.TypeHolder target;

  @UiThread
  public ChooseSystemImageTypeActivity$ImageTypeAdapter$TypeHolder_ViewBinding(ChooseSystemImageTypeActivity.ImageTypeAdapter.TypeHolder target, View source) {
    this.target = target;
    // Throws if the row has no bank_name_tv view or that view is not a TextView.
    target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'typeNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseSystemImageTypeActivity.ImageTypeAdapter.TypeHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind call throw instead of running again.
    this.target = null;

    target.typeNameTv = null;
  }
}
