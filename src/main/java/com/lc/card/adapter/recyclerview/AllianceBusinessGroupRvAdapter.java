/*
 * Shows business groups for a province in a RecyclerView. setDataBeans replaces the list and
 * forces a redraw. Each bind loads the group image, writes the name and two label-value lines, and
 * shows or hides a badge based on the identify flag. A tap sends the group's id and image address
 * to an optional CallShangBack. Rows appear only after a list has been set.
 */
package com.lc.card.adapter.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.card.R;
import com.lc.card.conn.BusinessGroupByProvinceAsyGet;
import com.lc.card.inter.CallShangBack;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class AllianceBusinessGroupRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setDataBeans is called. getItemCount returns zero for null, which keeps
     * onBindViewHolder from indexing it.
     */
    private List<BusinessGroupByProvinceAsyGet.BusinessGroupByProvinceInfo.DataBean> dataBeans;

    private Context context;
    /**
     * May stay null. Taps are then ignored, and it is looked up again on each tap.
     */
    private CallShangBack<String> callBack;


    public AllianceBusinessGroupRvAdapter(Context context) {
        this.context = context;
    }

    public void setDataBeans(List<BusinessGroupByProvinceAsyGet.BusinessGroupByProvinceInfo.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    public void setCallBack(CallShangBack<String> callBack) {
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the row without attaching it, as RecyclerView requires. The root passes through
        // loadViewGroup before the holder binds its views.
        return new AllianceBusinessGroupHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_business_alliance_group, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AllianceBusinessGroupHolder) {
            final AllianceBusinessGroupHolder allianceBusinessGroupHolder = (AllianceBusinessGroupHolder) holder;

            final BusinessGroupByProvinceAsyGet.BusinessGroupByProvinceInfo.DataBean dataBean = dataBeans.get(position);

            // The same getFile800 value is passed to the callback on tap, so the loaded image and
            // the reported address match.
            GlideLoader.getInstance().get(dataBean.getFile800(), allianceBusinessGroupHolder.allianceGroupIconIv);

            allianceBusinessGroupHolder.allianceGroupNameTv.setText(dataBean.getName());
            // A white label is followed by the city in a lighter grey. Both are joined as HTML and
            // turned into styled text.
            allianceBusinessGroupHolder.allianceGroupLocalTv.setText(Html.fromHtml("<font color='#ffffff'>"+"城市 : "+"</font>" + "<font color='#c8c7c7'>" + dataBean.getCity() + "</font>"));
            allianceBusinessGroupHolder.allianceGroupScaleTv.setText(Html.fromHtml("<font color='#ffffff'>"+"实力规模 : "+"</font>" + "<font color='#c8c7c7'>" + dataBean.getScale() + "</font>"));

            // getIdentify must not be null here. Only "0" hides the badge, and any other value,
            // including an empty string, shows it.
            if (dataBean.getIdentify().equals("0")){
                allianceBusinessGroupHolder.alliance_group_icon_ivs.setVisibility(View.GONE);
            }else {
                // Both branches set visibility. Without that, a recycled holder could keep the
                // badge state of its previous row.
                allianceBusinessGroupHolder.alliance_group_icon_ivs.setVisibility(View.VISIBLE);
            }


            // The listener is replaced on each bind and captures this row's bean. The callback
            // receives getId and getFile800 in that order.
            allianceBusinessGroupHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.onClickConfirm(dataBean.getId(), dataBean.getFile800());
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
     * An inner class, so each holder keeps a reference to its adapter. ButterKnife fills its five
     * views when the holder is constructed.
     */
    public class AllianceBusinessGroupHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.alliance_group_icon_ivs)
        ImageView alliance_group_icon_ivs;
        @BindView(R.id.alliance_group_icon_iv)
        RoundCornerImageView allianceGroupIconIv;
        @BindView(R.id.alliance_group_name_tv)
        TextView allianceGroupNameTv;
        @BindView(R.id.alliance_group_local_tv)
        TextView allianceGroupLocalTv;
        @BindView(R.id.alliance_group_scale_tv)
        TextView allianceGroupScaleTv;


        public AllianceBusinessGroupHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
