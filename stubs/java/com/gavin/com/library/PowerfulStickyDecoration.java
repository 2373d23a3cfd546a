// Stand-in for the sticky group header library (com.gavin.com.library).
// A RecyclerView item decoration that leaves room above the first row of every group (rows whose
// PowerGroupListener group name differs from the row before) and draws the listener's header view
// there; the header of the group at the top of the screen stays pinned until the next group pushes
// it up. Rows inside a group are parted by a divider line. A tap on a header calls the
// OnGroupClickListener.
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.gavin.com.library.listener.OnGroupClickListener;
import com.gavin.com.library.listener.PowerGroupListener;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * getItemOffsets reserves groupHeight above each group start and divideHeight above other grouped
 * rows, and onDraw fills those dividers. onDrawOver paints the headers and records each one's rect
 * and group-start position. The touch listener, added on the first draw, reads those lists to
 * match a tap. Rows whose group name is null get no room and no header.
 */
public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {

    private final PowerGroupListener groupListener;
    private int groupHeight = 120;
    private int groupBackground = 0xFFEEEEEE;
    private int divideColor = 0xFFCCCCCC;
    private int divideHeight;
    private boolean cacheEnable;
    private boolean strongReference;
    private OnGroupClickListener onGroupClickListener;

    private final Paint paint = new Paint();
    private final Map<String, Object> headerCache = new HashMap<>();
    private final List<Rect> headerRects = new ArrayList<>();
    private final List<Integer> headerPositions = new ArrayList<>();
    private RecyclerView touchParent;

    private PowerfulStickyDecoration(PowerGroupListener groupListener) {
        this.groupListener = groupListener;
    }

    public static class Builder {
        private final PowerfulStickyDecoration decoration;

        private Builder(PowerGroupListener listener) {
            decoration = new PowerfulStickyDecoration(listener);
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        /** Height in pixels of a group header. */
        public Builder setGroupHeight(int groupHeight) {
            decoration.groupHeight = groupHeight;
            return this;
        }

        /** Colour filled behind each header view. */
        public Builder setGroupBackground(int color) {
            decoration.groupBackground = color;
            return this;
        }

        public Builder setDivideColor(int color) {
            decoration.divideColor = color;
            return this;
        }

        /** Height in pixels of the line between two rows of one group. */
        public Builder setDivideHeight(int height) {
            decoration.divideHeight = height;
            return this;
        }

        /** Keeps each group's header view after it was first made, keyed by group name. */
        public Builder setCacheEnable(boolean enable) {
            decoration.cacheEnable = enable;
            return this;
        }

        /** With the cache on: true keeps the header views for good, false lets memory pressure drop them. */
        public Builder setStrongReference(boolean strong) {
            decoration.strongReference = strong;
            return this;
        }

        public Builder setOnClickListener(OnGroupClickListener listener) {
            decoration.onGroupClickListener = listener;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return decoration;
        }
    }

    private String groupName(int position) {
        return position < 0 ? null : groupListener.getGroupName(position);
    }

    private boolean isGroupStart(int position) {
        String name = groupName(position);
        return name != null && (position == 0 || !name.equals(groupName(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (isGroupStart(position)) {
            outRect.top = groupHeight;
        } else if (groupName(position) != null) {
            outRect.top = divideHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divideHeight <= 0) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        paint.setColor(divideColor);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || isGroupStart(position) || groupName(position) == null) {
                continue;
            }
            c.drawRect(left, child.getTop() - divideHeight, right, child.getTop(), paint);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        listenForTaps(parent);
        headerRects.clear();
        headerPositions.clear();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int itemCount = state.getItemCount();
        String lastDrawn = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            String name = groupName(position);
            // Only the first visible child may draw a header for a row inside its group, which is
            // the sticky one. Later children draw only at group starts, and a name already drawn
            // is skipped.
            if (name == null || name.equals(lastDrawn) || (i > 0 && !isGroupStart(position))) {
                continue;
            }
            // The top row's header sticks at the top, and the last row of its group pushes it up.
            int bottom = Math.max(groupHeight, child.getTop());
            // Example: groupHeight is 120, and the top row is the last of its group with bottom
            // 80. The bottom becomes 80, so the header is drawn from -40 to 80.
            if (position + 1 < itemCount && isGroupStart(position + 1) && child.getBottom() < bottom) {
                bottom = child.getBottom();
            }
            int groupStart = position;
            while (groupStart > 0 && name.equals(groupName(groupStart - 1))) {
                groupStart--;
            }
            drawHeader(c, groupStart, name, new Rect(left, bottom - groupHeight, right, bottom));
            lastDrawn = name;
        }
    }

    private void drawHeader(Canvas c, int groupStart, String name, Rect rect) {
        paint.setColor(groupBackground);
        c.drawRect(rect, paint);
        View header = headerView(groupStart, name);
        if (header != null) {
            int width = rect.width();
            if (header.getMeasuredWidth() != width || header.getMeasuredHeight() != groupHeight) {
                header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
                header.layout(0, 0, width, groupHeight);
            }
            c.save();
            c.translate(rect.left, rect.top);
            header.draw(c);
            c.restore();
        }
        headerRects.add(rect);
        headerPositions.add(groupStart);
    }

    @SuppressWarnings("unchecked")
    private View headerView(int groupStart, String name) {
        if (cacheEnable) {
            Object cached = headerCache.get(name);
            View view = cached instanceof SoftReference ? ((SoftReference<View>) cached).get() : (View) cached;
            if (view != null) {
                return view;
            }
        }
        View view = groupListener.getGroupView(groupStart);
        if (cacheEnable && view != null) {
            headerCache.put(name, strongReference ? view : new SoftReference<>(view));
        }
        return view;
    }

    private boolean isAttachedTo(RecyclerView parent) {
        for (int i = 0; i < parent.getItemDecorationCount(); i++) {
            if (parent.getItemDecorationAt(i) == this) {
                return true;
            }
        }
        return false;
    }

    private void listenForTaps(final RecyclerView parent) {
        if (onGroupClickListener == null || touchParent == parent) {
            return;
        }
        touchParent = parent;
        final int slop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            private float downX;
            private float downY;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (!isAttachedTo(rv)) {
                    rv.removeOnItemTouchListener(this);
                    if (touchParent == rv) {
                        touchParent = null;
                    }
                    return false;
                }
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    downX = e.getX();
                    downY = e.getY();
                } else if (e.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(e.getX() - downX) <= slop && Math.abs(e.getY() - downY) <= slop) {
                    // Searching from the last-drawn rect down picks the later header where two
                    // overlap.
                    for (int i = headerRects.size() - 1; i >= 0; i--) {
                        Rect rect = headerRects.get(i);
                        if (rect.contains((int) downX, (int) downY) && rect.contains((int) e.getX(), (int) e.getY())) {
                            int adapterPos = headerPositions.get(i);
                            onGroupClickListener.onClick(adapterPos, groupIndex(adapterPos));
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Counts group starts up to adapterPos. With groups starting at 0 and 3, position 3 gives 1.
     */
    private int groupIndex(int adapterPos) {
        int index = -1;
        for (int p = 0; p <= adapterPos; p++) {
            if (isGroupStart(p)) {
                index++;
            }
        }
        return Math.max(index, 0);
    }
}
