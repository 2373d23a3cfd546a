/*
 * Finds the title text and the province list in a view tree and puts them into
 * ChooseProvinceActivity's fields, and nulls both on unbind. There is no back row or click wiring
 * here, and unbind may be called only once.
 */
package com.lc.card.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public final class ChooseProvinceActivity_ViewBinding implements Unbinder {
    private ChooseProvinceActivity target;

    @UiThread
    public ChooseProvinceActivity_ViewBinding(ChooseProvinceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseProvinceActivity_ViewBinding(ChooseProvinceActivity target, View source) {
        this.target = target;

        // Both lookups throw if the layout lacks the id or the view type differs, so the layout
        // must contain a TextView and a RecyclerView with these ids.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.provinceRv = Utils.findRequiredViewAsType(source, R.id.province_rv, "field 'provinceRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChooseProvinceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.provinceRv = null;
    }
}
