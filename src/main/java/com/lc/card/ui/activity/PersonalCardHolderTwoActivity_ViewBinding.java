/*
 * Binds the activity's views by id through ButterKnife and routes taps on the back and title-right
 * views to onViewClicked through debouncing listeners. The one-argument constructor uses the
 * activity window's decor view as the source. unbind nulls the bound fields and removes both
 * listeners, and it may run only once.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.card.R;
import com.lc.card.view.NoScrollListView;

public class PersonalCardHolderTwoActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as cleared.
     */
    private PersonalCardHolderTwoActivity target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View view2131296401;
    private View view2131298016;

    @UiThread
    public PersonalCardHolderTwoActivity_ViewBinding(PersonalCardHolderTwoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalCardHolderTwoActivity_ViewBinding(final PersonalCardHolderTwoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the source, and the message names the
        // field and method involved.
        view = Utils.findRequiredView(source, R.id.back_ll, "field 'mBackLl' and method 'onViewClicked'");
        target.mBackLl = Utils.castView(view, R.id.back_ll, "field 'mBackLl'", LinearLayout.class);
        view2131296401 = view;
        // The debouncing listener filters out rapid repeat clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'mTitleRightTv' and method 'onViewClicked'");
        target.mTitleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'mTitleRightTv'", TextView.class);
        view2131298016 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCardHolderCardRv = Utils.findRequiredViewAsType(source, R.id.card_holder_rv_card, "field 'mCardHolderCardRv'", LRecyclerView.class);
        target.lst = Utils.findRequiredViewAsType(source, R.id.card_holder_rv_num, "field 'lst'", NoScrollListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalCardHolderTwoActivity target = this.target;
        // A second unbind fails here, because the first call set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackLl = null;
        target.mTitleTv = null;
        target.mTitleRightTv = null;
        target.mCardHolderCardRv = null;
        target.lst = null;

        // Removing the listeners stops these views from calling back into the unbound activity.
        view2131296401.setOnClickListener(null);
        view2131296401 = null;
        view2131298016.setOnClickListener(null);
        view2131298016 = null;
    }
}
