/*
 * Supplies a ViewPager with exactly three AllianceCircleStateFragment pages, each built from its
 * page index. As a state pager adapter, it lets pages off screen be destroyed and rebuilt through
 * getItem.
 */
package com.lc.card.adapter.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lc.card.ui.fragment.AllianceCircleStateFragment;

public class AllianceFragmentAdapter extends FragmentStatePagerAdapter {

    public AllianceFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return AllianceCircleStateFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return 3;
    }
}
