/*
 * Looks up the views of the replace-card layout, stores them in ReplaceMakeCardActivity's fields
 * and sends taps on the back, title-right, left and right views to the activity's onViewClicked.
 * The four view fields keep those tapped views after the activity's own fields are cleared, so
 * unbind can still detach their listeners. unbind works once: it nulls the target first, so a
 * second call throws instead of touching views again.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.card.R;

import ss.com.bannerslider.Slider;

public class ReplaceMakeCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which nulls it and so marks the bindings as cleared.
   */
  private ReplaceMakeCardActivity target;

  /**
   * Holds the back view so unbind can remove the listener that captures the activity.
   */
  private View view2131296401;

  private View view2131298016;

  private View view2131297040;

  private View view2131297739;

  /**
   * Searches the whole window's decor view, so the activity's layout must already be set;
   * otherwise the required lookups fail.
   */
  @UiThread
  public ReplaceMakeCardActivity_ViewBinding(ReplaceMakeCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplaceMakeCardActivity_ViewBinding(final ReplaceMakeCardActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message that Utils raises when the view is
    // absent or has the wrong type.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    view2131296401 = view;
    // All four listeners pass the tapped view through, so onViewClicked has to tell them apart by
    // view id; the debouncing base class filters rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.replace_make_card_txt = Utils.findRequiredViewAsType(source, R.id.replace_make_card_txt, "field 'replace_make_card_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onViewClicked'");
    target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    view2131298016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mainCardVp = Utils.findRequiredViewAsType(source, R.id.main_card_vp, "field 'mainCardVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.left_iv, "field 'leftIv' and method 'onViewClicked'");
    target.leftIv = Utils.castView(view, R.id.left_iv, "field 'leftIv'", ImageView.class);
    view2131297040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_iv, "field 'rightIv' and method 'onViewClicked'");
    target.rightIv = Utils.castView(view, R.id.right_iv, "field 'rightIv'", ImageView.class);
    view2131297739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", Slider.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the activity's fields can still be cleared after this.target is set to
    // null.
    ReplaceMakeCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLl = null;
    target.titleTv = null;
    target.replace_make_card_txt = null;
    target.titleRightTv = null;
    target.mainCardVp = null;
    target.leftIv = null;
    target.rightIv = null;
    target.slider = null;

    // Each listener is an anonymous class that holds the activity, so clearing it stops the view
    // from keeping the activity reachable.
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131298016.setOnClickListener(null);
    view2131298016 = null;
    view2131297040.setOnClickListener(null);
    view2131297040 = null;
    view2131297739.setOnClickListener(null);
    view2131297739 = null;
  }
}
