/*
 * Shows the music-library categories in a vertical list and relays the user's track choice back to
 * whoever opened this screen. initData fetches the categories and appends them to datas, which the
 * adapter reads for its count and rows. Tapping a row opens MusicLibraryListActivity with that
 * category's id under request code 100. When that screen returns OK with data, onActivityResult
 * copies urlMusic and fileName into this activity's own result and finishes.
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
import com.lc.card.conn.AllSystemMusicTypeAsyGet
import com.zcx.helper.http.AsyCallBack
import com.zcx.helper.scale.ScaleScreenHelperFactory

/**
 * 功能：音乐库分类
 */
class MusicLibraryClassifyActivity : BaseActivity() {

    @BindView(R.id.music_center_rv)
    lateinit var classifyRv: RecyclerView
    @BindView(R.id.back_ll)
    lateinit var back_ll: LinearLayout
    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView

    var linearLayoutManager: LinearLayoutManager? = null
    var rvAdapter: MusicCenterClassifyRvAdapter? = null
    /**
     * Shared between the network callback, which appends to it, and the adapter, which reads it;
     * each successful load adds entries without clearing earlier ones.
     */
    var datas = ArrayList<AllSystemMusicTypeAsyGet.AllMusicTypeInfo.DataBean>()

    /**
     * Hold the last track chosen on the list screen and are only set in onActivityResult.
     */
    var urlMusic: String? = null
    var fileName: String? = null

    lateinit var unbinder: Unbinder
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_music_library_classify)
    }

    override fun findView() {
        // The bound views are lateinit, so this binding has to happen before initView or bindEvent
        // touch them, or Kotlin throws an uninitialized-property error.
        unbinder = ButterKnife.bind(this)
    }

    override fun initView() {
        titleTv.setText(R.string.music_library)
        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvAdapter = MusicCenterClassifyRvAdapter()
        classifyRv.layoutManager = linearLayoutManager
        classifyRv.adapter = rvAdapter
    }

    override fun initData() {
        AllSystemMusicTypeAsyGet(object : AsyCallBack<AllSystemMusicTypeAsyGet.AllMusicTypeInfo>() {
            override fun onSuccess(toast: String?, type: Int, t: AllSystemMusicTypeAsyGet.AllMusicTypeInfo?) {
                super.onSuccess(toast, type, t)
                // A null payload leaves the list and adapter unchanged.
                t?.let {
                    datas.addAll(it.data)
                    // The adapter is created in initView, so this assumes initView ran before the
                    // response arrives.
                    rvAdapter!!.notifyDataSetChanged()
                }
            }

            override fun onFail(toast: String?, type: Int, o: Any?) {
                super.onFail(toast, type, o)
                // The failure path only shows the callback's toast text; the list stays as it was.
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
            }
        }).execute(true)
    }

    override fun bindEvent() {
        back_ll.setOnClickListener { v: View? -> finish() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the category rows (request code 100) that come back with RESULT_OK and
        // an intent are handled; anything else leaves this screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == 100 && null != data) {
            urlMusic = data.getStringExtra("urlMusic")
            fileName = data.getStringExtra("fileName")
            // Forwards both extras unchanged, including null values if the list screen left them
            // out.
            val intent = Intent()
            intent.putExtra("urlMusic", urlMusic)
            intent.putExtra("fileName", fileName)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    inner class MusicCenterClassifyRvAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = ScaleScreenHelperFactory.getInstance().loadViewGroup(LayoutInflater.from(context).inflate(R.layout.item_music_center_classify, parent, false) as ViewGroup)
            return ClassifyHolder(itemView)
        }

        override fun getItemCount(): Int {
            return datas.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ClassifyHolder) {
                holder.classifyTv.text = datas[position].name
                holder.itemView.setOnClickListener(View.OnClickListener {
                    // The click uses the position captured when the row was bound and passes the
                    // category id under the "id" extra with request code 100.
                    startActivityForResult(Intent(context, MusicLibraryListActivity::class.java).putExtra("id", datas[position].id), 100)
                })
            }
        }

        inner class ClassifyHolder(view: View) : RecyclerView.ViewHolder(view) {
            @BindView(R.id.classify_tv)
            lateinit var classifyTv: TextView

            init {
                // Fills classifyTv for this row; the annotated field stays uninitialized until
                // this binding runs.
                ButterKnife.bind(this, view)
            }
        }
    }
}
