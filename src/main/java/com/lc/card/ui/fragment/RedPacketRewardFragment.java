/*
 * Shows a paged, pull-to-refresh list of RedRewardBean.DataBean rows in an LRecyclerView, fetching
 * them with one of two request classes chosen by the "pos" argument set in newInstance.
 * onCreateView binds the views and reads that argument. onActivityCreated wires the adapter and
 * listeners and starts the first load. getData then sends the request for the current page:
 * refresh resets page to 1 and replaces the rows, while load-more raises page and appends. The
 * page is stepped back when a load-more fails or brings no rows.
 */
package com.lc.card.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.adapter.recyclerview.RedPacketRewardAdapter;
import com.lc.card.bean.RedRewardBean;
import com.lc.card.conn.LeaderRedRewardAsyGet;
import com.lc.card.conn.TaskRewardAsyGet;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class RedPacketRewardFragment extends AppV4Fragment {
    @BindView(R.id.red_packet_reward_rv)
    LRecyclerView mRedPacketRewardRv;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private RedPacketRewardAdapter adapter;
    /**
     * Rows for position 0 (TaskRewardAsyGet); the adapter is handed this same list after each
     * response.
     */
    private List<RedRewardBean.DataBean> dataBeans;
    /**
     * Rows for position 1 (LeaderRedRewardAsyGet), handled the same way as dataBeans.
     */
    private List<RedRewardBean.DataBean> dataBeanRed;
    /**
     * Chooses which request getData sends; overwritten from the "pos" argument, defaulting to 0
     * when the key is absent.
     */
    private int position = 0;
    /**
     * 1-based page number sent with each request; refresh resets it to 1, and load-more raises it
     * before fetching.
     */
    private int page = 1;

    @Override
    protected int layoutId() {
        return R.layout.fragment_red_packet_reward;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Needs the arguments bundle that newInstance sets; without it getArguments() returns
        // null.
        position = getArguments().getInt("pos", 0);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The lists are created before the first getData because its callbacks write into them.
        dataBeans = new ArrayList<>();
        dataBeanRed = new ArrayList<>();
        mRedPacketRewardRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new RedPacketRewardAdapter(getContext());
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRedPacketRewardRv.setAdapter(lRecyclerViewAdapter);
        // Puts the list into its refresh state and loads page 1 at once, replacing any rows.
        mRedPacketRewardRv.refresh();
        getData(false);
        mRedPacketRewardRv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 with isShow false makes the callback clear the list before
                // adding the new rows.
                page = 1;
                getData(false);
            }
        });
        mRedPacketRewardRv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: after page 1, a load-more asks for page 2; if it fails or returns no
                // rows, page drops back to 1, so the next attempt asks for page 2 again.
                page++;
                getData(true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view field so the destroyed view is not kept.
        unbinder.unbind();
    }

    /**
     * Stores pos under "pos" for onCreateView; getData only handles 0 and 1, so other values send
     * no request.
     */
    public static RedPacketRewardFragment newInstance(int pos) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        RedPacketRewardFragment fragment = new RedPacketRewardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * isShow true means append (load-more), false means replace (first load or refresh); the
     * member id comes from BaseApplication.basePreferences.
     */
    private void getData(final boolean isShow) {
        switch (position) {
            case 0:
                new TaskRewardAsyGet(new AsyCallBack<RedRewardBean>() {
                    @Override
                    public void onSuccess(String msg, int code, RedRewardBean bean) throws Exception {
                        super.onSuccess(msg, code, bean);
                        // Empty result: on load-more, undo the page increment and mark the list as
                        // having no more; on first load or refresh, show an empty list.
                        if (bean.getData() == null || bean.getData().isEmpty()) {
                            if (isShow && page > 1) {
                                page--;
                                mRedPacketRewardRv.setNoMore(true);
                            } else if (!isShow) {
                                dataBeans.clear();
                                adapter.setDataBeans(dataBeans);
                            }
                        } else {
                            if (isShow) {
                                dataBeans.addAll(bean.getData());
                            } else {
                                dataBeans.clear();
                                dataBeans.addAll(bean.getData());
                            }
                            adapter.setDataBeans(dataBeans);
                            // A non-empty page re-enables loading more.
                            mRedPacketRewardRv.setNoMore(false);
                        }
                    }

                    @Override
                    public void onFail(String msg, int code) throws Exception {
                        super.onFail(msg, code);
                        // Shows the server message; only load-more rolls the page back, since a
                        // refresh is already on page 1.
                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                        if (isShow) {
                            page--;
                        }
                    }

                    @Override
                    public void onEnd(String msg, int code) throws Exception {
                        super.onEnd(msg, code);
                        // Stops the list's refresh or load-more state when the request ends.
                        mRedPacketRewardRv.refreshComplete(1);
                    }
                }).setMemberId(BaseApplication.basePreferences.getUserId()).setPage(page + "").execute(false);
                break;
            case 1:
                // Same replace/append handling as position 0 but using dataBeanRed; here an empty
                // load-more result rolls back without checking page > 1.
                new LeaderRedRewardAsyGet(new AsyCallBack<RedRewardBean>() {
                    @Override
                    public void onSuccess(String msg, int code, RedRewardBean bean) throws Exception {
                        super.onSuccess(msg, code, bean);
                        if (bean.getData() == null || bean.getData().isEmpty()) {
                            if (isShow) {
                                mRedPacketRewardRv.setNoMore(true);
                                page--;
                            } else {
                                dataBeanRed.clear();
                                adapter.setDataBeans(dataBeanRed);
                            }
                        } else {
                            if (isShow) {
                                dataBeanRed.addAll(bean.getData());
                            } else {
                                dataBeanRed.clear();
                                dataBeanRed.addAll(bean.getData());
                            }
                            adapter.setDataBeans(dataBeanRed);
                            mRedPacketRewardRv.setNoMore(false);
                        }
                    }

                    @Override
                    public void onFail(String msg, int code) throws Exception {
                        super.onFail(msg, code);
                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                        if (isShow) {
                            page--;
                        }
                    }

                    @Override
                    public void onEnd(String msg, int code) throws Exception {
                        super.onEnd(msg, code);
                        mRedPacketRewardRv.refreshComplete(1);
                    }
                }).setMemberId(BaseApplication.basePreferences.getUserId()).setPage(page + "").execute(false);
                break;
        }
    }
}
