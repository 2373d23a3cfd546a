/*
 * Connects ShareToOthersActivity's annotated fields to the views of its layout and wires its click
 * handler. The constructor looks up each id under the source view, throws if a required view is
 * missing or of the wrong class, and stores it in the matching field of target. The three views
 * named in @OnClick get debouncing listeners that forward to onViewClicked and are kept so unbind
 * can detach them. unbind clears every field and listener and may be called only once.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.card.R;

public class ShareToOthersActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks the binding as released.
   */
  private ShareToOthersActivity target;

  /**
   * These three fields keep the views that were given click listeners: the first holds back_iv,
   * the second btnDetailInfo and the third btnDownload, as assigned in the constructor.
   */
  private View view2131296400;
  private View view2131296521;
  private View view2131296522;

  @UiThread
  public ShareToOthersActivity_ViewBinding(ShareToOthersActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareToOthersActivity_ViewBinding(final ShareToOthersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if back_iv is absent, with a message naming both the field and the
    // method that need it.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131296400 = view;
    // DebouncingOnClickListener suppresses repeated clicks until it re-enables itself, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType both finds and casts; a view of another class throws instead of being
    // assigned.
    target.backLl = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    target.titleRightLl = Utils.findRequiredViewAsType(source, R.id.title_right_ll, "field 'titleRightLl'", LinearLayout.class);
    target.titleBgRl = Utils.findRequiredViewAsType(source, R.id.title_bg_rl, "field 'titleBgRl'", RelativeLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.imgHeadPic = Utils.findRequiredViewAsType(source, R.id.imgHeadPic, "field 'imgHeadPic'", ImageView.class);
    target.txtAppName = Utils.findRequiredViewAsType(source, R.id.txtAppName, "field 'txtAppName'", TextView.class);
    target.imgStarOne = Utils.findRequiredViewAsType(source, R.id.imgStarOne, "field 'imgStarOne'", ImageView.class);
    target.imgStarTwo = Utils.findRequiredViewAsType(source, R.id.imgStarTwo, "field 'imgStarTwo'", ImageView.class);
    target.imgStarThree = Utils.findRequiredViewAsType(source, R.id.imgStarThree, "field 'imgStarThree'", ImageView.class);
    target.imgStarFour = Utils.findRequiredViewAsType(source, R.id.imgStarFour, "field 'imgStarFour'", ImageView.class);
    target.imgStarFive = Utils.findRequiredViewAsType(source, R.id.imgStarFive, "field 'imgStarFive'", ImageView.class);
    target.llytScore = Utils.findRequiredViewAsType(source, R.id.llytScore, "field 'llytScore'", LinearLayout.class);
    target.txtInstallNum = Utils.findRequiredViewAsType(source, R.id.txtInstallNum, "field 'txtInstallNum'", TextView.class);
    // btnDownload follows the same steps as back_iv: found, cast, kept in a field, then given a
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.btnDownload, "field 'btnDownload' and method 'onViewClicked'");
    target.btnDownload = Utils.castView(view, R.id.btnDownload, "field 'btnDownload'", Button.class);
    view2131296522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcylPicList = Utils.findRequiredViewAsType(source, R.id.rcylPicList, "field 'rcylPicList'", RecyclerView.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txtInfo, "field 'txtInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnDetailInfo, "field 'btnDetailInfo' and method 'onViewClicked'");
    target.btnDetailInfo = Utils.castView(view, R.id.btnDetailInfo, "field 'btnDetailInfo'", Button.class);
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtCompany = Utils.findRequiredViewAsType(source, R.id.txtCompany, "field 'txtCompany'", TextView.class);
    target.txtSize = Utils.findRequiredViewAsType(source, R.id.txtSize, "field 'txtSize'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", TextView.class);
    target.txtCompitle = Utils.findRequiredViewAsType(source, R.id.txtCompitle, "field 'txtCompitle'", TextView.class);
    target.txtLanguage = Utils.findRequiredViewAsType(source, R.id.txtLanguage, "field 'txtLanguage'", TextView.class);
    target.txtAge = Utils.findRequiredViewAsType(source, R.id.txtAge, "field 'txtAge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareToOthersActivity target = this.target;
    // A second unbind finds target null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds its views after release.
    target.backIv = null;
    target.backLl = null;
    target.titleTv = null;
    target.titleRightTv = null;
    target.titleRightLl = null;
    target.titleBgRl = null;
    target.imgLogo = null;
    target.txtUserName = null;
    target.imgHeadPic = null;
    target.txtAppName = null;
    target.imgStarOne = null;
    target.imgStarTwo = null;
    target.imgStarThree = null;
    target.imgStarFour = null;
    target.imgStarFive = null;
    target.llytScore = null;
    target.txtInstallNum = null;
    target.btnDownload = null;
    target.rcylPicList = null;
    target.txtInfo = null;
    target.btnDetailInfo = null;
    target.txtCompany = null;
    target.txtSize = null;
    target.txtType = null;
    target.txtCompitle = null;
    target.txtLanguage = null;
    target.txtAge = null;

    // The forwarding listeners capture target, so removing them from the kept views drops those
    // last references to the activity.
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
  }
}
