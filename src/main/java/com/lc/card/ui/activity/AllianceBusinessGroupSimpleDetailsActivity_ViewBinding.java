/*
 * Connects the views of AllianceBusinessGroupSimpleDetailsActivity to its fields and sends taps on
 * four of them to its onViewClicked method. The one-argument constructor starts the search at the
 * window's decor view. The two-argument constructor looks up each id under the given root and
 * casts the view to the field's type. For each clickable view it also keeps the view in a private
 * field so the listener can be removed later. unbind undoes all of this once; a second call throws
 * IllegalStateException.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.card.R;
import com.lc.card.view.RoundCornerImageView;

public class AllianceBusinessGroupSimpleDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null here as the sign that the bindings
   * are already gone.
   */
  private AllianceBusinessGroupSimpleDetailsActivity target;

  /**
   * This field and the next three exist only so unbind can take the click listener back off each
   * clickable view.
   */
  private View view2131296401;

  private View view2131298016;

  private View view2131296366;

  private View view2131296363;

  @UiThread
  public AllianceBusinessGroupSimpleDetailsActivity_ViewBinding(
      AllianceBusinessGroupSimpleDetailsActivity target) {
    // The activity must already have its content view set, because every required lookup below
    // searches from the decor view and throws if an id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllianceBusinessGroupSimpleDetailsActivity_ViewBinding(
      final AllianceBusinessGroupSimpleDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source. The description string names
    // both the field and the method, so that error says which binding needed the view.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    view2131296401 = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind removes the listener. DebouncingOnClickListener forwards to doClick only while its
    // shared enable flag is set, which filters out quick repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call this same handler, which has to tell them apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'title_right_tv' and method 'onViewClicked'");
    target.title_right_tv = Utils.castView(view, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
    view2131298016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. It throws if the layout's
    // view for this id is not a RoundCornerImageView.
    target.allianceIconIv = Utils.findRequiredViewAsType(source, R.id.alliance_icon_iv, "field 'allianceIconIv'", RoundCornerImageView.class);
    target.allianceNameTv = Utils.findRequiredViewAsType(source, R.id.alliance_name_tv, "field 'allianceNameTv'", TextView.class);
    target.allianceAddressTv = Utils.findRequiredViewAsType(source, R.id.alliance_address_tv, "field 'allianceAddressTv'", TextView.class);
    target.alliancePrincipalNameTv = Utils.findRequiredViewAsType(source, R.id.alliance_principal_name_tv, "field 'alliancePrincipalNameTv'", TextView.class);
    target.allianceCompanyRangTv = Utils.findRequiredViewAsType(source, R.id.alliance_company_rang_tv, "field 'allianceCompanyRangTv'", TextView.class);
    target.allianceCompanyScaleTv = Utils.findRequiredViewAsType(source, R.id.alliance_company_scale_tv, "field 'allianceCompanyScaleTv'", TextView.class);
    target.allianceContactWaysTv = Utils.findRequiredViewAsType(source, R.id.alliance_contact_ways_tv, "field 'allianceContactWaysTv'", TextView.class);
    target.allianceDetailsAddressTv = Utils.findRequiredViewAsType(source, R.id.alliance_details_address_tv, "field 'allianceDetailsAddressTv'", TextView.class);
    target.allianceIntroTv = Utils.findRequiredViewAsType(source, R.id.alliance_intro_tv, "field 'allianceIntroTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alliance_look_details_tv, "field 'allianceLookDetailsTv' and method 'onViewClicked'");
    target.allianceLookDetailsTv = Utils.castView(view, R.id.alliance_look_details_tv, "field 'allianceLookDetailsTv'", TextView.class);
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alliance_i_want_join_tv, "field 'allianceIWantJoinTv' and method 'onViewClicked'");
    target.allianceIWantJoinTv = Utils.castView(view, R.id.alliance_i_want_join_tv, "field 'allianceIWantJoinTv'", TextView.class);
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllianceBusinessGroupSimpleDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails at the check above
    // instead of repeating the cleanup.
    this.target = null;

    // After this the activity's view fields are null, so its code must not touch them once it is
    // unbound.
    target.backLl = null;
    target.titleTv = null;
    target.title_right_tv = null;
    target.allianceIconIv = null;
    target.allianceNameTv = null;
    target.allianceAddressTv = null;
    target.alliancePrincipalNameTv = null;
    target.allianceCompanyRangTv = null;
    target.allianceCompanyScaleTv = null;
    target.allianceContactWaysTv = null;
    target.allianceDetailsAddressTv = null;
    target.allianceIntroTv = null;
    target.allianceLookDetailsTv = null;
    target.allianceIWantJoinTv = null;

    // Removing the listener drops the view's reference to the captured activity; the view field is
    // then cleared too.
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131298016.setOnClickListener(null);
    view2131298016 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
  }
}
