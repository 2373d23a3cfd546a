/*
 * Lists expired vouchers in a RecyclerView. setDataBeans replaces the list and redraws. Each row
 * inflates the shared balance layout, goes through the scaling helper, and is bound by position to
 * show the validity span and the code over a fixed failed-state background. A null list gives zero
 * rows.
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

public class CouponFailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    private List<VoucherDetailAsyGet.Info.DataBean> dataBeans;

    public CouponFailAdapter(Context context) {
        this.context = context;
    }

    public void setDataBeans(List<VoucherDetailAsyGet.Info.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_balance_list, parent, false);
        // The layout root must be a ViewGroup for this cast, and the helper's returned view
        // becomes the holder's item view.
        view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        TradingNewsHolder holder = new TradingNewsHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TradingNewsHolder) {
            TradingNewsHolder tradingNewsHolder = (TradingNewsHolder) holder;

            VoucherDetailAsyGet.Info.DataBean dataBean = dataBeans.get(position);

            // The background is set on every bind, so a recycled row always shows the failed
            // image.
            tradingNewsHolder.item_choose_balance_ll.setBackgroundResource(R.mipmap.icon_balance_fail);
            // Start and end are joined with a dash, so a start of "S" and an end of "E" show as
            // "S-E".
            tradingNewsHolder.timeTxt.setText(dataBean.getStart() + "-" + dataBean.getEnd());
            tradingNewsHolder.numTxt.setText(dataBean.getCode());
        }
    }

    @Override
    public int getItemCount() {
        return dataBeans != null ? dataBeans.size() : 0;
    }

    /**
     * The field names must match the binding class, which writes each field directly by name.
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
