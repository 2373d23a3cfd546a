package com.lc.card.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every change of its scroll position to a ScrollListener.
 */
public class MyScrollView extends ScrollView {

    private ScrollListener scrollListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.scrollOrientation(l, t, oldl, oldt);
        }
    }

    public interface ScrollListener {
        /** New and old horizontal (l) and vertical (t) scroll positions, in pixels. */
        void scrollOrientation(int l, int t, int oldl, int oldt);
    }
}
