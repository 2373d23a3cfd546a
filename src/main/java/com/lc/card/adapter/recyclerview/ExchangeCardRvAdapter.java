/*
 * Shows a list of card-exchange records as RecyclerView rows, each with a first person, a card
 * image and an optional second person. Data arrives through `setDataBeans`, which replaces the
 * list and redraws everything; until then the list is empty. `onCreateViewHolder` inflates and
 * scales the row, and `ExchangeHolder` binds its views. `onBindViewHolder` then fills the text and
 * images and attaches tap listeners that capture that row's record. Taps open a person's profile
 * or the card viewer. Whether the second-person block shows, and which mode the card viewer gets,
 * both depend on whether `getPersonId2` is empty.
 */
package com.lc.card.adapter.recyclerview;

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
import com.lc.card.conn.HumanExchangeAsyGet;
import com.lc.card.ui.activity.BrowseCardActivity;
import com.lc.card.ui.activity.LookWorldPersonalHomePageActivity;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class ExchangeCardRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Null until `setDataBeans` is called; the adapter keeps the caller's list reference as given.
     */
    private List<HumanExchangeAsyGet.HumanCircleExchangeInfo.DataBean> dataBeans;

    public ExchangeCardRvAdapter(Context context) {
        this.context = context;
    }

    public void setDataBeans(List<HumanExchangeAsyGet.HumanCircleExchangeInfo.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        // Redraws every row; there are no per-item change notifications.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // `parent` supplies layout params, while `false` leaves attaching to the RecyclerView; the
        // result goes through the screen-scaling helper before the holder is built.
        View itemView = ScaleScreenHelperFactory.getInstance()
                .loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_exchange_card, parent, false));
        return new ExchangeHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only one view type is created, so this check just guards the cast.
        if (holder instanceof ExchangeHolder) {
            ExchangeHolder exchangeHolder = (ExchangeHolder) holder;
            // Declared final so the click listeners below can capture this row's record.
            final HumanExchangeAsyGet.HumanCircleExchangeInfo.DataBean dataBean = dataBeans.get(position);

            exchangeHolder.mExchangeCardNameTv.setText(dataBean.getPersonName());
            exchangeHolder.mExchangeCardDategTv.setText(dataBean.getDatetime());
            exchangeHolder.mToNameTv.setText(dataBean.getPersonName2());
            exchangeHolder.exchange_card_info_tv.setText(dataBean.getInfo());
            GlideLoader.getInstance().get(dataBean.getPersonUrl(),exchangeHolder.mPushCardIv);
            GlideLoader.getInstance().get(dataBean.getCardUrl(),exchangeHolder.mMyCardIv);
            GlideLoader.getInstance().get(dataBean.getPersonUrl2(),exchangeHolder.mToNameIv);

            // Both branches are needed because holders are recycled: without resetting to
            // `VISIBLE`, a row reused after a no-second-person row would stay hidden.
            if(dataBean.getPersonId2().isEmpty()){
                exchangeHolder.fdfddfdfd.setVisibility(View.GONE);
            }else {
                exchangeHolder.fdfddfdfd.setVisibility(View.VISIBLE);
            }

            // Listeners are replaced on every bind, so a recycled view always acts on its current
            // record and not an earlier one.
            exchangeHolder.mPushCardIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(context, LookWorldPersonalHomePageActivity.class);
                    // Opens the profile of the first person, passing that person's id under the
                    // key "id".
                    intent.putExtra("id", dataBean.getPersonId());
                    context.startActivity(intent);
                }
            });

            exchangeHolder.mMyCardIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same empty-id test as the visibility check. With no second person the viewer
                    // gets mode "3", otherwise "1"; the card id and image URL are passed, and the
                    // other arguments are blank or 0.
                    if(dataBean.getPersonId2().isEmpty()){
                        BrowseCardActivity.cardInfoActivity(context,"3",dataBean.getCardId(),"",0,"",dataBean.getCardUrl(),"","");
                    }else {
                        BrowseCardActivity.cardInfoActivity(context,"1",dataBean.getCardId(),"",0,"",dataBean.getCardUrl(),"","");
                    }

                }
            });

            exchangeHolder.mToNameIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(context, LookWorldPersonalHomePageActivity.class);
                    // Same profile screen as the first person's tap, but keyed by the second
                    // person's id.
                    intent.putExtra("id", dataBean.getPersonId2());
                    context.startActivity(intent);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list lets the RecyclerView lay out before any data is set.
        return dataBeans != null ? dataBeans.size() : 0;
    }

    /**
     * Fields are package-visible so the generated binding class can assign them.
     */
    static class ExchangeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.push_card_iv)
        RoundCornerImageView mPushCardIv;
        @BindView(R.id.exchange_card_name_tv)
        TextView mExchangeCardNameTv;
        @BindView(R.id.exchange_card_dateg_tv)
        TextView mExchangeCardDategTv;
        @BindView(R.id.my_card_iv)
        RoundCornerImageView mMyCardIv;
        @BindView(R.id.to_name_iv)
        RoundCornerImageView mToNameIv;
        @BindView(R.id.to_name_tv)
        TextView mToNameTv;
        @BindView(R.id.exchange_card_info_tv)
        TextView exchange_card_info_tv;
        @BindView(R.id.fdfddfdfd)
        LinearLayout fdfddfdfd;

        public ExchangeHolder(View itemView) {
            super(itemView);
            // Runs the binding class's constructor, so every annotated field is set before
            // `onBindViewHolder` uses it.
            ButterKnife.bind(this, itemView);
        }
    }
}
