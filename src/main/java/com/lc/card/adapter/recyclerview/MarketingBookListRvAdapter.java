/*
 * Shows a list of marketing book entries in a RecyclerView, each row with an image loaded from the
 * entry's file and its title text. The list arrives later through setDataBeans, which refreshes
 * every row; until then the adapter reports zero items. A tap on a row hands that entry's id to
 * the optional click callback.
 */
package com.lc.card.adapter.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.card.R;
import com.lc.card.conn.MarketBookListAsyGet;
import com.lc.card.inter.ClickCallBack;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class MarketingBookListRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference and null until setDataBeans is called; getItemCount treats null as an
     * empty list.
     */
    private List<MarketBookListAsyGet.MarketBookListInfo.DataBean> dataBeans;
    private ClickCallBack<String> clickCallBack;

    public MarketingBookListRvAdapter(Context context) {
        this.context = context;
    }

    public void setClickCallBack(ClickCallBack<String> clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public void setDataBeans(List<MarketBookListAsyGet.MarketBookListInfo.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        // Refreshes all rows at once; passing null empties the list, as getItemCount then returns
        // 0.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_market_book_details, parent, false);
        return new MarketingBookDetailsHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(view));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MarketingBookDetailsHolder) {
            MarketingBookDetailsHolder marketingHolder = (MarketingBookDetailsHolder) holder;
            // Final so the click listener below captures the entry bound at this moment; a
            // recycled row gets a new listener with its new entry.
            final MarketBookListAsyGet.MarketBookListInfo.DataBean dataBean = dataBeans.get(position);
            // The image goes through the shared GlideLoader instance, with the entry's file as its
            // source.
            GlideLoader.getInstance().get(dataBean.getFile(), marketingHolder.mMarketBookIv);
            marketingHolder.mMarketBookDetailsTv.setText(dataBean.getTitle());
            marketingHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no callback set, taps are ignored.
                    if (clickCallBack != null) {
                        clickCallBack.onClick(dataBean.getId());
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return dataBeans != null ? dataBeans.size() : 0;
    }

    static class MarketingBookDetailsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.market_book_iv)
        ImageView mMarketBookIv;
        @BindView(R.id.market_book_details_tv)
        TextView mMarketBookDetailsTv;

        public MarketingBookDetailsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
