/*
 * Binds AgencyGeneralizeActivity's layout views into its fields and sends taps on eighteen of them
 * to the activity's single onViewClicked(View) handler. The constructor looks up each id under the
 * given root view and casts it to the field's type. For each clickable view it also keeps the view
 * in a private field and attaches a listener. unbind later nulls the activity's fields and removes
 * every listener. Both methods share the target reference, which is non-null only from
 * construction until the first unbind, so each binding can be unbound once.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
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
import com.lc.card.view.RoundCornerImageView;

import ss.com.bannerslider.Slider;

public class AgencyGeneralizeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that is how a second unbind
   * is detected.
   */
  private AgencyGeneralizeActivity target;

  /**
   * Each view2131... field holds one clickable view so unbind can still reach it to remove its
   * listener after the activity's own field has been nulled.
   */
  private View view2131296401;

  private View view2131297188;

  private View view2131296373;

  private View view2131296331;

  private View view2131298040;

  private View view2131297040;

  private View view2131297739;

  private View view2131297451;

  private View view2131296351;

  private View view2131296340;

  private View view2131298209;

  private View view2131297195;

  private View view2131297203;

  private View view2131297678;

  private View view2131296441;

  private View view2131297293;

  private View view2131297072;

  private View view2131297202;

  @UiThread
  public AgencyGeneralizeActivity_ViewBinding(AgencyGeneralizeActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's window; call only after the content view is set, or the first required lookup
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgencyGeneralizeActivity_ViewBinding(final AgencyGeneralizeActivity target, View source) {
    this.target = target;

    // view is reused for every clickable lookup: found as a plain View, cast for the activity
    // field, saved in a view2131... field, then given a listener.
    View view;
    // findRequiredView throws IllegalStateException quoting the field and method text when the id
    // is absent, so a layout missing any of these ids fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'mBackLl' and method 'onViewClicked'");
    // castView throws if the found view is not a LinearLayout, so the element in the layout must
    // match the field's declared type.
    target.mBackLl = Utils.castView(view, R.id.back_ll, "field 'mBackLl'", LinearLayout.class);
    view2131296401 = view;
    // Every listener forwards to the same target.onViewClicked(v), so the handler must tell the
    // tapped view apart from v alone; DebouncingOnClickListener filters rapid repeat clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures target, so it keeps the activity reachable until unbind detaches
        // it.
        target.onViewClicked(v);
      }
    });
    // Display-only views go through findRequiredViewAsType, which does the lookup and the cast in
    // one step and attaches no listener.
    target.mMainTitleIv = Utils.findRequiredViewAsType(source, R.id.main_title_iv, "field 'mMainTitleIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.main_card_right_iv, "field 'mMainCardRightIv' and method 'onViewClicked'");
    target.mMainCardRightIv = Utils.castView(view, R.id.main_card_right_iv, "field 'mMainCardRightIv'", ImageView.class);
    view2131297188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.alliance_mission_ll, "field 'mAllianceMissionLl' and method 'onViewClicked'");
    target.mAllianceMissionLl = Utils.castView(view, R.id.alliance_mission_ll, "field 'mAllianceMissionLl'", LinearLayout.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agency_group_ll, "field 'mAgencyGroupLl' and method 'onViewClicked'");
    target.mAgencyGroupLl = Utils.castView(view, R.id.agency_group_ll, "field 'mAgencyGroupLl'", LinearLayout.class);
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.trading_news_ll, "field 'mTradingNewsLl' and method 'onViewClicked'");
    target.mTradingNewsLl = Utils.castView(view, R.id.trading_news_ll, "field 'mTradingNewsLl'", LinearLayout.class);
    view2131298040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The card pager is bound without a listener; only left_iv and right_iv below receive taps in
    // this area.
    target.mMainCardVp = Utils.findRequiredViewAsType(source, R.id.main_card_vp, "field 'mMainCardVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.left_iv, "field 'mLeftIv' and method 'onViewClicked'");
    target.mLeftIv = Utils.castView(view, R.id.left_iv, "field 'mLeftIv'", ImageView.class);
    view2131297040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_iv, "field 'mRightIv' and method 'onViewClicked'");
    target.mRightIv = Utils.castView(view, R.id.right_iv, "field 'mRightIv'", ImageView.class);
    view2131297739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // card_ll is cast to RelativeLayout, so the layout element under this id must be a
    // RelativeLayout or a subclass of it.
    target.mCardLl = Utils.findRequiredViewAsType(source, R.id.card_ll, "field 'mCardLl'", RelativeLayout.class);
    // Slider comes from the bannerslider library, so the layout must declare that class or a
    // subclass for this cast to succeed.
    target.mSlider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'mSlider'", Slider.class);
    view = Utils.findRequiredView(source, R.id.quan_ll, "field 'mQuanLl' and method 'onViewClicked'");
    target.mQuanLl = Utils.castView(view, R.id.quan_ll, "field 'mQuanLl'", LinearLayout.class);
    view2131297451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.alliance_card_ll, "field 'mAllianceCardLl' and method 'onViewClicked'");
    target.mAllianceCardLl = Utils.castView(view, R.id.alliance_card_ll, "field 'mAllianceCardLl'", LinearLayout.class);
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aliiance_quan_ll, "field 'mAliianceQuanLl' and method 'onViewClicked'");
    target.mAliianceQuanLl = Utils.castView(view, R.id.aliiance_quan_ll, "field 'mAliianceQuanLl'", LinearLayout.class);
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.world_ll, "field 'mWorldLl' and method 'onViewClicked'");
    target.mWorldLl = Utils.castView(view, R.id.world_ll, "field 'mWorldLl'", LinearLayout.class);
    view2131298209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_head_icon_riv, "field 'mMainHeadIconRiv' and method 'onViewClicked'");
    // Cast to the app's RoundCornerImageView, so a plain ImageView under this id would fail with
    // IllegalStateException.
    target.mMainHeadIconRiv = Utils.castView(view, R.id.main_head_icon_riv, "field 'mMainHeadIconRiv'", RoundCornerImageView.class);
    view2131297195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMainUserNameTv = Utils.findRequiredViewAsType(source, R.id.main_user_name_tv, "field 'mMainUserNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_name_ll, "field 'mMainNameLl' and method 'onViewClicked'");
    target.mMainNameLl = Utils.castView(view, R.id.main_name_ll, "field 'mMainNameLl'", LinearLayout.class);
    view2131297203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMainMenuRv = Utils.findRequiredViewAsType(source, R.id.main_menu_rv, "field 'mMainMenuRv'", RecyclerView.class);
    // The recommend-messenger icon and name are display-only; taps in that area reach the handler
    // only through recommend_messenger_ll below.
    target.mRecommendMessengerIconRiv = Utils.findRequiredViewAsType(source, R.id.recommend_messenger_icon_riv, "field 'mRecommendMessengerIconRiv'", RoundCornerImageView.class);
    target.mRecommendMessengerNameTv = Utils.findRequiredViewAsType(source, R.id.recommend_messenger_name_tv, "field 'mRecommendMessengerNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recommend_messenger_ll, "field 'mRecommendMessengerLl' and method 'onViewClicked'");
    target.mRecommendMessengerLl = Utils.castView(view, R.id.recommend_messenger_ll, "field 'mRecommendMessengerLl'", LinearLayout.class);
    view2131297678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.become_charity_ambassador_ll, "field 'mBecomeCharityAmbassadorLl' and method 'onViewClicked'");
    target.mBecomeCharityAmbassadorLl = Utils.castView(view, R.id.become_charity_ambassador_ll, "field 'mBecomeCharityAmbassadorLl'", LinearLayout.class);
    view2131296441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMyQrCodeIv = Utils.findRequiredViewAsType(source, R.id.my_qr_code_iv, "field 'mMyQrCodeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_qr_code_card_view, "field 'mMyQrCodeCardView' and method 'onViewClicked'");
    // The QR code image itself gets no listener; clicks are taken on the enclosing CardView.
    target.mMyQrCodeCardView = Utils.castView(view, R.id.my_qr_code_card_view, "field 'mMyQrCodeCardView'", CardView.class);
    view2131297293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.log_out_ll, "field 'mLogOutLl' and method 'onViewClicked'");
    target.mLogOutLl = Utils.castView(view, R.id.log_out_ll, "field 'mLogOutLl'", LinearLayout.class);
    view2131297072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The drawer and its right-hand panel are bound without listeners; nothing in this binding
    // opens or closes them.
    target.mMainRightDrawer = Utils.findRequiredViewAsType(source, R.id.main_right_drawer, "field 'mMainRightDrawer'", LinearLayout.class);
    target.mMainCardDrawer = Utils.findRequiredViewAsType(source, R.id.main_card_drawer, "field 'mMainCardDrawer'", DrawerLayout.class);
    target.mMainRedCountContactTv = Utils.findRequiredViewAsType(source, R.id.main_red_count_contact_tv, "field 'mMainRedCountContactTv'", TextView.class);
    // The quoted strings appear only in failure messages, so they should name the real activity
    // field for those errors to point to the right place.
    target.mainMessageCountTv = Utils.findRequiredViewAsType(source, R.id.main_message_count_tv, "field 'mainMessageCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_message_rl, "field 'mainMessageRl' and method 'onViewClicked'");
    target.mainMessageRl = Utils.castView(view, R.id.main_message_rl, "field 'mainMessageRl'", RelativeLayout.class);
    view2131297202 = view;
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
    // Copies target to a local before nulling this.target so the field clears below still have the
    // activity to work on.
    AgencyGeneralizeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree; any later use of these
    // fields in the activity gets NullPointerException.
    target.mBackLl = null;
    target.mMainTitleIv = null;
    target.mMainCardRightIv = null;
    target.mAllianceMissionLl = null;
    target.mAgencyGroupLl = null;
    target.mTradingNewsLl = null;
    target.mMainCardVp = null;
    target.mLeftIv = null;
    target.mRightIv = null;
    target.mCardLl = null;
    target.mSlider = null;
    target.mQuanLl = null;
    target.mAllianceCardLl = null;
    target.mAliianceQuanLl = null;
    target.mWorldLl = null;
    target.mMainHeadIconRiv = null;
    target.mMainUserNameTv = null;
    target.mMainNameLl = null;
    target.mMainMenuRv = null;
    target.mRecommendMessengerIconRiv = null;
    target.mRecommendMessengerNameTv = null;
    target.mRecommendMessengerLl = null;
    target.mBecomeCharityAmbassadorLl = null;
    target.mMyQrCodeIv = null;
    target.mMyQrCodeCardView = null;
    target.mLogOutLl = null;
    target.mMainRightDrawer = null;
    target.mMainCardDrawer = null;
    target.mMainRedCountContactTv = null;
    target.mainMessageCountTv = null;
    target.mainMessageRl = null;

    // Listeners are removed through the saved view2131... fields because the activity fields were
    // nulled above; this also drops each anonymous listener's hold on the activity.
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131298040.setOnClickListener(null);
    view2131298040 = null;
    view2131297040.setOnClickListener(null);
    view2131297040 = null;
    view2131297739.setOnClickListener(null);
    view2131297739 = null;
    view2131297451.setOnClickListener(null);
    view2131297451 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131298209.setOnClickListener(null);
    view2131298209 = null;
    view2131297195.setOnClickListener(null);
    view2131297195 = null;
    view2131297203.setOnClickListener(null);
    view2131297203 = null;
    view2131297678.setOnClickListener(null);
    view2131297678 = null;
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
    view2131297293.setOnClickListener(null);
    view2131297293 = null;
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
    view2131297202.setOnClickListener(null);
    view2131297202 = null;
  }
}
