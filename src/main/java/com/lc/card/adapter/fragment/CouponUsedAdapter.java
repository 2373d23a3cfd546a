/*
 * Shows a list of used vouchers in a RecyclerView, one row per DataBean. setDataBeans swaps the
 * whole list and asks for a full redraw. onCreateViewHolder inflates one row layout, and
 * TradingNewsHolder binds its three views. onBindViewHolder then fills the validity period and the
 * code for the row's position. The row count comes from the current list, and a null list gives an
 * empty view.
 */
package com.lc.card.adapter.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.card.R;
import com.lc.card.conn.VoucherDetailAsyGet;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class CouponUsedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stays null until setDataBeans is called. getItemCount treats null as zero rows, so
     * onBindViewHolder is never reached without a list.
     */
    private List<VoucherDetailAsyGet.Info.DataBean> dataBeans;

    private Context context;

    public CouponUsedAdapter(Context context) {
        this.context = context;
    }


    /**
     * Keeps the caller's list reference rather than a copy. Later changes to that list show up
     * only after another notify call.
     */
    public void setDataBeans(List<VoucherDetailAsyGet.Info.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so RecyclerView can attach the row itself. The root is
        // passed through loadViewGroup before it is wrapped in the holder.
        return new TradingNewsHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_choose_balance_list, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only one holder type is ever created, so this check passes for every row.
        if (holder instanceof TradingNewsHolder) {
            TradingNewsHolder tradingNewsHolder = (TradingNewsHolder) holder;

            final VoucherDetailAsyGet.Info.DataBean dataBean = dataBeans.get(position);

            // The background is set again on every bind because recycled rows reach this method
            // already holding old state.
            tradingNewsHolder.item_choose_balance_ll.setBackgroundResource(R.mipmap.icon_balance_user);
            // Joins start and end with a hyphen: start "S" and end "E" give "S-E". A null part
            // shows as the text "null" through string concatenation.
            tradingNewsHolder.timeTxt.setText(dataBean.getStart() +"-"+ dataBean.getEnd());
            tradingNewsHolder.numTxt.setText(dataBean.getCode());

        }
    }

    @Override
    public int getItemCount() {
        return dataBeans != null ? dataBeans.size() : 0;
    }

    /**
     * Inner, not static, so each holder keeps a reference to its adapter.
     */
    public class TradingNewsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_choose_balance_ll)
        LinearLayout item_choose_balance_ll;
        @BindView(R.id.item_choose_balance_time_txt)
        TextView timeTxt;
        @BindView(R.id.item_choose_balance_num_txt)
        TextView numTxt;

        public TradingNewsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
