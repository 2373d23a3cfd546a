/*
 * Supplies the rows of a fixed drawer menu to a RecyclerView: five entries, each pairing the icon
 * in icons with the text in titles at the same index. Rows are inflated and passed through the
 * screen scale helper before their views are bound. Adjacent rows get alternating backgrounds, and
 * a tap reports the row index to an optional callback set through setCallBack.
 */
package com.lc.card.adapter.recyclerview;

import android.content.Context;
import android.graphics.Color;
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
import com.lc.card.inter.ClickCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class MainDrawerRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ClickCallBack<Integer> callBack;
    /**
     * Must stay the same length as titles, since getItemCount reads only this array and
     * onBindViewHolder indexes both with the same position.
     */
    private int[] icons = {
            R.mipmap.bank_card,
            R.mipmap.wallet,
            R.mipmap.service,
            R.mipmap.share,
            R.mipmap.setting
    };
    private int[] titles = {
            R.string.bank_card,
            R.string.my_wallet,
            R.string.serviceCenter,
            R.string.share_friend,
            R.string.setting
    };

    public MainDrawerRvAdapter(Context context) {
        this.context = context;
    }

    public void setCallBack(ClickCallBack<Integer> callBack) {
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.item_main_drawer, parent, false);
        // The holder is built from the group the scale helper returns, so its views are bound from
        // that group.
        return new DrawerHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(view));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DrawerHolder) {
            DrawerHolder drawerHolder = (DrawerHolder) holder;
            drawerHolder.mainDrawerIv.setImageResource(icons[position]);
            drawerHolder.mainDrawerTv.setText(titles[position]);
            // Even positions (0, 2, 4) get one background and odd ones (1, 3) the other, so
            // neighbours always differ; the colour is set on every bind because a recycled row
            // keeps its last colour.
            if (position % 2 == 0) {
                // 偶数
                drawerHolder.drawerItemRootLl.setBackgroundColor(Color.parseColor("#5a5756"));
            } else {
                // 奇数
                drawerHolder.drawerItemRootLl.setBackgroundColor(Color.parseColor("#474443"));
            }

            drawerHolder.drawerItemRootLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback may be unset. The listener is replaced on each bind and reports
                    // the position captured then, e.g. tapping the third row sends 2.
                    if (callBack != null) {
                        callBack.onClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return icons.length;
    }

    public class DrawerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.main_drawer_iv)
        ImageView mainDrawerIv;
        @BindView(R.id.main_drawer_tv)
        TextView mainDrawerTv;
        @BindView(R.id.drawer_item_root_ll)
        LinearLayout drawerItemRootLl;

        public DrawerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
