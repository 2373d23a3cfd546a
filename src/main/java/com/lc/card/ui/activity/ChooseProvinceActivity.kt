/*
 * Shows a vertical list of provinces loaded by AllProvinceAsyGet and returns the tapped one to the
 * caller. getProvince appends each successful result's data to datas and refreshes
 * ProvinceRvAdapter, which renders datas row by row. A row tap sets RESULT_OK with the province
 * name and id as extras and closes the activity. provinceRv must be bound by findView before
 * initView uses it, and rvAdapter must exist before a fetch result arrives.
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
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.lc.card.BaseActivity
import com.lc.card.R
import com.lc.card.conn.AllProvinceAsyGet
import com.zcx.helper.http.AsyCallBack
import com.zcx.helper.scale.ScaleScreenHelperFactory

/**
 * @描述  选择省份
 */
class ChooseProvinceActivity :BaseActivity(){
    override fun bindEvent() {}

    @BindView(R.id.title_tv)
    lateinit var titleTv:TextView
    @BindView(R.id.province_rv)
    lateinit var provinceRv:RecyclerView
    var unbinder:Unbinder ?= null
    /**
     * Backing list shared by the adapter and the fetch callback; it starts empty, so no rows show
     * until a successful response.
     */
    var datas:ArrayList<AllProvinceAsyGet.ProvinceInfo.DataBean> = ArrayList()
    lateinit var rvAdapter:ProvinceRvAdapter
    lateinit var linearLayoutManager: LinearLayoutManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_province)
    }

    override fun findView() {
        unbinder = ButterKnife.bind(this)
    }

    override fun initView() {
        linearLayoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        rvAdapter =  ProvinceRvAdapter()
        // provinceRv is lateinit and is filled only by the ButterKnife binding in findView, so
        // reaching this before that binding would throw.
        provinceRv.layoutManager=linearLayoutManager
        provinceRv.adapter=rvAdapter
    }
    override fun initData() {
        getProvince()
    }

    inner class ProvinceRvAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each row inflates the item_bank_list layout without attaching it to parent, then
            // passes it through the scale helper before wrapping it in a holder.
            return ProvinceHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(LayoutInflater.from(context).inflate(R.layout.item_bank_list, parent, false) as ViewGroup))
        }

        override fun getItemCount(): Int  = datas.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when(holder){
                is ProvinceHolder ->{
                    holder.provinceTv.text=datas[position].name
                    holder.itemView.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(view: View?) {
                            // Callers read the chosen entry from the extras keyed provinceName and
                            // provinceId, both taken from the element at the position this row was
                            // bound to.
                            setResult(Activity.RESULT_OK,Intent().putExtra("provinceName",datas[position].name).putExtra("provinceId",datas[position].id))
                            finish()
                        }
                    })
                }
            }
        }

        inner class ProvinceHolder(view:View):RecyclerView.ViewHolder(view){
            @BindView(R.id.bank_name_tv)
            lateinit var provinceTv:TextView
            init {
                ButterKnife.bind(this,view)
            }
        }
    }

    /**
     * 获取所有的省份
     */
    private fun getProvince(){
        AllProvinceAsyGet(object : AsyCallBack<AllProvinceAsyGet.ProvinceInfo>() {
            override fun onSuccess(toast: String?, type: Int, t: AllProvinceAsyGet.ProvinceInfo?) {
                super.onSuccess(toast, type, t)
                // A null body leaves the list untouched; otherwise the new rows are appended after
                // any existing ones and the whole list is redrawn.
                if (t !=null){
                    datas.addAll(t.data)
                    rvAdapter.notifyDataSetChanged()
                }
            }
            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
                // The failure message from the callback is shown as it is, and datas keeps
                // whatever it held before.
                Toast.makeText(context,toast,Toast.LENGTH_SHORT).show()
            }
        }).execute(false)
    }
}
