/*
 * Binds the four views of a follow row holder: avatar image, name text, city text and status text.
 * The constructor looks each one up by id in the row view and assigns it to the holder's field.
 * Each lookup is a required view of the given type. unbind nulls all four fields and clears the
 * target, so a second unbind call throws instead of running twice.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;
import com.lc.card.view.RoundCornerImageView;

public class LookWorldFollowAdapter$FollowHolder_ViewBinding implements Unbinder {
    private LookWorldFollowAdapter.FollowHolder target;

    @UiThread
    public LookWorldFollowAdapter$FollowHolder_ViewBinding(LookWorldFollowAdapter.FollowHolder target, View source) {
        this.target = target;

        target.followHeadRiv = Utils.findRequiredViewAsType(source, R.id.follow_head_riv, "field 'followHeadRiv'", RoundCornerImageView.class);
        target.followNameTv = Utils.findRequiredViewAsType(source, R.id.follow_name_tv, "field 'followNameTv'", TextView.class);
        target.followCityTv = Utils.findRequiredViewAsType(source, R.id.follow_city_tv, "field 'followCityTv'", TextView.class);
        target.followStatusTv = Utils.findRequiredViewAsType(source, R.id.follow_status_tv, "field 'followStatusTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LookWorldFollowAdapter.FollowHolder target = this.target;
        // Nulling target first makes any later unbind fail fast here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.followHeadRiv = null;
        target.followNameTv = null;
        target.followCityTv = null;
        target.followStatusTv = null;
    }
}
