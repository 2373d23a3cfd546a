/*
 * Lists rows that each show two amounts, a tax, a date and a shortened type. setDataBeans supplies
 * the list and triggers a full redraw. onCreateViewHolder inflates the row layout into a
 * TheLatestOrderHolder, and onBindViewHolder reads the item at the given position into that
 * holder's five text views.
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
import com.lc.card.conn.TaxDetailAsyGet;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * 资金明细的adapter
 */
public class TransferAccountsInfoRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //上下文对象
    private Context context;
    private List<TaxDetailAsyGet.Info.DataBean>  dataBeans;

    public void setDataBeans(List<TaxDetailAsyGet.Info.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    public TransferAccountsInfoRvAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_transfer_accounts_info_list, parent, false);

        return new TheLatestOrderHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup));
    }

    //绑定
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TheLatestOrderHolder) {
            TheLatestOrderHolder orderHolder = (TheLatestOrderHolder) holder;
            // The empty-string prefix turns each getter's result into a String, so the
            // CharSequence overload of setText is used. If a getter returned an int, passing it
            // directly would select setText(int), which looks up a string resource id.
            orderHolder.transferMonet1Txt.setText(""+dataBeans.get(position).getMoney1());
            orderHolder.transferTaxTxt.setText(""+dataBeans.get(position).getTax());
            orderHolder.transferMonet2Txt.setText(""+dataBeans.get(position).getMoney2());
            orderHolder.transferTimeTxt.setText(dataBeans.get(position).getDate());
            // Only the first two characters of the type are shown, so a type of abcdef displays
            // ab. A type shorter than two characters makes substring throw
            // StringIndexOutOfBoundsException, and a null type throws NullPointerException.
            orderHolder.transferTypetTxt.setText(dataBeans.get(position).getType()
                    .substring(0,2));
        }
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setDataBeans call, gives an empty list instead of a
        // crash.
        return dataBeans != null ? dataBeans.size() : 0;
    }

    public class TheLatestOrderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_transfer_accounts_info_list_monet1_txt)
        TextView transferMonet1Txt;
        @BindView(R.id.item_transfer_accounts_info_list_tax_txt)
        TextView transferTaxTxt;
        @BindView(R.id.item_transfer_accounts_info_list_monet2_txt)
        TextView transferMonet2Txt;
        @BindView(R.id.item_transfer_accounts_info_list_time_txt)
        TextView transferTimeTxt;
        @BindView(R.id.item_transfer_accounts_info_list_type_txt)
        TextView transferTypetTxt;

        public TheLatestOrderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
