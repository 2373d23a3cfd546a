/*
 * Binds the image and the status text of a vote option holder. The constructor looks both up by id
 * in the row view and assigns them. unbind nulls them and the target, so a second call throws.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class LookWorldVoteRvAdapter$VoteHolder_ViewBinding implements Unbinder {
    private LookWorldVoteRvAdapter.VoteHolder target;

    @UiThread
    public LookWorldVoteRvAdapter$VoteHolder_ViewBinding(LookWorldVoteRvAdapter.VoteHolder target, View source) {
        this.target = target;

        target.voteIv = Utils.findRequiredViewAsType(source, R.id.vote_iv, "field 'voteIv'", ImageView.class);
        target.voteStatusTv = Utils.findRequiredViewAsType(source, R.id.vote_status_tv, "field 'voteStatusTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LookWorldVoteRvAdapter.VoteHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // From here on the binding is spent, and only the field clearing below remains.
        this.target = null;

        target.voteIv = null;
        target.voteStatusTv = null;
    }
}
