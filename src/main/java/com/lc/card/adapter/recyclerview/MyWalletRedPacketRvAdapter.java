/*
 * Shows red-packet detail records in a RecyclerView, one row per RedPacketDetailsBean. The owner
 * creates the adapter with a Context and hands over the list through setDetailsBeans, which
 * redraws every row. onCreateViewHolder inflates one row layout and wraps it in a
 * RedPacketRecordHolder, whose views ButterKnife fills. onBindViewHolder then copies the image,
 * name, time, info, extra text and amount from the bean at that position into those views.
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
import com.lc.card.bean.RedPacketDetailsBean;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class MyWalletRedPacketRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<RedPacketDetailsBean> detailsBeans;

    /**
     * Keeps the given list reference rather than a copy, so later changes to that list appear only
     * after another notify call. Passing null leaves the list with no rows.
     */
    public void setDetailsBeans(List<RedPacketDetailsBean> detailsBeans) {
        this.detailsBeans = detailsBeans;

        notifyDataSetChanged();
    }

    private Context context;
    public MyWalletRedPacketRvAdapter(Context context) {
        this.context=context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with parent but attachToRoot false gives the row the parent's layout params
        // and leaves attaching it to RecyclerView. The inflated row then passes through the
        // screen-scaling helper, and the returned view backs the holder.
        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_wallet_red_packet, parent, false));
        return new RedPacketRecordHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RedPacketRecordHolder){
            
            final RedPacketRecordHolder redPacketRecordHolder = (RedPacketRecordHolder) holder;
            
            // GlideLoader loads the bean's file into the rounded image view of this row.
            GlideLoader.getInstance().get(detailsBeans.get(position).getFile(), redPacketRecordHolder.myPerformanceListRIv);

            redPacketRecordHolder.myPerformanceNameTv.setText(detailsBeans.get(position).getName());
            redPacketRecordHolder.myPerformanceDataTv.setText(detailsBeans.get(position).getTime());

            // Both branches set text, so a recycled row never keeps the info of the row it showed
            // before. Null or empty info gives a blank state line.
            if (detailsBeans.get(position).getInfo() != null&&!detailsBeans.get(position).getInfo().isEmpty()){
                redPacketRecordHolder.myPerformanceStateTv.setText(detailsBeans.get(position).getInfo());
            }else {
                redPacketRecordHolder.myPerformanceStateTv.setText("");
            }

            redPacketRecordHolder.my_performance_tuijian_tv.setText(detailsBeans.get(position).getInfo_addition());

            // The amount follows a yuan sign. For example, a money value of 20 displays as ￥20.
            redPacketRecordHolder.myPerformancePriceTv.setText("￥"+detailsBeans.get(position).getMoney());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return detailsBeans!=null?detailsBeans.size():0;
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
        
        public RedPacketRecordHolder(View view) {
            super(view);

            // ButterKnife fills the annotated fields below from the row view during construction.
            ButterKnife.bind(this, view);
        }
    }
}
