/*
 * Shows a list of banks fetched from the server and returns the one the user taps to the calling
 * activity. findView binds the layout, and initView sets up the list and its adapter. initData
 * then starts the request, and its success callback appends the banks and refreshes the adapter,
 * so initView must run before that callback. Tapping a row finishes the screen with RESULT_OK and
 * the bank's id and name as extras. The back row finishes without setting a result.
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
import com.lc.card.conn.BankInfoAsyGet
import com.lc.card.conn.BankInfoAsyGet.BankInfo
import com.zcx.helper.http.AsyCallBack
import com.zcx.helper.scale.ScaleScreenHelperFactory

class BankSelectActivity : BaseActivity() {
    @BindView(R.id.back_ll)
    lateinit var back_ll: LinearLayout

    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView

    @BindView(R.id.select_bank_rv)
    lateinit var bankList: RecyclerView

    lateinit var linearLayoutManager: LinearLayoutManager

    lateinit var bankAdapter: SelectBankListAdapter

    var unbinder: Unbinder? = null
    var banks = ArrayList<BankInfo.DataBean>()


    var bankId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bank_select)
    }

    override fun findView() {
        unbinder = ButterKnife.bind(this)
    }

    override fun initView() {
        titleTv.setText(R.string.choose)
        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        bankAdapter = SelectBankListAdapter()
        bankList.layoutManager = linearLayoutManager
        bankList.adapter = bankAdapter
        // The extra is optional; without it bankId stays empty.
        intent.getStringExtra("bankId")?.let {
            bankId = it
        }
    }


    override fun initData() {
        getBankInfo()
    }

    override fun bindEvent() {
        back_ll.setOnClickListener { finish() }
    }


    private fun getBankInfo() {
        BankInfoAsyGet(object : AsyCallBack<BankInfo>() {
            override fun onSuccess(toast: String?, type: Int, t: BankInfo?) {
                super.onSuccess(toast, type, t)
                // A null result leaves the list unchanged.
                t?.let {
                    banks.addAll(it.data)
                    bankAdapter.notifyDataSetChanged()
                }
            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
                // On failure the list stays empty and only the message is shown.
                Toast.makeText(context,toast,Toast.LENGTH_SHORT).show()
            }

        }).execute(false)
    }



    inner class SelectBankListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each row is inflated without being attached to parent. It then goes through
            // ScaleScreenHelperFactory's loadViewGroup as a ViewGroup before the holder binds its
            // TextView.
            return BankHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(LayoutInflater.from(context).inflate(R.layout.item_bank_list, parent, false) as ViewGroup))
        }

        override fun getItemCount(): Int {
            return banks.size
        }


        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Only BankHolder rows are filled; any other holder type is left as it is.
            when (holder) {
                is BankHolder -> {
                    holder.bankNameTv.setText(banks[position].name)
                    holder.itemView.setOnClickListener {
                        // The caller reads the chosen bank from the "id" and "name" extras. The
                        // position used is the one captured when the row was bound.
                        setResult(Activity.RESULT_OK, Intent().putExtra("id", banks[position].id).putExtra("name", banks[position].name))
                        finish()
                    }
                }
            }
        }


        inner class BankHolder(view: View) : RecyclerView.ViewHolder(view) {

            @BindView(R.id.bank_name_tv)
            lateinit var bankNameTv: TextView

            init {
                // Binding in init sets bankNameTv as soon as the holder is built, before
                // onBindViewHolder uses it.
                ButterKnife.bind(this, view)
            }
        }
    }


}
