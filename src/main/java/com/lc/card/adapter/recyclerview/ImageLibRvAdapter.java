/*
 * Shows library images, each with a selected or unselected mark, and lets a tap pick one image or
 * clear the pick. The caller sets the list and a ClickCallBack. Each tap tells the callback the
 * new pick, which is the image file or an empty string when the pick is cleared. It then updates
 * the select flags on the entries themselves and redraws all rows. Selection state lives only in
 * the entries, so the mark shown comes from the flag at bind time.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.card.R;
import com.lc.card.conn.ImageLibByIdAsyGet;
import com.lc.card.inter.ClickCallBack;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class ImageLibRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ImageLibByIdAsyGet.ImageLibInfo.DataBean> dataBeans;
    /**
     * Taps are ignored until this is set.
     */
    private ClickCallBack<String> clickCallBack;

    public ImageLibRvAdapter(Context context) {
        this.context = context;
    }

    public void setDataBeans(List<ImageLibByIdAsyGet.ImageLibInfo.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    public void setClickCallBack(ClickCallBack<String> clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_image_lib, parent, false);
        ViewGroup viewGroup = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) v);
        return new ImageLibRvAdapter.ImageHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ImageLibRvAdapter.ImageHolder) {
            ImageLibRvAdapter.ImageHolder imageHolder = (ImageLibRvAdapter.ImageHolder) holder;
            // The mark is set in both branches because a recycled holder would otherwise keep the
            // mark of the row it showed before.
            if (dataBeans.get(position).isSelect()) {
                imageHolder.imageSelectIv.setImageResource(R.mipmap.image_lib_selected);
            } else {
                imageHolder.imageSelectIv.setImageResource(R.mipmap.image_lib_unselected);
            }
            GlideLoader.getInstance().get(dataBeans.get(position).getFile(), imageHolder.imageIv);

            imageHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a callback, a tap changes nothing, not even the selection.
                    if (clickCallBack != null) {
                        if(dataBeans.get(position).isSelect()) {  // 点击的就是选中的：取消选中
                            // The callback runs before the flags change, so if it reads the list
                            // it still sees the old selection.
                            clickCallBack.onClick("");
                            dataBeans.get(position).setSelect(false);
                        } else {  //点击的不是选中的：同步标记所有
                            clickCallBack.onClick(dataBeans.get(position).getFile());
                            // Clearing every flag before setting this one leaves this entry as the
                            // only one selected. Example: with A, B and C, and B selected, tapping
                            // C sends C's file, clears A, B and C, then marks C. Tapping C again
                            // sends an empty string and leaves nothing selected.
                            for (ImageLibByIdAsyGet.ImageLibInfo.DataBean bean : dataBeans) {
                                bean.setSelect(false);
                            }
                            dataBeans.get(position).setSelect(true);
                        }
                        // Every row is redrawn because the previously selected row, wherever it
                        // sits, must lose its mark.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataBeans != null ? dataBeans.size() : 0;
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_iv)
        ImageView imageIv;
        @BindView(R.id.image_select_iv)
        ImageView imageSelectIv;
        @BindView(R.id.image_select_ll)
        LinearLayout imageSelectLl;

        public ImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
