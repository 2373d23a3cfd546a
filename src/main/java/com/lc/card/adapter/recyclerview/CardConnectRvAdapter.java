/*
 * Lists AllStoryAsyGet stories as item_card_story_list rows, each with an image, a title and a
 * selected or unselected mark. setDataBeans swaps in the list and redraws; the mark follows each
 * entry's isSelected flag. A tap on a title row hands the entry's id to the ClickCallBack and then
 * redraws every row, so anything the callback changes in the entries appears at once. The adapter
 * itself never alters isSelected.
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
import com.lc.card.conn.AllStoryAsyGet;
import com.lc.card.inter.ClickCallBack;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class CardConnectRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<AllStoryAsyGet.AllStoryInfo.DataBean> dataBeans;
    /**
     * Receives the id of a tapped story. Set it before rows can be tapped, because the click
     * handler calls it directly.
     */
    private ClickCallBack<String> clickCallBack;

    public CardConnectRvAdapter(Context context) {
        this.context = context;
    }

    public void setDataBeans(List<AllStoryAsyGet.AllStoryInfo.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    public void setClickCallBack(ClickCallBack<String> clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_card_story_list, parent, false));
        return new CardConnectHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CardConnectHolder) {
            CardConnectHolder cardConnectHolder = (CardConnectHolder) holder;
            AllStoryAsyGet.AllStoryInfo.DataBean dataBean = dataBeans.get(position);
            // The mark is set in both branches, so a recycled row never keeps the image from its
            // previous entry.
            if (dataBean.isSelected()){
                cardConnectHolder.cardStorySelectIv.setImageResource(R.mipmap.card_selected);
            }else {
                cardConnectHolder.cardStorySelectIv.setImageResource(R.mipmap.card_unselected);
            }
            GlideLoader.getInstance().get(dataBean.getFile(),cardConnectHolder.cardStoryIv);
            cardConnectHolder.cardStoryTitleTv.setText(dataBean.getTitle());
            // Only the title container reacts to taps, and its listener is replaced on every bind.
            cardConnectHolder.card_story_title_llyt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickCallBack.onClick(dataBean.getId());
                    // The whole list is redrawn, not just one row, so every entry whose flag the
                    // callback changed is refreshed.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return dataBeans != null ? dataBeans.size() : 0;
    }

    static class CardConnectHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_story_iv)
        ImageView cardStoryIv;
        @BindView(R.id.card_story_title_tv)
        TextView cardStoryTitleTv;
        @BindView(R.id.card_story_select_iv)
        ImageView cardStorySelectIv;
        @BindView(R.id.card_story_title_llyt)
        LinearLayout card_story_title_llyt;

        public CardConnectHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
