/*
 * Shows a list of first-level trades fetched from the server and lets the user pick one to drill
 * into. The request in initData fills the shared datas list, and the inner adapter reads that list
 * directly for counts and rows. Tapping a row starts the second-level chooser with that trade's id
 * under request code 去二级. When that screen returns RESULT_OK, this activity passes the same result
 * Intent to its caller and closes, so the caller gets the final choice in one step.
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

class ChooseBusinessActivity : BaseActivity() {

    var unbinder: Unbinder? = null
    // request code for the second-level business selection
    val 去二级 = 100

    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView
    @BindView(R.id.back_ll)
    lateinit var back_ll: LinearLayout
    @BindView(R.id.all_business_rv)
    lateinit var businessRv: RecyclerView

    /**
     * Backing list for the adapter, which keeps no copy, so every change here needs a
     * notifyDataSetChanged call to reach the screen.
     */
    var datas = ArrayList<CardAllTradeAsyGet.AllTradeInfo.DataBean>()

    lateinit var layoutManager: LinearLayoutManager
    lateinit var businessAdapter: AllBusinessRvAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_business)
    }

    override fun findView() {
        unbinder = ButterKnife.bind(this)
    }

    override fun initView() {
        titleTv.setText(R.string.choose_profession)
    }

    /**
     * Uses businessRv, so the views must already be bound by findView, or the lateinit access
     * throws.
     */
    override fun initData() {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        businessAdapter = AllBusinessRvAdapter()
        businessRv.layoutManager = layoutManager
        businessRv.adapter = businessAdapter

        CardAllTradeAsyGet(object : AsyCallBack<CardAllTradeAsyGet.AllTradeInfo>() {
            override fun onSuccess(toast: String?, type: Int, t: CardAllTradeAsyGet.AllTradeInfo?) {
                super.onSuccess(toast, type, t)
                // Old entries are removed first, so a repeated successful response replaces the
                // rows instead of appending duplicates.
                datas.clear()
                if(null != t){
                    datas.addAll(t.data)
                    businessAdapter.notifyDataSetChanged()
                }
            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
            }
        }).setLevel("1").execute(true)
    }

    override fun bindEvent() {
        back_ll.setOnClickListener {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelling the second-level screen, or any other request code, leaves the user on this
        // list.
        if(requestCode == 去二级 && resultCode == Activity.RESULT_OK){
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    inner class AllBusinessRvAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Passes false for attachToRoot because RecyclerView attaches the row itself; the row
            // layout is shared with the bank list.
            val view = ScaleScreenHelperFactory.getInstance()
                    .loadViewGroup(LayoutInflater.from(context).inflate(R.layout.item_bank_list, parent, false) as ViewGroup)
            return BusinessHolder(view)
        }

        override fun getItemCount(): Int {
            return this@ChooseBusinessActivity.datas.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if(holder is BusinessHolder) {
                val businessTv = holder.businessTv
                businessTv.text = this@ChooseBusinessActivity.datas[position].name
                // The position is captured at bind time, and the tap reads datas at that index.
                holder.itemView.setOnClickListener {
                    val intent = Intent(this@ChooseBusinessActivity.context, ChooseBusinessSecondActivity::class.java)
                    intent.putExtra("tradeId", this@ChooseBusinessActivity.datas[position].id)
                    startActivityForResult(intent, 去二级)
                }
            }
        }

        inner class BusinessHolder(view: View) : RecyclerView.ViewHolder(view) {
            @BindView(R.id.bank_name_tv)
            lateinit var businessTv: TextView
            init {
                // Fills businessTv from this row's view, so each holder refers to its own
                // TextView.
                ButterKnife.bind(this, view)
            }
        }

    }

}
