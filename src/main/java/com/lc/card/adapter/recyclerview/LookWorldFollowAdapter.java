/*
 * Lists users with avatar, name, city and a follow-status button, and opens a user's home page
 * when the row is tapped. The from string given at construction picks the mode. With "1", every
 * row shows as followed and its button passes the user id to followClickCallBack. Any other value
 * shows each row's state from its flag, and the button passes the whole item to cliclFansCallBack.
 * setFollowBeanList supplies the data and redraws every row.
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
import com.lc.card.bean.FollowBean;
import com.lc.card.inter.ClickCallBack;
import com.lc.card.ui.activity.LookWorldPersonalHomePageActivity;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class LookWorldFollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FollowBean> followBeanList;
    /**
     * Compared with "1" on every bind, so it must not be null.
     */
    private String from;
    private ClickCallBack<String> followClickCallBack;
    private ClickCallBack<FollowBean> cliclFansCallBack;

    public LookWorldFollowAdapter(Context context, String from) {
        this.context = context;
        this.from = from;
    }

    public void setFollowClickCallBack(ClickCallBack<String> followClickCallBack) {
        this.followClickCallBack = followClickCallBack;
    }

    public void setCliclFansCallBack(ClickCallBack<FollowBean> cliclFansCallBack) {
        this.cliclFansCallBack = cliclFansCallBack;
    }

    public void setFollowBeanList(List<FollowBean> followBeanList) {
        this.followBeanList = followBeanList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup)LayoutInflater.from(context).inflate(R.layout.item_follow, viewGroup, false));
        return new FollowHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof FollowHolder) {
            FollowHolder holder = (FollowHolder) viewHolder;
            final FollowBean bean = followBeanList.get(i);
            holder.followNameTv.setText(bean.getName());
            holder.followCityTv.setText(bean.getCity());
            // The avatar is loaded from the item's file value into the rounded image view.
            GlideLoader.getInstance().get(bean.getFile(), holder.followHeadRiv);
            if (from.equals("1")) {          //关注
                holder.followStatusTv.setText(R.string.cancel_follow);
                // Each branch sets both the text and the selected state. A recycled holder
                // therefore never keeps the look of the row it showed before.
                holder.followStatusTv.setSelected(true);
                holder.followStatusTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (followClickCallBack != null)
                            followClickCallBack.onClick(bean.getId());
                    }
                });
            } else {
                // Only flag "0" counts as not followed; every other non-null value is shown as
                // followed.
                if (bean.getFlag().equals("0")) {                   //未关注
                    holder.followStatusTv.setText(R.string.follow);
                    holder.followStatusTv.setSelected(false);
                } else {
                    holder.followStatusTv.setText(R.string.cancel_follow);
                    holder.followStatusTv.setSelected(true);
                }
                // Setting a listener in each mode replaces the one left on a recycled holder, so a
                // tap always reports the item currently shown.
                holder.followStatusTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cliclFansCallBack != null)
                            cliclFansCallBack.onClick(bean);
                    }
                });
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The opened page receives the user id under the extra key "id".
                    context.startActivity(new Intent(context,LookWorldPersonalHomePageActivity.class).putExtra("id",bean.getId()));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return followBeanList != null ? followBeanList.size() : 0;
    }

    /**
     * ButterKnife fills the four views from the item_follow row through the generated binding
     * class.
     */
    static class FollowHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.follow_head_riv)
        RoundCornerImageView followHeadRiv;
        @BindView(R.id.follow_name_tv)
        TextView followNameTv;
        @BindView(R.id.follow_city_tv)
        TextView followCityTv;
        @BindView(R.id.follow_status_tv)
        TextView followStatusTv;

        public FollowHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
