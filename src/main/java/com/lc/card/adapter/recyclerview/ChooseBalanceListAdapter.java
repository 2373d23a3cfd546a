/*
 * Shows a list of balance entries in a RecyclerView, one row per entry with its validity range,
 * its code and a copy button. The caller passes a list to setDataBeans(), which refreshes the
 * whole list; getItemCount() and onBindViewHolder() then read from that same list. Each row is
 * inflated, scaled by the screen helper and wrapped in a TradingNewsHolder whose views ButterKnife
 * binds. Tapping the button copies the code to the clipboard. Tapping the row hands the code back
 * to the hosting ChooseBalanceListActivity.
 */
package com.lc.card.adapter.recyclerview;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.card.R;
import com.lc.card.conn.VoucherDetailAsyGet;
import com.lc.card.ui.activity.ChooseBalanceListActivity;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilToast;

import java.util.List;

/**
 * 余额数据列表
 */
public class ChooseBalanceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows, reach the clipboard service and call back into the activity.
     */
    private Context context;
    /**
     * Stored as passed, not copied; stays null until setDataBeans() is called.
     */
    private List<VoucherDetailAsyGet.Info.DataBean> dataBeans;

    //初始化
    public ChooseBalanceListAdapter(Context context) {

        this.context = context;
    }

    //将类表set进adapter
    public void setDataBeans(List<VoucherDetailAsyGet.Info.DataBean> dataBeans) {

        this.dataBeans = dataBeans;
        // Redraws every row, because there is no diff against the old list.
        notifyDataSetChanged();
    }

    //生成holder,inflate的时候替换布局
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; the cast needs the
        // layout's root to be a ViewGroup, and loadViewGroup rescales it for the screen before the
        // holder binds its views.
        TradingNewsHolder view = new TradingNewsHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_choose_balance_list, parent, false)));
        return view;
    }

    //绑定条目数据
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Only one holder type is ever created, so this check always passes here.
        if (holder instanceof TradingNewsHolder) {
            TradingNewsHolder tradingNewsHolder = (TradingNewsHolder) holder;
            VoucherDetailAsyGet.Info.DataBean bean = dataBeans.get(position);
            // Start and end are joined with a dash, e.g. start "A" and end "B" show as "A-B".
            tradingNewsHolder.timeTxt.setText(bean.getStart() + "-" + bean.getEnd());
            tradingNewsHolder.numTxt.setText(bean.getCode());
            // Set on every bind, so a recycled row always shows its button.
            tradingNewsHolder.numBtn.setVisibility(View.VISIBLE);
            tradingNewsHolder.numBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies whatever numTxt shows when tapped, which is this row's code because
                    // the text and the listener are both reset on each bind.
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(tradingNewsHolder.numTxt.getText());
                    cm.getText();
                    UtilToast.show("复制成功");
                }
            });
            // The context must be a ChooseBalanceListActivity or this cast throws on tap; the bean
            // is captured at bind time, so a recycled row reports its current entry.
            tradingNewsHolder.item_choose_balance_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ChooseBalanceListActivity)context).getBalanceNum(bean.getCode());
                }
            });
        }
    }

    //传回条目数
    @Override
    public int getItemCount() {

        // A null list counts as empty, so no row is bound before data arrives.
        return dataBeans != null ? dataBeans.size() : 0;
    }

    //new一个holder
    public class TradingNewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_choose_balance_ll)
        LinearLayout item_choose_balance_ll;
        @BindView(R.id.item_choose_balance_time_txt)
        TextView timeTxt;
        @BindView(R.id.item_choose_balance_num_txt)
        TextView numTxt;
        @BindView(R.id.item_choose_balance_num_btn)
        Button numBtn;

        public TradingNewsHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching TradingNewsHolder binding class.
            ButterKnife.bind(this, view);
        }
    }
}
