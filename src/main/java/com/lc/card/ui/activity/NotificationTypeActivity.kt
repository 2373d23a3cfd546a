/*
 * Lets the user choose between sound and vibration notification and sends the choice to the
 * server. The current choice is read from BaseApplication.basePreferences.informType to highlight
 * one icon. A tap posts "1" (sound) or "0" (vibrate) through SetConfigAsyPost. On success the
 * icons are swapped, the string is returned as the result and the screen closes. On failure only a
 * toast is shown and the screen stays open.
 */
package com.lc.card.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.lc.card.BaseActivity
import com.lc.card.BaseApplication
import com.lc.card.R
import com.lc.card.bean.BaseBean
import com.lc.card.conn.SetConfigAsyPost
import com.zcx.helper.http.AsyCallBack
import com.zcx.helper.util.UtilToast

class NotificationTypeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_type)
    }

    override fun findView() {
        val tvTitle = findViewById<TextView>(R.id.title_tv)
        tvTitle.text = "通知方式"
        val rlytBack = findViewById<LinearLayout>(R.id.back_ll)
        rlytBack.setOnClickListener { finish() }
        val basePreferences = BaseApplication.basePreferences
        // A true preference highlights vibrate and false highlights sound, while the server call
        // uses the strings "0" and "1".
        if (basePreferences.informType) {
            findViewById<ImageView>(R.id.imgSound).setImageResource(R.mipmap.music_unselected)
            findViewById<ImageView>(R.id.imgVibrate).setImageResource(R.mipmap.music_selected)
        } else {
            findViewById<ImageView>(R.id.imgSound).setImageResource(R.mipmap.music_selected)
            findViewById<ImageView>(R.id.imgVibrate).setImageResource(R.mipmap.music_unselected)
        }
    }

    override fun initData() {}
    override fun initView() {}
    override fun bindEvent() {
        val rlytSound = findViewById<RelativeLayout>(R.id.rlytSound)
        // Icons are not changed on tap, only after the server accepts the change.
        rlytSound.setOnClickListener { changeType("1") }

        val rlytVibrate = findViewById<RelativeLayout>(R.id.rlytVibrate)
        rlytVibrate.setOnClickListener { changeType("0") }
    }

    /**
     * @param informType 通知方式：1声音，0震动
     */
    private fun changeType(informType: String) {
        val setConfigAsyPost = SetConfigAsyPost(object : AsyCallBack<BaseBean>() {
            override fun onSuccess(toast: String?, type: Int, baseBean: BaseBean?) {
                super.onSuccess(toast, type, baseBean)
                UtilToast.show(toast)
                // Only "1" and "0" are passed by the listeners above, so the else branch changes
                // nothing.
                when (informType) {
                    "1" -> {
                        findViewById<ImageView>(R.id.imgVibrate).setImageResource(R.mipmap.music_unselected)
                        findViewById<ImageView>(R.id.imgSound).setImageResource(R.mipmap.music_selected)
                    }
                    "0" -> {
                        findViewById<ImageView>(R.id.imgVibrate).setImageResource(R.mipmap.music_selected)
                        findViewById<ImageView>(R.id.imgSound).setImageResource(R.mipmap.music_unselected)
                    }
                    else -> {}
                }
                // The shown code does not write the new choice back to basePreferences; it is
                // passed to the caller in the "informType" extra.
                val intent = Intent()
                intent.putExtra("informType", informType)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
                UtilToast.show(toast)
            }
        })
        val preferences = BaseApplication.basePreferences
        // The member id is read from the stored userId at the time of each tap.
        setConfigAsyPost
                .setMemberId(preferences.userId)
                .setInformType(informType)
                .execute()
    }
}
