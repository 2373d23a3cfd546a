package com.lc.card.adapter.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.card.R;
import com.lc.card.bean.CardHolderBean;
import com.lc.card.bean.CardHolderContentBean;
import com.lc.card.inter.ClickCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * One row per group of the card holder ("*", a letter, "#"), in list order, so a row's position is
 * its group's index for the sticky header and the letter bar. Each row lays its cards out three
 * to a line; a tapped card goes to clickCallBack.
 */
public class CardHolderLinearRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CardHolderBean> cardHolderBeans;
    private ClickCallBack<CardHolderContentBean> clickCallBack;

    public CardHolderLinearRvAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list; null shows nothing.
     */
    public void setTestBeanList(List<CardHolderBean> cardHolderBeans) {
        this.cardHolderBeans = cardHolderBeans;
        notifyDataSetChanged();
    }

    /**
     * Read at tap time, so a callback set after the rows are shown still serves them.
     */
    public void setClickCallBack(ClickCallBack<CardHolderContentBean> clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_card_holder_linear, parent, false);
        ViewGroup item = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) v);
        return new LinearHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LinearHolder) {
            LinearHolder linearHolder = (LinearHolder) holder;
            CardHolderCardGridRvAdapter gridRvAdapter = new CardHolderCardGridRvAdapter(context, cardHolderBeans.get(position).getCardHolderContentBeans());
            gridRvAdapter.setClickCallBack(new ClickCallBack<CardHolderContentBean>() {
                @Override
                public void onClick(CardHolderContentBean cardHolderContentBean) {
                    if (clickCallBack != null) {
                        clickCallBack.onClick(cardHolderContentBean);
                    }
                }
            });
            linearHolder.mCardHolderLinearRv.setAdapter(gridRvAdapter);
        }
    }

    @Override
    public int getItemCount() {
        return cardHolderBeans == null ? 0 : cardHolderBeans.size();
    }

    class LinearHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_holder_linear_rv)
        RecyclerView mCardHolderLinearRv;

        public LinearHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mCardHolderLinearRv.setLayoutManager(new GridLayoutManager(context, 3));
            // The outer list scrolls; the grid only takes the height of its cards.
            mCardHolderLinearRv.setNestedScrollingEnabled(false);
        }
    }
}
