/*
 * Search-result screen for the card holder, which picks its data source from the Intent's "type"
 * extra. "personal" loads CardHolderSearchAsyGet results into a three-column grid, and any other
 * value loads PaperCardAsyGet results into a vertical list. The other extras act as search
 * filters, though paper cards send only name. getData is the single loading path for the first
 * load, refresh and load-more. It shares page with the listeners and keeps a separate backing list
 * for each source.
 */
package com.lc.card.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.adapter.recyclerview.PaperCardHolderRvAdapter;
import com.lc.card.adapter.recyclerview.SearchCardResultAdapter;
import com.lc.card.conn.CardHolderSearchAsyGet;
import com.lc.card.conn.PaperCardAsyGet;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 名片夹搜索结果
 */
public class CardHolderSearchResultActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_bg_rl)
    RelativeLayout titleBgRl;
    @BindView(R.id.card_search_rv)
    LRecyclerView cardSearchRv;
    /**
     * Filled from the Intent in initView. getStringExtra sets a field to null when its extra is
     * absent, replacing the empty default.
     */
    private String type = "";
    private String tradeId = "";
    private String postId = "";
    private String cityId = "";
    private String name = "";
    /**
     * Starts at 1 and is reset to 1 on refresh. It is incremented before a load-more and
     * decremented if that load fails.
     */
    private int page = 1;
    /**
     * Only one of these two lists is used on a given screen, chosen by type.
     */
    private List<CardHolderSearchAsyGet.CardHolderSearchInfo.DataBean> dataBeans = new ArrayList<>();
    private List<PaperCardAsyGet.PaperCardInfo.DataBean> paperDataBeans = new ArrayList<>();
    private GridLayoutManager gridLayoutManager;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private SearchCardResultAdapter searchCardResultAdapter;
    private PaperCardHolderRvAdapter paperCardHolderRvAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_holder_search_result);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        titleTv.setText(R.string.search_result1);

        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        tradeId = intent.getStringExtra("tradeId");
        postId = intent.getStringExtra("postId");
        cityId = intent.getStringExtra("cityId");
        name = intent.getStringExtra("name");
    }

    @Override
    public void initData() {
        // Both adapters are built, but only the one matching type is wrapped and attached. getData
        // later feeds that same adapter.
        gridLayoutManager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
        searchCardResultAdapter = new SearchCardResultAdapter(context);
        paperCardHolderRvAdapter = new PaperCardHolderRvAdapter(context);

        // type must be non-null here, so the launching Intent has to carry the "type" extra.
        if (type.equals("personal")) {
            lRecyclerViewAdapter = new LRecyclerViewAdapter(searchCardResultAdapter);
            cardSearchRv.setLayoutManager(gridLayoutManager);
            cardSearchRv.setAdapter(lRecyclerViewAdapter);
        } else {
            lRecyclerViewAdapter = new LRecyclerViewAdapter(paperCardHolderRvAdapter);
            cardSearchRv.setLayoutManager(new LinearLayoutManager(this));
            cardSearchRv.setAdapter(lRecyclerViewAdapter);
        }

        // The first load passes true as showDialog to execute; refresh and load-more pass false.
        getData(type, page, false, true);
    }

    @Override
    public void bindEvent() {
        cardSearchRv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ++page;
                getData(type, page, true, false);
            }
        });

        cardSearchRv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData(type, page, false, false);
            }
        });
    }

    @OnClick(R.id.back_ll)
    public void onViewClicked() {
        finish();
    }

    /**
     * Fetches page pageNum from the source chosen by type. With isLoadMore false the matching
     * backing list is replaced and the refresh indicator ended. With true the page is appended, so
     * pages 1 and 2 together give both pages in order.
     */
    private void getData(String type, final int pageNum, final boolean isLoadMore, boolean showDialog) {
        if (type.equals("personal")) {
            new CardHolderSearchAsyGet(new AsyCallBack<CardHolderSearchAsyGet.CardHolderSearchInfo>() {
                @Override
                public void onSuccess(String toast, int type, Object o, CardHolderSearchAsyGet.CardHolderSearchInfo cardHolderSearchInfo) throws Exception {
                    super.onSuccess(toast, type, o, cardHolderSearchInfo);

                    if (isLoadMore) {
                        dataBeans.addAll(cardHolderSearchInfo.getData());
                    } else {
                        dataBeans.clear();
                        dataBeans.addAll(cardHolderSearchInfo.getData());
                        cardSearchRv.refreshComplete(1);
                    }

                    searchCardResultAdapter.setDataBeans(dataBeans);

                    // The personal result reports more as a number, and 0 means there are no
                    // further pages.
                    if (cardHolderSearchInfo.getMore() == 0) {
                        cardSearchRv.setNoMore(true);
                    } else {
                        cardSearchRv.setNoMore(false);
                    }
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    super.onFail(toast, type);
                    // Undoes the pre-increment from onLoadMore so the failed page is requested
                    // again. Unlike the exchange screen, no message is shown here.
                    if (isLoadMore) {
                        page--;
                    }
                    cardSearchRv.refreshComplete(1);
                }
            }).setMemberId(BaseApplication.basePreferences.getUserId())
                    .setCityId(cityId)
                    .setTradeId(tradeId)
                    .setName(name)
                    .setPostId(postId)
                    .setPage(pageNum + "").execute(showDialog);
        } else {
            // The paper-card search sends only member id, name and page; the trade, post and city
            // filters are not used.
            new PaperCardAsyGet(new AsyCallBack<PaperCardAsyGet.PaperCardInfo>() {
                @Override
                public void onSuccess(String toast, int type, Object o, PaperCardAsyGet.PaperCardInfo paperCardInfo) throws Exception {
                    super.onSuccess(toast, type, o, paperCardInfo);

                    if (isLoadMore) {
                        paperDataBeans.addAll(paperCardInfo.getData());
                    } else {
                        paperDataBeans.clear();
                        paperDataBeans.addAll(paperCardInfo.getData());
                        cardSearchRv.refreshComplete(1);
                    }

                    paperCardHolderRvAdapter.setDataBeans(paperDataBeans);

                    // The paper result reports more as a string, so it is compared as text with
                    // "0".
                    if (paperCardInfo.getMore().equals("0")) {
                        cardSearchRv.setNoMore(true);
                    } else {
                        cardSearchRv.setNoMore(false);
                    }
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    super.onFail(toast, type);
                    if (isLoadMore) {
                        page--;
                    }
                    cardSearchRv.refreshComplete(1);
                }
            }).setMemberId(BaseApplication.basePreferences.getUserId())
                    .setName(name)
                    .setPage(pageNum + "").execute(showDialog);
        }
    }
}
