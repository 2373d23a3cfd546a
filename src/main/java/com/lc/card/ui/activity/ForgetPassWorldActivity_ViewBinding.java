/*
 * Connects ForgetPassWorldActivity's eight view fields to views found by id, and clears them
 * again. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one takes any root view. unbind sets every bound field to null and refuses a second
 * call.
 */
package com.lc.card.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;
import com.lc.card.view.EmojiEditText;

public final class ForgetPassWorldActivity_ViewBinding implements Unbinder {
  private ForgetPassWorldActivity target;

  @UiThread
  public ForgetPassWorldActivity_ViewBinding(ForgetPassWorldActivity target) {
    // The decor view is the whole window's view tree, so the ids are found anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassWorldActivity_ViewBinding(ForgetPassWorldActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view isn't the given type, naming the
    // field in the error.
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.forget_password_phone_edt, "field 'phoneEdt'", EditText.class);
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    target.questionTv = Utils.findRequiredViewAsType(source, R.id.forget_password_question_tv, "field 'questionTv'", TextView.class);
    target.confirm_tv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirm_tv'", TextView.class);
    target.answerEdt = Utils.findRequiredViewAsType(source, R.id.forget_password_answer_edt, "field 'answerEdt'", EmojiEditText.class);
    target.passwordEdt = Utils.findRequiredViewAsType(source, R.id.forget_password_password_edt, "field 'passwordEdt'", EditText.class);
    target.passwordAgainEdt = Utils.findRequiredViewAsType(source, R.id.forget_password_password_again_edt, "field 'passwordAgainEdt'", EditText.class);
  }

  @Override
  public void unbind() {
    ForgetPassWorldActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEdt = null;
    target.back_iv = null;
    target.cancel_tv = null;
    target.questionTv = null;
    target.confirm_tv = null;
    target.answerEdt = null;
    target.passwordEdt = null;
    target.passwordAgainEdt = null;
  }
}
