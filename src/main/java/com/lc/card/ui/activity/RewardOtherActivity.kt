/*
 * Lets the user pick a reward amount and sends it on to a payment screen. The six preset views and
 * the typed amount both write into rewardResultTv, and the displayed amount and the price sent to
 * payment are both read from it. When the pay button is confirmed, ChoosePayTypeActivity is
 * started for a result. A successful result broadcasts Util.REWARD_OTHER and closes this screen.
 * Separately, the account balance is fetched once and shown beside the amount.
 */
package com.lc.card.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.lc.card.BaseActivity
import com.lc.card.BaseApplication
import com.lc.card.R
import com.lc.card.conn.MyBalanceAsyGet
import com.lc.card.inter.CallBack
import com.lc.card.util.Util
import com.lc.card.view.ConfirmDiaLog
import com.zcx.helper.http.AsyCallBack
import com.zcx.helper.util.UtilToast

class RewardOtherActivity : BaseActivity() {
    @BindView(R.id.reward_tv_01)
    lateinit var rewardTv01: TextView

    @BindView(R.id.reward_tv_02)
    lateinit var rewardTv02: TextView

    @BindView(R.id.reward_tv_03)
    lateinit var rewardTv03: TextView

    @BindView(R.id.reward_tv_04)
    lateinit var rewardTv04: TextView

    @BindView(R.id.reward_tv_05)
    lateinit var rewardTv05: TextView

    @BindView(R.id.reward_tv_06)
    lateinit var rewardTv06: TextView

    @BindView(R.id.reward_pay_tv)
    lateinit var reward_pay_tv: TextView

    @BindView(R.id.reward_money_edt)
    lateinit var rewardMoneyEdt: EditText

    @BindView(R.id.reward_money_tv)
    lateinit var rewardResultTv: TextView

    @BindView(R.id.reward_balance_tv)
    lateinit var balanceTv: TextView

    @BindView(R.id.back_ll)
    lateinit var back_ll: LinearLayout

    @BindView(R.id.title_tv)
    lateinit var title_tv: TextView

    /**
     * Read from the "id" extra in initView and passed on unchanged to the payment screen; it stays
     * null if the extra is missing.
     */
    var id: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reward_other)
    }

    lateinit var unbinder: Unbinder

    override fun findView() {
        // The binding has to happen before any bound field is read, because reading a lateinit
        // field too early throws UninitializedPropertyAccessException.
        unbinder = ButterKnife.bind(this)
    }

    /**
     * Each pay click replaces this field with a new dialog. The confirm and cancel callbacks
     * dismiss the field's current value, which is the dialog that was just shown.
     */
    lateinit var confirmDiaLog: ConfirmDiaLog

    override fun initView() {
        id = intent.getStringExtra("id")
        title_tv.text = "我要打赏"
        rewardTv01.isSelected = true
        rewardMoneyEdt.setText("1")
        confirmDiaLog = ConfirmDiaLog(context, R.style.MyDialog, 5)
    }

    override fun initData() {
        getBalance()
    }

    override fun bindEvent() {
        rewardMoneyEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            // Empty input, zero or a value that is not a whole int falls back to an amount of 1
            // and highlights the first preset.
            // Any other value becomes the amount as typed, after clearing the preset highlights.
            override fun afterTextChanged(editable: Editable?) {
                if (editable == null) return
                // If the typed digits are too large for an Int, toIntOrNull returns null and the
                // amount falls back to 1; for example, "12345678901" does this.
                if (editable.isNotEmpty() && (editable.toString().toIntOrNull() ?: 0) != 0) {
                    // Passing true keeps the typed text. Clearing it here would edit the field
                    // from inside its own watcher.
                    reSet(true)
                    rewardResultTv.text = editable.toString()
                } else {
                    rewardResultTv.text = "1"
                    rewardTv01.isSelected = true
                }

                // This only shows a toast. The text stays as typed and is still used as the
                // amount.
                if (editable.toString().length > 5) {
                    UtilToast.show("最大只能输入5位")
                }
            }
        })
        back_ll.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        reward_pay_tv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The message shows the amount after Util.objectToInt, while the price extra below
                // carries the raw text of rewardResultTv.
                confirmDiaLog = ConfirmDiaLog(
                        context, R.style.MyDialog, 6,
                        "确认支付" + Util.objectToInt(rewardResultTv.text.toString()) + "元么？"
                )
                confirmDiaLog.show()
                confirmDiaLog.setCallBack(object : CallBack<String> {
                    override fun onClickConfirm(s: String) {
                        val intent = Intent(context, ChoosePayTypeActivity::class.java)
                        intent.putExtra("id", id)
                        intent.putExtra("from", Util.FROM_LOOK_WORLD_STRIKE)
                        intent.putExtra("price", rewardResultTv.text.toString())
                        // This request code is what onActivityResult matches on before it
                        // broadcasts and finishes.
                        startActivityForResult(intent, 请求支付)
                        confirmDiaLog.dismiss()
                    }

                    override fun onCancel() {
                        confirmDiaLog.dismiss()
                    }
                })
            }
        })
        rewardTv01.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Each preset click fires the watcher twice. Traced for tv02: reSet(false) empties
                // the field, so the watcher sets the amount to "1" and selects tv01. Next,
                // setText("5") runs reSet(true), which clears every highlight and sets the amount
                // to "5". Finally, the line that selects tv02 runs. That selection must come after
                // setText, or the watcher clears it.
                reSet(false)
                rewardResultTv.text = "1"
                rewardMoneyEdt.setText("1")
                // This selection undoes the reSet(true) that setText("1") just triggered.
                rewardTv01.isSelected = true
            }

        })
        rewardTv02.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                reSet(false)
                rewardResultTv.text = "5"
                rewardMoneyEdt.setText("5")
                rewardTv02.isSelected = true
            }

        })
        rewardTv03.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                reSet(false)
                rewardResultTv.text = "10"
                rewardMoneyEdt.setText("10")
                rewardTv03.isSelected = true
            }

        })
        rewardTv04.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                reSet(false)
                rewardResultTv.text = "50"
                rewardMoneyEdt.setText("50")
                rewardTv04.isSelected = true
            }

        })
        rewardTv05.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                reSet(false)
                rewardResultTv.text = "100"
                rewardMoneyEdt.setText("100")
                rewardTv05.isSelected = true
            }

        })
        rewardTv06.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                reSet(false)
                rewardResultTv.text = "200"
                rewardMoneyEdt.setText("200")
                rewardTv06.isSelected = true
            }

        })
    }

    /**
     * isText is true when called from the watcher and false when called from preset clicks. Only
     * the false case empties the edit field, and that emptying itself passes through the watcher.
     */
    private fun reSet(isText: Boolean) {
        if (!isText)
            rewardMoneyEdt.setText("")
        rewardTv01.isSelected = false
        rewardTv02.isSelected = false
        rewardTv03.isSelected = false
        rewardTv04.isSelected = false
        rewardTv05.isSelected = false
        rewardTv06.isSelected = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as a cancelled payment, leaves this screen open so the user can
        // try again.
        if (resultCode == Activity.RESULT_OK && requestCode == 请求支付) {
            val intent = Intent()
            // Notifies receivers registered for this action before the screen closes.
            intent.action = Util.REWARD_OTHER
            sendBroadcast(intent)
            finish()
        }
    }

    // Request code for the payment screen
    val 请求支付 = 10
    fun getBalance() {
        // The balance request runs asynchronously. On success, t.data is wrapped in grey and red
        // HTML text; a null t leaves the view unchanged.
        val get = MyBalanceAsyGet(object : AsyCallBack<MyBalanceAsyGet.BalanceInfo>() {
            override fun onSuccess(toast: String?, type: Int, t: MyBalanceAsyGet.BalanceInfo?) {
                super.onSuccess(toast, type, t)
                if (t != null) {
                    balanceTv.text = Html.fromHtml(
                            "<font color='#888888'>(可用余额:</font>" +
                                    "<font color='#c23a3f'>" + t.data + "</font>" +
                                    "<font color='#888888'>元)</font>")
                }
            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
                // On failure the balance line is hidden rather than left empty.
                balanceTv.visibility = View.GONE
            }
        })
        // The member id comes from the user id stored in BaseApplication.basePreferences.
        get.setMemberId(BaseApplication.basePreferences.userId).execute(false)
    }
}
