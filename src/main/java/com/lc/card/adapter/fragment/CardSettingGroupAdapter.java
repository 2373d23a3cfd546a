/*
 * Builds one CardSettingGroupFragment page per card-type bean and passes each page its index and
 * an id. The list is fixed at construction, and a null list gives no pages.
 */
package com.lc.card.adapter.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lc.card.conn.CardTypeAsyGet;
import com.lc.card.ui.fragment.CardSettingGroupFragment;

import java.util.List;

public class CardSettingGroupAdapter extends FragmentStatePagerAdapter {

    private List<CardTypeAsyGet.CardTypeInfo.DataBean> dataBeans;

    public CardSettingGroupAdapter(FragmentManager fm, List<CardTypeAsyGet.CardTypeInfo.DataBean> dataBeans) {
        super(fm);
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Page 0 gets an empty id instead of a bean's id. With three beans, pages 1 and 2 get the
        // ids of beans 1 and 2, so bean 0's id is never passed.
        if (position == 0) {
            return CardSettingGroupFragment.newInstance(position, "");
        } else {
            return CardSettingGroupFragment.newInstance(position, dataBeans.get(position).getId());
        }
    }

    @Override
    public int getCount() {
        return dataBeans != null ? dataBeans.size() : 0;
    }
}
