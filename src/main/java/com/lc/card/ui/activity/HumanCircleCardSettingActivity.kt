/*
 * Shows the settings for a private chat with the person whose id arrives in the intent extra "id".
 * The Base class hooks bind the views, load the pin state from RongIM and load the mute and block
 * flags from the server through getSetting. The click handlers in bindEvent then toggle those
 * states. Three nullable Boolean fields carry each state from the loading callbacks to the
 * handlers. The views must be bound in findView before any callback or handler touches them,
 * because the lateinit fields throw when they are read unset.
 */
package com.lc.card.ui.activity

import android.content.Intent
import android.os.Bundle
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
import com.lc.card.conn.CancelNotDisturbAsyGet
import com.lc.card.conn.HumanCircleSettingInfoAsyGet
import com.lc.card.conn.RemoveBlackListAsyPost
import com.lc.card.conn.SetBlackAsyPost
import com.lc.card.conn.SetNotDisturbAsyGet
import com.lc.card.inter.CallBack
import com.lc.card.view.ConfirmDiaLog
import com.zcx.helper.http.AsyCallBack

import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

/**
 * 设置
 */
class HumanCircleCardSettingActivity : BaseActivity() {
    /**
     * ButterKnife.bind in findView fills every annotated view field below, and each one is
     * lateinit, so reading one earlier throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView

    @BindView(R.id.back_ll)
    lateinit var back_ll: LinearLayout

    @BindView(R.id.message_not_disturb_iv)
    lateinit var messageNotDisturbIv: ImageView

    @BindView(R.id.clear_chat_data_ll)
    lateinit var clear_chat_data_ll: LinearLayout

    @BindView(R.id.chat_to_top_iv)
    lateinit var chatToTopIv: ImageView

    @BindView(R.id.black_list_iv)
    lateinit var blackListIv: ImageView

    @BindView(R.id.to_home_page_tv)
    lateinit var to_home_page_tv: TextView

    @BindView(R.id.message_not_disturb_ll)
    lateinit var message_not_disturb_ll: LinearLayout

    @BindView(R.id.chat_to_top_ll)
    lateinit var chat_to_top_ll: LinearLayout

    @BindView(R.id.black_list_ll)
    lateinit var black_list_ll: LinearLayout


    var unbinder: Unbinder? = null
    /**
     * Serves as the RongIM conversation target id and as memberId2 in every server request. It is
     * null if the launching intent carried no "id" extra.
     */
    var id: String? = null  //人的Id

    /**
     * Stays null until getSetting succeeds with a non-null body. The click handlers ignore taps
     * until that reply has arrived.
     */
    var notDisturb: Boolean? = null  //消息免打扰
    /**
     * Stays null until getConversation reports success. The onError path leaves it unset, and the
     * pin handler treats null as not pinned.
     */
    var chatTop: Boolean? = null  //聊天置顶
    /**
     * Stays null until getSetting succeeds with a non-null body, and the block row ignores taps
     * until then.
     */
    var blackList: Boolean? = null  //黑名单

    /**
     * A new dialog is created on each tap of the clear row, and its callback reads this field, so
     * it always dismisses the latest dialog.
     */
    var confirmDiaLog: ConfirmDiaLog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_human_circle_card_setting)
    }

    override fun findView() {
        unbinder = ButterKnife.bind(this)
    }

    override fun initView() {
        titleTv.setText("设 置")

        id = intent.getStringExtra("id")

        // 获取置顶状态
        RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE,
            id, object : RongIMClient.ResultCallback<Conversation>() {
            // The icon and the flag are set together, so the pin handler's next toggle matches
            // what the user sees.
            override fun onSuccess(conversation: Conversation) {
                chatTop = if (conversation.isTop) {
                    chatToTopIv.setImageResource(R.mipmap.select_open)
                    true
                } else {
                    chatToTopIv.setImageResource(R.mipmap.select_close)
                    false
                }
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {}
        })
    }

    override fun initData() {
        getSetting()
    }

    override fun bindEvent() {
        back_ll.setOnClickListener {
            finish()
        }

        // 消息免打扰
        message_not_disturb_ll.setOnClickListener {
            // The elvis return makes the tap a no-op while the state is unknown. When the chat is
            // muted, this tap cancels muting, and otherwise it sets it, so a true value leads to
            // CancelNotDisturbAsyGet.
            if (notDisturb ?: return@setOnClickListener) {
                CancelNotDisturbAsyGet(object : AsyCallBack<BaseBean>() {
                    override fun onSuccess(toast: String?, type: Int, t: BaseBean?) {
                        super.onSuccess(toast, type, t)
                        // The flag flips only after the server confirms, so a failed request
                        // leaves the state and the icon as they were. For example, true becomes
                        // false and the icon shows select_close. The !! relies on the guard above
                        // and on no code setting the field back to null.
                        notDisturb = !notDisturb!!
                        messageNotDisturbIv.setImageResource(R.mipmap.select_close)
                    }

                    override fun onFail(toast: String?, type: Int) {
                        super.onFail(toast, type)
                        // Shows the server's failure message, and the mute state is not changed.
                        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
                    }
                }).setMemberId1(BaseApplication.basePreferences.userId)
                    .setMemberId2(id).execute(true)
            } else {
                SetNotDisturbAsyGet(object : AsyCallBack<BaseBean>() {
                    override fun onSuccess(toast: String?, type: Int, t: BaseBean?) {
                        super.onSuccess(toast, type, t)
                        // The flag flips from false to true and the icon switches to select_open
                        // only on success.
                        notDisturb = !notDisturb!!
                        messageNotDisturbIv.setImageResource(R.mipmap.select_open)
                    }

                    override fun onFail(toast: String?, type: Int) {
                        super.onFail(toast, type)
                        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
                    }
                }).setMemberId1(BaseApplication.basePreferences.userId)
                    .setMemberId2(id).execute(true)
            }
        }

        clear_chat_data_ll.setOnClickListener {

            // Each tap builds and shows a fresh confirmation dialog, and the work happens only in
            // the callback set just after.
            confirmDiaLog = ConfirmDiaLog(context, R.style.MyDialog, 7)

            confirmDiaLog!!.show()
            confirmDiaLog!!.setCallBack(object : CallBack<String> {
                override fun onClickConfirm(s: String) {
                    // Clears the stored messages of the private conversation with this person,
                    // then dismisses the dialog and closes the screen.
                    RongIM.getInstance().rongIMClient.clearMessages(Conversation.ConversationType.PRIVATE, id)
                    confirmDiaLog!!.dismiss()
                    finish()
                }

                override fun onCancel() {
                    confirmDiaLog!!.dismiss()
                }
            })
        }

        chat_to_top_ll.setOnClickListener {
            // Unlike the mute and block rows, this one is not gated on a loaded state. The flag
            // and icon change right away and do not wait for any result from setConversationToTop.
            if (chatTop == true) {
                RongIM.getInstance()
                    .setConversationToTop(Conversation.ConversationType.PRIVATE, id, false)
                chatToTopIv.setImageResource(R.mipmap.select_close)
                chatTop = false
            } else {
                RongIM.getInstance()
                    .setConversationToTop(Conversation.ConversationType.PRIVATE, id, true)
                chatToTopIv.setImageResource(R.mipmap.select_open)
                chatTop = true
            }
        }

        black_list_ll.setOnClickListener {
            // This works the same way as the mute row. A true value means the person is blocked,
            // so the tap removes the block through RemoveBlackListAsyPost, and the flag flips only
            // in onSuccess.
            if (blackList ?: return@setOnClickListener) {
                RemoveBlackListAsyPost(object : AsyCallBack<BaseBean>() {
                    override fun onSuccess(toast: String?, type: Int, t: BaseBean?) {
                        super.onSuccess(toast, type, t)
                        blackList = !blackList!!
                        blackListIv.setImageResource(R.mipmap.select_close)
                    }

                    override fun onFail(toast: String?, type: Int) {
                        super.onFail(toast, type)
                        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
                    }
                }).setMemberId1(BaseApplication.basePreferences.userId)
                    .setMemberId2(id).execute(true)
            } else {
                SetBlackAsyPost(object : AsyCallBack<BaseBean>() {
                    override fun onSuccess(toast: String?, type: Int, t: BaseBean?) {
                        super.onSuccess(toast, type, t)
                        // The flag flips from false to true and the icon turns to select_open only
                        // after the server accepts the block.
                        blackList = !blackList!!
                        blackListIv.setImageResource(R.mipmap.select_open)
                    }

                    override fun onFail(toast: String?, type: Int) {
                        super.onFail(toast, type)
                        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
                    }
                }).setMemberId1(BaseApplication.basePreferences.userId)
                    .setMemberId2(id).execute(true)
            }
        }

        // Opens the person's home page and passes the same id under the "id" key.
        to_home_page_tv.setOnClickListener {
            val intent = Intent()
            intent.setClass(context, LookWorldPersonalHomePageActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    /**
     * 获取信息设置
     */
    private fun getSetting() {
        // Sends one request keyed by the current user id and the peer id. A successful non-null
        // reply sets both blackList and notDisturb along with their icons. A null body leaves both
        // fields null, so those two rows stay inert.
        HumanCircleSettingInfoAsyGet(object : AsyCallBack<HumanCircleSettingInfoAsyGet.CircleSettingInfo>() {
            override fun onSuccess(
                toast: String?,
                type: Int,
                t: HumanCircleSettingInfoAsyGet.CircleSettingInfo?
            ) {
                super.onSuccess(toast, type, t)
                if (t != null) {
                    // The server's isIsBlack value picks the icon, with true giving select_open,
                    // and also stores the state that the block handler will later flip.
                    blackList = if (t.isIsBlack) {
                        blackListIv.setImageResource(R.mipmap.select_open)
                        true
                    } else {
                        blackListIv.setImageResource(R.mipmap.select_close)
                        false
                    }

                    // isIsDisturb is mapped the same way, and it decides whether the first mute
                    // tap cancels or sets muting.
                    notDisturb = if (t.isIsDisturb) {
                        messageNotDisturbIv.setImageResource(R.mipmap.select_open)
                        true
                    } else {
                        messageNotDisturbIv.setImageResource(R.mipmap.select_close)
                        false
                    }
                }
            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
                // On failure both flags stay null, so the mute and block rows ignore taps for the
                // rest of this screen's life.
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
            }
        }).setMemberId1(BaseApplication.basePreferences.userId)
            .setMemberId2(id).execute(false)
    }
}
