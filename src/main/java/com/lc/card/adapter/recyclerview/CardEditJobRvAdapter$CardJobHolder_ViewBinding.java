/*
 * Wires the edit field, the job name text, and the remove and add icons of a
 * CardEditJobRvAdapter.CardJobHolder to their views, and nulls them on unbind. groupNameWatcher is
 * not bound here.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class CardEditJobRvAdapter$CardJobHolder_ViewBinding implements Unbinder {
  private CardEditJobRvAdapter.CardJobHolder target;

  @UiThread
  public CardEditJobRvAdapter$CardJobHolder_ViewBinding(CardEditJobRvAdapter.CardJobHolder target,
      View source) {
    this.target = target;

    // A missing view, or one of another type, throws IllegalStateException carrying the quoted
    // field name.
    target.cardEditGroupNameEdt = Utils.findRequiredViewAsType(source, R.id.card_edit_group_name_edt, "field 'cardEditGroupNameEdt'", EditText.class);
    target.cardEditJobNameTv = Utils.findRequiredViewAsType(source, R.id.card_edit_job_name_tv, "field 'cardEditJobNameTv'", TextView.class);
    // Field names and view ids differ here: cardDelIv is the remove icon and cardAddIv is the add
    // icon.
    target.cardDelIv = Utils.findRequiredViewAsType(source, R.id.card_edit_job_remove_iv, "field 'cardDelIv'", ImageView.class);
    target.cardAddIv = Utils.findRequiredViewAsType(source, R.id.card_edit_job_add_iv, "field 'cardAddIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardEditJobRvAdapter.CardJobHolder target = this.target;
    // Throws on a second unbind, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardEditGroupNameEdt = null;
    target.cardEditJobNameTv = null;
    target.cardDelIv = null;
    target.cardAddIv = null;
  }
}
