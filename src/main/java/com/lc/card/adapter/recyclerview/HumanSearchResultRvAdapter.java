/*
 * Shows search results as rows, each with a picture, name and city, and opens a private chat with
 * that person when a row is tapped. The caller hands over the result list through setDataBeans,
 * which triggers a full rebind. onCreateViewHolder inflates and scales each row, and
 * onBindViewHolder fills it from the entry at that position. Until a list is set, the adapter
 * reports zero rows.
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
import com.lc.card.conn.HumanCircleSearchAsyGet;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class HumanSearchResultRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied. It stays null until setDataBeans is called, and getItemCount
     * treats null as an empty list.
     */
    private List<HumanCircleSearchAsyGet.HumanSearchInfo.DataBean> dataBeans;

    public HumanSearchResultRvAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list and redraws every row; passing null empties the view.
     */
    public void setDataBeans(List<HumanCircleSearchAsyGet.HumanSearchInfo.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_human_search_result, parent, false);
        // The inflated row goes through the screen-scaling helper before the holder binds its
        // views, so the holder works on the scaled view group.
        ViewGroup viewGroup = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) v);
        return new HumanSearchResultRvAdapter.SearchResultHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HumanSearchResultRvAdapter.SearchResultHolder) {
            HumanSearchResultRvAdapter.SearchResultHolder resultHolder = (HumanSearchResultRvAdapter.SearchResultHolder) holder;
            // Declared final so the click listener below can capture the entry bound in this call.
            final HumanCircleSearchAsyGet.HumanSearchInfo.DataBean dataBean = dataBeans.get(position);
            GlideLoader.getInstance().get(dataBean.getFile(), resultHolder.searchResultIv);
            resultHolder.searchResultNameTv.setText(dataBean.getName());
            resultHolder.searchResultCityTv.setText(dataBean.getCity());

            // Each rebind of a recycled row installs a new listener that replaces the old one, so
            // a tap always acts on the entry most recently bound to that row.
            resultHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry's id is the target of the private conversation, and its name is
                    // passed as the conversation title.
                    RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, dataBean.getId(),dataBean.getName());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataBeans != null ? dataBeans.size() : 0;
    }

    /**
     * Holds the five views of one row. ButterKnife.bind fills the annotated fields by id while the
     * holder is built, so they are ready before onBindViewHolder runs.
     */
    static class SearchResultHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.search_result_iv)
        RoundCornerImageView searchResultIv;
        @BindView(R.id.search_result_name_tv)
        TextView searchResultNameTv;
        @BindView(R.id.search_result_city_tv)
        TextView searchResultCityTv;
        @BindView(R.id.search_result_business_tv)
        TextView searchResultBusinessTv;
        @BindView(R.id.search_result_job_tv)
        TextView searchResultJobTv;

        public SearchResultHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
