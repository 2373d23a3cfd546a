/*
 * Fills the brand-alliance details activity's header, image and text fields from views found by id
 * under a source view, and clears them again in unbind(). Every lookup is required, so the
 * constructor either binds all thirteen fields or throws and binds none usable. No listeners are
 * installed, so unbind() only has fields to null.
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

public final class BrandAllianceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the single allowed unbind() call.
   */
  private BrandAllianceDetailsActivity target;

  @UiThread
  public BrandAllianceDetailsActivity_ViewBinding(BrandAllianceDetailsActivity target) {
    // Uses the decor view as the search root, so this must run after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandAllianceDetailsActivity_ViewBinding(BrandAllianceDetailsActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException with the quoted field name when the id is
    // absent or the view has a different class.
    target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.title_right_tv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
    // The id brand_details_riv is bound as ImageView, so any ImageView subclass in the layout
    // passes the class check.
    target.brandDetailsIv = Utils.findRequiredViewAsType(source, R.id.brand_details_riv, "field 'brandDetailsIv'", ImageView.class);
    target.brandNameTv = Utils.findRequiredViewAsType(source, R.id.brand_details_name_tv, "field 'brandNameTv'", TextView.class);
    target.brandCity = Utils.findRequiredViewAsType(source, R.id.brand_details_city_tv, "field 'brandCity'", TextView.class);
    target.brandResponsibleTv = Utils.findRequiredViewAsType(source, R.id.brand_details_responsible_tv, "field 'brandResponsibleTv'", TextView.class);
    target.brandRangeTv = Utils.findRequiredViewAsType(source, R.id.brand_details_range_tv, "field 'brandRangeTv'", TextView.class);
    target.brandScaleTv = Utils.findRequiredViewAsType(source, R.id.brand_details_scale_tv, "field 'brandScaleTv'", TextView.class);
    target.brandPhoneTv = Utils.findRequiredViewAsType(source, R.id.brand_details_phone_tv, "field 'brandPhoneTv'", TextView.class);
    target.brandAddressTv = Utils.findRequiredViewAsType(source, R.id.brand_details_address_tv, "field 'brandAddressTv'", TextView.class);
    target.brandIntroTv = Utils.findRequiredViewAsType(source, R.id.brand_details_intro_tv, "field 'brandIntroTv'", TextView.class);
    // The last required lookup; by this point every field above has been assigned.
    target.lookMoreTv = Utils.findRequiredViewAsType(source, R.id.look_more_tv, "field 'lookMoreTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BrandAllianceDetailsActivity target = this.target;
    // A second unbind() reaches this throw because the first one cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor assigned, in the same order; a field added there
    // needs a matching line here.
    target.back_ll = null;
    target.titleTv = null;
    target.title_right_tv = null;
    target.brandDetailsIv = null;
    target.brandNameTv = null;
    target.brandCity = null;
    target.brandResponsibleTv = null;
    target.brandRangeTv = null;
    target.brandScaleTv = null;
    target.brandPhoneTv = null;
    target.brandAddressTv = null;
    target.brandIntroTv = null;
    target.lookMoreTv = null;
  }
}
