/*
 * Connects the image cell holder of the vote image list to its layout. The constructor finds the
 * picture view and the delete button view and stores both in the holder, and unbind clears both
 * references once.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class PublishVoteImageRvAdapter$VoteImageHolder_ViewBinding implements Unbinder {
  private PublishVoteImageRvAdapter.VoteImageHolder target;

  @UiThread
  public PublishVoteImageRvAdapter$VoteImageHolder_ViewBinding(
      PublishVoteImageRvAdapter.VoteImageHolder target, View source) {
    this.target = target;

    target.voteImageIv = Utils.findRequiredViewAsType(source, R.id.vote_image_iv, "field 'voteImageIv'", ImageView.class);
    // The delete button is looked up in the same source view as the picture, so both ids must
    // exist in the image cell layout or binding throws.
    target.voteImageDelIv = Utils.findRequiredViewAsType(source, R.id.vote_image_del_iv, "field 'voteImageDelIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishVoteImageRvAdapter.VoteImageHolder target = this.target;
    // Because target is nulled below, a repeated unbind throws instead of silently clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voteImageIv = null;
    target.voteImageDelIv = null;
  }
}
