/*
 * Connects a MainCardActivity to the views in its layout: the constructor looks up each view by
 * id, stores it in the matching activity field, and for seventeen of them installs a click
 * listener that forwards to the activity's single onViewClicked(View) handler. The views that
 * carry listeners are also kept in this object's own fields, so unbind() can detach the listeners
 * later. Order matters: construct the binding once the activity's content view exists, and call
 * unbind() at most once, after which the activity's view fields are all null.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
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
 * One instance binds one activity; it holds the activity only until unbind() clears it.
 */
public class MainCardActivity_ViewBinding implements Unbinder {
  /**
   * Read by unbind() to reach the activity's fields; the listeners below do not use it but capture
   * the constructor parameter.
   */
  private MainCardActivity target;

  /**
   * These View fields keep each view that got a click listener, so unbind() can remove the
   * listeners; one clickable view, the last one bound, has no activity field at all.
   */
  private View view2131296401;

  private View view2131297188;

  private View view2131297194;

  private View view2131297189;

  private View view2131297202;

  private View view2131297451;

  private View view2131296351;

  private View view2131296340;

  private View view2131298209;

  private View view2131297040;

  private View view2131297739;

  private View view2131297195;

  private View view2131297203;

  private View view2131297678;

  private View view2131296441;

  private View view2131297072;

  private View view2131297293;

  @UiThread
  public MainCardActivity_ViewBinding(MainCardActivity target) {
    // The window's decor view is the search root, so every id is looked up across the whole
    // window; the activity's content view must already be set, or the first required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainCardActivity_ViewBinding(final MainCardActivity target, View source) {
    // Stored only for unbind().
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the description string if the id is
    // not found, so a layout missing any required view fails here, at bind time, instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    // castView checks the view's type and throws if it is not a LinearLayout, again at bind time.
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    // Kept so unbind() can clear this listener even though the activity's field is nulled first.
    view2131296401 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // on the next main-thread pass, so two taps in the same pass, even on two different views
    // here, deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls this same handler with the clicked view, which the handler
        // can tell apart by its id.
        target.onViewClicked(v);
      }
    });
    // A view with no click handling is looked up and type-checked in one call, and no reference to
    // it is kept in this object.
    target.mainTitleIv = Utils.findRequiredViewAsType(source, R.id.main_title_iv, "field 'mainTitleIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.main_card_right_iv, "field 'mainCardRightIv' and method 'onViewClicked'");
    target.mainCardRightIv = Utils.castView(view, R.id.main_card_right_iv, "field 'mainCardRightIv'", ImageView.class);
    view2131297188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_exchange_card_tv, "field 'mainExchangeCardTv' and method 'onViewClicked'");
    target.mainExchangeCardTv = Utils.castView(view, R.id.main_exchange_card_tv, "field 'mainExchangeCardTv'", TextView.class);
    view2131297194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_card_shake_tv, "field 'mainCardShakeTv' and method 'onViewClicked'");
    target.mainCardShakeTv = Utils.castView(view, R.id.main_card_shake_tv, "field 'mainCardShakeTv'", TextView.class);
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like every lookup here, this one is required; there are no optional bindings, so each id
    // must exist in the layout.
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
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
    // The cast to ViewPager fails at bind time if the layout puts another view type under this id.
    target.mainCardVp = Utils.findRequiredViewAsType(source, R.id.main_card_vp, "field 'mainCardVp'", ViewPager.class);
    // Slider comes from the bannerslider library; the layout must use that class, or a subclass,
    // for this id.
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", Slider.class);
    view = Utils.findRequiredView(source, R.id.quan_ll, "field 'quanLl' and method 'onViewClicked'");
    target.quanLl = Utils.castView(view, R.id.quan_ll, "field 'quanLl'", LinearLayout.class);
    view2131297451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The activity field is named cardLl, but the layout id it is bound to is alliance_card_ll.
    view = Utils.findRequiredView(source, R.id.alliance_card_ll, "field 'cardLl' and method 'onViewClicked'");
    target.cardLl = Utils.castView(view, R.id.alliance_card_ll, "field 'cardLl'", LinearLayout.class);
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both the id and the field are spelled aliiance; the layout id must match that spelling
    // exactly.
    view = Utils.findRequiredView(source, R.id.aliiance_quan_ll, "field 'aliianceQuanLl' and method 'onViewClicked'");
    target.aliianceQuanLl = Utils.castView(view, R.id.aliiance_quan_ll, "field 'aliianceQuanLl'", LinearLayout.class);
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.world_ll, "field 'worldLl' and method 'onViewClicked'");
    target.worldLl = Utils.castView(view, R.id.world_ll, "field 'worldLl'", LinearLayout.class);
    view2131298209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field drawerLayout is bound to the id main_card_drawer.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.main_card_drawer, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.left_iv, "field 'leftIv' and method 'onViewClicked'");
    target.leftIv = Utils.castView(view, R.id.left_iv, "field 'leftIv'", ImageView.class);
    view2131297040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_iv, "field 'rightIv' and method 'onViewClicked'");
    target.rightIv = Utils.castView(view, R.id.right_iv, "field 'rightIv'", ImageView.class);
    view2131297739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_head_icon_riv, "field 'mainHeadIconRiv' and method 'onViewClicked'");
    // The cast needs the app's RoundCornerImageView or a subclass; a plain ImageView under this id
    // throws here.
    target.mainHeadIconRiv = Utils.castView(view, R.id.main_head_icon_riv, "field 'mainHeadIconRiv'", RoundCornerImageView.class);
    view2131297195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mainUserNameTv = Utils.findRequiredViewAsType(source, R.id.main_user_name_tv, "field 'mainUserNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_name_ll, "field 'mainNameLl' and method 'onViewClicked'");
    target.mainNameLl = Utils.castView(view, R.id.main_name_ll, "field 'mainNameLl'", LinearLayout.class);
    view2131297203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the RecyclerView itself is bound; any adapter or layout manager must be set elsewhere
    // before it shows items.
    target.mainMenuRv = Utils.findRequiredViewAsType(source, R.id.main_menu_rv, "field 'mainMenuRv'", RecyclerView.class);
    target.recommendMessengerIconRiv = Utils.findRequiredViewAsType(source, R.id.recommend_messenger_icon_riv, "field 'recommendMessengerIconRiv'", RoundCornerImageView.class);
    target.recommendMessengerNameTv = Utils.findRequiredViewAsType(source, R.id.recommend_messenger_name_tv, "field 'recommendMessengerNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recommend_messenger_ll, "field 'recommendMessengerLl' and method 'onViewClicked'");
    target.recommendMessengerLl = Utils.castView(view, R.id.recommend_messenger_ll, "field 'recommendMessengerLl'", LinearLayout.class);
    view2131297678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.become_charity_ambassador_ll, "field 'becomeCharityAmbassadorLl' and method 'onViewClicked'");
    target.becomeCharityAmbassadorLl = Utils.castView(view, R.id.become_charity_ambassador_ll, "field 'becomeCharityAmbassadorLl'", LinearLayout.class);
    view2131296441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No listener is set on this image; clicks are handled by the separate view bound at the end.
    target.myQrCodeIv = Utils.findRequiredViewAsType(source, R.id.my_qr_code_iv, "field 'myQrCodeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.log_out_ll, "field 'logOutLl' and method 'onViewClicked'");
    target.logOutLl = Utils.castView(view, R.id.log_out_ll, "field 'logOutLl'", LinearLayout.class);
    view2131297072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name starts with m, unlike the rest; its id is main_red_count_contact_tv.
    target.mMainRedCountContactTv = Utils.findRequiredViewAsType(source, R.id.main_red_count_contact_tv, "field 'mMainRedCountContactTv'", TextView.class);
    target.bottomTxt = Utils.findRequiredViewAsType(source, R.id.bottom_txt, "field 'bottomTxt'", TextView.class);
    // This view gets a listener but no activity field, so view2131297293 is the only reference
    // unbind() has for removing its listener.
    view = Utils.findRequiredView(source, R.id.my_qr_code_card_view, "method 'onViewClicked'");
    view2131297293 = view;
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
    MainCardActivity target = this.target;
    // A second call finds target null and throws, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the activity fields are reset, so the check above catches a repeat call.
    this.target = null;

    // Nulling the activity's fields drops its references to the views; code that touches them
    // after unbind gets a NullPointerException instead of a stale view.
    target.backLl = null;
    target.mainTitleIv = null;
    target.mainCardRightIv = null;
    target.mainExchangeCardTv = null;
    target.mainCardShakeTv = null;
    target.bottomLl = null;
    target.mainMessageCountTv = null;
    target.mainMessageRl = null;
    target.mainCardVp = null;
    target.slider = null;
    target.quanLl = null;
    target.cardLl = null;
    target.aliianceQuanLl = null;
    target.worldLl = null;
    target.drawerLayout = null;
    target.leftIv = null;
    target.rightIv = null;
    target.mainHeadIconRiv = null;
    target.mainUserNameTv = null;
    target.mainNameLl = null;
    target.mainMenuRv = null;
    target.recommendMessengerIconRiv = null;
    target.recommendMessengerNameTv = null;
    target.recommendMessengerLl = null;
    target.becomeCharityAmbassadorLl = null;
    target.myQrCodeIv = null;
    target.logOutLl = null;
    target.mMainRedCountContactTv = null;
    target.bottomTxt = null;

    // Removing each listener matters because the anonymous listeners capture the activity through
    // the constructor parameter, so while they stay set the views keep the activity reachable.
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131297194.setOnClickListener(null);
    view2131297194 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131297202.setOnClickListener(null);
    view2131297202 = null;
    view2131297451.setOnClickListener(null);
    view2131297451 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131298209.setOnClickListener(null);
    view2131298209 = null;
    view2131297040.setOnClickListener(null);
    view2131297040 = null;
    view2131297739.setOnClickListener(null);
    view2131297739 = null;
    view2131297195.setOnClickListener(null);
    view2131297195 = null;
    view2131297203.setOnClickListener(null);
    view2131297203 = null;
    view2131297678.setOnClickListener(null);
    view2131297678 = null;
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
    // This view has no activity field, so its listener can only be removed through this stored
    // reference.
    view2131297293.setOnClickListener(null);
    view2131297293 = null;
  }
}
