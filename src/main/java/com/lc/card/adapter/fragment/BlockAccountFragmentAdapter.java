/*
 * Supplies a ViewPager with exactly three BlockAccountFragment pages, each created from its page
 * index. Off-screen pages can be destroyed and rebuilt through getItem.
 */
package com.lc.card.adapter.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lc.card.ui.fragment.BlockAccountFragment;

public class BlockAccountFragmentAdapter extends FragmentStatePagerAdapter {

    public BlockAccountFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return BlockAccountFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return 3;
    }
}
