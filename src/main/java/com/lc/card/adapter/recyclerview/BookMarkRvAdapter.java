/*
 * Shows book categories as rows with an image and a name, and opens MarketBookListActivity for the
 * tapped category. setDataBeans supplies the categories and redraws the list. Every row is
 * inflated from item_book_mark and bound the same way, whatever view type getItemViewType reports
 * for it.
 */
package com.lc.card.adapter.recyclerview;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.card.R;
import com.lc.card.conn.MarketBookAllTypeAsyGet;
import com.lc.card.ui.activity.MarketBookListActivity;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class BookMarkRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<MarketBookAllTypeAsyGet.MarketBookTypeInfo.DataBean> dataBeans;
    /**
     * These are the view type codes returned by getItemViewType, and onCreateViewHolder builds the
     * same holder for both.
     */
    private static int TYPE_TOP = 0;
    private static int TYPE_CONTENT = 1;

    public BookMarkRvAdapter(Context context) {
        this.context = context;
    }

    public void setDataBeans(List<MarketBookAllTypeAsyGet.MarketBookTypeInfo.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup loadViewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_book_mark, parent, false);
        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup(loadViewGroup);
        return new BookMarkHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // dataBean is captured by the click listener below, so each row opens the category it was
        // bound to.
        MarketBookAllTypeAsyGet.MarketBookTypeInfo.DataBean dataBean = dataBeans.get(position);
        // The cast holds because onCreateViewHolder returns a BookMarkHolder for every view type.
        BookMarkHolder bookMarkHolder = (BookMarkHolder) holder;
        GlideLoader.getInstance().get(dataBean.getFile(), bookMarkHolder.mBookMarkIv);
        bookMarkHolder.mBookMarkTv.setText(dataBean.getName());
        // The listener is replaced on each bind, so a reused holder never opens the category of
        // the row it showed before.
        bookMarkHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MarketBookListActivity.class);
                // The category id travels in the intent under the "typeId" key, and the activity
                // is started from the constructor's context.
                intent.putExtra("typeId", dataBean.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeans == null ? 0 : dataBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The first row is reported as TYPE_TOP (0) and every later row as TYPE_CONTENT (1); for
        // example, position 3 returns 1.
        if (position == 0) {
            return TYPE_TOP;
        } else {
            return TYPE_CONTENT;
        }
    }

    static class BookMarkHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.book_mark_iv)
        ImageView mBookMarkIv;
        @BindView(R.id.book_mark_tv)
        TextView mBookMarkTv;
        @BindView(R.id.book_mark_card)
        CardView mBookMarkCard;

        public BookMarkHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
