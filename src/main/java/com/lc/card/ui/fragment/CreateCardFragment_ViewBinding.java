/*
 * Connects CreateCardFragment's two annotated views and routes taps on both to its
 * onViewClicked(View), then detaches them on unbind. Each view is also kept in a field of this
 * class so unbind can remove its listener after the fragment's own references have been nulled.
 */
package com.lc.card.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.card.R;

public class CreateCardFragment_ViewBinding implements Unbinder {
  private CreateCardFragment target;

  private View paperCardIvView;
  private View lookGuideTvView;

  @UiThread
  public CreateCardFragment_ViewBinding(final CreateCardFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.paper_card_iv, "field 'paperCardIv' and method 'onViewClicked'");
    target.paperCardIv = Utils.castView(view, R.id.paper_card_iv, "field 'paperCardIv'", ImageView.class);
    paperCardIvView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before doClick. The
    // clicked view is passed on so the fragment can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // If the id is missing, findRequiredView throws. castView throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.look_guide_tv, "field 'lookGuideTv' and method 'onViewClicked'");
    target.lookGuideTv = Utils.castView(view, R.id.look_guide_tv, "field 'lookGuideTv'", TextView.class);
    lookGuideTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCardFragment target = this.target;
    // target is cleared first so a second unbind throws. Listeners are then removed from the saved
    // views so they no longer call into the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paperCardIv = null;
    target.lookGuideTv = null;

    paperCardIvView.setOnClickListener(null);
    paperCardIvView = null;
    lookGuideTvView.setOnClickListener(null);
    lookGuideTvView = null;
  }
}
