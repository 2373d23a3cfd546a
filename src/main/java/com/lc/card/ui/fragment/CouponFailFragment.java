/*
 * Shows a paged, pull-to-refresh list of voucher detail rows for the user id in
 * BaseApplication.basePreferences, requested through VoucherDetailAsyGet with flag "3".
 * onCreateView inflates and binds the layout, builds the adapters, loads page 1 and registers the
 * refresh and load-more listeners, which share page and dataBeans with getData. Each response
 * updates dataBeans, the default image and the no-more text, and a non-empty first page also calls
 * getData() on the hosting BalanceListActivity. onFail rolls back a failed load-more, and onEnd
 * closes the refreshing state.
 */
package com.lc.card.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.adapter.fragment.CouponFailAdapter;
import com.lc.card.conn.VoucherDetailAsyGet;
import com.lc.card.ui.activity.BalanceListActivity;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class CouponFailFragment extends AppV4Fragment {
    @BindView(R.id.balance_list_lrv)
    LRecyclerView rcylList;
    private LinearLayoutManager mLayoutManager;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private CouponFailAdapter mNewsRvAdapter;
    @BindView(R.id.all_order_img_defult)       //默认图片
            ImageView imgDefult;
    @BindView(R.id.balance_list_nomore_tv)
    TextView txtNomore;


    private int page = 1;
    private String max = "";
    private Unbinder unbinder;

    /**
     * Holds the rows from all pages shown so far. It is cleared on every first-page response, even
     * an empty one.
     */
    private List<VoucherDetailAsyGet.Info.DataBean> dataBeans = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and sets up everything here without calling the superclass's onCreateView, so
        // the 0 from layoutId plays no part in this inflation.
        View view = inflater.inflate(R.layout.fragment_order_all, null);
        unbinder = ButterKnife.bind(this, view);
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mNewsRvAdapter = new CouponFailAdapter(getActivity());

        rcylList.setLayoutManager(mLayoutManager);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mNewsRvAdapter);
        rcylList.setAdapter(lRecyclerViewAdapter);

        //请求数据
        rcylList.refresh();
        // page is 1, so this first response replaces the list. refresh() above puts the list into
        // its refreshing state, which onEnd closes later.
        getData(page, false);

        //下拉刷新
        rcylList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts at page 1, and the success path then clears dataBeans and calls
                // BalanceListActivity.
                page = 1;
                max = "";
                getData(page, false);
            }
        });

        //加载更多
        rcylList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                getData(page, true);
            }

        });

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a repeated onDestroyView skip unbind instead of throwing
        // from it.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected int layoutId() {

        return 0;
    }

    /**
     * 得到数据
     */
    private void getData(int page, boolean isLoadMore) {
        new VoucherDetailAsyGet(new AsyCallBack<VoucherDetailAsyGet.Info>() {
            @Override
            public void onSuccess(String toast, int type, VoucherDetailAsyGet.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                // The response may arrive after onDestroyView has nulled the bound views;
                // returning here avoids touching them.
                if (rcylList == null) {
                    return;
                }

                // A refresh replaces dataBeans. The default image shows only when the list is empty.
                if (!isLoadMore) {
                    dataBeans.clear();
                }
                // Example: a load-more that returns no rows on top of 20 loaded ones keeps all 20
                // and hides the default image. After a refresh, the same empty reply leaves the
                // list empty and shows the image.
                if (info.getData() != null && info.getData().size() > 0) {
                    if (isLoadMore) {
                        dataBeans.addAll(info.getData());
                    } else {
                        dataBeans.clear();
                        dataBeans.addAll(info.getData());


                        // Runs only for a non-empty first page. getActivity() is null once the
                        // fragment is detached, and a host of another type would throw
                        // ClassCastException at this cast.
                        BalanceListActivity balanceListActivity = (BalanceListActivity) getActivity();
                        if (balanceListActivity != null) {
                            balanceListActivity.getData();
                        }

                    }
                    imgDefult.setVisibility(View.GONE);
                } else {
                    imgDefult.setVisibility(dataBeans.isEmpty() ? View.VISIBLE : View.GONE);
                    txtNomore.setVisibility(View.GONE);
                }
                mNewsRvAdapter.setDataBeans(dataBeans);

                // Runs after the branch above, so when more is 0 the no-more text becomes visible
                // even though the empty-data branch just hid it.
                if (info.getMore() == 0) {
                    rcylList.setNoMore(true);
                    txtNomore.setVisibility(View.VISIBLE);
                } else {
                    rcylList.setNoMore(false);
                    txtNomore.setVisibility(View.GONE);
                }
            }


            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);

                // This undoes the increment from onLoadMore. For example, a failure on page 3 sets
                // page back to 2, so the next load-more asks for 3 again. A first-page request has
                // no increment to undo.
                if (isLoadMore) {
                    CouponFailFragment.this.page--;
                }
                // The page rollback above still happens when the views are already unbound.
                if (imgDefult == null) {
                    return;
                }
                imgDefult.setVisibility(View.VISIBLE);
                txtNomore.setVisibility(View.GONE);
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                super.onEnd(toast, type);
                if (rcylList == null) {
                    return;
                }
                // Closes the refreshing state; the guard is there because the view may already be
                // unbound.
                rcylList.refreshComplete(1);
            }
        }).setMemberId(BaseApplication.basePreferences.getUserId())
                .setFlag("3")
                .setPage(page + "")
                .execute(false);
    }
}
