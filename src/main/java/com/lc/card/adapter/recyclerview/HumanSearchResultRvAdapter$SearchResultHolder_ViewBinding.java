/*
 * Wires the views of one search-result row into the holder's fields and later clears them. The
 * constructor looks up five views by id in the row layout and stores each on the holder. unbind
 * drops its holder reference first and then nulls the same five fields, so a second unbind call
 * fails instead of running twice.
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

public class HumanSearchResultRvAdapter$SearchResultHolder_ViewBinding implements Unbinder {
  private HumanSearchResultRvAdapter.SearchResultHolder target;

  @UiThread
  public HumanSearchResultRvAdapter$SearchResultHolder_ViewBinding(
      HumanSearchResultRvAdapter.SearchResultHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name in its message if the id is missing from the
    // layout or the view is not of the given class. A layout change therefore shows up as soon as
    // a row is created.
    target.searchResultIv = Utils.findRequiredViewAsType(source, R.id.search_result_iv, "field 'searchResultIv'", RoundCornerImageView.class);
    target.searchResultNameTv = Utils.findRequiredViewAsType(source, R.id.search_result_name_tv, "field 'searchResultNameTv'", TextView.class);
    target.searchResultCityTv = Utils.findRequiredViewAsType(source, R.id.search_result_city_tv, "field 'searchResultCityTv'", TextView.class);
    target.searchResultBusinessTv = Utils.findRequiredViewAsType(source, R.id.search_result_business_tv, "field 'searchResultBusinessTv'", TextView.class);
    target.searchResultJobTv = Utils.findRequiredViewAsType(source, R.id.search_result_job_tv, "field 'searchResultJobTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HumanSearchResultRvAdapter.SearchResultHolder target = this.target;
    // A null target means unbind has already run, and calling it twice is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchResultIv = null;
    target.searchResultNameTv = null;
    target.searchResultCityTv = null;
    target.searchResultBusinessTv = null;
    target.searchResultJobTv = null;
  }
}
