/*
 * Shows who visited one card or one story, as a pull-to-refresh, load-more list split into a web
 * tab and an app tab. The type extra picks, once in initData, which adapter, request class and
 * model list are used, and every later event calls only that side's getLeftData or getRightData.
 * Tab taps, refresh and load-more all change the shared page and flag fields before a request
 * reads them. Each current reply rebuilds the model list, rewrites both tab counts and hands the
 * list to the adapter, while loadSeq lets only the newest request change page or the list.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lc.card.BaseActivity;
import com.lc.card.R;
import com.lc.card.conn.ReadCardInfoAsyGet;
import com.lc.card.conn.ReadStoryInfoAsyGet;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class AccessListActivity extends BaseActivity{
    @BoundView(R.id.access_list_txt_left)
    TextView txtLeft;
    @BoundView(R.id.access_list_txt_right)
    TextView txtRight;
    @BoundView(R.id.access_list_lrvs)
    LRecyclerView lRecyclerView;
    private LeftAdapter leftRvAdapter;
    private RightAdapter rightRvAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * These are the lists passed by reference to the adapters, and only the one matching type is
     * ever filled.
     */
    private List<ReadCardInfoAsyGet.Info.DataBean> leftModel;
    private List<ReadStoryInfoAsyGet.Info.DataBean> rightModel;
    private String type = "";//判断是卡片还是故事 1卡片 2故事
    private String cardId = "";//当前卡片或故事id
    private String storyId = "";//当前卡片或故事id
    /**
     * This is sent with every request and starts as "2", the value the left tab sets; only the
     * right tab sets "1".
     */
    private String flag = "2";//app端或微信端 1app端  2微信端
    private String day = "";//日期
    /**
     * This is the one-based page sent with each request: tab taps and refresh reset it to 1,
     * load-more raises it, and it is lowered again when a load-more brings nothing or fails.
     */
    private int page = 1;
    // Raised on every request; a callback whose number is no longer current is ignored.
    private int loadSeq = 0;
    @BoundView(R.id.txt_title)
    TextView txtTitle;
    @BoundView(R.id.llyt_back)
    LinearLayout llytBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_list);
    }

    @Override
    public void initView() {
        txtTitle.setText("访 问 列 表");
        // Any value other than "1", null included, later takes the story branch, since every check
        // is "1".equals(type).
        type = getIntent().getStringExtra("type");
        // Both lists are created whatever the type, and the callbacks clear and append to these
        // same objects, never replacing them.
        leftModel = new ArrayList<>();
        rightModel = new ArrayList<>();
    }

    @Override
    public void findView() {

    }

    @Override
    public void initData() {
        // Only the ids for the chosen side are read: cardId and day stay "" for stories, storyId
        // stays "" for cards, and day is never sent with story requests.
        if ("1".equals(type)){
            day = getIntent().getStringExtra("day");
            cardId = getIntent().getStringExtra("cardId");
            linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            leftRvAdapter = new LeftAdapter(context);
            lRecyclerViewAdapter = new LRecyclerViewAdapter(leftRvAdapter);
            lRecyclerView.setLayoutManager(linearLayoutManager);
            lRecyclerView.setAdapter(lRecyclerViewAdapter);
            // The first page is requested here directly, with page at its starting value 1.
            getLeftData(false);
            lRecyclerView.refresh();
        }else {
            storyId = getIntent().getStringExtra("storyId");
            linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            rightRvAdapter = new RightAdapter(context);
            lRecyclerViewAdapter = new LRecyclerViewAdapter(rightRvAdapter);
            lRecyclerView.setLayoutManager(linearLayoutManager);
            lRecyclerView.setAdapter(lRecyclerViewAdapter);
            getRightData(false);
            lRecyclerView.refresh();
        }

    }

    @Override
    public void bindEvent() {
        //微信访问
        txtLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a tab reloads from page 1 with the new flag and swaps the two tabs'
                // background and text colour, so the highlighted tab matches flag.
                flag = "2";
                txtLeft.setBackgroundResource(R.mipmap.icon_access_right);
                txtLeft.setTextColor(getResources().getColor(R.color.white));
                txtRight.setBackgroundResource(R.mipmap.icon_access_left);
                txtRight.setTextColor(getResources().getColor(R.color.colorGrayText));
                page = 1;
                if ("1".equals(type)){
                    getLeftData(false);
                }else {
                    getRightData(false);
                }
            }
        });
        //app访问
        txtRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This mirrors the left tab, and flag "1" is also what lets RightAdapter rows open
                // a profile.
                flag = "1";
                txtLeft.setBackgroundResource(R.mipmap.icon_access_left);
                txtLeft.setTextColor(getResources().getColor(R.color.colorGrayText));
                txtRight.setBackgroundResource(R.mipmap.icon_access_right);
                txtRight.setTextColor(getResources().getColor(R.color.white));
                page = 1;
                if ("1".equals(type)){
                    getLeftData(false);
                }else {
                    getRightData(false);
                }
            }
        });
        lRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page first makes the request ask for page 1 and, because isLoadMore is
                // false, replace the list instead of appending.
                page = 1;
                if ("1".equals(type)){
                    getLeftData(false);
                }else {
                    getRightData(false);
                }
            }
        });
        lRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request reads it, and the callback lowers it if
                // that page is empty or fails. For example, page goes from 2 to 3, an empty reply
                // brings it back to 2, and the next load-more asks for 3 again.
                page++;
                if ("1".equals(type)){
                    getLeftData(true);
                }else {
                    getRightData(true);
                }
            }
        });
        llytBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Lists story visitors, and a row opens a profile only while the app tab is selected; flag is
     * read when the row is tapped, not when it is bound.
     */
    class RightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<ReadStoryInfoAsyGet.Info.DataBean> dataBeans;
        private Context context;

        public RightAdapter(Context mContext) {
            this.context = mContext;
        }

        /**
         * The caller's list itself is kept, so the activity's rightModel and this adapter share
         * one list, and notifyDataSetChanged then redraws every row.
         */
        public void setDataBeans(List<ReadStoryInfoAsyGet.Info.DataBean> dataBeans) {
            this.dataBeans = dataBeans;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view_item = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(
                    R.layout.item_access_list_card_list, parent, false));
            return new AccessListActivity.RightAdapter.RightHolder(view_item);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Holders of any other type are left untouched.
            if (holder instanceof AccessListActivity.RightAdapter.RightHolder) {
                AccessListActivity.RightAdapter.RightHolder rightHolder = (AccessListActivity.RightAdapter.RightHolder) holder;
                // A null or empty url skips Glide and clears imgPic.
                if (dataBeans.get(position).getUrl()!=null && !dataBeans.get(position).getUrl().isEmpty()){
                    Glide.with(context).load(dataBeans.get(position).getUrl()).into(rightHolder.imgPic);
                }else {
                    rightHolder.imgPic.setImageDrawable(null);
                }
                rightHolder.txtName.setText(dataBeans.get(position).getName());
                rightHolder.txtTime.setText(dataBeans.get(position).getTime());

                rightHolder.llytBg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                // This listener replaces the one set just above, since a view keeps a single click
                // listener. Because flag is checked at tap time, switching tabs changes what an
                // already bound row does.
                rightHolder.llytBg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //说明是app
                        if ("1".equals(flag)){
                            Intent intent = new Intent();
                            intent.setClass(context,LookWorldPersonalHomePageActivity.class);
                            intent.putExtra("id",dataBeans.get(position).getId());
                            context.startActivity(intent);
                        }
                    }
                });

            }
        }

        @Override
        public int getItemCount() {
            // The count is zero until the first setDataBeans call, as dataBeans starts null.
            return dataBeans != null ? dataBeans.size() : 0;
        }

        public class RightHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_access_list_card_list_img_pic)
            ImageView imgPic;
            @BindView(R.id.item_access_list_card_list_txt_name)
            TextView txtName;
            @BindView(R.id.item_access_list_card_list_txt_time)
            TextView txtTime;
            @BindView(R.id.item_access_list_card_list_llyt_bg)
            LinearLayout llytBg;

            public RightHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Lists card visitors, and unlike RightAdapter every row opens the visitor's profile whichever
     * tab is chosen.
     */
    class LeftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<ReadCardInfoAsyGet.Info.DataBean> dataBeans;
        private Context context;

        public LeftAdapter(Context mContext) {
            this.context = mContext;
        }

        /**
         * The activity's leftModel is stored by reference, so changes to that list show only once
         * this call notifies the view.
         */
        public void setDataBeans(List<ReadCardInfoAsyGet.Info.DataBean> dataBeans) {
            this.dataBeans = dataBeans;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view_item = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(
                    R.layout.item_access_list_card_list, parent, false));
            return new AccessListActivity.LeftAdapter.LeftHolder(view_item);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof AccessListActivity.LeftAdapter.LeftHolder) {
                AccessListActivity.LeftAdapter.LeftHolder leftHolder = (AccessListActivity.LeftAdapter.LeftHolder) holder;
                // Clearing the image for rows without a url keeps a recycled holder from showing
                // the picture of the row it held before.
                if (dataBeans.get(position).getUrl()!=null && !dataBeans.get(position).getUrl().isEmpty()){
                    Glide.with(context).load(dataBeans.get(position).getUrl()).into(leftHolder.imgPic);
                }else {
                    leftHolder.imgPic.setImageDrawable(null);
                }
                leftHolder.txtName.setText(dataBeans.get(position).getName());
                leftHolder.txtTime.setText(dataBeans.get(position).getTime());

                leftHolder.llytBg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(context,LookWorldPersonalHomePageActivity.class);
                        intent.putExtra("id",dataBeans.get(position).getId());
                        context.startActivity(intent);
                    }
                });

            }
        }

        @Override
        public int getItemCount() {
            return dataBeans != null ? dataBeans.size() : 0;
        }

        public class LeftHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_access_list_card_list_img_pic)
            ImageView imgPic;
            @BindView(R.id.item_access_list_card_list_txt_name)
            TextView txtName;
            @BindView(R.id.item_access_list_card_list_txt_time)
            TextView txtTime;
            @BindView(R.id.item_access_list_card_list_llyt_bg)
            LinearLayout llytBg;

            public LeftHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Requests one page of card visitors with the current cardId, page, flag and day, then merges
     * the reply into leftModel. Because seq is taken before the request starts, a reply to an
     * overtaken request changes neither the counts, the list nor page. For example, a reply with
     * seq 1 that arrives after a tab tap made loadSeq 2 is ignored.
     */
    public void getLeftData(boolean isLoadMore){
        final int seq = ++loadSeq;
        new ReadCardInfoAsyGet(new AsyCallBack<ReadCardInfoAsyGet.Info>() {
            @Override
            public void onSuccess(String toast, int type, Object o, ReadCardInfoAsyGet.Info response) throws Exception {
                super.onSuccess(toast, type, o, response);
                if (seq != loadSeq) return;
                // Both tab labels are rewritten from every current reply, whichever tab is
                // selected.
                txtLeft.setText("微信访问（"+response.getWebSum()+"）");
                txtRight.setText("APP访问（"+response.getAppSum()+"）");
                // A load-more appends, while a null or empty page means there is nothing more, so
                // page is lowered to the last page that had rows.
                if (isLoadMore){
                    if (response.getData()!=null && !response.getData().isEmpty()){
                        leftModel.addAll(response.getData());
                    }else {
                        page--;
                    }
                }else {
                    // A fresh load clears first, so a null or empty reply leaves the list empty
                    // rather than showing the other tab's rows.
                    leftModel.clear();
                    if (response.getData()!=null && !response.getData().isEmpty()){
                        leftModel.addAll(response.getData());
                    }
                }
                // The list is passed even when unchanged, so the adapter is notified on every
                // current reply.
                leftRvAdapter.setDataBeans(leftModel);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
                // Only the current load-more lowers page. A stale one must not, because a newer
                // refresh may already have set page to 1, and lowering it would make it 0.
                if (isLoadMore && seq == loadSeq){
                    page--;
                }
            }

            @Override
            public void onEnd(String json, int type) throws Exception {
                super.onEnd(json, type);
                // This is not checked against seq, so any request that reaches onEnd, stale ones
                // included, calls refreshComplete.
                lRecyclerView.refreshComplete(10);
            }
        }).setCardId(cardId).setPage(""+page).setFlag(flag).setDay(day).execute(false);
    }

    /**
     * This is the story counterpart of getLeftData, with the same seq, page and list rules. It
     * sends storyId instead of cardId, sends no day, and fills rightModel.
     */
    public void getRightData(boolean isLoadMore){
        final int seq = ++loadSeq;
        new ReadStoryInfoAsyGet(new AsyCallBack<ReadStoryInfoAsyGet.Info>() {
            @Override
            public void onSuccess(String toast, int type, Object o, ReadStoryInfoAsyGet.Info response) throws Exception {
                super.onSuccess(toast, type, o, response);
                if (seq != loadSeq) return;
                txtLeft.setText("微信访问（"+response.getWebSum()+"）");
                txtRight.setText("APP访问（"+response.getAppSum()+"）");
                if (isLoadMore){
                    if (response.getData()!=null && !response.getData().isEmpty()){
                        rightModel.addAll(response.getData());
                    }else {
                        page--;
                    }
                }else {
                    rightModel.clear();
                    if (response.getData()!=null && !response.getData().isEmpty()){
                        rightModel.addAll(response.getData());
                    }
                }
                rightRvAdapter.setDataBeans(rightModel);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
                if (isLoadMore && seq == loadSeq){
                    page--;
                }
            }

            @Override
            public void onEnd(String json, int type) throws Exception {
                super.onEnd(json, type);
                lRecyclerView.refreshComplete(10);
            }
        }).setStoryId(storyId).setPage(""+page).setFlag(flag).execute(false);
    }
}
