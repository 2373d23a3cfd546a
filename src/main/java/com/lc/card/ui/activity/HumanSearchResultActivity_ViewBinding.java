/*
 * Connects the title, the back row and the result list of HumanSearchResultActivity to its fields
 * when constructed, and clears them on unbind. The one-argument constructor searches the window's
 * decor view, so the layout must be set first, and a missing or mistyped id throws with the field
 * name in the message.
 */
package com.lc.card.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.card.R;

public final class HumanSearchResultActivity_ViewBinding implements Unbinder {
  private HumanSearchResultActivity target;

  @UiThread
  public HumanSearchResultActivity_ViewBinding(HumanSearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HumanSearchResultActivity_ViewBinding(HumanSearchResultActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
    target.searchResultLrv = Utils.findRequiredViewAsType(source, R.id.human_search_result_lrv, "field 'searchResultLrv'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    HumanSearchResultActivity target = this.target;
    // A repeated unbind call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.back_ll = null;
    target.searchResultLrv = null;
  }
}
