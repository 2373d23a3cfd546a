/*
 * Shows CardHolderContentBean entries as grid cells with a photo, a name, a post and two company
 * lines, and passes a tapped cell's bean to an optional callback. The list is fixed by the
 * constructor and has no setter, so any change to its contents appears only after the owner
 * notifies this adapter. getItemCount reads the list's size directly, so the list must not be
 * null.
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
import com.lc.card.bean.CardHolderContentBean;
import com.lc.card.inter.ClickCallBack;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class CardHolderCardGridRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ClickCallBack<CardHolderContentBean> clickCallBack;
    /**
     * The same list object the constructor received.
     */
    private  List<CardHolderContentBean> cardHolderContentBeans;

    public CardHolderCardGridRvAdapter(Context context, List<CardHolderContentBean> cardHolderContentBeans) {
        this.context = context;
        this.cardHolderContentBeans = cardHolderContentBeans;
    }
    /**
     * Checked at tap time, so a null callback simply ignores taps.
     */
    public void setClickCallBack(ClickCallBack<CardHolderContentBean> clickCallBack){
        this.clickCallBack = clickCallBack;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_card_holder_card, parent, false);
        // The screen scale helper adjusts the inflated cell, and the view it returns, cast to
        // ViewGroup, becomes the holder's root.
        ViewGroup item = (ViewGroup) ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) v);
        return new CardHolderCardGridRvAdapter.GridCardHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Safe because onCreateViewHolder only produces GridCardHolder instances.
        CardHolderCardGridRvAdapter.GridCardHolder cardHolder = (CardHolderCardGridRvAdapter.GridCardHolder) holder;
        final CardHolderContentBean cardHolderContentBean = cardHolderContentBeans.get(position);
        // Example: a bName of "" shows getName, and any other bName is shown as is; getbName must
        // not return null because isEmpty is called on it.
        if (cardHolderContentBeans.get(position).getbName().isEmpty()) {
            cardHolder.mHolderCardNameTv.setText(cardHolderContentBeans.get(position).getName());
        } else {
            cardHolder.mHolderCardNameTv.setText(cardHolderContentBeans.get(position).getbName());
        }
        // The photo path is loaded into the rounded image view through the GlideLoader singleton.
        GlideLoader.getInstance().get(cardHolderContentBeans.get(position).getPath(), cardHolder.mRoundIv);
        cardHolder.mHolderCardPostTv.setText(cardHolderContentBeans.get(position).getPost());
        // The first company line shows getCompany and the second shows getMyCompany.
        cardHolder.mContactPostTv1.setText(cardHolderContentBeans.get(position).getCompany());
        cardHolder.mContactPostTv2.setText(cardHolderContentBeans.get(position).getMyCompany());
        // The listener holds the bean object bound here, so a tap reports that bean rather than an
        // index.
        cardHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallBack!=null){
                    clickCallBack.onClick(cardHolderContentBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here, as there is no null guard.
        return cardHolderContentBeans.size();
    }

    /**
     * A non-static inner class, so each holder also keeps a reference to its adapter.
     */
    public class GridCardHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.round_iv)
        RoundCornerImageView mRoundIv;
        @BindView(R.id.holder_card_name_tv)
        TextView mHolderCardNameTv;
        @BindView(R.id.holder_card_post_tv)
        TextView mHolderCardPostTv;
        @BindView(R.id.contact_post_tv1)
        TextView mContactPostTv1;
        @BindView(R.id.contact_post_tv2)
        TextView mContactPostTv2;

        public GridCardHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
