/*
 * Shows recent orders from SearchListByTimeData list beans. Each row holds an image, a name, a
 * status text, a price and a time. setDataBeans replaces the list and redraws. onCreateViewHolder
 * inflates item_the_latest_order_info, scales it and wraps it in a TheLatestOrderHolder.
 * onBindViewHolder then copies the bean at the same position into the five views.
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

import com.bumptech.glide.Glide;
import com.lc.card.R;
import com.lc.card.conn.SearchListByTimeData;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class TheLatestOrderRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    /**
     * Null until setDataBeans is called, and getItemCount reports zero rows while it is null.
     */
    private List<SearchListByTimeData.SearchListByTimeInfo.DataBean.ListBean> dataBeans;

    public TheLatestOrderRvAdapter(Context context) {
        this.context = context;
    }

    public void setDataBeans(List<SearchListByTimeData.SearchListByTimeInfo.DataBean.ListBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated row is scaled by the screen-scaling helper before the holder binds its
        // views to it.
        TheLatestOrderHolder theLatestOrderHolder = new TheLatestOrderHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(
                (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_the_latest_order_info, parent, false)
        ));
        return theLatestOrderHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates TheLatestOrderHolder instances.
        TheLatestOrderHolder theLatestOrderHolder = (TheLatestOrderHolder) holder;
        Glide.with(context).load(dataBeans.get(position).getFile()).into(theLatestOrderHolder.theLatestRoundIv);
        theLatestOrderHolder.theLatestOrderNameTv.setText(dataBeans.get(position).getName());
        theLatestOrderHolder.theLatestOrderStatusTv.setText(dataBeans.get(position).getInfo());
        // Concatenating an empty string turns getMoney's value into its text form. setText then
        // receives a CharSequence, not a number that its int overload would treat as a resource
        // id.
        theLatestOrderHolder.theLatestOrderPriceTv.setText(dataBeans.get(position).getMoney() + "");
        theLatestOrderHolder.theLatestOrderTimeTv.setText(dataBeans.get(position).getTime());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return dataBeans != null ? dataBeans.size() : 0;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. ButterKnife fills
     * its five view fields in the constructor.
     */
    public class TheLatestOrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.the_latest_round_iv)
        RoundCornerImageView theLatestRoundIv;
        @BindView(R.id.the_latest_order_name_tv)
        TextView theLatestOrderNameTv;
        @BindView(R.id.the_latest_order_status_tv)
        TextView theLatestOrderStatusTv;
        @BindView(R.id.the_latest_order_price_tv)
        TextView theLatestOrderPriceTv;
        @BindView(R.id.the_latest_order_time_tv)
        TextView theLatestOrderTimeTv;

        public TheLatestOrderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
