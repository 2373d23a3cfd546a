/*
 * Supplies the pages of a ViewPager in which three fixed fragments surround a run of card pages.
 * The total page count is count + 3. Pages 0, 1 and count + 2 come from the given list, and every
 * position between them builds a new CardFragment from the shared cardInfo. Because
 * getItemPosition returns POSITION_NONE, a data change rebuilds all pages.
 */
package com.lc.card.adapter.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lc.card.conn.CardInfoAsyGet;
import com.lc.card.ui.fragment.CardFragment;

import java.util.List;

public class MainCardFragmentAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private int count;
    private CardInfoAsyGet.CardInfo cardInfo;

    public MainCardFragmentAdapter(FragmentManager fm, List<Fragment> fragments, int count, CardInfoAsyGet.CardInfo cardInfo) {
        super(fm);
        this.fragments = fragments;
        this.count = count;
        this.cardInfo = cardInfo;
        // Called in the constructor, before any ViewPager uses this adapter.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // The first two pages and the last page are fixed fragments; card pages lie in between
        if (position == 0) {
            return fragments.get(0);
        } else if (position == 1) {
            return fragments.get(1);
        } else if (position == count + 2) {
            return fragments.get(2);
        } else {
            // The raw pager position is passed through, so the first card page receives 2, not 0.
            return CardFragment.newInstance(position, cardInfo);
        }
    }

    @Override
    public int getCount() {
        int i = count + 3;
        return i;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager drop and recreate all pages on each
        // notifyDataSetChanged.
        return POSITION_NONE;
    }
}
