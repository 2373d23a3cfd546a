/*
 * Binds the activity's header views and list by id and routes clicks on the back and scan views to
 * onViewClicked, then undoes all of it in unbind. The constructor looks up each required view in
 * source, failing with the field description when one is absent, and keeps the two clickable views
 * so unbind can remove their listeners. Binding can be cleared only once.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.card.R;

public class PapersCardHolderActivity_ViewBinding implements Unbinder {
    private PapersCardHolderActivity target;

    private View view2131296401;
    private View view2131298016;

    @UiThread
    public PapersCardHolderActivity_ViewBinding(PapersCardHolderActivity target) {
        // Uses the window's decor view as the search root, so the content layout must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PapersCardHolderActivity_ViewBinding(final PapersCardHolderActivity target, View source) {
        this.target = target;

        View view;
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
        target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
        view2131296401 = view;
        // DebouncingOnClickListener drops a click that comes right after another, on top of the
        // activity's own fastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onViewClicked'");
        target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
        view2131298016 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.papersRv = Utils.findRequiredViewAsType(source, R.id.papers_rv, "field 'papersRv'", LRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PapersCardHolderActivity target = this.target;
        // A second unbind throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.backLl = null;
        target.titleTv = null;
        target.titleRightTv = null;
        target.papersRv = null;

        // Removing the listeners stops the views from keeping a reference to the activity after
        // unbinding.
        view2131296401.setOnClickListener(null);
        view2131296401 = null;
        view2131298016.setOnClickListener(null);
        view2131298016 = null;
    }
}
