/*
 * Connects the activity's view fields and click handling to a root view using ButterKnife. The
 * constructor looks up every required view, throwing if one is missing, and assigns it to the
 * activity field. Five views get debouncing click listeners that all call onViewClicked, which
 * picks the action by view id. Those views are also kept here so that unbind can detach their
 * listeners and null the activity's fields, which it allows only once.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.card.R;

public class LookAroundTheWorldActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private LookAroundTheWorldActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View view2131296401;

  private View view2131297173;

  private View view2131297170;

  private View view2131297169;

  private View view2131297174;

  @UiThread
  public LookAroundTheWorldActivity_ViewBinding(LookAroundTheWorldActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookAroundTheWorldActivity_ViewBinding(final LookAroundTheWorldActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the view is absent; the message names the field and method for the error report.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    view2131296401 = view;
    // Debounced clicks are forwarded to the activity, which also runs its own fastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_world_title_friend_tv, "field 'lookWorldTitleFriendTv' and method 'onViewClicked'");
    target.lookWorldTitleFriendTv = Utils.castView(view, R.id.look_world_title_friend_tv, "field 'lookWorldTitleFriendTv'", TextView.class);
    view2131297173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The city text and arrow get no listener; taps on them are handled by the enclosing city
    // layout.
    target.lookWorldTitleCityTv = Utils.findRequiredViewAsType(source, R.id.look_world_title_city_tv, "field 'lookWorldTitleCityTv'", TextView.class);
    target.lookWorldTitleCityMoreIv = Utils.findRequiredViewAsType(source, R.id.look_world_title_city_more_iv, "field 'lookWorldTitleCityMoreIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.look_world_title_city_ll, "field 'lookWorldTitleCityLl' and method 'onViewClicked'");
    target.lookWorldTitleCityLl = Utils.castView(view, R.id.look_world_title_city_ll, "field 'lookWorldTitleCityLl'", LinearLayout.class);
    view2131297170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_world_title_china_tv, "field 'lookWorldTitleChinaTv' and method 'onViewClicked'");
    target.lookWorldTitleChinaTv = Utils.castView(view, R.id.look_world_title_china_tv, "field 'lookWorldTitleChinaTv'", TextView.class);
    view2131297169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_world_title_world_tv, "field 'lookWorldTitleWorldTv' and method 'onViewClicked'");
    target.lookWorldTitleWorldTv = Utils.castView(view, R.id.look_world_title_world_tv, "field 'lookWorldTitleWorldTv'", TextView.class);
    view2131297174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookAroundTheWorldActivity target = this.target;
    // A second unbind fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLl = null;
    target.lookWorldTitleFriendTv = null;
    target.lookWorldTitleCityTv = null;
    target.lookWorldTitleCityMoreIv = null;
    target.lookWorldTitleCityLl = null;
    target.lookWorldTitleChinaTv = null;
    target.lookWorldTitleWorldTv = null;

    // Removing the listeners stops the views from holding a reference to the activity.
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131297173.setOnClickListener(null);
    view2131297173 = null;
    view2131297170.setOnClickListener(null);
    view2131297170 = null;
    view2131297169.setOnClickListener(null);
    view2131297169 = null;
    view2131297174.setOnClickListener(null);
    view2131297174 = null;
  }
}
