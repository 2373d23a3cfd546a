/*
 * Lays a row of six equal-width boxes under an EditText of the same size whose text and background
 * are transparent and whose cursor is hidden, so taps reach the field and the keyboard types into
 * it while the boxes show the digits. Each text change redraws every box from the field's content
 * and then compares its length with six. Reaching six sets complete and calls inputComplete;
 * dropping below six from a complete state clears it and calls invalidContent. The listener is
 * optional and may be set at any time.
 */
package com.lc.card.view.inputView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Entry for the six-digit SMS code: six boxes, one digit each, over an invisible number field
 * that takes the typing. When the sixth digit is in, inputComplete is called; when a complete
 * code loses a digit, invalidContent. getEditContent gives the digits typed.
 */
public class VerifyCodeView extends FrameLayout {

    /** Digits in a code. */
    private static final int CODE_LENGTH = 6;

    private final EditText editText;
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private InputCompleteListener inputCompleteListener;
    /**
     * Records whether the last report was inputComplete, so invalidContent follows only a complete
     * code and fires once per drop, not on every shorter edit.
     */
    private boolean complete;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.parseColor("#333333"));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            // Width 0 with weight 1 splits the row equally among the six boxes, and the gaps
            // between them come out of that width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, (int) (48 * density), 1);
            if (i > 0) {
                params.leftMargin = (int) (10 * density);
            }
            row.addView(box, params);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter caps the text at six characters, so typing beyond that has no effect and the
        // length checked below never exceeds six.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        // Long-click is off, so no selection menu opens on the hidden text.
        editText.setLongClickable(false);
        // Added after the row, so it lies on top and receives the touches and focus.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showBoxes();
                if (s.length() == CODE_LENGTH) {
                    complete = true;
                    if (inputCompleteListener != null) {
                        inputCompleteListener.inputComplete();
                    }
                } else if (complete) {
                    complete = false;
                    if (inputCompleteListener != null) {
                        inputCompleteListener.invalidContent();
                    }
                }
            }
        });
        // Draws the empty boxes once, with the first outlined as next.
        showBoxes();
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /** The digits typed so far. */
    public String getEditContent() {
        return editText.getText().toString();
    }

    private void showBoxes() {
        String code = editText.getText().toString();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < CODE_LENGTH; i++) {
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            GradientDrawable frame = new GradientDrawable();
            frame.setColor(Color.WHITE);
            frame.setCornerRadius(4 * density);
            // The box for the next digit is marked.
            boolean next = i == Math.min(code.length(), CODE_LENGTH - 1);
            // The next index is min(length, 5): with 3 digits the fourth box, index 3, is
            // outlined, and once all six are in the last box stays outlined; the stroke is one dp
            // wide but at least one pixel.
            frame.setStroke((int) Math.max(1, density), Color.parseColor(next ? "#E9494A" : "#CCCCCC"));
            boxes[i].setBackgroundDrawable(frame);
        }
    }

    public interface InputCompleteListener {
        /** All six digits are in. */
        void inputComplete();

        /** A complete code lost a digit. */
        void invalidContent();
    }
}
