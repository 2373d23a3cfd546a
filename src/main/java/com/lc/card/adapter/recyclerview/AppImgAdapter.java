/*
 * Displays a list of image addresses, one image per row, and hands each address with the row's
 * ImageView to the Glide loader. setDataBeans replaces the list and redraws everything. With no
 * list the adapter is empty.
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
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class AppImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> list;

    public AppImgAdapter(Context context) {
        this.context = context;
    }

    public void setDataBeans(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot false takes layout parameters from the RecyclerView without
        // adding the view, because the RecyclerView adds item views itself.
        ViewGroup loadViewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_app_img_list, viewGroup, false);
        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup(loadViewGroup);
        return new AppImgHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Only AppImgHolder rows are bound, and any other holder would be left untouched.
        if (viewHolder instanceof AppImgHolder) {
            AppImgHolder holder = (AppImgHolder) viewHolder;
            GlideLoader.getInstance().get(list.get(i), holder.imgAppPic);
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero while list is null, for example before setDataBeans, so onBindViewHolder is
        // never asked for a row.
        return list == null ? 0 : list.size();
    }

    static class AppImgHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgAppPic)
        ImageView imgAppPic;

        public AppImgHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
