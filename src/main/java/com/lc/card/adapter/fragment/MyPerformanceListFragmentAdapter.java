/*
 * Offers three performance-list pages. Each page is built from its position, 0 to 2, together with
 * the same id. As a FragmentPagerAdapter, it keeps the fragments it creates in the
 * FragmentManager.
 */
package com.lc.card.adapter.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lc.card.ui.fragment.MyPerformanceListFragment;

public class MyPerformanceListFragmentAdapter extends FragmentPagerAdapter {

    private String id;

    public MyPerformanceListFragmentAdapter(FragmentManager fm, String id) {
        super(fm);
        this.id = id;
    }

    @Override
    public Fragment getItem(int position) {
        // Called only for positions the pager has not created yet. Later visits reuse the existing
        // fragment.
        return MyPerformanceListFragment.newInstance(position,id);
    }

    @Override
    public int getCount() {
        return 3;
    }
}
