/*
 * Shows the signed-in user's wallet: the balance, a three-page pager of red-packet fragments, and
 * buttons that open recharge, withdrawal, record and account screens. Each onResume fetches the
 * balance asynchronously and stores it in balance, which the withdrawal dialog's callback later
 * checks the typed amount against. bindEvent attaches a callback to withDrawInputDialog, which
 * initView creates, so initView has to run before bindEvent. The three tab labels and walletVp
 * stay in step both ways: tapping a label sets the page, and the page listener restyles the
 * labels.
 */
package com.lc.card.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.lc.card.BaseActivity
import com.lc.card.BaseApplication
import com.lc.card.R
import com.lc.card.adapter.fragment.MyWalletRedPacketFragmentAdapter
import com.lc.card.conn.MyBalanceAsyGet
import com.lc.card.inter.CallBack
import com.lc.card.util.Util
import com.lc.card.view.ConfirmDiaLog
import com.lc.card.view.SetNoteDialog
import com.lc.card.view.WithDrawInputDialog
import com.zcx.helper.http.AsyCallBack
import com.zcx.helper.scale.ScaleScreenHelperFactory

/**
 * @function: 钱包活动类，显示用户的钱包信息，包括余额、抵金券、代理红包等，提供充值、提现等功能
 */
class MyWalletActivity : BaseActivity() {


    /**
     * Filled by ButterKnife.bind in findView; being lateinit, touching any bound view before that
     * throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.title_right_tv)
    lateinit var rightTv: TextView

    @BindView(R.id.my_wallet_hongbao_tv)
    lateinit var my_wallet_hongbao_tv: TextView

    @BindView(R.id.my_wallet_recharge_tv)
    lateinit var my_wallet_recharge_tv: TextView

    @BindView(R.id.my_wallet_daijinquan_tv)
    lateinit var my_wallet_daijinquan_tv: TextView

    @BindView(R.id.my_wallet_with_draw_tv)
    lateinit var my_wallet_with_draw_tv: TextView

    @BindView(R.id.my_wallet_with_draw_record_tv)
    lateinit var my_wallet_with_draw_record_tv: TextView

    @BindView(R.id.my_wallet_block_account_tv)
    lateinit var my_wallet_block_account_tv: TextView

    /**
     * The three tab labels match pager positions 0, 1 and 2, and exactly one of them is selected
     * and bold at a time.
     */
    @BindView(R.id.my_wallet_single_red_packet_tv)
    lateinit var singleRedPacketTv: TextView

    @BindView(R.id.my_wallet_agency_red_packet_tv)
    lateinit var agencyRedPacketTv: TextView

    @BindView(R.id.my_wallet_agency_income_tv)
    lateinit var agencyIncomeTv: TextView

    /**
     * Shows the fetched balance as Double.toString output, so 350 appears as "350.0".
     */
    @BindView(R.id.my_balance_tv)
    lateinit var myBalanceTv: TextView


    @BindView(R.id.my_wallet_vp)
    lateinit var walletVp: ViewPager

    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView

    @BindView(R.id.back_ll)
    lateinit var back_ll: LinearLayout

    /**
     * Request code given to startActivityForResult when the recharge dialog opens
     * ChoosePayTypeActivity.
     */
    val 代付开通: Int = 101

    /**
     * Binding returned by ButterKnife.bind in findView.
     */
    lateinit var unbinder: Unbinder

    var fragmentAdapter: MyWalletRedPacketFragmentAdapter? = null

    /**
     * Stays null until the first successful balance fetch; the withdrawal check treats null as
     * 0.0, so it fails the 200 minimum.
     */
    var balance: Double? = null

    /**
     * Created in initView and given its confirm or cancel callback in bindEvent.
     */
    lateinit var withDrawInputDialog: WithDrawInputDialog

    /**
     * Rebuilt on each withdrawal tap that finds no bank id, so it always refers to the dialog
     * built most recently.
     */
    lateinit var confirmDiaLog: ConfirmDiaLog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets only the layout; the views are bound in findView.
        setContentView(R.layout.activity_my_wallet)
    }

    override fun findView() {
        unbinder = ButterKnife.bind(this)
    }

    /**
     * Sets up the starting tab styling to match pager page 0, because onPageSelected is not called
     * for the page the pager first shows.
     */
    override fun initView() {
        titleTv.text = "我 的 钱 包"
        rightTv.setText(R.string.red_record_details)
        withDrawInputDialog = WithDrawInputDialog(context, R.style.MyDialog)
        singleRedPacketTv.isSelected = true
        agencyRedPacketTv.isSelected = false
        agencyIncomeTv.isSelected = false
        singleRedPacketTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        agencyRedPacketTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        agencyIncomeTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        fragmentAdapter = MyWalletRedPacketFragmentAdapter(supportFragmentManager)
        walletVp.adapter = fragmentAdapter

        // The same identity check is repeated in the block-account click handler, so this label
        // and the screen it opens both depend on getIdentity.
        if (BaseApplication.basePreferences.getIdentity() == 0) {
            // 0普通用户
            my_wallet_block_account_tv.text = "升级代理"
        } else {
            my_wallet_block_account_tv.text = "冻结账户"
        }
    }

    /**
     * Fetches the balance again on every resume, so returning from withdrawal or recharge screens
     * shows the current server value.
     */
    override fun onResume() {
        super.onResume()
        getBalance_2()

    }

    override fun bindEvent() {

        walletVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Each branch selects and bolds one label and clears the other two; positions other
            // than 0 to 2 change nothing.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        singleRedPacketTv.isSelected = true
                        agencyRedPacketTv.isSelected = false
                        agencyIncomeTv.isSelected = false
                        singleRedPacketTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        agencyRedPacketTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        agencyIncomeTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    }
                    1 -> {
                        singleRedPacketTv.isSelected = false
                        agencyRedPacketTv.isSelected = true
                        agencyIncomeTv.isSelected = false
                        singleRedPacketTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        agencyRedPacketTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        agencyIncomeTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    }
                    2 -> {
                        singleRedPacketTv.isSelected = false
                        agencyRedPacketTv.isSelected = false
                        agencyIncomeTv.isSelected = true
                        singleRedPacketTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        agencyRedPacketTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        agencyIncomeTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    }
                }
            }
        })

        // Checks run in order, and the first one that fails shows a toast and keeps the dialog
        // open. Example: with balance 350, "250" passes every check; "150" fails the 200 minimum;
        // with balance 180, any input fails the first check.
        withDrawInputDialog.addCallBack(object : CallBack<String> {
            override fun onClickConfirm(t: String?) {
                // A null balance counts as 0.0, so after this check balance is known to be
                // non-null and at least 200.
                if ((balance ?: 0.0) < 200) {
                    Toast.makeText(
                        context,
                        "您的余额不足" + 200 + "元 暂时不能提现", Toast.LENGTH_SHORT
                    ).show()
                    return;
                }

                // The empty-input check comes before any parsing of t.
                if (t == "") {
                    Toast.makeText(context, "请输入提现金额", Toast.LENGTH_SHORT).show()
                    return
                }

                if (java.lang.Double.parseDouble(t!!) <= 0) {
                    Toast.makeText(context, "提现金额须大于0元", Toast.LENGTH_SHORT).show()
                    return;
                }

                if (java.lang.Double.parseDouble(t) < 200) {
                    Toast.makeText(context, "提现金额不能小于200元", Toast.LENGTH_SHORT).show()
                    return;
                }

                // balance is non-null here because the first check returned when it was null.
                if (balance!! < java.lang.Double.parseDouble(t)) {
                    Toast.makeText(
                        context,
                        "您的余额不足" + t.toString() + "元 暂时不能提现", Toast.LENGTH_SHORT
                    ).show()
                    return;
                }

                // Passes the typed text unchanged as the "money" extra, then closes the input
                // dialog.
                startActivity(Intent(context, WithDrawDetailsActivity::class.java).putExtra("money",t))
                withDrawInputDialog.dismiss()
            }

            override fun onCancel() {
                withDrawInputDialog.dismiss()
            }
        })

        my_wallet_hongbao_tv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Red-packet sharing, the record screens and the block-account screens open
                // through startVerifyActivity rather than startActivity.
                startVerifyActivity(ShareRedActivity::class.java)
            }
        })


        back_ll.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })


        rightTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                startVerifyActivity(RedPacketRecordActivity::class.java)
            }
        })


        my_wallet_recharge_tv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Number-mode note dialog; the entered text becomes the "number" extra for the
                // payment-type screen.
                var diaLog = SetNoteDialog(context, R.style.Dialog, SetNoteDialog.NUMBER)
                diaLog.setCallBack(object : CallBack<String> {
                    override fun onClickConfirm(t: String?) {
                        // Opened for a result with the 代付开通 request code and "from" set to
                        // Util.PAY_FOR_OTHERS.
                        startActivityForResult(
                            Intent(context, ChoosePayTypeActivity::class.java).putExtra(
                                "number",
                                t
                            ).putExtra("from", Util.PAY_FOR_OTHERS), 代付开通
                        )
                        diaLog.dismiss()
                    }

                    override fun onCancel() {
                        diaLog.dismiss()
                    }
                })
                diaLog.show()

            }
        })

        my_wallet_daijinquan_tv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                startActivity(Intent(context, BalanceListActivity::class.java))
            }
        })


        my_wallet_with_draw_tv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // An empty bank id sends the user to add a bank card instead of showing the amount
                // dialog.
                var bankId = BaseApplication.basePreferences.getBankId()
                if (bankId.isEmpty()) {
                    confirmDiaLog = ConfirmDiaLog(context, R.style.MyDialog, 11, "请先创建银行卡")
                    confirmDiaLog.show()
                    confirmDiaLog.setCallBack(object : CallBack<String> {
                        override fun onClickConfirm(t: String) {
                            // Opens ManageBankCardActivity with title "添加银行卡" and flag "1", then
                            // closes the prompt.
                            startActivity(
                                Intent(
                                    context,
                                    ManageBankCardActivity::class.java
                                ).putExtra("title", "添加银行卡").putExtra("flag", "1")
                            )
                            confirmDiaLog.dismiss()
                        }

                        override fun onCancel() {
                            confirmDiaLog.dismiss()
                        }
                    })
                } else {
                    withDrawInputDialog.show()
                }
            }
        })


        my_wallet_with_draw_record_tv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                startVerifyActivity(WithDrawRecordActivity::class.java)
            }
        })

        my_wallet_block_account_tv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Reads the identity again at click time, so the screen opened follows the current
                // preference value even if the label was set earlier.
                if (BaseApplication.basePreferences.getIdentity() == 0) {
                    startVerifyActivity(BecameLoveAmbassadorActivity::class.java)
                } else {
                    startVerifyActivity(BlockAccountActivity::class.java)
                }

            }

        })


        singleRedPacketTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Changing currentItem fires onPageSelected, which restyles the labels, so these
                // handlers only set the page.
                walletVp.currentItem = 0
            }
        })

        agencyRedPacketTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                walletVp.currentItem = 1
            }
        })

        agencyIncomeTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                walletVp.currentItem = 2
            }
        })


    }

    /**
     * Nothing is loaded here; the balance loads in onResume.
     */
    override fun initData() {

    }

    /**
     * 初始化popwindow
     */
    private fun initPopWindow(view: View) {
        // Inflates the payment popup and passes it through the screen-scaling helper before
        // wrapping it in a full-width PopupWindow anchored to the bottom. The cancel, WeChat and
        // Alipay rows each only restore the background and dismiss the popup.
        val popView = ScaleScreenHelperFactory.getInstance()
            .loadViewGroup(
                LayoutInflater.from(context).inflate(
                    R.layout.view_wallet_popwindow, null
                ) as ViewGroup
            )
        val popWindow = PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val cancelTv = popView.findViewById<TextView>(R.id.cancel_tv)
        val weiXinPayLl = popView.findViewById<LinearLayout>(R.id.wei_xin_pay_ll)
        val aLiPayLl = popView.findViewById<LinearLayout>(R.id.a_li_pay_ll)
        cancelTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                setBackgroundAlpha(1f)
                popWindow.dismiss()
            }
        })
        weiXinPayLl.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                setBackgroundAlpha(1f)
                popWindow.dismiss()
            }
        })
        aLiPayLl.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                setBackgroundAlpha(1f)
                popWindow.dismiss()
            }
        })
        // Dims the window while the popup is open; the dismiss listener sets the alpha back to 1
        // however the popup closes, including taps outside it.
        setBackgroundAlpha(0.5f)
        popWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                setBackgroundAlpha(1f)
            }
        })
        popWindow.animationStyle = android.R.style.Animation_InputMethod
        popWindow.isOutsideTouchable = true
        // A background drawable together with outside-touchable and focusable lets taps outside
        // the popup and the back key dismiss it.
        popWindow.setBackgroundDrawable(BitmapDrawable())
        popWindow.isFocusable = true
        popWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0)
    }


    /**
     * Requests the balance for the stored user id. On success with data, it updates both the label
     * and balance; a null result leaves both unchanged, and a failure only shows the server's
     * toast text.
     */
    private fun getBalance_2() {
        var balanceGet = MyBalanceAsyGet(object : AsyCallBack<MyBalanceAsyGet.BalanceInfo>() {
            override fun onSuccess(
                toast: String?,
                type: Int,
                t: MyBalanceAsyGet.BalanceInfo?
            ) {
                super.onSuccess(toast, type, t)
                if (t != null) {
                    myBalanceTv.text = t.data.toString()
                    balance = t.data
                }

            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
            }
        })

        balanceGet.setMemberId(BaseApplication.basePreferences.getUserId()).execute(true)
    }

    private fun setBackgroundAlpha(bgAlpha: Float) {
        // Casts context to Activity and writes the attributes back, because changing alpha on the
        // LayoutParams alone does not update the window. For example, 0.5f dims it and 1f restores
        // it.
        val lp: WindowManager.LayoutParams = (context as Activity).window.attributes
        lp.alpha = bgAlpha
        (context as Activity).window.attributes = lp
    }

}
