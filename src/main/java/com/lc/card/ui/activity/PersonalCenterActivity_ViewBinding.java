/*
 * Binds the views of PersonalCenterActivity's layout, looked up under a source view, into 21 of
 * the activity's fields, and sends clicks on ten of them to the activity's onViewClicked. The
 * constructor handles each view in one of two ways. A view that only fills a field is fetched and
 * type-checked in a single step. A clickable view is fetched, cast to the field's type, kept in a
 * private field of this binding, and given a debouncing listener. unbind is the only teardown
 * path: it clears the activity's fields and then the listeners through those kept references. It
 * may run once per binding.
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

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound. unbind sets it to null, and that null is what makes a second
   * unbind fail.
   */
  private PersonalCenterActivity target;

  /**
   * Each View field of this kind keeps one clickable view so that unbind can later detach its
   * listener. The target's fields alone would not do, because unbind nulls them first.
   */
  private View view2131296401;

  private View view2131298016;

  private View view2131297399;

  private View view2131298146;

  private View view2131298152;

  private View view2131298137;

  private View view2131298142;

  private View view2131298139;

  private View view2131298135;

  private View view2131298144;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  @UiThread
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each view under source. A missing id or a view of the wrong class fails with an
   * exception whose message carries the quoted field and method description.
   */
  @UiThread
  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are split here because the same View object is needed three
    // times: for the field, for the kept reference and for the listener.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    view2131296401 = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another accepted
    // one. Every clickable view funnels into the same onViewClicked, which must then switch on
    // p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are fetched and cast in one call and are not kept in this
    // binding.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onViewClicked'");
    target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    view2131298016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_head_icon_iv, "field 'personalHeadIconIv' and method 'onViewClicked'");
    target.personalHeadIconIv = Utils.castView(view, R.id.personal_head_icon_iv, "field 'personalHeadIconIv'", ImageView.class);
    view2131297399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is bound as EmojiEditText, so the layout must declare that class at user_name_edt
    // or the cast check throws.
    target.userNameEdt = Utils.findRequiredViewAsType(source, R.id.user_name_edt, "field 'userNameEdt'", EmojiEditText.class);
    target.userManIv = Utils.findRequiredViewAsType(source, R.id.user_man_iv, "field 'userManIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_man_ll, "field 'userManLl' and method 'onViewClicked'");
    target.userManLl = Utils.castView(view, R.id.user_man_ll, "field 'userManLl'", LinearLayout.class);
    view2131298146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userWomanIv = Utils.findRequiredViewAsType(source, R.id.user_woman_iv, "field 'userWomanIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_woman_ll, "field 'userWomanLl' and method 'onViewClicked'");
    target.userWomanLl = Utils.castView(view, R.id.user_woman_ll, "field 'userWomanLl'", LinearLayout.class);
    view2131298152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userAgeEdit = Utils.findRequiredViewAsType(source, R.id.user_age_edit, "field 'userAgeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_address_tv, "field 'userAddressTv' and method 'onViewClicked'");
    target.userAddressTv = Utils.castView(view, R.id.user_address_tv, "field 'userAddressTv'", TextView.class);
    view2131298137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view is cast to TextView, so the activity field has to be declared as a TextView or a
    // supertype of it.
    view = Utils.findRequiredView(source, R.id.user_hangye_edit, "field 'userHangyeEdit' and method 'onViewClicked'");
    target.userHangyeEdit = Utils.castView(view, R.id.user_hangye_edit, "field 'userHangyeEdit'", TextView.class);
    view2131298142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userSignEdit = Utils.findRequiredViewAsType(source, R.id.user_sign_edit, "field 'userSignEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_agreement_ll, "field 'userAgreementLl' and method 'onViewClicked'");
    target.userAgreementLl = Utils.castView(view, R.id.user_agreement_ll, "field 'userAgreementLl'", LinearLayout.class);
    view2131298139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.user_zhanhu_edt = Utils.findRequiredViewAsType(source, R.id.user_zhanhu_edt, "field 'user_zhanhu_edt'", TextView.class);
    target.userTiShi = Utils.findRequiredViewAsType(source, R.id.user_tv_tishi, "field 'userTiShi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_address_get_ll, "field 'userAddressGetLl' and method 'onViewClicked'");
    target.userAddressGetLl = Utils.castView(view, R.id.user_address_get_ll, "field 'userAddressGetLl'", LinearLayout.class);
    view2131298135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userAddressGetTv = Utils.findRequiredViewAsType(source, R.id.user_address_get_tv, "field 'userAddressGetTv'", TextView.class);
    target.txtWeiXin = Utils.findRequiredViewAsType(source, R.id.user_zhanhu_txt_weixin, "field 'txtWeiXin'", TextView.class);
    // The cast to EmojiEditText requires the layout to use that class at user_company_edt.
    target.edtCompany = Utils.findRequiredViewAsType(source, R.id.user_company_edt, "field 'edtCompany'", EmojiEditText.class);
    // This is the last clickable view and the tenth kept reference, matching the ten listener
    // detach pairs in unbind.
    view = Utils.findRequiredView(source, R.id.user_job_tv, "field 'txtJob' and method 'onViewClicked'");
    target.txtJob = Utils.castView(view, R.id.user_job_tv, "field 'txtJob'", TextView.class);
    view2131298144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The local copy lets the method null this.target before clearing the fields, so any call after
   * the first throws right at the check.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalCenterActivity target = this.target;
    // A second call, or a call after clearing, ends here without touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the same order the constructor filled them, so the activity holds
    // no view references after unbind.
    target.backLl = null;
    target.titleTv = null;
    target.titleRightTv = null;
    target.personalHeadIconIv = null;
    target.userNameEdt = null;
    target.userManIv = null;
    target.userManLl = null;
    target.userWomanIv = null;
    target.userWomanLl = null;
    target.userAgeEdit = null;
    target.userAddressTv = null;
    target.userHangyeEdit = null;
    target.userSignEdit = null;
    target.userAgreementLl = null;
    target.user_zhanhu_edt = null;
    target.userTiShi = null;
    target.userAddressGetLl = null;
    target.userAddressGetTv = null;
    target.txtWeiXin = null;
    target.edtCompany = null;
    target.txtJob = null;

    // Each listener is set to null before its reference is dropped; otherwise the view would keep
    // a listener that still refers to the activity.
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131298016.setOnClickListener(null);
    view2131298016 = null;
    view2131297399.setOnClickListener(null);
    view2131297399 = null;
    view2131298146.setOnClickListener(null);
    view2131298146 = null;
    view2131298152.setOnClickListener(null);
    view2131298152 = null;
    view2131298137.setOnClickListener(null);
    view2131298137 = null;
    view2131298142.setOnClickListener(null);
    view2131298142 = null;
    view2131298139.setOnClickListener(null);
    view2131298139 = null;
    view2131298135.setOnClickListener(null);
    view2131298135 = null;
    view2131298144.setOnClickListener(null);
    view2131298144 = null;
  }
}
