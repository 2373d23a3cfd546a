/*
 * Connects the add-image cell holder of the vote image list to its inflated layout. The
 * constructor finds the one required image view and stores it in the holder, and unbind clears
 * that reference again.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class PublishVoteImageRvAdapter$VoteImageAddHolder_ViewBinding implements Unbinder {
  private PublishVoteImageRvAdapter.VoteImageAddHolder target;

  @UiThread
  public PublishVoteImageRvAdapter$VoteImageAddHolder_ViewBinding(
      PublishVoteImageRvAdapter.VoteImageAddHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if vote_image_iv is missing from the layout or is not an
    // ImageView, and the quoted field name goes into that error message.
    target.voteImageIv = Utils.findRequiredViewAsType(source, R.id.vote_image_iv, "field 'voteImageIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishVoteImageRvAdapter.VoteImageAddHolder target = this.target;
    // Setting target to null makes a second unbind fail here, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voteImageIv = null;
  }
}
