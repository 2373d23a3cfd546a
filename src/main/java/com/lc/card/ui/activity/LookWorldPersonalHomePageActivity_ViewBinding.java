/*
 * Binds the back view, title text, title background and post list of the personal page activity
 * into its fields, and routes back clicks to onViewClicked. unbind clears these fields and the
 * listener once, and a second call throws because target is already cleared.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.card.R;

public class LookWorldPersonalHomePageActivity_ViewBinding implements Unbinder {
  private LookWorldPersonalHomePageActivity target;

  private View view2131296401;

  @UiThread
  public LookWorldPersonalHomePageActivity_ViewBinding(LookWorldPersonalHomePageActivity target) {
    // Views are searched from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookWorldPersonalHomePageActivity_ViewBinding(final LookWorldPersonalHomePageActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target method takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleBgRl = Utils.findRequiredViewAsType(source, R.id.title_bg_rl, "field 'titleBgRl'", RelativeLayout.class);
    target.lookWorldPersonalLrv = Utils.findRequiredViewAsType(source, R.id.look_world_personal_lrv, "field 'lookWorldPersonalLrv'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookWorldPersonalHomePageActivity target = this.target;
    // Guards against a second unbind, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLl = null;
    target.titleTv = null;
    target.titleBgRl = null;
    target.lookWorldPersonalLrv = null;

    // Removing the listener drops the anonymous class's hold on the activity through the back
    // view.
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
  }
}
