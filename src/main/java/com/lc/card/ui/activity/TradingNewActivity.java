/*
 * Shows a paged list of trading news in a pull-to-refresh, load-more list, loaded through
 * TradingNewsAsyGet. findView binds the views, initView sets the title, initData wires the
 * adapters and requests page 1, and bindEvent attaches the refresh and load-more listeners;
 * findView must run before the others because they all use the bound views. Every request goes
 * through getData, whose callback replaces or extends the shared dataBeans list. It also stores
 * the server's max value for the next request and shows or hides the no-more footer from the more
 * flag.
 */
package com.lc.card.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lc.card.BaseActivity;
import com.lc.card.R;
import com.lc.card.adapter.recyclerview.TradingNewsRvAdapter;
import com.lc.card.conn.TradingNewsAsyGet;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class TradingNewActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.back_ll)
    LinearLayout mBackLl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_bg_rl)
    RelativeLayout mTitleBgRl;
    @BindView(R.id.trading_news_rv)
    LRecyclerView mTradingNewsRv;

    private TradingNewsRvAdapter mNewsRvAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Page counter sent with each request. Refresh resets it to 1, load-more increments it first,
     * and a failed load-more decrements it, so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * Value returned by the server with each page and sent back with the next load-more; refresh
     * resets it to an empty string.
     */
    private String max = "";
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    /**
     * Single list that holds every loaded page; after each success the whole list is handed to
     * mNewsRvAdapter.
     */
    private List<TradingNewsAsyGet.TradingNewsInfo.DataBean> dataBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trading_new);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        mTitleTv.setText(R.string.trading_news);
    }

    @Override
    public void initData() {
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mNewsRvAdapter = new TradingNewsRvAdapter(context);
        mTradingNewsRv.setLayoutManager(mLayoutManager);
        // The list view is given the wrapper, but new data still goes to the inner mNewsRvAdapter
        // through setDataBeans.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mNewsRvAdapter);
        mTradingNewsRv.setAdapter(lRecyclerViewAdapter);
        // The first load is the only call that passes true to execute; refresh and load-more pass
        // false.
        getData(page, false, "", true);
    }

    @Override
    public void bindEvent() {
        mTradingNewsRv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting both page and max makes the request start again from the first page.
                page = 1;
                max = "";
                getData(page, false, max, false);
            }
        });

        mTradingNewsRv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                getData(page, true, max, false);
            }
        });
    }

    /**
     * The page and max parameters shadow the fields of the same names, so the callback writes the
     * fields through TradingNewActivity.this.
     */
    private void getData(int page, boolean isLoadMore, String max, boolean isPost) {
        new TradingNewsAsyGet(new AsyCallBack<TradingNewsAsyGet.TradingNewsInfo>() {

            @Override
            public void onSuccess(String toast, int type, TradingNewsAsyGet.TradingNewsInfo info) throws Exception {
                super.onSuccess(toast, type, info);
                if (isLoadMore) {
                    dataBeans.addAll(info.getData());
                } else {
                    dataBeans.clear();
                    dataBeans.addAll(info.getData());
                    // On success, refreshComplete(1) runs only on the replace path, while onFail
                    // calls it on both paths.
                    mTradingNewsRv.refreshComplete(1);
                }

                // Keeps the server's value for the next load-more request.
                TradingNewActivity.this.max = info.getMax();
				mNewsRvAdapter.setDataBeans(dataBeans);

                // A more value of 0 marks the last page and turns on the no-more footer; any other
                // value turns it off again.
                if (info.getMore() == 0){
                    mTradingNewsRv.setNoMore(true);
                }else {
                    mTradingNewsRv.setNoMore(false);
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                if (isLoadMore) {
                    // Undoes the increment made in onLoadMore, so the failed page is requested
                    // again next time.
                    TradingNewActivity.this.page--;
                }
                mTradingNewsRv.refreshComplete(1);
                Toast.makeText(TradingNewActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        }).setPage(page + "").setMax(max).execute(isPost);
    }

    @OnClick(R.id.back_ll)
    public void onViewClicked() {
        finish();
    }
}
