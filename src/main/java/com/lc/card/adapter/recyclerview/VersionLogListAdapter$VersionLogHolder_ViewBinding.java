/*
 * Binds the version and date text views of a VersionLogHolder's row by id when the holder calls
 * ButterKnife.bind, and clears both fields on unbind. After that, a second unbind throws
 * IllegalStateException.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class VersionLogListAdapter$VersionLogHolder_ViewBinding implements Unbinder {
  private VersionLogListAdapter.VersionLogHolder target;

  @UiThread
  public VersionLogListAdapter$VersionLogHolder_ViewBinding(
      VersionLogListAdapter.VersionLogHolder target, View source) {
    this.target = target;

    // Both lookups are required, so an item layout without txtVersion or txtDate fails when the
    // holder is constructed.
    target.txtVersion = Utils.findRequiredViewAsType(source, R.id.txtVersion, "field 'txtVersion'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionLogListAdapter.VersionLogHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVersion = null;
    target.txtDate = null;
  }
}
