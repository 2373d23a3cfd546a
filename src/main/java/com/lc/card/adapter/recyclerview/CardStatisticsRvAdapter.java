/*
 * Shows statistics rows, each with a person's image, name and time, and opens that person's home
 * page when a row's background is tapped. setDataBeans supplies the list and rebinds all rows.
 * onBindViewHolder fills one row per position and attaches the click that starts
 * LookWorldPersonalHomePageActivity with that bean's id.
 */
package com.lc.card.adapter.recyclerview;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lc.card.R;
import com.lc.card.conn.CardCountAsyGet;
import com.lc.card.ui.activity.LookWorldPersonalHomePageActivity;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class CardStatisticsRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference; null gives zero rows.
     */
    private List<CardCountAsyGet.CardCountInfo.DataBean> dataBeans;

    public CardStatisticsRvAdapter(Context context) {
        this.context = context;
    }

    public void setDataBeans(List<CardCountAsyGet.CardCountInfo.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflation does not attach to the parent, because the RecyclerView adds the view itself;
        // the root must be a ViewGroup for the cast.
        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_card_statistics, viewGroup, false));
        return new StatisticsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof StatisticsHolder) {
            StatisticsHolder viewHolder = (StatisticsHolder) holder;
            // Final so the click listener below can use the bean bound to this row.
            final CardCountAsyGet.CardCountInfo.DataBean dataBean = dataBeans.get(i);
            viewHolder.statisticsNameTv.setText(dataBean.getName());
            viewHolder.statisticsDateTv.setText(dataBean.getTime());
            // Glide loads the image from getFile asynchronously into the rounded image view, and
            // reuses the request slot when the row is recycled.
            Glide.with(context).load(dataBean.getFile()).into(viewHolder.itemStatisticsRiv);
            // Only the background layout takes the click, so taps on it open the page.
            viewHolder.bgLlyt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(context, LookWorldPersonalHomePageActivity.class);
                    // The receiving activity reads the person's id from the "id" extra; the
                    // context must be able to start activities, as no new-task flag is added.
                    intent.putExtra("id", dataBean.getId());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows until a list is set.
        return dataBeans != null ? dataBeans.size() : 0;
    }

    static class StatisticsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_statistics_riv)
        RoundCornerImageView itemStatisticsRiv;
        @BindView(R.id.statistics_name_tv)
        TextView statisticsNameTv;
        @BindView(R.id.statistics_date_tv)
        TextView statisticsDateTv;
        @BindView(R.id.item_statistics_llyt_bg)
        LinearLayout bgLlyt;

        public StatisticsHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
