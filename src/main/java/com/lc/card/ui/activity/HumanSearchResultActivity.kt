/*
 * Shows a paged list of search results filtered by values passed in the launching intent. initView
 * reads the filters and wires the adapter into the list, initData requests page 1, and bindEvent
 * hooks up pull-to-refresh, load-more and the back button. Every request goes through getData,
 * whose callback either replaces or appends to the shared data list and then hands that list to
 * the adapter. The page field is the shared cursor: the listeners advance or reset it, and onFail
 * rolls it back. findView must bind the views before initView touches them, since they are
 * lateinit.
 */
package com.lc.card.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.LinearLayout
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
import com.lc.card.adapter.recyclerview.HumanSearchResultRvAdapter
import com.lc.card.conn.HumanCircleSearchAsyGet
import com.zcx.helper.http.AsyCallBack

class HumanSearchResultActivity:BaseActivity() {
    @BindView(R.id.human_search_result_lrv)
    lateinit var searchResultLrv: LRecyclerView
    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView
    @BindView(R.id.back_ll)
    lateinit var back_ll: LinearLayout
    lateinit var searchResultAdapter: HumanSearchResultRvAdapter
    lateinit var lRecyclerViewAdapter: LRecyclerViewAdapter
    lateinit var linearLayoutManager: LinearLayoutManager
    var unbinder: Unbinder? = null
    /**
     * Rows from every page loaded so far; a refresh clears it and a load-more appends to it.
     */
    var data: ArrayList<HumanCircleSearchAsyGet.HumanSearchInfo.DataBean> = ArrayList()
    var postId:String = ""
    var provinceId:String?=null
    var cityId:String? = null
    var name:String? = null
    var sex:String? = null
    /**
     * Intent extra keys for the search filters; the launching screen must put its values under
     * these same strings.
     */
    val 省Id:String = "provinceId"
    val 市Id:String = "cityId"
    val 姓名:String = "name"
    val 职位Id:String = "postId"
    val 性别:String = "sex"
    /**
     * Next page to request, starting at 1; load-more increments it before the call, and a failed
     * load-more decrements it back.
     */
    var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_human_circle_search_result)
    }

    override fun findView() {
        unbinder = ButterKnife.bind(this)
    }

    override fun initView() {
        titleTv.setText(R.string.search_result)
        // Any extra the launcher omitted comes back null and is passed into the request unchanged.
        provinceId = this.intent.getStringExtra(省Id)
        cityId = this.intent.getStringExtra(市Id)
        name = this.intent.getStringExtra(姓名)
        sex = this.intent.getStringExtra(性别)
        postId = this.intent.getStringExtra(职位Id)
        linearLayoutManager =LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)

        searchResultAdapter = HumanSearchResultRvAdapter(context)
        lRecyclerViewAdapter= LRecyclerViewAdapter(searchResultAdapter)
        searchResultLrv.setLayoutManager(linearLayoutManager)
        searchResultLrv.setAdapter(lRecyclerViewAdapter)
    }

    override fun initData() {
        getData(page, false, true)
    }

    override fun bindEvent() {
        searchResultLrv.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh() {
                // Refresh restarts at page 1 and takes the replace branch of getData, which clears
                // the old rows.
                page = 1
                getData(page, false, true)
            }
        })
        searchResultLrv.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // The counter moves before the request so that getData receives the new page; for
                // example, if page 3 fails, onFail returns the counter to 2.
                page++
                getData(page, true, true)
            }
        })
        back_ll.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
    }

    /**
     * isLoadMore chooses between appending and replacing rows, and isShow is only forwarded to
     * execute.
     */
    private fun getData(page: Int, isLoadMore: Boolean, isShow: Boolean) {
        val humanCircleSearchAsyGet = HumanCircleSearchAsyGet(object : AsyCallBack<HumanCircleSearchAsyGet.HumanSearchInfo>() {
            override fun onSuccess(toast: String?, type: Int, t: HumanCircleSearchAsyGet.HumanSearchInfo?) {
                super.onSuccess(toast, type, t)
                // A null body leaves the rows unchanged.
                if (t!=null){
                    if (isLoadMore){
                        data.addAll(t.data)
                    }else{
                        data.clear()
                        data.addAll(t.data)
                        searchResultLrv.refreshComplete(10)
                    }
                    searchResultAdapter.setDataBeans(data)
                    // A more value of 0 is treated as the last page; any other value clears that
                    // state so that further pages can load.
                    if (t.more == 0){
                        searchResultLrv.setNoMore(true)
                    }else{
                        searchResultLrv.setNoMore(false)
                    }
                }
            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
                if (isLoadMore) {
                    // Qualified with the activity because getData's own page parameter shadows the
                    // field here.
                    this@HumanSearchResultActivity.page--
                }
                // Ends the list indicator for both kinds of request, whereas the success path does
                // so only for refreshes.
                searchResultLrv.refreshComplete(10)
                Toast.makeText(context,toast,Toast.LENGTH_SHORT).show()
            }
        })

        // Builds the query from the stored user id and the intent filters, and sends the page
        // number as a string.
        humanCircleSearchAsyGet.setMemberId(BaseApplication.basePreferences.userId).setName(name).setTradeId(postId).setProvinceId(provinceId).setCityId(cityId).setSex(sex).setPage(page.toString()).execute(isShow)
    }
}
