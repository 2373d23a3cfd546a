/*
 * Binds the one text view inside a province or city row holder by looking it up by id in the row's
 * view, and clears it again on unbind.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class DataReportChooseCityActivity$AreaHolder_ViewBinding implements Unbinder {
    private DataReportChooseCityActivity.AreaHolder target;

    @UiThread
    public DataReportChooseCityActivity$AreaHolder_ViewBinding(DataReportChooseCityActivity.AreaHolder target, View source) {
        this.target = target;
        target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DataReportChooseCityActivity.AreaHolder target = this.target;
        // Target is nulled before the field is cleared, so a second unbind throws instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.areaTv = null;

    }
}
