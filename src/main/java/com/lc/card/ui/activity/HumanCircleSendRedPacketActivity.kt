/*
 * Collects a red packet total, a count and a note, checks them, and hands them to a payment
 * screen, then passes the payment result back to whoever opened this screen. findView makes the
 * ButterKnife binding that fills the lateinit view fields, and initView, initData and bindEvent
 * all read those fields, so the binding has to come first. initData asks the server for the user's
 * balance and shows it above the form. The publish click starts the payment screen for a result
 * under REQUEST_PAY, and onActivityResult closes this screen with that screen's data once payment
 * reports success.
 */
package com.lc.card.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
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

//人脉圈发送红包
class HumanCircleSendRedPacketActivity : BaseActivity() {

    @BindView(R.id.publish_red_packet_tv)
    lateinit var publish_red_packet_tv: TextView

    @BindView(R.id.publish_red_packet_count_edt)
    lateinit var redPacketCountEdt: EditText

    @BindView(R.id.publish_red_packet_total_edt)
    lateinit var redPacketTotoalEdt: EditText

    @BindView(R.id.publish_red_packet_note_edt)
    lateinit var redPacketNoteEdt: EmojiEditText

    @BindView(R.id.publish_red_packet_balance_tv)
    lateinit var redPacketBalanceTv: TextView

    /**
     * Request code for the payment screen; onActivityResult acts only on results that carry it.
     */
    val REQUEST_PAY = 0x0a


    var cityId: String? = null
    /**
     * Filled from the balance reply in initData; it stays null until the reply arrives, or if the
     * request fails.
     */
    var balance: Double? = null
    /**
     * Holds the binding made in findView.
     */
    var unbinder: Unbinder? = null

    @BindView(com.lc.card.R.id.back_ll)
    lateinit var back_ll: LinearLayout

    @BindView(com.lc.card.R.id.title_tv)
    lateinit var titleTv: TextView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_human_circle_send_red_packet)
        // Keeps the keyboard hidden when the screen opens, until the user taps a field.
        getWindow().setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
    }

    override fun findView() {
        unbinder = ButterKnife.bind(this)
    }

    override fun initView() {
        titleTv.setText(R.string.send_red_packets)
    }

    override fun initData() {
        // Asynchronous balance request for the stored user id; the callbacks run only when the
        // reply arrives, so the balance line stays blank until then.
        MyBalanceAsyGet(object : AsyCallBack<MyBalanceAsyGet.BalanceInfo>() {
            override fun onSuccess(toast: String?, type: Int, t: MyBalanceAsyGet.BalanceInfo?) {
                super.onSuccess(toast, type, t)
                if (t != null) {
                    // The label and the amount are two coloured font spans, with the unit added
                    // after the amount.
                    redPacketBalanceTv.setText((Html.fromHtml("<font color=#000000>可用余额:   </font><font color=#c23a3f>" + t.data + "元</font>")))
                    balance = t.data
                }
            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
                // On failure the server's message is shown and balance keeps its previous value.
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
            }
        }).setMemberId(BaseApplication.basePreferences.getUserId()).execute(false)
    }

    override fun bindEvent() {
        publish_red_packet_tv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The two emptiness checks run first so the number parsing below never sees empty
                // text.
                if (redPacketTotoalEdt.text.length == 0) {
                    Toast.makeText(context,"红包金额不能为空",Toast.LENGTH_SHORT).show();
                    return
                }
                if (redPacketCountEdt.text.length == 0) {
                    Toast.makeText(context,"红包个数不能为空",Toast.LENGTH_SHORT).show();
                    return
                }
                // Total must be a number above zero and count a whole number above zero, the count
                // at most 100; any failed check shows a toast and nothing is sent.
                if ((redPacketTotoalEdt.getText().toString().toDoubleOrNull() ?: 0.0) == 0.0) {
                    Toast.makeText(context, "红包金额必须大于零", Toast.LENGTH_SHORT).show()
                    return
                }
                if (redPacketCountEdt.getText().toString().toInt() == 0) {
                    Toast.makeText(context, "红包数量必须大于零", Toast.LENGTH_SHORT).show()
                    return
                }
                if (Util.objectToInt(redPacketCountEdt.getText().toString()) > 100) {
                    Toast.makeText(context, "红包数量不能超过100个", Toast.LENGTH_SHORT).show()
                    return
                }
                // The total goes out under both "price" and "money", and the "from" tag tells the
                // payment screen which flow started it.
                val intent = Intent(context,ChoosePayTypeActivity::class.java)
                intent.putExtra("price", redPacketTotoalEdt.getText().toString())
                intent.putExtra("from", Util.FROM_HUMAN_CIRCLE_SEND_RED_PACKAGE)
                intent.putExtra("money", redPacketTotoalEdt.getText().toString())
                intent.putExtra("num", redPacketCountEdt.getText().toString())
                intent.putExtra("msg", redPacketNoteEdt.getText().toString())
                startActivityForResult(intent, REQUEST_PAY)
            }
        })


        back_ll.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Leaving by the back control still reports RESULT_OK, but with no data.
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or data-less payment result leaves this screen open, so the form can be
        // edited and sent again.
        if (requestCode == REQUEST_PAY && resultCode == Activity.RESULT_OK && data != null) {
            // Passes the payment screen's data on unchanged to this screen's caller.
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }
}
