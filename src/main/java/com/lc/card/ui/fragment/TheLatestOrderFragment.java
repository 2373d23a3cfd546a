/*
 * Shows one paged list of orders for the tab chosen by the "pos" argument. The page field is
 * shared by the pull-to-refresh listener, the load-more listener and the request callbacks. A
 * refresh resets it to 1 and replaces the list. A load-more raises it and appends. A failed
 * request lowers it again. Each reply goes into the one data list, which is handed back to the
 * adapter every time.
 */
package com.lc.card.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.adapter.recyclerview.TheLatestOrderRvAdapter;
import com.lc.card.conn.SearchListByTimeData;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the latest orders, paged: "pos" 0 lists yesterday's orders, 1 today's and 2 the
 * history, sent as the flag 1, 2 or 3 that TheLatestOrderActivity uses for the same buttons.
 */
public class TheLatestOrderFragment extends AppV4Fragment {
    private LRecyclerView theLatestOrderRv;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private TheLatestOrderRvAdapter theLatestOrderAdapter;
    /**
     * Rows of every page loaded so far; the same list object is passed to the adapter after each
     * reply.
     */
    private List<SearchListByTimeData.SearchListByTimeInfo.DataBean.ListBean> data = new ArrayList<>();
    private int position = 0;
    /**
     * One-based number of the last page asked for; sent as text with each request.
     */
    private int page = 1;

    @Override
    protected int layoutId() {
        return R.layout.fragment_the_latest_order;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        theLatestOrderRv = view.findViewById(R.id.the_latest_order_rv);
        position = getArguments().getInt("pos", 0);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        theLatestOrderAdapter = new TheLatestOrderRvAdapter(getContext());
        lRecyclerViewAdapter = new LRecyclerViewAdapter(theLatestOrderAdapter);
        theLatestOrderRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        theLatestOrderRv.setAdapter(lRecyclerViewAdapter);
        theLatestOrderRv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before the request so a refresh always asks for page "1" and replaces the
                // rows.
                page = 1;
                getData(false);
            }
        });
        theLatestOrderRv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request, so with pages 1 and 2 shown a load-more asks for "3".
                page++;
                getData(true);
            }
        });
        getData(false);
    }

    public static TheLatestOrderFragment newInstance(int pos) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        TheLatestOrderFragment fragment = new TheLatestOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * isLoadMore appends the page; otherwise the page replaces the list. A "more" of 0 marks the
     * last page.
     */
    private void getData(final boolean isLoadMore) {
        // Each call builds a new request from the current page and tab; the callback keeps
        // isLoadMore to decide between appending and replacing.
        new SearchListByTimeData(new AsyCallBack<SearchListByTimeData.SearchListByTimeInfo>() {
            @Override
            public void onSuccess(String toast, int type, SearchListByTimeData.SearchListByTimeInfo info) throws Exception {
                super.onSuccess(toast, type, info);
                if (!isLoadMore) {
                    // Cleared only for a first load or a refresh, after the reply arrives, so old
                    // rows stay visible while the request is running.
                    data.clear();
                }
                // A null page list adds nothing, but the indicator is still ended and the no-more
                // state still set.
                if (info.getData().getList() != null) {
                    data.addAll(info.getData().getList());
                }
                theLatestOrderAdapter.setDataBeans(data);
                // Called on success and on failure alike, so the list's loading indicator is never
                // left running.
                theLatestOrderRv.refreshComplete(1);
                // A "more" of 0 turns no-more on and stops further load-more calls; any other
                // value allows them again.
                theLatestOrderRv.setNoMore(info.getData().getMore() == 0);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // Rolling back lets the next load-more ask for the same page again; page 1 is
                // never lowered, e.g. a failed page 3 leaves page at 2.
                if (page > 1) {
                    page--;
                }
                theLatestOrderRv.refreshComplete(1);
                Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();
            }
        }).setMemberId(BaseApplication.basePreferences.getUserId())
                .setPage(page + "")
                .setFlag((position + 1) + "")
                .execute(false);
    }
}
