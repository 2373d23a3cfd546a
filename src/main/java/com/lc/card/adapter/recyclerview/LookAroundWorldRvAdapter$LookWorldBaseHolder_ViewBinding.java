/*
 * Binds the views shared by every kind of post row in the look-around list. These are the poster's
 * head image, name, address and follow label, the award labels, the text and time, a delete label,
 * the comment area with its likes view and comment list, the praise, comment and reward icons, a
 * divider and a comment icon. The card, image, red-packet, video and vote bindings call this
 * constructor first and call this unbind last. The shared fields are therefore filled before the
 * type-specific ones and cleared after them.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;
import com.lc.card.view.LikesView;
import com.lc.card.view.RoundCornerImageView;

public class LookAroundWorldRvAdapter$LookWorldBaseHolder_ViewBinding implements Unbinder {
  private LookAroundWorldRvAdapter.LookWorldBaseHolder target;

  @UiThread
  public LookAroundWorldRvAdapter$LookWorldBaseHolder_ViewBinding(
      LookAroundWorldRvAdapter.LookWorldBaseHolder target, View source) {
    this.target = target;

    // Every lookup is required, so a layout used for any post type must contain all seventeen of
    // these ids, or creating that row throws with the field name.
    target.mLookWorldItemHeadIconIv = Utils.findRequiredViewAsType(source, R.id.look_world_item_head_icon_iv, "field 'mLookWorldItemHeadIconIv'", RoundCornerImageView.class);
    target.mLookWorldItemNameTv = Utils.findRequiredViewAsType(source, R.id.look_world_item_name_tv, "field 'mLookWorldItemNameTv'", TextView.class);
    target.mLookWorldItemAddressTv = Utils.findRequiredViewAsType(source, R.id.look_world_item_address_tv, "field 'mLookWorldItemAddressTv'", TextView.class);
    target.mLookWorldFollowTv = Utils.findRequiredViewAsType(source, R.id.look_world_follow_tv, "field 'mLookWorldFollowTv'", TextView.class);
    target.mAwardInTv = Utils.findRequiredViewAsType(source, R.id.award_in_tv, "field 'mAwardInTv'", TextView.class);
    target.mAwardOutTv = Utils.findRequiredViewAsType(source, R.id.award_out_tv, "field 'mAwardOutTv'", TextView.class);
    target.mLookWorldItemContentTv = Utils.findRequiredViewAsType(source, R.id.look_world_item_content_tv, "field 'mLookWorldItemContentTv'", TextView.class);
    target.mLookWorldItemTimeTv = Utils.findRequiredViewAsType(source, R.id.look_world_item_time_tv, "field 'mLookWorldItemTimeTv'", TextView.class);
    target.txtDelete = Utils.findRequiredViewAsType(source, R.id.txtDelete, "field 'txtDelete'", TextView.class);
    target.comment_bg = Utils.findRequiredViewAsType(source, R.id.comment_bg, "field 'comment_bg'", LinearLayout.class);
    target.likesView = Utils.findRequiredViewAsType(source, R.id.likes_view, "field 'likesView'", LikesView.class);
    target.commentRv = Utils.findRequiredViewAsType(source, R.id.comment_rv, "field 'commentRv'", RecyclerView.class);
    target.lookWorldPraiseIv = Utils.findRequiredViewAsType(source, R.id.look_world_praise_iv, "field 'lookWorldPraiseIv'", ImageView.class);
    target.lookWorldCommentIv = Utils.findRequiredViewAsType(source, R.id.look_world_comment_iv, "field 'lookWorldCommentIv'", ImageView.class);
    target.rewardIv = Utils.findRequiredViewAsType(source, R.id.look_world_reward_iv, "field 'rewardIv'", ImageView.class);
    // The divider is looked up as a plain View, so no class check applies and any view with that
    // id is accepted.
    target.commentLineView = Utils.findRequiredView(source, R.id.line_view, "field 'commentLineView'");
    target.commentIv = Utils.findRequiredViewAsType(source, R.id.comment_iv, "field 'commentIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookAroundWorldRvAdapter.LookWorldBaseHolder target = this.target;
    // A repeated unbind throws. For the subclass bindings, the subclass's own null check fires
    // before this one is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from referring to the row's views.
    target.mLookWorldItemHeadIconIv = null;
    target.mLookWorldItemNameTv = null;
    target.mLookWorldItemAddressTv = null;
    target.mLookWorldFollowTv = null;
    target.mAwardInTv = null;
    target.mAwardOutTv = null;
    target.mLookWorldItemContentTv = null;
    target.mLookWorldItemTimeTv = null;
    target.txtDelete = null;
    target.comment_bg = null;
    target.likesView = null;
    target.commentRv = null;
    target.lookWorldPraiseIv = null;
    target.lookWorldCommentIv = null;
    target.rewardIv = null;
    target.commentLineView = null;
    target.commentIv = null;
  }
}
