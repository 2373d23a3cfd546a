/*
 * Binds the id field, money field and remove icon of a vote egg row into an EggHolder, and clears
 * them again on unbind, which may run only once.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class PublishVoteEggRvAdapter$EggHolder_ViewBinding implements Unbinder {
  private PublishVoteEggRvAdapter.EggHolder target;

  @UiThread
  public PublishVoteEggRvAdapter$EggHolder_ViewBinding(PublishVoteEggRvAdapter.EggHolder target,
      View source) {
    this.target = target;

    // Both inputs are cast to EditText, and a missing id or a wrong type throws with the quoted
    // field name.
    target.voteEggIdEdt = Utils.findRequiredViewAsType(source, R.id.vote_egg_id_edt, "field 'voteEggIdEdt'", EditText.class);
    target.voteEggMoneyEdt = Utils.findRequiredViewAsType(source, R.id.vote_egg_money_edt, "field 'voteEggMoneyEdt'", EditText.class);
    target.voteEggReleaseIv = Utils.findRequiredViewAsType(source, R.id.vote_egg_release_iv, "field 'voteEggReleaseIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishVoteEggRvAdapter.EggHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.voteEggIdEdt = null;
    target.voteEggMoneyEdt = null;
    target.voteEggReleaseIv = null;
  }
}
