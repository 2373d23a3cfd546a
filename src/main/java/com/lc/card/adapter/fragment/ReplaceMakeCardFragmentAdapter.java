/*
 * Pages replacement card-making fragments. Each page receives its position and the whole DataBean
 * list. The page count is the count passed in, not the list size. destroyItem does nothing, so
 * pages that leave range are never removed.
 */
package com.lc.card.adapter.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.lc.card.conn.CardInfoAsyGet;
import com.lc.card.ui.fragment.ReplaceMakeCardFragment;

import java.util.ArrayList;

public class ReplaceMakeCardFragmentAdapter extends FragmentStatePagerAdapter {

    private int count;
    /**
     * Shared by every page. Each fragment picks its own entry using the position it is given.
     */
    private ArrayList<CardInfoAsyGet.CardInfo.DataBean> dataBeans;

    public ReplaceMakeCardFragmentAdapter(FragmentManager fm, ArrayList<CardInfoAsyGet.CardInfo.DataBean> dataBeans,int count) {
        super(fm);
        this.count = count;
        this.dataBeans = dataBeans;
    }

    @Override
    public Fragment getItem(int position) {
        return ReplaceMakeCardFragment.newInstance(position, dataBeans);
    }

    @Override
    public int getCount() {
        // The caller must keep this count no larger than the list size if pages index into the
        // list.
        return count;
    }

    /**
     * super is never called, so this adapter leaves fragments in the FragmentManager even after
     * they scroll out of range.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are kept instead of being destroyed
    }
}
