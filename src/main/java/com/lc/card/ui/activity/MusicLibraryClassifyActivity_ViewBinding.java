/*
 * Binds a MusicLibraryClassifyActivity's back row, title label and RecyclerView into the
 * activity's fields, and nulls them in unbind. Nothing here sets a listener. The target field acts
 * as the cleared flag, so a second unbind call throws IllegalStateException.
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

public final class MusicLibraryClassifyActivity_ViewBinding implements Unbinder {
  private MusicLibraryClassifyActivity target;

  @UiThread
  public MusicLibraryClassifyActivity_ViewBinding(MusicLibraryClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicLibraryClassifyActivity_ViewBinding(MusicLibraryClassifyActivity target,
      View source) {
    this.target = target;

    target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // classifyRv is filled from the id music_center_rv, so renaming either one must keep this
    // pairing.
    target.classifyRv = Utils.findRequiredViewAsType(source, R.id.music_center_rv, "field 'classifyRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MusicLibraryClassifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_ll = null;
    target.titleTv = null;
    target.classifyRv = null;
  }
}
