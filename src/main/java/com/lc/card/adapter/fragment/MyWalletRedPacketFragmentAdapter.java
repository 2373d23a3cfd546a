/*
 * Provides three wallet red-packet pages. Each one is created from its position alone, 0 to 2.
 * Pages that leave the pager's range are destroyed, and only their saved state is kept.
 */
package com.lc.card.adapter.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lc.card.ui.fragment.WalletRedPacketFragment;

public class MyWalletRedPacketFragmentAdapter extends FragmentStatePagerAdapter {

    public MyWalletRedPacketFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return WalletRedPacketFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return 3;
    }
}
