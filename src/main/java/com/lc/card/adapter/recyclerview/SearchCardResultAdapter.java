/*
 * Shows card search results as rows, each with an avatar, name, job, company and a second company
 * line, and opens the card's detail screen when a row is tapped. The caller supplies results
 * through setDataBeans, which swaps the list reference and redraws every row. Until then the list
 * is null and the adapter reports zero rows. Each row is inflated from one layout and passed
 * through the screen-scaling helper before the holder binds its views.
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
import com.lc.card.conn.CardHolderSearchAsyGet;
import com.lc.card.ui.activity.BrowseCardActivity;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class SearchCardResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    /**
     * Kept by reference, not copied, so changes the caller makes to this list appear on the next
     * rebind.
     */
    private List<CardHolderSearchAsyGet.CardHolderSearchInfo.DataBean> dataBeans;

    public SearchCardResultAdapter(Context context) {
        this.context = context;
    }

    public void setDataBeans(List<CardHolderSearchAsyGet.CardHolderSearchInfo.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated root is cast to ViewGroup, so the row layout must have a view group at its
        // root. Scaling is applied before the holder looks up its child views.
        View view= ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup)LayoutInflater.from(context).inflate(R.layout.item_card_setting_group,parent,false));
        return new SearchCardHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof SearchCardHolder){
            SearchCardHolder searchCardHolder= (SearchCardHolder) holder;
            // Each field is read from the list entry at this row's position; position is within
            // range because getItemCount reports the list size.
            searchCardHolder.cardSettingGroupCompanyTv.setText(dataBeans.get(position).getCompany());
            searchCardHolder.cardSettingJobTv.setText(dataBeans.get(position).getPost());
            searchCardHolder.cardSettingGroupNameTv.setText(dataBeans.get(position).getName());
            searchCardHolder.cardSettingRelevancyCompanyTv.setText(dataBeans.get(position).getMyCompany());
            // Loads the avatar from the entry's path into the rounded image view through the Glide
            // helper.
            GlideLoader.getInstance().get(dataBeans.get(position).getPath(),searchCardHolder.cardSettingGroupRiv);
            // A new listener is set on every bind, replacing the one left from the item this
            // recycled row showed before.
            searchCardHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the detail screen with a fixed first argument "3", then the entry's
                    // id, bName, star, type, path, company and post. These values are read from
                    // the list when the tap happens, not when the row was bound.
                    BrowseCardActivity.cardInfoActivity(context,
                            "3",
                            dataBeans.get(position).getId(),//cardID
                            dataBeans.get(position).getbName(),//name
                            dataBeans.get(position).getStar(),//star
                            dataBeans.get(position).getType(),//type
                            dataBeans.get(position).getPath(),//ImagePath
                            dataBeans.get(position).getCompany(),//Company
                            dataBeans.get(position).getPost());//Job
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, the same as an empty one.
        return dataBeans!=null?dataBeans.size():0;
    }

    /**
     * Holds the row's views; ButterKnife.bind in the constructor fills the annotated fields.
     */
    static class SearchCardHolder extends RecyclerView.ViewHolder{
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

        public SearchCardHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
