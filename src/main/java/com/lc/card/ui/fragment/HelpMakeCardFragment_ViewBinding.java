/*
 * Binds HelpMakeCardFragment's help image and forwards its clicks to onViewClicked without the
 * view argument, since that method takes none. unbind clears the field and the listener and throws
 * if called twice.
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

public class HelpMakeCardFragment_ViewBinding implements Unbinder {
  private HelpMakeCardFragment target;

  private View helpIvView;

  @UiThread
  public HelpMakeCardFragment_ViewBinding(final HelpMakeCardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when help_iv is absent from the layout, and castView throws when
    // that view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.help_iv, "field 'helpIv' and method 'onViewClicked'");
    target.helpIv = Utils.castView(view, R.id.help_iv, "field 'helpIv'", ImageView.class);
    helpIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpMakeCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail with an IllegalStateException before it
    // reaches the already-cleared helpIvView.
    this.target = null;

    target.helpIv = null;

    helpIvView.setOnClickListener(null);
    helpIvView = null;
  }
}
