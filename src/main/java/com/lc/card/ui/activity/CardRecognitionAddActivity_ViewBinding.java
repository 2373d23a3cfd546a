/*
 * Connects CardRecognitionAddActivity's @BindView fields and its onViewClicked handler to views in
 * a layout. The constructor looks up every required id under source, casts each view to its type
 * and stores it in the activity's field. For back_ll and title_right_tv it also installs a
 * debouncing listener that forwards the click to onViewClicked. unbind reverses this by nulling
 * the activity's fields and detaching both listeners, and it can run only once per binding.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.card.R;
import com.lc.card.view.EmojiEditText;

public class CardRecognitionAddActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already undone.
   */
  private CardRecognitionAddActivity target;

  /**
   * Keeps the clickable back_ll view so unbind can still detach its listener after the activity's
   * field has been nulled.
   */
  private View view2131296401;

  /**
   * Same role as the field above, for title_right_tv.
   */
  private View view2131298016;

  @UiThread
  public CardRecognitionAddActivity_ViewBinding(CardRecognitionAddActivity target) {
    // Binds against the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardRecognitionAddActivity_ViewBinding(final CardRecognitionAddActivity target,
      View source) {
    this.target = target;

    View view;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    // findRequiredView fails when the id is absent from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    view2131296401 = view;
    // The debouncing wrapper sits between the raw click and the activity handler, so rapid repeat
    // taps are filtered before onViewClicked sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    target.edtName = Utils.findRequiredViewAsType(source, R.id.card_reco_add_edt_name, "field 'edtName'", EmojiEditText.class);
    target.edtNote = Utils.findRequiredViewAsType(source, R.id.card_reco_add_edt_note, "field 'edtNote'", EmojiEditText.class);
    target.edtPost = Utils.findRequiredViewAsType(source, R.id.card_reco_add_edt_post, "field 'edtPost'", EmojiEditText.class);
    target.edtCellphone = Utils.findRequiredViewAsType(source, R.id.card_reco_add_edt_cellphone, "field 'edtCellphone'", EmojiEditText.class);
    target.edtCompany = Utils.findRequiredViewAsType(source, R.id.card_reco_add_edt_company, "field 'edtCompany'", EmojiEditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.card_reco_add_edt_address, "field 'edtAddress'", EmojiEditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.card_reco_add_edt_phone, "field 'edtPhone'", EmojiEditText.class);
    target.edtChuanzhen = Utils.findRequiredViewAsType(source, R.id.card_reco_add_edt_chuanzhen, "field 'edtChuanzhen'", EmojiEditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.card_reco_add_edt_email, "field 'edtEmail'", EmojiEditText.class);
    target.edtWeb = Utils.findRequiredViewAsType(source, R.id.card_reco_add_edt_web, "field 'edtWeb'", EmojiEditText.class);
    target.edtMail = Utils.findRequiredViewAsType(source, R.id.card_reco_add_edt_mail, "field 'edtMail'", EmojiEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardRecognitionAddActivity target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.backLl = null;
    target.titleTv = null;
    target.titleRightTv = null;
    target.edtName = null;
    target.edtNote = null;
    target.edtPost = null;
    target.edtCellphone = null;
    target.edtCompany = null;
    target.edtAddress = null;
    target.edtPhone = null;
    target.edtChuanzhen = null;
    target.edtEmail = null;
    target.edtWeb = null;
    target.edtMail = null;

    // Detaching the listeners drops their references to the activity, and nulling the held views
    // releases them.
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131298016.setOnClickListener(null);
    view2131298016 = null;
  }
}
