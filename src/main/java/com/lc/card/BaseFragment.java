/*
 * Fragment base whose fastClick reports a call within 500 ms of the last accepted one, using one
 * static timestamp shared by all BaseFragment instances.
 */
package com.lc.card;

import com.zcx.helper.fragment.AppV4Fragment;

public class BaseFragment extends AppV4Fragment {

    @Override
    protected int layoutId() {
        // Returns 0 as the layout id, so subclasses supply their own.
        return 0;
    }


    private static long lastClickTime;

    public boolean fastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;

        return false;
    }

}
