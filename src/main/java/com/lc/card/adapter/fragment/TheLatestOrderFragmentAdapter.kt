/*
 * Supplies a pager with three TheLatestOrderFragment pages, passing each page its position (0, 1
 * or 2) so the fragment can choose what to show.
 */
package com.lc.card.adapter.fragment

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

import com.lc.card.ui.fragment.TheLatestOrderFragment

class TheLatestOrderFragmentAdapter(fm: FragmentManager): FragmentStatePagerAdapter(fm) {
    override fun getCount(): Int {
        return 3
    }

    override fun getItem(position: Int): Fragment {
        return TheLatestOrderFragment.newInstance(position)
    }
}
