/*
 * Ties a BookMarkHolder's image, title and card fields to the views of an inflated book mark item,
 * then clears those fields in unbind.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class BookMarkRvAdapter$BookMarkHolder_ViewBinding implements Unbinder {
  private BookMarkRvAdapter.BookMarkHolder target;

  @UiThread
  public BookMarkRvAdapter$BookMarkHolder_ViewBinding(BookMarkRvAdapter.BookMarkHolder target,
      View source) {
    this.target = target;

    // Each field is cast to the class given here, so the layout must hold an ImageView, a TextView
    // and a CardView under these ids or the lookup throws.
    target.mBookMarkIv = Utils.findRequiredViewAsType(source, R.id.book_mark_iv, "field 'mBookMarkIv'", ImageView.class);
    target.mBookMarkTv = Utils.findRequiredViewAsType(source, R.id.book_mark_tv, "field 'mBookMarkTv'", TextView.class);
    target.mBookMarkCard = Utils.findRequiredViewAsType(source, R.id.book_mark_card, "field 'mBookMarkCard'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookMarkRvAdapter.BookMarkHolder target = this.target;
    // A second unbind throws because the target is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBookMarkIv = null;
    target.mBookMarkTv = null;
    target.mBookMarkCard = null;
  }
}
