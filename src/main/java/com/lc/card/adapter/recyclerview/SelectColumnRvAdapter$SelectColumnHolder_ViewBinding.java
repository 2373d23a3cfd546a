/*
 * Wires the single text view of a column-picker row into the holder's field, and clears it on
 * unbind. The lookup throws if the layout lacks that id. A second unbind throws
 * IllegalStateException because the holder reference was already cleared.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class SelectColumnRvAdapter$SelectColumnHolder_ViewBinding implements Unbinder {
  private SelectColumnRvAdapter.SelectColumnHolder target;

  @UiThread
  public SelectColumnRvAdapter$SelectColumnHolder_ViewBinding(
      SelectColumnRvAdapter.SelectColumnHolder target, View source) {
    this.target = target;

    target.selectColumnTv = Utils.findRequiredViewAsType(source, R.id.select_column_tv, "field 'selectColumnTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectColumnRvAdapter.SelectColumnHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectColumnTv = null;
  }
}
