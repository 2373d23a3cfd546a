/*
 * Lists BusinessInfoAsyGet entries in a RecyclerView using item_business_info rows. setDataBeans
 * replaces the list and redraws all rows. Each bind loads two images and three texts from the
 * entry at that position. Tapping the person image starts LookWorldPersonalHomePageActivity from
 * the adapter's context, with the entry's person id in the "id" extra.
 */
package com.lc.card.adapter.recyclerview;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.card.R;
import com.lc.card.conn.BusinessInfoAsyGet;
import com.lc.card.ui.activity.LookWorldPersonalHomePageActivity;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class BusinessInfoRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Null until setDataBeans is called. Until then getItemCount reports zero rows, so
     * onBindViewHolder never reads the list while it is null.
     */
    private List<BusinessInfoAsyGet.BusinessInfo.DataBean> dataBeans;

    public BusinessInfoRvAdapter(Context context) {
        this.context = context;
    }

    public void setDataBeans(List<BusinessInfoAsyGet.BusinessInfo.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated unattached, because RecyclerView adds it to the parent itself, and
        // is then handed to the scale helper.
        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_business_info, parent, false));
        return new BusinessInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BusinessInfoHolder) {
            BusinessInfoHolder businessInfoHolder = (BusinessInfoHolder) holder;
            // humanCircleCardRiv shows the entry's own URL and byRiv shows the person's URL; both
            // come from the same position.
            GlideLoader.getInstance().get(dataBeans.get(position).getMyUrl(), businessInfoHolder.humanCircleCardRiv);
            GlideLoader.getInstance().get(dataBeans.get(position).getPersonUrl(), businessInfoHolder.byRiv);
            businessInfoHolder.nameTv.setText(dataBeans.get(position).getPersonName());
            businessInfoHolder.statusTv.setText(dataBeans.get(position).getInfo());
            businessInfoHolder.dateTv.setText(dataBeans.get(position).getDatetime());
            // Only byRiv is clickable. Its listener is replaced on each bind, so a recycled row
            // always carries a listener for its latest position.
            businessInfoHolder.byRiv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(context, LookWorldPersonalHomePageActivity.class);
                    // The entry is read when the tap happens, using the position captured at bind
                    // time, and its person id goes out under the key "id".
                    intent.putExtra("id", dataBeans.get(position).getPersonId());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataBeans != null ? dataBeans.size() : 0;
    }

    static class BusinessInfoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.by_riv)
        RoundCornerImageView byRiv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.human_circle_card_riv)
        RoundCornerImageView humanCircleCardRiv;

        public BusinessInfoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
