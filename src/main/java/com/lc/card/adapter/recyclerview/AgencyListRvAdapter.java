/*
 * Lists agencies in a RecyclerView, one row per DataBean. setDataBeans replaces the list and
 * redraws everything. Each bind loads the icon with Glide and fills in the name, description and
 * price. It then builds a styled line with the proxy and resale values, and routes taps to an
 * optional ClickCallBack with that row's bean. getItemCount returns zero while no list has been
 * set.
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

import com.bumptech.glide.Glide;
import com.lc.card.R;
import com.lc.card.conn.AgencyListAsyGet;
import com.lc.card.inter.ClickCallBack;
import com.lc.card.util.Util;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class AgencyListRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setDataBeans runs. Until then getItemCount reports zero, so nothing is bound.
     */
    private List<AgencyListAsyGet.AgencyListInfo.DataBean> dataBeans;

    private Context context;
    /**
     * Optional. Rows ignore taps while it is null.
     */
    private ClickCallBack<AgencyListAsyGet.AgencyListInfo.DataBean> clickCallBack;

    /**
     * The field is read at tap time, not at bind time. A callback set after rows are bound still
     * receives their taps.
     */
    public void setClickCallBack(ClickCallBack<AgencyListAsyGet.AgencyListInfo.DataBean> clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public AgencyListRvAdapter(Context context) {
        this.context = context;
    }

    public void setDataBeans(List<AgencyListAsyGet.AgencyListInfo.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself. The inflated root goes
        // through loadViewGroup before it is wrapped.
        return new AgencyListHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_agency_list, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AgencyListHolder) {
            final AgencyListHolder agencyListHolder = (AgencyListHolder) holder;

            // Safe to index because getItemCount caps positions at the list size.
            final AgencyListAsyGet.AgencyListInfo.DataBean dataBean = dataBeans.get(position);

            // Loading into the recycled ImageView replaces the load that view had from its
            // previous row.
            Glide.with(context).load(dataBean.getFile()).into(agencyListHolder.agencyIconIv);

            // The six-character cut applies only when the name's length reaches 6;
            // otherwise the whole name is shown.
            if (dataBean.getName() != null && dataBean.getName().length() >= 6) {
                // A name "ABCDEFGH" shows as "ABCDEF". A name of exactly six characters shows
                // whole.
                agencyListHolder.agencyNameTv.setText(dataBean.getName().substring(0, 6));
            } else {
                // A null name reaches here and is passed straight to setText.
                agencyListHolder.agencyNameTv.setText(dataBean.getName());
            }

            agencyListHolder.agencyTypeTv.setText(dataBean.getInfo());
            // The currency sign is joined by concatenation, so a null money value shows as the
            // text "null".
            agencyListHolder.agencyTotalPriceTv.setText("￥" + dataBean.getMoney());


            // Four font spans alternate grey labels with black values. Html.fromHtml turns them
            // into colored text for the TextView.
            agencyListHolder.agencyResultTv.setText(Html.fromHtml("<font color='#767676'> 代理 </font>  <font color='#000000'> " + dataBean.getProxy() + " </font>  <font color='#767676'> 零售 </font> <font color='#000000'> " + dataBean.getResale() + "</font> "));


            // A new listener is set on every bind, replacing the one from the row's previous use.
            // Each listener captures the final bean for this position.
            agencyListHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickCallBack != null) {
                        clickCallBack.onClick(dataBean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataBeans != null ? dataBeans.size() : 0;
    }


    /**
     * An inner class, so each holder keeps a reference to the adapter that created it.
     */
    public class AgencyListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.agency_icon_iv)
        RoundCornerImageView agencyIconIv;
        @BindView(R.id.agency_name_tv)
        TextView agencyNameTv;
        @BindView(R.id.agency_type_tv)
        TextView agencyTypeTv;
        @BindView(R.id.agency_total_price_tv)
        TextView agencyTotalPriceTv;
        @BindView(R.id.agency_result_tv)
        TextView agencyResultTv;

        public AgencyListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
