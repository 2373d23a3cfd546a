/*
 * Draws a vertical picker by measuring and drawing the adapter's item views itself, without adding
 * them as children. The state is currentItem plus scrollingOffset, the pixel shift away from it.
 * Touch moves and Scroller steps both go through doScroll, which folds whole item heights into
 * currentItem and reports each change, while justify animates the rest of the offset to zero or to
 * one item. computeScroll drives both flings and snaps and tells them apart by justifying. Item
 * views are cached by index and returned to recycled when they leave the drawn window or when the
 * size or data changes.
 */
package com.lc.card.view.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: shows visibleItems items of its adapter around the current one, which
 * sits between two lines in the middle. Dragging or flinging turns the wheel; it comes to rest
 * with an item between the lines. Every change of the current item, by hand or by
 * setCurrentItem, is reported to the changing listeners with the old and the new index.
 */
public class WheelView extends View {

    private static final int SNAP_DURATION = 250;

    private WheelViewAdapter viewAdapter;
    private int visibleItems = 5;
    /**
     * Kept within 0..count-1 while there are items, and 0 when there are none.
     */
    private int currentItem = 0;
    /**
     * Listeners are called in the order they were added.
     */
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    /** Height of one item, from the adapter's views (or the view's height / visibleItems). */
    private int itemHeight;
    /** How far the wheel is turned past the current item, in pixels; positive shows earlier items. */
    private int scrollingOffset;

    private final Scroller scroller;
    /**
     * The Scroller position already applied. Every fling and snap starts from y 0, so this is
     * reset to 0 with each one.
     */
    private int lastScrollerY;
    /**
     * True while the running Scroller animation is a snap from justify rather than a fling; this
     * decides whether its end starts another snap.
     */
    private boolean justifying;
    private final GestureDetector gestureDetector;
    /**
     * The touch y up to which the drag has been applied. Only whole pixels are used, so fractions
     * carry over into the next move.
     */
    private float lastTouchY;

    /** Parent handed to the adapter; the item views are drawn by this view, not attached. */
    private final LinearLayout itemsParent;
    /**
     * Item views by adapter index, built lazily by itemView and kept while they stay inside the
     * drawn window.
     */
    private final SparseArray<View> itemViews = new SparseArray<>();
    /**
     * Views handed back for reuse; itemView takes the last one as the adapter's convertView.
     */
    private final List<View> recycled = new ArrayList<>();

    private final Paint linePaint = new Paint();
    private final GradientDrawable topShadow;
    private final GradientDrawable bottomShadow;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // A data change clamps the current item into the new count without reporting it, and
            // drops every cached view so that each item is built again.
            int count = getItemsCount();
            if (currentItem >= count) {
                currentItem = Math.max(0, count - 1);
            }
            dropItemViews();
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context, new DecelerateInterpolator());
        itemsParent = new LinearLayout(context);
        itemsParent.setOrientation(LinearLayout.VERTICAL);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollerY = 0;
                justifying = false;
                // The fling starts at y 0 with a very wide y range. The real stop comes from
                // computeScroll, which ends the fling at the first or the last item.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -0x7FFFFFF, 0x7FFFFFF);
                postInvalidateOnAnimation();
                return true;
            }
        });
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        // The lines are at least one pixel thick, and one dp thick on denser screens.
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        // Each shadow fades from nearly opaque white at the wheel's end to transparent towards the
        // middle.
        int[] fade = new int[]{0xEEFFFFFF, 0x00FFFFFF};
        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, fade);
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, fade);
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    /**
     * Shows the items of another adapter. The current index is kept while the new adapter has it
     * and otherwise moved, without a report, to its last item.
     */
    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        // The observer moves from the old adapter to the new one, so changes in the old adapter no
        // longer reach this view.
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        int count = getItemsCount();
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        // Any fling or snap is stopped and every view is dropped, recycled ones included, because
        // the new adapter may build a different kind of view.
        stopScrolling();
        dropItemViews();
        recycled.clear();
        requestLayout();
        invalidate();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int visibleItems) {
        this.visibleItems = visibleItems;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves straight to the item at index (kept within the items) and reports the change. */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // Example: index 12 with 10 items becomes 9, and -3 becomes 0.
        index = Math.max(0, Math.min(count - 1, index));
        stopScrolling();
        // The offset is cleared so the new item sits exactly between the lines.
        scrollingOffset = 0;
        changeCurrentItem(index);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void changeCurrentItem(int index) {
        // Equal indexes report nothing, so doScroll can call this on every step.
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    // ---- measuring and drawing ----

    private View itemView(int index) {
        View view = itemViews.get(index);
        if (view == null) {
            View convert = recycled.isEmpty() ? null : recycled.remove(recycled.size() - 1);
            view = viewAdapter.getItem(index, convert, itemsParent);
            // A null view is not cached, so the adapter is asked again on the next draw.
            if (view != null) {
                if (view.getLayoutParams() == null) {
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                itemViews.put(index, view);
            }
        }
        return view;
    }

    /**
     * Every cached view goes to recycled, so the next draw builds each item again, reusing these
     * views as convertViews.
     */
    private void dropItemViews() {
        for (int i = 0; i < itemViews.size(); i++) {
            recycled.add(itemViews.valueAt(i));
        }
        itemViews.clear();
    }

    /** Height of an item as the adapter's view for the current item wants it. */
    private int naturalItemHeight(int widthSpec) {
        if (getItemsCount() > 0) {
            View view = itemView(Math.min(currentItem, getItemsCount() - 1));
            if (view != null) {
                // Measured at the item width with unlimited height, so the view's own wanted
                // height decides.
                view.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                if (view.getMeasuredHeight() > 0) {
                    return view.getMeasuredHeight();
                }
            }
        }
        // The fallback is 40dp, e.g. 120px at density 3, used when there are no items or the item
        // view measures zero height.
        return (int) (40 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int width;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            // Without an exact width the wheel is as wide as its widest item plus padding, capped
            // by an AT_MOST limit.
            int widest = 0;
            int count = getItemsCount();
            // One scratch view is enough to measure every item.
            View scratch = null;
            for (int i = 0; i < count; i++) {
                // Items are built through the adapter with the previous view as convertView and
                // are not cached, so measuring the width leaves itemViews untouched.
                View view = viewAdapter.getItem(i, scratch, itemsParent);
                if (view != null) {
                    if (view.getLayoutParams() == null) {
                        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    widest = Math.max(widest, view.getMeasuredWidth());
                    scratch = view;
                }
            }
            width = widest + getPaddingLeft() + getPaddingRight();
            width = Math.max(width, getSuggestedMinimumWidth());
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }
        int itemWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()),
                MeasureSpec.EXACTLY);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            // Example: items 48px high, 5 visible and 10px of padding at top and bottom give
            // 260px.
            height = naturalItemHeight(itemWidthSpec) * visibleItems + getPaddingTop() + getPaddingBottom();
            height = Math.max(height, getSuggestedMinimumHeight());
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        dropItemViews();
    }

    private int contentHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int itemHeight() {
        if (itemHeight <= 0) {
            // The height comes from the laid-out content height, not from the measured item: 250px
            // of content with 5 visible items gives 50px. It is at least 1, so doScroll never
            // divides by zero.
            itemHeight = Math.max(1, contentHeight() / Math.max(1, visibleItems));
        }
        return itemHeight;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cleared after each layout so that the next use works it out from the new size.
        itemHeight = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int itemH = itemHeight();
        float center = getPaddingTop() + contentHeight() / 2f;
        int count = getItemsCount();
        if (count > 0 && width > 0) {
            // Two items beyond half of visibleItems are drawn on each side so that items moved in
            // by the offset are already there; with 5 visible this is currentItem-4 to
            // currentItem+4.
            int half = visibleItems / 2 + 2;
            int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(itemH, MeasureSpec.EXACTLY);
            // Views of items that scrolled away are given back for reuse.
            for (int i = itemViews.size() - 1; i >= 0; i--) {
                int index = itemViews.keyAt(i);
                // Views outside this window go back to recycled before drawing, so itemView can
                // reuse them for the items coming in.
                if (index < currentItem - half || index > currentItem + half) {
                    recycled.add(itemViews.valueAt(i));
                    itemViews.removeAt(i);
                }
            }
            canvas.save();
            // The edge items reach past the content area, so the clip keeps them inside the
            // padding.
            canvas.clipRect(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + contentHeight());
            for (int index = currentItem - half; index <= currentItem + half; index++) {
                if (index < 0 || index >= count) {
                    continue;
                }
                View view = itemView(index);
                if (view == null) {
                    continue;
                }
                view.measure(widthSpec, heightSpec);
                view.layout(0, 0, width, itemH);
                // The current item is centred on the middle, each other item is one item height
                // from its neighbour, and all are shifted by scrollingOffset. Example: center 125,
                // itemH 50, index current+1 and offset -20 give top 125-25+50-20 = 130.
                float top = center - itemH / 2f + (index - currentItem) * itemH + scrollingOffset;
                canvas.save();
                canvas.translate(getPaddingLeft(), top);
                view.draw(canvas);
                canvas.restore();
            }
            canvas.restore();
        }
        // Fading towards the ends, and the two lines around the current item.
        int shadowHeight = (int) (center - itemH / 2f) - getPaddingTop();
        // The shadows cover the space above the upper line and below the lower line. When the
        // content is only one item high there is no such space.
        if (shadowHeight > 0) {
            topShadow.setBounds(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + shadowHeight);
            topShadow.draw(canvas);
            int bottom = getPaddingTop() + contentHeight();
            bottomShadow.setBounds(getPaddingLeft(), bottom - shadowHeight, getPaddingLeft() + width, bottom);
            bottomShadow.draw(canvas);
        }
        canvas.drawLine(getPaddingLeft(), center - itemH / 2f, getPaddingLeft() + width, center - itemH / 2f, linePaint);
        canvas.drawLine(getPaddingLeft(), center + itemH / 2f, getPaddingLeft() + width, center + itemH / 2f, linePaint);
    }

    // ---- turning ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty wheel takes no touches, so they go to the parent instead.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any fling or snap, so the finger takes the wheel where it stands.
                stopScrolling();
                lastTouchY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // The cast drops the fraction, and lastTouchY advances only by the pixels applied:
                // moves of 0.6 and then 0.6 more apply 0 and then 1.
                int delta = (int) (y - lastTouchY);
                if (delta != 0) {
                    lastTouchY += delta;
                    doScroll(delta);
                    invalidate();
                }
                break;
        }
        // A fling that the detector handles starts its own Scroller run. Otherwise lifting or
        // cancelling the touch snaps the wheel to the nearest item.
        if (!gestureDetector.onTouchEvent(event)
                && (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL)) {
            justify();
        }
        return true;
    }

    /** Turns the wheel by delta pixels, moving the current item by every whole item passed. */
    private void doScroll(int delta) {
        int itemH = itemHeight();
        int count = getItemsCount();
        scrollingOffset += delta;
        // Integer division rounds towards zero, so steps counts the whole items passed in either
        // direction. Example: itemH 50, offset 30 plus delta 80 gives 110, so steps is 2 and
        // currentItem 7 becomes 5 with offset 10.
        int steps = scrollingOffset / itemH;
        int position = currentItem - steps;
        // Past either end the move is cut at the first or the last item, and steps becomes what
        // was actually moved, so the rest stays in the offset.
        if (position < 0) {
            steps = currentItem;
            position = 0;
        } else if (position >= count) {
            steps = currentItem - count + 1;
            position = count - 1;
        }
        int offset = scrollingOffset - steps * itemH;
        // Past the first or the last item the wheel gives at most a third of an item.
        if (position == 0 && offset > 0) {
            // Example: with itemH 60, a pull beyond the first item stops at 20px.
            offset = Math.min(offset, itemH / 3);
        } else if (position == count - 1 && offset < 0) {
            offset = Math.max(offset, -itemH / 3);
        }
        scrollingOffset = offset;
        changeCurrentItem(position);
    }

    /** Brings the wheel to rest with the nearest item between the lines. */
    private void justify() {
        int itemH = itemHeight();
        int target = 0;
        // The offset is rounded to the nearer item. Past half an item the wheel snaps to the
        // neighbour, which doScroll then makes current; otherwise it snaps back to 0. At the first
        // or the last item it always returns to 0.
        if (scrollingOffset > itemH / 2 && currentItem > 0) {
            target = itemH;
        } else if (scrollingOffset < -itemH / 2 && currentItem < getItemsCount() - 1) {
            target = -itemH;
        }
        int distance = target - scrollingOffset;
        if (distance == 0) {
            return;
        }
        lastScrollerY = 0;
        justifying = true;
        // The snap runs from 0 by distance and is applied step by step in computeScroll.
        scroller.startScroll(0, 0, 0, distance, SNAP_DURATION);
        postInvalidateOnAnimation();
    }

    private void stopScrolling() {
        scroller.forceFinished(true);
        justifying = false;
    }

    @Override
    public void computeScroll() {
        if (scroller.isFinished()) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            // Only the change since the last step is passed on, because doScroll adds its delta to
            // scrollingOffset.
            int delta = y - lastScrollerY;
            lastScrollerY = y;
            if (delta != 0) {
                doScroll(delta);
            }
            boolean atEnd = (currentItem == 0 && scrollingOffset > 0)
                    || (currentItem == getItemsCount() - 1 && scrollingOffset < 0);
            if (!justifying && atEnd) {
                // A fling that reaches the first or the last item stops there.
                scroller.forceFinished(true);
            }
            if (scroller.isFinished()) {
                // A finished snap simply ends, while a fling that has finished or been stopped is
                // followed by a snap to the nearest item.
                if (justifying) {
                    justifying = false;
                } else {
                    justify();
                }
            }
            // Frames keep coming while the scroller still has steps to give.
            postInvalidateOnAnimation();
        }
    }
}
