/*
 * Shows one paged wallet list, picked by the "pos" argument. getData sends one of three requests,
 * and each has its own reply type. Every reply goes to showPage or showFail, so the three tabs
 * share one paging path. The page field is set by the refresh and load-more listeners, and
 * showFail takes it back after a failure. showPage fills the dataBeans list, which it hands back
 * to the adapter after each reply.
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
import com.lc.card.adapter.recyclerview.MyWalletRedPacketRvAdapter;
import com.lc.card.bean.RedPacketDetailsBean;
import com.lc.card.conn.AgencyIncomeDetailsAsyGet;
import com.lc.card.conn.AgencyRedPacketAsyGet;
import com.lc.card.conn.SingleSellRedPacketAsyGet;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the wallet, paged: "pos" 0 lists the single-sale red packets, 1 the agency red
 * packets and 2 the agency income, in the order of MyWalletActivity's tabs. A "more" of 0 marks
 * the last page.
 */
public class WalletRedPacketFragment extends AppV4Fragment {
    /**
     * Pull-to-refresh list; its listeners and its indicator are driven from here and from showPage
     * and showFail.
     */
    private LRecyclerView mWalletRedPacketRv;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private MyWalletRedPacketRvAdapter rvAdapter;
    /**
     * Rows of every page loaded so far, kept across load-more calls and handed to the adapter
     * after each reply.
     */
    private List<RedPacketDetailsBean> dataBeans = new ArrayList<>();
    private int position = 0;
    /**
     * One-based page of the last request; sent as text, e.g. "2" for the second page.
     */
    private int page = 1;

    @Override
    protected int layoutId() {
        return R.layout.fragment_wallet_red_packet;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mWalletRedPacketRv = view.findViewById(R.id.wallet_red_packet_rv);
        // Read before onActivityCreated calls getData, so the first request matches the tab; an
        // absent key gives 0.
        position = getArguments().getInt("pos", 0);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapters exist before getData runs, so showPage always finds rvAdapter set.
        rvAdapter = new MyWalletRedPacketRvAdapter(getContext());
        lRecyclerViewAdapter = new LRecyclerViewAdapter(rvAdapter);
        mWalletRedPacketRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mWalletRedPacketRv.setAdapter(lRecyclerViewAdapter);
        mWalletRedPacketRv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh asks for page "1" again and replaces every row.
                page = 1;
                getData(false);
            }
        });
        mWalletRedPacketRv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request, so after pages 1 and 2 a load-more asks for "3";
                // showFail lowers it if that request fails.
                page++;
                getData(true);
            }
        });
        getData(false);
    }

    public static WalletRedPacketFragment newInstance(int pos) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        WalletRedPacketFragment fragment = new WalletRedPacketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * isLoadMore appends the page; otherwise the page replaces the list.
     */
    private void showPage(List<RedPacketDetailsBean> data, int more, boolean isLoadMore) {
        if (!isLoadMore) {
            // Cleared only when a reply arrives, so the old rows stay on screen while a refresh is
            // running.
            dataBeans.clear();
        }
        // A null list adds no rows, yet the indicator is still ended and the no-more state still
        // applied.
        if (data != null) {
            dataBeans.addAll(data);
        }
        rvAdapter.setDetailsBeans(dataBeans);
        // Ends the loading indicator after any reply; showFail does the same after a failure.
        mWalletRedPacketRv.refreshComplete(1);
        // A "more" of 0 turns on no-more and stops load-more; any other value allows it.
        mWalletRedPacketRv.setNoMore(more == 0);
    }

    private void showFail(String toast) {
        // A failed page is asked for again on the next load-more.
        if (page > 1) {
            page--;
        }
        // Runs for failures of every tab, so the indicator is never left spinning.
        mWalletRedPacketRv.refreshComplete(1);
        Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();
    }

    private void getData(final boolean isLoadMore) {
        String memberId = BaseApplication.basePreferences.getUserId();
        // Any pos outside 0 to 2 matches no case: no request is sent, and the indicator started by
        // a refresh or load-more is not ended.
        switch (position) {
            case 0:
                new SingleSellRedPacketAsyGet(new AsyCallBack<SingleSellRedPacketAsyGet.SingleSellRedPacketInfo>() {
                    @Override
                    public void onSuccess(String toast, int type, SingleSellRedPacketAsyGet.SingleSellRedPacketInfo info) throws Exception {
                        super.onSuccess(toast, type, info);
                        // The three reply types differ, but each gives a row list and a "more"
                        // flag, so all three feed showPage.
                        showPage(info.getData(), info.getMore(), isLoadMore);
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                        showFail(toast);
                    }
                }).setMemberId(memberId).setPage(page + "").execute(false);
                break;
            case 1:
                new AgencyRedPacketAsyGet(new AsyCallBack<AgencyRedPacketAsyGet.AgencyRedPacketInfo>() {
                    @Override
                    public void onSuccess(String toast, int type, AgencyRedPacketAsyGet.AgencyRedPacketInfo info) throws Exception {
                        super.onSuccess(toast, type, info);
                        showPage(info.getData(), info.getMore(), isLoadMore);
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                        showFail(toast);
                    }
                }).setMemberId(memberId).setPage(page + "").execute(false);
                break;
            case 2:
                new AgencyIncomeDetailsAsyGet(new AsyCallBack<AgencyIncomeDetailsAsyGet.AgencyIncomeInfo>() {
                    @Override
                    public void onSuccess(String toast, int type, AgencyIncomeDetailsAsyGet.AgencyIncomeInfo info) throws Exception {
                        super.onSuccess(toast, type, info);
                        showPage(info.getData(), info.getMore(), isLoadMore);
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                        showFail(toast);
                    }
                }).setMemberId(memberId).setPage(page + "").execute(false);
                break;
        }
    }
}
