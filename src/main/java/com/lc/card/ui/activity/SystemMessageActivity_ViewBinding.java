/*
 * Links SystemMessageActivity to its views. The constructor finds back_ll, title_tv and
 * system_msg_lrv under a root view, stores them in the activity's fields and routes back_ll clicks
 * to onViewClicked. unbind reverses all of this and may run only once.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.card.R;

public class SystemMessageActivity_ViewBinding implements Unbinder {
  private SystemMessageActivity target;

  private View backLlView;

  @UiThread
  public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
    // With only the activity given, the decor view of its window is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessageActivity_ViewBinding(final SystemMessageActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if back_ll is absent; the view is kept in backLlView so unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    backLlView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.systemMsgLrv = Utils.findRequiredViewAsType(source, R.id.system_msg_lrv, "field 'systemMsgLrv'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLl = null;
    target.titleTv = null;
    target.systemMsgLrv = null;

    backLlView.setOnClickListener(null);
    backLlView = null;
  }
}
