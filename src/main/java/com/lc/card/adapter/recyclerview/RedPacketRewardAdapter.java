/*
 * Lists red-packet reward records, each as a row with avatar, name, info, amount and time. The
 * host hands in the list, which triggers a full refresh. Every row uses one layout, and
 * onBindViewHolder copies the bean at its position into the holder's views. No click handling is
 * attached.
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
import com.lc.card.bean.RedRewardBean;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class RedPacketRewardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RedRewardBean.DataBean> dataBeans;
    private Context context;


    public RedPacketRewardAdapter(Context context) {
        this.context = context;

    }

    /**
     * The list is stored as given and every row is redrawn.
     */
    public void setDataBeans(List<RedRewardBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The layout is inflated with no parent, so the root's XML layout_ attributes are not
        // resolved against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_red_reward, null, false);
        view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        return new RedRewardHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof RedRewardHolder) {
            RedRewardHolder holder = (RedRewardHolder) viewHolder;
            RedRewardBean.DataBean dataBean = dataBeans.get(i);
            // The avatar load is skipped when the file path is null or empty.
            if (dataBean.getFile() != null && !dataBean.getFile().isEmpty()) {
                GlideLoader.getInstance().get(dataBean.getFile(), holder.headIv);
            }
            holder.nameTv.setText(dataBean.getName());
            holder.infoTv.setText(dataBean.getInfo());
            // The money value is concatenated after the ￥ sign, so a value of 12.5 shows as ￥12.5.
            holder.priceTv.setText("￥" + dataBean.getMoney());
            holder.dateTv.setText(dataBean.getTime());
        }
    }

    @Override
    public int getItemCount() {
        // Before any data is set, the list is treated as empty.
        return dataBeans != null ? dataBeans.size() : 0;
    }

    static class RedRewardHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_iv)
        RoundCornerImageView headIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.statuss_tv)
        TextView statusTv;
        @BindView(R.id.info_tv)
        TextView infoTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.date_tv)
        TextView dateTv;

        public RedRewardHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
