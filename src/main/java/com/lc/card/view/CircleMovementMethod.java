/*
 * Turns touches on a TextView's text into press feedback and clicks on ClickableSpans. ACTION_DOWN
 * uses spanAt to find the span under the finger and either highlights that span in the buffer or
 * swaps the view's background. ACTION_UP and ACTION_CANCEL both go through restore, which undoes
 * whichever change was made. The fields carry one press from down to up, so one instance tracks
 * one gesture at a time.
 */
package com.lc.card.view;

import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.BaseMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Movement method for comment texts: a press on a clickable span lays clickableSpanBgColor behind
 * that span, a press elsewhere gives the whole view textViewBgColor; lifting the finger restores
 * both, and lifting it on the span that was pressed clicks that span.
 */
public class CircleMovementMethod extends BaseMovementMethod {

    private final int textViewBgColor;
    private final int clickableSpanBgColor;
    /**
     * Span found at ACTION_DOWN, or null when the press missed every span; ACTION_UP compares
     * against it by identity.
     */
    private ClickableSpan pressedSpan;
    /**
     * Kept so restore removes exactly the highlight object that was added to the buffer.
     */
    private BackgroundColorSpan pressedBgSpan;
    /**
     * View background from before a press off the spans, put back by restore; it is null if the
     * view had none.
     */
    private Drawable savedBackground;
    /**
     * True only between a press off the spans and restore, so restore leaves the background alone
     * after a span press.
     */
    private boolean viewPressed;

    public CircleMovementMethod(int textViewBgColor, int clickableSpanBgColor) {
        this.textViewBgColor = textViewBgColor;
        this.clickableSpanBgColor = clickableSpanBgColor;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedSpan = spanAt(widget, buffer, event);
                if (pressedSpan != null) {
                    pressedBgSpan = new BackgroundColorSpan(clickableSpanBgColor);
                    // The highlight spans the same range as the pressed span; EXCLUSIVE_EXCLUSIVE
                    // keeps it from growing over text inserted at its edges.
                    buffer.setSpan(pressedBgSpan, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    savedBackground = widget.getBackground();
                    widget.setBackgroundColor(textViewBgColor);
                    viewPressed = true;
                }
                // Consuming ACTION_DOWN keeps the later move and up events coming here.
                return true;
            case MotionEvent.ACTION_UP:
                ClickableSpan released = spanAt(widget, buffer, event);
                // Clicks only when the finger lifts on the very span it pressed; a press on span A
                // released on span B or on blank text gives null.
                ClickableSpan clicked = pressedSpan != null && released == pressedSpan ? pressedSpan : null;
                // State and highlight are cleared before onClick runs, so the click handler sees
                // the text without the press highlight.
                restore(widget, buffer);
                if (clicked != null) {
                    clicked.onClick(widget);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                restore(widget, buffer);
                return true;
        }
        // Other actions, such as ACTION_MOVE, are consumed without changing anything.
        return true;
    }

    /**
     * Every field is checked or reset here, so a second call with nothing pressed does nothing
     * beyond clearing the selection.
     */
    private void restore(TextView widget, Spannable buffer) {
        if (pressedBgSpan != null) {
            buffer.removeSpan(pressedBgSpan);
            pressedBgSpan = null;
        }
        pressedSpan = null;
        if (viewPressed) {
            widget.setBackgroundDrawable(savedBackground);
            savedBackground = null;
            viewPressed = false;
        }
        Selection.removeSelection(buffer);
    }

    private ClickableSpan spanAt(TextView widget, Spannable buffer, MotionEvent event) {
        // Moves from view to layout coordinates; for example, a touch at x=100 with 20 px of left
        // padding and no scroll gives 80.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        // The layout is null until the view has been laid out.
        if (layout == null) {
            return null;
        }
        int line = layout.getLineForVertical(y);
        // getLineForVertical clamps to a line, and getOffsetForHorizontal snaps to the nearest
        // character, so without this check a tap in the blank space after a line would hit a span
        // that ends the line.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        // Where spans overlap, the innermost (shortest) one is the one pressed.
        ClickableSpan found = null;
        // At offset 4, spans [0,10) and [3,6) give lengths 10 and 3, so [3,6) wins; with equal
        // lengths the strict < keeps the first one returned.
        for (ClickableSpan span : spans) {
            if (found == null || buffer.getSpanEnd(span) - buffer.getSpanStart(span)
                    < buffer.getSpanEnd(found) - buffer.getSpanStart(found)) {
                found = span;
            }
        }
        return found;
    }
}
