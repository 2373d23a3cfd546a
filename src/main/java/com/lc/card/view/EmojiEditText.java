package com.lc.card.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText that does not take emoji: typed or pasted emoji are dropped, the rest of the input is
 * kept. The filter is added to those of the layout (such as maxLength).
 */
@SuppressLint("AppCompatCustomView")
public class EmojiEditText extends EditText {

    public EmojiEditText(Context context) {
        super(context);
        addEmojiFilter();
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addEmojiFilter();
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addEmojiFilter();
    }

    private void addEmojiFilter() {
        InputFilter[] filters = getFilters();
        InputFilter[] withEmoji = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, withEmoji, 0, filters.length);
        withEmoji[filters.length] = new EmojiFilter();
        setFilters(withEmoji);
    }

    private static class EmojiFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder kept = null;
            int i = start;
            while (i < end) {
                int codePoint = Character.codePointAt(source, i);
                int count = Character.charCount(codePoint);
                if (isEmoji(codePoint)) {
                    if (kept == null) {
                        kept = new StringBuilder(source.subSequence(start, i));
                    }
                } else if (kept != null) {
                    kept.append(source, i, Math.min(i + count, end));
                }
                i += count;
            }
            // null keeps the input as it is.
            return kept;
        }
    }

    static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)     // pictographs, faces, flags...
                || (codePoint >= 0xE0020 && codePoint <= 0xE007F) // tag sequences of flags
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)   // miscellaneous symbols, dingbats
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)   // watch, hourglass, media keys
                || (codePoint >= 0x2B05 && codePoint <= 0x2B55)   // arrows, squares, circles
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)   // variation selectors
                || codePoint == 0x200D                            // zero-width joiner
                || codePoint == 0x20E3                            // keycap
                || codePoint == 0x3030 || codePoint == 0x303D;
    }
}
