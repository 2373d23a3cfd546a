/*
 * Connects the nine views of a paper business card row to a PaperHolder and later disconnects
 * them. These include the name container and the edit and delete labels. Each view is found by id
 * in the row and cast to its declared type. unbind drops the holder reference and nulls each field
 * so the holder no longer keeps the views, and a second call is refused.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class PaperCardHolderRvAdapter$PaperHolder_ViewBinding implements Unbinder {
  private PaperCardHolderRvAdapter.PaperHolder target;

  @UiThread
  public PaperCardHolderRvAdapter$PaperHolder_ViewBinding(PaperCardHolderRvAdapter.PaperHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not of the requested class, makes this lookup throw, with
    // the quoted field name in the message.
    target.paperCardNameTv = Utils.findRequiredViewAsType(source, R.id.paper_card_name_tv, "field 'paperCardNameTv'", TextView.class);
    // The name container is requested as a LinearLayout, not a TextView, so the layout must
    // declare it with a compatible type.
    target.paper_card_name_llyt = Utils.findRequiredViewAsType(source, R.id.paper_card_name_llyt, "field 'paper_card_name_llyt'", LinearLayout.class);
    target.paperCardNoteTv = Utils.findRequiredViewAsType(source, R.id.paper_card_note_tv, "field 'paperCardNoteTv'", TextView.class);
    target.paperCardJobTv = Utils.findRequiredViewAsType(source, R.id.paper_card_job_tv, "field 'paperCardJobTv'", TextView.class);
    target.paperCardPhoneTv = Utils.findRequiredViewAsType(source, R.id.paper_card_phone_tv, "field 'paperCardPhoneTv'", TextView.class);
    target.paperCardAddressTv = Utils.findRequiredViewAsType(source, R.id.paper_card_address_tv, "field 'paperCardAddressTv'", TextView.class);
    target.paperCardCompanyTv = Utils.findRequiredViewAsType(source, R.id.paper_card_company_tv, "field 'paperCardCompanyTv'", TextView.class);
    target.editTv = Utils.findRequiredViewAsType(source, R.id.edit_tv, "field 'editTv'", TextView.class);
    target.delTv = Utils.findRequiredViewAsType(source, R.id.del_tv, "field 'delTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperCardHolderRvAdapter.PaperHolder target = this.target;
    // target also serves as the bound flag: null means unbind already ran, so repeating it throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even a partly finished unbind cannot run twice.
    this.target = null;

    target.paperCardNameTv = null;
    target.paper_card_name_llyt = null;
    target.paperCardNoteTv = null;
    target.paperCardJobTv = null;
    target.paperCardPhoneTv = null;
    target.paperCardAddressTv = null;
    target.paperCardCompanyTv = null;
    target.editTv = null;
    target.delTv = null;
  }
}
