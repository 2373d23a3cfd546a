/*
 * Shows the current user's blacklist in an LRecyclerView with pull-to-refresh and load-more paging
 * through BlackListAsyGet, and removes entries through RemoveBlackListAsyPost. The list field
 * feeds the adapter: each fetch appends to it or replaces it, each removal deletes matching
 * entries, and the whole list is then passed back to setDataBeans. The page field holds the last
 * requested page. Refresh resets it to 1, load more increments it before fetching, and a failed
 * load more rolls it back.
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
import com.lc.card.adapter.recyclerview.BlackListRvAdapter
import com.lc.card.bean.BaseBean
import com.lc.card.conn.BlackListAsyGet
import com.lc.card.conn.RemoveBlackListAsyPost
import com.lc.card.inter.ClickCallBack
import com.zcx.helper.http.AsyCallBack

class BlackListActivity : BaseActivity() {
    /**
     * 黑名单
     */
    @BindView(R.id.black_list_lrv)
    lateinit var blackList: LRecyclerView

    /**
     * title
     */
    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView

    /**
     * 返回
     */
    @BindView(R.id.back_ll)
    lateinit var back_ll: LinearLayout

    /**
     * 布局管理者
     */
    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * 适配器类
     */
    lateinit var lRecyclerViewAdapter: LRecyclerViewAdapter

    /**
     * 黑名单适配器类
     */
    lateinit var blackListAdapter: BlackListRvAdapter

    /**
     * 解绑
     */
    var unbinder: Unbinder? = null

    /**
     * 页数
     */
    var page = 1

    /**
     * 数据源
     */
    var list = ArrayList<BlackListAsyGet.BlackListInfo.DataBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to be set before findView, because ButterKnife.bind looks up the
        // @BindView ids in it.
        setContentView(R.layout.activity_black_list)
    }

    override fun findView() {
        // The bound views are lateinit, so this must run before initView or bindEvent touches
        // them.
        unbinder = ButterKnife.bind(this)
    }

    override fun initView() {
        titleTv.text = "黑 名 单"
        blackListAdapter = BlackListRvAdapter(context)
        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL,
            false)
        lRecyclerViewAdapter = LRecyclerViewAdapter(blackListAdapter)
        blackList.layoutManager = linearLayoutManager
        blackList.adapter = lRecyclerViewAdapter
    }

    override fun initData() {
        // Only the first load passes true as the last flag, which goes to execute. Refresh and
        // load more pass false.
        getData(page, false, true)
    }

    override fun bindEvent() {
        blackListAdapter.setClickCallBack(object : ClickCallBack<String> {
            override fun onClick(s: String) {
                // The clicked item's id arrives as s. On success, the local list is changed rather
                // than fetched again.
                RemoveBlackListAsyPost(object : AsyCallBack<BaseBean>() {

                    override fun onSuccess(toast: String?, type: Int, t: BaseBean?) {
                        super.onSuccess(toast, type, t)
                        // An explicit iterator lets entries be removed during the loop without a
                        // ConcurrentModificationException. Every entry whose id equals s is
                        // dropped, not only the first.
                        val iterator = list.iterator()
                        while (iterator.hasNext()) {
                            val next = iterator.next()
                            if (next.id == s) {
                                iterator.remove()
                            }
                        }
                        blackListAdapter.setDataBeans(list)
                    }

                    override fun onFail(toast: String?, type: Int) {
                        super.onFail(toast, type)
                        // Shows the toast text passed to onFail. The list is left unchanged.
                        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
                    }
                })
                    .setMemberId2(s)
                    .setMemberId1(BaseApplication.basePreferences.userId)
                    .execute(true)
            }
        })
        blackList.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Incremented before the request, so getData sees the next page. For example, if
                // page is 2 it requests page 3.
                page++
                getData(page, true, false)
            }
        })
        blackList.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh() {
                // Refresh always restarts at page 1 and replaces the list instead of appending.
                page = 1
                getData(page, false, false)
            }
        })
        back_ll.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    private fun getData(page: Int, isLoadMore: Boolean, isShow: Boolean) {
        BlackListAsyGet(object : AsyCallBack<BlackListAsyGet.BlackListInfo>() {
            override fun onSuccess(toast: String?, type: Int, t: BlackListAsyGet.BlackListInfo?) {
                super.onSuccess(toast, type, t)
                if (null != t) {
                    // Load more appends the new page. Any other call clears the list first, so a
                    // refresh does not duplicate rows.
                    if (isLoadMore) {
                        list.addAll(t.data)
                    } else {
                        list.clear()
                        list.addAll(t.data)
                    }
                    blackListAdapter.setDataBeans(list)
                    // A more value of 0 disables further load-more. Any other value re-enables it,
                    // for example after a refresh.
                    if (t?.more == 0) {
                        blackList.setNoMore(true)
                    } else {
                        blackList.setNoMore(false)
                    }
                }
            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
                // This only rolls back if no refresh has reset the field since the request. For
                // example, a failed page-3 load sets page back to 2, but not if a refresh already
                // set it to 1.
                if (isLoadMore && this@BlackListActivity.page == page) {
                    this@BlackListActivity.page = page - 1
                }
            }

            override fun onEnd(toast: String?, type: Int) {
                super.onEnd(toast, type)
                // Ends the list's refresh or load-more indicator after the request finishes.
                blackList.refreshComplete(10)
            }
        })
            .setMemberId(BaseApplication.basePreferences.userId)
            .setPage(page.toString())
            .execute(isShow)
    }
}
