/*
 * Shows who received a red packet, one row per person with avatar, name, date and amount.
 * setPersonBeans replaces the list and redraws every row.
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
import com.lc.card.bean.GetRedPackageBean;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LookWorldRedPacketListRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held as given; while it is null the adapter shows no rows.
     */
    private List<GetRedPackageBean.DataBean.PersonBean> personBeans;


    public LookWorldRedPacketListRvAdapter(Context context) {
        this.context = context;
    }

    public void setPersonBeans(List<GetRedPackageBean.DataBean.PersonBean> personBeans) {
        this.personBeans = personBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without attaching to the parent and passed through the screen-scale helper
        // before the holder is built.
        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_red_packet_get_list, viewGroup, false));
        return new RedPacketHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof RedPacketHolder) {
            RedPacketHolder holder = (RedPacketHolder) viewHolder;
            GetRedPackageBean.DataBean.PersonBean bean = personBeans.get(i);
            GlideLoader.getInstance().get(bean.getFile(), holder.redHeadRiv);
            holder.redGetNameTv.setText(bean.getName());
            // The item's datetime goes into a Date and is printed as year/month/day with slashes,
            // using a new formatter and the default time zone on each bind.
            holder.redDateTv.setText(new SimpleDateFormat("yyyy/MM/dd").format(new Date(bean.getDatetime())));
            // The amount is shown behind a yen sign and a space, so money "5.00" reads "￥ 5.00".
            holder.redMoneyTv.setText("￥ " + bean.getMoney());
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return personBeans != null ? personBeans.size() : 0;
    }

    /**
     * ButterKnife fills the avatar, name, date and amount views from the row layout.
     */
    static class RedPacketHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.red_head_riv)
        RoundCornerImageView redHeadRiv;
        @BindView(R.id.red_get_name_tv)
        TextView redGetNameTv;
        @BindView(R.id.red_date_tv)
        TextView redDateTv;
        @BindView(R.id.red_money_tv)
        TextView redMoneyTv;

        public RedPacketHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
