/*
 * Shows the statistics for one card, whose id arrives in the "cardId" extra. It displays an image,
 * the all-time, today and month counts, a stored-card total, and a paged list. getInfo fetches one
 * page and either replaces the list or appends to it; the page field tracks the last page
 * requested. The count views open AccessListActivity with type "1", the card id, and a day value
 * of "", "1" or "2" to pick the range.
 */
package com.lc.card.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lc.card.BaseActivity;
import com.lc.card.R;
import com.lc.card.adapter.recyclerview.CardStatisticsRvAdapter;
import com.lc.card.conn.CardCountAsyGet;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class CardStatisticsActivity extends BaseActivity {

    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.statistics_riv)
    RoundCornerImageView statisticsRiv;
    @BindView(R.id.card_statistics_count_tv)
    TextView cardStatisticsCountTv;
    @BindView(R.id.today_count_tv)
    TextView todayCountTv;
    @BindView(R.id.month_count_tv)
    TextView monthCountTv;
    @BindView(R.id.card_total_count_tv)
    TextView cardTotalCountTv;
    @BindView(R.id.card_statistics_rv)
    LRecyclerView cardStatisticsRv;


    @BindView(R.id.card_statistics_count_txt_info)
    TextView txtInfo;
    @BindView(R.id.card_statistics_llyt_tody)
    LinearLayout txtToday;
    @BindView(R.id.card_statistics_llyt_mounth)
    LinearLayout txtMounth;

    private CardStatisticsRvAdapter statisticsRvAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    /**
     * Owned here and handed to the adapter after every successful fetch.
     */
    private List<CardCountAsyGet.CardCountInfo.DataBean> dataBeans = new ArrayList<>();

    private LinearLayoutManager linearLayoutManager;

    private String cardId = "";
    /**
     * Starts at 1, is incremented before each load-more request, and is rolled back if that
     * request fails.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_statistics);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        titleTv.setText(R.string.statistics);
    }

    @Override
    public void initData() {
        // getStringExtra returns null when the extra is absent, which would replace the empty
        // default.
        cardId = getIntent().getStringExtra("cardId");

        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        statisticsRvAdapter = new CardStatisticsRvAdapter(context);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(statisticsRvAdapter);

        cardStatisticsRv.setLayoutManager(linearLayoutManager);
        cardStatisticsRv.setAdapter(lRecyclerViewAdapter);

        // Pull-to-refresh is turned off, so the first page is fetched directly below rather than
        // by a refresh gesture.
        cardStatisticsRv.setPullRefreshEnabled(false);
        getInfo(page, false);

    }

    @Override
    public void bindEvent() {

        cardStatisticsRv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Resets to the first page and passes false so that the list is replaced, not
                // appended to.
                getInfo(page, false);
            }
        });
        cardStatisticsRv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Increments before the request; onFail in getInfo undoes this if the request
                // fails.
                page++;
                getInfo(page, true);
            }
        });
        backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });
        txtInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty day value is passed for the total count; the today view uses "1" and
                // the month view uses "2".
                startActivity(new Intent(CardStatisticsActivity.this,AccessListActivity.class).putExtra("type","1").putExtra("cardId",cardId).putExtra("day",""));
            }
        });
        cardStatisticsCountTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CardStatisticsActivity.this,AccessListActivity.class).putExtra("type","1").putExtra("cardId",cardId).putExtra("day",""));
            }
        });
        txtToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CardStatisticsActivity.this,AccessListActivity.class).putExtra("type","1").putExtra("cardId",cardId).putExtra("day","1"));
            }
        });
        txtMounth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CardStatisticsActivity.this,AccessListActivity.class).putExtra("type","1").putExtra("cardId",cardId).putExtra("day","2"));
            }
        });

    }

    /**
     * The page parameter shadows the field. A first-page call clears and refills dataBeans, while
     * a load-more call appends only a non-empty result. The header counters and image are
     * refreshed on every success.
     */
    public void getInfo(int page, boolean isLoadMore) {
        new CardCountAsyGet(new AsyCallBack<CardCountAsyGet.CardCountInfo>() {
            @Override
            public void onSuccess(String toast, int what, CardCountAsyGet.CardCountInfo info) throws Exception {
                super.onSuccess(toast, what, info);

                if (isLoadMore) {
                    if (info.getData() != null && info.getData().size() > 0) {
                        dataBeans.addAll(info.getData());
                    }
                }else {
                    dataBeans.clear();
                    // This path does not check info.getData() for null before adding it, unlike
                    // the load-more path.
                    dataBeans.addAll(info.getData());
                    cardStatisticsRv.refreshComplete(1);
                }
                statisticsRvAdapter.setDataBeans(dataBeans);

                // A more flag of 0 ends loading; any other value keeps load-more enabled.
                if (info.getMore()==0){
                    cardStatisticsRv.setNoMore(true);
                }else{
                    cardStatisticsRv.setNoMore(false);
                }

                Glide.with(CardStatisticsActivity.this)
                        .load(info.getFile())
                        .into(statisticsRiv);

                // Appending "" produces a String, so a numeric value is never taken as a string
                // resource id by setText.
                cardStatisticsCountTv.setText(info.getAll()+"");
                todayCountTv.setText(info.getToday()+"");
                monthCountTv.setText(info.getMonth()+"");

                cardTotalCountTv.setText(info.getStoreCount()+"");

            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                super.onFail(toast, what);
                if (isLoadMore) {
                    // The field, not the parameter, is decremented. For example, if page 3 fails
                    // the field goes back to 2, and the next load-more asks for page 3 again.
                    CardStatisticsActivity.this.page--;
                }
                cardStatisticsRv.refreshComplete(1);
            }
        }).setCardId(cardId).setPage(page + "").execute(true);
    }
}
