/*
 * Connects PersonalCardHolderActivity's @BindView fields and its @OnClick method to views in its
 * layout, and undoes this in unbind. The constructor looks up each id under source and throws if a
 * required view is missing. It assigns each view to its field and routes back_ll, title_right_tv
 * and search_tv to onViewClicked through debouncing listeners. Those three views are kept so
 * unbind can remove their listeners. unbind works once; a second call throws.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.card.R;
import com.lc.card.view.SlideView;

public class PersonalCardHolderActivity_ViewBinding implements Unbinder {
  private PersonalCardHolderActivity target;

  /**
   * The back_ll view, kept so unbind can clear its click listener.
   */
  private View view2131296401;

  /**
   * The title_right_tv view, kept for the same listener cleanup in unbind.
   */
  private View view2131298016;

  /**
   * The search_tv view, kept for listener cleanup in unbind.
   */
  private View view2131297780;

  @UiThread
  public PersonalCardHolderActivity_ViewBinding(PersonalCardHolderActivity target) {
    // By default the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalCardHolderActivity_ViewBinding(final PersonalCardHolderActivity target,
      View source) {
    this.target = target;

    View view;
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'mBackLl' and method 'onViewClicked'");
    target.mBackLl = Utils.castView(view, R.id.back_ll, "field 'mBackLl'", LinearLayout.class);
    view2131296401 = view;
    // Forwards the click to onViewClicked, which then switches on the view id; the debouncing
    // listener drops clicks that arrive during its debounce window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'mTitleRightTv' and method 'onViewClicked'");
    target.mTitleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'mTitleRightTv'", TextView.class);
    view2131298016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchContentEdt = Utils.findRequiredViewAsType(source, R.id.search_content_edt, "field 'mSearchContentEdt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'mSearchTv' and method 'onViewClicked'");
    target.mSearchTv = Utils.castView(view, R.id.search_tv, "field 'mSearchTv'", TextView.class);
    view2131297780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCardHolderRv = Utils.findRequiredViewAsType(source, R.id.card_holder_rv, "field 'mCardHolderRv'", RecyclerView.class);
    target.mSlideView = Utils.findRequiredViewAsType(source, R.id.slide_view, "field 'mSlideView'", SlideView.class);
    target.centerTv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'centerTv'", TextView.class);
    target.search_ll = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'search_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCardHolderActivity target = this.target;
    // A null target means unbind has already run, so a repeat call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mBackLl = null;
    target.mTitleTv = null;
    target.mTitleRightTv = null;
    target.mSearchContentEdt = null;
    target.mSearchTv = null;
    target.mCardHolderRv = null;
    target.mSlideView = null;
    target.centerTv = null;
    target.search_ll = null;

    // Removing the listeners drops these views' references to the activity through the anonymous
    // listeners.
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131298016.setOnClickListener(null);
    view2131298016 = null;
    view2131297780.setOnClickListener(null);
    view2131297780 = null;
  }
}
