// Stand-in for the StackCardsView library (com.beyondsw.lib.widget).
// Shows the adapter's first cards as a stack (the first one on top, up to three, each lower card a
// little smaller). The top card follows a drag; let go past a third of the view (or flung, when the
// adapter allows a fast dismiss) in a direction the adapter allows, it is dismissed and every
// OnCardSwipedListener gets onCardDismiss(direction) with SWIPE_LEFT/RIGHT/UP/DOWN (1/2/4/8). The
// view does not drop the card itself: the listener removes it from the adapter, whose notify calls
// rebuild the stack.
package com.beyondsw.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StackCardsView extends FrameLayout {

    static final int SWIPE_LEFT = 1;
    static final int SWIPE_RIGHT = 1 << 1;
    static final int SWIPE_UP = 1 << 2;
    static final int SWIPE_DOWN = 1 << 3;

    private static final int MAX_VISIBLE = 3;

    /** Data and views for the cards; the stack asks it again whenever it calls a notify method. */
    public abstract static class Adapter {
        private final List<StackCardsView> observers = new ArrayList<>();

        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);

        /** Allowed swipe directions of the card, an OR of SWIPE_LEFT/RIGHT/UP/DOWN. */
        public abstract int getSwipeDirection(int position);

        /** Whether a quick fling shorter than the dismiss distance may dismiss the card. */
        public abstract boolean isFastDismissAllowed(int position);

        /** Largest tilt in degrees while the card is dragged sideways. */
        public abstract int getMaxRotation(int position);

        public void notifyDataSetChanged() {
            for (StackCardsView view : new ArrayList<>(observers)) {
                view.rebuild();
            }
        }

        public void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }
    }

    public interface OnCardSwipedListener {
        /** The top card was swiped away in the given direction (SWIPE_LEFT/RIGHT/UP/DOWN). */
        void onCardDismiss(int direction);

        /** The top card is being dragged; score is how far, 0 at rest to 1 at the dismiss distance. */
        void onCardScrolled(View itemView, float score, int direction);
    }

    private final List<OnCardSwipedListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private final int minFlingVelocity;
    private Adapter adapter;
    private View topCard;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private boolean dragging;

    public StackCardsView(Context context) {
        this(context, null);
    }

    public StackCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 8;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.observers.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.observers.add(this);
        }
        rebuild();
    }

    public void addOnCardSwipedListener(OnCardSwipedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private void rebuild() {
        removeAllViews();
        topCard = null;
        if (adapter == null) {
            return;
        }
        int count = Math.min(MAX_VISIBLE, adapter.getCount());
        // Added bottom card first, so the adapter's first card ends up on top.
        for (int i = count - 1; i >= 0; i--) {
            View card = adapter.getView(i, null, this);
            LayoutParams lp;
            if (card.getLayoutParams() instanceof LayoutParams) {
                lp = (LayoutParams) card.getLayoutParams();
            } else if (card.getLayoutParams() != null) {
                lp = new LayoutParams(card.getLayoutParams().width, card.getLayoutParams().height);
            } else {
                lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
            lp.gravity = Gravity.CENTER;
            float scale = 1f - 0.05f * i;
            card.setScaleX(scale);
            card.setScaleY(scale);
            card.setTranslationY(i * 12 * getResources().getDisplayMetrics().density);
            addView(card, lp);
            if (i == 0) {
                topCard = card;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (topCard == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                trackVelocity(ev, true);
                return false;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev, false);
                if (Math.hypot(ev.getX() - downX, ev.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (topCard == null) {
            return false;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                trackVelocity(ev, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev, false);
                dragging = true;
                moveTopCard(dx, dy);
                return true;
            case MotionEvent.ACTION_UP:
                trackVelocity(ev, false);
                release(dx, dy);
                return true;
            case MotionEvent.ACTION_CANCEL:
                settleBack();
                return true;
            default:
                return true;
        }
    }

    private void trackVelocity(MotionEvent ev, boolean restart) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else if (restart) {
            velocityTracker.clear();
        }
        velocityTracker.addMovement(ev);
    }

    private static int directionOf(float dx, float dy) {
        if (Math.abs(dx) >= Math.abs(dy)) {
            return dx > 0 ? SWIPE_RIGHT : SWIPE_LEFT;
        }
        return dy > 0 ? SWIPE_DOWN : SWIPE_UP;
    }

    private float dismissDistance(int direction) {
        int size = (direction == SWIPE_LEFT || direction == SWIPE_RIGHT) ? getWidth() : getHeight();
        return Math.max(touchSlop * 2, size / 3f);
    }

    private void moveTopCard(float dx, float dy) {
        topCard.setTranslationX(dx);
        topCard.setTranslationY(dy);
        float width = Math.max(1, getWidth());
        float rotation = adapter.getMaxRotation(0) * Math.max(-1f, Math.min(1f, dx / width));
        topCard.setRotation(rotation);
        int direction = directionOf(dx, dy);
        float distance = (direction == SWIPE_LEFT || direction == SWIPE_RIGHT) ? Math.abs(dx) : Math.abs(dy);
        float score = Math.min(1f, distance / dismissDistance(direction));
        for (OnCardSwipedListener listener : new ArrayList<>(listeners)) {
            listener.onCardScrolled(topCard, score, direction);
        }
    }

    private void release(float dx, float dy) {
        dragging = false;
        int direction = directionOf(dx, dy);
        boolean allowed = (adapter.getSwipeDirection(0) & direction) != 0;
        float distance = (direction == SWIPE_LEFT || direction == SWIPE_RIGHT) ? Math.abs(dx) : Math.abs(dy);
        boolean far = distance >= dismissDistance(direction);
        boolean flung = false;
        if (!far && adapter.isFastDismissAllowed(0) && velocityTracker != null) {
            velocityTracker.computeCurrentVelocity(1000);
            float velocity = (direction == SWIPE_LEFT || direction == SWIPE_RIGHT)
                    ? velocityTracker.getXVelocity() : velocityTracker.getYVelocity();
            boolean sameWay = (direction == SWIPE_RIGHT || direction == SWIPE_DOWN) ? velocity > 0 : velocity < 0;
            flung = sameWay && Math.abs(velocity) >= minFlingVelocity && distance > touchSlop;
        }
        if (allowed && (far || flung)) {
            topCard.setVisibility(View.INVISIBLE);
            for (OnCardSwipedListener listener : new ArrayList<>(listeners)) {
                listener.onCardDismiss(direction);
            }
        } else {
            settleBack();
        }
    }

    private void settleBack() {
        dragging = false;
        if (topCard != null) {
            topCard.animate().translationX(0).translationY(0).rotation(0).setDuration(200).start();
        }
    }
}
