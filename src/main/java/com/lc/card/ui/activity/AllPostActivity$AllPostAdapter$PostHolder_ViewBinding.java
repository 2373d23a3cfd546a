package com.lc.card.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public final class AllPostActivity$AllPostAdapter$PostHolder_ViewBinding implements Unbinder {
    private AllPostActivity.AllPostAdapter.PostHolder target;

    @UiThread
    public AllPostActivity$AllPostAdapter$PostHolder_ViewBinding(AllPostActivity.AllPostAdapter.PostHolder target, View source) {
        this.target = target;
        target.postTv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'postTv'", TextView.class);
    }

    @Override
    public void unbind() {
        AllPostActivity.AllPostAdapter.PostHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.postTv = null;
    }
}
