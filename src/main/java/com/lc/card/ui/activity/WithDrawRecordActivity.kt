/*
 * Shows a list of withdrawal records. The RecyclerView gets a vertical LinearLayoutManager and a
 * WithDrawRecordRvAdapter, then a WithDrawRecordAsyPost request for the stored user id fills the
 * adapter when it succeeds. The view fields are lateinit and are filled by ButterKnife in
 * findView, so initView, initData and bindEvent must run after it. initData creates the adapter
 * before it sends the request, because the success callback writes into that adapter.
 */
package com.lc.card.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.lc.card.BaseActivity
import com.lc.card.BaseApplication
import com.lc.card.R
import com.lc.card.adapter.recyclerview.WithDrawRecordRvAdapter
import com.lc.card.conn.WithDrawRecordAsyPost
import com.zcx.helper.http.AsyCallBack

import java.util.ArrayList

class WithDrawRecordActivity : BaseActivity() {

    @BindView(R.id.with_draw_rv)
    lateinit var withDrawRv: RecyclerView

    lateinit var rvAdapter: WithDrawRecordRvAdapter
    lateinit var layoutManager: LinearLayoutManager

    var unbinder: Unbinder? = null

    @BindView(R.id.back_ll)
    lateinit var back_ll: LinearLayout

    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_draw_record)
    }

    override fun findView() {
        // Binding fills every @BindView field; reading one before this call throws
        // UninitializedPropertyAccessException.
        ButterKnife.bind(this)
    }

    override fun initView() {
        titleTv.setText(R.string.with_draw_record)
    }

    override fun initData() {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvAdapter = WithDrawRecordRvAdapter(context)
        withDrawRv.layoutManager = layoutManager
        withDrawRv.adapter = rvAdapter
        getWithDraw()
    }

    override fun bindEvent() {
        back_ll.setOnClickListener { finish() }
    }

    // Loads the current member's withdrawal records into the list.
    private fun getWithDraw() {
        val post = WithDrawRecordAsyPost(object : AsyCallBack<WithDrawRecordAsyPost.WithDrawInfo?>() {
            override fun onSuccess(toast: String?, type: Int, t: WithDrawRecordAsyPost.WithDrawInfo?) {
                super.onSuccess(toast, type, t)
                // A null response leaves the list unchanged.
                t?.apply {
                    // The cast requires data to be an ArrayList at runtime; any other list type
                    // throws ClassCastException.
                    rvAdapter.setData(data as ArrayList<WithDrawRecordAsyPost.WithDrawInfo.DataBean>)
                }
            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
            }
        })
        post.setMemberId(BaseApplication.basePreferences.userId).execute(true)
    }

}
