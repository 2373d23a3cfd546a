/*
 * Lets the user pick one trade from a list that is fetched for the parent trade whose id arrives
 * in the "tradeId" intent extra. findView binds the views, initView reads the id and sets the
 * title, and initData wires the adapter and starts the request, so these steps must run in that
 * order. The shared datas list feeds the adapter, and tapping a row returns that row's id and name
 * to the caller and closes the screen.
 */
package com.lc.card.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.lc.card.BaseActivity
import com.lc.card.R
import com.lc.card.conn.CardAllTradeAsyGet
import com.zcx.helper.http.AsyCallBack
import com.zcx.helper.scale.ScaleScreenHelperFactory

class ChooseBusinessSecondActivity : BaseActivity() {

    @BindView(R.id.all_business_rv)
    lateinit var businessRv: RecyclerView

    @BindView(R.id.back_ll)
    lateinit var back_ll: LinearLayout

    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView
    var unbinder: Unbinder? = null

    lateinit var layoutManager: LinearLayoutManager
    lateinit var businessAdapter: AllBusinessRvAdapter

    /**
     * Only the request callback fills this list, and the adapter reads it for both the count and
     * each row, so the list stays empty until a response arrives.
     */
    var datas = ArrayList<CardAllTradeAsyGet.AllTradeInfo.DataBean>()

    lateinit var tradeId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_business)
    }

    override fun findView() {
        unbinder = ButterKnife.bind(this)
    }

    override fun initView() {
        // The caller must supply a "tradeId" string extra, because a null value cannot be stored
        // in this non-null property and fails at this assignment.
        tradeId = intent.getStringExtra("tradeId")
        titleTv.setText(R.string.choose_profession)
    }

    override fun initData() {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        businessAdapter = AllBusinessRvAdapter()
        businessRv.layoutManager = layoutManager
        businessRv.adapter = businessAdapter

        val get = CardAllTradeAsyGet(object : AsyCallBack<CardAllTradeAsyGet.AllTradeInfo>() {
            override fun onSuccess(toast: String?, type: Int, t: CardAllTradeAsyGet.AllTradeInfo?) {
                super.onSuccess(toast, type, t)
                // Clearing before adding makes each successful response replace the rows instead
                // of appending to them.
                datas.clear()
                t?.let {
                    datas.addAll(it.data)
                    businessAdapter.notifyDataSetChanged()
                }
            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
            }
        })
        // Requests the level "2" entries under the trade id that initView read.
        get.setLevel("2").setTradeId(tradeId).execute(true)
    }

    override fun bindEvent() {
        back_ll.setOnClickListener { this.finish() }
    }

    inner class AllBusinessRvAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each row is inflated against the parent without being attached to it, then passed
            // through the screen scaling helper before it is wrapped in a holder.
            val itemView = ScaleScreenHelperFactory.getInstance()
                .loadViewGroup(
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_bank_list, parent, false) as ViewGroup
                )
            return BusinessHolder(itemView)
        }

        override fun getItemCount(): Int {
            return datas.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is BusinessHolder) {
                holder.businessTv.text = datas[position].name
                holder.itemView.setOnClickListener {
                    val intent = Intent()
                    // The listener captures the position at bind time, so tapping row 3, for
                    // example, sends back datas[3].id and datas[3].name as "result_id" and
                    // "result_name" with RESULT_OK.
                    intent.putExtra("result_id", datas[position].id)
                    intent.putExtra("result_name", datas[position].name)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }

        inner class BusinessHolder(mView: View) : RecyclerView.ViewHolder(mView) {

            @BindView(R.id.bank_name_tv)
            lateinit var businessTv: TextView

            init {
                // Fills businessTv from the row view through ButterKnife, and a row layout without
                // bank_name_tv fails here.
                ButterKnife.bind(this, mView)
            }
        }

    }

}
