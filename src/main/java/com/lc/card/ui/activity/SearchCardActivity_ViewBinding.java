/*
 * Connects the search screen's nine annotated views to the activity's fields and sends clicks on
 * the three option texts to onViewClicked(View). The constructor resolves all views from one root
 * and fails at once on a missing or mistyped id. It keeps the three clicked views so that unbind
 * can remove their listeners after nulling the activity's fields. backLl gets no listener here,
 * because the activity attaches its own in initTitleBar.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.card.R;

public class SearchCardActivity_ViewBinding implements Unbinder {
    private SearchCardActivity target;

    /**
     * These three fields hold the views given listeners, one per OnClick id, so unbind can detach
     * them.
     */
    private View view2131298080;

    private View view2131298104;

    private View view2131298085;

    @UiThread
    public SearchCardActivity_ViewBinding(SearchCardActivity target) {
        // Searching from the decor view means the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchCardActivity_ViewBinding(final SearchCardActivity target, View source) {
        this.target = target;

        View view;
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.backLl = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLl'", LinearLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
        target.titleBgRl = Utils.findRequiredViewAsType(source, R.id.title_bg_rl, "field 'titleBgRl'", RelativeLayout.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
        // Lookup and cast are split here because the raw view is also needed to attach the
        // listener and to store it for unbind.
        view = Utils.findRequiredView(source, R.id.txtBusiness, "field 'txtBusiness' and method 'onViewClicked'");
        target.txtBusiness = Utils.castView(view, R.id.txtBusiness, "field 'txtBusiness'", TextView.class);
        view2131298080 = view;
        // The debouncing listener ignores repeat taps until the first one has been handled. It
        // passes the clicked view on, so onViewClicked can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtPosition, "field 'txtPosition' and method 'onViewClicked'");
        target.txtPosition = Utils.castView(view, R.id.txtPosition, "field 'txtPosition'", TextView.class);
        view2131298104 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtCity, "field 'txtCity' and method 'onViewClicked'");
        target.txtCity = Utils.castView(view, R.id.txtCity, "field 'txtCity'", TextView.class);
        view2131298085 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchCardActivity target = this.target;
        // Nulling target before clearing anything makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.backLl = null;
        target.titleTv = null;
        target.titleRightTv = null;
        target.titleBgRl = null;
        target.edtName = null;
        target.txtBusiness = null;
        target.txtPosition = null;
        target.txtCity = null;

        // Each listener holds the activity, and the views may outlive this binding, so the
        // listeners are removed before the references are dropped.
        view2131298080.setOnClickListener(null);
        view2131298080 = null;
        view2131298104.setOnClickListener(null);
        view2131298104 = null;
        view2131298085.setOnClickListener(null);
        view2131298085 = null;
    }
}
