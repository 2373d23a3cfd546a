/*
 * Keeps an array of marks and the index of the touched one. onDraw splits the height into equal
 * slots and draws each mark centred in its slot, highlighting the touched one, while onTouchEvent
 * maps the finger's y to a slot. setMark resets the touch state and redraws. setPromptBox must be
 * given a non-null view, and the prompt box and listener are optional.
 */
package com.lc.card.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical index bar of marks (such as "*", "A" to "Z", "#"), each in an equal slot. Touching or
 * sliding over it reports the mark under the finger each time it changes and shows that mark in
 * the prompt box until the finger lifts.
 */
public class SlideView extends View {

    private String[] marks = new String[0];
    private OnTouchLetterListener listener;
    private TextView promptBox;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float maxTextSize;
    /**
     * -1 means no mark is touched; a lift, a cancel or setMark sets it back.
     */
    private int touchedIndex = -1;

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** The view that shows the touched mark; it is hidden until a touch. */
    public void setPromptBox(TextView promptBox) {
        this.promptBox = promptBox;
        promptBox.setVisibility(View.GONE);
    }

    public void setMark(String[] marks) {
        // A null array becomes empty, so onDraw and onTouchEvent can read length without a null
        // check; with no marks the bar draws nothing and ignores touches.
        this.marks = marks == null ? new String[0] : marks;
        touchedIndex = -1;
        invalidate();
    }

    public void setListener(OnTouchLetterListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (marks.length == 0) {
            return;
        }
        float slot = (float) getHeight() / marks.length;
        // Text is 80% of the slot, capped at 12sp: a 540px bar with 27 marks has 20px slots, so
        // the text is at most 16px.
        paint.setTextSize(Math.min(maxTextSize, slot * 0.8f));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // top is negative and bottom positive, so this baseline puts the text's vertical middle at
        // the slot centre, since baseline + (top + bottom) / 2 = slot / 2.
        float baselineOffset = (slot - metrics.bottom - metrics.top) / 2;
        for (int i = 0; i < marks.length; i++) {
            paint.setColor(i == touchedIndex ? Color.parseColor("#E9494A") : Color.parseColor("#666666"));
            canvas.drawText(marks[i], getWidth() / 2f, slot * i + baselineOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (marks.length == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Scales y to a slot: y = 300 on a 540px bar of 27 marks gives 300 / 540 * 27 =
                // 15.0, index 15; a finger above or below the bar falls outside the range and is
                // clamped to the first or last mark.
                int index = (int) (event.getY() / getHeight() * marks.length);
                index = Math.max(0, Math.min(marks.length - 1, index));
                // Only a change of slot notifies the listener, so sliding within one mark reports
                // it once.
                if (index != touchedIndex) {
                    touchedIndex = index;
                    setBackgroundColor(Color.parseColor("#22000000"));
                    if (promptBox != null) {
                        promptBox.setText(marks[index]);
                        promptBox.setVisibility(View.VISIBLE);
                    }
                    if (listener != null) {
                        listener.onTouch(marks[index]);
                    }
                    invalidate();
                }
                // Returning true keeps the following move and up events coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lift or cancel clears the highlight, background and prompt, and the listener
                // gets no call for it.
                touchedIndex = -1;
                setBackgroundColor(Color.TRANSPARENT);
                if (promptBox != null) {
                    promptBox.setVisibility(View.GONE);
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnTouchLetterListener {
        /** The mark now under the finger. */
        void onTouch(String s);
    }
}
