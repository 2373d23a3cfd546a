/*
 * Feeds a list-style AdapterView from a list of label strings, one text row per string, with the
 * position doubling as the item id. New rows are inflated from item_card_holde_num, passed once
 * through the screen-scaling helper, and given a ViewHolder kept in the view's tag. A recycled row
 * skips both steps and only has its text reset. getCount reads a null list as empty.
 */
package com.lc.card.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lc.card.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * The index column of the card holder: one row per label ("☆", a letter, "#"). The empty entry
 * the screen puts first stands for all cards and shows as "全部".
 */
public class CardHoldeNumAdapter extends BaseAdapter {
    private Context context;
    private List<String> numList;

    public CardHoldeNumAdapter(Context context, List<String> numList) {
        this.context = context;
        this.numList = numList;
    }

    @Override
    public int getCount() {
        return numList == null ? 0 : numList.size();
    }

    @Override
    public Object getItem(int position) {
        return numList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions, so an item's id shifts whenever the list is edited.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_card_holde_num, parent, false));
            viewHolder = new ViewHolder();
            viewHolder.numTv = (TextView) view.findViewById(R.id.item_card_holde_num_tv);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Reads the caller's list directly, so edits to that list show once the widget redraws its
        // rows.
        String num = numList.get(position);
        viewHolder.numTv.setText(num.isEmpty() ? "全部" : num);
        return view;
    }

    static class ViewHolder {
        TextView numTv;
    }
}
