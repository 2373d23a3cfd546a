/*
 * Collects a red packet's total amount, count and note, checks them, and passes them with the city
 * and friend-limit values to the payment-type screen, while also fetching and showing the member's
 * balance. The city and friend-limit values come from the launching intent in initView. initData
 * asks for the balance asynchronously. The send view's click handler validates fields in a fixed
 * order and starts ChoosePayTypeActivity for a result. onActivityResult relays a successful
 * payment back to this screen's caller and closes it.
 */
package com.lc.card.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.lc.card.BaseActivity
import com.lc.card.BaseApplication
import com.lc.card.R
import com.lc.card.conn.MyBalanceAsyGet
import com.lc.card.util.Util
import com.lc.card.view.EmojiEditText
import com.zcx.helper.http.AsyCallBack

/**
 * 发送望世界红包
 */

class PublishLookWorldRedPacketActivity : BaseActivity() {
    /**
     * Set when the views are bound; the handle ButterKnife returns for undoing that binding.
     */
    var unbinder: Unbinder? = null

    /**
     * Every lateinit view below throws UninitializedPropertyAccessException if read before
     * ButterKnife.bind runs in findView.
     */
    @BindView(R.id.publish_red_packet_tv)
    lateinit var redPachet: TextView

    @BindView(R.id.publish_red_packet_count_edt)
    lateinit var redPacketCountEdt: EditText

    @BindView(R.id.publish_red_packet_total_edt)
    lateinit var redPacketTotoalEdt: EditText

    @BindView(R.id.publish_red_packet_note_edt)
    lateinit var redPacketNoteEdt: EmojiEditText

    @BindView(R.id.publish_red_packet_balance_tv)
    lateinit var redPacketBalanceTv: TextView

    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView
    @BindView(R.id.back_ll)
    lateinit var back_ll: LinearLayout

    var cityId: String? = null//市id
    var friendLimit: String? = null//好友限制
    /**
     * Stays null until a balance request succeeds, then holds the last fetched amount.
     */
    var balance: Double? = null
    /**
     * Request code that onActivityResult matches to recognise the payment screen's answer.
     */
    private val REQUEST_PAY = 11

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_publish_look_world_red_packet)
        // Keeps the soft keyboard hidden when the screen first opens, even though it has several
        // input fields.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    override fun findView() {
        unbinder = ButterKnife.bind(this)
    }

    override fun initView() {
        titleTv.setText(R.string.send_red_packets)
        cityId = intent.getStringExtra("cityId")
        friendLimit = intent.getStringExtra("friendLimit")
    }

    override fun initData() {
        val myBalanceAsyGet = MyBalanceAsyGet(object : AsyCallBack<MyBalanceAsyGet.BalanceInfo>() {
            override fun onSuccess(toast: String?, type: Int, t: MyBalanceAsyGet.BalanceInfo?) {
                super.onSuccess(toast, type, t)
                if (t != null) {
                    // Renders the label in black and the amount in red, followed by the yuan unit.
                    redPacketBalanceTv.text = Html.fromHtml("<font color=#000000>可用余额:   </font><font color=#c23a3f>" + t.data + "元</font>")
                    balance = t.data
                }
            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
                // On failure only the server's toast message is shown, and the balance text and
                // field stay as they were.
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
            }
        })
        myBalanceAsyGet.setMemberId(BaseApplication.basePreferences.userId).execute(false)
    }

    override fun bindEvent() {
        // The checks run in order and the first failing one shows its message and stops. For
        // example, a total of "0.5" passes the empty check but fails the less-than-one check.
        redPachet.setOnClickListener {
            val pack_total_str = redPacketTotoalEdt.getText()
            if (pack_total_str.length == 0) {
                Toast.makeText(context, "红包金额不能为空", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val pack_count_str = redPacketCountEdt.getText()
            if (pack_count_str.length == 0) {
                Toast.makeText(context, "红包个数不能为空", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (redPacketTotoalEdt.getText().toString().toDouble() < 1) {
                Toast.makeText(context, "红包金额必须大于一元", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // A count of "0" is rejected here, and "101" is rejected by the next check.
            if (redPacketCountEdt.getText().toString().toInt() == 0) {
                Toast.makeText(context, "红包数量必须大于零", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (Util.objectToInt(redPacketCountEdt.getText().toString()) > 100) {
                Toast.makeText(context, "红包数量不能超过100个", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Counts characters in the note, so a 16-character message is refused.
            if (redPacketNoteEdt.getText().toString().length > 15) {
                Toast.makeText(context, "留言限15个字以内", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val intent = Intent(context, ChoosePayTypeActivity::class.java)
            // The entered total is sent under both "price" and "money".
            intent.putExtra("price", redPacketTotoalEdt.getText().toString())
            intent.putExtra("from", Util.FROM_LOOK_WORLD_RED_PACKAGE)
            intent.putExtra("money", redPacketTotoalEdt.getText().toString())
            intent.putExtra("num", redPacketCountEdt.getText().toString())
            intent.putExtra("msg", redPacketNoteEdt.getText().toString())
            intent.putExtra("cityId", cityId)
            intent.putExtra("friendLimit", friendLimit)
            // friendLimit is sent under both "friendLimit" and "friend".
            intent.putExtra("friend", friendLimit)


            startActivityForResult(intent, REQUEST_PAY)
        }
        back_ll.setOnClickListener { finish() }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply to REQUEST_PAY closes this screen and forwards the payment
        // screen's data. Any other reply leaves the form open for editing.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PAY) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }
}
