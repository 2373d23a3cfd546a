/*
 * Shows a vertical list of image library types loaded from the server and opens the picture
 * library for the tapped type. The list `data` is shared: the request callback appends to it and
 * the adapter reads it for row count, names and ids. Views must be bound and rvAdapter created
 * before the response arrives, because the callback notifies the adapter. An OK result from the
 * picture library is passed back to this screen's caller, and this screen then closes.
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

class ChooseSystemImageTypeActivity : BaseActivity() {

    var unbinder: Unbinder? = null
    @BindView(R.id.image_type_rv)
    lateinit var imageTypeRv: RecyclerView
    lateinit var layoutManager: LinearLayoutManager
    lateinit var rvAdapter: ImageTypeAdapter
    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView
    @BindView(R.id.back_ll)
    lateinit var back_ll: LinearLayout
    // request code for picking an image from the system image library
    val 系统图库 = 10
    /**
     * Starts empty, so no rows show until the response is added.
     */
    var data: ArrayList<ImageLibTypeAsyGet.ImageLibTypeInfo.DataBean> = arrayListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_system_image_type)
    }

    /**
     * Must run before initView, which reads the bound titleTv and imageTypeRv fields.
     */
    override fun findView() {
        unbinder = ButterKnife.bind(this)
    }

    override fun initView() {
        titleTv.setText(R.string.image_type)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvAdapter = ImageTypeAdapter()
        imageTypeRv.layoutManager = layoutManager
        imageTypeRv.adapter = rvAdapter
    }

    override fun initData() {
        getData_2()
    }

    override fun bindEvent() {
        back_ll.setOnClickListener { finish() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or any other request code leaves the user on the type list.
        if (resultCode == Activity.RESULT_OK && requestCode == 系统图库) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    inner class ImageTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Rows reuse the bank list item layout, run through the scale-screen helper before
            // being wrapped in a holder.
            return TypeHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(LayoutInflater.from(context).inflate(R.layout.item_bank_list, parent, false) as ViewGroup))
        }

        override fun getItemCount(): Int {
            return if (data == null) 0 else data!!.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is TypeHolder) {
                holder.typeNameTv.text = data[position].name
                // The tapped type's id goes into the "id" extra; the click reads data at the
                // position captured when the row was bound.
                holder.itemView.setOnClickListener { startActivityForResult(Intent(context, PicLibActivity::class.java).putExtra("id", data[position].id), 系统图库) }
            }
        }

        inner class TypeHolder(view: View) : RecyclerView.ViewHolder(view) {
            @BindView(R.id.bank_name_tv)
            lateinit var typeNameTv: TextView

            init {
                // The Unbinder returned here is not kept.
                ButterKnife.bind(this, view)
            }
        }
    }

    private fun getData_2() {
        ImageLibTypeAsyGet(object : AsyCallBack<ImageLibTypeAsyGet.ImageLibTypeInfo>() {
            override fun onSuccess(toast: String?, type: Int, t: ImageLibTypeAsyGet.ImageLibTypeInfo?) {
                super.onSuccess(toast, type, t)
                // A null body changes nothing; types are appended rather than replacing the list,
                // so each successful response adds its rows again.
                t?.let {
                    data.addAll(t.data)
                    rvAdapter.notifyDataSetChanged()
                }
            }

            override fun onFail(toast: String?, type: Int) {
                // Nothing is added to data on failure, so the list keeps its current rows.
                super.onFail(toast, type)
            }
        }).execute(true)
    }
}
