/*
 * Provides a base for chat screens that shares BaseActivity's layout hooks, keyboard hiding and
 * status-bar height lookup. It adds no receiver, no status-bar tinting and no back-key override.
 * Its fastClick uses a per-instance timestamp with a one-second window.
 */
package com.lc.card;

import android.content.Context;
import android.content.res.Resources;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zcx.helper.activity.AppV4Activity;

public abstract class BaseChatActivity extends AppV4Activity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Hooks run right after the layout is inflated, in the same order as BaseActivity: find
        // views, configure them, load data, then bind listeners.
        findView();
        initView();
        initData();
        bindEvent();
    }

    public abstract void bindEvent();

    public abstract void findView();

    public abstract void initData();

    public abstract void initView();

    /**
     * Per instance, unlike BaseActivity's static timestamp, so each chat screen has its own
     * throttle.
     */
    private long mLastClick;

    public boolean fastClick() {
        long now = System.currentTimeMillis();
        // Example: an accepted click at 1000 stores 1000; a call at 1500 gives 500 < 1000 and
        // returns true without updating; a call at 2000 gives exactly 1000, is accepted and stores
        // 2000.
        if (now - mLastClick >= 1000) {
            mLastClick = now;
            return false;
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // True when the touch is outside the focused EditText's window rectangle, with edges
            // counted as outside because the comparisons are strict.
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Returns 0 when the platform's status_bar_height dimension cannot be found.
     */
    public static int getStatusBarHeight(Context context) {

        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        //获取status_bar_height资源的ID
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            return resources.getDimensionPixelSize(resourceId);
        }

        return 0;
    }

}
