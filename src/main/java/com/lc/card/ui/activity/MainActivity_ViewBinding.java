/*
 * Looks up the main screen's views by ID in a source view, stores them in fields of a
 * MainActivity, and wires fourteen of them to send clicks to the activity's single onViewClicked
 * method. The constructor does all lookups and listener setup at once. Each clickable view is also
 * kept in a field of this object, so unbind can later detach its listener. unbind clears every
 * activity field and detaches those listeners; calling it a second time throws.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.card.R;
import com.lc.card.view.RoundCornerImageView;

/**
 * Works through the butterknife Unbinder interface, so the holder can treat this object only as
 * something to unbind when the views go away.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, and the null check there
   * depends on this to reject a second unbind.
   */
  private MainActivity target;

  /**
   * Each of these fourteen fields holds one view that was given a click listener. The activity's
   * own fields are cleared during unbind before the listeners are removed, so these copies are
   * what unbind uses to reach the views.
   */
  private View view2131297225;

  private View view2131296751;

  private View view2131296580;

  private View view2131297450;

  private View view2131298208;

  private View view2131297187;

  private View view2131297205;

  private View view2131297204;

  private View view2131297202;

  private View view2131297195;

  private View view2131297203;

  private View view2131296441;

  private View view2131297293;

  private View view2131297072;

  /**
   * Binds against the window's decor view, so lookups search the whole window. The activity's
   * content must already be set, or the first required view is not found and an exception is
   * thrown.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root to search as a separate argument, so the same binding can run against any view
   * tree that holds these IDs.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped view from findRequiredView until
    // castView checks its type and the view's field is set.
    View view;
    // findRequiredViewAsType finds and casts in one step. If the ID is missing or the view has
    // another type, it throws, and the quoted text names the field in the error message.
    target.mMainLogoIv = Utils.findRequiredViewAsType(source, R.id.main_logo_iv, "field 'mMainLogoIv'", ImageView.class);
    // Clickable views are found untyped first, because the same instance must both be cast into
    // the activity field and keep its listener. The message names both the field and the click
    // method, so a failure points to both uses.
    view = Utils.findRequiredView(source, R.id.menu_iv, "field 'mMenuIv' and method 'onViewClicked'");
    target.mMenuIv = Utils.castView(view, R.id.menu_iv, "field 'mMenuIv'", ImageView.class);
    // Keeping the view here lets unbind remove this listener after the activity field has already
    // been set to null.
    view2131297225 = view;
    // DebouncingOnClickListener screens out rapid repeated clicks before calling doClick, so a
    // quick double tap does not start the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view sends its clicks here with itself as the argument, so onViewClicked
        // must tell the sources apart by the view it receives.
        target.onViewClicked(v);
      }
    });
    target.mMainRedCountContactTv = Utils.findRequiredViewAsType(source, R.id.main_red_count_contact_tv, "field 'mMainRedCountContactTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contact_fl, "field 'mContactFl' and method 'onViewClicked'");
    target.mContactFl = Utils.castView(view, R.id.contact_fl, "field 'mContactFl'", FrameLayout.class);
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMainRedCountCardTv = Utils.findRequiredViewAsType(source, R.id.main_red_count_card_tv, "field 'mMainRedCountCardTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_fl, "field 'mCardFl' and method 'onViewClicked'");
    target.mCardFl = Utils.castView(view, R.id.card_fl, "field 'mCardFl'", FrameLayout.class);
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMainRedCountQuanTv = Utils.findRequiredViewAsType(source, R.id.main_red_count_quan_tv, "field 'mMainRedCountQuanTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.quan_fl, "field 'mQuanFl' and method 'onViewClicked'");
    target.mQuanFl = Utils.castView(view, R.id.quan_fl, "field 'mQuanFl'", FrameLayout.class);
    view2131297450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMainRedCountWorldTv = Utils.findRequiredViewAsType(source, R.id.main_red_count_world_tv, "field 'mMainRedCountWorldTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.world_fl, "field 'mWorldFl' and method 'onViewClicked'");
    target.mWorldFl = Utils.castView(view, R.id.world_fl, "field 'mWorldFl'", FrameLayout.class);
    view2131298208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Not clickable: the bottom bar is only stored. Only views that call setOnClickListener here
    // need a field of their own in this class.
    target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'mBottomLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.main_card_ll, "field 'mMainCardLl' and method 'onViewClicked'");
    target.mMainCardLl = Utils.castView(view, R.id.main_card_ll, "field 'mMainCardLl'", LinearLayout.class);
    view2131297187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_quan_ll, "field 'mMainQuanLl' and method 'onViewClicked'");
    target.mMainQuanLl = Utils.castView(view, R.id.main_quan_ll, "field 'mMainQuanLl'", LinearLayout.class);
    view2131297205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_popular_ll, "field 'mMainPopularLl' and method 'onViewClicked'");
    target.mMainPopularLl = Utils.castView(view, R.id.main_popular_ll, "field 'mMainPopularLl'", LinearLayout.class);
    view2131297204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The drawer and its right-hand panel are stored so the activity can open and close the drawer
    // itself. No listener is attached to them here.
    target.mMainRightDrawer = Utils.findRequiredViewAsType(source, R.id.main_right_drawer, "field 'mMainRightDrawer'", LinearLayout.class);
    target.mMainDrawer = Utils.findRequiredViewAsType(source, R.id.main_drawer, "field 'mMainDrawer'", DrawerLayout.class);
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
    view = Utils.findRequiredView(source, R.id.main_head_icon_riv, "field 'mainHeadIconRiv' and method 'onViewClicked'");
    target.mainHeadIconRiv = Utils.castView(view, R.id.main_head_icon_riv, "field 'mainHeadIconRiv'", RoundCornerImageView.class);
    view2131297195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_name_ll, "field 'mainNameLl' and method 'onViewClicked'");
    target.mainNameLl = Utils.castView(view, R.id.main_name_ll, "field 'mainNameLl'", LinearLayout.class);
    view2131297203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The menu list is only looked up. Its adapter and item clicks are not set up in this class.
    target.mainMenuRv = Utils.findRequiredViewAsType(source, R.id.main_menu_rv, "field 'mainMenuRv'", RecyclerView.class);
    target.recommendMessengerIconRiv = Utils.findRequiredViewAsType(source, R.id.recommend_messenger_icon_riv, "field 'recommendMessengerIconRiv'", RoundCornerImageView.class);
    target.recommendMessengerNameTv = Utils.findRequiredViewAsType(source, R.id.recommend_messenger_name_tv, "field 'recommendMessengerNameTv'", TextView.class);
    target.recommendMessengerLl = Utils.findRequiredViewAsType(source, R.id.recommend_messenger_ll, "field 'recommendMessengerLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.become_charity_ambassador_ll, "field 'becomeCharityAmbassadorLl' and method 'onViewClicked'");
    target.becomeCharityAmbassadorLl = Utils.castView(view, R.id.become_charity_ambassador_ll, "field 'becomeCharityAmbassadorLl'", LinearLayout.class);
    view2131296441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myQrCodeIv = Utils.findRequiredViewAsType(source, R.id.my_qr_code_iv, "field 'myQrCodeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_qr_code_card_view, "field 'myQrCodeCardView' and method 'onViewClicked'");
    target.myQrCodeCardView = Utils.castView(view, R.id.my_qr_code_card_view, "field 'myQrCodeCardView'", CardView.class);
    view2131297293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.log_out_ll, "field 'logOutLl' and method 'onViewClicked'");
    target.logOutLl = Utils.castView(view, R.id.log_out_ll, "field 'logOutLl'", LinearLayout.class);
    view2131297072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This field is bound to the ID main_user_name_tv even though its name says mainName. Renaming
    // the ID in the layout also requires changing it here.
    target.mainNameTv = Utils.findRequiredViewAsType(source, R.id.main_user_name_tv, "field 'mainNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Nulling target right after this check makes unbind work only once: a second call finds null
    // and throws instead of clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twenty-nine fields set in the constructor, so the activity no longer refers to
    // the views once the binding is released.
    target.mMainLogoIv = null;
    target.mMenuIv = null;
    target.mMainRedCountContactTv = null;
    target.mContactFl = null;
    target.mMainRedCountCardTv = null;
    target.mCardFl = null;
    target.mMainRedCountQuanTv = null;
    target.mQuanFl = null;
    target.mMainRedCountWorldTv = null;
    target.mWorldFl = null;
    target.mBottomLl = null;
    target.mMainCardLl = null;
    target.mMainQuanLl = null;
    target.mMainPopularLl = null;
    target.mMainRightDrawer = null;
    target.mMainDrawer = null;
    target.mainMessageCountTv = null;
    target.mainMessageRl = null;
    target.mainHeadIconRiv = null;
    target.mainNameLl = null;
    target.mainMenuRv = null;
    target.recommendMessengerIconRiv = null;
    target.recommendMessengerNameTv = null;
    target.recommendMessengerLl = null;
    target.becomeCharityAmbassadorLl = null;
    target.myQrCodeIv = null;
    target.myQrCodeCardView = null;
    target.logOutLl = null;
    target.mainNameTv = null;

    // Each listener is an inner class that holds a reference to the activity. Setting it to null
    // breaks the view-to-activity link. The field is then cleared so this object no longer holds
    // the view either.
    view2131297225.setOnClickListener(null);
    view2131297225 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    view2131297450.setOnClickListener(null);
    view2131297450 = null;
    view2131298208.setOnClickListener(null);
    view2131298208 = null;
    view2131297187.setOnClickListener(null);
    view2131297187 = null;
    view2131297205.setOnClickListener(null);
    view2131297205 = null;
    view2131297204.setOnClickListener(null);
    view2131297204 = null;
    view2131297202.setOnClickListener(null);
    view2131297202 = null;
    view2131297195.setOnClickListener(null);
    view2131297195 = null;
    view2131297203.setOnClickListener(null);
    view2131297203 = null;
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
    view2131297293.setOnClickListener(null);
    view2131297293 = null;
    view2131297072.setOnClickListener(null);
    // After this line, no reference made by the constructor remains in this object or in the
    // activity's bound fields.
    view2131297072 = null;
  }
}
