/*
 * Feeds a vote editor's image grid with two kinds of cells: one per VoteBean picture, plus a
 * trailing add cell while fewer than four pictures are set. getItemViewType and getItemCount
 * together decide which positions are pictures and whether the add cell exists, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder wires each cell's tap to one
 * of two optional callbacks. The host supplies the list and the callbacks through setters, and the
 * callbacks are read at click time, so they can be set before or after the data.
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

import com.lc.card.R;
import com.lc.card.bean.VoteBean;
import com.lc.card.inter.ClickCallBack;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class PublishVoteImageRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<VoteBean> voteBeans;
    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder, so the two
     * must stay in step.
     */
    private static int IMAGE = 0;
    private static int ADD = 1;
    /**
     * Receives the adapter position of the picture whose delete button was tapped.
     */
    private ClickCallBack<Integer> clickDelCallBack;
    /**
     * Fired when the add cell is tapped, and it carries no data.
     */
    private ClickCallBack<String> clickAddCallBack;

    public void setClickDelCallBack(ClickCallBack<Integer> clickDelCallBack) {
        this.clickDelCallBack = clickDelCallBack;
    }

    public void setClickAddCallBack(ClickCallBack<String> clickAddCallBack) {
        this.clickAddCallBack = clickAddCallBack;
    }

    public PublishVoteImageRvAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is stored by reference, not copied, and notifyDataSetChanged rebinds every cell, so
     * the add cell appears or disappears with the new size.
     */
    public void setVoteBeans(List<VoteBean> voteBeans) {
        this.voteBeans = voteBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The type code comes from getItemViewType, so IMAGE gets the picture layout with a delete
        // button and ADD gets the add layout.
        if (i == IMAGE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_publish_vote_image, viewGroup, false);
            // The inflated root goes through the shared scale helper, and the view it returns is
            // the one handed to the holder.
            view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
            VoteImageHolder voteImageHolder = new VoteImageHolder(view);
            return voteImageHolder;
        } else if (i == ADD) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_publish_vote_image_add, viewGroup, false);
            view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
            VoteImageAddHolder voteImageAddHolder = new VoteImageAddHolder(view);
            return voteImageAddHolder;
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        // The type is recomputed from the position, and the instanceof check guards the cast.
        if (IMAGE == getItemViewType(i)) {
            if (viewHolder instanceof VoteImageHolder) {
                final VoteImageHolder vh = (VoteImageHolder) viewHolder;
                // The picture is loaded from the bean's getFileB value at this position into the
                // cell's image view.
                GlideLoader.getInstance().get(voteBeans.get(i).getFileB(), vh.voteImageIv);
                vh.voteImageDelIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickDelCallBack != null) {
                            // Reports the position captured when this holder was bound. Each
                            // rebind installs a new listener, so the value follows the latest
                            // bind.
                            clickDelCallBack.onClick(i);
                        }
                    }
                });
            }
        } else if (ADD == getItemViewType(i)) {
            if (viewHolder instanceof VoteImageAddHolder) {
                VoteImageAddHolder vh = (VoteImageAddHolder) viewHolder;
                vh.voteImageIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickAddCallBack != null) {
                            // The add callback has no payload, so an empty string is passed.
                            clickAddCallBack.onClick("");
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below the list size are pictures and everything after is the add cell. For
        // example, with 2 beans, positions 0 and 1 are IMAGE and position 2 is ADD. With no list,
        // position 0 is ADD.
        if (voteBeans != null) {
            if (position<voteBeans.size()){
                return IMAGE;
            }else {
                return ADD;
            }
        }else {
            return ADD;
        }
    }

    // At most 4 images; the trailing "add" cell is hidden once the limit is reached
    @Override
    public int getItemCount() {
        if (voteBeans != null) {
            // For example, 3 beans give 4 cells (3 pictures plus the add cell), 4 beans give 4
            // cells with no add cell, and a null list gives the single add cell.
            if (voteBeans.size()==4){
                return 4;
            }else {
                return voteBeans.size()+1;
            }
        } else {
            return 1;
        }
    }

    static class VoteImageAddHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vote_image_iv)
        ImageView voteImageIv;

        public VoteImageAddHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class VoteImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vote_image_iv)
        ImageView voteImageIv;
        @BindView(R.id.vote_image_del_iv)
        ImageView voteImageDelIv;

        public VoteImageHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
