/*
 * Displays one comment as a single TextView text: the user name followed directly by the content,
 * each covered by its own ClickableSpan drawn in the same colour without underline. setList stores
 * the bean and calls notifyDataSetChanged, which rebuilds the text and sets a CircleMovementMethod
 * so the spans receive taps. Both taps only show a toast.
 */
package com.lc.card.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lc.card.bean.CommentBean;

@SuppressLint("AppCompatCustomView")
public class CommentView extends TextView {

    /**
     * Holds one CommentBean, not a collection; null until setList is called.
     */
    private CommentBean list;
    private static int NAME = 0;
    private static int COMMENT = 1;
    /**
     * Kept from whichever constructor ran; used only for the toasts.
     */
    private Context context;

    public CommentView(Context context) {
        super(context);
        this.context = context;
    }
    public CommentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CommentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    /**
     * Passing null clears the bean but keeps the text already shown, because notifyDataSetChanged
     * returns early.
     */
    public void setList(CommentBean listBeans) {
        list = listBeans;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (list == null) return;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Both spans get this one colour, so changing it recolours the name and the content
        // together.
        spannableStringBuilder.append(setClickableSpan(list, 0xfff8b64f));
        setText(spannableStringBuilder);
        // A movement method is what lets ClickableSpan.onClick fire on a TextView; a new one is
        // set on each refresh.
        setMovementMethod(new CircleMovementMethod(0x00ffffff, 0x00ffffff));
    }


    private SpannableString setClickableSpan(final CommentBean bean, final int color) {
        // Name and content are joined with no separator, so name "Ann" and content "hi" display as
        // "Annhi"; the span offsets below rely on this exact order and these lengths.
        SpannableString spannableString = new SpannableString(bean.getUserName() + bean.getContent());
        //设置点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Toast.makeText(context,"名字",Toast.LENGTH_SHORT).show();
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                // super applies the default link style first; the two lines after it override the
                // colour and remove the underline.
                super.updateDrawState(ds);
                ds.setColor(color);
                ds.setUnderlineText(false);
                }
                };

                // This span covers only the name.
                spannableString.setSpan(clickableSpan, 0, bean.getUserName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


                //评论
                ClickableSpan commentClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                // The content tap shows its own toast text, distinct from the name tap's.
                Toast.makeText(context,"点击评论",Toast.LENGTH_SHORT).show();
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(color);
                ds.setUnderlineText(false);
                }
                };

                // This span covers only the content. With name "Ann" and content "hi", the spans
                // are [0,3) and [3,5). They do not overlap, so each range carries exactly one
                // span.
                spannableString.setSpan(commentClickableSpan,bean.getUserName().length() , bean.getUserName().length()+bean
        .getContent().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                return spannableString;
                }



}
