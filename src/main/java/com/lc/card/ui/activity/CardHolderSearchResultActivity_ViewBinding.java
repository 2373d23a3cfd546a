/*
 * Binds CardHolderSearchResultActivity's back icon, back button, title, title bar and result list
 * to its fields. Clicks on the back button go through a DebouncingOnClickListener to the
 * activity's no-argument onViewClicked. The back button view is kept in view2131296401 so that
 * unbind can detach its listener.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.card.R;

public class CardHolderSearchResultActivity_ViewBinding implements Unbinder {
  private CardHolderSearchResultActivity target;

  private View view2131296401;

  @UiThread
  public CardHolderSearchResultActivity_ViewBinding(CardHolderSearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardHolderSearchResultActivity_ViewBinding(final CardHolderSearchResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has another class, naming
    // the field in the error.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the activity's handler only finishes the
        // screen.
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleBgRl = Utils.findRequiredViewAsType(source, R.id.title_bg_rl, "field 'titleBgRl'", RelativeLayout.class);
    target.cardSearchRv = Utils.findRequiredViewAsType(source, R.id.card_search_rv, "field 'cardSearchRv'", LRecyclerView.class);
  }

  /**
   * Nulls the five bound fields and removes the back button's listener. Calling it twice throws
   * IllegalStateException because target is cleared first.
   */
  @Override
  @CallSuper
  public void unbind() {
    CardHolderSearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.backLl = null;
    target.titleTv = null;
    target.titleBgRl = null;
    target.cardSearchRv = null;

    view2131296401.setOnClickListener(null);
    view2131296401 = null;
  }
}
