/*
 * Shows a list of posts fetched from the server and lets the user pick one, which opens
 * SecondPostActivity for a result. The fetched items sit in the activity's data list, which the
 * inner adapter reads directly for its count and rows. When the second screen returns RESULT_OK,
 * this activity passes that result on to its own caller and closes.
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
import com.lc.card.conn.AllPostAsyGet
import com.zcx.helper.http.AsyCallBack
import com.zcx.helper.scale.ScaleScreenHelperFactory

class AllPostActivity : BaseActivity() {


    @BindView(R.id.back_ll)
    lateinit var back_ll: LinearLayout
    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView
    @BindView(R.id.all_post_rv)
    lateinit var allPostRv: RecyclerView
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var postAdapter: AllPostAdapter
    var unbinder: Unbinder? = null
    /**
     * Starts empty, so the list shows no rows until the request succeeds.
     */
    var data = ArrayList<AllPostAsyGet.AllPostInfo.DataBean>()
    /**
     * Taken from the launching intent and handed on unchanged to SecondPostActivity.
     */
    var pos = 0
    /**
     * Request code 10, used both to launch SecondPostActivity and to match its result.
     */
    val 职务 = 10


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_post)
    }

    override fun findView() {
        unbinder = ButterKnife.bind(this)
    }

    override fun initView() {
        titleTv.setText(R.string.please_choose_job)
        // Falls back to 0 when the launching intent has no "pos" extra.
        pos = intent.getIntExtra("pos", 0)
    }

    override fun initData() {
        linearLayoutManager = LinearLayoutManager(context)
        postAdapter = AllPostAdapter()
        allPostRv.layoutManager = linearLayoutManager
        allPostRv.adapter = postAdapter
        // Requests level "1" posts; a success appends the items to data and refreshes the whole
        // list, while a failure shows the server's toast text.
        AllPostAsyGet(object : AsyCallBack<AllPostAsyGet.AllPostInfo>() {
            override fun onSuccess(toast: String?, type: Int, t: AllPostAsyGet.AllPostInfo?) {
                super.onSuccess(toast, type, t)
                // A null response leaves the list as it was.
                t?.let {
                    data.addAll(it.data)
                    postAdapter.notifyDataSetChanged()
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
        // Only an OK result for request code 10 is forwarded, with its intent passed back as is; a
        // cancelled pick keeps the user on this list.
        if (resultCode == Activity.RESULT_OK && requestCode == 职务) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    inner class AllPostAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
            val inflate = LayoutInflater.from(context).inflate(R.layout.item_bank_list, viewGroup, false)
            // The inflated row passes through the screen-scale helper before it is wrapped in a
            // holder.
            val v = ScaleScreenHelperFactory.getInstance().loadViewGroup(inflate as ViewGroup)
            return PostHolder(v)
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
            if (viewHolder is PostHolder) {
                viewHolder.postTv.text = data[i].name
                // The listener is set again on every bind and reads the row's id at the position
                // it was bound with.
                viewHolder.itemView.setOnClickListener {
                    val intent = Intent(context, SecondPostActivity::class.java)
                    intent.putExtra("pos", pos)
                    intent.putExtra("postId", data[i].id)
                    startActivityForResult(intent, 职务)
                }
            }
        }

        inner class PostHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            @BindView(R.id.bank_name_tv)
            lateinit var postTv: TextView

            init {
                // Fills postTv from the row layout's bank_name_tv view.
                ButterKnife.bind(this, itemView)
            }
        }
    }
}
