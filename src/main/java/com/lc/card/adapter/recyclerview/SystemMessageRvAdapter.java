/*
 * Lists system messages from SystemMessageAsyGet data beans. Each row shows an avatar image, a
 * card image, a name, a date and an info text. setDataBeans replaces the list and redraws
 * everything. getItemCount shows zero rows until a list is set. Rows are inflated from
 * item_system_message and passed through the screen-scaling helper before ButterKnife binds them.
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
import com.lc.card.conn.SystemMessageAsyGet;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class SystemMessageRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Null until setDataBeans is called. The reference is kept as given, not copied.
     */
    private List<SystemMessageAsyGet.SystemMessageInfo.DataBean> dataBeans;

    public SystemMessageRvAdapter(Context context) {
        this.context = context;
    }

    public void setDataBeans(List<SystemMessageAsyGet.SystemMessageInfo.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_system_message, parent, false);
        ViewGroup viewGroup1 = ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup);
        SystemMsgHolder systemMsgHolder = new SystemMsgHolder(viewGroup1);
        return systemMsgHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SystemMsgHolder) {
            SystemMsgHolder systemMsgHolder = (SystemMsgHolder) holder;
            // position indexes the list directly, with no header offset: row 0 shows
            // dataBeans.get(0).
            SystemMessageAsyGet.SystemMessageInfo.DataBean dataBean = dataBeans.get(position);
            // Both images go through GlideLoader: the file URL fills the round avatar, and the
            // card file fills the card image.
            GlideLoader.getInstance().get(dataBean.getFileUrl(), systemMsgHolder.userHeadRiv);
            GlideLoader.getInstance().get(dataBean.getCardFile(), systemMsgHolder.cardRiv);
            systemMsgHolder.nameTv.setText(dataBean.getName());
            systemMsgHolder.dateTv.setText(dataBean.getDatetime());
            systemMsgHolder.functionTv.setText(dataBean.getInfo());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows nothing before data arrives.
        return dataBeans != null ? dataBeans.size() : 0;
    }

    static class SystemMsgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_head_riv)
        RoundCornerImageView userHeadRiv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.function_tv)
        TextView functionTv;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.card_riv)
        RoundCornerImageView cardRiv;

        public SystemMsgHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
