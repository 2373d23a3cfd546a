/*
 * Shows one member's performance report: a header with name, post and avatar, earnings, agency and
 * user counts, and a horizontally scrolling list of further members that loads page by page as the
 * user scrolls right. initView picks the member id, from the intent extra or else the signed-in
 * user. onResume then styles the header by whether that id is the user's own and fires both
 * requests: getPerformanceData for the stats and getPerformance for page 1 of the list. A region
 * picked on the city screen narrows only the stats request, through provinceId and cityId. Tapping
 * a list member opens another instance of this screen for that member, and the team rank screen
 * opens only when the last stats reply set team.
 */
package com.lc.card.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.adapter.recyclerview.DataReportUserRvAdapter;
import com.lc.card.conn.PerformanceInfoAsyGet;
import com.lc.card.conn.PerformanceListAsyGet;
import com.lc.card.inter.ClickCallBack;
import com.lc.card.util.Util;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class DataReportFormActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.data_report_round_head_llyt)
    LinearLayout topBgLlyt;
    @BindView(R.id.data_report_newest_order_tv)
    TextView dataReportNewestOrderTv;
    @BindView(R.id.data_report_group_rank_tv)
    TextView dataReportGroupRankTv;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    @BindView(R.id.data_report_round_head_iv)
    RoundCornerImageView dataReportRoundIv;
    @BindView(R.id.data_report_name_tv)
    TextView dataReportNameTv;
    @BindView(R.id.data_report_card_job_tv)
    TextView dataReportCardJobTv;
    @BindView(R.id.data_report_money_ll_bg)
    LinearLayout monteLtBg;
    @BindView(R.id.data_report_money_tv)
    TextView monteTv;
    @BindView(R.id.data_report_card_zhuan_ll_bg)
    LinearLayout zhuanLlBg;
    @BindView(R.id.data_report_card_zhuan_ll)
    LinearLayout zhuanLl;
    @BindView(R.id.data_report_today_earning_tv)
    TextView dataReportTodayEarningTv;
    @BindView(R.id.data_report_yesterday_earning_tv)
    TextView dataReportYesterdayEarningTv;
    @BindView(R.id.data_report_history_earning_tv)
    TextView dataReportHistoryEarningTv;
    @BindView(R.id.data_report_rv)
    RecyclerView dataReportRv;
    @BindView(R.id.data_report_operational_today_earning_tv)
    TextView dataReportOperationalTodayEarningTv;
    @BindView(R.id.data_report_operational_yesterday_earning_tv)
    TextView dataReportOperationalYesterdayEarningTv;
    @BindView(R.id.data_report_operational_history_earning_tv)
    TextView dataReportOperationalHistoryEarningTv;
    @BindView(R.id.data_report_today_new_increase_agency_tv)
    TextView dataReportTodayNewIncreaseAgencyTv;
    @BindView(R.id.data_report_yesterday_new_increase_agency_tv)
    TextView dataReportYesterdayNewIncreaseAgencyTv;
    @BindView(R.id.data_report_total_agency_tv)
    TextView dataReportTotalAgencyTv;
    @BindView(R.id.data_report_today_new_increase_user_tv)
    TextView dataReportTodayNewIncreaseUserTv;
    @BindView(R.id.data_report_yesterday_new_increase_suer_tv)
    TextView dataReportYesterdayNewIncreaseSuerTv;
    @BindView(R.id.data_report_total_user_tv)
    TextView dataReportTotalUserTv;

    private DataReportUserRvAdapter reportUserRvAdapter;
    private LinearLayoutManager layoutManager;
    private Intent intent;
    /**
     * Request code that onActivityResult matches to recognise the city screen's reply.
     */
    private int REQUEST_CITY = 100;
    /**
     * Region filter sent only with the stats request; both stay empty until a city screen reply
     * sets them, and cityId goes back to empty when only a province is picked.
     */
    private String provinceId = "";
    private String cityId = "";
    /**
     * Member whose report is shown. onResume and the stats callback call equals on it, so initView
     * must have filled it before onResume runs.
     */
    private String id = "";
    /**
     * Raised on each right-edge scroll and sent to the list request. onResume sets it back to 1
     * and reloads the list from the first page.
     */
    private int page = 1;
    /**
     * True only while the last list reply had a more value other than 0; the scroll listener asks
     * for the next page only while it is true.
     */
    private boolean canLoadMore = false;
    /**
     * Copied from the last stats reply and checked by the team rank click; false until the first
     * reply arrives.
     */
    private boolean team = false;

    /**
     * Rows gathered across all list pages and handed to the adapter after each reply.
     */
    private List<PerformanceListAsyGet.PerformanceListInfo.DataBean> dataBeans
            = new ArrayList<PerformanceListAsyGet.PerformanceListInfo.DataBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_report_form);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // The own-profile check and both requests use this id; without one, the member's own report.
        id = getIntent().getStringExtra("id");
        if (id == null) {
            id = BaseApplication.basePreferences.getUserId();
        }
        titleRightTv.setText(R.string.city);
        titleTv.setText("数据统计");
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        reportUserRvAdapter = new DataReportUserRvAdapter(context);
        dataReportRv.setLayoutManager(layoutManager);
        dataReportRv.setAdapter(reportUserRvAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Own report: button_main background, money and transfer rows shown, white name and post
        // text. Anyone else's report: icon_white_bf background, those rows gone, grey text.
        if (id.equals(BaseApplication.basePreferences.getUserId())) {
            topBgLlyt.setBackgroundResource(R.drawable.button_main);
            zhuanLlBg.setVisibility(View.VISIBLE);
            monteLtBg.setVisibility(View.VISIBLE);
            dataReportNameTv.setTextColor(getResources().getColor(R.color.white));
            dataReportCardJobTv.setTextColor(getResources().getColor(R.color.white));
        } else {
            topBgLlyt.setBackgroundResource(R.mipmap.icon_white_bf);
            zhuanLlBg.setVisibility(View.GONE);
            monteLtBg.setVisibility(View.GONE);
            dataReportNameTv.setTextColor(getResources().getColor(R.color.colorGrayText));
            dataReportCardJobTv.setTextColor(getResources().getColor(R.color.colorGrayText));
        }
        // Both requests rerun on every resume, including each return from a screen opened here;
        // page is set back to 1 before the list request so its reply replaces the rows instead of
        // appending.
        getPerformanceData();
        page = 1;
        getPerformance(page);
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindEvent() {
        dataReportRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The layout manager is horizontal, so dx carries the scroll; a positive dx means
                // the list moved toward its right end.
                if (dx > 0) {//判断滚动方向是否向右
                    //判断是否滑动到最右端
                    if (Util.isSlideToRight(recyclerView) && canLoadMore) {
                        // The field advances before the request, so this reply counts as a later
                        // page and is appended; the stats are fetched again alongside it.
                        page++;
                        getPerformance(page);
                        getPerformanceData();
                    }
                }
            }
        });

        // A row click hands back a member id; starting a new instance of this activity with it
        // drills into that member's report, and back returns to this one.
        reportUserRvAdapter.setClickCallBack(new ClickCallBack<String>() {
            @Override
            public void onClick(String object) {
                Intent intent = new Intent(context, DataReportFormActivity.class);
                intent.putExtra("id", object);
                startActivity(intent);
            }
        });

        zhuanLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes whatever monteTv shows at that moment (the last stats reply's getRemain
                // value, or the layout's text before any reply) together with flag "1".
                startActivity(new Intent(DataReportFormActivity.this, TransferAccountsActivity.class)
                        .putExtra("money", monteTv.getText().toString()).putExtra("flag", "1"));
            }
        });
    }


    @OnClick({R.id.back_ll, R.id.title_right_tv, R.id.data_report_newest_order_tv, R.id.data_report_group_rank_tv})
    public void onViewClicked(View view) {
        // Ignores the click when BaseActivity's fastClick() returns true.
        if (fastClick()) return;
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.title_right_tv:
                // The city screen receives the member id; its reply comes back to onActivityResult
                // under REQUEST_CITY.
                startActivityForResult(new Intent(context, DataReportChooseCityActivity.class)
                        .putExtra("id", id), REQUEST_CITY);
                break;
            case R.id.data_report_newest_order_tv:
                intent = new Intent(context, TheLatestOrderActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.data_report_group_rank_tv://团队
                // team reflects only the latest stats reply, so a tap before that reply arrives
                // shows the toast.
                if (team) {
                    startActivity(new Intent(context, TeamRankActivity.class));
                } else {
                    UtilToast.show("您暂无查看团队排行的权限");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as leaving the city screen without a result, keeps the
        // current filter and title.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CITY) {
                // An empty cityId means a whole province was picked: the title shows the province
                // name and cityId is cleared. Otherwise the title is set to the province and then
                // overwritten by the city name, and both ids are kept. Either way only the stats
                // are reloaded.
                if (data.getStringExtra("cityId").isEmpty()) {
                    titleRightTv.setText(data.getStringExtra("provinceName"));
                    provinceId = data.getStringExtra("provinceId");
                    cityId = "";
                    getPerformanceData();
                } else {
                    titleRightTv.setText(data.getStringExtra("provinceName"));
                    provinceId = data.getStringExtra("provinceId");
                    cityId = data.getStringExtra("cityId");
                    titleRightTv.setText(data.getStringExtra("cityName"));
                    getPerformanceData();
                }
            }
        }
    }

    /**
     * 列表数据
     *
     * @param page
     */
    private void getPerformance(int page) {
        // The page parameter shadows the field, and the callback reads this captured value, so a
        // reply is judged by the page it requested even if the field has moved on since.
        new PerformanceListAsyGet(new AsyCallBack<PerformanceListAsyGet.PerformanceListInfo>() {
            @Override
            public void onSuccess(String toast, int type, PerformanceListAsyGet.PerformanceListInfo info) throws Exception {
                super.onSuccess(toast, type, info);
                // A null reply leaves the rows, adapter and canLoadMore as they were.
                if (info == null) {
                    return;
                }
                if (info == null && dataBeans.isEmpty()) {
                    dataReportRv.setVisibility(View.GONE);
                } else {
                    // The first page replaces the list; each later page is appended to it.
                    if (page == 1) {
                        dataBeans.clear();
                    }
                    dataBeans.addAll(info.getData());
                }
                // The adapter is given the same list object after every reply, now holding all
                // pages so far.
                reportUserRvAdapter.setDataBeans(dataBeans);
                // A more value of 0 stops paging; any other value lets the next right-edge scroll
                // request page + 1.
                if (info.getMore() == 0) {
                    canLoadMore = false;
                } else {
                    canLoadMore = true;
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                super.onEnd(toast, type);
                // Visibility follows the gathered rows, not this reply alone, so an empty later
                // page keeps earlier rows on screen.
                if (dataBeans == null || dataBeans.isEmpty()) {
                    dataReportRv.setVisibility(View.GONE);
                } else {
                    dataReportRv.setVisibility(View.VISIBLE);
                }
            }
        }).setMemberId(id)
                .setPage(page + "")
                .execute(true);
    }

    /**
     * 获取数据
     */
    private void getPerformanceData() {
        // Stats request for id, filtered by provinceId and cityId; a reply overwrites every header
        // and count field.
        new PerformanceInfoAsyGet(new AsyCallBack<PerformanceInfoAsyGet.PerformanceInfo>() {
            @Override
            public void onSuccess(String toast, int type, PerformanceInfoAsyGet.PerformanceInfo info) throws Exception {
                super.onSuccess(toast, type, info);
                PerformanceInfoAsyGet.PerformanceInfo.DataBean data = info.getData();
                dataReportNameTv.setText(data.getName());
                dataReportCardJobTv.setText(data.getPost());
                // Each number is joined with an empty string so setText receives text.
                dataReportTodayEarningTv.setText(data.getToday() + "");
                dataReportYesterdayEarningTv.setText(data.getYesterday() + "");
                dataReportHistoryEarningTv.setText(data.getHistory() + "");
                dataReportOperationalTodayEarningTv.setText(data.getTodayAll() + "");
                dataReportOperationalYesterdayEarningTv.setText(data.getYesterdayAll() + "");
                dataReportOperationalHistoryEarningTv.setText(data.getHistoryAll() + "");
                dataReportTodayNewIncreaseAgencyTv.setText(data.getTodayProxy() + "");
                dataReportYesterdayNewIncreaseAgencyTv.setText(data.getYesterdayProxy() + "");
                dataReportTotalAgencyTv.setText(data.getHistoryProxy() + "");
                dataReportTodayNewIncreaseUserTv.setText(data.getTodayResale() + "");
                dataReportYesterdayNewIncreaseSuerTv.setText(data.getYesterdayResale() + "");
                dataReportTotalUserTv.setText(data.getHistoryResale() + "");
                monteTv.setText(data.getRemain() + "");
                team = data.isTeam();
                // The avatar changes only when the reply has a non-empty file path; otherwise the
                // previous image stays.
                if (data.getFile() != null && !data.getFile().isEmpty()) {
                    GlideLoader.getInstance().get(data.getFile(), dataReportRoundIv);
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                super.onEnd(toast, type);
                // For the signed-in user's own report, the name and avatar come from stored
                // preferences and override what the stats reply set.
                if (id.equals(BaseApplication.basePreferences.getUserId())) {
                    dataReportNameTv.setText(BaseApplication.basePreferences.getUserName());
                    GlideLoader.getInstance().get(BaseApplication.basePreferences.getUserHeadFile(), dataReportRoundIv);
                }
            }
        }).setMemberId(id)
                .setProvinceId(provinceId)
                .setCityId(cityId)
                .execute(true);
    }
}
