/*
 * Copies the three views of one egg row from the inflated row view into an EggHolder's fields, and
 * clears those fields on unbind. The constructor runs first, and unbind is allowed only once per
 * binding.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class LookWorldPublishVoteActivity$PublishVoteEggAdapter$EggHolder_ViewBinding implements Unbinder {
  private LookWorldPublishVoteActivity.PublishVoteEggAdapter.EggHolder target;

  @UiThread
  public LookWorldPublishVoteActivity$PublishVoteEggAdapter$EggHolder_ViewBinding(LookWorldPublishVoteActivity.PublishVoteEggAdapter.EggHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the row layout lacks the id or the view has a
    // different type, so a successful bind leaves no null views.
    target.voteEggIdEdt = Utils.findRequiredViewAsType(source, R.id.vote_egg_id_edt, "field 'voteEggIdEdt'", EditText.class);
    target.voteEggMoneyEdt = Utils.findRequiredViewAsType(source, R.id.vote_egg_money_edt, "field 'voteEggMoneyEdt'", EditText.class);
    target.voteEggReleaseIv = Utils.findRequiredViewAsType(source, R.id.vote_egg_release_iv, "field 'voteEggReleaseIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookWorldPublishVoteActivity.PublishVoteEggAdapter.EggHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voteEggIdEdt = null;
    target.voteEggMoneyEdt = null;
    target.voteEggReleaseIv = null;
  }
}
