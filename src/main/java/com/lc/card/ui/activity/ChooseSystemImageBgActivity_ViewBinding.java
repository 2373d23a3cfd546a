/*
 * Binds a ChooseSystemImageBgActivity's back row, title and image type list from its view tree,
 * and nulls them on unbind. It uses the same ids as the image type screen, so both screens depend
 * on layouts that declare back_ll, title_tv and image_type_rv.
 */
package com.lc.card.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public final class ChooseSystemImageBgActivity_ViewBinding implements Unbinder {
    private ChooseSystemImageBgActivity target;

    @UiThread
    public ChooseSystemImageBgActivity_ViewBinding(ChooseSystemImageBgActivity target) {
        // With no explicit root the whole window is searched, which requires the content view to
        // be set beforehand.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseSystemImageBgActivity_ViewBinding(ChooseSystemImageBgActivity target, View source) {
        this.target = target;

        target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.imageTypeRv = Utils.findRequiredViewAsType(source, R.id.image_type_rv, "field 'imageTypeRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChooseSystemImageBgActivity target = this.target;
        // The first unbind clears target, so any later call throws here instead of nulling fields
        // a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back_ll = null;
        target.titleTv = null;
        target.imageTypeRv = null;
    }
}
