/*
 * Binds the views of a service-centre screen to an activity's fields and releases them. These are
 * a back row, a title, a Tencent X5 WebView, three QQ text views, a hotline view, a WeChat view
 * and a contact view. Construction looks up every view once, through the window's decor view or a
 * given root. unbind() nulls the same fields and may succeed only once per binding object.
 */
package com.lc.card.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;
import com.tencent.smtt.sdk.WebView;

public final class ServerCenterActivity_ViewBinding implements Unbinder {
  private ServerCenterActivity target;

  @UiThread
  public ServerCenterActivity_ViewBinding(ServerCenterActivity target) {
    // Delegates with the decor view as root, so this form only works after the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerCenterActivity_ViewBinding(ServerCenterActivity target, View source) {
    this.target = target;

    target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The field type here is com.tencent.smtt.sdk.WebView, not android.webkit.WebView, so the
    // layout view with this id must be of that class for the typed lookup to pass.
    target.webView = Utils.findRequiredViewAsType(source, R.id.server_center_tv_web_view, "field 'webView'", WebView.class);
    target.serverQQTv01 = Utils.findRequiredViewAsType(source, R.id.server_qq_tv01, "field 'serverQQTv01'", TextView.class);
    target.serverQQTv02 = Utils.findRequiredViewAsType(source, R.id.server_qq_tv02, "field 'serverQQTv02'", TextView.class);
    target.serverQQTv03 = Utils.findRequiredViewAsType(source, R.id.server_qq_tv03, "field 'serverQQTv03'", TextView.class);
    target.serverPhoneTv = Utils.findRequiredViewAsType(source, R.id.server_hot_line_tv, "field 'serverPhoneTv'", TextView.class);
    target.serverWeixinTv = Utils.findRequiredViewAsType(source, R.id.server_weixin_line_tv, "field 'serverWeixinTv'", TextView.class);
    target.contact_server_tv = Utils.findRequiredViewAsType(source, R.id.contact_server_tv, "field 'contact_server_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ServerCenterActivity target = this.target;
    // Nulling target first turns any repeated unbind() into an IllegalStateException rather than a
    // silent second clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_ll = null;
    target.titleTv = null;
    target.webView = null;
    target.serverQQTv01 = null;
    target.serverQQTv02 = null;
    target.serverQQTv03 = null;
    target.serverPhoneTv = null;
    target.serverWeixinTv = null;
    target.contact_server_tv = null;
  }
}
