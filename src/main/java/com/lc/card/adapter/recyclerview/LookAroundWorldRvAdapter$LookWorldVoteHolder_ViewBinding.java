/*
 * Binds the nested vote list of a vote post row after the shared post-row views, and clears it
 * before them on unbind.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.lc.card.R;

public class LookAroundWorldRvAdapter$LookWorldVoteHolder_ViewBinding extends LookAroundWorldRvAdapter$LookWorldBaseHolder_ViewBinding {
  private LookAroundWorldRvAdapter.LookWorldVoteHolder target;

  @UiThread
  public LookAroundWorldRvAdapter$LookWorldVoteHolder_ViewBinding(
      LookAroundWorldRvAdapter.LookWorldVoteHolder target, View source) {
    super(target, source);
    this.target = target;

    // The vote list is a RecyclerView of its own inside the row, separate from the shared comment
    // list.
    target.voteRv = Utils.findRequiredViewAsType(source, R.id.look_world_vote_rv, "field 'voteRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LookAroundWorldRvAdapter.LookWorldVoteHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voteRv = null;

    // The vote list field is cleared first, then the parent clears the shared views. A repeat call
    // throws at this class's null check.
    super.unbind();
  }
}
