/*
 * Supplies the pages of a fragment pager from a list of category beans, with one extra leading
 * page that uses an empty category id. Page 0 is that extra page, and page n uses titles[n - 1].
 */
package com.lc.card.adapter.fragment

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

import com.lc.card.conn.FamousAllTypeAsyGet
import com.lc.card.ui.fragment.CelebrityLogiciansInstanceFragment

class CelebrityLogiciansFragmentAdapter constructor(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

    var titles: ArrayList<FamousAllTypeAsyGet.FamousAllTypeInfo.DataBean> = ArrayList()

    /**
     * Replaces the category list and tells the pager to rebuild. Callers must pass an ArrayList,
     * because the cast throws otherwise.
     */
    fun setTitle(data: List<FamousAllTypeAsyGet.FamousAllTypeInfo.DataBean>) {
        this.titles = data as ArrayList<FamousAllTypeAsyGet.FamousAllTypeInfo.DataBean>
        notifyDataSetChanged()
    }

    /**
     * Positions are shifted by one for the extra page. For example, with three titles the count is
     * 4 and position 2 loads titles[1].id.
     */
    override fun getItem(position: Int): Fragment =
        if (position == 0) CelebrityLogiciansInstanceFragment.newInstance("") else CelebrityLogiciansInstanceFragment.newInstance(titles[position - 1].id)

    override fun getCount(): Int {
        /*第0页是额外加的一页（空分类id），不在titles里*/
        return titles.size + 1
    }
}
