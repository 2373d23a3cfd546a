/*
 * Shows a list of card entries for a settings group, one row each with an image, a name, a job, a
 * company and a linked company, and reports row taps to an optional callback. Callers set the
 * callback and then hand over the list through setDataBeans, which rebinds every row.
 * onCreateViewHolder inflates the row layout and wraps it in CardSettingGroupItemHolder, whose
 * fields ButterKnife fills. onBindViewHolder copies one bean's fields into those views for each
 * visible position.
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
import com.lc.card.conn.GetCardByTypeAsyGet;
import com.lc.card.inter.ClickCallBack;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class CardSettingGroupItemRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Keeps the caller's list itself, so any later change to it shows only after another
     * setDataBeans or notify call; null means an empty list.
     */
    private List<GetCardByTypeAsyGet.GetCardInfo.DataBean> dataBeans;
    private ClickCallBack<GetCardByTypeAsyGet.GetCardInfo.DataBean> clickCallBack;

    public CardSettingGroupItemRvAdapter(Context context) {
        this.context = context;
    }

    public void setClickCallBack(ClickCallBack<GetCardByTypeAsyGet.GetCardInfo.DataBean> clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    /**
     * notifyDataSetChanged makes the RecyclerView rebind all rows, because there is no per-item
     * diff.
     */
    public void setDataBeans(List<GetCardByTypeAsyGet.GetCardInfo.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_card_setting_group, viewGroup, false);
        // The cast requires item_card_setting_group's root to be a ViewGroup; the view returned by
        // ScaleScreenHelperFactory's loadViewGroup becomes the holder's item view.
        return new CardSettingGroupItemHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof CardSettingGroupItemHolder) {
            CardSettingGroupItemHolder viewHolder = (CardSettingGroupItemHolder) holder;
            // The position comes from the RecyclerView and is below getItemCount, so it indexes
            // the current list directly.
            GetCardByTypeAsyGet.GetCardInfo.DataBean dataBean = dataBeans.get(i);
            GlideLoader.getInstance().get(dataBean.getPath(),viewHolder.cardSettingGroupRiv);
            // The row shows getBName when it is non-empty and falls back to getName otherwise; for
            // example, a bean whose BName is "" and whose name is "Li" shows "Li".
            if(dataBean.getBName().isEmpty()){
                viewHolder.cardSettingGroupNameTv.setText(dataBean.getName());
            }else{
                viewHolder.cardSettingGroupNameTv.setText(dataBean.getBName());
            }
            viewHolder.cardSettingJobTv.setText(dataBean.getPost());
            viewHolder.cardSettingGroupCompanyTv.setText(dataBean.getCompany());
            viewHolder.cardSettingRelevancyCompanyTv.setText(dataBean.getMyCompany());
            // A new listener is set on each bind, so a recycled row reports the bean it was last
            // bound to; the callback is read at click time, so setting it after binding still
            // works.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clickCallBack!=null){
                        clickCallBack.onClick(dataBean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With no list yet the adapter reports zero rows, so onBindViewHolder is not called before
        // setDataBeans.
        return dataBeans!=null?dataBeans.size():0;
    }
    /**
     * Inner (non-static) class; its view fields are package-private so the binding class in the
     * same package can assign them.
     */
    public class CardSettingGroupItemHolder extends RecyclerView.ViewHolder{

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

        public CardSettingGroupItemHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind locates the matching binding class and fills the annotated fields
            // from itemView.
            ButterKnife.bind(this,itemView);
        }
    }
}
