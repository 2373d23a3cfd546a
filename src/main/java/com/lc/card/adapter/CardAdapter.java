/*
 * Feeds a StackCardsView with CardItem objects. appendItems grows the backing list, and getView
 * and the per-position getters read each card's view and swipe settings. remove drops a dismissed
 * card and reports its id and direction through OnSwipeCardCallBack.
 */
package com.lc.card.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.beyondsw.lib.widget.StackCardsView;
import com.lc.card.view.CardItem;

import java.util.ArrayList;
import java.util.List;

public class CardAdapter extends StackCardsView.Adapter {
    private List<CardItem> cardItemList;

    private OnSwipeCardCallBack swipeCardCallBack;

    public void setSwipeCardCallBack(OnSwipeCardCallBack swipeCardCallBack) {
        this.swipeCardCallBack = swipeCardCallBack;
    }

    public void appendItems(List<CardItem> items) {
        // A null or empty batch returns early, without creating the list or notifying the view.
        int size = items == null ? 0 : items.size();
        if (size == 0) {
            return;
        }
        if (cardItemList == null) {
            // The list is created on the first non-empty batch, with its capacity set to that
            // batch's size.
            cardItemList = new ArrayList<>(size);
        }
        cardItemList.addAll(items);
        notifyDataSetChanged();
    }

    public void remove(int position, int dir) {
        // The id is read before removal, because afterwards the same index holds the next card.
        String id = cardItemList.get(position).getDataBean().getId();
        cardItemList.remove(position);
        if (swipeCardCallBack != null){
            swipeCardCallBack.onSwipeCardDisMiss(id, dir);
        }
        // The callback has already run by this point, and the card is already gone from getCount
        // while it runs.
        notifyItemRemoved(position);
    }

    public void clear() {
        if (cardItemList != null) {
            cardItemList.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cardItemList != null ? cardItemList.size() : 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        CardItem item = cardItemList.get(position);
        return item.getView(view, parent);
    }

    @Override
    public int getSwipeDirection(int position) {
        return cardItemList.get(position).swipeDir;
    }

    @Override
    public boolean isFastDismissAllowed(int position) {
        return cardItemList.get(position).fastDismissAllowed;
    }

    @Override
    public int getMaxRotation(int position) {
        return cardItemList.get(position).maxRotation;
    }

    public interface OnSwipeCardCallBack{
        void onSwipeCardDisMiss(String id, int dir);
    }
}
