/*
 * Binds AllPostActivity's back row, title text and post RecyclerView into its fields with no click
 * listeners, and clears them again on unbind.
 */
package com.lc.card.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public final class AllPostActivity_ViewBinding implements Unbinder {
  private AllPostActivity target;

  @UiThread
  public AllPostActivity_ViewBinding(AllPostActivity target) {
    // Searches the activity's decor view, so call only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllPostActivity_ViewBinding(AllPostActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if back_ll is missing from the layout or is not a LinearLayout.
    target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The list is a plain support RecyclerView; nothing here sets its adapter or layout manager.
    target.allPostRv = Utils.findRequiredViewAsType(source, R.id.all_post_rv, "field 'allPostRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllPostActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run, and a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_ll = null;
    target.titleTv = null;
    target.allPostRv = null;
  }
}
