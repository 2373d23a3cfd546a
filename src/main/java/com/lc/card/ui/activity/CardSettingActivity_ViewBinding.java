/*
 * Connects CardSettingActivity's @BindView fields and its onViewClicked handler to views in a
 * layout. The constructor looks up each required id under source, casts it and stores it in the
 * activity. For back_ll, add_iv and title_right_tv it installs a debouncing listener that forwards
 * to onViewClicked. unbind nulls those fields, detaches the three listeners and can run only once
 * per binding.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.card.R;
import com.lc.card.view.EmojiEditText;

public class CardSettingActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private CardSettingActivity target;

  /**
   * These three fields keep the clickable views so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View view2131296401;

  private View view2131296305;

  private View view2131298016;

  @UiThread
  public CardSettingActivity_ViewBinding(CardSettingActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardSettingActivity_ViewBinding(final CardSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    // findRequiredView fails if the id is missing from the layout; the description names the field
    // and method for that error.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'mBackLl' and method 'onViewClicked'");
    target.mBackLl = Utils.castView(view, R.id.back_ll, "field 'mBackLl'", LinearLayout.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTitleBgRl = Utils.findRequiredViewAsType(source, R.id.title_bg_rl, "field 'mTitleBgRl'", RelativeLayout.class);
    target.mSearchContentEdt = Utils.findRequiredViewAsType(source, R.id.search_content_edt, "field 'mSearchContentEdt'", EmojiEditText.class);
    // add_iv is bound both to the mAddIv field and to the shared click handler.
    view = Utils.findRequiredView(source, R.id.add_iv, "field 'mAddIv' and method 'onViewClicked'");
    target.mAddIv = Utils.castView(view, R.id.add_iv, "field 'mAddIv'", ImageView.class);
    view2131296305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSearchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'mSearchLl'", LinearLayout.class);
    target.mCardSettingRv = Utils.findRequiredViewAsType(source, R.id.card_setting_rv, "field 'mCardSettingRv'", RecyclerView.class);
    // title_right_tv is looked up last and likewise gets the forwarding listener.
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onViewClicked'");
    target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    view2131298016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardSettingActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mBackLl = null;
    target.mTitleTv = null;
    target.mTitleBgRl = null;
    target.mSearchContentEdt = null;
    target.mAddIv = null;
    target.mSearchLl = null;
    target.mCardSettingRv = null;
    target.titleRightTv = null;

    // Clears each listener before dropping the held view, so the views no longer point back to the
    // activity.
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296305.setOnClickListener(null);
    view2131296305 = null;
    view2131298016.setOnClickListener(null);
    view2131298016 = null;
  }
}
