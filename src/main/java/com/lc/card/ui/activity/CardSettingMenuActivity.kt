/*
 * Lets the user manage one saved card: delete it, edit its remark, toggle its star, change its
 * group, or open a screen to recommend it. initView reads the card id, star flag, remark and group
 * name from the launching intent and fills the bound views, so ButterKnife binding in findView
 * must already have run. Each action sends a request through an AsyCallBack-based post class. The
 * on-screen state changes only in onSuccess, and the note and star actions then broadcast
 * "GetCardInfo". Leaving by the back key or the back button returns result code 15 with the
 * displayed group name.
 */
package com.lc.card.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.lc.card.BaseActivity
import com.lc.card.BaseApplication
import com.lc.card.R
import com.lc.card.bean.BaseBean
import com.lc.card.conn.DelCardAsyPost
import com.lc.card.conn.SetCardNoteAsyPost
import com.lc.card.conn.SetStarAsyPost
import com.lc.card.inter.CallBack
import com.lc.card.view.ConfirmDiaLog
import com.lc.card.view.SetNoteDialog
import com.zcx.helper.http.AsyCallBack

/**
 * 设置名片的界面，例如修改分组，设置备注，设置星标等
 */
class CardSettingMenuActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_card_setting_menu)
    }

    @BindView(R.id.card_setting_menu_delete_btn)
    lateinit var setDelete: Button
    @BindView(R.id.card_setting_menu_note_tv)
    lateinit var setNoteTv: TextView
    @BindView(R.id.card_setting_menu_classify_tv)
    lateinit var setClassifyTv: TextView
    @BindView(R.id.card_setting_menu_star_iv)
    lateinit var setStarIv: ImageView
    @BindView(R.id.card_setting_menu_set_note_ll)
    lateinit var card_setting_menu_set_note_ll: LinearLayout
    @BindView(R.id.card_setting_menu_star_ll)
    lateinit var card_setting_menu_star_ll: LinearLayout
    @BindView(R.id.card_setting_menu_classify_ll)
    lateinit var card_setting_menu_classify_ll: LinearLayout
    @BindView(R.id.card_setting_menu_recommend_tv)
    lateinit var card_setting_menu_recommend_tv: TextView
    @BindView(R.id.back_ll)
    lateinit var backLl: LinearLayout
    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView

    override fun findView() {
        // Binds every @BindView field of this activity; initView and bindEvent dereference those
        // lateinit fields, so they fail if this has not run first.
        unbinder = ButterKnife.bind(this)
    }

    var unbinder: Unbinder? = null

    override fun initData() {

    }

    /**
     * Default values only; getStringExtra in initView can replace them with null when an extra is
     * missing.
     */
    private var cardId: String? = ""
    private var star: Int = 0
    private var groupName: String? = ""
    private var cardNote: String? = ""

    override fun initView() {
        cardId = intent.getStringExtra("CardId")
        star = intent.getIntExtra("star", 0)
        cardNote = intent.getStringExtra("note")
        groupName = intent.getStringExtra("group_name")

        titleTv.setText(R.string.card_setting)

        // Any nonzero star extra counts as starred, so 1 or 2 both give true.
        isStar = star != 0

        setNoteTv.text = cardNote
        // Shows at most five characters: a group named "Colleagues" is displayed as "Colle". A
        // null name becomes the string "null" of length 4, so the else branch runs and sets null
        // text.
        if (groupName.toString().length > 5) {
            setClassifyTv.text = groupName.toString().substring(0, 5)
        } else {
            setClassifyTv.text = groupName
        }
        star(isStar)
    }

    /**
     * Mirrors the back button: it returns code 15 and the possibly truncated group text under
     * "name" rather than the full group name.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                val intent = Intent()
                setResult(15, intent.putExtra("name", setClassifyTv.text))
                finish()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun bindEvent() {
        backLl.setOnClickListener {
            val intent = Intent()
            setResult(15, intent.putExtra("name", setClassifyTv.text))
            finish()
        }

        setDelete.setOnClickListener {
            // The dialog is kept in a field so both callbacks below can dismiss it.
            confirmDiaLog = ConfirmDiaLog(context, R.style.MyDialog, 6, "是否删除该名片")
            confirmDiaLog!!.show()
            confirmDiaLog!!.setCallBack(object : CallBack<String> {
                override fun onClickConfirm(s: String) {

                    // On success the screen returns RESULT_OK and closes; on failure only a toast
                    // is shown and the screen stays open.
                    DelCardAsyPost(object : AsyCallBack<BaseBean>() {
                        override fun onSuccess(toast: String?, type: Int, baseBean: BaseBean?) {
                            super.onSuccess(toast, type, baseBean)
                            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
                            setResult(Activity.RESULT_OK)
                            finish()
                        }

                        override fun onFail(toast: String?, type: Int) {
                            super.onFail(toast, type)
                            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
                        }
                    }).setCardId(cardId).setFlag("2").setMemberId(BaseApplication.basePreferences.userId).execute(false)

                    // The dialog is dismissed as soon as the request is started, without waiting
                    // for the server reply.
                    confirmDiaLog!!.dismiss()
                }

                override fun onCancel() {
                    confirmDiaLog!!.dismiss()
                }
            })
        }

        card_setting_menu_set_note_ll.setOnClickListener { showNoteDialog() }

        // The request carries only the member and card ids, not the wanted star value. The local
        // isStar flips only after a successful reply, so a failed call leaves the icon unchanged.
        card_setting_menu_star_ll.setOnClickListener { SetStarAsyPost(object : AsyCallBack<BaseBean>() {
            override fun onSuccess(toast: String?, type: Int, t: BaseBean?) {
                super.onSuccess(toast, type, t)
                isStar = !isStar
                star(isStar)
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
                sendBroadcast(Intent("GetCardInfo"))
            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
            }
        }).setMemberId(BaseApplication.basePreferences.userId).setCardId(cardId)
                .execute(true)
        }

        card_setting_menu_classify_ll.setOnClickListener {
            // The returned group name arrives in onActivityResult under request code 请求分类.
            startActivityForResult(Intent(this@CardSettingMenuActivity, CardSettingActivity::class.java)
                    .putExtra(CardSettingActivity.CARD_ID, cardId),
                    请求分类)
        }

        card_setting_menu_recommend_tv.setOnClickListener {
            // The card id is passed under "card_id", which is a different key from the "CardId"
            // extra this screen itself reads.
            startActivity(Intent(context, RecommendFriendActivity::class.java)
                    .putExtra("card_id", cardId))
        }
    }

    var confirmDiaLog: ConfirmDiaLog? = null
    /**
     * Request code for the group picker; it is matched in onActivityResult.
     */
    val 请求分类 = 10

    /**
     * 显示设置备注的dialog
     */
    private fun showNoteDialog() {
        // The dialog closes only on success or cancel, so after a failed save it stays open and
        // the user can try again.
        val dialog = SetNoteDialog(context, R.style.MyDialog, SetNoteDialog.SET_NOTE)
        dialog.setCallBack(object : CallBack<String> {

            override fun onClickConfirm(s: String?) {
                SetCardNoteAsyPost(object : AsyCallBack<BaseBean>() {
                    override fun onSuccess(toast: String?, type: Int, t: BaseBean?) {
                        super.onSuccess(toast, type, t)
                        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
                        // Shows the text the user entered, because the success response is not
                        // used to update the note.
                        setNoteTv.text = s
                        dialog.dismiss()
                        sendBroadcast(Intent("GetCardInfo"))
                    }

                    override fun onFail(toast: String?, type: Int) {
                        super.onFail(toast, type)
                        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
                    }
                }).setMemberId(BaseApplication.basePreferences.userId).setCardId(cardId).setRemark(s).execute(false)
            }

            override fun onCancel() {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Uses the same five-character truncation as initView, and updates the label only when
            // the result is RESULT_OK and data is present.
            请求分类 ->
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        if (data.getStringExtra("name").length > 5) {
                            setClassifyTv.text = data.getStringExtra("name").substring(0, 5)
                        } else {
                            setClassifyTv.text = data.getStringExtra("name")
                        }
                    }
                }
        }
    }

    /**
     * Holds the currently displayed star state: it is set from the intent in initView and flipped
     * on each successful star request.
     */
    var isStar: Boolean = false

    /**
     * Maps the flag to an icon: true shows select_open and false shows select_close.
     */
    fun star(isSatrs: Boolean) {
        if (isSatrs) {
            setStarIv.setImageResource(R.mipmap.select_open)
        } else {
            setStarIv.setImageResource(R.mipmap.select_close)
        }
    }
}
