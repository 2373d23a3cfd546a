/*
 * Shows a vertical list of image-library categories loaded from the server and lets the user pick
 * one. Tapping a row opens PicLibBgActivity with that category's id under request code 系统图库. When
 * that screen returns RESULT_OK, its Intent is passed unchanged to whoever started this screen,
 * which then closes. The fetched items live in the shared data list, which the inner adapter reads
 * by position.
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

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.lc.card.BaseActivity
import com.lc.card.R
import com.lc.card.conn.ImageLibTypeAsyGet
import com.zcx.helper.http.AsyCallBack
import com.zcx.helper.scale.ScaleScreenHelperFactory

class ChooseSystemImageBgActivity : BaseActivity(){
    @BindView(R.id.image_type_rv)
    lateinit var imageTypeRv: RecyclerView
    @BindView(R.id.back_ll)
    lateinit var back_ll: LinearLayout
    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView

    lateinit var layoutManager: LinearLayoutManager

    lateinit var rvAdapter: ImageTypeAdapter

    var unbinder: Unbinder? = null

    /**
     * Request code 10 ties the result in onActivityResult to the picker launched from a list row.
     */
    val 系统图库 = 10

    /**
     * Starts empty, so the list shows no rows until the server response has been appended.
     */
    var data: ArrayList<ImageLibTypeAsyGet.ImageLibTypeInfo.DataBean> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_system_image_type)
    }

    override fun findView() {
        // Has to run before initView, because the lateinit views are only assigned by this binding
        // and reading them earlier throws.
        unbinder = ButterKnife.bind(this)
    }

    override fun initView() {
        titleTv.text = "系统图库"
        layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        rvAdapter = ImageTypeAdapter()
        imageTypeRv.layoutManager = layoutManager
        imageTypeRv.adapter = rvAdapter

    }

    override fun initData() {
        getData_2()
    }

    override fun bindEvent() {
        back_ll.setOnClickListener {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes or a cancelled picker leave this screen open. For example,
        // requestCode 10 with RESULT_OK forwards the picked data and finishes.
        if (resultCode == Activity.RESULT_OK && requestCode == 系统图库){
            setResult(Activity.RESULT_OK,data)
            finish()
        }
    }


    private fun getData_2(){
        ImageLibTypeAsyGet(object : AsyCallBack<ImageLibTypeAsyGet.ImageLibTypeInfo>(){
            override fun onSuccess(toast: String?, type: Int, t: ImageLibTypeAsyGet.ImageLibTypeInfo?) {
                super.onSuccess(toast, type, t)
                if (t != null){
                    // New items are appended to what data already holds. A null response changes
                    // nothing.
                    data.addAll(t.data)
                    rvAdapter.notifyDataSetChanged()
                }
            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
            }
        }).execute(true)
    }


    inner class ImageTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            var view: View = LayoutInflater.from(context).inflate(R.layout.item_bank_list,parent,false)
            // The cast needs the item layout's root to be a ViewGroup, and the view the scale
            // helper returns becomes the holder's item view.
            view = ScaleScreenHelperFactory.getInstance().loadViewGroup(view as ViewGroup)
            return TypeHolder(view)
        }

        override fun getItemCount(): Int {
            return data?.size?:0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is TypeHolder){
                holder.typeNameTv.text = data[position].name
                holder.itemView.setOnClickListener {
                    // The click reads data at the position captured when the row was bound and
                    // passes that item's id as the "id" extra.
                    startActivityForResult(Intent(context,PicLibBgActivity::class.java).putExtra("id",data[position].id),系统图库)
                }
            }
        }

        inner class TypeHolder(view: View): RecyclerView.ViewHolder(view){
            @BindView(R.id.bank_name_tv)
            lateinit var typeNameTv: TextView
            init {
                ButterKnife.bind(this,view)
            }
        }
    }
}
