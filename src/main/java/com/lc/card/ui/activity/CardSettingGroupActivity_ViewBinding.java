/*
 * Binds CardSettingGroupActivity's views for ButterKnife. Each bound field is looked up by id
 * under the given root view and cast to its declared type. The back_ll view also gets a debounced
 * click listener that calls onViewClicked. unbind clears every field and detaches that listener,
 * and it may run only once.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.card.R;

public class CardSettingGroupActivity_ViewBinding implements Unbinder {
  private CardSettingGroupActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View view2131296401;

  @UiThread
  public CardSettingGroupActivity_ViewBinding(CardSettingGroupActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardSettingGroupActivity_ViewBinding(final CardSettingGroupActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if back_ll is absent from the layout; the quoted text names both the field and the
    // click method in that error.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    view2131296401 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleBgRl = Utils.findRequiredViewAsType(source, R.id.title_bg_rl, "field 'titleBgRl'", RelativeLayout.class);
    target.cardSettingTab = Utils.findRequiredViewAsType(source, R.id.card_setting_tab, "field 'cardSettingTab'", TabLayout.class);
    target.cardSettingVp = Utils.findRequiredViewAsType(source, R.id.card_setting_vp, "field 'cardSettingVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardSettingGroupActivity target = this.target;
    // The target is nulled first, so a second call fails here instead of running the clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLl = null;
    target.titleTv = null;
    target.titleBgRl = null;
    target.cardSettingTab = null;
    target.cardSettingVp = null;

    // Removes the click listener so the view no longer calls onViewClicked on the released
    // activity.
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
  }
}
