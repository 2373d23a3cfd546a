/*
 * Feeds rows of local video covers to a RecyclerView. Slot 0 is a fixed tile, and each later slot
 * shows videoInfos[position - 1] with a chosen or unchosen mark. setVideoInfos swaps in a list and
 * redraws, and taps go through the callback given to setClickVideoCallBack. Tapping a video
 * toggles its selection flag on the shared VideoInfo objects, reports a path or an empty string,
 * and redraws all rows. Tapping slot 0 reports a fixed string instead.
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
import com.lc.card.bean.VideoInfo;
import com.lc.card.inter.ClickCallBack;
import com.lc.card.util.Util;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class SelectVideoRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * The list reference is kept, not copied, so the selection flags written here show up in the
     * caller's list too.
     */
    private List<VideoInfo> videoInfos;

    /**
     * May be null. The whole selection logic sits inside the null check, so with no callback set,
     * video taps change no flags.
     */
    private ClickCallBack<String> clickVideoCallBack;

    public SelectVideoRvAdapter(Context context) {
        this.context = context;
    }

    public void setVideoInfos(List<VideoInfo> videoInfos) {
        this.videoInfos = videoInfos;
        notifyDataSetChanged();
    }

    public void setClickVideoCallBack(ClickCallBack<String> clickVideoCallBack) {
        this.clickVideoCallBack = clickVideoCallBack;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_choose_video, parent, false);
        // The inflated row goes through the screen-scaling helper, and the group it returns
        // becomes the holder's item view.
        ViewGroup viewGroup1 = ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup);
        VideoCoverHolder videoCoverHolder = new VideoCoverHolder(viewGroup1);
        return videoCoverHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoCoverHolder) {
            VideoCoverHolder videoCoverHolder = (VideoCoverHolder) holder;
            // Slot 0 has no entry in videoInfos, so the choose mark is hidden and a fixed drawable
            // is stretched to fill the image.
            if (position == 0) {
                videoCoverHolder.videoChooseIv.setVisibility(View.GONE);
                videoCoverHolder.videoIv.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(context).load(R.mipmap.circle_video).into(videoCoverHolder.videoIv);
                videoCoverHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickVideoCallBack != null) {
                            clickVideoCallBack.onClick("qwerty");
                        }
                    }
                });
            } else {
                videoCoverHolder.videoChooseIv.setVisibility(View.VISIBLE);
                videoCoverHolder.videoIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Indices shift by one for the leading tile: position 3 shows videoInfos.get(2).
                if (videoInfos.get(position - 1).isSelected()) {
                    videoCoverHolder.videoChooseIv.setImageResource(R.mipmap.pay_choose);
                } else {
                    videoCoverHolder.videoChooseIv.setImageResource(R.mipmap.pay_unchoose);
                }
                videoCoverHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickVideoCallBack != null) {
                            // Tapping an unselected video clears the first selected entry found,
                            // selects this one and reports its path. Tapping the selected one
                            // deselects it and reports an empty string.
                            if (!videoInfos.get(position - 1).isSelected()) {
                                for (VideoInfo videoInfo : videoInfos) {
                                    if (videoInfo.isSelected()) {
                                        videoInfo.setSelected(false);
                                        break;
                                    }
                                }
                                videoInfos.get(position - 1).setSelected(true);
                                clickVideoCallBack.onClick(videoInfos.get(position - 1).getVideoPath());
                            } else {
                                videoInfos.get(position - 1).setSelected(false);
                                clickVideoCallBack.onClick("");
                            }
                            // Redraws every row so both the old and the new mark update. This runs
                            // only when a callback is set.
                            notifyDataSetChanged();
                        }
                    }
                });
                // The cover image is loaded from the path that Util.getVideoFilePath returns for
                // this entry's video path.
                Glide.with(context).load(Util.getVideoFilePath(videoInfos.get(position - 1).getVideoPath())).into(videoCoverHolder.videoIv);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the leading tile, so a null or empty list still shows that tile alone,
        // and three videos give four rows.
        return videoInfos != null ? (1 + videoInfos.size()) : 1;
    }

    static class VideoCoverHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.video_iv)
        ImageView videoIv;
        @BindView(R.id.video_choose_iv)
        ImageView videoChooseIv;

        public VideoCoverHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
