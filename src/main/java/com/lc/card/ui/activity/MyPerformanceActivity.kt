/*
 * Shows the signed-in member's performance summary and a three-page pager of performance lists,
 * and lets the user jump to related screens or create an agency account. Views are bound with
 * ButterKnife in findView; initView, initData and bindEvent then use those bound fields, so they
 * must run after binding. The summary numbers are fetched again in every onResume through
 * MyPerformanceAsyGet and written into the text views when the request succeeds. The pager page
 * and the three header rows are kept in step: swiping updates the headers in onPageSelected, and
 * tapping a header moves the pager and styles the headers itself.
 */
package com.lc.card.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.lc.card.BaseActivity
import com.lc.card.BaseApplication
import com.lc.card.R
import com.lc.card.adapter.fragment.MyPerformanceListFragmentAdapter
import com.lc.card.conn.MyPerformanceAsyGet
import com.lc.card.conn.OpenOtherUserAsyPost
import com.lc.card.inter.CallBack
import com.lc.card.view.SetNoteDialog
import com.zcx.helper.http.AsyCallBack

/**
 * Every lateinit view field is filled by ButterKnife.bind in findView; touching one earlier throws
 * UninitializedPropertyAccessException.
 */
class MyPerformanceActivity : BaseActivity() {
    @BindView(R.id.back_ll)
    lateinit var  backLl: LinearLayout

    @BindView(R.id.tite_tv)
    lateinit var  titeTv: TextView

    //总收益（元）
    @BindView(R.id.my_performance_total_earning_yuan_tv)
    lateinit var  totalEarningYuanTv: TextView

    /**
     * Holds the balance text from the last successful getData; the zhuanLl tap passes this text on
     * as the "money" extra.
     */
    @BindView(R.id.money_tv)
    lateinit var  monteTv: TextView

    @BindView(R.id.data_report_card_zhuan_ll)
    lateinit var  zhuanLl: LinearLayout

    @BindView(R.id.my_performance_dongjie_tv)
    lateinit var  my_performance_dongjie_tv: TextView

    //总收益（笔）
    @BindView(R.id.my_performance_total_earning_entries_tv)
    lateinit var  totalEarningEntriesTv: TextView

    //代理数
    @BindView(R.id.agency_count_tv)
    lateinit var  agencyCountTv: TextView

    //客户数
    @BindView(R.id.client_count_tv)
    lateinit var  clientCountTv: TextView

    //创建代理
    @BindView(R.id.my_performance_agency_create_a_account_tv)
    lateinit var  createAccountTv: TextView

    //-开始--------------------------------------------------------------------------------------------
    @BindView(R.id.my_performance_all_ll)
    lateinit var  myPerformanceAllLl: LinearLayout

    /**
     * The title and count views of each header row are made bold together when that row's page is
     * selected and set to normal otherwise.
     */
    @BindView(R.id.my_performance_all_tv)
    lateinit var  myPerformanceAllTv: TextView

    @BindView(R.id.my_performance_all_count_tv)
    lateinit var  myPerformanceAllCountTv: TextView

    @BindView(R.id.my_performance_single_sell_ll)
    lateinit var  myPerformanceSingleLl: LinearLayout

    @BindView(R.id.my_performance_single_sell_tv)
    lateinit var  myPerformanceSingleTv: TextView

    @BindView(R.id.my_performance_single_sell_count_tv)
    lateinit var  myPerformanceSingleSellCountTv: TextView

    @BindView(R.id.my_performance_agency_ll)
    lateinit var  myPerformanceAgencyLl: LinearLayout

    @BindView(R.id.my_performance_agency_tv)
    lateinit var  myPerformanceAgencyTv: TextView

    @BindView(R.id.my_performance_agency_count_tv)
    lateinit var  myPerformanceSingleAgencyCountTv: TextView

    /**
     * Page 0 goes with the myPerformanceAll row, page 1 with myPerformanceSingle and page 2 with
     * myPerformanceAgency, both in onPageSelected and in the row click handlers.
     */
    @BindView(R.id.my_performance_vp)
    lateinit var  myPerformanceVp: ViewPager
    //-结束--------------------------------------------------------------------------------------------

    lateinit var  myFragmentAdapter: MyPerformanceListFragmentAdapter

    @BindView(R.id.agency_count_ll)
    lateinit var  agencyCountLl: LinearLayout

    @BindView(R.id.client_count_ll)
    lateinit var  clientCountLl: LinearLayout
    var unbinder: Unbinder? = null
    /**
     * The layout is set here so that the ButterKnife binding in findView has views to find.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_performance)
    }

    override fun findView() {
        // The returned Unbinder is kept in a field so the binding can be released later.
        unbinder = ButterKnife.bind(this)
    }


    override fun initView() {
        titeTv.setText(R.string.my_performance)
        // With three pages, a limit of 3 keeps every page within reach of the current one (at most
        // 2 away), so no page fragment is torn down while swiping between them.
        myPerformanceVp.setOffscreenPageLimit(3)
    }

    override fun initData() {
        // Marks the first header row as selected to match page 0, the pager's starting page.
        myPerformanceAllLl.setSelected(true)
        // The adapter gets the current user id, so the list pages are built for the signed-in
        // member.
        myFragmentAdapter = MyPerformanceListFragmentAdapter(supportFragmentManager, BaseApplication.basePreferences.getUserId())
        myPerformanceVp.setAdapter(myFragmentAdapter)
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here rather than once in initData updates the totals and balance each time
        // the user comes back from another screen, for example after a transfer or after creating
        // an account.
        getData()
    }

    override fun bindEvent() {
        myPerformanceVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Runs for swipes and for setCurrentItem calls alike; for the chosen index it selects
            // one header row and bolds its title and count, and clears the other two. An index
            // outside 0–2 matches no branch and leaves the headers as they are.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        myPerformanceAllLl.setSelected(true)
                        myPerformanceSingleLl.setSelected(false)
                        myPerformanceAgencyLl.setSelected(false)
                        myPerformanceAllTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                        myPerformanceSingleTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                        myPerformanceAgencyTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                        myPerformanceAllCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                        myPerformanceSingleSellCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                        myPerformanceSingleAgencyCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    }
                    1 -> {
                        myPerformanceAllLl.setSelected(false)
                        myPerformanceSingleLl.setSelected(true)
                        myPerformanceAgencyLl.setSelected(false)
                        myPerformanceAllTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                        myPerformanceSingleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                        myPerformanceAgencyTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                        myPerformanceAllCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                        myPerformanceSingleSellCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                        myPerformanceSingleAgencyCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    }
                    2 -> {
                        myPerformanceAllLl.setSelected(false)
                        myPerformanceSingleLl.setSelected(false)
                        myPerformanceAgencyLl.setSelected(true)
                        myPerformanceAllTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                        myPerformanceSingleTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                        myPerformanceAgencyTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                        myPerformanceAllCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                        myPerformanceSingleSellCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                        myPerformanceSingleAgencyCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        myPerformanceAgencyLl.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // setCurrentItem fires onPageSelected only when the page actually changes, so the
                // handler styles the headers itself as well; tapping the row that is already shown
                // still leaves it styled correctly.
                myPerformanceVp.setCurrentItem(2, true)
                myPerformanceAllLl.setSelected(false)
                myPerformanceSingleLl.setSelected(false)
                myPerformanceAgencyLl.setSelected(true)
                myPerformanceAllTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                myPerformanceSingleTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                myPerformanceAgencyTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                myPerformanceAllCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                myPerformanceSingleSellCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                myPerformanceSingleAgencyCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            }
        })
        myPerformanceSingleLl.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                myPerformanceVp.setCurrentItem(1, true)
                myPerformanceAllLl.setSelected(false)
                myPerformanceSingleLl.setSelected(true)
                myPerformanceAgencyLl.setSelected(false)
                myPerformanceAllTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                myPerformanceSingleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                myPerformanceAgencyTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                myPerformanceAllCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                myPerformanceSingleSellCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                myPerformanceSingleAgencyCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }
        })
        myPerformanceAllLl.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                myPerformanceVp.setCurrentItem(0, true)
                myPerformanceAllLl.setSelected(true)
                myPerformanceSingleLl.setSelected(false)
                myPerformanceAgencyLl.setSelected(false)
                myPerformanceAllTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                myPerformanceSingleTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                myPerformanceAgencyTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                myPerformanceAllCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                myPerformanceSingleSellCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                myPerformanceSingleAgencyCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }
        })
        clientCountLl.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val  intent: Intent = Intent(context, ClientActivity::class.java)
                // The client screen is opened for the signed-in member's id, the same id the
                // summary is loaded for.
                intent.putExtra("id", BaseApplication.basePreferences.getUserId())
                startActivity(intent)
            }
        })
        agencyCountLl.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val  intent: Intent = Intent(context, AgencyListActivity::class.java)
                // Besides the member id, the agency list gets a "step" extra of 0.
                intent.putExtra("step", 0)
                intent.putExtra("id", BaseApplication.basePreferences.getUserId())
                startActivity(intent)
            }
        })
        createAccountTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The dialog is created in SetNoteDialog.NUMBER mode, and its confirm callback
                // receives the entered text.
                val  dialog: SetNoteDialog = SetNoteDialog(context, R.style.Dialog, SetNoteDialog.NUMBER)
                dialog.setCallBack(object : CallBack<String> {
                    override fun onClickConfirm(string: String?) {
                        val  post: OpenOtherUserAsyPost = OpenOtherUserAsyPost(object : AsyCallBack<OpenOtherUserAsyPost.OpenOtherInfo>() {
                            override fun onSuccess(toast: String?, type: Int, t: OpenOtherUserAsyPost.OpenOtherInfo?) {
                                super.onSuccess(toast, type, t)
                                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
                                // The dialog is closed only after the server reports success, so
                                // on failure it stays open with the input kept and the user can
                                // try again.
                                dialog.dismiss()
                            }

                            override fun onFail(toast: String?, type: Int) {
                                super.onFail(toast, type)
                                // On failure the server's toast text is shown and nothing else
                                // changes.
                                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
                            }
                        })
                        // The entered text is sent as the phone number together with the member id
                        // and a pay type of "2". The string may be null according to the callback
                        // signature, and it is passed on unchecked.
                        post.setMemberId(BaseApplication.basePreferences.getUserId()).setPhoneNum(string).setPayType("2").execute(false)
                    }

                    override fun onCancel() {
                        // Cancel closes the dialog without sending any request.
                        dialog.dismiss()
                    }
                })
                dialog.show()
            }
        })
        backLl.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        zhuanLl.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The balance is read from the TextView at tap time, so it is whatever the last
                // successful getData wrote there, or the layout's initial text if no load has
                // succeeded yet.
                startActivity(Intent(context, TransferAccountsActivity::class.java).putExtra("money", monteTv.getText().toString()).putExtra("flag", "2"))
            }
        })
        my_performance_dongjie_tv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // This launch passes no extras.
                startActivity(Intent(context, BlockAccountActivity::class.java))
            }
        })
    }

    private fun getData() {
        // Builds one request per call; each onResume starts a new one, and the views take the
        // values from whichever response arrives.
        val  get: MyPerformanceAsyGet = MyPerformanceAsyGet(object : AsyCallBack<MyPerformanceAsyGet.MyPerformanceInfo>() {
            override fun onSuccess(toast: String?, type: Int, t: MyPerformanceAsyGet.MyPerformanceInfo?) {
                super.onSuccess(toast, type, t)
                // When the result is null the views keep their previous values, so a refresh that
                // brings no data leaves the old figures on screen.
                if (t != null) {
                    // Prefixing "" turns each field into a string for setText whatever its type; a
                    // null field would show as the text "null".
                    totalEarningYuanTv.setText("" + t.data.allMoney)
                    totalEarningEntriesTv.setText("" + t.data.all_count)
                    agencyCountTv.setText("" + t.data.dailishang_count)
                    clientCountTv.setText("" + t.data.client_count)
                    myPerformanceAllCountTv.setText("" + t.data.all)
                    myPerformanceSingleSellCountTv.setText("" + t.data.lingshou_count)
                    // The counts fill the count views under the three header rows, in the same
                    // order as pages 0, 1 and 2.
                    myPerformanceSingleAgencyCountTv.setText("" + t.data.daili_count)
                    monteTv.setText("" + t.data.remain)
                }
            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
                // A failed load only shows the server message; the previously shown figures stay
                // on screen.
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
            }
        })
        // Only the member id is set on this request, and it is the same id the pager adapter
        // received in initData.
        get.setMemberId(BaseApplication.basePreferences.getUserId()).execute(true)
    }
}
