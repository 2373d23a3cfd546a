/*
 * Connects a question row's view to its holder and later disconnects it. The constructor looks up
 * the question_tv TextView in the row view and stores it in the holder's questionTv field. unbind
 * clears that field and throws if the binding was already cleared.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class ForgetPassMiBaoActivity$QuestionRvAdapter$QuestionHolder_ViewBinding implements Unbinder {
  private ForgetPassMiBaoActivity.QuestionRvAdapter.QuestionHolder target;

  @UiThread
  public ForgetPassMiBaoActivity$QuestionRvAdapter$QuestionHolder_ViewBinding(
      ForgetPassMiBaoActivity.QuestionRvAdapter.QuestionHolder target, View source) {
    this.target = target;

    // The lookup fails at once if the row layout lacks a TextView with this id, naming the field
    // in the error.
    target.questionTv = Utils.findRequiredViewAsType(source, R.id.question_tv, "field 'questionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPassMiBaoActivity.QuestionRvAdapter.QuestionHolder target = this.target;
    // Clearing target first makes a second unbind call fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionTv = null;
  }
}
