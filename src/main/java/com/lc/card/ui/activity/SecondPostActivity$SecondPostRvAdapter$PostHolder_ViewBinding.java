/*
 * Binds the row holder's single name TextView from the row's own view and clears it again on
 * unbind. There is no one-argument constructor, so a root view must always be passed in, and a
 * second unbind throws IllegalStateException.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class SecondPostActivity$SecondPostRvAdapter$PostHolder_ViewBinding implements Unbinder {
    private SecondPostActivity.SecondPostRvAdapter.PostHolder target;

    @UiThread
    public SecondPostActivity$SecondPostRvAdapter$PostHolder_ViewBinding(SecondPostActivity.SecondPostRvAdapter.PostHolder target, View source) {
        this.target = target;

        target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'bankNameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SecondPostActivity.SecondPostRvAdapter.PostHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bankNameTv = null;
    }
}
