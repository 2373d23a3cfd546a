/*
 * Shows the member's system messages as a paged list with pull to refresh and load more, and opens
 * a message in MessageInfoActivity when a row is tapped. initData wraps the inner SysMsgRvAdapter
 * in an LRecyclerViewAdapter and loads page 1. The refresh and load-more listeners from bindEvent
 * call getData again. getData asks SystemMsgAsyGet for a page, and its callback keeps dataBeans,
 * page and maxs in step before handing the list to the adapter. The @BoundView fields must be
 * filled before initView and initData read them.
 */
package com.lc.card.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lc.card.conn.SystemMsgAsyGet;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageListActivity extends BaseActivity {


    @BoundView(R.id.back_ll)
    LinearLayout backLl;
    @BoundView(R.id.title_tv)
    TextView titleTv;
    @BoundView(R.id.system_msg_lrv)
    LRecyclerView systemMsgLrv;
    private SysMsgRvAdapter messageRvAdapter;
    private LinearLayoutManager linearLayoutManager;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * The adapter keeps this list by reference after the first success, so the clear and addAll
     * below change the rows directly, and setDataBeans then redraws them.
     */
    private List<SystemMsgAsyGet.SystemMsgInfo.DataBean> dataBeans = new ArrayList<>();
    /**
     * Page of the latest request: refresh resets it to 1, load more raises it, and a failed load
     * more lowers it again.
     */
    private int page = 1;
    /**
     * Max from the last success, sent back with the next load more; it is empty on the first load
     * and after each refresh.
     */
    private String maxs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
    }

    @Override
    public void findView() {

    }

    @Override
    public void initView() {
        titleTv.setText(R.string.system_msg);
    }

    @Override
    public void initData() {
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        messageRvAdapter = new SysMsgRvAdapter(context);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(messageRvAdapter);
        systemMsgLrv.setLayoutManager(linearLayoutManager);
        systemMsgLrv.setAdapter(lRecyclerViewAdapter);
        maxs = "";
        getData(page, false, true, maxs);
    }

    @Override
    public void bindEvent() {
        // Back closes the screen; onViewClicked below does the same when back_ll is linked through
        // its ButterKnife click binding.
        backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        systemMsgLrv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 with no max, so the answer replaces the whole list.
                page = 1;
                maxs = "";
                getData(page, false, false, maxs);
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

        new SystemMsgAsyGet(new AsyCallBack<SystemMsgAsyGet.SystemMsgInfo>() {
            @Override
            public void onSuccess(String toast, int what, Object obj, SystemMsgAsyGet.SystemMsgInfo info) throws Exception {
                super.onSuccess(toast, what, obj, info);
                // Load more appends the new rows. Otherwise the list is cleared and refilled, and
                // the refresh indicator is closed.
                if (isLoadMore) {
                    dataBeans.addAll(info.getData());
                } else {
                    dataBeans.clear();
                    dataBeans.addAll(info.getData());
                    systemMsgLrv.refreshComplete(10);
                }
                messageRvAdapter.setDataBeans(dataBeans);

                // A more value of 0 turns load more off; any other value turns it back on.
                if (info.getMore() == 0) {
                    //没有更多数据了
                    systemMsgLrv.setNoMore(true);
                } else {
                    systemMsgLrv.setNoMore(false);
                }
                // The max is kept as text for the next load more; if getMax returns 57, maxs
                // becomes "57".
                maxs = info.getMax() + "";

            }

            @Override
            public void onFail(String s, int errorType) throws Exception {
                super.onFail(s, errorType);
                if (isLoadMore) {
                    // Undoes the increment made in onLoadMore so the same page is asked for again.
                    // The qualified name is needed because the parameter page hides the field.
                    SystemMessageListActivity.this.page--;
                }
                systemMsgLrv.refreshComplete(10);
            }

        }).setMemberId(BaseApplication.basePreferences.getUserId())
                .setMax(max)
                .setPage(page + "")
                .execute(false);

    }

    /**
     * 适配器
     */
    class SysMsgRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Used both to inflate rows and to start MessageInfoActivity from a row click.
         */
        private Context context;
        /**
         * Null until setDataBeans is first called; until then getItemCount reports 0 rows.
         */
        private List<SystemMsgAsyGet.SystemMsgInfo.DataBean> dataBeans;


        public SysMsgRvAdapter(Context context) {
            this.context = context;
        }

        /**
         * Keeps the caller's list by reference and redraws the rows from it.
         */
        public void setDataBeans(List<SystemMsgAsyGet.SystemMsgInfo.DataBean> dataBeans) {
            this.dataBeans = dataBeans;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // The row root must be a ViewGroup for the cast below. The view returned by
            // ScaleScreenHelperFactory's loadViewGroup, not the inflated one, becomes the holder's
            // item view.
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_system_message_listss, viewGroup, false);
            ViewGroup loadViewGroup = (ViewGroup) inflate;
            View view = ScaleScreenHelperFactory.getInstance().loadViewGroup(loadViewGroup);
            return new SysMsgHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
            if (viewHolder instanceof SysMsgHolder) {
                SysMsgHolder sysHolder = (SysMsgHolder) viewHolder;
                // Every row shows the same fixed title; only the time and info come from the data.
                sysHolder.title.setText("系统消息");
                sysHolder.time.setText(dataBeans.get(position).getDatetime());
                sysHolder.info.setText(dataBeans.get(position).getInfo());
                // The listener reads the list at click time through the captured position. It
                // passes the fixed title and the row's time and info as extras named title, time
                // and info.
                sysHolder.llyt_bg_msg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, MessageInfoActivity.class)
                                .putExtra("title", "系统消息")
                                .putExtra("time", dataBeans.get(position).getDatetime())
                                .putExtra("info", dataBeans.get(position).getInfo()));
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return dataBeans != null ? dataBeans.size() : 0;
        }

        public class SysMsgHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.title)
            TextView title;
            @BindView(R.id.time)
            TextView time;
            @BindView(R.id.info)
            TextView info;
            @BindView(R.id.llyt_bg_msg)
            LinearLayout llyt_bg_msg;

            public SysMsgHolder(View itemView) {
                super(itemView);
                // Fills the four fields through
                // SystemMessageListActivity$SysMsgRvAdapter$SysMsgHolder_ViewBinding; this has to
                // happen before onBindViewHolder sets their text.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
