package com.lc.card.ui.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.lc.card.BaseActivity
import com.lc.card.R
import com.lc.card.util.Util
import com.lc.card.view.SetLoginPasswordDialog

/**
 * SettingActivity
 * 说明：设置页面
 */

class SettingActivity  : BaseActivity() {
    @BindView(R.id.back_ll)
    lateinit var back_ll: LinearLayout
    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView
    @BindView(R.id.accept_push_select_iv)
    lateinit var acceptPushIv: ImageView //接受推送通知
    @BindView(R.id.notify_type_ll)
    lateinit var notify_type_ll: LinearLayout //通知提醒
    @BindView(R.id.friend_message_not_disturb_iv)
    lateinit var notDisturbIv: ImageView //消息免打扰
    @BindView(R.id.change_chat_bg_ll)
    lateinit var change_chat_bg_ll: LinearLayout //聊天背景
    @BindView(R.id.about_alliance_ll)
    lateinit var about_alliance_ll: LinearLayout
    @BindView(R.id.alliance_message_not_disturb_iv)
    lateinit var allianceNotDisturb: ImageView //会盟消息免打扰
    @BindView(R.id.password_setting_ll)
    lateinit var password_setting_ll: LinearLayout //密码设置
    @BindView(R.id.password_setting_pay_ll)
    lateinit var password_setting_pay_ll: LinearLayout //支付密码设置
    @BindView(R.id.clear_cache_ll)
    lateinit var clear_cache_ll: LinearLayout
    @BindView(R.id.black_list_ll)
    lateinit var black_list_ll: LinearLayout

    @BindView(R.id.clear_cache_tv)
    lateinit var cacheSizeTv: TextView //清除缓存 大小

    @BindView(R.id.notify_type_tv)
    lateinit var notifyTypeTv: TextView //提醒类型

    /**
     * Holds the Unbinder returned by ButterKnife.bind, and stays null until findView runs.
     */
    var unbinder: Unbinder? = null

    /**
     * A new dialog is assigned on every password row click, so this only refers to the most
     * recently shown dialog, and it is unassigned until the first click.
     */
    lateinit var payPassDialog: SetLoginPasswordDialog


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the layout that holds the view ids named by the @BindView fields, so it must be in
        // place before ButterKnife.bind looks them up.
        setContentView(R.layout.activity_setting)
    }

    /**
     * Binds every annotated field against the content view set in onCreate, which initView and
     * bindEvent need before they can touch those views.
     */
    override fun findView() {
        unbinder = ButterKnife.bind(this)
    }

    override fun initView() {
        titleTv.setText(R.string.setting)
        // Shows the cache size text from Util.getTotalCacheSize for the current context; it is
        // read once here and no handler shown refreshes it.
        cacheSizeTv.setText(Util.getTotalCacheSize(context))
    }

    override fun initData() {
    }

    override fun bindEvent() {
        back_ll.setOnClickListener { finish()}
        acceptPushIv.setOnClickListener { }
        notify_type_ll.setOnClickListener { }
        notDisturbIv.setOnClickListener { }
        change_chat_bg_ll.setOnClickListener { }
        allianceNotDisturb.setOnClickListener {  }
        about_alliance_ll.setOnClickListener {
            startVerifyActivity(AboutAllianceCardActivity::class.java)
        }
        clear_cache_ll.setOnClickListener {  }
        password_setting_ll.setOnClickListener {
            // The login and pay password rows build the same dialog type with the same style,
            // differing only in the third argument: "1" here and "0" for the pay row.
            payPassDialog =
                SetLoginPasswordDialog(context, R.style.MyDialog, "1", "", "")
            payPassDialog.show()
        }
        password_setting_pay_ll.setOnClickListener(){
            payPassDialog =
                SetLoginPasswordDialog(context, R.style.MyDialog, "0", "", "")
            payPassDialog.show()
        }
        black_list_ll.setOnClickListener { startVerifyActivity(BlackListActivity::class.java)}
    }
}
