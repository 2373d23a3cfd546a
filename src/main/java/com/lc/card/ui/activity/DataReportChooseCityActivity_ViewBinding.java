/*
 * Finds the activity's views in its layout, sends taps on the back row and the title confirm text
 * to onViewClicked, and undoes all of it on unbind. The one-argument constructor searches the
 * window's decor view. Unbind nulls target before clearing anything, so it can run only once.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.card.R;

public class DataReportChooseCityActivity_ViewBinding implements Unbinder {
    private DataReportChooseCityActivity target;

    /**
     * view and view1 hold the two clickable views so that unbind can still remove their listeners
     * after the target's fields are cleared.
     */
    private View view;

    private View view1;

    @UiThread
    public DataReportChooseCityActivity_ViewBinding(DataReportChooseCityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DataReportChooseCityActivity_ViewBinding(final DataReportChooseCityActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
        target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
        this.view = view;
        // Both clickable views pass their taps to the same onViewClicked, which tells them apart
        // by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onViewClicked'");
        target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
        this.view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.leftChooseProvinceRv = Utils.findRequiredViewAsType(source, R.id.left_choose_province_rv, "field 'leftChooseProvinceRv'", RecyclerView.class);
        target.rightChooseCityRv = Utils.findRequiredViewAsType(source, R.id.right_choose_city_rv, "field 'rightChooseCityRv'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DataReportChooseCityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backLl = null;
        target.titleTv = null;
        target.titleRightTv = null;
        target.leftChooseProvinceRv = null;
        target.rightChooseCityRv = null;

        // Listeners are removed through the stored views, because the target's fields were already
        // nulled above.
        view.setOnClickListener(null);
        view = null;
        view1.setOnClickListener(null);
        view1 = null;
    }
}
