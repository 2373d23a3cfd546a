/*
 * Wires AllianceMissionActivity's layout views into its fields and sends clicks on the back, left
 * and right controls to one handler. The constructors look up each view by resource id under a
 * source view, cast it to the field's type and store it on the activity. The three clickable views
 * are also kept in this binder so their listeners can be detached later. unbind() reverses all of
 * this once: it clears every bound field, removes the three listeners and leaves the binder
 * unusable, so a second call fails.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import ss.com.bannerslider.Slider;

public class AllianceMissionActivity_ViewBinding implements Unbinder {
    private AllianceMissionActivity target;

    /**
     * These are the raw views that received click listeners. They are held here so unbind() can
     * detach the listeners after the activity's own fields have been nulled.
     */
    private View backLlView;
    private View leftIvView;
    private View rightIvView;

    /**
     * Uses the activity window's decor view as the lookup root, so it must run after the content
     * view is set or the required lookups fail.
     */
    @UiThread
    public AllianceMissionActivity_ViewBinding(AllianceMissionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllianceMissionActivity_ViewBinding(final AllianceMissionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when back_ll is absent from the layout; the description string
        // is used only in that error message.
        view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
        target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
        backLlView = view;
        // The debouncing wrapper ignores further clicks until the main thread runs the re-enable
        // it posts, so a fast double tap reaches onViewClicked once. All three clickable views
        // call the same handler with themselves as the argument, and the handler must tell them
        // apart by that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
        target.missionCardVp = Utils.findRequiredViewAsType(source, R.id.mission_card_vp, "field 'missionCardVp'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.left_iv, "field 'leftIv' and method 'onViewClicked'");
        target.leftIv = Utils.castView(view, R.id.left_iv, "field 'leftIv'", ImageView.class);
        leftIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_iv, "field 'rightIv' and method 'onViewClicked'");
        target.rightIv = Utils.castView(view, R.id.right_iv, "field 'rightIv'", ImageView.class);
        rightIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cardLl = Utils.findRequiredViewAsType(source, R.id.card_ll, "field 'cardLl'", RelativeLayout.class);
        target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", Slider.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AllianceMissionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulls this.target before clearing anything, so a second unbind() hits the check above
        // and throws instead of touching the activity twice.
        this.target = null;

        target.backLl = null;
        target.titleTv = null;
        target.bottomLl = null;
        target.missionCardVp = null;
        target.leftIv = null;
        target.rightIv = null;
        target.cardLl = null;
        target.slider = null;

        // Detaching the listeners drops the anonymous classes' reference to the activity, which
        // each captured through the final target parameter.
        backLlView.setOnClickListener(null);
        backLlView = null;
        leftIvView.setOnClickListener(null);
        leftIvView = null;
        rightIvView.setOnClickListener(null);
        rightIvView = null;
    }
}
