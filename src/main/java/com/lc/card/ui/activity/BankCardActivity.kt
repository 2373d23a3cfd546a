/*
 * Shows the logged-in member's bank card and opens ManageBankCardActivity to add or edit it.
 * getCardInfo requests the card with BankCardInfoAsyGet, fills the on-screen views and copies
 * every returned field into the activity's cache fields. The isFirst flag is set on success and
 * then read in onEnd and in the title-button click handler to choose between add and edit mode.
 * Both launches use the same request code, and a RESULT_OK result for that code calls getCardInfo
 * again to refresh the screen.
 */
package com.lc.card.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.CardView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bumptech.glide.Glide
import com.lc.card.BaseActivity
import com.lc.card.BaseApplication
import com.lc.card.R
import com.lc.card.conn.BankCardInfoAsyGet
import com.lc.card.view.GlideCircleTransform
import com.zcx.helper.http.AsyCallBack

class BankCardActivity : BaseActivity() {
    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView
    @BindView(R.id.title_right_tv)
    lateinit var titleRightTv: TextView
    @BindView(R.id.bank_bg_card)
    lateinit var bankBgCard: CardView
    @BindView(R.id.bank_logo_iv)
    lateinit var bankLogoIv: ImageView
    @BindView(R.id.bank_name_tv)
    lateinit var bankNameTv: TextView
    @BindView(R.id.bank_card_last_tv)
    lateinit var bankCardLastTv: TextView
    @BindView(R.id.bank_card_type_tv)
    lateinit var cardTypeTv: TextView
    @BindView(R.id.back_ll)
    lateinit var back_ll: LinearLayout
    /**
     * Becomes true once a fetch returns a non-empty bankName; it selects edit mode over add mode
     * for the title button.
     */
    var isFirst = false
    /**
     * The request code for both the add launch and the edit launch, so onActivityResult handles
     * the two in the same way.
     */
    val 编辑银行卡 = 10

    var unbinder: Unbinder? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bank_card)
    }

    override fun findView() {
        // Fills the @BindView fields, which must be done before initView and bindEvent touch the
        // views.
        unbinder = ButterKnife.bind(this@BankCardActivity)
    }

    override fun initView() {
        titleTv.setText(R.string.bank_card)
        // The card type label is a fixed string and is not read from the response.
        cardTypeTv.setText("储蓄卡")
    }

    override fun initData() {
    getCardInfo()
    }

    override fun bindEvent() {
        back_ll.setOnClickListener {
            finish()
        }
        titleRightTv.setOnClickListener {
            // Sends the cached card fields so the edit screen opens prefilled; flag and sex are
            // Ints and go out as strings.
            if (isFirst) {//修改编辑信息
                startActivityForResult(Intent(context, ManageBankCardActivity::class.java)
                        .putExtra("branchBank", branchBank)
                        .putExtra("address", address)
                        .putExtra("flag", flag.toString())
                        .putExtra("idCard", idCard)
                        .putExtra("sex", sex.toString())
                        .putExtra("bankName", bankName)
                        .putExtra("otherSideFile", otherSideFile)
                        .putExtra("bankId", bankId)
                        .putExtra("file", file)
                        .putExtra("phone", phone)
                        .putExtra("name", name)
                        .putExtra("sideFile", sideFile)
                        .putExtra("name2", name2)
                        .putExtra("account", account)
                        .putExtra("title", "编辑银行卡"
                        ), 编辑银行卡)
            } else {//添加银行卡
                // Add mode sends only the title and a flag of "1", with none of the cached fields.
                startActivityForResult(Intent(context, ManageBankCardActivity::class.java)
                        .putExtra("title", "添加银行卡")
                        .putExtra("flag", 1.toString()), 编辑银行卡)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks must pass, so a cancelled or unrelated result leaves the shown card as it
        // is.
        if (resultCode == Activity.RESULT_OK && requestCode == 编辑银行卡){//修改成功刷新信息
            getCardInfo()
        }
    }

    /**
     * The cache written by getCardInfo's onSuccess; it stays blank or zero until a fetch succeeds,
     * and a click before that sends those blank values.
     */
    var branchBank = ""
    var address = ""
    var flag = 0
    var idCard = ""
    var sex = 0
    var bankName = ""
    var otherSideFile = ""
    var bankId = ""
    var file = ""
    var phone = ""
    var name = ""
    var sideFile = ""
    var name2 = ""
    var account = ""

    private fun getCardInfo() {
        var bankGet = BankCardInfoAsyGet(object : AsyCallBack<BankCardInfoAsyGet.BankCardInfo>() {
            override fun onSuccess(toast: String?, type: Int, re: BankCardInfoAsyGet.BankCardInfo?) {
                super.onSuccess(toast, type, re)
                if (re != null) {
                    // A null or empty bankName leaves isFirst unchanged, so the screen stays in
                    // add mode unless an earlier fetch already set it.
                    if (re.`data`.bankName != null && !re.`data`.bankName.equals(""))
                        isFirst = true
                    bankNameTv.text = re.`data`.bankName
                    // Shows only the last four characters, for example "6222020200112233" gives
                    // "2233"; an account shorter than four characters is shown whole.
                    bankCardLastTv.text = re.`data`.account.takeLast(4)

                    // The logo image comes from data.file and is passed through
                    // GlideCircleTransform before it reaches bankLogoIv.
                    Glide.with(context).load(re.`data`.file).transform(GlideCircleTransform(context)).into(bankLogoIv)

                    //这里 是下一个界面 ，获取到全部内容
                    branchBank = re.`data`.branchBank
                    address = re.`data`.address
                    flag = re.`data`.flag
                    idCard = re.`data`.idCard
                    sex = re.`data`.sex
                    bankName = re.`data`.bankName
                    otherSideFile = re.`data`.otherSideFile
                    bankId = re.`data`.bankId
                    file = re.`data`.file
                    phone = re.`data`.phone
                    name = re.`data`.name
                    sideFile = re.`data`.sideFile
                    name2 = re.`data`.name2
                    account = re.`data`.account

                }
            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
                // Shows the failure text from the callback; on failure the cache fields keep their
                // earlier values.
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
            }

            override fun onEnd(toast: String?, type: Int) {
                super.onEnd(toast, type)
                // Sets the button text and the card's visibility from isFirst, so the mode follows
                // the state that onSuccess may have just changed.
                if (isFirst) {
                    titleRightTv.setText(R.string.amend)
                    bankBgCard.visibility = View.VISIBLE
                } else {
                    titleRightTv.setText(R.string.addCard)
                    bankBgCard.visibility = View.GONE
                }

            }
        })
        // Requests the card for the member id kept in the application preferences.
        bankGet.setMemberId(BaseApplication.basePreferences.userId).execute(false)
    }

}
