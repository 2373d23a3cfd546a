/*
 * Lists version log entries, one row per element of a list fixed at construction, showing each
 * entry's date and its version prefixed with V. Rows are inflated in onCreateViewHolder and filled
 * in onBindViewHolder through the ButterKnife-bound fields of VersionLogHolder.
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
import com.lc.card.bean.VersionLogModel;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class VersionLogListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //上下文对象
    public Context context;
    //数据集合
    public List<VersionLogModel.DataAndriodBean> list;

    /**
     * The list is kept as given and exposed as a public field. No setter notifies RecyclerView, so
     * a caller that changes the list must call a notify method itself.
     */
    public VersionLogListAdapter(List<VersionLogModel.DataAndriodBean> list, Context context) {
        this.list = list;
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_version_log_list, parent, false);
        return new VersionLogHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VersionLogHolder) {
            VersionLogHolder versionLogHolder = (VersionLogHolder) holder;
            versionLogHolder.txtDate.setText(list.get(position).getDate());
            // A version of 1.2.0 is shown as V1.2.0.
            versionLogHolder.txtVersion.setText("V" + list.get(position).getVersion());
        }
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list, because a null one throws NullPointerException when
        // RecyclerView asks for the count.
        return list.size();
    }

    public class VersionLogHolder extends RecyclerView.ViewHolder {
        public VersionLogHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtVersion)
        TextView txtVersion;
    }

}
