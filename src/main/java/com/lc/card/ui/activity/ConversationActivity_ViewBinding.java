/*
 * Connects a ConversationActivity to its layout: seven required views are looked up by id in the
 * source view and stored in the activity's fields. back_ll, title_right_img and title_right_tv
 * each forward clicks to onViewClicked(View), passing the clicked view. The one-argument
 * constructor uses the window's decor view, so the content view must already be set. unbind()
 * nulls the fields, detaches the three listeners, and can succeed only once.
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

import com.lc.card.R;

public class ConversationActivity_ViewBinding implements Unbinder {
  private ConversationActivity target;

  /**
   * The three click views are kept so unbind() can remove their listeners.
   */
  private View backLlClickView;

  private View imgCardClickView;

  private View titleRightTvClickView;

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target, View source) {
    this.target = target;

    View view;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.llytLine = Utils.findRequiredViewAsType(source, R.id.conversation_line_llyt, "field 'llytLine'", LinearLayout.class);
    // The view is fetched once, then both cast into the field and given the listener, so both
    // refer to the same widget.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    backLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 through lets onViewClicked() switch on the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    // This listener replaces any click listener title_right_img already had, and is itself
    // replaced if another is set later, such as the one in bindEvent().
    view = Utils.findRequiredView(source, R.id.title_right_img, "field 'imgCard' and method 'onViewClicked'");
    target.imgCard = Utils.castView(view, R.id.title_right_img, "field 'imgCard'", ImageView.class);
    imgCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onViewClicked'");
    target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    titleRightTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBgRl = Utils.findRequiredViewAsType(source, R.id.title_bg_rl, "field 'titleBgRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationActivity target = this.target;
    // A null target marks bindings already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.llytLine = null;
    target.backLl = null;
    target.imgCard = null;
    target.titleTv = null;
    target.titleRightTv = null;
    target.titleBgRl = null;

    backLlClickView.setOnClickListener(null);
    backLlClickView = null;
    imgCardClickView.setOnClickListener(null);
    imgCardClickView = null;
    titleRightTvClickView.setOnClickListener(null);
    titleRightTvClickView = null;
  }
}
