/*
 * Looks up the six view fields of a music library row holder by id in the given root, casting each
 * to its declared type, and nulls all six on unbind. The field mMusicStatusBg takes the view with
 * id music_select_bg, so the adapter's click area is that view.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class MusicLibraryRvAdapter$MusicLibHolder_ViewBinding implements Unbinder {
  private MusicLibraryRvAdapter.MusicLibHolder target;

  @UiThread
  public MusicLibraryRvAdapter$MusicLibHolder_ViewBinding(MusicLibraryRvAdapter.MusicLibHolder target,
      View source) {
    this.target = target;

    target.mMusicSelectLlyt = Utils.findRequiredViewAsType(source, R.id.music_select_llyt, "field 'mMusicSelectLlyt'", LinearLayout.class);
    target.mMusicSelectIv = Utils.findRequiredViewAsType(source, R.id.music_select_iv, "field 'mMusicSelectIv'", ImageView.class);
    target.mMusicNameTv = Utils.findRequiredViewAsType(source, R.id.music_name_tv, "field 'mMusicNameTv'", TextView.class);
    target.mMusicStatusIv = Utils.findRequiredViewAsType(source, R.id.music_status_iv, "field 'mMusicStatusIv'", ImageView.class);
    target.mMusicStatusLlyt = Utils.findRequiredViewAsType(source, R.id.music_status_llyt, "field 'mMusicStatusLlyt'", LinearLayout.class);
    target.mMusicStatusBg = Utils.findRequiredViewAsType(source, R.id.music_select_bg, "field 'mMusicStatusBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicLibraryRvAdapter.MusicLibHolder target = this.target;
    // unbind clears its holder reference before the fields, so a second call on the same binding
    // throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMusicSelectLlyt = null;
    target.mMusicSelectIv = null;
    target.mMusicNameTv = null;
    target.mMusicStatusIv = null;
    target.mMusicStatusLlyt = null;
    target.mMusicStatusBg = null;
  }
}
