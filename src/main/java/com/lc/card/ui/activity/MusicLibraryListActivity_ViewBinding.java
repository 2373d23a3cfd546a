/*
 * Binds a MusicLibraryListActivity's back row, title label, right-hand title label and
 * RecyclerView into the activity's fields, and nulls all four in unbind. Each lookup fails with a
 * descriptive exception if its view is missing or has another type. A second unbind call throws
 * because target is already null.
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

public final class MusicLibraryListActivity_ViewBinding implements Unbinder {
  private MusicLibraryListActivity target;

  @UiThread
  public MusicLibraryListActivity_ViewBinding(MusicLibraryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicLibraryListActivity_ViewBinding(MusicLibraryListActivity target, View source) {
    this.target = target;

    target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The right-hand title label is only bound here, with no click listener attached, so unbind
    // has no listener to remove from it.
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    // musicLibraryListRv is filled from the id music_list_rv, and both names must change together.
    target.musicLibraryListRv = Utils.findRequiredViewAsType(source, R.id.music_list_rv, "field 'musicLibraryListRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MusicLibraryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_ll = null;
    target.titleTv = null;
    target.titleRightTv = null;
    target.musicLibraryListRv = null;
  }
}
