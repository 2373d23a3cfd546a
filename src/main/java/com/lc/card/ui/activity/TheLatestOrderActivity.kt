/*
 * Shows order performance totals and a paged list of orders. The list is filtered either by a
 * preset period (yesterday, today or history) or by a start and end date that the user picks on
 * year, month and day wheels in a popup. The `from` field holds the active filter. The filter
 * tabs, the search button and the refresh and load-more listeners all pass `from` and `page` into
 * the private SearchListByTimeData method, which sends the request, merges the result into the
 * shared `data` list and hands that list to the adapter. A separate request, started once from
 * initData, fills the top totals. The picker writes its choice as text into the start or end
 * TextView, and the date-range request later reads its bounds back from those two views, so
 * findView must bind the views before initView, initData or bindEvent touch them.
 */
package com.lc.card.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.lc.card.BaseActivity
import com.lc.card.BaseApplication
import com.lc.card.R
import com.lc.card.adapter.recyclerview.TheLatestOrderRvAdapter
import com.lc.card.conn.SearchListByTimeData
import com.lc.card.conn.TopListAsyGet
import com.lc.card.util.Util
import com.lc.card.view.GoodsDetailsPopWindow
import com.lc.card.view.wheel.ArrayWheelAdapter
import com.lc.card.view.wheel.OnWheelChangedListener
import com.lc.card.view.wheel.WheelView
import com.zcx.helper.http.AsyCallBack
import com.zcx.helper.util.UtilToast

import java.util.ArrayList
import java.util.Calendar

/**
 *  最新订单
 */

class TheLatestOrderActivity : BaseActivity() {

    /**
     * Serves only as the anchor view over which the date popup is shown, centred; all bound views
     * are lateinit, so reading one before ButterKnife binds it throws.
     */
    @BindView(R.id.logis_add_bg)//背景
    lateinit var llytBg: LinearLayout
    @BindView(R.id.the_latest_search_tv)//搜索
    lateinit var theLatestSearchTv: TextView
    @BindView(R.id.the_latest_choose_start_time_tv)//选择开始时间
    lateinit var theLatestChooseStartTimeTv: TextView
    @BindView(R.id.the_latest_choose_end_time_tv)//选择结束时间
    lateinit var theLatestChooseEndTimeTv: TextView
    @BindView(R.id.the_latest_order_yesterday_tv)//昨日
    lateinit var theLatestOrderYesterDayTv: TextView
    @BindView(R.id.the_latest_order_todoay_tv)//今日
    lateinit var theLatestOrderTodayTv: TextView
    @BindView(R.id.the_latest_order_history_tv)//历史
    lateinit var theLatestOrderHistoryTv: TextView
    /**
     * The three top totals are filled once by getTopData from the response's all, proxy and resale
     * values.
     */
    @BindView(R.id.the_latest_total_performance_tv)//累加的总业绩
    lateinit var theLatestTotalPerformanceTv: TextView
    @BindView(R.id.the_latest_new_agency_tv)//新增的代理业绩
    lateinit var theLatestNewAgencyTv: TextView
    @BindView(R.id.the_latest_new_user_tv)
    lateinit var theLatestNewUserTv: TextView
    /**
     * The three search totals are rewritten by every successful list response, whatever filter is
     * active, from the same all, proxy and resale fields.
     */
    @BindView(R.id.the_latest_search_total_performance_tv)//累加的总业绩
    lateinit var theLatestSearchTotalPerformanceTv: TextView
    @BindView(R.id.the_latest_search_new_agency_tv)//新增的代理业绩
    lateinit var theLatestSearchNewAgencyTv: TextView
    @BindView(R.id.the_latest_search_new_user_tv)
    lateinit var theLatestSearchNewUserTv: TextView
    @BindView(R.id.the_latest_order_rv)//内容
    lateinit var theLatestOrderRv: LRecyclerView
    @BindView(R.id.title_name_txt)
    lateinit var titleTv: TextView
    @BindView(R.id.back_linear)
    lateinit var backLl: LinearLayout

    var unbinder: Unbinder? = null

    /**
     * Today's date is captured once in initView; it seeds the wheel positions and is the fallback
     * when the picker is confirmed.
     */
    var year: Int = 0//当前年
    /**
     * One-based month, 1 to 12, so it can be compared directly with the month wheel labels.
     */
    var mount: Int = 0//当前月
    var day: Int = 0 //当前日
    /**
     * Label lists for the wheels; they are fields shared by startTime and its listeners, and are
     * cleared before each refill.
     */
    val yeatList = ArrayList<String>()
    val mounthList = ArrayList<String>()
    val data28List = ArrayList<String>()
    val data29List = ArrayList<String>()
    val data30List = ArrayList<String>()
    val data31List = ArrayList<String>()

    /**
     * The current wheel selection as strings, written by the wheel listeners and joined into the
     * date text on confirm.
     */
    var years = ""//选择年
    var mounths = ""//选择月
    var datas = ""//选择日
    /**
     * Holds the day count key, "31", "30" or "28", that tells the day listener which list the day
     * wheel shows; February keeps "28" even in a leap year, where a year test then picks the
     * 29-entry list.
     */
    var typess = ""//日天数
    /**
     * Set to "start" or "end" by the click that opens the picker; it picks the popup title and the
     * TextView that confirm writes into.
     */
    var type = ""//选择开始时间还是结束时间
    /**
     * One-based page number: reset to 1 on refresh, raised before a load-more request and lowered
     * again if that request fails.
     */
    var page = 1
    /**
     * The values 1 to 3 are sent as the request flag; 4 switches SearchListByTimeData to the
     * date-range request.
     */
    var from = 2//1是昨日2是今日3是历史4是用户选择

    lateinit var theLatestOrderAdapter: TheLatestOrderRvAdapter
    lateinit var layoutManager: LinearLayoutManager
    /**
     * The single list of loaded orders, kept across pages; the same instance is handed to the
     * adapter after every change.
     */
    var data: ArrayList<SearchListByTimeData.SearchListByTimeInfo.DataBean.ListBean> = ArrayList()
    lateinit var lRecyclerViewAdapter: LRecyclerViewAdapter

    /**
     * The layout must be set here, before findView binds views against it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_the_latest_order)
    }

    override fun findView() {
        // Binds every @BindView field to the view with its id, in the layout set in onCreate.
        unbinder = ButterKnife.bind(this)
    }

    override fun initView() {
        titleTv.setText(R.string.latest_order)
        // The layout manager and the wrapped adapter are built here, so initData and bindEvent
        // must run after this method.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        theLatestOrderAdapter = TheLatestOrderRvAdapter(context)
        // The wrapper, not the inner adapter, is set on the LRecyclerView; rows still reach the
        // screen through the inner adapter's setDataBeans.
        lRecyclerViewAdapter = LRecyclerViewAdapter(theLatestOrderAdapter)
        theLatestOrderRv.setLayoutManager(layoutManager)
        theLatestOrderRv.setAdapter(lRecyclerViewAdapter)
        // Marks the Today tab, matching the initial from value of 2.
        theLatestOrderTodayTv.setSelected(true)
        val instance = Calendar.getInstance()
        year = instance.get(Calendar.YEAR)//当前年
        // Calendar.MONTH counts from zero, so adding 1 gives the wheel's 1 to 12 range; for
        // example the third month reads 2 and is stored as 3.
        mount = instance.get(Calendar.MONTH) + 1//当前月
        day = instance.get(Calendar.DAY_OF_MONTH)

    }

    /**
     * Loads the top totals and the first page of orders for the Today filter, with page still at
     * 1.
     */
    override fun initData() {
        getTopData()
        theLatestOrderRv.refresh()
        SearchListByTimeData(from.toString(), page.toString(), false)

    }

    override fun bindEvent() {
        theLatestOrderRv.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh() {
                // Resetting page and passing isLoadMore false makes the response replace data
                // instead of appending to it.
                page = 1
                // SearchListByTimeData chooses the request from the value of from, so both
                // branches pass it through unchanged.
                if (4 == from) {//用户选择
                    SearchListByTimeData(from.toString(), page.toString(), false)

                } else {//日历
                    SearchListByTimeData(from.toString(), page.toString(), false)
                }
            }
        })
        theLatestOrderRv.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // The page is raised before the request; if the request fails, onFail lowers it
                // again, so after page 2 a failed request for page 3 leaves page at 2 and the next
                // load-more asks for 3 again.
                page++
                if (4 == from) {//用户选择
                    SearchListByTimeData(from.toString(), page.toString(), true)

                } else {//日历
                    SearchListByTimeData(from.toString(), page.toString(), true)
                }
            }
        })

        theLatestChooseEndTimeTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The value of type must be set before startTime runs, because the popup reads it
                // for its title and for its confirm target.
                type = "end"
                startTime()
            }
        })

        theLatestChooseStartTimeTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                type = "start"
                startTime()
            }
        })

        backLl.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        theLatestOrderYesterDayTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Each preset tab sets from, moves the selected state to itself and clears both
                // date texts, so any later search needs fresh dates.
                from = 1
                unSelected()
                theLatestOrderYesterDayTv.setSelected(true)
                theLatestChooseStartTimeTv.setText("")
                theLatestChooseEndTimeTv.setText("")
                theLatestOrderRv.refresh()
                // The request reuses the current page value, and isLoadMore false makes its result
                // replace the list.
                SearchListByTimeData(from.toString(), page.toString(), false)

            }
        })

        theLatestOrderTodayTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                from = 2
                unSelected()
                theLatestOrderTodayTv.setSelected(true)
                theLatestChooseStartTimeTv.setText("")
                theLatestChooseEndTimeTv.setText("")
                theLatestOrderRv.refresh()
                SearchListByTimeData(from.toString(), page.toString(), false)

            }
        })

        theLatestOrderHistoryTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                from = 3
                unSelected()
                theLatestOrderHistoryTv.setSelected(true)
                theLatestChooseStartTimeTv.setText("")
                theLatestChooseEndTimeTv.setText("")
                theLatestOrderRv.refresh()
                SearchListByTimeData(from.toString(), page.toString(), false)

            }
        })

        theLatestSearchTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Both date texts must be non-empty, or a toast is shown and no request is made.
                if (theLatestChooseStartTimeTv.getText().isEmpty()) {
                    UtilToast.show("请选择起始时间")
                } else if (theLatestChooseEndTimeTv.getText().isEmpty()) {
                    UtilToast.show("请选择结束时间")
                } else {
                    // Switching to from 4 makes the request use the two date texts as its range;
                    // unSelected leaves none of the three preset tabs marked.
                    from = 4
                    unSelected()
                    theLatestOrderRv.refresh()
                    SearchListByTimeData(from.toString(), page.toString(), false)

                }
            }
        })
    }

    /**
     * Requests the summary with flag "3" for the stored member id; it runs once from initData and
     * is not repeated on refresh or filter change.
     */
    private fun getTopData() {
        TopListAsyGet(object : AsyCallBack<TopListAsyGet.TopListInfo>() {
            override fun onSuccess(toast: String?, type: Int, t: TopListAsyGet.TopListInfo?) {
                super.onSuccess(toast, type, t)
                // A null result leaves the three totals unchanged.
                t?.let {
                    theLatestTotalPerformanceTv.setText(it.data.all.toString())
                    theLatestNewAgencyTv.setText(it.data.proxy.toString())
                    theLatestNewUserTv.setText(it.data.resale.toString())
                }
            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
                // On failure the toast text comes from the callback and the totals keep their old
                // values.
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
            }
        }).setFlag("3").setMemberId(BaseApplication.basePreferences.userId).execute(true)
    }

    /**
     * Calls that pass a callback resolve to the request class's constructor, while calls with
     * three arguments resolve to this method. Filter "4" sends the start and end times converted
     * from the two date texts, plus the page; every other filter sends the page and the filter
     * value as the flag. Both paths handle the response the same way.
     */
    private fun SearchListByTimeData(typees: String?, pagess: String?, isLoadMore: Boolean) {
        if ("4" == typees) {
            SearchListByTimeData(object : AsyCallBack<SearchListByTimeData.SearchListByTimeInfo>() {
                override fun onSuccess(toast: String?, type: Int, t: SearchListByTimeData.SearchListByTimeInfo?) {
                    super.onSuccess(toast, type, t)
                    t?.let {
                        theLatestSearchTotalPerformanceTv.setText(it.data.all.toString())
                        theLatestSearchNewAgencyTv.setText(it.data.proxy.toString())
                        theLatestSearchNewUserTv.setText(it.data.resale.toString())
                        // A non-empty page is appended on load-more, or replaces the list on a
                        // first page, which also ends the refresh state.
                        if (!it.data.list.isEmpty()) {
                            if (isLoadMore) {
                                // Rows are appended in response order; rows already present are
                                // not filtered out.
                                data.addAll(it.data.list)
                            } else {
                                data.clear()
                                data.addAll(it.data.list)
                                theLatestOrderRv.refreshComplete(1)
                            }
                            // The same data instance is passed again after every change, so the
                            // adapter always sees the whole accumulated list.
                            theLatestOrderAdapter.setDataBeans(data)
                            // A more value of 0 marks the last page and stops load-more; any other
                            // value allows the next page.
                            if (it.data.more == 0) {
                                theLatestOrderRv.setNoMore(true)
                            } else {
                                theLatestOrderRv.setNoMore(false)
                            }
                        } else {
                            // An empty list on a first page replaces the shown data; on a
                            // load-more call the data is kept and load-more is stopped. addAll
                            // here adds nothing.
                            if (!isLoadMore) {
                                data.clear()
                            }
                            data.addAll(it.data.list)
                            theLatestOrderRv.refreshComplete(1)
                            theLatestOrderAdapter.setDataBeans(data)
                            if (isLoadMore) {
                                theLatestOrderRv.setNoMore(true)
                            }
                        }
                    }
                }

                // On failure the shown list is left as it is; only the page number and the refresh
                // state are restored.
                override fun onFail(toast: String?, type: Int) {
                    super.onFail(toast, type)
                    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
                    if (isLoadMore) {
                        // Undoes the increment made in onLoadMore, so the next load-more asks for
                        // the same page again.
                        page--
                    }
                    // Ends the refresh or load-more indicator in either case, so the list does not
                    // stay in a loading state.
                    theLatestOrderRv.refreshComplete(1)
                }
            }).setMemberId(BaseApplication.basePreferences.userId).
                    setStart(Util.getTimeLong(theLatestChooseStartTimeTv.getText().toString())).
                    setEnd(Util.getTimeLong(theLatestChooseEndTimeTv.getText().toString())).
                    setPage(pagess).
                    execute(false)
        } else {
            // Preset filters send no time bounds; the period is carried only by the flag value.
            SearchListByTimeData(object : AsyCallBack<SearchListByTimeData.SearchListByTimeInfo>() {
                override fun onSuccess(toast: String?, type: Int, t: SearchListByTimeData.SearchListByTimeInfo?) {
                    super.onSuccess(toast, type, t)
                    t?.let {
                        theLatestSearchTotalPerformanceTv.setText(it.data.all.toString())
                        theLatestSearchNewAgencyTv.setText(it.data.proxy.toString())
                        theLatestSearchNewUserTv.setText(it.data.resale.toString())
                        // This branch merges pages the same way as the date-range branch: append
                        // on load-more, replace on a first page.
                        if (!it.data.list.isEmpty()) {
                            if (isLoadMore) {
                                data.addAll(it.data.list)
                            } else {
                                data.clear()
                                data.addAll(it.data.list)
                                theLatestOrderRv.refreshComplete(1)
                            }
                            theLatestOrderAdapter.setDataBeans(data)
                            // The more flag works as in the date-range branch: 0 stops load-more
                            // and any other value allows it.
                            if (it.data.more == 0) {
                                theLatestOrderRv.setNoMore(true)
                            } else {
                                theLatestOrderRv.setNoMore(false)
                            }
                        } else {
                            // Same empty-page handling as the date-range branch: a first page
                            // clears the list and a load-more stops further loading.
                            if (!isLoadMore) {
                                data.clear()
                            }
                            data.addAll(it.data.list)
                            theLatestOrderRv.refreshComplete(1)
                            theLatestOrderAdapter.setDataBeans(data)
                            if (isLoadMore) {
                                theLatestOrderRv.setNoMore(true)
                            }
                        }
                    }
                }

                override fun onFail(toast: String?, type: Int) {
                    super.onFail(toast, type)
                    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
                    // Restores the page raised by onLoadMore, so a retry requests the same page.
                    if (isLoadMore) {
                        page--
                    }
                    theLatestOrderRv.refreshComplete(1)
                }
            }).setMemberId(BaseApplication.basePreferences.userId).
                    setPage(pagess).setFlag(typees).
                    execute(false)
        }

    }

    /**
     * Opens the date popup, dims the screen behind it, fills the wheels starting at today's date
     * and wires listeners that keep years, mounths and datas matching the wheels. Confirm writes
     * the date as year, month and day joined by "-" with no leading zeros, so month 3 and day 5
     * end in "-3-5".
     */
    @SuppressLint("SetTextI18n")
    fun startTime() {
        val morePopWindow = GoodsDetailsPopWindow(context as Activity?, R.layout.dialog_time_pickers)
        morePopWindow?.showAtLocation(llytBg, Gravity.CENTER, 0, 0)//得到负责显示主界面布局为一个window
        // Lowers the window alpha to 0.5 while the popup is open; the dismiss listener below sets
        // it back to 1.
        val wlpTop = window.attributes//设置主界面显示效果(渐变效果)
        wlpTop.alpha = 0.5f
        window.attributes = wlpTop
        //设置对话框关闭事件
        morePopWindow?.setOnDismissListener(PopupWindow.OnDismissListener {
            //恢复主界面的效果
            val wlpBottom = window.attributes
            wlpBottom.alpha = 1f
            window.attributes = wlpBottom
        })

        // All four views are looked up in the popup's content view, so the picker layout must
        // contain these ids with these view types, or the casts throw.
        val titleView = morePopWindow.getContentView().findViewById(R.id.time_title) as TextView//标题
        val wheelYear = morePopWindow.getContentView().findViewById(R.id.time_year) as WheelView//年
        val wheelMounth = morePopWindow.getContentView().findViewById(R.id.time_mounth) as WheelView//月
        val wheelData = morePopWindow.getContentView().findViewById(R.id.time_data) as WheelView//日

        if ("start" == type) {
            titleView.text = "选择起始时间"
        } else {
            titleView.text = "选择结束时间"
        }

        // The lists are fields and startTime runs on every click, so without these clears each
        // opening would append another copy of every label.
        yeatList.clear()
        mounthList.clear()
        data28List.clear()
        data29List.clear()
        data30List.clear()
        data31List.clear()

        // Lists 413 years from 1988 to 2400 inclusive; a year's index is year minus 1988, so 2000
        // sits at index 12.
        for (i in 1988..2400) {//年
            yeatList.add(i.toString())
        }
        for (i in 1..12) {//月1-12
            mounthList.add(i.toString())
        }
        for (i in 1..28) {//日1-28
            data28List.add(i.toString())
        }
        for (i in 1..29) {//日1-29
            data29List.add(i.toString())
        }
        for (i in 1..30) {//日1-30
            data30List.add(i.toString())
        }
        for (i in 1..31) {//日1-31
            data31List.add(i.toString())
        }
        // The selection starts at today's values, so confirming without scrolling writes today's
        // date.
        years = year.toString()
        mounths = mount.toString()
        datas = day.toString()
        //设置年
        wheelYear.setViewAdapter(ArrayWheelAdapter<String>(context, yeatList))
        //设置月
        wheelMounth.setViewAdapter(ArrayWheelAdapter<String>(context, mounthList))
        //设置日
        if ("1" == mounths || "3" == mounths || "5" == mounths || "7" == mounths || "8" == mounths || "10" == mounths || "12" == mounths) {
            // These are the 31-day months; the day wheel shows 1 to 31.
            typess = "31"
            wheelData.setViewAdapter(ArrayWheelAdapter<String>(context, data31List))
        } else if ("4" == mounths || "6" == mounths || "9" == mounths || "11" == mounths) {
            typess = "30"
            wheelData.setViewAdapter(ArrayWheelAdapter<String>(context, data30List))
        } else if ("2" == mounths) {
            // February always stores the key "28"; the leap test below decides whether the wheel
            // shows 28 or 29 days.
            typess = "28"
            // Gregorian leap rule: divisible by 4 and not by 100, or divisible by 400; 1900 gets
            // 28 days and 2000 gets 29.
            if (Integer.parseInt(years) % 4 == 0 && Integer.parseInt(years) % 100 != 0 || Integer.parseInt(years) % 400 == 0) {
                wheelData.setViewAdapter(ArrayWheelAdapter<String>(context, data29List))
            } else {
                wheelData.setViewAdapter(ArrayWheelAdapter<String>(context, data28List))
            }
        }

        wheelYear.setVisibleItems(5)//显示个数
        wheelMounth.setVisibleItems(5)//显示个数
        wheelData.setVisibleItems(5)//显示个数

        // Positions come from today: the year index is year minus 1988, the month index is mount
        // minus 1 and the day index is day minus 1, so day 15 is index 14. The listeners are
        // attached after these calls, so any change notification from them reaches no listener.
        wheelYear.setCurrentItem(this.year - 1988)//初始选的年
        wheelMounth.setCurrentItem(this.mount - 1)//初始选的月
        wheelData.setCurrentItem(this.day - 1)//初始选的天

        // A year change rebuilds the month and day lists, picks the day list for the currently
        // stored month and moves both wheels to their first item.
        wheelYear.addChangingListener(object : OnWheelChangedListener {
            override fun onChanged(wheel: WheelView, oldValue: Int, newValue: Int) {
                if (wheel == wheelYear) {
                    //滚动年
                    years = yeatList.get(newValue).toString()
                    mounthList.clear()
                    data28List.clear()
                    data29List.clear()
                    data30List.clear()
                    data31List.clear()

                    // Both branches fill the same label ranges; they differ only in that the else
                    // branch resets mounths and datas to "1".
                    if (Integer.parseInt(years) == year) {
                        for (i in 1..12) {//月1-12
                            mounthList.add(i.toString())
                        }
                        for (i in 1..28) {//日1-28
                            data28List.add(i.toString())
                        }
                        for (i in 1..29) {//日1-29
                            data29List.add(i.toString())
                        }
                        for (i in 1..30) {//日1-30
                            data30List.add(i.toString())
                        }
                        for (i in 1..31) {//日1-31
                            data31List.add(i.toString())
                        }
                    } else {
                        for (i in 1..12) {//月1-12
                            mounthList.add(i.toString())
                        }
                        for (i in 1..28) {//日1-28
                            data28List.add(i.toString())
                        }
                        for (i in 1..29) {//日1-29
                            data29List.add(i.toString())
                        }
                        for (i in 1..30) {//日1-30
                            data30List.add(i.toString())
                        }
                        for (i in 1..31) {//日1-31
                            data31List.add(i.toString())
                        }
                        // Resets the stored month and day to match the month and day wheels moving
                        // to their first item below.
                        mounths = "1"
                        datas = "1"
                    }

                    //设置月
                    wheelMounth.setViewAdapter(ArrayWheelAdapter<String>(context, mounthList))
                    //设置日
                    if ("1" == mounths || "3" == mounths || "5" == mounths || "7" == mounths || "8" == mounths || "10" == mounths || "12" == mounths) {
                        // The day list is chosen from the stored mounths, so it follows the month
                        // reset above.
                        typess = "31"
                        wheelData.setViewAdapter(ArrayWheelAdapter<String>(context, data31List))
                    } else if ("4" == mounths || "6" == mounths || "9" == mounths || "11" == mounths) {
                        typess = "30"
                        wheelData.setViewAdapter(ArrayWheelAdapter<String>(context, data30List))
                    } else if ("2" == mounths) {
                        typess = "28"
                        // Repeats the leap test for the newly chosen year, so February shows 29
                        // days only in leap years.
                        if (Integer.parseInt(years) % 4 == 0 && Integer.parseInt(years) % 100 != 0 || Integer.parseInt(years) % 400 == 0) {
                            wheelData.setViewAdapter(ArrayWheelAdapter<String>(context, data29List))
                        } else {
                            wheelData.setViewAdapter(ArrayWheelAdapter<String>(context, data28List))
                        }
                    }
                    // Both wheels return to their first item after a year change.
                    wheelMounth.setCurrentItem(0)
                    wheelData.setCurrentItem(0)
                }
            }
        })

        // A month change rebuilds the day lists, picks the one that fits the new month and year,
        // and moves the day wheel to its first item.
        wheelMounth.addChangingListener(object : OnWheelChangedListener {
            override fun onChanged(wheel: WheelView, oldValue: Int, newValue: Int) {
                //滚动月
                mounths = mounthList.get(newValue).toString()
                data28List.clear()
                data29List.clear()
                data30List.clear()
                data31List.clear()

                // When the chosen year and month are today's, datas keeps its value; otherwise it
                // is reset to "1" to match the day wheel returning to index 0.
                if (Integer.parseInt(years) == year && Integer.parseInt(mounths) == mount) {//滑到的是当前年当前月
                    for (i in 1..28) {//日1-28
                        data28List.add(i.toString())
                    }
                    for (i in 1..29) {//日1-29
                        data29List.add(i.toString())
                    }
                    for (i in 1..30) {//日1-30
                        data30List.add(i.toString())
                    }
                    for (i in 1..31) {//日1-31
                        data31List.add(i.toString())
                    }
                } else {
                    for (i in 1..28) {//日1-28
                        data28List.add(i.toString())
                    }
                    for (i in 1..29) {//日1-29
                        data29List.add(i.toString())
                    }
                    for (i in 1..30) {//日1-30
                        data30List.add(i.toString())
                    }
                    for (i in 1..31) {//日1-31
                        data31List.add(i.toString())
                    }
                    datas = "1"
                }

                //设置日
                if ("1" == mounths || "3" == mounths || "5" == mounths || "7" == mounths || "8" == mounths || "10" == mounths || "12" == mounths) {
                    // The day-list choice here uses the same month groups as the year listener.
                    typess = "31"
                    wheelData.setViewAdapter(ArrayWheelAdapter<String>(context, data31List))
                } else if ("4" == mounths || "6" == mounths || "9" == mounths || "11" == mounths) {
                    typess = "30"
                    wheelData.setViewAdapter(ArrayWheelAdapter<String>(context, data30List))
                } else if ("2" == mounths) {
                    typess = "28"
                    // February uses the leap test on the stored years, so the day wheel matches
                    // the selected year.
                    if (Integer.parseInt(years) % 4 == 0 && Integer.parseInt(years) % 100 != 0 || Integer.parseInt(years) % 400 == 0) {
                        wheelData.setViewAdapter(ArrayWheelAdapter<String>(context, data29List))
                    } else {
                        wheelData.setViewAdapter(ArrayWheelAdapter<String>(context, data28List))
                    }
                }
                // The day wheel returns to its first item after every month change.
                wheelData.setCurrentItem(0)
            }
        })

        // Reads the new day from the same list the day wheel was given, keyed by typess.
        wheelData.addChangingListener(object : OnWheelChangedListener {
            override fun onChanged(wheel: WheelView, oldValue: Int, newValue: Int) {
                //滚动日
                if ("31" == typess) {
                    datas = data31List.get(newValue).toString()
                } else if ("30" == typess) {
                    datas = data30List.get(newValue).toString()
                } else if ("28" == typess) {
                    // For the "28" key the leap test picks the same list chosen for the wheel, so
                    // index 28, the 29th day, is read only from the 29-entry list.
                    if (Integer.parseInt(years) % 4 == 0 && Integer.parseInt(years) % 100 != 0 || Integer.parseInt(years) % 400 == 0) {
                        datas = data29List.get(newValue).toString()
                    } else {
                        datas = data28List.get(newValue).toString()
                    }
                }
            }
        })

        //确定
        (morePopWindow.getContentView().findViewById(R.id.time_picker_txt_commit) as TextView).setOnClickListener(object : View.OnClickListener {
            // The empty checks fall back to today's date for any field left blank.
            override fun onClick(v: View?) {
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
                    // This text becomes the range start that the date-range request converts to a
                    // time when from is 4.
                    theLatestChooseStartTimeTv.setText(years + "-" + mounths + "-" + datas)
                    theLatestChooseStartTimeTv.setTextColor(getResources().getColor(R.color.colorGrayText))
                } else {
                    // The end date is written into the same "-" format, and the search button
                    // reads it back from this view.
                    theLatestChooseEndTimeTv.setText(years + "-" + mounths + "-" + datas)
                    theLatestChooseEndTimeTv.setTextColor(getResources().getColor(R.color.colorGrayText))
                }
                // Dismissing runs the dismiss listener set above, which restores the window alpha
                // to 1.
                morePopWindow.dismiss()
            }
        })

        //取消
        (morePopWindow.getContentView().findViewById(R.id.time_picker_txt_cancel) as TextView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Cancel leaves both date texts unchanged; the selection fields are reset the next
                // time startTime runs.
                morePopWindow.dismiss()
            }
        })
    }


    /**
     * Clears the selected state of all three preset tabs; each tab handler then selects itself,
     * while search leaves all three cleared.
     */
    private fun unSelected() {
        theLatestOrderYesterDayTv.setSelected(false)
        theLatestOrderTodayTv.setSelected(false)
        theLatestOrderHistoryTv.setSelected(false)

    }
}
