/*
 * Lists market book entries of one type, given by the typeId extra, page by page. initView reads
 * the type and wires the adapter into the list, initData loads page 1, and bindEvent attaches item
 * clicks, refresh, load-more and the back button. getData sends the page and type, and its
 * callback replaces or appends to datas before handing that list to the adapter. Load-more
 * advances the page field, and onFail rolls it back.
 */
package com.lc.card.ui.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.lc.card.BaseActivity
import com.lc.card.R
import com.lc.card.adapter.recyclerview.MarketingBookListRvAdapter
import com.lc.card.conn.MarketBookListAsyGet
import com.lc.card.inter.ClickCallBack
import com.zcx.helper.http.AsyCallBack

class MarketBookListActivity : BaseActivity() {
    @BindView(R.id.marketing_book_lrv)
    lateinit var marketLrv: LRecyclerView
    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView
    @BindView(R.id.back_ll)
    lateinit var backLl: LinearLayout
    /**
     * Declared nullable but assigned in initView, so bindEvent and the callbacks rely on initView
     * having run first.
     */
    private var marketRvAdapter: MarketingBookListRvAdapter? = null
    private var lRecyclerViewAdapter: LRecyclerViewAdapter? = null
    lateinit var lineaLayoutManager: LinearLayoutManager
    var typeId: String? = null
    var unbinder: Unbinder? = null
    var datas: ArrayList<MarketBookListAsyGet.MarketBookListInfo.DataBean> = ArrayList()
    var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_market_book_list)
    }

    override fun findView() {
        unbinder = ButterKnife.bind(this)
    }

    override fun initView() {
        titleTv.setText(R.string.book_market)
        typeId = this.intent.getStringExtra("typeId")
        marketRvAdapter = MarketingBookListRvAdapter(context)
        lRecyclerViewAdapter = LRecyclerViewAdapter(marketRvAdapter)
        lineaLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        marketLrv.setLayoutManager(lineaLayoutManager)
        marketLrv.setAdapter(lRecyclerViewAdapter)
    }

    override fun initData() {
        getData(page, false, true)
    }

    override fun bindEvent() {
        // An item click yields a string that is forwarded as the id extra to the details screen.
        marketRvAdapter!!.setClickCallBack(object : ClickCallBack<String?> {
            override fun onClick(t: String?) {
                startActivity(Intent(context, AllianceBookDetailsActivity::class.java).putExtra("id", t))
            }
        })
        // Refresh and load-more pass false for isShow, unlike the first load in initData.
        marketLrv.setOnRefreshListener {
            page = 1
            getData(page, false, false)
        }
        marketLrv.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Advanced before the request; if that page fails, onFail decrements the counter
                // so the same page is requested next time (for example, 4 goes back to 3).
                page++
                getData(page, true, false)
            }
        })
        backLl.setOnClickListener {
            finish()
        }
    }

    /**
     * The value sent is pages; the page field is changed only by the listeners and by onFail.
     */
    private fun getData(pages: Int, isLoadMore: Boolean, isShow: Boolean) {
        val marketBookListAsyGet = MarketBookListAsyGet(object : AsyCallBack<MarketBookListAsyGet.MarketBookListInfo>() {
            override fun onSuccess(toast: String?, type: Int, t: MarketBookListAsyGet.MarketBookListInfo?) {
                super.onSuccess(toast, type, t)
                if (t != null) {
                    // Load-more appends the new rows; otherwise the list is cleared first, so a
                    // refresh never duplicates rows.
                    if (isLoadMore) {
                        datas.addAll(t.data)
                    } else {
                        datas.clear()
                        datas.addAll(t.data)
                        marketLrv.refreshComplete(1)
                    }
                    marketRvAdapter!!.setDataBeans(datas)
                    // A more value of 0 marks the last page; any other value clears the no-more
                    // state so that load-more can fire again.
                    if (t.more == 0) {
                        marketLrv.setNoMore(true)
                    } else {
                        marketLrv.setNoMore(false)
                    }

                }
            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
                if (isLoadMore) {
                    // This refers to the field, since the parameter here is named pages; only
                    // load-more rolls it back, because refresh keeps page at 1.
                    page--
                }
                // Stops the list indicator after either kind of request fails.
                marketLrv.refreshComplete(1)
            }
        })
        // The request is built and executed once per call, with isShow forwarded to execute.
        marketBookListAsyGet.setPage(pages.toString()).setTypeId(typeId).execute(isShow)

    }

}
