/*
 * Lists blacklisted entries, each with an avatar, a name and a remove button. The hosting screen
 * supplies the rows through setDataBeans and a ClickCallBack through setClickCallBack. Tapping a
 * row's remove button passes that row's id string to the callback, and the adapter itself changes
 * no data. All rows use a single layout and holder.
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
import com.lc.card.conn.BlackListAsyGet;
import com.lc.card.inter.ClickCallBack;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class BlackListRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<BlackListAsyGet.BlackListInfo.DataBean> dataBeans;
    /**
     * May stay null, and clicks are then ignored rather than failing.
     */
    private ClickCallBack<String> clickCallBack;


    public BlackListRvAdapter(Context context) {
        this.context = context;
    }

    public void setDataBeans(List<BlackListAsyGet.BlackListInfo.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    /**
     * Can be set before or after the list, because the click listener reads this field when
     * tapped, not when bound.
     */
    public void setClickCallBack(ClickCallBack<String> clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup loadViewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_black_list, parent, false);
        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup(loadViewGroup);
        return new BlackHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BlackHolder) {
            BlackHolder blackHolder = (BlackHolder) holder;
            blackHolder.mBlackListNameTv.setText(dataBeans.get(position).getName());
            GlideLoader.getInstance().get(dataBeans.get(position).getUrl(), blackHolder.mBlackListRiv);
            // A fresh listener is set on every bind because holders are reused, and it replaces
            // the listener left from the row this holder showed before.
            blackHolder.mRemoveFromBlackListTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is looked up at tap time from the current list with the position this
                    // row was bound at; for example, the third row's button sends
                    // dataBeans.get(2).getId().
                    if (clickCallBack != null) {
                        clickCallBack.onClick(dataBeans.get(position).getId());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataBeans == null ? 0 : dataBeans.size();
    }

    static class BlackHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.black_list_riv)
        RoundCornerImageView mBlackListRiv;
        @BindView(R.id.black_list_name_tv)
        TextView mBlackListNameTv;
        @BindView(R.id.remove_from_black_list_tv)
        TextView mRemoveFromBlackListTv;

        public BlackHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
