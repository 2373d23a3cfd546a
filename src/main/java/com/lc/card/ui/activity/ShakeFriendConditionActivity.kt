/*
 * Shows a list of conditions under a title passed in the "title" extra and returns the tapped item
 * to the calling activity. ButterKnife binds the views in findView, initData creates the list
 * adapter, and the click callback set in bindEvent builds the result Intent, sets RESULT_OK and
 * finishes.
 */
package com.lc.card.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.lc.card.BaseActivity
import com.lc.card.R
import com.lc.card.adapter.recyclerview.ShakeFriendConditionRvAdapter

class ShakeFriendConditionActivity : BaseActivity() {

    @BindView(R.id.shake_friend_condition) lateinit var conditionRv: RecyclerView
    @BindView(R.id.title_tv) lateinit var titleTv: TextView

    lateinit var conditionAdapter: ShakeFriendConditionRvAdapter
    var linearLayoutManager: LinearLayoutManager? = null
    var result: Intent? = null
    var unbinder: Unbinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shake_friend_condition)
    }

    override fun findView() {
        unbinder = ButterKnife.bind(this)
    }

    override fun initView() {
        // A missing "title" extra leaves the title empty, so no branch in the click callback
        // matches and the result carries no data.
        titleTv.text = intent.getStringExtra("title")
    }

    override fun initData() {
        linearLayoutManager = LinearLayoutManager(this)
        conditionAdapter = ShakeFriendConditionRvAdapter(this)
        conditionRv.layoutManager = linearLayoutManager
        conditionRv.adapter = conditionAdapter
    }

    override fun bindEvent() {
        // conditionAdapter is a lateinit set in initData, so that hook must have run before this
        // one or the access throws.
        conditionAdapter.setClickConditionCallBack(object : ShakeFriendConditionRvAdapter.OnClickConditionCallBack {
            override fun onClickCondition(str: String) {
                result = Intent()
                // Only the three listed titles put the tapped string under "data"; any other title
                // still returns RESULT_OK, but with an empty Intent.
                when (titleTv.text) {
                    "选择行业" -> {
                        result!!.putExtra("data", str)
                    }
                    "选择职位" -> {
                        result!!.putExtra("data", str)
                    }
                    "选择城市" -> {
                        result!!.putExtra("data", str)
                    }
                }
                setResult(Activity.RESULT_OK, result)
                finish()
            }
        })
    }
}
