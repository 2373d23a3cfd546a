/*
 * Shows a list of account records, each row with an image, a name, an extra info line, a state
 * line, an amount and a time. setDataBeans supplies the rows and redraws the whole list. The
 * adapter only displays the rows and attaches no click handling. Every row uses the
 * item_wallet_red_packet layout and one holder type.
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
import com.lc.card.bean.BlockDetailsBean;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class BlockAccountRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    /**
     * Null until setDataBeans is called, and getItemCount treats null as an empty list.
     */
    private List<BlockDetailsBean.DataBean> dataBeans;

    public void setDataBeans(List<BlockDetailsBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    public BlockAccountRvAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The layout is inflated without attaching it to the parent, and the view the scale helper
        // returns becomes the holder's item view.
        ViewGroup loadViewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_wallet_red_packet, viewGroup, false);
        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup(loadViewGroup);
        return new RedPacketRecordHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Holders here are always RedPacketRecordHolder, so the check only guards against another
        // holder being passed in.
        if (viewHolder instanceof RedPacketRecordHolder) {
            RedPacketRecordHolder redPacketRecordHolder = (RedPacketRecordHolder) viewHolder;
            GlideLoader.getInstance().get(dataBeans.get(i).getFile(), redPacketRecordHolder.myPerformanceListRIv);
            redPacketRecordHolder.myPerformanceNameTv.setText(dataBeans.get(i).getName());
            // The row's data bean is fetched again for each field, and all six reads use the same
            // index i.
            redPacketRecordHolder.my_performance_tuijian_tv.setText(dataBeans.get(i).getInfo_addition());
            redPacketRecordHolder.myPerformanceStateTv.setText(dataBeans.get(i).getInfo());
            // The amount gets a fullwidth yen sign in front; for example, a money value of 12.5
            // shows as ￥12.5, concatenated as returned with no rounding or formatting.
            redPacketRecordHolder.myPerformancePriceTv.setText("￥" + dataBeans.get(i).getMoney());
            redPacketRecordHolder.myPerformanceDataTv.setText(dataBeans.get(i).getTime());
        }
    }

    @Override
    public int getItemCount() {
        return dataBeans == null ? 0 : dataBeans.size();
    }

    public class RedPacketRecordHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.my_performance_list_rIv)
        RoundCornerImageView myPerformanceListRIv;
        @BindView(R.id.my_performance_name_tv)
        TextView myPerformanceNameTv;
        @BindView(R.id.my_performance_state_tv)
        TextView myPerformanceStateTv;
        @BindView(R.id.my_performance_price_tv)
        TextView myPerformancePriceTv;
        @BindView(R.id.my_performance_data_tv)
        TextView myPerformanceDataTv;
        @BindView(R.id.my_performance_tuijian_tv)
        TextView my_performance_tuijian_tv;

        public RedPacketRecordHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
