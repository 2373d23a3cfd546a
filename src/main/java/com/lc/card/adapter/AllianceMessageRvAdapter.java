/*
 * Shows alliance messages in a RecyclerView and opens a detail screen when a row is tapped.
 * setDataBeans swaps in the list and redraws everything. onCreateViewHolder inflates one row
 * layout, passes it through the scaling helper and wraps it in a SystemMessageHolder.
 * onBindViewHolder then fills that row from the bean at the same index and wires its click. There
 * is only one view type, so every row is a SystemMessageHolder.
 */
package com.lc.card.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.card.R;
import com.lc.card.conn.AllianceMessageAsyGet;
import com.lc.card.inter.ClickCallBack;
import com.lc.card.ui.activity.MessageInfoActivity;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class AllianceMessageRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    private List<AllianceMessageAsyGet.AllianceMessageInfo.DataBean> dataBeans;

    private ClickCallBack<String> clickCallBack;

    public AllianceMessageRvAdapter(Context context) {
        this.context = context;
    }

    public void setClickCallBack(ClickCallBack<String> clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    /**
     * Keeps the caller's list reference, and notifyDataSetChanged rebinds every visible row.
     */
    public void setDataBeans(List<AllianceMessageAsyGet.AllianceMessageInfo.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_system_message_listss, parent, false);
        // The view returned by the helper, not the raw inflated group, becomes the holder's item
        // view.
        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup);
        return new SystemMessageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SystemMessageHolder) {
            SystemMessageHolder systemMessageHolder = (SystemMessageHolder) holder;
            // The title is the same fixed string on every row; only time and info come from the
            // bean.
            systemMessageHolder.title.setText("联盟消息");

            systemMessageHolder.time.setText(dataBeans.get(position).getDatetime());
            systemMessageHolder.info.setText(dataBeans.get(position).getInfo());

            // A new listener is set on each bind, so a recycled holder does not keep the previous
            // item's click target.
            systemMessageHolder.llyt_bg_msg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen receives the same three values the row shows, as the
                    // extras title, time and info.
                    context.startActivity(new Intent(context, MessageInfoActivity.class)
                            .putExtra("title", "联盟消息")
                            .putExtra("time", dataBeans.get(position).getDatetime())
                            .putExtra("info", dataBeans.get(position).getInfo()));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list, as before setDataBeans is called, yields zero rows, so onBindViewHolder is
        // never reached without data.
        return dataBeans != null ? dataBeans.size() : 0;
    }

    static class SystemMessageHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.info)
        TextView info;
        @BindView(R.id.llyt_bg_msg)
        LinearLayout llyt_bg_msg;

        public SystemMessageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
