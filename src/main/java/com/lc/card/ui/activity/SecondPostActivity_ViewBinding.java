/*
 * Attaches the job-picker screen's five views to the activity's fields and routes clicks on the
 * back row, with debouncing, to the activity's no-argument onViewClicked, which closes the screen.
 * unbind clears the fields and removes that one listener, and it must be called at most once.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.card.R;

public class SecondPostActivity_ViewBinding implements Unbinder {
    private SecondPostActivity target;

    /**
     * Kept so that unbind can remove the back row's listener after the activity's field has been
     * cleared.
     */
    private View view2131296401;

    @UiThread
    public SecondPostActivity_ViewBinding(SecondPostActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecondPostActivity_ViewBinding(final SecondPostActivity target, View source) {
        this.target = target;

        View view;
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        // Throws IllegalStateException naming backLl and onViewClicked if the id is missing; the
        // cast then requires a LinearLayout.
        view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
        target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
        view2131296401 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is dropped because the activity's handler takes no argument.
                target.onViewClicked();
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.titleBgRl = Utils.findRequiredViewAsType(source, R.id.title_bg_rl, "field 'titleBgRl'", RelativeLayout.class);
        target.secondPostRv = Utils.findRequiredViewAsType(source, R.id.second_post_rv, "field 'secondPostRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SecondPostActivity target = this.target;
        // Nulling target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.backLl = null;
        target.titleTv = null;
        target.titleBgRl = null;
        target.secondPostRv = null;

        view2131296401.setOnClickListener(null);
        view2131296401 = null;
    }
}
