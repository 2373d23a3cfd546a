/*
 * Same job as LikesView, reusing its appendIcon and appendName, but fed with StoryCommentBean
 * praise entries and their getPraiseName.
 */
package com.lc.card.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lc.card.bean.StoryCommentBean;

import java.util.List;

/**
 * TextView that lists who praised a story comment: a praise icon followed by the names, as
 * LikesView does for posts.
 */
@SuppressLint("AppCompatCustomView")
public class LikeViewForStory extends TextView {

    /**
     * Read only by notifyDataSetChanged.
     */
    private List<StoryCommentBean.PraiseCommentBean> list;

    public LikeViewForStory(Context context) {
        super(context);
    }

    public LikeViewForStory(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LikeViewForStory(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only stores the list; the text changes when notifyDataSetChanged is called.
     */
    public void setList(List<StoryCommentBean.PraiseCommentBean> list) {
        this.list = list;
    }

    public void notifyDataSetChanged() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A null or empty list sets empty text, with no icon.
        if (list != null && !list.isEmpty()) {
            LikesView.appendIcon(this, builder);
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    // Full-width comma between names, none before the first.
                    builder.append("，");
                }
                LikesView.appendName(builder, list.get(i).getPraiseName());
            }
        }
        setText(builder);
    }
}
