/*
 * Shows brand search results from BusinessSearchAsyPost in a RecyclerView, one item_brand_alliacne
 * row per entry. The owner hands in the list through setDataBeans, which redraws every row. Each
 * bind fills the image, name, range, city and description from the entry at that position and
 * shows or hides a badge image. Tapping a row passes the entry's id and image URL to
 * openBrandDetails on the hosting activity, so the context given to the constructor must be an
 * AllianceBrandListActivity.
 */
package com.lc.card.adapter.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.card.R;
import com.lc.card.conn.BusinessSearchAsyPost;
import com.lc.card.ui.activity.AllianceBrandListActivity;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class BrandAllianceRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied, and null until setDataBeans runs; getItemCount treats null as
     * zero rows.
     */
    private List<BusinessSearchAsyPost.BusinessSearchInfo.DataBean> dataBeans;

    public BrandAllianceRvAdapter(Context context) {
        this.context = context;
    }

    public void setDataBeans(List<BusinessSearchAsyPost.BusinessSearchInfo.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent, because RecyclerView adds it
        // itself; it then goes through the scale helper before being wrapped in a holder.
        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_brand_alliacne, parent, false));
        return new BrandAllianceHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BrandAllianceHolder) {
            BrandAllianceHolder brandAllianceHolder = (BrandAllianceHolder) holder;
            BusinessSearchAsyPost.BusinessSearchInfo.DataBean dataBean = dataBeans.get(position);
            GlideLoader.getInstance().get(dataBean.getFile800(),brandAllianceHolder.brandAllianceRiv);
            brandAllianceHolder.brandNameTv.setText(dataBean.getName());
            brandAllianceHolder.brandRangeTv.setText(dataBean.getRange());
            brandAllianceHolder.brandLocalTv.setText(dataBean.getCity());
            // The fixed run of leading spaces indents the first line of the description text.
            brandAllianceHolder.brandAllianceContentTv.setText("                  " + dataBean.getInfo());
            // The badge is hidden only when identify is exactly "0"; any other string shows it.
            if (dataBean.getIdentify().equals("0")){
                brandAllianceHolder.brandAllianceCenterfidIv.setVisibility(View.GONE);
            }else {
                brandAllianceHolder.brandAllianceCenterfidIv.setVisibility(View.VISIBLE);
            }
            // A new listener is set on every bind and replaces the one from the row's previous
            // entry, so a recycled row opens the entry it now shows.
            brandAllianceHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((AllianceBrandListActivity)context).openBrandDetails(dataBean.getId(), dataBean.getFile800());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataBeans != null ? dataBeans.size() : 0;
    }

    static class BrandAllianceHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.brand_alliance_riv)
        RoundCornerImageView brandAllianceRiv;
        @BindView(R.id.brand_alliance_centerfid_iv)
        ImageView brandAllianceCenterfidIv;
        @BindView(R.id.brand_name_tv)
        TextView brandNameTv;
        @BindView(R.id.brand_range_tv)
        TextView brandRangeTv;
        @BindView(R.id.brand_local_tv)
        TextView brandLocalTv;
        @BindView(R.id.brand_alliance_content_tv)
        TextView brandAllianceContentTv;

        public BrandAllianceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
