/*
 * Shows a paged, pull-to-refresh list of voucher entries, requested with flag "2" for the current
 * member and drawn by CouponUsedAdapter inside an LRecyclerViewAdapter wrapper. onCreateView binds
 * the views, sets up the list and loads page 1. Refresh and load-more both go through getData,
 * whose callback either replaces or extends the shared dataBeans list and then passes it to the
 * adapter. The page counter field and the bound views are shared between the listeners and the
 * async callbacks, and the callbacks skip all work once onDestroyView has unbound the views.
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
import com.lc.card.adapter.fragment.CouponUsedAdapter;
import com.lc.card.conn.VoucherDetailAsyGet;
import com.lc.card.ui.activity.BalanceListActivity;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class CouponUsedFragment extends AppV4Fragment {

    @BindView(R.id.balance_list_lrv)
    LRecyclerView rcylList;
    @BindView(R.id.all_order_img_defult)
    ImageView imgDefult;
    @BindView(R.id.balance_list_nomore_tv)
    TextView txtNomore;

    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private LinearLayoutManager mLayoutManager;
    private CouponUsedAdapter mNewsRvAdapter;

    /**
     * Page to request next, starting at 1. Load-more raises it and a failed load-more lowers it
     * back.
     */
    private int page = 1;

    private String max = "";
    private Unbinder unbinder;
    /**
     * All rows loaded since the last refresh; the adapter receives this same list after every
     * reply.
     */
    private List<VoucherDetailAsyGet.Info.DataBean> dataBeans=new ArrayList<>();

    @Override
    protected int layoutId() {
        // onCreateView inflates fragment_order_all on its own and does not call the base
        // implementation.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_all, null);
        unbinder = ButterKnife.bind(this, view);
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mNewsRvAdapter = new CouponUsedAdapter(getActivity());
        rcylList.setLayoutManager(mLayoutManager);

        lRecyclerViewAdapter = new LRecyclerViewAdapter(mNewsRvAdapter);
        rcylList.setAdapter(lRecyclerViewAdapter);

        // The initial fetch shows the progress display. The listener-driven fetches below do not,
        // since the list shows its own header or footer indicator.
        rcylList.refresh();
        getData(page, false, true);

        rcylList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 with isLoadMore false makes the success handler discard the
                // old rows before adding the new ones.
                page = 1;
                max = "";

                getData(page, false, false);
            }
        });

        rcylList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, after page 4 this requests page 5. If that fails, onFail puts the
                // field back to 4, so the next load-more retries page 5.
                page++;
                getData(page, true, false);
            }
        });

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The page parameter hides the field of the same name, so the rollback in onFail must go
     * through CouponUsedFragment.this.page. isLoadMore chooses between appending and replacing.
     */
    private void getData(int page, boolean isLoadMore, boolean isShowProgress) {

        new VoucherDetailAsyGet(new AsyCallBack<VoucherDetailAsyGet.Info>() {

            @Override
            public void onSuccess(String toast, int type, VoucherDetailAsyGet.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                // A null list means unbind has already run for this view, so the reply is ignored.
                if (rcylList == null) {
                    return;
                }

                if (info.getData() != null && info.getData().size() > 0) {
                    if (isLoadMore) {
                        dataBeans.addAll(info.getData());
                    } else {
                        dataBeans.clear();
                        dataBeans.addAll(info.getData());
                        // A non-empty first page also triggers the host's reload; this only works
                        // when the host activity is a BalanceListActivity.
                        if (getActivity() != null) {
                            ((BalanceListActivity) getActivity()).getData();
                        }
                    }
                    imgDefult.setVisibility(View.GONE);
                } else {
                    // When a refresh comes back empty, the old rows are removed and the
                    // placeholder image is shown.
                    if (!isLoadMore) {
                        dataBeans.clear();
                    }
                    imgDefult.setVisibility(View.VISIBLE);
                    txtNomore.setVisibility(View.GONE);

                }

                mNewsRvAdapter.setDataBeans(dataBeans);
                // A getMore() of 0 disables load-more and shows the "no more" text. Any other
                // value keeps load-more enabled and hides the text.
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
                // Here the counter is rolled back before the views are touched, so the rollback
                // still happens when the views are already unbound.
                if (isLoadMore) {
                    CouponUsedFragment.this.page--;
                }
                if (imgDefult != null) {
                    imgDefult.setVisibility(View.VISIBLE);
                    txtNomore.setVisibility(View.GONE);
                }
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                super.onEnd(toast, type);
                // The same null guard as onSuccess protects the call that ends the list's refresh
                // or load-more state.
                if (rcylList == null) {
                    return;
                }
                rcylList.refreshComplete(1);
            }
        }).setMemberId(BaseApplication.basePreferences.getUserId()).setFlag("2").setPage(page + "").execute(isShowProgress);

    }
}
