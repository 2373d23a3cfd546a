/*
 * Shows one image per URL in a list, loading each with Glide into the row's image view. setUrls
 * supplies the list and refreshes every row, and until it is called the list is null and no rows
 * are shown.
 */
package com.lc.card.adapter.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lc.card.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class CardHolderFragmentRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Null until setUrls runs; getItemCount reports null as zero rows.
     */
    private List<String> urls;

    public CardHolderFragmentRvAdapter(Context context){
        this.context = context;
    }
    public void setUrls(List<String> urls){
        this.urls = urls;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, since the RecyclerView attaches rows itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_card_item_view, parent, false);
        // The scale helper adjusts the inflated row, and the view it returns, cast to ViewGroup,
        // becomes the holder's root.
        ViewGroup item = (ViewGroup) ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) v);
        return new CardItemHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only CardItemHolder rows receive an image; any other holder type is skipped.
        if (holder instanceof CardItemHolder){
            CardItemHolder cardHolder = (CardItemHolder) holder;
            // Glide.with(context) ties the load to that context's lifecycle, and a recycled row's
            // pending load is replaced by this one.
            Glide.with(context).load(urls.get(position)).into(cardHolder.cardIv);
        }
    }

    @Override
    public int getItemCount() {
        return urls!=null?urls.size():0;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class CardItemHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.card_holder_iv)
        ImageView cardIv;
        public CardItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
