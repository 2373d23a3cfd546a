/*
 * Connects a RedPacketBonusFragment to its layout. The constructor puts red_packet_iv into
 * redPacketIv and sends clicks to onViewClicked. unbind clears the field and removes the listener,
 * and throws if it is called twice.
 */
package com.lc.card.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.card.R;

public class RedPacketBonusFragment_ViewBinding implements Unbinder {
  private RedPacketBonusFragment target;

  /**
   * Keeps the clicked view so that unbind can still reach it after the fragment's field is
   * cleared.
   */
  private View redPacketIvView;

  @UiThread
  public RedPacketBonusFragment_ViewBinding(final RedPacketBonusFragment target, View source) {
    this.target = target;

    View view;
    // Throws with this description when red_packet_iv is not in source.
    view = Utils.findRequiredView(source, R.id.red_packet_iv, "field 'redPacketIv' and method 'onViewClicked'");
    target.redPacketIv = Utils.castView(view, R.id.red_packet_iv, "field 'redPacketIv'", ImageView.class);
    redPacketIvView = view;
    // The debouncing listener lets a quick double tap call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketBonusFragment target = this.target;
    // target is set to null by the first unbind, which makes a repeat call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redPacketIv = null;

    redPacketIvView.setOnClickListener(null);
    redPacketIvView = null;
  }
}
