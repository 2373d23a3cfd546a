/*
 * Fills the question holder's text field from the inflated item view when constructed, and clears
 * it on unbind. The stored target marks whether the binding is live: unbind empties it first, so
 * the view reference is dropped once and any later unbind call fails.
 */
package com.lc.card.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public final class ForgetPassWorldActivity$QuestionRvAdapter$QuestionHolder_ViewBinding implements Unbinder {

    private ForgetPassWorldActivity.QuestionRvAdapter.QuestionHolder target;

    @UiThread
    public ForgetPassWorldActivity$QuestionRvAdapter$QuestionHolder_ViewBinding(ForgetPassWorldActivity.QuestionRvAdapter.QuestionHolder target, View view) {
        this.target = target;

        target.questionTv = Utils.findRequiredViewAsType(view, R.id.question_tv, "field 'questionTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ForgetPassWorldActivity.QuestionRvAdapter.QuestionHolder target = this.target;
        // A null target means unbind already ran; a second call throws rather than passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.questionTv = null;
    }
}
