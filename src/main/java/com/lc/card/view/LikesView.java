/*
 * Builds the praise line on each notifyDataSetChanged, from the list last passed to setList. It
 * fills a fresh SpannableStringBuilder with an icon, then the names joined by full-width commas,
 * and sets it as the text. The static helpers are shared with LikeViewForStory.
 */
package com.lc.card.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lc.card.R;
import com.lc.card.bean.LookWorldBean;

import java.util.List;

/**
 * TextView that lists who praised a post: a praise icon followed by the names, separated by
 * commas and drawn in the name colour.
 */
@SuppressLint("AppCompatCustomView")
public class LikesView extends TextView {

    /**
     * Read only by notifyDataSetChanged; setList alone does not redraw.
     */
    private List<LookWorldBean.PraiseBean> list;

    public LikesView(Context context) {
        super(context);
    }

    public LikesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LikesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setList(List<LookWorldBean.PraiseBean> list) {
        this.list = list;
    }

    public void notifyDataSetChanged() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A null or empty list clears the text.
        if (list != null && !list.isEmpty()) {
            appendIcon(this, builder);
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    builder.append("，");
                }
                appendName(builder, list.get(i).getName());
            }
        }
        setText(builder);
    }

    /** The praise icon, as tall as the text, and a space. */
    static void appendIcon(TextView view, SpannableStringBuilder builder) {
        // If the drawable can't be loaded, nothing is appended and the names start at offset 0.
        Drawable icon = ContextCompat.getDrawable(view.getContext(), R.mipmap.praised);
        if (icon != null) {
            // The icon is square and as tall as the text size in pixels, for example 42x42 for 42
            // px text.
            int size = (int) view.getTextSize();
            icon.setBounds(0, 0, size, size);
            // This space stands in for the image; the span is fixed at 0..1, so the builder must
            // be empty when this is called.
            builder.append(" ");
            // ALIGN_BOTTOM puts the icon on the line's bottom rather than its baseline.
            builder.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");
        }
    }

    static void appendName(SpannableStringBuilder builder, String name) {
        // Recording start before the append makes the colour cover this name only; a null name
        // gives a zero-length span.
        int start = builder.length();
        builder.append(name == null ? "" : name);
        builder.setSpan(new ForegroundColorSpan(0xff576b95), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
