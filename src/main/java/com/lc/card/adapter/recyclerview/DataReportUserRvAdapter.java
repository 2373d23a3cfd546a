/*
 * Lists users for a data report in a RecyclerView, each row with a head image, a name and a job
 * title. setDataBeans() supplies the entries and refreshes the list. A tap on a row passes that
 * entry's id to the ClickCallBack set by the caller. The callback is read at tap time, not at bind
 * time.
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
import com.lc.card.conn.PerformanceListAsyGet;
import com.lc.card.inter.ClickCallBack;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class DataReportUserRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<PerformanceListAsyGet.PerformanceListInfo.DataBean> dataBeans;
    /**
     * Optional; taps do nothing while it is null.
     */
    private ClickCallBack<String> clickCallBack;

    public DataReportUserRvAdapter(Context context) {
        this.context = context;
    }

    public void setDataBeans(List<PerformanceListAsyGet.PerformanceListInfo.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    /**
     * May be called before or after rows are bound, because each click looks this field up again.
     */
    public void setClickCallBack(ClickCallBack<String> clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates without attaching, then rescales the row; the layout root must be a ViewGroup.
        DataReportUserHolder holder = new DataReportUserHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_data_report_user, parent, false)));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataReportUserHolder) {
            DataReportUserHolder viewHolder = (DataReportUserHolder) holder;
            // Final so the click listener below can capture this entry.
            final PerformanceListAsyGet.PerformanceListInfo.DataBean dataBean = dataBeans.get(position);
            GlideLoader.getInstance().get(dataBean.getFile(), viewHolder.dataReportUserHeadIv);
            viewHolder.dataReportUserJobTv.setText(dataBean.getPost());
            viewHolder.dataReportUserNameTv.setText(dataBean.getName());
            // Replaced on every bind, so a reused row reports the id of the entry it now shows.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked on each tap so a callback set later still takes effect.
                    if (clickCallBack != null) {
                        clickCallBack.onClick(dataBean.getId());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows until a list is set.
        return dataBeans != null ? dataBeans.size() : 0;
    }

    public class DataReportUserHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.data_report_user_head_iv)
        RoundCornerImageView dataReportUserHeadIv;
        @BindView(R.id.data_report_user_name_tv)
        TextView dataReportUserNameTv;
        @BindView(R.id.data_report_user_job_tv)
        TextView dataReportUserJobTv;

        public DataReportUserHolder(View view) {
            super(view);
            // Uses the DataReportUserHolder binding class to fill the annotated views.
            ButterKnife.bind(this, view);
        }
    }
}
