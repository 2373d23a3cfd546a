/*
 * Looks up the back row, the title text and the business list in a view tree and stores them in a
 * ChooseBusinessActivity's fields, then sets those fields back to null on unbind. The one-argument
 * constructor searches the activity's whole window, and unbind works only once per binding.
 */
package com.lc.card.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public final class ChooseBusinessActivity_ViewBinding implements Unbinder {
    private ChooseBusinessActivity target;

    @UiThread
    public ChooseBusinessActivity_ViewBinding(ChooseBusinessActivity target) {
        // The decor view is used as the search root, so the activity must already have its content
        // view set, or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseBusinessActivity_ViewBinding(ChooseBusinessActivity target, View source) {
        this.target = target;

        target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.businessRv = Utils.findRequiredViewAsType(source, R.id.all_business_rv, "field 'businessRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChooseBusinessActivity target = this.target;
        // Repeat calls are refused because target was nulled by the first call, so a second unbind
        // surfaces as an error rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back_ll = null;
        target.titleTv = null;
        target.businessRv = null;
    }
}
