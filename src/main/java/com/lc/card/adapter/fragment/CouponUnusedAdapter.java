/*
 * Lists unused vouchers in a RecyclerView, with a button on each row to copy its code. It shares
 * the row layout and data type with the expired-voucher list. Unlike that list, it shows the copy
 * button and leaves the layout's own background. setDataBeans replaces the list and redraws, and
 * rows are inflated, passed through the scaling helper and bound by position.
 */
package com.lc.card.adapter.fragment;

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
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilToast;

import java.util.List;

public class CouponUnusedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<VoucherDetailAsyGet.Info.DataBean> dataBeans;

    public CouponUnusedAdapter(Context context) {
        this.context = context;
    }

    public void setDataBeans(List<VoucherDetailAsyGet.Info.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        // Rows are rebuilt from the new list; passing null empties the view through getItemCount.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_balance_list, parent, false);
        view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        TradingNewsHolder holder = new TradingNewsHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TradingNewsHolder) {
            TradingNewsHolder tradingNewsHolder = (TradingNewsHolder) holder;

            VoucherDetailAsyGet.Info.DataBean dataBean = dataBeans.get(position);

            // Start and end are joined with a dash, so a start of "S" and an end of "E" show as
            // "S-E".
            tradingNewsHolder.timeTxt.setText(dataBean.getStart() + "-" + dataBean.getEnd());
            tradingNewsHolder.numTxt.setText(dataBean.getCode());

            // The button is made visible on every bind, so each row of this adapter offers
            // copying.
            tradingNewsHolder.numBtn.setVisibility(View.VISIBLE);
            // A new listener on each bind ties the button to the holder it belongs to, so a
            // recycled row copies its current code.
            tradingNewsHolder.numBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager c = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The copied text is read from the row's code view at click time, so it is
                    // whatever the row shows then, not a value captured at bind.
                    c.setText(tradingNewsHolder.numTxt.getText());

                    c.getText();

                    // A fixed confirmation toast follows the copy.
                    UtilToast.show("复制成功");
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataBeans != null ? dataBeans.size() : 0;
    }

    public class TradingNewsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_choose_balance_time_txt)
        TextView timeTxt;
        @BindView(R.id.item_choose_balance_num_txt)
        TextView numTxt;
        @BindView(R.id.item_choose_balance_num_btn)
        Button numBtn;
        @BindView(R.id.item_choose_balance_ll)
        LinearLayout item_choose_balance_ll;

        public TradingNewsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
