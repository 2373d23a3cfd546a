/*
 * Shows a list of agency records as performance rows in a RecyclerView: avatar, name, amount, a
 * state line, an extra info line and a time. The list is given through setDataBeans, which
 * refreshes all rows, and an unset list counts as empty. Rows get no click handling here.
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

import com.bumptech.glide.Glide;
import com.lc.card.R;
import com.lc.card.bean.AgencyBean;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class MyPerformanceListRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Null until setDataBeans; getItemCount returns 0 then, so onBindViewHolder never indexes a
     * null list.
     */
    private List<AgencyBean.DataBean> dataBeans;

    public void setDataBeans(List<AgencyBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    public MyPerformanceListRvAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_my_performance_list, parent, false);
        return new MyPerformanceListHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(view));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyPerformanceListHolder) {
            MyPerformanceListHolder performanceHolder = (MyPerformanceListHolder) holder;
            AgencyBean.DataBean bean = dataBeans.get(position);
            performanceHolder.myPerformanceNameTv.setText(bean.getName());
            // An empty file string falls back to the bundled default avatar. getFile must not be
            // null, because isEmpty is called on it directly.
            if (!bean.getFile().isEmpty()) {
                Glide.with(context).load(bean.getFile()).into(performanceHolder.myPerformanceListRIv);
            } else {
                Glide.with(context).load(R.mipmap.icon_defult_people).into(performanceHolder.myPerformanceListRIv);
            }

            // The amount is appended after a currency sign as getMoney returns it, unformatted,
            // e.g. 10.00 shows as ￥10.00.
            performanceHolder.myPerformancePriceTv.setText("￥" + bean.getMoney());
            // When the info equals one fixed message, that text is shown as is; any other info
            // falls through to a purchase line chosen by status. getInfo must be non-null here.
            if (bean.getInfo().equals("升级成为了代理商")) {
                performanceHolder.myPerformanceStateTv.setText(bean.getInfo());
            } else {
                // A status of "0" selects the purchase line with the extra highlighted suffix; any
                // other status, including null, selects the shorter line.
                if ("0".equals(bean.getStatus())) {
                    // Html.fromHtml turns the font tags into coloured spans, so the view shows
                    // styled text rather than the raw tags.
                    performanceHolder.myPerformanceStateTv.setText(Html.fromHtml("购买了一张<font color='#C23A3F'> 1 </font> 联盟名片<font color='#C23A3F'>(代金券)</font>"));
                } else {
                    performanceHolder.myPerformanceStateTv.setText(Html.fromHtml("购买了一张<font color='#C23A3F'> 1 </font> 联盟名片"));

                }
            }

            // Both lines are set on every bind, so recycled rows show no stale text.
            performanceHolder.my_performance_info_addition_tv.setText(bean.getInfo_addition());
            performanceHolder.myPerformanceDataTv.setText(bean.getTime());
        }
    }

    @Override
    public int getItemCount() {
        return dataBeans != null ? dataBeans.size() : 0;
    }

    public static class MyPerformanceListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.my_performance_list_rIv)
        RoundCornerImageView myPerformanceListRIv;
        @BindView(R.id.my_performance_name_tv)
        TextView myPerformanceNameTv;
        @BindView(R.id.my_performance_state_tv)
        TextView myPerformanceStateTv;
        @BindView(R.id.my_performance_price_tv)
        TextView myPerformancePriceTv;
        @BindView(R.id.my_performance_data_tv)
        TextView myPerformanceDataTv;
        @BindView(R.id.my_performance_info_addition_tv)
        TextView my_performance_info_addition_tv;

        public MyPerformanceListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
