/*
 * Shows a list of alliance mission entries, each with an image, a name, a city and a retail count
 * line. The list arrives through setInfoBeans, which triggers a full redraw; until then the
 * adapter reports zero items. Every row uses one layout and one holder type, and ButterKnife fills
 * in the holder's fields when the holder is built.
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
import com.lc.card.conn.MissionDetailsAsyGet;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class AllianceMissionRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<MissionDetailsAsyGet.MissionDetailsInfo.DataBean.InfoBean> infoBeans;

    public AllianceMissionRvAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list reach the RecyclerView
     * only after another notify call.
     */
    public void setInfoBeans(List<MissionDetailsAsyGet.MissionDetailsInfo.DataBean.InfoBean> infoBeans) {
        this.infoBeans = infoBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ViewGroup loadViewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_alliance_mission, viewGroup, false);
        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup(loadViewGroup);
        return new MissionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast needs no check because onCreateViewHolder only ever builds MissionHolder.
        MissionHolder holder = (MissionHolder) viewHolder;
        MissionDetailsAsyGet.MissionDetailsInfo.DataBean.InfoBean infoBean = infoBeans.get(i);
        GlideLoader.getInstance().get(infoBean.getFile(), holder.allianceMissionListRIv);
        holder.allianceMissionNameTv.setText(infoBean.getName());
        // The count sits between two fixed text runs in its own font color, and Html.fromHtml
        // turns the markup into styled text for the TextView.
        holder.allianceMissionStateTv.setText(Html.fromHtml("<font color=#00000>已零售</font><font color='#C23A3F'>" + infoBean.getCount() + "</font><font color=#00000>张名片<font/>"));
        holder.allianceMissionAddressTv.setText(infoBean.getCity());
    }

    @Override
    public int getItemCount() {
        // A null list, as before setInfoBeans is called, counts as empty, so binding never reads
        // it.
        return infoBeans == null ? 0 : infoBeans.size();
    }

    static class MissionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.alliance_mission_list_rIv)
        RoundCornerImageView allianceMissionListRIv;
        @BindView(R.id.alliance_mission_name_tv)
        TextView allianceMissionNameTv;
        @BindView(R.id.alliance_mission_address_tv)
        TextView allianceMissionAddressTv;
        @BindView(R.id.alliance_mission_state_tv)
        TextView allianceMissionStateTv;

        public MissionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
