/*
 * Shows card holder entries as grid cells with a photo, a name, a post and two company lines; a
 * tap hands the cell's bean to an optional callback. Data comes in through the constructor or
 * setDataBeans, and setDataBeans also refreshes every cell. A null list shows no cells.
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
import com.lc.card.conn.CardHolderTwoAsyGet;
import com.lc.card.inter.ClickCallBack;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class CardHoldeGridRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ClickCallBack<CardHolderTwoAsyGet.Info.DataBean> clickCallBack;
    /**
     * Caller's list reference, kept as given; may be null, which getItemCount reports as zero
     * cells.
     */
    private  List<CardHolderTwoAsyGet.Info.DataBean> cardHolderContentBeans;

    public CardHoldeGridRvAdapter(Context context, List<CardHolderTwoAsyGet.Info.DataBean> cardHolderContentBeans) {
        this.context = context;
        this.cardHolderContentBeans = cardHolderContentBeans;
    }

    public void setDataBeans(List<CardHolderTwoAsyGet.Info.DataBean> cardHolderContentBeans){
        this.cardHolderContentBeans = cardHolderContentBeans;
        notifyDataSetChanged();
    }
    /**
     * Read at tap time, so it can be set before or after the data, and a null callback makes taps
     * do nothing.
     */
    public void setClickCallBack(ClickCallBack<CardHolderTwoAsyGet.Info.DataBean> clickCallBack){
        this.clickCallBack = clickCallBack;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_card_holder_card, parent, false);
        // The scale helper adjusts the inflated cell and returns the view used as the holder's
        // root; the cast requires that view to be a ViewGroup.
        ViewGroup item = (ViewGroup) ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) v);
        return new GridCardHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates GridCardHolder instances, so this cast holds for every
        // holder this adapter binds.
        GridCardHolder cardHolder = (GridCardHolder) holder;
        final CardHolderTwoAsyGet.Info.DataBean cardHolderContentBean = cardHolderContentBeans.get(position);
        // Example: a bName of "" shows getName, and any non-empty bName is shown instead; getBName
        // must not return null because isEmpty is called on it.
        if (cardHolderContentBeans.get(position).getBName().isEmpty()) {
            cardHolder.mHolderCardNameTv.setText(cardHolderContentBeans.get(position).getName());
        } else {
            cardHolder.mHolderCardNameTv.setText(cardHolderContentBeans.get(position).getBName());
        }
        // The photo path is loaded into the rounded image view through the GlideLoader singleton.
        GlideLoader.getInstance().get(cardHolderContentBeans.get(position).getPath(), cardHolder.mRoundIv);
        cardHolder.mHolderCardPostTv.setText(cardHolderContentBeans.get(position).getPost());
        // The first company line shows getCompany and the second shows getMyCompany.
        cardHolder.mContactPostTv1.setText(cardHolderContentBeans.get(position).getCompany());
        cardHolder.mContactPostTv2.setText(cardHolderContentBeans.get(position).getMyCompany());
        // The listener captures the bean bound at this position rather than the index, so the
        // callback receives that bean object.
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
        // A null list yields zero cells instead of a NullPointerException from size.
        if (cardHolderContentBeans == null) {
            return 0;
        }
        return cardHolderContentBeans.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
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
