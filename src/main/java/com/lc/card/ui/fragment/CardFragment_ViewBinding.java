/*
 * Wires CardFragment's six views from its inflated layout. Clicks on the picture, the push icon
 * and the container all go to the fragment's single onViewClicked handler, which branches on the
 * view id. The constructor keeps its own references to the three clickable views so that unbind
 * can detach their listeners. unbind then nulls the fragment's fields and refuses a second call.
 */
package com.lc.card.ui.fragment;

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
import com.lc.card.view.MyTopRoundCornerImageView;

public class CardFragment_ViewBinding implements Unbinder {
  private CardFragment target;

  private View cardIvView;

  private View cardPushIvView;

  private View cardLlytView;

  @UiThread
  public CardFragment_ViewBinding(final CardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, so a layout without card_iv
    // fails here at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.card_iv, "field 'cardIv' and method 'onViewClicked'");
    target.cardIv = Utils.castView(view, R.id.card_iv, "field 'cardIv'", MyTopRoundCornerImageView.class);
    cardIvView = view;
    // ButterKnife's debouncing listener ignores further clicks until its flag is reset on the next
    // main-thread pass, then forwards the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardNameTv = Utils.findRequiredViewAsType(source, R.id.card_name_tv, "field 'cardNameTv'", TextView.class);
    target.cardCompanyTv = Utils.findRequiredViewAsType(source, R.id.card_company_tv, "field 'cardCompanyTv'", TextView.class);
    target.cardJobTv = Utils.findRequiredViewAsType(source, R.id.card_job_tv, "field 'cardJobTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_push_iv, "field 'cardPushIv' and method 'onViewClicked'");
    target.cardPushIv = Utils.castView(view, R.id.card_push_iv, "field 'cardPushIv'", ImageView.class);
    cardPushIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_llyt, "field 'card_llyt' and method 'onViewClicked'");
    target.card_llyt = Utils.castView(view, R.id.card_llyt, "field 'card_llyt'", LinearLayout.class);
    cardLlytView = view;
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
    CardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardIv = null;
    target.cardNameTv = null;
    target.cardCompanyTv = null;
    target.cardJobTv = null;
    target.cardPushIv = null;
    target.card_llyt = null;

    // Detaching the listeners removes the anonymous listeners' references to the fragment, which
    // the views would otherwise keep alive.
    cardIvView.setOnClickListener(null);
    cardIvView = null;
    cardPushIvView.setOnClickListener(null);
    cardPushIvView = null;
    cardLlytView.setOnClickListener(null);
    cardLlytView = null;
  }
}
