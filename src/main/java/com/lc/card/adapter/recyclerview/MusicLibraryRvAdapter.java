/*
 * Lists system music tracks in a RecyclerView, one row per entry of the list given to
 * setMusicBeans. Each row shows the name plus a selection icon and a play or pause icon, chosen
 * from two flags on the entry. Tapping a row's background area reports that entry's id to the
 * optional callback. The adapter changes no flags itself, so the icons only change when the
 * entries are updated and the adapter is refreshed, for example by calling setMusicBeans again.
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
import com.lc.card.conn.AllSystemMusicAsyGet;
import com.lc.card.inter.ClickCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class MusicLibraryRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ClickCallBack<String> clickCallBack;
    /**
     * Null until setMusicBeans runs; getItemCount then reports 0, so no bind reaches a get on it.
     */
    private List<AllSystemMusicAsyGet.AllMusicInfo.DataBean> musicBeans;

    public void setMusicBeans(List<AllSystemMusicAsyGet.AllMusicInfo.DataBean> musicBeans) {
        this.musicBeans = musicBeans;
        notifyDataSetChanged();
    }

    public void setClickCallBack(ClickCallBack<String> clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public MusicLibraryRvAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_music_lib_list, parent, false);
        return new MusicLibHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(view));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MusicLibHolder) {
            MusicLibHolder musicHolder = (MusicLibHolder) holder;
            musicHolder.mMusicNameTv.setText(musicBeans.get(position).getName());

            // isFalg picks the selected or unselected icon. Both branches set a background, so a
            // recycled row never keeps the previous entry's icon.
            if (musicBeans.get(position).isFalg()) {
                //被选中
                musicHolder.mMusicSelectIv.setBackgroundResource(R.mipmap.music_selected);
            } else {
                //未被选中
                musicHolder.mMusicSelectIv.setBackgroundResource(R.mipmap.music_unselected);
            }

            // isIsselsct picks the pause icon when true and the play icon when false, e.g. an
            // entry with isIsselsct true shows music_pause.
            if (musicBeans.get(position).isIsselsct()) {
                //正在播放
                musicHolder.mMusicStatusIv.setBackgroundResource(R.mipmap.music_pause);
            } else {
                //暂停播放
                musicHolder.mMusicStatusIv.setBackgroundResource(R.mipmap.music_play);
            }

            // The listener goes on mMusicStatusBg, not on the whole row, so taps elsewhere in the
            // row are not reported here.
            musicHolder.mMusicStatusBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickCallBack != null) {
                        // The entry is looked up at tap time, using the position captured at bind,
                        // so it reads whatever list the field holds by then.
                        clickCallBack.onClick(musicBeans.get(position).getId());
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return musicBeans != null ? musicBeans.size() : 0;
    }


    static class MusicLibHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.music_select_llyt)
        LinearLayout mMusicSelectLlyt;
        @BindView(R.id.music_select_iv)
        ImageView mMusicSelectIv;
        @BindView(R.id.music_name_tv)
        TextView mMusicNameTv;
        @BindView(R.id.music_status_iv)
        ImageView mMusicStatusIv;
        @BindView(R.id.music_status_llyt)
        LinearLayout mMusicStatusLlyt;
        @BindView(R.id.music_select_bg)
        LinearLayout mMusicStatusBg;

        public MusicLibHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
