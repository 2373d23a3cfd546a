/*
 * Binds AllianceCircleActivity's screen to 29 fields on the activity and sends taps on 14 of those
 * views to its single onViewClicked method. The views include a title bar, a card ViewPager with
 * left and right arrows, a Slider, a RecyclerView menu, a DrawerLayout with a side layout, and
 * message counters. The two-argument constructor looks each view up in turn and casts it to its
 * field's type, and it also stores every clickable view in a private field. unbind nulls all 29
 * fields, removes the 14 listeners, and may run only once.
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

/**
 * Each binding instance serves one activity instance; after unbind a new binding is needed,
 * because the cleared target makes any further unbind throw.
 */
public class AllianceCircleActivity_ViewBinding implements Unbinder {
  /**
   * Captured by every listener below and cleared by unbind, whose null check depends on it.
   */
  private AllianceCircleActivity target;

  /**
   * The 14 private view fields hold only the clickable views. Views without a handler are not kept
   * here, because unbind reaches them through the target's own fields.
   */
  private View view2131296401;

  private View view2131297188;

  private View view2131297040;

  private View view2131297739;

  private View view2131297451;

  private View view2131296351;

  private View view2131296340;

  private View view2131298209;

  private View view2131297195;

  private View view2131297203;

  private View view2131296441;

  private View view2131297293;

  private View view2131297072;

  private View view2131297202;

  @UiThread
  public AllianceCircleActivity_ViewBinding(AllianceCircleActivity target) {
    // Searches the whole window, so setContentView must have run first; the binding does not keep
    // the decor view itself.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllianceCircleActivity_ViewBinding(final AllianceCircleActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view, which is why each one is copied into its own
    // private field before the next lookup overwrites it.
    View view;
    // If any required view is missing or has the wrong type, the constructor throws partway
    // through. The fields and listeners set before that point stay in place, and no binding object
    // is returned that could unbind them.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    view2131296401 = view;
    // Each listener passes the clicked view itself, so onViewClicked can switch on its id.
    // DebouncingOnClickListener filters out a rapid second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which looks up and casts in one
    // call.
    target.mainTitleIv = Utils.findRequiredViewAsType(source, R.id.main_title_iv, "field 'mainTitleIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.main_card_right_iv, "field 'mainCardRightIv' and method 'onViewClicked'");
    target.mainCardRightIv = Utils.castView(view, R.id.main_card_right_iv, "field 'mainCardRightIv'", ImageView.class);
    view2131297188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    target.mainCardVp = Utils.findRequiredViewAsType(source, R.id.main_card_vp, "field 'mainCardVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.left_iv, "field 'leftIv' and method 'onViewClicked'");
    target.leftIv = Utils.castView(view, R.id.left_iv, "field 'leftIv'", ImageView.class);
    view2131297040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_iv, "field 'rightIv' and method 'onViewClicked'");
    target.rightIv = Utils.castView(view, R.id.right_iv, "field 'rightIv'", ImageView.class);
    view2131297739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardLl = Utils.findRequiredViewAsType(source, R.id.card_ll, "field 'cardLl'", RelativeLayout.class);
    // Slider comes from the bannerslider library; the cast fails if the layout declares a
    // different class for this id.
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", Slider.class);
    view = Utils.findRequiredView(source, R.id.quan_ll, "field 'quanLl' and method 'onViewClicked'");
    target.quanLl = Utils.castView(view, R.id.quan_ll, "field 'quanLl'", LinearLayout.class);
    view2131297451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alliance_card_ll, "field 'allianceCardLl' and method 'onViewClicked'");
    target.allianceCardLl = Utils.castView(view, R.id.alliance_card_ll, "field 'allianceCardLl'", LinearLayout.class);
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aliiance_quan_ll, "field 'aliianceQuanLl' and method 'onViewClicked'");
    target.aliianceQuanLl = Utils.castView(view, R.id.aliiance_quan_ll, "field 'aliianceQuanLl'", LinearLayout.class);
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.world_ll, "field 'worldLl' and method 'onViewClicked'");
    target.worldLl = Utils.castView(view, R.id.world_ll, "field 'worldLl'", LinearLayout.class);
    view2131298209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This RoundCornerImageView is also clickable, so it goes through findRequiredView and
    // castView rather than the typed lookup.
    view = Utils.findRequiredView(source, R.id.main_head_icon_riv, "field 'mainHeadIconRiv' and method 'onViewClicked'");
    target.mainHeadIconRiv = Utils.castView(view, R.id.main_head_icon_riv, "field 'mainHeadIconRiv'", RoundCornerImageView.class);
    view2131297195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainUserNameTv = Utils.findRequiredViewAsType(source, R.id.main_user_name_tv, "field 'mainUserNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_name_ll, "field 'mainNameLl' and method 'onViewClicked'");
    target.mainNameLl = Utils.castView(view, R.id.main_name_ll, "field 'mainNameLl'", LinearLayout.class);
    view2131297203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the RecyclerView itself is bound here; setting its adapter and layout manager is left
    // to the activity.
    target.mainMenuRv = Utils.findRequiredViewAsType(source, R.id.main_menu_rv, "field 'mainMenuRv'", RecyclerView.class);
    target.recommendMessengerIconRiv = Utils.findRequiredViewAsType(source, R.id.recommend_messenger_icon_riv, "field 'recommendMessengerIconRiv'", RoundCornerImageView.class);
    target.recommendMessengerNameTv = Utils.findRequiredViewAsType(source, R.id.recommend_messenger_name_tv, "field 'recommendMessengerNameTv'", TextView.class);
    target.recommendMessengerLl = Utils.findRequiredViewAsType(source, R.id.recommend_messenger_ll, "field 'recommendMessengerLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.become_charity_ambassador_ll, "field 'becomeCharityAmbassadorLl' and method 'onViewClicked'");
    target.becomeCharityAmbassadorLl = Utils.castView(view, R.id.become_charity_ambassador_ll, "field 'becomeCharityAmbassadorLl'", LinearLayout.class);
    view2131296441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myQrCodeIv = Utils.findRequiredViewAsType(source, R.id.my_qr_code_iv, "field 'myQrCodeIv'", ImageView.class);
    // The field is typed as the support CardView, so the layout element for this id must be that
    // class or the cast throws.
    view = Utils.findRequiredView(source, R.id.my_qr_code_card_view, "field 'myQrCodeCardView' and method 'onViewClicked'");
    target.myQrCodeCardView = Utils.castView(view, R.id.my_qr_code_card_view, "field 'myQrCodeCardView'", CardView.class);
    view2131297293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.log_out_ll, "field 'logOutLl' and method 'onViewClicked'");
    target.logOutLl = Utils.castView(view, R.id.log_out_ll, "field 'logOutLl'", LinearLayout.class);
    view2131297072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainRightDrawer = Utils.findRequiredViewAsType(source, R.id.main_right_drawer, "field 'mainRightDrawer'", LinearLayout.class);
    // Bound without a listener; any opening or closing of the drawer is done by the activity
    // through this field.
    target.mainCardDrawer = Utils.findRequiredViewAsType(source, R.id.main_card_drawer, "field 'mainCardDrawer'", DrawerLayout.class);
    target.mMainRedCountContactTv = Utils.findRequiredViewAsType(source, R.id.main_red_count_contact_tv, "field 'mMainRedCountContactTv'", TextView.class);
    target.mainMessageCountTv = Utils.findRequiredViewAsType(source, R.id.main_message_count_tv, "field 'mainMessageCountTv'", TextView.class);
    // mainMessageRl is the last clickable view, and it is bound as a RelativeLayout rather than as
    // a LinearLayout like most of the clickable containers here.
    view = Utils.findRequiredView(source, R.id.main_message_rl, "field 'mainMessageRl' and method 'onViewClicked'");
    target.mainMessageRl = Utils.castView(view, R.id.main_message_rl, "field 'mainMessageRl'", RelativeLayout.class);
    view2131297202 = view;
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
    AllianceCircleActivity target = this.target;
    // Throws on a second call, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the null check above catches any repeat call even if a later
    // line were to fail.
    this.target = null;

    // Nulls all 29 bound fields; any activity code that runs afterwards and reads one of them will
    // get a NullPointerException.
    target.backLl = null;
    target.mainTitleIv = null;
    target.mainCardRightIv = null;
    target.bottomLl = null;
    target.mainCardVp = null;
    target.leftIv = null;
    target.rightIv = null;
    target.cardLl = null;
    target.slider = null;
    target.quanLl = null;
    target.allianceCardLl = null;
    target.aliianceQuanLl = null;
    target.worldLl = null;
    target.mainHeadIconRiv = null;
    target.mainUserNameTv = null;
    target.mainNameLl = null;
    target.mainMenuRv = null;
    target.recommendMessengerIconRiv = null;
    target.recommendMessengerNameTv = null;
    target.recommendMessengerLl = null;
    target.becomeCharityAmbassadorLl = null;
    target.myQrCodeIv = null;
    target.myQrCodeCardView = null;
    target.logOutLl = null;
    target.mainRightDrawer = null;
    target.mainCardDrawer = null;
    target.mMainRedCountContactTv = null;
    target.mainMessageCountTv = null;
    target.mainMessageRl = null;

    // Each clickable view loses its listener before its field is cleared. This breaks the chain
    // from view to listener to activity that would otherwise keep the activity reachable from a
    // view.
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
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
