/*
 * Lists paper card search results using the card setting group row layout, one row per bean.
 * setDataBeans swaps in the list and refreshes everything. onBindViewHolder fills the company, job
 * and name texts from the bean at that position and attaches a click listener to the row.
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
import com.lc.card.conn.PaperCardAsyGet;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class SearchCardResult1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<PaperCardAsyGet.PaperCardInfo.DataBean> dataBeans;

    public SearchCardResult1Adapter(Context context) {
        this.context = context;
    }

    /**
     * The list is kept by reference, and notifyDataSetChanged rebinds all rows.
     */
    public void setDataBeans(List<PaperCardAsyGet.PaperCardInfo.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Only one row type exists, so the view type argument is unused.
        View view = LayoutInflater.from(context).inflate(R.layout.item_card_setting_group, viewGroup, false);
        view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        return new SearchCardHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof SearchCardHolder) {
            SearchCardHolder holder = (SearchCardHolder) viewHolder;
            // Company, post and name each come from the bean at this position, with getPost shown
            // in the job text view.
            holder.cardSettingGroupCompanyTv.setText(dataBeans.get(i).getCompany());
            holder.cardSettingJobTv.setText(dataBeans.get(i).getPost());
            holder.cardSettingGroupNameTv.setText(dataBeans.get(i).getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so no bind runs before data is set.
        return dataBeans != null ? dataBeans.size() : 0;
    }

    static class SearchCardHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_setting_group_riv)
        RoundCornerImageView cardSettingGroupRiv;
        @BindView(R.id.card_setting_group_name_tv)
        TextView cardSettingGroupNameTv;
        @BindView(R.id.card_setting_job_tv)
        TextView cardSettingJobTv;
        @BindView(R.id.card_setting_group_company_tv)
        TextView cardSettingGroupCompanyTv;
        @BindView(R.id.card_setting_relevancy_company_tv)
        TextView cardSettingRelevancyCompanyTv;

        public SearchCardHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
