/*
 * Connects AllianceBookDetailsActivity's annotated fields to views found in a source view, and
 * routes clicks on back_ll and title_right_tv to the activity's onViewClicked through debouncing
 * listeners. The two clickable views are kept in fields so that unbind can remove their listeners
 * after nulling the activity's view fields. unbind can run only once; a second call throws
 * IllegalStateException.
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

import com.lc.card.R;
import com.tencent.smtt.sdk.WebView;

public class AllianceBookDetailsActivity_ViewBinding implements Unbinder {
    private AllianceBookDetailsActivity target;

    /**
     * Clickable views kept only so unbind can detach their listeners.
     */
    private View view2131296401;
    private View view2131298016;

    @UiThread
    public AllianceBookDetailsActivity_ViewBinding(AllianceBookDetailsActivity target) {
        // With no source given, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllianceBookDetailsActivity_ViewBinding(final AllianceBookDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the string names the
        // field and method for that error message.
        view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
        target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
        view2131296401 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.contentWeb = Utils.findRequiredViewAsType(source, R.id.content_web_view, "field 'contentWeb'", WebView.class);
        view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onViewClicked'");
        target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
        view2131298016 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AllianceBookDetailsActivity target = this.target;
        // Clearing target first makes any later unbind call fail here instead of touching views
        // that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backLl = null;
        target.titleTv = null;
        target.contentWeb = null;
        target.titleRightTv = null;

        view2131296401.setOnClickListener(null);
        view2131296401 = null;
        view2131298016.setOnClickListener(null);
        view2131298016 = null;
    }
}
