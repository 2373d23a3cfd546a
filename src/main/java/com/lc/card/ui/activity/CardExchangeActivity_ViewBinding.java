/*
 * Wires CardExchangeActivity's views to its fields. Clicks on the back button and the one-key save
 * button go to onViewClicked, which gets the clicked view so the activity can switch on its id.
 * Each listener is a DebouncingOnClickListener, and each clickable view is kept in its own field
 * so unbind can detach its listener.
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

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.card.R;

public class CardExchangeActivity_ViewBinding implements Unbinder {
  private CardExchangeActivity target;

  private View view2131296401;

  private View view2131297325;

  @UiThread
  public CardExchangeActivity_ViewBinding(CardExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardExchangeActivity_ViewBinding(final CardExchangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The message names both the field and
    // the method bound to that view.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'mBackLl' and method 'onViewClicked'");
    target.mBackLl = Utils.castView(view, R.id.back_ll, "field 'mBackLl'", LinearLayout.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mCardExchangeRv = Utils.findRequiredViewAsType(source, R.id.card_exchange_rv, "field 'mCardExchangeRv'", LRecyclerView.class);
    // The save button is cast to TextView after lookup. A view of another class makes castView
    // throw.
    view = Utils.findRequiredView(source, R.id.one_key_to_save_tv, "field 'mOneKeyToSaveTv' and method 'onViewClicked'");
    target.mOneKeyToSaveTv = Utils.castView(view, R.id.one_key_to_save_tv, "field 'mOneKeyToSaveTv'", TextView.class);
    view2131297325 = view;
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
    CardExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackLl = null;
    target.mTitleTv = null;
    target.mCardExchangeRv = null;
    target.mOneKeyToSaveTv = null;

    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131297325.setOnClickListener(null);
    view2131297325 = null;
  }
}
