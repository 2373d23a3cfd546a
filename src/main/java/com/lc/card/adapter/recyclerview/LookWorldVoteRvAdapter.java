/*
 * Shows vote options as image tiles, each with a status label. The label's content depends on
 * three flags: isOwn and isVoted, set later through setIsOwn and setVoted, and vote_limit, fixed
 * in the constructor. Each setter except the constructor redraws every row. Tapping the label
 * reports a 1-based option number to voteCallBack. Tapping the image reports the 0-based position
 * to voteImageCallBack.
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
import com.lc.card.bean.VoteBean;
import com.lc.card.inter.ClickCallBack;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class LookWorldVoteRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<VoteBean> voteBeans;
    private ClickCallBack<Integer> voteCallBack;
    private ClickCallBack<Integer> voteImageCallBack;
    /**
     * Once true and no higher rule applies, the labels are hidden.
     */
    private boolean isVoted = false;
    /**
     * Takes precedence over both other flags and shows vote counts instead of the prompt.
     */
    private boolean isOwn = false;
    /**
     * Fixed for the adapter's lifetime; when true and isOwn is false, labels are hidden.
     */
    private boolean vote_limit = false;

    public LookWorldVoteRvAdapter(Context context, boolean vote_limit) {
        this.context = context;
        this.vote_limit = vote_limit;
    }

    public void setVoteCallBack(ClickCallBack<Integer> voteCallBack) {
        this.voteCallBack = voteCallBack;
    }

    public void setVoteImageCallBack(ClickCallBack<Integer> voteImageCallBack) {
        this.voteImageCallBack = voteImageCallBack;
    }

    public void setVoted(boolean voted) {
        isVoted = voted;
        notifyDataSetChanged();
    }

    public void setIsOwn(boolean own) {
        isOwn = own;
        notifyDataSetChanged();
    }

    public void setVoteBeans(List<VoteBean> voteBeans) {
        this.voteBeans = voteBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_look_world_vote_layout, viewGroup, false));
        return new VoteHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        if (viewHolder instanceof VoteHolder) {
            VoteHolder holder = (VoteHolder) viewHolder;
            GlideLoader.getInstance().get(voteBeans.get(i).getFile(), holder.voteIv);
            // The checks run in order isOwn, vote_limit, isVoted. With isOwn false, vote_limit
            // false and isVoted true, the label is hidden; with all three false it shows "支持".
            if (isOwn) {
                holder.voteStatusTv.setText(voteBeans.get(i).getVoteCount() + "票");
                holder.voteStatusTv.setVisibility(View.VISIBLE);
            } else if (vote_limit){
                // INVISIBLE keeps the label's space, so the tiles keep the same size in every
                // state.
                holder.voteStatusTv.setVisibility(View.INVISIBLE);
            } else if (isVoted) {
                holder.voteStatusTv.setVisibility(View.INVISIBLE);
            } else {
                holder.voteStatusTv.setText("支持");
                holder.voteStatusTv.setVisibility(View.VISIBLE);
            }
            // The listener is attached in every state, including the ones where the label is
            // hidden.
            holder.voteStatusTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (voteCallBack != null) {
                        // Position 0 is reported as option 1, so receivers see 1-based numbers.
                        voteCallBack.onClick(i + 1);
                    }
                }
            });
            holder.voteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (voteImageCallBack != null) {
                        // The image tap reports the raw position, one less than the number the
                        // label reports for the same row.
                        voteImageCallBack.onClick(i);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list means no tiles.
        return voteBeans != null? voteBeans.size() : 0;
    }

    /**
     * ButterKnife fills the image and status views from the vote row layout.
     */
    static class VoteHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vote_iv)
        ImageView voteIv;
        @BindView(R.id.vote_status_tv)
        TextView voteStatusTv;

        public VoteHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
