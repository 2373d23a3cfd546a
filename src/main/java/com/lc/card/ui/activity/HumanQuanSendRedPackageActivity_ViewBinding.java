/*
 * Binds the views of HumanQuanSendRedPackageActivity and routes clicks on the back row and the
 * publish button to its onViewClicked. It keeps its own references to those two views, because
 * unbind must detach their listeners as well as null the activity's fields. Construction throws if
 * any required id is missing or has the wrong type. unbind runs once, and subclasses overriding it
 * must call through.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.card.R;
import com.lc.card.view.EmojiEditText;

public class HumanQuanSendRedPackageActivity_ViewBinding implements Unbinder {
  private HumanQuanSendRedPackageActivity target;

  /**
   * Kept only so unbind can clear this view's click listener.
   */
  private View backLlView;
  private View publishRedPacketTvView;

  @UiThread
  public HumanQuanSendRedPackageActivity_ViewBinding(HumanQuanSendRedPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HumanQuanSendRedPackageActivity_ViewBinding(final HumanQuanSendRedPackageActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, because the same instance serves as the field, the
    // stored reference and the listener's owner.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    backLlView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession and passes
    // the clicked view on, so onViewClicked can tell the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.publishRedPacketTotalEdt = Utils.findRequiredViewAsType(source, R.id.publish_red_packet_total_edt, "field 'publishRedPacketTotalEdt'", EditText.class);
    target.publishRedPacketNoteEdt = Utils.findRequiredViewAsType(source, R.id.publish_red_packet_note_edt, "field 'publishRedPacketNoteEdt'", EmojiEditText.class);
    target.publishRedPacketBalanceTv = Utils.findRequiredViewAsType(source, R.id.publish_red_packet_balance_tv, "field 'publishRedPacketBalanceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.publish_red_packet_tv, "field 'publishRedPacketTv' and method 'onViewClicked'");
    target.publishRedPacketTv = Utils.castView(view, R.id.publish_red_packet_tv, "field 'publishRedPacketTv'", TextView.class);
    publishRedPacketTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HumanQuanSendRedPackageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLl = null;
    target.titleTv = null;
    target.publishRedPacketTotalEdt = null;
    target.publishRedPacketNoteEdt = null;
    target.publishRedPacketBalanceTv = null;
    target.publishRedPacketTv = null;

    // Removing the listeners breaks the link from the views back to the activity, since the
    // anonymous listener classes capture target.
    backLlView.setOnClickListener(null);
    backLlView = null;
    publishRedPacketTvView.setOnClickListener(null);
    publishRedPacketTvView = null;
  }
}
