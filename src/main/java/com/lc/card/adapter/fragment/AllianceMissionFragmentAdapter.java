/*
 * Gives each mission bean its own AllianceMissionFragment page. The page count follows the list
 * passed to setDataBeans and is zero while that list is null.
 */
package com.lc.card.adapter.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lc.card.conn.AllMissionAsyGet;
import com.lc.card.ui.fragment.AllianceMissionFragment;

import java.util.List;

public class AllianceMissionFragmentAdapter extends FragmentPagerAdapter {

    private List<AllMissionAsyGet.AllMissionInfo.DataBean> dataBeans;

    public AllianceMissionFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setDataBeans(List<AllMissionAsyGet.AllMissionInfo.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is only called when the pager has no fragment for a position yet, so an existing
        // page keeps the bean it was created with.
        return AllianceMissionFragment.newInstance(dataBeans.get(position));
    }

    @Override
    public int getCount() {
        return dataBeans != null ? dataBeans.size() : 0;
    }
}
