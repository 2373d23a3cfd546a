/*
 * Shows the current member's system messages as a paged list with pull to refresh and load more on
 * an LRecyclerView. initData puts the SystemMessageRvAdapter inside an LRecyclerViewAdapter with a
 * vertical LinearLayoutManager and asks for page 1. The refresh and load-more listeners from
 * bindEvent call getData again. getData sends the member id, page and max through
 * SystemMessageAsyGet, and its callback keeps dataBeans, page and maxs in step. findView must bind
 * the views before initView and initData read them.
 */
package com.lc.card.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.LinearLayout;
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
import com.lc.card.adapter.recyclerview.SystemMessageRvAdapter;
import com.lc.card.conn.SystemMessageAsyGet;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageActivity extends BaseActivity {

    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.system_msg_lrv)
    LRecyclerView systemMsgLrv;
    private SystemMessageRvAdapter messageRvAdapter;
    private LinearLayoutManager linearLayoutManager;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * The one list handed to the adapter on every success; a refresh replaces its contents and a
     * load more appends to it.
     */
    private List<SystemMessageAsyGet.SystemMessageInfo.DataBean> dataBeans=new ArrayList<>();
    /**
     * Page of the latest request: refresh resets it to 1, load more raises it before calling
     * getData, and a failed load more lowers it again.
     */
    private int page = 1;
    /**
     * Max taken from the last successful response and sent with the next load-more request; it is
     * empty on the first load and after a refresh.
     */
    private String maxs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
    }
    @Override

    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        titleTv.setText(R.string.system_msg);
    }

    @Override
    public void initData() {
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        messageRvAdapter = new SystemMessageRvAdapter(context);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(messageRvAdapter);
        systemMsgLrv.setLayoutManager(linearLayoutManager);
        systemMsgLrv.setAdapter(lRecyclerViewAdapter);
        maxs="";
        getData(page,false,true,maxs);
    }

    @Override
    public void bindEvent() {
        systemMsgLrv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over with page 1 and an empty max, so the answer replaces the
                // whole list.
                page=1;
                maxs="";
                getData(page,false,false,maxs);
            }
        });
        systemMsgLrv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page += 1;
                getData(page, true, false, maxs);
            }
        });

    }


    @OnClick(R.id.back_ll)
    public void onViewClicked() {
        finish();
    }

    private void getData(int page, boolean isLoadMore, boolean isFrist, String max) {

        new SystemMessageAsyGet(new AsyCallBack<SystemMessageAsyGet.SystemMessageInfo>() {

            @Override
            public void onSuccess(String toast, int what, Object obj, SystemMessageAsyGet.SystemMessageInfo info) throws Exception {
                super.onSuccess(toast, what, obj, info);
                // A load-more result is appended. Any other result clears the list first and then
                // closes the pull-to-refresh indicator.
                if(isLoadMore){
                    dataBeans.addAll(info.getData());
                }else{
                    dataBeans.clear();
                    dataBeans.addAll(info.getData());
                    systemMsgLrv.refreshComplete(10);
                }
                messageRvAdapter.setDataBeans(dataBeans);

                // A more value of 0 stops further load-more calls; any other value turns them back
                // on, for example after a refresh.
                if (info.getMore() == 0) {
                    //没有更多数据了
                    systemMsgLrv.setNoMore(true);
                } else {
                    systemMsgLrv.setNoMore(false);
                }
                // Kept as text for the next load more; if getMax returns 57, maxs becomes "57".
                maxs=info.getMax()+"";

            }

            @Override
            public void onFail(String s, int errorType) throws Exception {
            super.onFail(s, errorType);
            systemMsgLrv.refreshComplete(10);
            if(isLoadMore){
                // The parameter page hides the field, so the field is named through the outer
                // instance. Rolling it back means that after a failed load of page 2, page is 1
                // again and the next load more asks for 2.
                SystemMessageActivity.this.page -= 1;
            }
            }

        }).setMemberId(BaseApplication.basePreferences.getUserId())
                .setMax(max)
                .setPage(page+"")
                .execute(false);

    }
}
