/*
 * Shows one member's performance details. initView reads the member id and a depth counter from
 * the launching intent, starts a request that fills the header figures, and builds a three-page
 * fragment adapter that initData attaches to the pager. A tab strip of three rows mirrors the
 * pager: tapping a row moves the pager, and swiping the pager restyles the rows, marking the
 * current one selected and bold. The id is shared by the request, the adapter and both screens
 * opened from the count rows. The depth counter is passed on, already incremented, to the agency
 * list screen.
 */
package com.lc.card.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.card.BaseActivity;
import com.lc.card.R;
import com.lc.card.adapter.fragment.MyPerformanceListFragmentAdapter;
import com.lc.card.conn.MyPerformanceAsyGet;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

public class AgencyDetailsActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.agency_iv)
    RoundCornerImageView agencyIv;
    @BindView(R.id.agency_details_total_earning_yuan_tv)
    TextView agencyDetailsTotalEarningYuanTv;
    @BindView(R.id.agency_details_total_earning_entries_tv)
    TextView agencyDetailsTotalEarningEntriesTv;
    @BindView(R.id.agency_count_tv)
    TextView agencyCountTv;
    @BindView(R.id.agency_count_ll)
    LinearLayout agencyCountLl;
    @BindView(R.id.client_count_tv)
    TextView clientCountTv;
    @BindView(R.id.client_count_ll)
    LinearLayout clientCountLl;
    @BindView(R.id.agency_details_all_tv)
    TextView agencyDetailsAllTv;
    @BindView(R.id.agency_details_count_tv)
    TextView agencyDetailsCountTv;
    @BindView(R.id.agency_details_all_ll)
    LinearLayout agencyDetailsAllLl;
    @BindView(R.id.agency_details_single_sell_tv)
    TextView agencyDetailsSingleSellTv;
    @BindView(R.id.agency_details_single_sell_count_tv)
    TextView agencyDetailsSingleSellCountTv;
    @BindView(R.id.agency_details_single_sell_ll)
    LinearLayout agencyDetailsSingleSellLl;
    @BindView(R.id.agency_details_agency_tv)
    TextView agencyDetailsAgencyTv;
    @BindView(R.id.agency_details_agency_count_tv)
    TextView agencyDetailsAgencyCountTv;
    @BindView(R.id.agency_details_agency_ll)
    LinearLayout agencyDetailsAgencyLl;
    @BindView(R.id.agency_details_vp)
    ViewPager agencyDetailsVp;
    @BindView(R.id.agency_details_name_tv)
    TextView agencyDetailsNameTv;
    @BindView(R.id.agency_details_type_tv)
    TextView agencyDetailsTypeTv;
    /**
     * Built in initView and attached in initData, so initView has to run first or the pager is
     * given a null adapter.
     */
    private MyPerformanceListFragmentAdapter fragmentAdapter;
    /**
     * Member id from the "id" extra; it stays null when the extra is missing and is forwarded as
     * is to the request, the adapter and the screens opened from the count rows.
     */
    private String id;
    /**
     * Depth counter read from the "step" extra and then incremented once here; for example, no
     * extra gives 1, which becomes 2. The incremented value is what AgencyListActivity receives.
     */
    private int step=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency_details);
    }

    @Override
    public void findView() {
        // Every other method reads the annotated fields, so they are only usable after this bind
        // has filled them.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        step=getIntent().getIntExtra("step",1);
        titleTv.setText(R.string.details);
        step++;
        // Trace: a missing extra gives 1, incremented to 2, so both count rows are disabled; only
        // a passed value of 0 or less keeps them clickable.
        if (step>=2){
        // Android's setOnClickListener marks a view clickable again, so this only keeps taps off
        // if it runs after the click listeners are attached.
        agencyCountLl.setClickable(false);
        clientCountLl.setClickable(false);
        }
        // Fills the header from the performance response; it does not use the adapter built below.
        getAgencyData();
        // Starts on the first row so the strip agrees with page 0, which a ViewPager shows by
        // default once the adapter is attached.
        agencyDetailsAllLl.setSelected(true);
        agencyDetailsSingleSellLl.setSelected(false);
        agencyDetailsAgencyLl.setSelected(false);
        agencyDetailsCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        agencyDetailsAllTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        agencyDetailsSingleSellTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        agencyDetailsSingleSellCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        agencyDetailsAgencyTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        agencyDetailsAgencyCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        // Positions 0, 1 and 2 of this adapter correspond to the all, retail and agency rows
        // handled below.
        fragmentAdapter = new MyPerformanceListFragmentAdapter(getSupportFragmentManager(), id);
    }

    @Override
    public void initData() {
        agencyDetailsVp.setAdapter(fragmentAdapter);
    }

    @Override
    public void bindEvent() {
        // Only onPageSelected does work. Swipes restyle the strip here, and row taps also reach
        // here because setCurrentItem reports a page change, so a tap applies the same styling
        // twice.
        agencyDetailsVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each case selects one row and bolds its label and count while resetting the
                // other two; a position outside 0..2 leaves the strip unchanged.
                switch (position) {
                    case 0:
                        agencyDetailsAllLl.setSelected(true);
                        agencyDetailsSingleSellLl.setSelected(false);
                        agencyDetailsAgencyLl.setSelected(false);
                        agencyDetailsCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        agencyDetailsAllTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        agencyDetailsSingleSellTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        agencyDetailsSingleSellCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        agencyDetailsAgencyTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        agencyDetailsAgencyCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        break;
                    case 1:
                        agencyDetailsAllLl.setSelected(false);
                        agencyDetailsSingleSellLl.setSelected(true);
                        agencyDetailsAgencyLl.setSelected(false);
                        agencyDetailsCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        agencyDetailsAllTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        agencyDetailsSingleSellTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        agencyDetailsSingleSellCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        agencyDetailsAgencyTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        agencyDetailsAgencyCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        break;
                    case 2:
                        agencyDetailsAllLl.setSelected(false);
                        agencyDetailsSingleSellLl.setSelected(false);
                        agencyDetailsAgencyLl.setSelected(true);
                        agencyDetailsCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        agencyDetailsAllTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        agencyDetailsSingleSellTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        agencyDetailsSingleSellCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        agencyDetailsAgencyTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        agencyDetailsAgencyCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.back_ll, R.id.agency_count_ll, R.id.client_count_ll, R.id.agency_details_all_ll, R.id.agency_details_single_sell_ll, R.id.agency_details_agency_ll})
    public void onViewClicked(View view) {
        // A true result from fastClick() drops the tap entirely, on top of the debouncing done by
        // the bound listener.
        if (fastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.agency_count_ll://代理商数
                // Passes the incremented step along with the member id.
                Intent intent = new Intent(context, AgencyListActivity.class);
                intent.putExtra("step",step);
                intent.putExtra("id",id);
                startActivity(intent);
                break;
            case R.id.client_count_ll://客户数
                // Only the id is forwarded here; this screen gets no step extra.
                startActivity(new Intent(context, ClientActivity.class).putExtra("id", id));
                break;
            case R.id.agency_details_all_ll://所有
                agencyDetailsAllLl.setSelected(true);
                agencyDetailsSingleSellLl.setSelected(false);
                agencyDetailsAgencyLl.setSelected(false);
                // With smooth scrolling, setCurrentItem also triggers onPageSelected when the page
                // actually changes, which reapplies this same styling.
                agencyDetailsVp.setCurrentItem(0,true);
                agencyDetailsCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                agencyDetailsAllTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                agencyDetailsSingleSellTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                agencyDetailsSingleSellCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                agencyDetailsAgencyTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                agencyDetailsAgencyCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case R.id.agency_details_single_sell_ll://零售
                agencyDetailsAllLl.setSelected(false);
                agencyDetailsSingleSellLl.setSelected(true);
                agencyDetailsAgencyLl.setSelected(false);
                agencyDetailsVp.setCurrentItem(1,true);
                agencyDetailsCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                agencyDetailsAllTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                agencyDetailsSingleSellTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                agencyDetailsSingleSellCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                agencyDetailsAgencyTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                agencyDetailsAgencyCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case R.id.agency_details_agency_ll://代理商
                agencyDetailsAllLl.setSelected(false);
                agencyDetailsSingleSellLl.setSelected(false);
                agencyDetailsAgencyLl.setSelected(true);
                agencyDetailsVp.setCurrentItem(2,true);
                agencyDetailsCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                agencyDetailsAllTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                agencyDetailsSingleSellTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                agencyDetailsSingleSellCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                agencyDetailsAgencyTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                agencyDetailsAgencyCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
        }
    }

    private void getAgencyData() {
        new MyPerformanceAsyGet(new AsyCallBack<MyPerformanceAsyGet.MyPerformanceInfo>() {
            @Override
            public void onSuccess(String toast, int type, MyPerformanceAsyGet.MyPerformanceInfo info) throws Exception {
                super.onSuccess(toast, type, info);
                // Every value below comes from info.getData(); the image is loaded into the
                // rounded view through GlideLoader.
                GlideLoader.getInstance().get(info.getData().getFile(), agencyIv);
                agencyDetailsNameTv.setText(info.getData().getName());
                agencyDetailsTypeTv.setText(info.getData().getPost());
                // Concatenating with "" turns each value into text, so a numeric value is never
                // passed to setText(int), which would treat it as a string resource id.
                agencyDetailsTotalEarningYuanTv.setText(info.getData().getAllMoney() + "");
                agencyDetailsTotalEarningEntriesTv.setText(info.getData().getAll_count() + "");
                agencyCountTv.setText(info.getData().getDailishang_count() + "");
                clientCountTv.setText(info.getData().getClient_count() + "");
                agencyDetailsCountTv.setText(info.getData().getAll() + "");
                agencyDetailsSingleSellCountTv.setText(info.getData().getLingshou_count() + "");
                agencyDetailsAgencyCountTv.setText(info.getData().getDaili_count() + "");
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                // Failure only defers to the base callback; the header keeps whatever the layout
                // shows by default.
                super.onFail(toast, type);
            }
        }).setMemberId(id).execute(false);
    }

}
