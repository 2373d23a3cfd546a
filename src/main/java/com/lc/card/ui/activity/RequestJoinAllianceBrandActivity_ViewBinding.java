/*
 * Wires the views of a RequestJoinAllianceBrandActivity layout into that activity's fields through
 * ButterKnife, and sends clicks on five of them to the activity's onViewClicked. The constructor
 * looks up each view by id under a root view and casts it to the field's type. It also keeps its
 * own reference to each clickable view. unbind later clears the activity's fields and uses those
 * saved references to detach the listeners. The binding keeps a reference to the activity until
 * unbind is called once.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.card.R;
import com.lc.card.view.EmojiEditText;

public class RequestJoinAllianceBrandActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
   */
  private RequestJoinAllianceBrandActivity target;

  /**
   * This and the following View fields each hold one clickable view from the constructor. They
   * exist only so unbind can remove that view's listener and then drop the reference.
   */
  private View view2131296401;

  private View view2131298016;

  private View view2131296741;

  private View view2131296533;

  private View view2131296540;

  @UiThread
  public RequestJoinAllianceBrandActivity_ViewBinding(RequestJoinAllianceBrandActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestJoinAllianceBrandActivity_ViewBinding(final RequestJoinAllianceBrandActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string names the field and
    // method, so that error says which binding failed.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    view2131296401 = view;
    // DebouncingOnClickListener passes clicks to doClick, which forwards to the single
    // onViewClicked handler. The handler tells views apart by the View argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and cast in one call. No reference is saved
    // because there is no listener to clear later.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onViewClicked'");
    target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    view2131298016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_logo_iv, "field 'companyLogoIv' and method 'onViewClicked'");
    target.companyLogoIv = Utils.castView(view, R.id.company_logo_iv, "field 'companyLogoIv'", ImageView.class);
    view2131296741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.businessGroupNameEdt = Utils.findRequiredViewAsType(source, R.id.business_group_name_edt, "field 'businessGroupNameEdt'", EmojiEditText.class);
    target.businessGroupIntroEdt = Utils.findRequiredViewAsType(source, R.id.business_group_intro_edt, "field 'businessGroupIntroEdt'", EmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.business_choose_city_tv, "field 'businessChooseCityTv' and method 'onViewClicked'");
    target.businessChooseCityTv = Utils.castView(view, R.id.business_choose_city_tv, "field 'businessChooseCityTv'", TextView.class);
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.businessAddressDetailsEdt = Utils.findRequiredViewAsType(source, R.id.business_address_details_edt, "field 'businessAddressDetailsEdt'", EmojiEditText.class);
    target.businessPrincipalEdt = Utils.findRequiredViewAsType(source, R.id.business_principal_edt, "field 'businessPrincipalEdt'", EmojiEditText.class);
    // The cast class given here is plain EditText, while the neighbouring fields use
    // EmojiEditText. Each cast must match the field's declared type in the activity.
    target.businessContactWaysEdt = Utils.findRequiredViewAsType(source, R.id.business_contact_ways_edt, "field 'businessContactWaysEdt'", EditText.class);
    target.businessScaleEdt = Utils.findRequiredViewAsType(source, R.id.business_scale_edt, "field 'businessScaleEdt'", EmojiEditText.class);
    target.FanweiScaleEdt = Utils.findRequiredViewAsType(source, R.id.fanwei_scale_edt, "field 'FanweiScaleEdt'", EmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.business_license, "field 'businessLicense' and method 'onViewClicked'");
    target.businessLicense = Utils.castView(view, R.id.business_license, "field 'businessLicense'", ImageView.class);
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestJoinAllianceBrandActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.backLl = null;
    target.titleTv = null;
    target.titleRightTv = null;
    target.companyLogoIv = null;
    target.businessGroupNameEdt = null;
    target.businessGroupIntroEdt = null;
    target.businessChooseCityTv = null;
    target.businessAddressDetailsEdt = null;
    target.businessPrincipalEdt = null;
    target.businessContactWaysEdt = null;
    target.businessScaleEdt = null;
    target.FanweiScaleEdt = null;
    target.businessLicense = null;

    // Each listener is removed before its saved view is nulled. The anonymous listeners capture
    // target, so leaving them attached would keep the activity reachable from those views.
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131298016.setOnClickListener(null);
    view2131298016 = null;
    view2131296741.setOnClickListener(null);
    view2131296741 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
  }
}
