/*
 * Shows a vertical list filled by one AgencyListAsyGet request for the member id passed in the
 * launching intent, and opens AgencyDetailsActivity for a tapped row, passing on the same step
 * value. findView binds the views, initView reads the intent extras and builds the adapter chain,
 * initData fires the request, and bindEvent attaches the click handlers. The hooks must run with
 * findView and initView before the others, because the lateinit views and adapter they set up
 * throw if read uninitialized.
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

import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.lc.card.BaseActivity
import com.lc.card.R
import com.lc.card.adapter.recyclerview.AgencyListRvAdapter
import com.lc.card.conn.AgencyListAsyGet
import com.lc.card.inter.ClickCallBack
import com.zcx.helper.http.AsyCallBack

class AgencyListActivity : BaseActivity() {


    /**
     * Filled by ButterKnife.bind in findView, so none of these views can be read before that call.
     */
    @BindView(R.id.back_ll)
    lateinit var backLl: LinearLayout
    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView
    @BindView(R.id.agency_list_lrv)
    lateinit var lRecyclerView: LRecyclerView
    /**
     * Created in initView and shared by the request callback and the row click handler.
     */
    lateinit var agencyRvAdapter: AgencyListRvAdapter
    var unbinder: Unbinder? = null
    var lRecyclerViewAdapter: LRecyclerViewAdapter? = null
    var linearLayoutManager: LinearLayoutManager? = null
    var step = 0
    var id: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agency_list)

    }

    override fun findView() {
        unbinder = ButterKnife.bind(this)
    }

    override fun initView() {
        // Defaults to 0 when the extra is missing, and is forwarded unchanged to the details
        // screen.
        step = intent.getIntExtra("step", 0)
        // Stays null when the extra is missing, and is passed as-is to setMemberId.
        id = intent.getStringExtra("id")
        titleTv.setText(R.string.agency_sell)
        agencyRvAdapter = AgencyListRvAdapter(context)
        lRecyclerViewAdapter = LRecyclerViewAdapter(agencyRvAdapter)
        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        lRecyclerView.setLayoutManager(linearLayoutManager)
        lRecyclerView.setAdapter(lRecyclerViewAdapter)
        // With refresh and load-more both off, the list only ever holds the single result loaded
        // in initData.
        lRecyclerView.setPullRefreshEnabled(false)
        lRecyclerView.setLoadMoreEnabled(false)

    }

    override fun initData() {

        getData()

    }

    override fun bindEvent() {

        agencyRvAdapter.setClickCallBack(object : ClickCallBack<AgencyListAsyGet.AgencyListInfo.DataBean> {
            override fun onClick(bean: AgencyListAsyGet.AgencyListInfo.DataBean) {
                val intent = Intent(context, AgencyDetailsActivity::class.java)
                intent.putExtra("step", step)
                intent.putExtra("id", bean.id)
                startActivity(intent)
            }
        })

        backLl.setOnClickListener { finish() }
    }

    private fun getData() {
        AgencyListAsyGet(object : AsyCallBack<AgencyListAsyGet.AgencyListInfo>() {

            override fun onSuccess(toast: String?, type: Int, agencyListInfo: AgencyListAsyGet.AgencyListInfo?) {
                super.onSuccess(toast, type, agencyListInfo)

                // A null result leaves the adapter's current rows unchanged and shows no message.
                if (agencyListInfo != null) {
                    agencyRvAdapter.setDataBeans(agencyListInfo.data)
                }

            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
                // On failure, the message text comes from the callback's toast argument.
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
            }
        })
                .setMemberId(id)
                .execute(false)
    }
}
