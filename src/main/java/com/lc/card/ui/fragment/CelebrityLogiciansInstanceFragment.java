/*
 * Shows a paged, pull-to-refresh list of FamousInfo rows, fetched through DefaultFamousAsyGet when
 * the id argument is empty and through FamousByIdAsyGet, with that id as the type id, otherwise.
 * newInstance puts the id into the arguments, onCreateView binds the views and reads the id back,
 * and onActivityCreated wires the adapters, loads page 1 and registers the refresh and load-more
 * listeners. Both fetch methods share the page field and dataBeans: a refresh sets page to 1 and
 * replaces the list, a load-more increments page and appends, and a failed load-more steps page
 * back.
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
import com.lc.card.R;
import com.lc.card.adapter.recyclerview.CelebrityLogiciansRvAdapter;
import com.lc.card.bean.FamousInfo;
import com.lc.card.conn.DefaultFamousAsyGet;
import com.lc.card.conn.FamousByIdAsyGet;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：名人名家所有事例
 */
public class CelebrityLogiciansInstanceFragment extends AppV4Fragment {
    /**
     * Set by ButterKnife.bind in onCreateView and set back to null by unbind in onDestroyView, so
     * it can only be used between those two calls.
     */
    @BindView(R.id.celebrity_rv)
    LRecyclerView mCelebrityRv;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * LRecyclerView is given this wrapper, while rows reach the inner adapter through
     * setDataBeans.
     */
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private CelebrityLogiciansRvAdapter mCelebrityLogiciansRvAdapter;

    /**
     * Empty selects the unfiltered list. onCreateView replaces this value with the argument, which
     * must be non-null because every branch calls isEmpty on it.
     */
    private String id = "";

    /**
     * Holds the rows from all pages loaded so far; the same list is passed to the adapter after
     * each response.
     */
    private List<FamousInfo.DataBean> dataBeans = new ArrayList<>();
    Unbinder unbinder;

    //页码
    private int page = 1;

    /**
     * The stored id decides which request every load uses; pass an empty string to get all
     * entries.
     */
    public static CelebrityLogiciansInstanceFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        CelebrityLogiciansInstanceFragment fragmentIndex = new CelebrityLogiciansInstanceFragment();
        fragmentIndex.setArguments(bundle);
        return fragmentIndex;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mContentView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, mContentView);
        // getArguments() must be non-null here, so the fragment has to be created through
        // newInstance.
        id = getArguments().getString("id");
        return mContentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so mCelebrityRv is already bound.
        mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mCelebrityLogiciansRvAdapter = new CelebrityLogiciansRvAdapter(getContext());

        mCelebrityRv.setLayoutManager(mLinearLayoutManager);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mCelebrityLogiciansRvAdapter);
        mCelebrityRv.setAdapter(lRecyclerViewAdapter);

        if (id.isEmpty()) {
            //默认显示所有事例
            getDefaultData(page, false, false);
        } else {
            //得到跟所传递的类型id相对应的内容
            getFamousById(page, false, false);
        }

        //下拉刷新
        mCelebrityRv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset first so the request asks for page 1 and its success path clears dataBeans
                // instead of appending to it.
                page = 1;
                if (id.isEmpty()) {
                    //默认显示所有事例
                    getDefaultData(page, false, false);
                } else {
                    //得到跟所传递的类型id相对应的内容
                    getFamousById(page, false, false);
                }

            }
        });

        //加载更多
        mCelebrityRv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request, and onFail decrements it. After a failed load of
                // page 3, page is 2 again and the next scroll requests 3 once more.
                page++;
                if (id.isEmpty()) {
                    //默认显示所有事例
                    getDefaultData(page, true, false);
                } else {
                    //得到跟所传递的类型id相对应的内容
                    getFamousById(page, true, false);
                }
            }
        });

    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_celebrity_instance;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //使用ButterKnife解决Fragment内存泄露
        unbinder.unbind();
    }

    /**
     * @describe 默认的名人名家事例数据
     * @param page 页码
     * @param isLoadMore 是否加载更多
     */
    private void getDefaultData(int page, boolean isLoadMore, boolean useCache) {
        new DefaultFamousAsyGet(new AsyCallBack<FamousInfo>() {
            @Override
            public void onSuccess(String toast, int type, FamousInfo infoCelebrityLogicians) throws Exception {
                super.onSuccess(toast, type, infoCelebrityLogicians);
                // A load-more appends. A first-page load replaces the list and also ends the
                // pull-to-refresh state.
                if (isLoadMore) {
                    dataBeans.addAll(infoCelebrityLogicians.getData());
                } else {
                    dataBeans.clear();
                    dataBeans.addAll(infoCelebrityLogicians.getData());

                    //刷新处理完成
                    mCelebrityRv.refreshComplete(1);
                }
                mCelebrityLogiciansRvAdapter.setDataBeans(dataBeans);

                // A more value of 0 stops further load-more triggers, and any other value turns
                // them back on. This matters when a refresh follows an exhausted list.
                if (infoCelebrityLogicians.getMore() == 0) {
                    mCelebrityRv.setNoMore(true);
                } else {
                    mCelebrityRv.setNoMore(false);
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                //提示错误信息
                Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();
                if (isLoadMore) {
                    // The parameter page shadows the field, so the qualified this is needed to
                    // roll back the field's increment.
                    CelebrityLogiciansInstanceFragment.this.page--;
                }
                // Called on every failure so the refresh indicator does not stay visible.
                mCelebrityRv.refreshComplete(1);
            }
        }).setPage(page + "").execute(useCache);
    }

    /**
     * @describe 得到跟所传递的类型id相对应的内容
     * @param isLoadMore 是否加载更多
     */
    private void getFamousById(int page, boolean isLoadMore, boolean useCache) {
        // Handles results the same way as getDefaultData; the request also carries the fragment's
        // id through setTypeId.
        new FamousByIdAsyGet(new AsyCallBack<FamousInfo>() {
            @Override
            public void onSuccess(String toast, int type, FamousInfo infoCelebrityLogicians) throws Exception {
                super.onSuccess(toast, type, infoCelebrityLogicians);
                if (isLoadMore) {
                    dataBeans.addAll(infoCelebrityLogicians.getData());
                } else {
                    dataBeans.clear();
                    dataBeans.addAll(infoCelebrityLogicians.getData());

                    //刷新处理完成
                    mCelebrityRv.refreshComplete(1);
                }
                mCelebrityLogiciansRvAdapter.setDataBeans(dataBeans);

                if (infoCelebrityLogicians.getMore() == 0) {
                    mCelebrityRv.setNoMore(true);
                } else {
                    mCelebrityRv.setNoMore(false);
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                //提示错误信息
                Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();
                if (isLoadMore) {
                    CelebrityLogiciansInstanceFragment.this.page--;
                }
                mCelebrityRv.refreshComplete(1);
            }
        }).setPage(page + "").setTypeId(id).execute(false);
    }
}
