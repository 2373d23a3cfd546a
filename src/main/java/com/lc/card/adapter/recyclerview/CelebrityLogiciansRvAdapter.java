/*
 * Lists celebrity cards, each with a name, a type shown as the profession, and a head image, and
 * opens the card viewer when a card is tapped. setDataBeans supplies the list and triggers a full
 * rebind. onBindViewHolder fills each row from its bean and attaches a click on the djksljfd
 * container that calls BrowseCardActivity.cardInfoActivity for that bean's card.
 */
package com.lc.card.adapter.recyclerview;

import android.content.Context;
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
import com.lc.card.bean.FamousInfo;
import com.lc.card.ui.activity.BrowseCardActivity;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class CelebrityLogiciansRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Kept by reference; a null list yields zero rows.
     */
    private List<FamousInfo.DataBean> dataBeans;

    public CelebrityLogiciansRvAdapter(Context context) {
        this.context = context;
    }

    public void setDataBeans(List<FamousInfo.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_celebrity, viewGroup, false);
        // The item_celebrity root must be a ViewGroup for this cast; the view from loadViewGroup
        // becomes the holder's item view.
        return new CelebrityHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CelebrityHolder) {
            CelebrityHolder viewHolder = (CelebrityHolder) holder;
            final FamousInfo.DataBean dataBean = dataBeans.get(position);
            viewHolder.celebrityProfessionTv.setText(dataBean.getType());
            viewHolder.celebrityNameTv.setText(dataBean.getName());
            // GlideLoader receives the image path and the target view; the same path is passed on
            // when the card is opened.
            GlideLoader.getInstance().get(dataBean.getFile(), viewHolder.celebrityHeadIv);

            viewHolder.djksljfd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the bean's card id and image path, with fixed literal values for the
                    // other arguments.
                    BrowseCardActivity.cardInfoActivity(context, "4", dataBean.getCardId(), "", 0, "", dataBean.getFile(), "", "");
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataBeans != null ? dataBeans.size() : 0;
    }

    /**
     * Inner class whose package-private fields the binding class assigns; celebrityMoreIv is bound
     * but not set in onBindViewHolder.
     */
    public class CelebrityHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.celebrity_name_tv)
        TextView celebrityNameTv;
        @BindView(R.id.celebrity_profession_tv)
        TextView celebrityProfessionTv;
        @BindView(R.id.celebrity_more_iv)
        ImageView celebrityMoreIv;
        @BindView(R.id.celebrity_head_iv)
        ImageView celebrityHeadIv;
        @BindView(R.id.djksljfd)
        CardView djksljfd;

        public CelebrityHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
