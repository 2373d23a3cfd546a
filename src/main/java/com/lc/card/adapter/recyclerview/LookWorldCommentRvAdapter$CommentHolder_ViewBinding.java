/*
 * Binds the one comment TextView of a comment row holder. The constructor finds it by id in the
 * row view and stores it on the holder, and unbind clears it again.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class LookWorldCommentRvAdapter$CommentHolder_ViewBinding implements Unbinder {
    private LookWorldCommentRvAdapter.CommentHolder target;

    @UiThread
    public LookWorldCommentRvAdapter$CommentHolder_ViewBinding(LookWorldCommentRvAdapter.CommentHolder target, View source) {
        this.target = target;

        target.commentView = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'commentView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LookWorldCommentRvAdapter.CommentHolder target = this.target;
        // A second unbind call finds the target already nulled and throws, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commentView = null;
    }
}
