/*
 * Looks up the back row, the title and the image type list for ChooseSystemImageTypeActivity and
 * stores them in its fields, then clears them on unbind. Its field names and ids match the image
 * background binding one for one.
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

public final class ChooseSystemImageTypeActivity_ViewBinding implements Unbinder {
    private ChooseSystemImageTypeActivity target;

    @UiThread
    public ChooseSystemImageTypeActivity_ViewBinding(ChooseSystemImageTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseSystemImageTypeActivity_ViewBinding(ChooseSystemImageTypeActivity target, View source) {
        // Storing the target is needed for unbind; the three lookups below throw if a view is
        // missing or not of the requested class.
        this.target = target;

        target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.imageTypeRv = Utils.findRequiredViewAsType(source, R.id.image_type_rv, "field 'imageTypeRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChooseSystemImageTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target before the fields is what makes the check above reject a
        // second unbind.
        this.target = null;

        target.back_ll = null;
        target.titleTv = null;
        target.imageTypeRv = null;
    }
}
