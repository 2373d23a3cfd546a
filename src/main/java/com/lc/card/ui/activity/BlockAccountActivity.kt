/*
 * Shows the frozen-account screen: two balance figures loaded from the server, and a three-page
 * pager whose pages are switched by three tab labels. The bound views are lateinit fields filled
 * by ButterKnife in findView, so findView must run before initView and bindEvent touch them.
 * initView sets the titles, hides or shows the supremo income row by the stored identity, puts the
 * tabs in their page-0 state and attaches the fragment adapter. bindEvent keeps the tab styling in
 * step with the pager in both directions and opens the unfreeze explanation page. initData starts
 * the balance request, whose callback writes into the balance text views.
 */
package com.lc.card.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.lc.card.BaseActivity
import com.lc.card.BaseApplication
import com.lc.card.R
import com.lc.card.adapter.fragment.BlockAccountFragmentAdapter
import com.lc.card.conn.BlockBalanceAsyGet
import com.lc.card.conn.FreezeInfoAsyGet
import com.zcx.helper.http.AsyCallBack
import android.content.Intent

class BlockAccountActivity : BaseActivity() {

    @BindView(R.id.title_right_tv)
    lateinit var titleRightTv: TextView

    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView

    @BindView(R.id.back_ll)
    lateinit var back_ll: LinearLayout

    @BindView(R.id.supremo_income_yuan_ll)
    lateinit var supremoIncomeYuanLl: LinearLayout

    @BindView(R.id.supremo_income_yuan_view)
    lateinit var supremoIncomeYuanView: View

    @BindView(R.id.account_balance_yuan_tv)
    lateinit var accountBalanceTv: TextView

    @BindView(R.id.supremo_income_yuan_tv)
    lateinit var supremoIncomeTv: TextView


    @BindView(R.id.block_account_vp)
    lateinit var blockAccountVp: ViewPager

    @BindView(R.id.block_account_single_red_packet_tv)
    lateinit var blockAccountSingleTv: TextView

    @BindView(R.id.block_account_single_sell_income_tv)
    lateinit var blockAccountAgencyTv: TextView

    @BindView(R.id.block_account_agency_income_tv)
    lateinit var blockAccountAgencyIncomeTv: TextView


    /**
     * Holds the ButterKnife binding made in findView; it stays null until then.
     */
    var unbinder: Unbinder? = null

    var fragmentAdapter: BlockAccountFragmentAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_block_account)

    }

    override fun findView() {
        unbinder = ButterKnife.bind(this)
    }

    override fun initView() {
        titleTv.setText(R.string.block_account)
        titleRightTv.setText(R.string.unfreeze_explain)

        val basePreferences = BaseApplication.basePreferences

        // Identity 0 and 1 both hide the supremo income row and its divider view; any other value,
        // for example 2, shows them.
        if (basePreferences.identity == 0) {
            supremoIncomeYuanLl.setVisibility(View.GONE)
            supremoIncomeYuanView.setVisibility(View.GONE)
        } else {
            if (BaseApplication.basePreferences.identity == 1) {
                supremoIncomeYuanLl.setVisibility(View.GONE)
                supremoIncomeYuanView.setVisibility(View.GONE)
            } else {
                supremoIncomeYuanLl.setVisibility(View.VISIBLE)
                supremoIncomeYuanView.setVisibility(View.VISIBLE)
            }
        }


        // The pager first shows page 0, so the first tab starts selected and bold to match it.
        blockAccountSingleTv.setSelected(true)
        blockAccountAgencyTv.setSelected(false)
        blockAccountAgencyIncomeTv.setSelected(false)

        blockAccountSingleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        blockAccountAgencyTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        blockAccountAgencyIncomeTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))


        // The adapter is built on the activity's supportFragmentManager, and the pager gets its
        // pages from it.
        fragmentAdapter = BlockAccountFragmentAdapter(supportFragmentManager)
        blockAccountVp.adapter = fragmentAdapter
    }

    override fun initData() {
        getBalance()
    }

    override fun bindEvent() {
        // Page changes from a swipe or from a tab click both end up here, so this listener is the
        // one place that restyles the tabs.
        blockAccountVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Each branch marks exactly one tab as selected and bold and resets the other two.
                // A position outside 0 to 2 matches no branch and leaves the tabs unchanged.
                when {
                    position == 0 -> {
                        blockAccountSingleTv.setSelected(true)
                        blockAccountAgencyTv.setSelected(false)
                        blockAccountAgencyIncomeTv.setSelected(false)

                        blockAccountSingleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                        blockAccountAgencyTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                        blockAccountAgencyIncomeTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    }
                    position == 1 -> {
                        blockAccountSingleTv.setSelected(false)
                        blockAccountAgencyTv.setSelected(true)
                        blockAccountAgencyIncomeTv.setSelected(false)

                        blockAccountSingleTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                        blockAccountAgencyTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                        blockAccountAgencyIncomeTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    }
                    position == 2 -> {
                        blockAccountSingleTv.setSelected(false)
                        blockAccountAgencyTv.setSelected(false)
                        blockAccountAgencyIncomeTv.setSelected(true)

                        blockAccountSingleTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                        blockAccountAgencyTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                        blockAccountAgencyIncomeTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    }
                }

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        back_ll.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })

        // The right-hand title text fetches the unfreeze explanation and then opens it in a web
        // page.
        titleRightTv.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                getWebData()
            }
        })

        // A tab click only moves the pager; the restyling comes from onPageSelected above.
        blockAccountSingleTv.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                blockAccountVp.currentItem = 0
            }

        })

        blockAccountAgencyTv.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                blockAccountVp.currentItem = 1
            }

        })

        blockAccountAgencyIncomeTv.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                blockAccountVp.currentItem = 2
            }

        })

    }

    /**
     * Requests the freeze info. On success, its data field is passed as the "url" extra to
     * CommonWebActivity, with a fixed title and type "html".
     */
    private fun getWebData() {
        val freezeInfoAsyGet = FreezeInfoAsyGet(object : AsyCallBack<FreezeInfoAsyGet.FreezeInfo>() {
            override fun onSuccess(toast: String?, type: Int, t: FreezeInfoAsyGet.FreezeInfo?) {

                super.onSuccess(toast, type, t)
                // A null result opens nothing. The failure callback also only defers to the base
                // callback, so a failed request shows no page.
                if (t != null) {
                    startActivity(Intent(context, CommonWebActivity::class.java).putExtra("title", "解冻说明").putExtra("type", "html").putExtra("url", t.data))
                }
            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
            }


        })
        freezeInfoAsyGet.execute(false)

    }

    /**
     * Requests the frozen balances for the current user and writes them into the two amount text
     * views when the reply arrives.
     */
    private fun getBalance() {

        val blockBalanceAsyGet = BlockBalanceAsyGet(object :
            AsyCallBack<BlockBalanceAsyGet.BlockBalanceInfo>() {
            override fun onSuccess(toast: String?, type: Int, t: BlockBalanceAsyGet.BlockBalanceInfo?) {
                super.onSuccess(toast, type, t)
                // A null result leaves the amount texts as they were, and a failure only defers to
                // the base callback.
                if (t!=null){
                    // Both amounts are shown through toString, so they appear exactly as the
                    // reply's data fields print, with no formatting.
                    accountBalanceTv.setText(t.data.balance.toString())
                    supremoIncomeTv.setText(t.data.ceo.toString())
                }
            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
            }
        })

        // The member id comes from the user id stored in BaseApplication.basePreferences, and the
        // request is started at once.
        blockBalanceAsyGet.setMemberId(BaseApplication.basePreferences.userId).execute(false)

    }
}
