/*
 * Binds CelebrityLogiciansActivity's fields to views found under a root view, and routes taps on
 * back_ll to onViewClicked through a debouncing listener. unbind clears those fields and removes
 * the listener, and it can succeed only once.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.card.R;

//依赖注入式
public class CelebrityLogiciansActivity_ViewBinding implements Unbinder {
    private CelebrityLogiciansActivity target;

    private View backLlView;

    @UiThread
    public CelebrityLogiciansActivity_ViewBinding(CelebrityLogiciansActivity target) {
        // This constructor uses the activity window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CelebrityLogiciansActivity_ViewBinding(final CelebrityLogiciansActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if back_ll is missing; the description string names the field
        // and method for that error message.
        view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
        target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
        // The view is kept so that unbind can detach its click listener later.
        backLlView = view;
        // The debouncing listener ignores extra clicks that arrive in quick succession, on top of
        // the activity's own fastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
        target.titleBgRl = Utils.findRequiredViewAsType(source, R.id.title_bg_rl, "field 'titleBgRl'", RelativeLayout.class);
        target.celebrityTab = Utils.findRequiredViewAsType(source, R.id.celebrity_tab, "field 'celebrityTab'", TabLayout.class);
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.celebrityVp = Utils.findRequiredViewAsType(source, R.id.celebrity_vp, "field 'celebrityVp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CelebrityLogiciansActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backLl = null;
        target.titleTv = null;
        target.titleRightTv = null;
        target.titleBgRl = null;
        target.celebrityTab = null;
        target.backIv = null;
        target.celebrityVp = null;

        // Removing the listener stops the view from calling back into the activity after
        // unbinding.
        backLlView.setOnClickListener(null);
        backLlView = null;
    }
}
