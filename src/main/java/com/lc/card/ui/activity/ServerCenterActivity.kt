/*
 * Shows the customer-service screen. It loads server data into a web view, up to three QQ numbers,
 * a hotline and a WeChat id. Tapping a QQ number opens a QQ chat when the QQ app is installed, and
 * the contact button starts an in-app RongIM private chat with the service id stored in
 * preferences. The views are lateinit ButterKnife fields, so nothing may touch them before
 * findView binds them.
 */
package com.lc.card.ui.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.lc.card.BaseActivity
import com.lc.card.BaseApplication
import com.lc.card.R
import com.lc.card.conn.ServerInfoAsyGet
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.zcx.helper.http.AsyCallBack
import com.zcx.helper.util.UtilToast

import io.rong.imkit.RongIM

class ServerCenterActivity : BaseActivity() {
    @BindView(R.id.server_center_tv_web_view)
    lateinit var webView: WebView
    @BindView(R.id.contact_server_tv)
    lateinit var contact_server_tv: TextView //联系客服
    @BindView(R.id.server_qq_tv01)
    lateinit var serverQQTv01: TextView //qq
    @BindView(R.id.server_qq_tv02)
    lateinit var serverQQTv02: TextView //qq
    @BindView(R.id.server_qq_tv03)
    lateinit var serverQQTv03: TextView //qq
    @BindView(R.id.server_hot_line_tv)
    lateinit var serverPhoneTv: TextView //热线
    @BindView(R.id.server_weixin_line_tv)
    lateinit var serverWeixinTv: TextView //微信

    @BindView(R.id.title_tv)
    lateinit var titleTv : TextView
    @BindView(R.id.back_ll)
    lateinit var back_ll : LinearLayout
    /**
     * Holds the ButterKnife binding returned in findView.
     */
    var unbinder: Unbinder? = null
    var qq: String = ""
    /**
     * Set in getData to the hotline text with its first and last characters removed, before commas
     * become line breaks.
     */
    var telphone: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_server_center)
    }

    override fun findView() {
        // Binds every @BindView field at once, which fills the lateinit views that the other
        // methods use.
        unbinder = ButterKnife.bind(this)
    }

    override fun initView() {
        titleTv.text = "客服中心"
        val settings = webView.settings
        settings.javaScriptEnabled = true
        // This value is overwritten a few lines below, so SINGLE_COLUMN is the layout algorithm
        // that takes effect.
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        settings.defaultTextEncodingName = "utf-8"
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        settings.setNeedInitialFocus(false)
        settings.setSupportZoom(true) //设置可以支持缩放
        settings.loadWithOverviewMode = true   //扩大比例的缩放
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN //自适应屏幕
        settings.loadsImagesAutomatically = true //支持自动加载图片
        settings.cacheMode = WebSettings.LOAD_DEFAULT //设置default模式

    }

    override fun initData() {
        getData()
    }

    override fun bindEvent() {
        back_ll.setOnClickListener {
            this@ServerCenterActivity.finish()
        }

        serverQQTv01.setOnClickListener {
            // The uin comes from the text currently shown in the view, so until getData fills it
            // the chat opens with whatever placeholder the layout holds.
            if (checkApkExist(this@ServerCenterActivity, "com.tencent.mobileqq")) {
                startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=${serverQQTv01.text}&version=1")
                    )
                )
            } else {
                UtilToast.show("本机未安装QQ应用")
            }
        }
        serverQQTv02.setOnClickListener {
            // Same check and chat URI as the first QQ view, using the second view's text.
            if (checkApkExist(this@ServerCenterActivity, "com.tencent.mobileqq")) {
                startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=${serverQQTv02.text}&version=1")
                    )
                )
            } else {
                UtilToast.show("本机未安装QQ应用")
            }
        }
        serverQQTv03.setOnClickListener {
            // Same as above for the third view. It can be tapped only after getData makes the view
            // visible.
            if (checkApkExist(this@ServerCenterActivity, "com.tencent.mobileqq")) {
                startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=${serverQQTv03.text}&version=1")
                    )
                )
            } else {
                UtilToast.show("本机未安装QQ应用")
            }
        }

        contact_server_tv.setOnClickListener {
            // A null or empty service id makes the tap do nothing, so the chat is started only
            // with a real id.
            if (BaseApplication.basePreferences.serviceId == null) {
                return@setOnClickListener
            }
            if (BaseApplication.basePreferences.serviceId.isEmpty()) {
                return@setOnClickListener
            }
            RongIM.getInstance()
                .startPrivateChat(context, BaseApplication.basePreferences.serviceId!!, "联盟客服")
        }
    }

    /** 判断应用是否安装
     **/
    fun checkApkExist(context: Context, packageName: String?): Boolean {
        // Null or empty names return false without asking the package manager.
        if (packageName == null || "" == packageName) {
            return false
        } else {
            try {
                // The lookup throws NameNotFoundException for an unknown package, and the catch
                // turns that into false. Success means the package is known.
                context.packageManager.getApplicationInfo(
                    packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES
                )
                return true
            } catch (e: PackageManager.NameNotFoundException) {
                return false
            }
        }
    }

    private fun getData() {
        ServerInfoAsyGet(object : AsyCallBack<ServerInfoAsyGet.ServerInfo>() {
            override fun onSuccess(toast: String?, type: Int, t: ServerInfoAsyGet.ServerInfo?) {
                super.onSuccess(toast, type, t)
                if (t != null) {
                    // The clientTime value is rendered as an HTML document with no base URL, so
                    // relative links in it do not resolve against any site.
                    webView.loadDataWithBaseURL(
                        null,
                        t.data.clientTime!!.toString(),
                        "text/html",
                        "utf-8",
                        null
                    )
                    // The first QQ view is filled without a size check, so the response is
                    // expected to carry at least one number.
                    serverQQTv01.text = t.data.getQQ().get(0)
                    // The second and third QQ views are shown when the count reaches 2 or 3.
                    if (t.data.getQQ().size >= 2) {
                        serverQQTv02.visibility = View.VISIBLE
                        serverQQTv02.text = t.data.getQQ().get(1)
                    }
                    if (t.data.getQQ().size >= 3) {
                        serverQQTv03.visibility = View.VISIBLE
                        serverQQTv03.text = t.data.getQQ().get(2)
                    }
                    // Strips the outer characters of the string form. If that form is a bracketed
                    // list such as "[123, 456]", this yields "123, 456", which the next step shows
                    // as "123" and " 456" on two lines.
                    telphone =
                        (t.data.telphone.toString().substring(1, t.data.telphone.toString().length - 1))

                    // An empty result leaves the hotline view with its previous text.
                    if (telphone.isNotEmpty()) {
                        serverPhoneTv.text = telphone.replace(",", "\n")
                    }
                    // Always written, even when weixin's string form is empty.
                    serverWeixinTv.text = t.data.weixin.toString()
                }
            }

            // A failed request changes no view, so the screen keeps its layout defaults.
            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
            }
        }).execute(true)

    }
}
