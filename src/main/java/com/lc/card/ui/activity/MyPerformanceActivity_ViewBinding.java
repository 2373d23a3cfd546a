/*
 * Binds MyPerformanceActivity's view fields to views found by resource id, and releases them
 * again. The constructor looks up each view under a source view and stores it in the matching
 * field of the target activity. Unbind later sets each of those same fields to null and drops the
 * reference to the activity. The binding holds the activity only between construction and the
 * first unbind, so unbind may run just once.
 */
package com.lc.card.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

/**
 * Description: 我的业绩
 */
public final class MyPerformanceActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it becomes null once unbind has run, which is how a
     * repeated unbind is detected.
     */
    private MyPerformanceActivity target;

    /**
     * Searches the activity's whole window through its decor view, so the activity's content
     * layout must already be set when this runs, or the required lookups fail.
     */
    @UiThread
    public MyPerformanceActivity_ViewBinding(MyPerformanceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup below is required: if the id is absent under source or the view is not of the
     * given class, ButterKnife throws an IllegalStateException whose message names the field from
     * the quoted description, and binding stops at that field.
     */
    @UiThread
    public MyPerformanceActivity_ViewBinding(MyPerformanceActivity target, View source) {
        this.target = target;

        target.titeTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titeTv'", TextView.class);
        target.backLl = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLl'", LinearLayout.class);
        target.totalEarningYuanTv = Utils.findRequiredViewAsType(source, R.id.my_performance_total_earning_yuan_tv, "field 'totalEarningYuanTv'", TextView.class);
        target.totalEarningEntriesTv = Utils.findRequiredViewAsType(source, R.id.my_performance_total_earning_entries_tv, "field 'totalEarningEntriesTv'", TextView.class);
        target.createAccountTv = Utils.findRequiredViewAsType(source, R.id.my_performance_agency_create_a_account_tv, "field 'createAccountTv'", TextView.class);
        target.agencyCountLl = Utils.findRequiredViewAsType(source, R.id.agency_count_ll, "field 'agencyCountLl'", LinearLayout.class);
        target.agencyCountTv = Utils.findRequiredViewAsType(source, R.id.agency_count_tv, "field 'agencyCountTv'", TextView.class);
        target.clientCountLl = Utils.findRequiredViewAsType(source, R.id.client_count_ll, "field 'clientCountLl'", LinearLayout.class);
        target.clientCountTv = Utils.findRequiredViewAsType(source, R.id.client_count_tv, "field 'clientCountTv'", TextView.class);
        target.myPerformanceAllLl = Utils.findRequiredViewAsType(source, R.id.my_performance_all_ll, "field 'myPerformanceAllLl'", LinearLayout.class);
        target.myPerformanceAllTv = Utils.findRequiredViewAsType(source, R.id.my_performance_all_tv, "field 'myPerformanceAllTv'", TextView.class);
        target.myPerformanceAllCountTv = Utils.findRequiredViewAsType(source, R.id.my_performance_all_count_tv, "field 'myPerformanceAllCountTv'", TextView.class);
        target.myPerformanceSingleLl = Utils.findRequiredViewAsType(source, R.id.my_performance_single_sell_ll, "field 'myPerformanceSingleLl'", LinearLayout.class);
        target.myPerformanceSingleTv = Utils.findRequiredViewAsType(source, R.id.my_performance_single_sell_tv, "field 'myPerformanceSingleTv'", TextView.class);
        target.myPerformanceSingleSellCountTv = Utils.findRequiredViewAsType(source, R.id.my_performance_single_sell_count_tv, "field 'myPerformanceSingleSellCountTv'", TextView.class);
        target.myPerformanceAgencyLl = Utils.findRequiredViewAsType(source, R.id.my_performance_agency_ll, "field 'myPerformanceAgencyLl'", LinearLayout.class);
        target.myPerformanceAgencyTv = Utils.findRequiredViewAsType(source, R.id.my_performance_agency_tv, "field 'myPerformanceAgencyTv'", TextView.class);
        target.my_performance_dongjie_tv = Utils.findRequiredViewAsType(source, R.id.my_performance_dongjie_tv, "field 'my_performance_dongjie_tv'", TextView.class);
        target.myPerformanceSingleAgencyCountTv = Utils.findRequiredViewAsType(source, R.id.my_performance_agency_count_tv, "field 'myPerformanceSingleAgencyCountTv'", TextView.class);
        target.monteTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'monteTv'", TextView.class);
        target.zhuanLl = Utils.findRequiredViewAsType(source, R.id.data_report_card_zhuan_ll, "field 'zhuanLl'", LinearLayout.class);
        // The ViewPager is bound like the text and layout views; the binding only assigns it and
        // sets no adapter or pages.
        target.myPerformanceVp = Utils.findRequiredViewAsType(source, R.id.my_performance_vp, "field 'myPerformanceVp'", ViewPager.class);
    }

    /**
     * Takes the activity out of this.target before clearing fields, so a second call finds null
     * and throws instead of clearing twice.
     */
    @Override
    public void unbind() {
        MyPerformanceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field lets the views be released with the activity's window; this
        // list mirrors the constructor's assignments one for one, so a field added there must be
        // added here too.
        target.titeTv = null;
        target.backLl = null;
        target.totalEarningYuanTv = null;
        target.totalEarningEntriesTv = null;
        target.createAccountTv = null;
        target.agencyCountLl = null;
        target.agencyCountTv = null;
        target.clientCountLl = null;
        target.clientCountTv = null;
        target.myPerformanceAllLl = null;
        target.myPerformanceAllTv = null;
        target.myPerformanceAllCountTv = null;
        target.myPerformanceSingleLl = null;
        target.myPerformanceSingleTv = null;
        target.myPerformanceSingleSellCountTv = null;
        target.myPerformanceAgencyLl = null;
        target.myPerformanceAgencyTv = null;
        target.my_performance_dongjie_tv = null;
        target.myPerformanceSingleAgencyCountTv = null;
        target.monteTv = null;
        target.zhuanLl = null;
        target.myPerformanceVp = null;
    }
}
