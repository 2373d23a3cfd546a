/*
 * Binds fourteen views of the love-ambassador screen into BecameLoveAmbassadorActivity: layout
 * blocks, the title, images, rule and join labels, and a web view for the introduction. Each view
 * is looked up by resource id under a source view and cast to its field's type. unbind() clears
 * all fourteen and leaves the binder unusable. No listeners are attached here.
 */
package com.lc.card.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;
import com.lc.card.view.RoundCornerImageView;
import com.tencent.smtt.sdk.WebView;

public final class BecameLoveAmbassadorActivity_ViewBinding implements Unbinder {
  private BecameLoveAmbassadorActivity target;

  @UiThread
  public BecameLoveAmbassadorActivity_ViewBinding(BecameLoveAmbassadorActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BecameLoveAmbassadorActivity_ViewBinding(BecameLoveAmbassadorActivity target,
      View source) {
    this.target = target;

    target.user_agreement_ll = Utils.findRequiredViewAsType(source, R.id.user_agreement_ll, "field 'user_agreement_ll'", LinearLayout.class);
    target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
    target.look_reward_ll = Utils.findRequiredViewAsType(source, R.id.look_reward_ll, "field 'look_reward_ll'", LinearLayout.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    target.loveAmbassadorBgIv = Utils.findRequiredViewAsType(source, R.id.love_ambassador_bg_iv, "field 'loveAmbassadorBgIv'", ImageView.class);
    // The field is the Tencent SDK's WebView from com.tencent.smtt.sdk, not
    // android.webkit.WebView, so the layout must declare that class or the type check throws.
    target.loveIntroWebView = Utils.findRequiredViewAsType(source, R.id.love_intro_tv_web_view, "field 'loveIntroWebView'", WebView.class);
    target.loveIntro = Utils.findRequiredViewAsType(source, R.id.love_intro_ll, "field 'loveIntro'", LinearLayout.class);
    target.alreadyLoveLl = Utils.findRequiredViewAsType(source, R.id.already_ll, "field 'alreadyLoveLl'", LinearLayout.class);
    // Cast to the project's RoundCornerImageView; a plain ImageView under this id fails the type
    // check.
    target.loveAmbassadorIv = Utils.findRequiredViewAsType(source, R.id.love_ambassador_iv, "field 'loveAmbassadorIv'", RoundCornerImageView.class);
    target.bgLlyt = Utils.findRequiredViewAsType(source, R.id.join_love_bg_llyt, "field 'bgLlyt'", LinearLayout.class);
    target.ruleLlyt = Utils.findRequiredViewAsType(source, R.id.join_love_rule_llyt, "field 'ruleLlyt'", LinearLayout.class);
    target.ruleIv = Utils.findRequiredViewAsType(source, R.id.join_love_rule_iv, "field 'ruleIv'", ImageView.class);
    target.ruleTv = Utils.findRequiredViewAsType(source, R.id.join_love_rule_tv, "field 'ruleTv'", TextView.class);
    target.joinTv = Utils.findRequiredViewAsType(source, R.id.join_love_tv, "field 'joinTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BecameLoveAmbassadorActivity target = this.target;
    // A second unbind() throws here, because the first one nulls this.target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_agreement_ll = null;
    target.back_ll = null;
    target.look_reward_ll = null;
    target.titleTV = null;
    target.loveAmbassadorBgIv = null;
    // Nulling the field only drops the reference; the web view itself is not destroyed here.
    target.loveIntroWebView = null;
    target.loveIntro = null;
    target.alreadyLoveLl = null;
    target.loveAmbassadorIv = null;
    target.bgLlyt = null;
    target.ruleLlyt = null;
    target.ruleIv = null;
    target.ruleTv = null;
    target.joinTv = null;
  }
}
