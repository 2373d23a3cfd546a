/*
 * Shows a paged list of performance records for one member id, loaded over the network.
 * newInstance packs the list type (0, 1 or 2) and the id into arguments, and onCreateView reads
 * them back. onActivityCreated wires the list and makes the first request. getData picks the
 * request class by type, and its callbacks fill the shared dataBeans list. Pull-to-refresh resets
 * page to 1 and replaces the list. Load-more raises page and appends to the list. A failed
 * load-more lowers page again.
 */
package com.lc.card.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lc.card.R;
import com.lc.card.adapter.recyclerview.MyPerformanceListRvAdapter;
import com.lc.card.bean.AgencyBean;
import com.lc.card.conn.AllAgencyAndSingleAsyGet;
import com.lc.card.conn.AllAgencyAsyGet;
import com.lc.card.conn.SingleSellAsyGet;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class MyPerformanceListFragment extends AppV4Fragment {
    /**
     * Argument key for the list type. newInstance and onCreateView must use the same key.
     */
    public static String POSITION = "POSITION";
    Unbinder unbinder;
    @BindView(R.id.my_performance_list_rv)
    LRecyclerView myPerformanceListRv;
    /**
     * Member id sent with every request through setMemberId.
     */
    private String id;


    /**
     * List type taken from the arguments. Only 0, 1 and 2 start a request in getData.
     */
    private int position = 0;
    private MyPerformanceListRvAdapter performanceListRvAdapter;
    private LinearLayoutManager linearLayoutManager;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Page number of the next request. It starts at 1, onRefresh sets it back to 1 and onLoadMore
     * adds 1.
     */
    private int page = 1;
    private boolean isPrepared = false;

    /**
     * The one list that the adapter shows, through setDataBeans. Refresh empties and refills it;
     * load-more adds to its end.
     */
    private List<AgencyBean.DataBean> dataBeans = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // getArguments is only non-null when the fragment was created through newInstance or given
        // arguments some other way.
        position = getArguments().getInt(POSITION, 0);
        id = getArguments().getString("id");
        isPrepared = true;

        return view;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_my_performance;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup happens here, after onCreateView has bound myPerformanceListRv. The adapter is
        // wrapped in an LRecyclerViewAdapter before it is set on the LRecyclerView.
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        performanceListRvAdapter = new MyPerformanceListRvAdapter(getContext());
        myPerformanceListRv.setLayoutManager(linearLayoutManager);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(performanceListRvAdapter);
        myPerformanceListRv.setAdapter(lRecyclerViewAdapter);
        // A refresh goes back to page 1 with isLoadMore false, so the answer replaces the current
        // rows.
        myPerformanceListRv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData(false, false, position, page);
            }
        });

        // Load-more asks for the next page. For example, after page 2 it sends 3 and appends the
        // result.
        myPerformanceListRv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                getData(false, true, position, page);
            }
        });


        // The first load passes isShow true, unlike refresh and load-more, which pass false.
        getData(true, false, position, page);
    }

    /**
     * @param position 0-全部 1-单销售 2-同供应
     */
    public static MyPerformanceListFragment newInstance(int position, String id) {
        // Stores both values under the keys that onCreateView reads. An id of null is passed
        // through unchanged.
        Bundle args = new Bundle();
        args.putInt(POSITION, position);
        args.putString("id", id);
        MyPerformanceListFragment fragment = new MyPerformanceListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * @param isShow 是否显示请求过程提示框
     * @param type   0-全部 1-单销售 2-同供应, 业绩的请求都类似
     */
    private void getData(boolean isShow, final boolean isLoadMore, int type, int page) {
        // Type 0 uses AllAgencyAndSingleAsyGet, 1 uses SingleSellAsyGet and 2 uses
        // AllAgencyAsyGet. Each branch sends the page as a string and handles the result in the
        // same way. Any other type makes no request.
        if(type == 0){
            new AllAgencyAndSingleAsyGet(new AsyCallBack<AgencyBean>() {
                @Override
                public void onSuccess(String toast, int type, AgencyBean agencyBean) throws Exception {
                    super.onSuccess(toast, type, agencyBean);
                    // The response may arrive after onDestroyView has unbound the view and set
                    // this field to null. In that case the result is dropped.
                    if (myPerformanceListRv == null) return;
                    // isLoadMore decides the mode. It appends for load-more, and for a first load
                    // or a refresh it clears the list and refills it, so the rows are replaced.
                    if (isLoadMore) {
                        dataBeans.addAll(agencyBean.getData());
                    } else {
                        dataBeans.clear();
                        dataBeans.addAll(agencyBean.getData());
                    }
                    performanceListRvAdapter.setDataBeans(dataBeans);
                    // A more flag of 0 tells the list that no later page exists, which stops
                    // further load-more calls. Any other value turns load-more back on.
                    if (agencyBean.getMore() == 0) {
                        myPerformanceListRv.setNoMore(true);
                    } else {
                        myPerformanceListRv.setNoMore(false);
                    }
                }

                @Override
                public void onFail(String fail, int type) throws Exception {
                    super.onFail(fail, type);
                    // The field has to be named in full, because the parameter page hides it here.
                    // Lowering it lets the next load-more ask for the same page again. For
                    // example, page goes 2, then 3, the request fails, and page goes back to 2.
                    if (isLoadMore) MyPerformanceListFragment.this.page--;
                    // A failure text that is the literal string "null" is not shown as a toast.
                    if (!"null".equals(fail)){
                        UtilToast.show(fail);
                    }

                }

                @Override
                public void onEnd(String toast, int type) throws Exception {
                    super.onEnd(toast, type);
                    // Stops the refresh or load-more indicator after the request. It is skipped
                    // when the view has already been unbound.
                    if (myPerformanceListRv == null) return;
                    myPerformanceListRv.refreshComplete(1);
                }
            }).setPage(page + "")
                    .setMemberId(id)
                    .execute(isShow);
        }

        // Type 1: the same handling of append, replace, more flag, rollback and indicator as type
        // 0, but through SingleSellAsyGet.
        if (1 == type) {
            new SingleSellAsyGet(new AsyCallBack<AgencyBean>() {
                @Override
                public void onSuccess(String toast, int type, AgencyBean agencyBean) throws Exception {
                    super.onSuccess(toast, type, agencyBean);
                    if (myPerformanceListRv == null) return;
                    if (isLoadMore) {
                        dataBeans.addAll(agencyBean.getData());
                    } else {
                        dataBeans.clear();
                        dataBeans.addAll(agencyBean.getData());
                    }
                    performanceListRvAdapter.setDataBeans(dataBeans);
                    if (agencyBean.getMore() == 0) {
                        myPerformanceListRv.setNoMore(true);
                    } else {
                        myPerformanceListRv.setNoMore(false);
                    }
                }

                @Override
                public void onFail(String fail, int type) throws Exception {
                    super.onFail(fail, type);
                    if (isLoadMore) MyPerformanceListFragment.this.page--;
                    if (!"null".equals(fail)){
                        UtilToast.show(fail);
                    }
                }

                @Override
                public void onEnd(String toast, int type) throws Exception {
                    super.onEnd(toast, type);
                    if (myPerformanceListRv == null) return;
                    myPerformanceListRv.refreshComplete(1);
                }
            }).setPage(page + "")
                    .setMemberId(id)
                    .execute(isShow);
        }

        // Type 2: the same handling again, but through AllAgencyAsyGet.
        if (2 == type) {
            new AllAgencyAsyGet(new AsyCallBack<AgencyBean>() {
                @Override
                public void onSuccess(String toast, int type, AgencyBean agencyBean) throws Exception {
                    super.onSuccess(toast, type, agencyBean);
                    if (myPerformanceListRv == null) return;
                    if (isLoadMore) {
                        dataBeans.addAll(agencyBean.getData());
                    } else {
                        dataBeans.clear();
                        dataBeans.addAll(agencyBean.getData());
                    }
                    performanceListRvAdapter.setDataBeans(dataBeans);
                    if (agencyBean.getMore() == 0) {
                        myPerformanceListRv.setNoMore(true);
                    } else {
                        myPerformanceListRv.setNoMore(false);
                    }
                }

                @Override
                public void onFail(String fail, int type) throws Exception {
                    super.onFail(fail, type);
                    if (isLoadMore) MyPerformanceListFragment.this.page--;
                    if (!"null".equals(fail)){
                        UtilToast.show(fail);
                    }
                }

                @Override
                public void onEnd(String toast, int type) throws Exception {
                    super.onEnd(toast, type);
                    if (myPerformanceListRv == null) return;
                    myPerformanceListRv.refreshComplete(1);
                }
            }).setPage(page + "")
                    .setMemberId(id)
                    .execute(isShow);
        }

    }
}
