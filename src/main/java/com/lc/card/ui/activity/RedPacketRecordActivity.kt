/*
 * Shows the signed-in member's red packet records for one chosen year in a paged list that
 * supports pull to refresh and load more. findView binds the views, initView shows the current
 * year and wraps RedPacketRecordRvAdapter in an LRecyclerViewAdapter, initData loads page 1, and
 * bindEvent attaches the listeners. Every load goes through getData, which shares page, yearsss
 * and datas with those listeners. Refresh and picking a year reset page to 1 and replace the list,
 * while load more advances page and appends to it.
 */
package com.lc.card.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.lc.card.adapter.recyclerview.RedPacketRecordRvAdapter
import com.lc.card.conn.LookRedPacketRecordAsyGet
import com.zcx.helper.http.AsyCallBack
import com.zcx.helper.scale.ScaleScreenHelperFactory

import iknow.android.utils.UnitConverter

import java.util.ArrayList
import java.util.Calendar

class RedPacketRecordActivity :BaseActivity() {

    @BindView(R.id.back_ll)
    lateinit var back_ll : LinearLayout
    @BindView(R.id.title_right_tv)
    lateinit var titleDateTv : TextView
    @BindView(R.id.title_tv)
    lateinit var titleTv : TextView
    @BindView(R.id.red_packet_record_rv)
    lateinit var redPacketRv : LRecyclerView

    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var lRecyclerViewAdapter: LRecyclerViewAdapter
    lateinit var redPacketRecordRvAdapter: RedPacketRecordRvAdapter
    var unbinder: Unbinder? = null
    /**
     * The page number sent with the next request; it starts at 1 and grows only through load more.
     */
    var page = 1
    var year = 0
    /**
     * The year sent with every request; only the year popup changes it after initView.
     */
    var yearsss = 0
    /**
     * Holds the rows from all pages loaded so far, and is handed whole to the adapter after each
     * successful response.
     */
    var datas = ArrayList<LookRedPacketRecordAsyGet.LookWorldRedPacketRecordInfo.DataBean>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_red_packet_record)
    }

    override fun findView() {
        unbinder = ButterKnife.bind(this)
    }

    /**
     * Uses the bound views, so findView must have run first, or the lateinit fields throw.
     */
    override fun initView() {
        titleTv.setText(R.string.red_packet_record)
        val instance = Calendar.getInstance()
        year = instance.get(Calendar.YEAR)
        // Both fields start at the current year, so the first request asks for this year, which
        // the title also shows.
        yearsss = instance.get(Calendar.YEAR)
        titleDateTv.setText(year.toString())
        linearLayoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        redPacketRecordRvAdapter = RedPacketRecordRvAdapter(this)
        lRecyclerViewAdapter = LRecyclerViewAdapter(redPacketRecordRvAdapter)

        redPacketRv.layoutManager = linearLayoutManager
        redPacketRv.adapter = lRecyclerViewAdapter

    }

    /**
     * The first load is a replace, not an append, so datas starts empty and then holds page 1.
     */
    override fun initData() {
        page = 1
        getData(page,false,false)
    }

    override fun bindEvent() {
        // Pull to refresh starts again from page 1 for the year now in yearsss.
        redPacketRv.setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh() {
                page = 1
                getData(page,false,false)
            }
        })
        redPacketRv.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // The page is raised before the request; onFail lowers it again if the request
                // fails.
                page += 1
                getData(page,true,false)
            }
        })
        back_ll.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
        titleDateTv.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                showPopWindow(v!!)
            }
        })
    }
    /**
     * Sends one page request. isLoadMore decides whether the response is appended to datas or
     * replaces it, and also whether a failure rolls back page.
     */
    private fun getData(pages : Int, isLoadMore : Boolean, isShow : Boolean){
        val lookRedPacketRecordAsyGet = LookRedPacketRecordAsyGet(object : AsyCallBack<LookRedPacketRecordAsyGet.LookWorldRedPacketRecordInfo>(){
            override fun onSuccess(toast: String?, type: Int, t: LookRedPacketRecordAsyGet.LookWorldRedPacketRecordInfo?) {
                super.onSuccess(toast, type, t)
                if(null != t){
                    if(isLoadMore){
                        // When loading more, the new page is added after the rows already held, so
                        // page 2 follows the rows of page 1.
                        datas.addAll(t!!.data)
                    }else{
                        // On refresh or a year change, the old rows are dropped first so rows from
                        // two years never mix.
                        datas.clear()
                        datas.addAll(t!!.data)
                    }
                    redPacketRecordRvAdapter?.setData(datas)
                    // A more value of 0 makes the list stop offering load more, and any other
                    // value turns load more back on.
                    if(t.more==0){
                        redPacketRv.setNoMore(true)
                    }else{
                        redPacketRv.setNoMore(false)
                    }
                }
            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
                if(isLoadMore){
                    // For example, if page went from 2 to 3 and the request fails, page returns to
                    // 2, so the next load more asks for 3 again instead of skipping it.
                    page--
                }
                Toast.makeText(context,toast,Toast.LENGTH_SHORT).show()
            }

            override fun onEnd(toast: String?, type: Int) {
                super.onEnd(toast, type)
                // Ends the refresh or load more indicator from inside onEnd, so the list does not
                // stay stuck in a loading state.
                redPacketRv.refreshComplete(1)
            }

        })
        // The request sends the stored user id, the page as text and yearsss. It does not send
        // year.
        lookRedPacketRecordAsyGet.setMemberId(BaseApplication.basePreferences.getUserId())
                .setPage(pages.toString())
                .setYear(yearsss.toString())
                .execute(false)
    }

    /**
     * Opens a small popup below the year title, listing the years 2018 to 2022. Choosing one sets
     * yearsss and the title, reloads page 1 with a replace, and closes the popup.
     */
    private fun showPopWindow(view: View) {
        val scaleScreenHelper = ScaleScreenHelperFactory.getInstance()
        //popuwindow弹出的内容
        //PopuWindow的布局View
        val contentView = LayoutInflater.from(context).inflate(R.layout.view_red_packet_pop, null) as ViewGroup
        // The inflated layout is passed through the screen scale helper before it is used as the
        // popup content.
        val scaledView = scaleScreenHelper.loadViewGroup(contentView)
        //新建一个popuWindow
        val popupWindow = PopupWindow(scaledView,
                UnitConverter.dpToPx(80),
                UnitConverter.dpToPx(130))
        val time18 = scaledView.findViewById<TextView>(R.id.time_18)
        val time19 = scaledView.findViewById<TextView>(R.id.time_19)
        val time20 = scaledView.findViewById<TextView>(R.id.time_20)
        val time21 = scaledView.findViewById<TextView>(R.id.time_21)
        val time22 = scaledView.findViewById<TextView>(R.id.time_22)

        // The five year handlers differ only in the year they set. Each one resets page, so a
        // later load more continues from page 2 of the new year.
        time18.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                yearsss = 2018
                titleDateTv.setText(yearsss.toString())
                page = 1
                getData(page,false,false)
                popupWindow.dismiss()
            }
        })
        time19.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                yearsss = 2019
                titleDateTv.setText(yearsss.toString())
                page = 1
                getData(page,false,false)
                popupWindow.dismiss()
            }
        })
        time20.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                yearsss = 2020
                titleDateTv.setText(yearsss.toString())
                page = 1
                getData(page,false,false)
                popupWindow.dismiss()
            }
        })
        time21.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                yearsss = 2021
                titleDateTv.setText(yearsss.toString())
                page = 1
                getData(page,false,false)
                popupWindow.dismiss()
            }
        })
        time22.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                yearsss = 2022
                titleDateTv.setText(yearsss.toString())
                page = 1
                getData(page,false,false)
                popupWindow.dismiss()
            }
        })
        popupWindow.setOutsideTouchable(true)
        //设置让popuWindow获得焦点
        popupWindow.setFocusable(true)
        // The popup drops down under the title view, offset 30 pixels downward.
        popupWindow.showAsDropDown(view,0,30)
    }
}
