/*
 * Shows a paged, pull-to-refresh list of business info entries loaded by a remote request. The
 * base class hooks bind the views, attach the list adapters, request page one and wire the
 * refresh, load-more and back listeners. getData sends the member id, page and max value. Its
 * callback replaces or appends to the shared datas list, stores the response's max for the next
 * page and switches the list's no-more state. The fields pages and maxs are shared state, changed
 * by both the listeners and the callbacks.
 */
package com.lc.card.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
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
import com.lc.card.adapter.recyclerview.BusinessInfoRvAdapter
import com.lc.card.conn.BusinessInfoAsyGet
import com.zcx.helper.http.AsyCallBack

class BusinessInfoActivity : BaseActivity() {

    // 返回
    @BindView(R.id.back_ll)
    lateinit var back_ll: LinearLayout

    // 标题
    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView

    @BindView(R.id.business_info_lrv)
    lateinit var businessInfoLrv: LRecyclerView

    // 绑定
    lateinit var unbinder: Unbinder
    //  布局管理者
    lateinit var layoutManager: LinearLayoutManager

    //  适配器
    lateinit var businessInfoRvAdapter: BusinessInfoRvAdapter
    /**
     * Wraps businessInfoRvAdapter, and the LRecyclerView is given this wrapper rather than the
     * item adapter.
     */
    lateinit var lrvAdapter: LRecyclerViewAdapter

    // 数据
    var datas = ArrayList<BusinessInfoAsyGet.BusinessInfo.DataBean>()

    // 页码
    var pages: Int = 1
    /**
     * Holds the max value from the last successful response, sent with each load-more and cleared
     * on refresh.
     */
    var maxs: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_business_info)
    }

    override fun findView() {

        // 绑定
        unbinder = ButterKnife.bind(this)

    }

    override fun initView() {

        //标题
        titleTv.setText(R.string.business_info)

        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        businessInfoRvAdapter = BusinessInfoRvAdapter(context)

        lrvAdapter = LRecyclerViewAdapter(businessInfoRvAdapter)

        businessInfoLrv.setLayoutManager(layoutManager)

        businessInfoLrv.setAdapter(lrvAdapter)

    }

    override fun initData() {
        // The first load asks for page 1 with an empty max and passes false to execute.
        getData(pages, false, "", false);
    }

    override fun bindEvent() {

        businessInfoLrv.setOnRefreshListener {
            pages = 1
            maxs = ""
            getData(pages, false, maxs, false);
        }

        businessInfoLrv.setOnLoadMoreListener {
            // The page is advanced before the request, and onFail steps it back if the request
            // fails.
            pages = pages + 1;
            getData(pages, true, maxs, false);
        }

        back_ll.setOnClickListener {
            finish()
        }

    }

    private fun getData(page: Int, isLoadMore:Boolean, max: String, isShow: Boolean) {
        BusinessInfoAsyGet(object : AsyCallBack<BusinessInfoAsyGet.BusinessInfo>() {
            override fun onSuccess(toast: String?, type: Int, t: BusinessInfoAsyGet.BusinessInfo?) {
                super.onSuccess(toast, type, t)

                t?.let {
                    if (isLoadMore){
                        // Appending keeps earlier pages, and refreshComplete is called only on the
                        // refresh path.
                        datas.addAll(it.data)
                    }else{
                        datas.clear()
                        datas.addAll(it.data)
                        businessInfoLrv.refreshComplete(10)
                    }

                    // If a response carries max 57, the next load-more sends "57" as its max.
                    maxs = it.max.toString()

                    businessInfoRvAdapter.setDataBeans(datas)

                    // A more value of 0 marks the last page, so further load-more is stopped until
                    // setNoMore(false).
                    if (it.more == 0){
                        businessInfoLrv.setNoMore(true)
                    }else{
                        businessInfoLrv.setNoMore(false)
                    }

                }

            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
                if (isLoadMore) {
                    // If page 3 fails, pages returns to 2, so the next load-more asks for page 3
                    // again.
                    pages = page - 1
                }
                businessInfoLrv.refreshComplete(10)
                Toast.makeText(this@BusinessInfoActivity.context, toast,Toast.LENGTH_SHORT).show()
            }
        })
                .setMemberId(BaseApplication.basePreferences.userId)
                .setPage(page.toString())
                .setMax(max)
                .execute(isShow)
    }

}
