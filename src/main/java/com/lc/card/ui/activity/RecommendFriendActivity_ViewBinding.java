/*
 * Looks up six required views from a RecommendFriendActivity's layout and stores them in its
 * fields, including an EmojiEditText and an LRecyclerView. No click listeners are set, so unbind
 * only nulls the fields. A missing id or a view of another type makes construction fail, and
 * unbind may run only once.
 */
package com.lc.card.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.card.R;
import com.lc.card.view.EmojiEditText;

public final class RecommendFriendActivity_ViewBinding implements Unbinder {
  private RecommendFriendActivity target;

  @UiThread
  public RecommendFriendActivity_ViewBinding(RecommendFriendActivity target) {
    // Uses the window's decor view, so the content view must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendFriendActivity_ViewBinding(RecommendFriendActivity target, View source) {
    this.target = target;

    target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.recommend_search_tv = Utils.findRequiredViewAsType(source, R.id.recommend_search_tv, "field 'recommend_search_tv'", TextView.class);
    target.searchContentEdt = Utils.findRequiredViewAsType(source, R.id.recommend_search_content_edt, "field 'searchContentEdt'", EmojiEditText.class);
    target.recommendRv = Utils.findRequiredViewAsType(source, R.id.recommend_friend_rv, "field 'recommendRv'", LRecyclerView.class);
    target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecommendFriendActivity target = this.target;
    // target doubles as the "still bound" flag, so a second unbind throws rather than nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_ll = null;
    target.titleTv = null;
    target.recommend_search_tv = null;
    target.searchContentEdt = null;
    target.recommendRv = null;
    target.searchLl = null;
  }
}
