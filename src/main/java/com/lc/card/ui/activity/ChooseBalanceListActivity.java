/*
 * Shows the user's vouchers in a paged pull-to-refresh list and hands a chosen voucher code back
 * to the caller. getData requests one page using the member id, flag "1" and the page number. On
 * success it replaces the list or appends to it, then switches load-more on or off. Refresh resets
 * the page to 1, load-more increments it, and a failed load-more undoes the increment.
 * getBalanceNum finishes the screen with RESULT_OK and the code in the extra "bianmaNum".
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

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.adapter.recyclerview.ChooseBalanceListAdapter;
import com.lc.card.conn.VoucherDetailAsyGet;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class ChooseBalanceListActivity extends BaseActivity {

    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.choose_balance_lrv)
    LRecyclerView rcylList;

    /**
     * Receives the whole accumulated dataBeans list after every successful load.
     */
    private ChooseBalanceListAdapter mNewsRvAdapter;
    private LinearLayoutManager mLayoutManager;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Holds every page loaded so far; a refresh clears it and a load-more appends to it.
     */
    private List<VoucherDetailAsyGet.Info.DataBean> dataBeans=new ArrayList<>();
    /**
     * One-based page counter shared by both list listeners; getData's failure callback may
     * decrement it.
     */
    private int page=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_balance_list);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        titleTv.setText("我 的 代 金 券");

        mLayoutManager=new LinearLayoutManager(context,LinearLayout.VERTICAL,false);
        mNewsRvAdapter=new ChooseBalanceListAdapter(context);

        rcylList.setLayoutManager(mLayoutManager);
        lRecyclerViewAdapter=new LRecyclerViewAdapter(mNewsRvAdapter);
        rcylList.setAdapter(lRecyclerViewAdapter);
        // The first load happens here with a loading dialog; refresh and load-more later call
        // getData without one.
        getData(page,false,true);

    }
    @Override
    public void initData() {

    }

    @Override
    public void bindEvent() {

        backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rcylList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the success callback replace the list rather than append to
                // it.
                page=1;
                getData(page,false,false);
            }
        });
        rcylList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter moves before the request. If it fails, onFail moves it back, so the
                // next attempt asks for the same page; for example page 2 becomes 3 and then
                // returns to 2.
                page++;
                getData(page,true,false);
            }
        });
    }




    /**
     * Returns the chosen code to the caller as the "bianmaNum" extra with RESULT_OK and closes the
     * screen.
     */
    public void getBalanceNum(String balanceNum){
        Intent intent=new Intent();
        intent.putExtra("bianmaNum",balanceNum);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * The page parameter hides the field, which is why onFail uses
     * ChooseBalanceListActivity.this.page to reach the counter.
     */
    private void getData(int page,final boolean isLoadMore,boolean isShowDialog){
        new VoucherDetailAsyGet(new AsyCallBack<VoucherDetailAsyGet.Info>() {

            @Override
            public void onSuccess(String toast, int type, VoucherDetailAsyGet.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                // Only a non-load-more success calls refreshComplete, which ends the
                // pull-to-refresh state.
                if (isLoadMore) {
                    dataBeans.addAll(info.getData());
                } else {
                    dataBeans.clear();
                    dataBeans.addAll(info.getData());
                    rcylList.refreshComplete(1);
                }
                mNewsRvAdapter.setDataBeans(dataBeans);
                //判断是否有下一页
               if(info.getMore()==0){
                   rcylList.setNoMore(true);
               }else {
                   rcylList.setNoMore(false);
               }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                if (isLoadMore) {
                    ChooseBalanceListActivity.this.page--;
                }
                // refreshComplete runs on failure for both kinds of request, so a pull-to-refresh
                // does not stay stuck showing progress.
                rcylList.refreshComplete(1);
                UtilToast.show(toast);
            }
        }).setMemberId(BaseApplication.basePreferences.getUserId())
                .setFlag("1")
                .setPage(""+page).execute(isShowDialog);
    }
}
