package com.lc.card.view;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lc.card.BaseActivity;

/**
 * Colours the status bar of a screen whose status bar is translucent (see BaseActivity): a view as
 * tall as the status bar, in the given colour, lies at the top of the decor view. The first call
 * adds it, later calls recolour the same view.
 */
public class StatusBarCompat {

    private static final String TAG_STATUS_BAR = "StatusBarCompat.statusBar";

    /**
     * Returns the coloured view, or null before API 19, where the status bar cannot be drawn over.
     */
    public static View compat(Activity activity, int statusColor) {
        if (Build.VERSION.SDK_INT < 19) {
            return null;
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View statusBarView = decorView.findViewWithTag(TAG_STATUS_BAR);
        if (statusBarView == null) {
            statusBarView = new View(activity);
            statusBarView.setTag(TAG_STATUS_BAR);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    BaseActivity.getStatusBarHeight(activity));
            params.gravity = Gravity.TOP;
            decorView.addView(statusBarView, params);
        }
        statusBarView.setBackgroundColor(statusColor);
        return statusBarView;
    }
}
