/*
 * Shows a paged list of exchange-card entries fetched with HumanExchangeAsyGet, with
 * pull-to-refresh and load-more on an LRecyclerView. A first-page request resets the shared datas
 * list and records the response's max value. A load-more request sends that max value back and
 * appends to datas. Both paths hand the whole list to the adapter and use the response's more flag
 * to show or hide the end-of-list state. The lateinit views exist only after findView has bound
 * them, so they must not be touched earlier.
 */
package com.lc.card.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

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
import com.lc.card.adapter.recyclerview.ExchangeCardRvAdapter
import com.lc.card.conn.HumanExchangeAsyGet
import com.zcx.helper.http.AsyCallBack

/***
 * 人脉圈换卡
 */

class HumanCircleExchangeCardActivity : BaseActivity() {

    @BindView(R.id.back_ll)
    lateinit var backLL: LinearLayout
    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView
    @BindView(R.id.exchange_card_lrv)
    lateinit var exchangeCardLrv: LRecyclerView


    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var unbinder: Unbinder
    lateinit var exchangeCardRvAdapter: ExchangeCardRvAdapter
    lateinit var lRecyclerViewAdapter: LRecyclerViewAdapter

    /**
     * Holds every loaded page in order; the same list object is passed to the adapter after each
     * successful response.
     */
    var datas: java.util.ArrayList<HumanExchangeAsyGet.HumanCircleExchangeInfo.DataBean> = ArrayList<HumanExchangeAsyGet.HumanCircleExchangeInfo.DataBean>()
    /**
     * Current page number, starting at 1; it is raised before a load-more request and lowered
     * again if that request fails.
     */
    var page: Int = 1
    /**
     * Empty until a first-page response arrives, then taken from its max field and sent with each
     * later load-more request.
     */
    var max = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_human_circle_exchange_card)

    }

    override fun findView() {
        unbinder = ButterKnife.bind(this)
    }

    override fun initView() {
        titleTv.setText(R.string.exchange_card)
        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        exchangeCardRvAdapter = ExchangeCardRvAdapter(context)
        // The LRecyclerView gets this wrapper, while data updates go to the inner adapter.
        lRecyclerViewAdapter = LRecyclerViewAdapter(exchangeCardRvAdapter)
        exchangeCardLrv.layoutManager = linearLayoutManager
        exchangeCardLrv.adapter = lRecyclerViewAdapter
    }

    override fun initData() {
        // Only this first load passes true to execute; refresh and load-more pass false.
        getData( page , false , "" , true)
    }

    override fun bindEvent() {
        exchangeCardLrv.setOnLoadMoreListener(object :OnLoadMoreListener {
            override fun onLoadMore() {
                // For example, page 2 is requested after page 1, together with the stored max
                // value.
                page++
                getData( page , true , max , false)
            }
        })
        exchangeCardLrv.setOnRefreshListener(object :OnRefreshListener{
            override fun onRefresh() {
                page = 1
                // A refresh sends an empty max and replaces the whole list, as the first load
                // does.
                getData( page , false , "" , false)
            }
        })
        backLL.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    private fun getData(pageNUm: Int , isLoadMore: Boolean , maxValue: String , isShow: Boolean){
        HumanExchangeAsyGet(object : AsyCallBack<HumanExchangeAsyGet.HumanCircleExchangeInfo>(){
            override fun onSuccess(toast: String?, type: Int, t: HumanExchangeAsyGet.HumanCircleExchangeInfo?) {
                super.onSuccess(toast, type, t)
                // A null result leaves the list, page and max unchanged.
                if (t!=null){
                    if (isLoadMore){
                        datas.addAll(t.data)
                    } else {
                        datas.clear()
                        datas.addAll(t.data)
                        max = t.max.toString()
                        exchangeCardLrv.refreshComplete(10)
                    }
                    exchangeCardRvAdapter.setDataBeans(datas)
                    // A more value of 0 marks the last page, so further load-more is turned off
                    // until a later response says otherwise.
                    if (t.more == 0){
                        exchangeCardLrv.setNoMore(true)
                    } else {
                        exchangeCardLrv.setNoMore(false)
                    }
                }
            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
                if (isLoadMore) {
                    // This undoes the earlier increment, so a retry after failing on page 2 asks
                    // for page 2 again.
                    page--
                }
                exchangeCardLrv.refreshComplete(10)
            }
        }).setMax(maxValue)
                .setMemberId(BaseApplication.basePreferences.getUserId())
                .setPage(pageNUm.toString())
                .execute(isShow)
    }
}
