/*
 * Attaches the row's area_tv text view to an AreaHolder's areaTv field when built, and detaches it
 * on unbind so the holder no longer points at the view.
 */
package com.lc.card.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public final class AgencyChooseFirmActivity$AreaHolder_ViewBinding implements Unbinder {
    private AgencyChooseFirmActivity.AreaHolder target;

    @UiThread
    public AgencyChooseFirmActivity$AreaHolder_ViewBinding(AgencyChooseFirmActivity.AreaHolder target, View source) {
        this.target = target;
        // If the row has no area_tv, the lookup fails with an error naming the areaTv field.
        target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    }

    @Override
    public void unbind() {
        AgencyChooseFirmActivity.AreaHolder target = this.target;
        // A second unbind finds target already nulled by the first call and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.areaTv = null;
    }
}
