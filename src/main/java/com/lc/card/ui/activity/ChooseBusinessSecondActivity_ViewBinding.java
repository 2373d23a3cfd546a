/*
 * Does the same field wiring as the first business screen, on ChooseBusinessSecondActivity: it
 * finds the back row, the title and the business list by id on construction and nulls them on
 * unbind. Both screens expect a layout that holds all three ids.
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

public final class ChooseBusinessSecondActivity_ViewBinding implements Unbinder {
    private ChooseBusinessSecondActivity target;

    @UiThread
    public ChooseBusinessSecondActivity_ViewBinding(ChooseBusinessSecondActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseBusinessSecondActivity_ViewBinding(ChooseBusinessSecondActivity target, View source) {
        // The target is kept so unbind can later clear the same fields; each lookup below throws
        // if its id is absent or the view is not of the requested type.
        this.target = target;

        target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.businessRv = Utils.findRequiredViewAsType(source, R.id.all_business_rv, "field 'businessRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChooseBusinessSecondActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the reference before clearing the fields is what makes the check above reject a
        // second unbind.
        this.target = null;

        target.back_ll = null;
        target.titleTv = null;
        target.businessRv = null;
    }
}
