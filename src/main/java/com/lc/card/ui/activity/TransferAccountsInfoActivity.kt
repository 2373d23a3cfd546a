/*
 * Shows a paged list of transfer records for the logged-in member, filtered either by a tab flag
 * or by a start and end date picked in a popup wheel picker. Views are bound by ButterKnife in
 * findView, so initView and bindEvent, which touch those views, only work after that binding. Tab
 * clicks, search, pull-to-refresh and load-more all lead to getDataList. It sends the member id,
 * both date texts, the page and the flag field from, then fills the shared data list and the sum
 * text from the reply. startTime writes the chosen date into one of the two date views, picked by
 * the field type, and those texts become the next request's start and end.
 */
package com.lc.card.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.lc.card.BaseActivity
import com.lc.card.BaseApplication
import com.lc.card.R
import com.lc.card.adapter.recyclerview.TransferAccountsInfoRvAdapter
import com.lc.card.conn.TaxDetailAsyGet
import com.lc.card.view.GoodsDetailsPopWindow
import com.lc.card.view.wheel.ArrayWheelAdapter
import com.lc.card.view.wheel.OnWheelChangedListener
import com.lc.card.view.wheel.WheelView
import com.zcx.helper.util.UtilToast
import com.zcx.helper.http.AsyCallBack

import java.util.ArrayList
import java.util.Calendar

/**
 * 转账明细页面
 */
class TransferAccountsInfoActivity : BaseActivity() {

   @BindView(R.id.the_latest_order_all_tv)
   lateinit var theLatestOrderAllTv: TextView
   @BindView(R.id.the_latest_order_yesterday_tv)
   lateinit var theLatestOrderYesterDayTv: TextView
   @BindView(R.id.the_latest_order_todoay_tv)
   lateinit var theLatestOrderTodayTv: TextView
   @BindView(R.id.the_latest_order_history_tv)
   lateinit var theLatestOrderHistoryTv: TextView
   @BindView(R.id.the_latest_choose_start_time_tv)
   lateinit var theLatestChooseStartTimeTv: TextView
   @BindView(R.id.the_latest_choose_end_time_tv)
   lateinit var theLatestChooseEndTimeTv: TextView
   @BindView(R.id.the_latest_search_tv)
   lateinit var theLatestSearchTv: TextView
   /**
    * Pull-to-refresh list; its refresh and load-more listeners drive paging, and setNoMore and
    * refreshComplete in the request callback end each load.
    */
   @BindView(R.id.the_latest_order_rv)
   lateinit var theLatestOrderRv: LRecyclerView
   @BindView(R.id.tr_acc_info_money_txt)
   lateinit var moneyTxt: TextView

  /**
   * Holds the rows; it is wrapped by lRecyclerViewAdapter, which is what the list view is given,
   * and it receives the whole data list again after every successful load.
   */
  lateinit var theLatestOrderAdapter: TransferAccountsInfoRvAdapter

    lateinit var lRecyclerViewAdapter: LRecyclerViewAdapter
    lateinit var layoutManager: LinearLayoutManager

    /**
     * Today's date, captured once in initView; mount is 1-based (1 to 12) because Calendar months
     * start at 0. The picker opens on this date and falls back to it on commit.
     */
    var year = 0
    var mount = 0
    var day = 0
    /**
     * Option lists for the year, month and day wheels; they are cleared and refilled each time the
     * picker opens or a wheel changes, and the day wheel's adapter is pointed at whichever of the
     * four day lists fits the month.
     */
    val yeatList = ArrayList<String>()
    val mounthList = ArrayList<String>()
    val data28List = ArrayList<String>()
    val data29List = ArrayList<String>()
    val data30List = ArrayList<String>()
    val data31List = ArrayList<String>()
    /**
     * The year, month and day currently picked, kept as strings and joined as year-month-day on
     * commit.
     */
    var years = ""
    var mounths = ""
    var datas = ""
    /**
     * Day-count tag of the picked month: "31", "30" or "28"; "28" stands for February in every
     * year, so the day listener rechecks the leap rule to choose between the 28- and 29-day lists.
     */
    var typess =""
    /**
     * Either "start" or "end", set before startTime so the picker knows which title to show and
     * which date view to write into.
     */
    var type = ""
    /**
     * Page number for paging: reset to 1 on pull-to-refresh, raised on load-more and stepped back
     * by onFail when a load-more fails.
     */
    var page = 1
    /**
     * Flag sent with every request; set from the intent in initView and to "1", "2", "3" or "5" by
     * the tab clicks.
     */
    var from = ""
    /**
     * Rows shown in the list; replaced on a fresh load and appended to on load-more, then passed
     * to the adapter whole.
     */
    var data = ArrayList<TaxDetailAsyGet.Info.DataBean>()

    var unbinder: Unbinder? = null

    @BindView(R.id.back_ll)
    lateinit var backLl: LinearLayout

    @BindView(R.id.transfer_bg)
    lateinit var llytBg: LinearLayout

    @BindView(R.id.titleTv)
    lateinit var titleTv: TextView

    /**
     * Only sets the layout; binding and setup happen in the overridden findView, initView,
     * initData and bindEvent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_accounts_info)

    }

    override fun findView() {
        unbinder = ButterKnife.bind(this)
    }

    override fun initView() {
        titleTv.text = "转账记录"
        // The "flag" extra is required: the !! throws if the launching intent did not supply it.
        // Only the values 1, 2 and 3 preselect a tab; any other value leaves all four unselected.
        val flag = intent.getStringExtra("flag")
        from = flag!!
        if ("1" == from) {
            theLatestOrderYesterDayTv.isSelected = true
        }
        if ("2" == from) {
            theLatestOrderTodayTv.isSelected = true
        }
        if ("3" == from) {
            theLatestOrderHistoryTv.isSelected = true
        }

        layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        theLatestOrderAdapter = TransferAccountsInfoRvAdapter(context)
        lRecyclerViewAdapter = LRecyclerViewAdapter(theLatestOrderAdapter)
        theLatestOrderRv.layoutManager = layoutManager
        theLatestOrderRv.setAdapter(lRecyclerViewAdapter)

        val c = Calendar.getInstance()
         year = c.get(Calendar.YEAR)
         mount = c.get(Calendar.MONTH) + 1 //通过Calendar算出的月数要+1
         day = c.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Shows the refresh indicator and requests the first page for the flag taken from the intent.
     */
    override fun initData() {
        theLatestOrderRv.refresh()
        getDataList(page,false)
    }

    override fun bindEvent() {
        theLatestOrderRv.setOnRefreshListener {
            page = 1
            getDataList(page,false)
        }
        // Raises the field before requesting, so the next page is fetched; if the request fails,
        // onFail brings the field back so the same page is asked for again.
        theLatestOrderRv.setOnLoadMoreListener {
            page++
            page
            getDataList(page,true)
        }

        theLatestChooseEndTimeTv.setOnClickListener {
            type = "end"
            startTime()
        }
        theLatestChooseStartTimeTv.setOnClickListener {
            type = "start"
            startTime()
        }
        backLl.setOnClickListener { finish() }

        // Each tab sets its flag, marks only itself as selected and clears both date texts, so the
        // request sends empty start and end values and the flag alone filters; it asks for page 1
        // as a fresh load.
        theLatestOrderAllTv.setOnClickListener {
            from = "5"
            theLatestOrderAllTv.isSelected = true
            theLatestOrderYesterDayTv.isSelected = false
            theLatestOrderTodayTv.isSelected = false
            theLatestOrderHistoryTv.isSelected = false
            theLatestChooseStartTimeTv.setText("")
            theLatestChooseEndTimeTv.setText("")
            theLatestOrderRv.refresh()
            getDataList(1,false)
        }
        theLatestOrderYesterDayTv.setOnClickListener {
            from = "1"
            theLatestOrderAllTv.isSelected = false
            theLatestOrderYesterDayTv.isSelected = true
            theLatestOrderTodayTv.isSelected = false
            theLatestOrderHistoryTv.isSelected = false
            theLatestChooseStartTimeTv.setText("")
            theLatestChooseEndTimeTv.setText("")
            theLatestOrderRv.refresh()
            getDataList(1,false)
        }
        theLatestOrderTodayTv.setOnClickListener {
            from = "2"

            theLatestOrderAllTv.isSelected = false
            theLatestOrderYesterDayTv.isSelected = false
            theLatestOrderTodayTv.isSelected = true
            theLatestOrderHistoryTv.isSelected = false
            theLatestChooseStartTimeTv.setText("")
            theLatestChooseEndTimeTv.setText("")
            theLatestOrderRv.refresh()
            getDataList(1,false)
        }
        theLatestOrderHistoryTv.setOnClickListener {
            from = "3"

            theLatestOrderAllTv.isSelected = false
            theLatestOrderYesterDayTv.isSelected = false
            theLatestOrderTodayTv.isSelected = false
            theLatestOrderHistoryTv.isSelected = true
            theLatestChooseStartTimeTv.setText("")
            theLatestChooseEndTimeTv.setText("")
            theLatestOrderRv.refresh()
            getDataList(1,false)
        }
        // Searching needs both dates; the search reuses the current flag together with the two
        // date texts.
        theLatestSearchTv.setOnClickListener {

            if (theLatestChooseStartTimeTv.text.isEmpty()) {
                UtilToast.show("请选择起始时间")
            } else if (theLatestChooseEndTimeTv.text.isEmpty()) {
                UtilToast.show("请选择结束时间")
            } else {
                theLatestOrderRv.refresh()
                getDataList(1,false)
            }
        }
    }

    /**
     * Fetches one page of records for the logged-in member. The page parameter is sent as given,
     * while the callbacks change the activity's own fields. isLoadMore decides whether rows are
     * appended or replace the list.
     */
    fun getDataList(page: Int, isLoadMore: Boolean) {
        TaxDetailAsyGet(object : AsyCallBack<TaxDetailAsyGet.Info>() {
            override fun onSuccess(toast: String?, type: Int, t: TaxDetailAsyGet.Info?) {
                super.onSuccess(toast, type, t)
                // An empty or null result stops load-more. The sum is shown and the list is
                // cleared only on a fresh load, so load-more keeps the rows it already has.
                if (t != null && t.data.isNotEmpty()) {
                    moneyTxt.text = t.sum.toString()
                    if (isLoadMore) {
                        data.addAll(t.data)
                    } else {
                        data.clear()
                        data.addAll(t.data)
                    }
                    theLatestOrderAdapter.setDataBeans(data)

                    // A more value of 0 from the server turns off load-more; any other value
                    // leaves it on.
                    if (t.more == 0) {
                        theLatestOrderRv.setNoMore(true)
                    } else {
                        theLatestOrderRv.setNoMore(false)
                    }

                } else {
                    if (!isLoadMore) {
                        // With no rows on a fresh load, the sum still shows if the reply carried
                        // one, or empty text when the reply itself was null, and the list is
                        // emptied.
                        moneyTxt.text = t?.sum?.toString() ?: ""
                        data.clear()
                        theLatestOrderAdapter.setDataBeans(data)
                    }
                    theLatestOrderRv.setNoMore(true)
                }
            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
                if (isLoadMore) {
                    // The parameter page shadows the field, so the activity label is needed to
                    // step the field back. Example: field at 2, load-more raises it to 3, the
                    // request fails, and it returns to 2 so the next scroll retries page 3.
                    this@TransferAccountsInfoActivity.page--
                }
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
            }

            override fun onEnd(toast: String?, type: Int) {
                super.onEnd(toast, type)
                // Runs after success or failure alike, ending the refresh or load-more indicator.
                theLatestOrderRv.refreshComplete(100)
            }
        }).setMemberId(BaseApplication.basePreferences.userId)
                .setStart(theLatestChooseStartTimeTv.text.toString())
                .setEnd(theLatestChooseEndTimeTv.text.toString())
                .setPage(page.toString())
                .setFlag(from)
                .execute(false)
    }

    /**
     * 选择起始或结束时间
     */
    @SuppressLint("SetTextI18n")
    fun startTime() {
        // Opens the picker popup centred over the page background and dims the window to half
        // opacity; the dismiss listener restores full opacity when the popup is dismissed.
        val morePopWindow = GoodsDetailsPopWindow(context as Activity, R.layout.dialog_time_pickers)
        morePopWindow.showAtLocation(llytBg, Gravity.CENTER, 0, 0)
        val params = window.attributes
        params.alpha = 0.5f
        window.attributes = params
        morePopWindow.setOnDismissListener {
            val pp = window.attributes
            pp.alpha = 1f
            window.attributes = pp
        }

        val time = morePopWindow.contentView.findViewById<TextView>(R.id.time_title)
        val wheelYear = morePopWindow.contentView.findViewById<WheelView>(R.id.time_year)
        val wheelMounth = morePopWindow.contentView.findViewById<WheelView>(R.id.time_mounth)
        val wheelData = morePopWindow.contentView.findViewById<WheelView>(R.id.time_data)
        if ("start" == type) {
            time.text = "选择起始时间"
        } else {
            time.text = "选择结束时间"
        }
        // Lists are rebuilt from scratch on every opening, so repeated openings don't stack
        // duplicate entries. Years run 1988 to 2400 inclusive, so index i stands for year 1988 +
        // i.
        yeatList.clear()
        mounthList.clear()
        data28List.clear()
        data29List.clear()
        data30List.clear()
        data31List.clear()
        for (i in 1988..2400) {

            yeatList.add(i.toString())
        }
        for (i in 1..12) {

            mounthList.add(i.toString())
        }

        for (i in 1..28) {
            data28List.add(i.toString())

        }
        for (i in 1..29) {
            data29List.add(i.toString())
        }
        for (i in 1..30) {
            data30List.add(i.toString())
        }
        for (i in 1..31) {
            data31List.add(i.toString())
        }
        // The picked values start at today's date, so committing without touching any wheel writes
        // today's date.
        years = year.toString()
        mounths = mount.toString()
        datas = day.toString()
        wheelYear.viewAdapter = ArrayWheelAdapter<String>(context, yeatList)
        wheelMounth.viewAdapter = ArrayWheelAdapter<String>(context, mounthList)

        // Chooses the day list by month: seven months get 31 days, four get 30, and February gets
        // 29 in a leap year, else 28. Leap test, with && binding before ||: 2024 is divisible by 4
        // and not by 100, so leap; 1900 is divisible by 100 but not 400, so not; 2000 is divisible
        // by 400, so leap.
        if ("1" == mounths || "3" == mounths || "5" == mounths || "7" == mounths || "8" == mounths || "10" == mounths || "12" == mounths) {
            typess = "31"
            wheelData.viewAdapter = ArrayWheelAdapter<String>(context, data31List)
        } else if ("4" == mounths || "6" == mounths || "9" == mounths || "11" == mounths) {
            typess = "30"
            wheelData.viewAdapter = ArrayWheelAdapter<String>(context, data30List)
        } else if ("2" == mounths) {
            typess = "28"
            if (years.toInt() % 4 == 0 && years.toInt() % 100 != 0 || years.toInt() % 400 == 0) {
                wheelData.viewAdapter = ArrayWheelAdapter<String>(context, data29List) //闰年 29天
            } else {
                wheelData.viewAdapter = ArrayWheelAdapter<String>(context, data28List)
            }
        }


        wheelYear.visibleItems = 5
        wheelMounth.visibleItems = 5
        wheelData.visibleItems = 5


        // 年份列表从1988开始
        wheelYear.currentItem = year - 1988

        // Wheel positions are 0-based list offsets: for 15 March 2024 the wheels go to 2024 - 1988
        // = 36, 3 - 1 = 2 and 15 - 1 = 14.
        wheelMounth.currentItem = mount - 1

        wheelData.currentItem = day - 1

        // 添加年份变化监听
        wheelYear.addChangingListener(object : OnWheelChangedListener {
            override fun onChanged(wheel: WheelView, oldValue: Int, newValue: Int) {

                // On a year change the month and day lists are refilled with the same ranges in
                // both branches; only when the new year differs from the current year are the
                // picked month and day reset to "1". The day list is then chosen again for the
                // picked month and year, and both lower wheels go back to their first entry.
                if (wheel === wheelYear) {
                    years = yeatList[newValue]

                    mounthList.clear()
                    data28List.clear()
                    data29List.clear()
                    data30List.clear()
                    data31List.clear()

                    if (years.toInt() == year) {
                        //月
                        for (i in 1..12) {
                            mounthList.add(i.toString())

                        }
                        //日
                        for (i in 1..28) {
                            data28List.add(i.toString())

                        }
                        for (i in 1..29) {
                            data29List.add(i.toString())
                        }
                        for (i in 1..30) {
                            data30List.add(i.toString())
                        }
                        for (i in 1..31) {
                            data31List.add(i.toString())
                        }
                    } else {
                        //月
                        for (i in 1..12) {

                            mounthList.add(i.toString())
                        }
                        //日
                        for (i in 1..28) {
                            data28List.add(i.toString())

                        }
                        for (i in 1..29) {
                            data29List.add(i.toString())
                        }
                        for (i in 1..30) {
                            data30List.add(i.toString())
                        }
                        for (i in 1..31) {
                            data31List.add(i.toString())
                        }

                        mounths = "1"
                        datas = "1"
                    }
                    wheelMounth.viewAdapter = ArrayWheelAdapter<String>(context, mounthList)

                    if ("1" == mounths || "3" == mounths || "5" == mounths || "7" == mounths || "8" == mounths || "10" == mounths || "12" == mounths) {
                        //31
                        typess = "31"
                        wheelData.viewAdapter = ArrayWheelAdapter<String>(context, data31List)
                    } else if ("4" == mounths || "6" == mounths || "9" == mounths || "11" == mounths) {
                        typess = "30"
                        wheelData.viewAdapter = ArrayWheelAdapter<String>(context, data30List)
                    } else if ("2" == mounths) {
                        typess = "28"
                        if (years.toInt() % 4 == 0 && years.toInt() % 100 != 0 || years.toInt() % 400 == 0) {
                            wheelData.viewAdapter = ArrayWheelAdapter<String>(context, data29List) //闰年 29天
                        } else {
                            wheelData.viewAdapter = ArrayWheelAdapter<String>(context, data28List)
                        }
                    }
                    wheelMounth.currentItem = 0
                    wheelData.currentItem = 0
                }
            }
        })
        // 添加月份变化监听
        wheelMounth.addChangingListener(object : OnWheelChangedListener {
            override fun onChanged(wheel: WheelView, oldValue: Int, newValue: Int) {
                // On a month change the day lists are refilled and the one matching the new month
                // is set; outside the current year and month the picked day resets to "1", and the
                // day wheel returns to its first entry.
                mounths = mounthList[newValue]
                data28List.clear()
                data29List.clear()
                data30List.clear()
                data31List.clear()
                if (years.toInt() == year && mounths.toInt() == mount) {

                    for (i in 1..28) {
                        data28List.add(i.toString())

                    }
                    for (i in 1..29) {
                        data29List.add(i.toString())
                    }
                    for (i in 1..30) {
                        data30List.add(i.toString())
                    }
                    for (i in 1..31) {
                        data31List.add(i.toString())
                    }

                } else {
                    //日
                    for (i in 1..28) {
                        data28List.add(i.toString())

                    }
                    for (i in 1..29) {
                        data29List.add(i.toString())
                    }
                    for (i in 1..30) {
                        data30List.add(i.toString())
                    }
                    for (i in 1..31) {
                        data31List.add(i.toString())
                    }
                    datas = "1"
                }
                if ("1" == mounths || "3" == mounths || "5" == mounths || "7" == mounths || "8" == mounths || "10" == mounths || "12" == mounths) {
                    //31
                    typess = "31"
                    wheelData.viewAdapter = ArrayWheelAdapter<String>(context, data31List)
                } else if ("4" == mounths || "6" == mounths || "9" == mounths || "11" == mounths) {
                    typess = "30"
                    wheelData.viewAdapter = ArrayWheelAdapter<String>(context, data30List)
                } else if ("2" == mounths) {
                    typess = "28"
                    if (years.toInt() % 4 == 0 && years.toInt() % 100 != 0 || years.toInt() % 400 == 0) {
                        wheelData.viewAdapter = ArrayWheelAdapter<String>(context, data29List) //闰年 29天
                    } else {
                        wheelData.viewAdapter = ArrayWheelAdapter<String>(context, data28List)
                    }
                }
                wheelData.currentItem = 0
            }
        })
        wheelData.addChangingListener(object : OnWheelChangedListener {
            override fun onChanged(wheel: WheelView, oldValue: Int, newValue: Int) {
                // Reads the picked day from the list that typess names; for February the leap test
                // is repeated because typess is "28" whether the wheel shows 28 or 29 days.
                if ("31" == typess) {
                    datas = data31List.get(newValue)
                } else if ("30" == typess) {
                    datas = data30List.get(newValue)
                } else if ("28" == typess) {
                    if (years.toInt() % 4 == 0 && years.toInt() % 100 != 0 || years.toInt() % 400 == 0) {
                        //闰年 29天
                        datas = data29List.get(newValue)
                    } else {
                        datas = data28List.get(newValue)
                    }
                }

            }
        })

        // Commit falls back to today's part for any empty picked value and writes an unpadded date
        // such as "2024-3-5" into the start or end view, depending on type, before closing the
        // popup.
        morePopWindow.contentView.findViewById<TextView>(R.id.time_picker_txt_commit).setOnClickListener {
            if (years.isEmpty()) {
                years = year.toString()
            }
            if (mounths.isEmpty()) {
                mounths = mount.toString()
            }
            if (datas.isEmpty()) {
                datas = day.toString()
            }
            if ("start" == type) {
                theLatestChooseStartTimeTv.text = "$years-$mounths-$datas"
                theLatestChooseStartTimeTv.setTextColor(resources.getColor(R.color.colorGrayText))
            } else {
                theLatestChooseEndTimeTv.text = "$years-$mounths-$datas"
                theLatestChooseEndTimeTv.setTextColor(resources.getColor(R.color.colorGrayText))
            }
            morePopWindow.dismiss()
        }
        // Cancel only closes the popup; the date views keep their previous text.
        morePopWindow.contentView.findViewById<TextView>(R.id.time_picker_txt_cancel).setOnClickListener { morePopWindow.dismiss() }
    }
}
