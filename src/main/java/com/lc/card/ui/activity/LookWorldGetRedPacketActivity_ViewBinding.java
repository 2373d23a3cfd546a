/*
 * Binds the red-packet activity's layout views into the activity's fields and wires its back and
 * title-right views to the activity's onViewClicked. unbind undoes all of this. The one-argument
 * constructor searches from the window's decor view. The two-argument constructor does the work
 * and keeps each clickable view so unbind can detach its listener. unbind may run only once,
 * because a second call finds target cleared and throws.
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

import com.lc.card.R;
import com.lc.card.view.MRecyclerView;
import com.lc.card.view.RoundCornerImageView;

public class LookWorldGetRedPacketActivity_ViewBinding implements Unbinder {
  private LookWorldGetRedPacketActivity target;

  /**
   * Held only so unbind can remove the back view's click listener; the field below does the same
   * for the title-right view.
   */
  private View view2131296401;

  private View view2131298016;

  @UiThread
  public LookWorldGetRedPacketActivity_ViewBinding(LookWorldGetRedPacketActivity target) {
    // Searching from the decor view means the activity's content view must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookWorldGetRedPacketActivity_ViewBinding(final LookWorldGetRedPacketActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // becomes part of that error.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    view2131296401 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same method and pass the clicked view, which the method
        // can use to tell them apart.
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onViewClicked'");
    target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    view2131298016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.redIconRiv = Utils.findRequiredViewAsType(source, R.id.red_icon_riv, "field 'redIconRiv'", RoundCornerImageView.class);
    target.redPacketNameTv = Utils.findRequiredViewAsType(source, R.id.red_packet_name_tv, "field 'redPacketNameTv'", TextView.class);
    target.redPacketStatusTv = Utils.findRequiredViewAsType(source, R.id.red_packet_status_tv, "field 'redPacketStatusTv'", TextView.class);
    target.redPacketGetStatusTv = Utils.findRequiredViewAsType(source, R.id.red_packet_get_status_tv, "field 'redPacketGetStatusTv'", TextView.class);
    // The field name differs from the layout id; the lookup goes by the id red_packet_msg_tv.
    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.red_packet_msg_tv, "field 'txtMsg'", TextView.class);
    target.redPacketDetailsRv = Utils.findRequiredViewAsType(source, R.id.red_packet_details_rv, "field 'redPacketDetailsRv'", MRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookWorldGetRedPacketActivity target = this.target;
    // Guards against a second unbind, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLl = null;
    target.titleTv = null;
    target.titleRightTv = null;
    target.redIconRiv = null;
    target.redPacketNameTv = null;
    target.redPacketStatusTv = null;
    target.redPacketGetStatusTv = null;
    target.txtMsg=null;
    target.redPacketDetailsRv = null;

    // Removing the listeners drops the anonymous classes' hold on the activity through these
    // views.
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131298016.setOnClickListener(null);
    view2131298016 = null;
  }
}
