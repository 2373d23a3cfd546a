/*
 * Binds AgencyListActivity's back row, title text and agency list into its fields with no click
 * listeners, and clears them again on unbind.
 */
package com.lc.card.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.card.R;

public final class AgencyListActivity_ViewBinding implements Unbinder {
  private AgencyListActivity target;

  @UiThread
  public AgencyListActivity_ViewBinding(AgencyListActivity target) {
    // Searches the activity's decor view, so call only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgencyListActivity_ViewBinding(AgencyListActivity target, View source) {
    this.target = target;

    target.backLl = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The field lRecyclerView is filled from agency_list_lrv, which must be an LRecyclerView from
    // the jdsjlzx recyclerview library or a subclass.
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.agency_list_lrv, "field 'lRecyclerView'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    AgencyListActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run, and a repeat call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLl = null;
    target.titleTv = null;
    target.lRecyclerView = null;
  }
}
