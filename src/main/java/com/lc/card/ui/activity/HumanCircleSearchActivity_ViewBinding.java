/*
 * Wires the search form of HumanCircleSearchActivity to its fields: the name entry, the
 * profession, job and city text views, and the man, woman and all sex options. Construction
 * resolves fifteen required views against a root, which defaults to the window's decor view, and
 * throws on any missing or mistyped id. unbind nulls the same fifteen fields and can run only
 * once.
 */
package com.lc.card.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;
import com.lc.card.view.EmojiEditText;

public final class HumanCircleSearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind, and is null afterwards.
   */
  private HumanCircleSearchActivity target;

  @UiThread
  public HumanCircleSearchActivity_ViewBinding(HumanCircleSearchActivity target) {
    // Uses the decor view as the search root, so this must run after the activity has set its
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HumanCircleSearchActivity_ViewBinding(HumanCircleSearchActivity target, View source) {
    this.target = target;

    target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    // The name field is the project's EmojiEditText, so the class check here needs that type or a
    // subclass, and a plain EditText would fail.
    target.searchNameEdit = Utils.findRequiredViewAsType(source, R.id.circle_search_name_edit, "field 'searchNameEdit'", EmojiEditText.class);
    target.searchProfessionTv = Utils.findRequiredViewAsType(source, R.id.circle_search_profession_tv, "field 'searchProfessionTv'", TextView.class);
    target.searchJobTv = Utils.findRequiredViewAsType(source, R.id.circle_search_job_tv, "field 'searchJobTv'", TextView.class);
    target.searchCityTv = Utils.findRequiredViewAsType(source, R.id.circle_search_city_tv, "field 'searchCityTv'", TextView.class);
    target.jobLl = Utils.findRequiredViewAsType(source, R.id.job_ll, "field 'jobLl'", LinearLayout.class);
    target.sexLl = Utils.findRequiredViewAsType(source, R.id.sex_ll, "field 'sexLl'", LinearLayout.class);
    // Each sex option is a LinearLayout row paired with an ImageView, and the man, woman and all
    // pairs are bound separately so that both the row and its icon are reachable from the
    // activity.
    target.searchManIv = Utils.findRequiredViewAsType(source, R.id.circle_search_man_iv, "field 'searchManIv'", ImageView.class);
    target.circle_search_man_ll = Utils.findRequiredViewAsType(source, R.id.circle_search_man_ll, "field 'circle_search_man_ll'", LinearLayout.class);
    target.circle_search_woman_ll = Utils.findRequiredViewAsType(source, R.id.circle_search_woman_ll, "field 'circle_search_woman_ll'", LinearLayout.class);
    target.searchWomanIv = Utils.findRequiredViewAsType(source, R.id.circle_search_woman_iv, "field 'searchWomanIv'", ImageView.class);
    target.circle_search_all_ll = Utils.findRequiredViewAsType(source, R.id.circle_search_all_ll, "field 'circle_search_all_ll'", LinearLayout.class);
    target.circle_search_all_iv = Utils.findRequiredViewAsType(source, R.id.circle_search_all_iv, "field 'circle_search_all_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    HumanCircleSearchActivity target = this.target;
    // Throws on a second call because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_ll = null;
    target.titleTv = null;
    target.titleRightTv = null;
    target.searchNameEdit = null;
    target.searchProfessionTv = null;
    target.searchJobTv = null;
    target.searchCityTv = null;
    target.jobLl = null;
    target.sexLl = null;
    target.searchManIv = null;
    target.circle_search_man_ll = null;
    target.circle_search_woman_ll = null;
    target.searchWomanIv = null;
    target.circle_search_all_ll = null;
    target.circle_search_all_iv = null;
  }
}
