/*
 * Shows a list of clients in a RecyclerView: each row has an image, a name, a status line, a price
 * and a time. setDataBeans() swaps in a new list and refreshes every row. onCreateViewHolder()
 * inflates and scales one row layout, and onBindViewHolder() copies one entry's fields into it.
 * The status line recolours one character of the entry's info text.
 */
package com.lc.card.adapter.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.card.R;
import com.lc.card.conn.PayClientAsyGet;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class ClientRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only to inflate rows here.
     */
    private Context context;
    /**
     * Null until setDataBeans(); the list is used as passed.
     */
    private List<PayClientAsyGet.PayClientInfo.DataBean> dataBeans;

    public ClientRvAdapter(Context context) {
        this.context = context;
    }

    public void setDataBeans(List<PayClientAsyGet.PayClientInfo.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        // Every row is rebound, whatever changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The root of item_client must be a ViewGroup for the cast and for the screen helper to
        // rescale it.
        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_client, parent, false));
        ClientHolder holder = new ClientHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ClientHolder) {
            ClientHolder viewHolder = (ClientHolder) holder;
            PayClientAsyGet.PayClientInfo.DataBean dataBean = dataBeans.get(position);
            // The image is loaded from the entry's file value into the rounded image view.
            GlideLoader.getInstance().get(dataBean.getFile(), viewHolder.clientRiv);
            viewHolder.clientNameTv.setText(dataBean.getName());
            // Only info longer than 5 characters is rewritten; shorter info clears the status
            // text. Info that is null throws here.
            if (!dataBean.getInfo().isEmpty()&&dataBean.getInfo().length()>5){
                // Characters 0 to 2 and everything from index 4 on are shown in grey, with the
                // character at index 3 in red. For example, "abcdefg" shows as " abcd efg", because
                // each grey part starts with a space.
                viewHolder.clientStatusTv.setText(Html.fromHtml("<font color=#333333> "+dataBean.getInfo().substring(0,3)+"</font>" +
                        "<font color='#A30005'>"+dataBean.getInfo().charAt(3)+"</font>" +
                        "<font color=#333333> "+dataBean.getInfo().substring(4, dataBean.getInfo().length())+"</font>"));
            } else {
                // Clearing is needed because holders are reused, and a recycled row would
                // otherwise keep the previous client's status.
                viewHolder.clientStatusTv.setText("");
            }
            //设置可见性
            viewHolder.clientPriceTv.setVisibility(View.VISIBLE);
            // A yuan sign is prefixed to the raw money value, e.g. "12.5" shows as "￥12.5".
            viewHolder.clientPriceTv.setText("￥"+dataBean.getMoney());
            viewHolder.clientDateTv.setText(dataBean.getTime());
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return dataBeans != null ? dataBeans.size() : 0;
    }

    static class ClientHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.client_riv)
        RoundCornerImageView clientRiv;
        @BindView(R.id.client_name_tv)
        TextView clientNameTv;
        @BindView(R.id.client_status_tv)
        TextView clientStatusTv;
        @BindView(R.id.client_price_tv)
        TextView clientPriceTv;
        @BindView(R.id.client_date_tv)
        TextView clientDateTv;

        public ClientHolder(View view) {
            super(view);
            // Binds the five annotated fields through the ClientHolder binding class.
            ButterKnife.bind(this, view);
        }
    }
}
