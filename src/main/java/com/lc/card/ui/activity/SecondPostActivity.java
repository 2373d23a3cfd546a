/*
 * Lets the user pick a job post at level 2 under a post id sent by the caller, and returns the
 * choice as an activity result. findView binds the views and reads the postId and pos extras,
 * initView sets up a vertical list, and initData starts an AllPostAsyGet request. The items in the
 * response are appended to dataBeans. The adapter reads that list both for the row text and for
 * the extras it returns, and tapping a row sets RESULT_OK and closes the screen.
 */
package com.lc.card.ui.activity;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.card.BaseActivity;
import com.lc.card.R;
import com.lc.card.conn.AllPostAsyGet;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class SecondPostActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_bg_rl)
    RelativeLayout titleBgRl;
    @BindView(R.id.second_post_rv)
    RecyclerView secondPostRv;

    /**
     * Shared by the request callback, which appends to it, and the adapter, which reads it by
     * position. It starts empty, so the list shows no rows until a response arrives.
     */
    private List<AllPostAsyGet.AllPostInfo.DataBean> dataBeans = new ArrayList<>();
    private SecondPostRvAdapter postRvAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Sent as the request's post id; it is null when the caller gave no postId extra.
     */
    private String id;
    /**
     * Not used to load data, only echoed back in the result; it defaults to 0 when the extra is
     * absent.
     */
    private int pos;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_post);
    }

    @Override
    public void initView() {
        titleTv.setText(R.string.please_choose_job);
        // A vertical list that is not reversed; the adapter is created here before it is set on
        // the list.
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        postRvAdapter = new SecondPostRvAdapter();
        secondPostRv.setLayoutManager(linearLayoutManager);
        secondPostRv.setAdapter(postRvAdapter);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        // getData sends id, so these extras must be read before initData starts the request.
        id = getIntent().getStringExtra("postId");
        pos = getIntent().getIntExtra("pos", 0);
    }

    @OnClick({R.id.back_ll})
    public void onViewClicked() {
        finish();
    }

    private void getData() {
        // Each success appends the response to dataBeans without clearing it, so calling getData
        // again adds the new items after the existing rows.
        new AllPostAsyGet(new AsyCallBack<AllPostAsyGet.AllPostInfo>() {
            @Override
            public void onSuccess(String toast, int what, Object rawData, AllPostAsyGet.AllPostInfo info) throws Exception {
                super.onSuccess(toast, what, rawData, info);
                dataBeans.addAll(info.getData());
                postRvAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                // On failure only the base behavior runs, and the list stays as it was.
                super.onFail(toast, what);
            }
        }).setLevel("2").setPostId(id).execute(true);
    }

    /**
     * Reads the outer activity's dataBeans directly, so any change to that list must be followed
     * by a notify call, as the success path does.
     */
    class SecondPostRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_bank_list, parent, false);
            // The view returned by the scale helper is the one handed to the holder, not the one
            // that was first inflated.
            view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
            //note:注意这里要跟 public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) 方法相对应
            return new PostHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            // onCreateViewHolder only creates PostHolder, so this check passes for every row of
            // this adapter.
            if (holder instanceof PostHolder) {
                PostHolder viewHolder = (PostHolder) holder;
                viewHolder.bankNameTv.setText(dataBeans.get(position).getName());
                // A new listener is set on each bind and replaces the old one when a row is
                // recycled. position is captured at bind time and used to index dataBeans on
                // click.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The caller gets the item's id and name plus the pos it sent in.
                        setResult(RESULT_OK, new Intent().putExtra("id",dataBeans.get(position).getId())
                                .putExtra("pos", pos)
                                .putExtra("post_name",dataBeans.get(position).getName()));
                        finish();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // For example, after a response with 5 items the list shows 5 rows.
            return dataBeans != null ? dataBeans.size() : 0;
        }

        class PostHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.bank_name_tv)
            TextView bankNameTv;

            public PostHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }
}
