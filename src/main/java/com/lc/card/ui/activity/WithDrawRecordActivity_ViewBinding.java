/*
 * Binds the back container, title and withdrawal list of WithDrawRecordActivity to the views under
 * a root view, and nulls those fields in unbind. The class is final and its unbind carries no
 * CallSuper annotation.
 */
package com.lc.card.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public final class WithDrawRecordActivity_ViewBinding implements Unbinder {
  private WithDrawRecordActivity target;

  @UiThread
  public WithDrawRecordActivity_ViewBinding(WithDrawRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawRecordActivity_ViewBinding(WithDrawRecordActivity target, View source) {
    this.target = target;

    // back_ll keeps its underscore as the activity declares it, and no click is bound to it here.
    target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.withDrawRv = Utils.findRequiredViewAsType(source, R.id.with_draw_rv, "field 'withDrawRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WithDrawRecordActivity target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_ll = null;
    target.titleTv = null;
    target.withDrawRv = null;
  }
}
