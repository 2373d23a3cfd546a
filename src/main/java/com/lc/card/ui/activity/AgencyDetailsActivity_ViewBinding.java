/*
 * Wires AgencyDetailsActivity to its layout. The constructor looks up every bound view under a
 * root, stores each in the activity's fields, and gives six rows a debounced listener that
 * forwards to onViewClicked. References to those six rows are also kept here so unbind can detach
 * their listeners. unbind clears the activity's fields and listeners and may run only once per
 * binding.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.card.R;
import com.lc.card.view.RoundCornerImageView;

public class AgencyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private AgencyDetailsActivity target;

  /**
   * This and the five row fields below are kept only so unbind can remove each listener without
   * another lookup.
   */
  private View backLlView;

  private View agencyCountLlView;

  private View clientCountLlView;

  private View agencyDetailsAllLlView;

  private View agencyDetailsSingleSellLlView;

  private View agencyDetailsAgencyLlView;

  @UiThread
  public AgencyDetailsActivity_ViewBinding(AgencyDetailsActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgencyDetailsActivity_ViewBinding(final AgencyDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field in its message, if the id is absent under the
    // root, so a layout lacking any of these views fails at bind time rather than later through a
    // null field.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    // One lookup serves both the field and the click listener, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    // castView throws, naming the field, if the found view is not a LinearLayout.
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    backLlView = view;
    // A DebouncingOnClickListener ignores further clicks on any of its instances until a re-enable
    // posted to the view has run, so taps landing in that gap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.agencyIv = Utils.findRequiredViewAsType(source, R.id.agency_iv, "field 'agencyIv'", RoundCornerImageView.class);
    target.agencyDetailsTotalEarningYuanTv = Utils.findRequiredViewAsType(source, R.id.agency_details_total_earning_yuan_tv, "field 'agencyDetailsTotalEarningYuanTv'", TextView.class);
    target.agencyDetailsTotalEarningEntriesTv = Utils.findRequiredViewAsType(source, R.id.agency_details_total_earning_entries_tv, "field 'agencyDetailsTotalEarningEntriesTv'", TextView.class);
    target.agencyCountTv = Utils.findRequiredViewAsType(source, R.id.agency_count_tv, "field 'agencyCountTv'", TextView.class);
    // Same pattern as the back row: one lookup fills the field and carries a listener that
    // forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.agency_count_ll, "field 'agencyCountLl' and method 'onViewClicked'");
    target.agencyCountLl = Utils.castView(view, R.id.agency_count_ll, "field 'agencyCountLl'", LinearLayout.class);
    agencyCountLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clientCountTv = Utils.findRequiredViewAsType(source, R.id.client_count_tv, "field 'clientCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.client_count_ll, "field 'clientCountLl' and method 'onViewClicked'");
    target.clientCountLl = Utils.castView(view, R.id.client_count_ll, "field 'clientCountLl'", LinearLayout.class);
    clientCountLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.agencyDetailsAllTv = Utils.findRequiredViewAsType(source, R.id.agency_details_all_tv, "field 'agencyDetailsAllTv'", TextView.class);
    target.agencyDetailsCountTv = Utils.findRequiredViewAsType(source, R.id.agency_details_count_tv, "field 'agencyDetailsCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agency_details_all_ll, "field 'agencyDetailsAllLl' and method 'onViewClicked'");
    target.agencyDetailsAllLl = Utils.castView(view, R.id.agency_details_all_ll, "field 'agencyDetailsAllLl'", LinearLayout.class);
    agencyDetailsAllLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.agencyDetailsSingleSellTv = Utils.findRequiredViewAsType(source, R.id.agency_details_single_sell_tv, "field 'agencyDetailsSingleSellTv'", TextView.class);
    target.agencyDetailsSingleSellCountTv = Utils.findRequiredViewAsType(source, R.id.agency_details_single_sell_count_tv, "field 'agencyDetailsSingleSellCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agency_details_single_sell_ll, "field 'agencyDetailsSingleSellLl' and method 'onViewClicked'");
    target.agencyDetailsSingleSellLl = Utils.castView(view, R.id.agency_details_single_sell_ll, "field 'agencyDetailsSingleSellLl'", LinearLayout.class);
    agencyDetailsSingleSellLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.agencyDetailsAgencyTv = Utils.findRequiredViewAsType(source, R.id.agency_details_agency_tv, "field 'agencyDetailsAgencyTv'", TextView.class);
    target.agencyDetailsAgencyCountTv = Utils.findRequiredViewAsType(source, R.id.agency_details_agency_count_tv, "field 'agencyDetailsAgencyCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agency_details_agency_ll, "field 'agencyDetailsAgencyLl' and method 'onViewClicked'");
    target.agencyDetailsAgencyLl = Utils.castView(view, R.id.agency_details_agency_ll, "field 'agencyDetailsAgencyLl'", LinearLayout.class);
    agencyDetailsAgencyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.agencyDetailsVp = Utils.findRequiredViewAsType(source, R.id.agency_details_vp, "field 'agencyDetailsVp'", ViewPager.class);
    target.agencyDetailsNameTv = Utils.findRequiredViewAsType(source, R.id.agency_details_name_tv, "field 'agencyDetailsNameTv'", TextView.class);
    target.agencyDetailsTypeTv = Utils.findRequiredViewAsType(source, R.id.agency_details_type_tv, "field 'agencyDetailsTypeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and clearing the field first makes a repeated unbind throw
    // instead of clearing twice.
    AgencyDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases the views it held.
    target.backIv = null;
    target.backLl = null;
    target.titleTv = null;
    target.agencyIv = null;
    target.agencyDetailsTotalEarningYuanTv = null;
    target.agencyDetailsTotalEarningEntriesTv = null;
    target.agencyCountTv = null;
    target.agencyCountLl = null;
    target.clientCountTv = null;
    target.clientCountLl = null;
    target.agencyDetailsAllTv = null;
    target.agencyDetailsCountTv = null;
    target.agencyDetailsAllLl = null;
    target.agencyDetailsSingleSellTv = null;
    target.agencyDetailsSingleSellCountTv = null;
    target.agencyDetailsSingleSellLl = null;
    target.agencyDetailsAgencyTv = null;
    target.agencyDetailsAgencyCountTv = null;
    target.agencyDetailsAgencyLl = null;
    target.agencyDetailsVp = null;
    target.agencyDetailsNameTv = null;
    target.agencyDetailsTypeTv = null;

    // Removing each listener drops the view's reference, through the anonymous class, back to the
    // activity.
    backLlView.setOnClickListener(null);
    backLlView = null;
    agencyCountLlView.setOnClickListener(null);
    agencyCountLlView = null;
    clientCountLlView.setOnClickListener(null);
    clientCountLlView = null;
    agencyDetailsAllLlView.setOnClickListener(null);
    agencyDetailsAllLlView = null;
    agencyDetailsSingleSellLlView.setOnClickListener(null);
    agencyDetailsSingleSellLlView = null;
    agencyDetailsAgencyLlView.setOnClickListener(null);
    agencyDetailsAgencyLlView = null;
  }
}
