/*
 * Binds eight fields of PersonalCenterAddressActivity from its layout. Clicks on three of them
 * (back, region text and save button) go to onViewClicked, matching the ids in the activity's
 * @OnClick list. Each clickable view is kept here so unbind can remove its debouncing listener
 * after nulling the activity's fields. A second unbind throws.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.card.R;
import com.lc.card.view.EmojiEditText;

public class PersonalCenterAddressActivity_ViewBinding implements Unbinder {
  private PersonalCenterAddressActivity target;

  private View view2131296401;

  private View view2131296312;

  private View view2131296306;

  @UiThread
  public PersonalCenterAddressActivity_ViewBinding(PersonalCenterAddressActivity target) {
    // The decor view serves as the root, so this works only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalCenterAddressActivity_ViewBinding(final PersonalCenterAddressActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.address_edt_name, "field 'edtName'", EmojiEditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.address_edt_phone, "field 'edtPhone'", EmojiEditText.class);
    // The region text is clickable and bound as a TextView, and its click opens the region picker
    // through onViewClicked.
    view = Utils.findRequiredView(source, R.id.address_txt_address, "field 'txtAddress' and method 'onViewClicked'");
    target.txtAddress = Utils.castView(view, R.id.address_txt_address, "field 'txtAddress'", TextView.class);
    view2131296312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtInfo = Utils.findRequiredViewAsType(source, R.id.address_edt_info, "field 'edtInfo'", EmojiEditText.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.address_edt_content, "field 'edtContent'", EmojiEditText.class);
    // The save button is bound as a Button, so the layout must declare a Button, or a subclass, at
    // address_btn_add.
    view = Utils.findRequiredView(source, R.id.address_btn_add, "field 'btnAddress' and method 'onViewClicked'");
    target.btnAddress = Utils.castView(view, R.id.address_btn_add, "field 'btnAddress'", Button.class);
    view2131296306 = view;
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
    PersonalCenterAddressActivity target = this.target;
    // This check plus the null assignment that follows let unbind succeed exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLl = null;
    target.titleTv = null;
    target.edtName = null;
    target.edtPhone = null;
    target.txtAddress = null;
    target.edtInfo = null;
    target.edtContent = null;
    target.btnAddress = null;

    // Listeners are removed through the kept references because the activity's fields were already
    // set to null above.
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
  }
}
