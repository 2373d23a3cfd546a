/*
 * Keeps its own list of page views and shows them through a ViewPager whose adapter reads that
 * list, with a row of dots laid over the pager's bottom. Each change of page or of the list
 * rebuilds the dots and reschedules one delayed Runnable, removing any pending one first. It is
 * posted only while playing is true and there are two or more pages, and it is dropped when the
 * view leaves the window. addView and removeAllViews act on the page list, so the pager and the
 * dot row are added through super.addView.
 */
package com.lc.card.view.SlidingPlayView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Sliding pages with a row of dots at the bottom marking the current page. addView adds a page
 * and removeAllViews removes every page. With more than one page it plays: it moves on to the
 * next page every few seconds, wrapping round, until stopPlay.
 */
public class AbSlidingPlayView extends FrameLayout {

    /**
     * Milliseconds between automatic advances.
     */
    private static final long PLAY_INTERVAL = 5000;

    private final List<View> pages = new ArrayList<>();
    private final ViewPager viewPager;
    private final LinearLayout navLayout;
    private final PagerAdapter adapter;
    /**
     * Starts true, so the view plays as soon as it has two pages; stopPlay sets it false and
     * nothing here sets it back.
     */
    private boolean playing = true;

    private final Runnable playNext = new Runnable() {
        @Override
        public void run() {
            if (playing && pages.size() > 1) {
                // The modulo wraps the last page to the first: with 3 pages, index 2 moves to (2 +
                // 1) % 3 = 0; the page change then reposts this Runnable through onPageSelected.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pages.size(), true);
            }
        }
    };

    public AbSlidingPlayView(Context context) {
        this(context, null);
    }

    public AbSlidingPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position);
                // A view can have only one parent, so a page still held by a container is detached
                // first; adding it otherwise would throw.
                if (page.getParent() != null) {
                    ((ViewGroup) page.getParent()).removeView(page);
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                int index = pages.indexOf(object);
                // Pages no longer in the list report POSITION_NONE, so after notifyDataSetChanged,
                // as in removeAllViews, the pager drops them.
                return index < 0 ? POSITION_NONE : index;
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateNav();
                schedulePlay();
            }
        });
        // super.addView is needed because this class's addView puts a child into the page list
        // instead of the layout.
        super.addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        navLayout = new LinearLayout(context);
        navLayout.setOrientation(LinearLayout.HORIZONTAL);
        int padding = dp(10);
        navLayout.setPadding(padding, padding, padding, padding);
        navLayout.setGravity(Gravity.CENTER);
        super.addView(navLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** Where the row of dots sits across the bottom (Gravity.LEFT, CENTER, RIGHT). */
    public void setNavHorizontalGravity(int horizontalGravity) {
        navLayout.setGravity(horizontalGravity | Gravity.CENTER_VERTICAL);
    }

    /** Adds a page after the last one. */
    @Override
    public void addView(View child) {
        pages.add(child);
        // The pager's count follows the list, and the dots and timer follow the new size, so
        // adding the second page starts both.
        adapter.notifyDataSetChanged();
        updateNav();
        schedulePlay();
    }

    /** Removes every page. */
    @Override
    public void removeAllViews() {
        pages.clear();
        adapter.notifyDataSetChanged();
        updateNav();
        // With no pages left, the pending advance is dropped.
        removeCallbacks(playNext);
    }

    /** Stops moving on by itself; the pages still slide by hand. */
    public void stopPlay() {
        playing = false;
        removeCallbacks(playNext);
    }

    /** Shows the page at index, when there is one. */
    public void setindex(int index) {
        if (index >= 0 && index < pages.size()) {
            // Jumps without animation; the direct updateNav refreshes the dots even when the index
            // is already the current page.
            viewPager.setCurrentItem(index, false);
            updateNav();
        }
    }

    private void schedulePlay() {
        // Removing before posting keeps at most one advance pending, so quick page changes do not
        // stack timers.
        removeCallbacks(playNext);
        if (playing && pages.size() > 1) {
            postDelayed(playNext, PLAY_INTERVAL);
        }
    }

    private void updateNav() {
        navLayout.removeAllViews();
        // A single page needs no marker.
        if (pages.size() < 2) {
            return;
        }
        int current = viewPager.getCurrentItem();
        int size = dp(7);
        for (int i = 0; i < pages.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == current ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            dot.setBackgroundDrawable(circle);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Half-size margins on both sides leave one dot's width between dots: 7dp dots sit 7dp
            // apart.
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            navLayout.addView(dot, params);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattaching resumes play if it is still on.
        schedulePlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching drops the pending advance, so the Runnable does not run while the view is out
        // of the window.
        removeCallbacks(playNext);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 7dp at density 1.5 is 10.5, plus 0.5 gives 11px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
