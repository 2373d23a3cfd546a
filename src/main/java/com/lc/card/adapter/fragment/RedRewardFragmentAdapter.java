/*
 * Provides two red-packet reward pages, built for positions 0 and 1 only. Each page is created
 * from its index alone.
 */
package com.lc.card.adapter.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lc.card.ui.fragment.RedPacketRewardFragment;

public class RedRewardFragmentAdapter extends FragmentStatePagerAdapter {

    public RedRewardFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        return RedPacketRewardFragment.newInstance(i);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
