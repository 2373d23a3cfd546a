/*
 * Supplies a pager with three TeamRankFragment pages, each created with its own position (0, 1 or
 * 2).
 */
package com.lc.card.adapter.fragment

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

import com.lc.card.ui.fragment.TeamRankFragment

class TeamRankFragmentAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    override fun getItem(position: Int): Fragment? = TeamRankFragment.newInstance(position)

    override fun getCount(): Int = 3
}
