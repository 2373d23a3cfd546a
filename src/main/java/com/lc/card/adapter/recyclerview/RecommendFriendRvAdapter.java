/*
 * Shows a list of recommended friends, one row each with avatar, name and address, and reports the
 * tapped friend's id to an optional callback. The host sets the data list, which refreshes every
 * row. Each row is created from one layout and filled in onBindViewHolder from the bean at its
 * position. A null list shows an empty list.
 */
package com.lc.card.adapter.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.card.R;
import com.lc.card.conn.SendFriendAsyGet;
import com.lc.card.inter.ClickCallBack;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class RecommendFriendRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SendFriendAsyGet.SendFriendInfo.DataBean> dataBeans;
    private ClickCallBack<String> recommendCallBack;

    public void setRecommendCallBack(ClickCallBack<String> recommendCallBack) {
        this.recommendCallBack = recommendCallBack;
    }

    public RecommendFriendRvAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is held by reference. Replacing it triggers a full rebind through
     * notifyDataSetChanged.
     */
    public void setDataBeans(List<SendFriendAsyGet.SendFriendInfo.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Only one row type exists, so the view type argument is ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_friend, viewGroup, false);
        view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        return new RecommendFriendHoler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof RecommendFriendHoler) {
            RecommendFriendHoler holer = (RecommendFriendHoler) viewHolder;
            // The bean is final so the click listener below can use it. That listener keeps the
            // bean from the latest bind of this holder.
            final SendFriendAsyGet.SendFriendInfo.DataBean dataBean = dataBeans.get(i);
            holer.recommendNameTv.setText(dataBean.getName());
            holer.recommendAddressTv.setText(dataBean.getAddress());
            // The avatar is fetched by GlideLoader from the bean's getFilePath value.
            GlideLoader.getInstance().get(dataBean.getFilePath(), holer.recommendRoundIv);
            holer.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (recommendCallBack != null) {
                        // The friend's id is read at click time from the captured bean, and
                        // nothing happens when no callback is set.
                        recommendCallBack.onClick(dataBean.getId());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound before setDataBeans is called.
        return dataBeans != null ? dataBeans.size() : 0;
    }

    public static class RecommendFriendHoler extends RecyclerView.ViewHolder {
        @BindView(R.id.recommend_round_iv)
        RoundCornerImageView recommendRoundIv;
        @BindView(R.id.recommend_name_tv)
        TextView recommendNameTv;
        @BindView(R.id.recommend_address_tv)
        TextView recommendAddressTv;

        public RecommendFriendHoler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
