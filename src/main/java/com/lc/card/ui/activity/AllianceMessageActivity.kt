/*
 * Shows a pulled-down, paged list of alliance messages fetched from the server for the current
 * user. initData wires a LinearLayoutManager and the AllianceMessageRvAdapter, wrapped in an
 * LRecyclerViewAdapter, into the list, then loads page 1. bindEvent's refresh and load-more
 * listeners call getData, which sends page and max to AllianceMessageAsyGet. The callback replaces
 * or appends to dataBeans and stores the server's max value for the next load-more request.
 */
package com.lc.card.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.lc.card.BaseActivity
import com.lc.card.BaseApplication
import com.lc.card.R
import com.lc.card.adapter.AllianceMessageRvAdapter
import com.lc.card.conn.AllianceMessageAsyGet
import com.zcx.helper.http.AsyCallBack

class AllianceMessageActivity : BaseActivity() {
    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView

    @BindView(R.id.back_ll)
    lateinit var backLl: LinearLayout

    @BindView(R.id.alliance_message_lrv)
    lateinit var allianceMessageLrv: com.github.jdsjlzx.recyclerview.LRecyclerView

    lateinit var rvAdapter: AllianceMessageRvAdapter
    lateinit var lRecyclerViewAdapter: LRecyclerViewAdapter
    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Holds the ButterKnife binding created in findView; findView must run before any method that
     * touches the lateinit views.
     */
    var unbinder: Unbinder? = null


    /**
     * The list handed to the adapter; a refresh clears it, while each load-more appends to it.
     */
    private val dataBeans = ArrayList<AllianceMessageAsyGet.AllianceMessageInfo.DataBean>()

    /**
     * Page number sent with the next request; load-more raises it before fetching, and a failed
     * load-more lowers it again.
     */
    var page: Int = 1
    /**
     * The max value the server returned last time, sent back with load-more requests; empty on the
     * first load and after a refresh.
     */
    var maxs: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alliance_message)
    }

    override fun findView() {
        unbinder = ButterKnife.bind(this)
    }

    override fun initView() {
        titleTv.setText(R.string.alliance_message)
    }

    override fun initData() {
        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvAdapter = AllianceMessageRvAdapter(context)

        lRecyclerViewAdapter = LRecyclerViewAdapter(rvAdapter)

        allianceMessageLrv.setLayoutManager(linearLayoutManager)
        allianceMessageLrv.setAdapter(lRecyclerViewAdapter)

        maxs = ""

        getData(page, false, maxs)
    }

    override fun bindEvent() {
        backLl.setOnClickListener { finish() }

        allianceMessageLrv.setOnRefreshListener {
            // A pull-to-refresh starts paging again from page 1 with an empty max, so onSuccess
            // replaces the whole list.
            page = 1
            maxs = ""
            getData(page, false, maxs)
        }

        allianceMessageLrv.setOnLoadMoreListener {
            page++
            getData(page, true, maxs)
        }

        backLl.setOnClickListener { finish() }
    }


    private fun getData(page: Int, isLoadMore: Boolean, max: String) {
        val get = AllianceMessageAsyGet(object : AsyCallBack<AllianceMessageAsyGet.AllianceMessageInfo>() {

            override fun onSuccess(toast: String, type: Int, o: Any?, systemMessageInfo: AllianceMessageAsyGet.AllianceMessageInfo) {
                super.onSuccess(toast, type, o, systemMessageInfo)

                if (isLoadMore) {
                    dataBeans.addAll(systemMessageInfo.data)
                } else {
                    dataBeans.clear()
                    dataBeans.addAll(systemMessageInfo.data)
                    allianceMessageLrv.refreshComplete(10)
                }
                rvAdapter.setDataBeans(dataBeans)

                // A more value of 0 stops further load-more calls; any other value allows them
                // again.
                if (systemMessageInfo.more == 0) {
                    allianceMessageLrv.setNoMore(true)
                } else {
                    allianceMessageLrv.setNoMore(false)
                }
                // Keeps the server's max for the next load-more call, e.g. max 57 is stored as
                // "57".
                maxs = systemMessageInfo.max.toString() + ""
            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
                if (isLoadMore) {
                    // The qualifier is needed because getData's own page parameter hides the
                    // field; this undoes the increment from the load-more listener, so a retry
                    // asks for the same page.
                    this@AllianceMessageActivity.page--
                }
                allianceMessageLrv.refreshComplete(10)
            }
        })

        // The page goes to the request as a string, e.g. page 2 becomes "2".
        get.setMemberId(BaseApplication.basePreferences.userId).setMax(max).setPage(page.toString() + "").execute(false)
    }
}
