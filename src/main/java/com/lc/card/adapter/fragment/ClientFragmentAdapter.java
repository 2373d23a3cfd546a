/*
 * Supplies three ClientFragment pages that share the one id given to the constructor and differ
 * only by page index. FragmentPagerAdapter keeps created fragments in the FragmentManager rather
 * than rebuilding them.
 */
package com.lc.card.adapter.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lc.card.ui.fragment.ClientFragment;

public class ClientFragmentAdapter extends FragmentPagerAdapter {
    private String id;

    public ClientFragmentAdapter(FragmentManager fm, String id) {
        super(fm);
        this.id = id;
    }

    @Override
    public Fragment getItem(int position) {
        return ClientFragment.newInstance(position, id);
    }

    @Override
    public int getCount() {
        return 3;
    }
}
