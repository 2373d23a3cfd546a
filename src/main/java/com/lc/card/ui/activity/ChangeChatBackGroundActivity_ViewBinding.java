/*
 * Fills five LinearLayout and TextView fields of ChangeChatBackGroundActivity from a root view,
 * and nulls them again in unbind. It wires no click listeners, so the activity must attach any
 * handlers itself. Each lookup throws if its view is missing from the layout, so the layout has to
 * contain every listed id.
 */
package com.lc.card.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

/**
 * 依赖注入类
 */
public final class ChangeChatBackGroundActivity_ViewBinding implements Unbinder {
    private ChangeChatBackGroundActivity target;

    @UiThread
    public ChangeChatBackGroundActivity_ViewBinding(ChangeChatBackGroundActivity target) {
        // This constructor uses the activity window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeChatBackGroundActivity_ViewBinding(ChangeChatBackGroundActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the string names the field for that error.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
        target.choose_back_ground_ll = Utils.findRequiredViewAsType(source, R.id.choose_back_ground_ll, "field 'choose_back_ground_ll'", LinearLayout.class);
        target.choose_from_gallery_ll = Utils.findRequiredViewAsType(source, R.id.choose_from_gallery_ll, "field 'choose_from_gallery_ll'", LinearLayout.class);
        target.take_a_photo_ll = Utils.findRequiredViewAsType(source, R.id.take_a_photo_ll, "field 'take_a_photo_ll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChangeChatBackGroundActivity target = this.target;
        // target is nulled on the first call, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.back_ll = null;
        target.choose_back_ground_ll = null;
        target.choose_from_gallery_ll = null;
        target.take_a_photo_ll = null;
    }
}
