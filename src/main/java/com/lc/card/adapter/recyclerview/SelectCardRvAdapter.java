/*
 * Lists the user's cards as rows with an avatar, name, job, company and a selected or unselected
 * marker, and marks the tapped row as the only selected one. setDataBeans supplies the list and
 * redraws all rows. Two optional callbacks are told about each tap. Selection is stored in each
 * entry's own selected flag, not in the adapter, so it lives in the caller's objects and survives
 * row recycling.
 */
package com.lc.card.adapter.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.card.R;
import com.lc.card.conn.CardInfoAsyGet;
import com.lc.card.inter.ClickCallBack;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class SelectCardRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with the caller, not copied; tapping a row writes selection flags into these objects.
     */
    private List<CardInfoAsyGet.CardInfo.DataBean> dataBeans;
    private Context context;
    /**
     * Optional. It receives the tapped entry itself, before the selection flags are changed.
     */
    private ClickCallBack<CardInfoAsyGet.CardInfo.DataBean> cardInfoCallBack;
    /**
     * Optional. It receives only the tapped entry's getCardId value.
     */
    private ClickCallBack<String> clickCallBack;

    public SelectCardRvAdapter(Context context) {
        this.context = context;
    }

    public void setDataBeans(List<CardInfoAsyGet.CardInfo.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    public void setCardInfoCallBack(ClickCallBack<CardInfoAsyGet.CardInfo.DataBean> cardInfoCallBack) {
        this.cardInfoCallBack = cardInfoCallBack;
    }

    public void setClickCallBack(ClickCallBack<String> clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row root is cast to ViewGroup for the scaling helper, so item_select_card must have
        // a view group at its root.
        View view= ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup)LayoutInflater.from(context).inflate(R.layout.item_select_card,parent,false));
        SelectCardHolder selectCardHolder = new SelectCardHolder(view);
        return selectCardHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SelectCardHolder) {
            SelectCardHolder selectCardHolder = (SelectCardHolder) holder;
            final CardInfoAsyGet.CardInfo.DataBean dataBean = this.dataBeans.get(position);
            selectCardHolder.selectCardNameTv.setText(dataBean.getName());
            selectCardHolder.selectCardJobTv.setText(dataBean.getPost());
            selectCardHolder.selectCardCompanyTv.setText(dataBean.getCompany());
            GlideLoader.getInstance().get(dataBean.getPath(), selectCardHolder.selectCardRoundIv);
            // The marker follows the entry's flag. Any entry already flagged in the supplied data
            // shows as selected before any tap.
            if (dataBean.isSelected()) {
                selectCardHolder.selectCardChooseIv.setImageResource(R.mipmap.card_selected);
            } else {
                selectCardHolder.selectCardChooseIv.setImageResource(R.mipmap.card_unselected);
            }

            // Taps register on the llytRoot container rather than on itemView.
            selectCardHolder.llytRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the current list field, so a tap does nothing if the list has since
                    // been replaced with null or an empty list.
                    if (dataBeans != null && dataBeans.size() > 0) {
                        // Both callbacks run before the flags change, so a receiver reading
                        // isSelected still sees the state from before this tap. The id callback
                        // runs first, then the entry callback.
                        if (clickCallBack != null) {
                            clickCallBack.onClick(dataBean.getCardId());
                        }
                        if (cardInfoCallBack != null) {
                            cardInfoCallBack.onClick(dataBean);
                        }
                        // Clears every flag, then sets the tapped one. For example, with rows 0 to
                        // 2 and row 0 selected, tapping row 2 leaves only row 2 flagged.
                        // notifyDataSetChanged then rebinds every row, so both the old and the new
                        // marker redraw.
                        for (int i = 0; i < dataBeans.size(); i++) {
                            dataBeans.get(i).setSelected(false);
                        }
                        dataBeans.get(position).setSelected(true);
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return dataBeans!=null?dataBeans.size():0;
    }

    /**
     * Holds the row's views; ButterKnife.bind in the constructor fills the annotated fields.
     */
    public class SelectCardHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_card_round_iv)
        RoundCornerImageView selectCardRoundIv;
        @BindView(R.id.select_card_name_tv)
        TextView selectCardNameTv;
        @BindView(R.id.select_card_job_tv)
        TextView selectCardJobTv;
        @BindView(R.id.select_card_company_tv)
        TextView selectCardCompanyTv;
        @BindView(R.id.select_card_choose_iv)
        ImageView selectCardChooseIv;
        @BindView(R.id.select_card_choose_ll)
        LinearLayout selectCardChooseLl;
        @BindView(R.id.llytRoot)
        LinearLayout llytRoot;
        public SelectCardHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
