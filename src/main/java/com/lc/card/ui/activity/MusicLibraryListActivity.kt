/*
 * Fetches the music entries for a type id, lists them, and lets the user pick at most one track to
 * preview and save. Tapping a row toggles it; selecting sends MyStoryMusicService msg 0 with the
 * track's file url, and deselecting sends msg 4. Back and save both send msg 4 first if a url is
 * held. Only save returns urlMusic and fileName as the result. initView must run before initData
 * and bindEvent, because both use the lateinit rvAdapter.
 */
package com.lc.card.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.lc.card.BaseActivity
import com.lc.card.R
import com.lc.card.adapter.recyclerview.MusicLibraryRvAdapter
import com.lc.card.conn.AllSystemMusicAsyGet
import com.lc.card.inter.ClickCallBack
import com.lc.card.service.MyStoryMusicService
import com.zcx.helper.http.AsyCallBack

class MusicLibraryListActivity : BaseActivity() {
    lateinit var unbinder: Unbinder

    @BindView(R.id.title_right_tv)
    lateinit var titleRightTv: TextView

    @BindView(R.id.music_list_rv)
    lateinit var musicLibraryListRv: RecyclerView

    lateinit var rvAdapter: MusicLibraryRvAdapter
    /**
     * Null until a track is first picked and "" after one is deselected; back and save treat both
     * as nothing selected.
     */
    var urlMusic: String? = null
    var fileName: String? = null
    /**
     * Index in list of the selected track, or null when none is selected.
     */
    var iiid: Int? = null
    var typeId: String? = null
    var linearLayoutManager: LinearLayoutManager? = null
    @BindView(R.id.back_ll)
    lateinit var back_ll: LinearLayout
    /**
     * Shared with the adapter through setMusicBeans; isFalg and isselsct on each entry mark the
     * single selection.
     */
    var list = ArrayList<AllSystemMusicAsyGet.AllMusicInfo.DataBean>()
    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_music_library_list)
    }

    override fun onBackPressed() {
        // Routed through the back button so a held preview url still gets its msg 4 before the
        // activity finishes.
        back_ll.performClick()
    }

    override fun findView() {
        unbinder = ButterKnife.bind(this)
    }

    override fun initView() {
        titleTv.setText(R.string.music_library)
        titleRightTv.setText(R.string.save)
        // May be null if the caller passed no "id" extra; it goes unchanged to setTypeId.
        typeId = intent.getStringExtra("id")
        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvAdapter = MusicLibraryRvAdapter(context)
        musicLibraryListRv.layoutManager = linearLayoutManager
        musicLibraryListRv.adapter = rvAdapter
    }

    override fun initData() {
        AllSystemMusicAsyGet(object : AsyCallBack<AllSystemMusicAsyGet.AllMusicInfo>() {
            override fun onSuccess(toast: String?, type: Int, t: AllSystemMusicAsyGet.AllMusicInfo?) {
                super.onSuccess(toast, type, t)
                if (t != null) {
                    // addAll appends, so each call to initData adds the server rows after any
                    // already held.
                    list.addAll(t.data)
                    // Clears both flags on every fetched entry, so no row shows as selected when
                    // the list first appears.
                    for (i in 0 until list.size) {
                        list[i].isFalg = false
                        list[i].isselsct = false
                    }
                    rvAdapter.setMusicBeans(list)
                }
            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
            }
        })
                .setTypeId(typeId)
                .execute(false)
    }

    override fun bindEvent() {
        rvAdapter.setClickCallBack(object : ClickCallBack<String?> {
            override fun onClick(t: String?) {
                // Single-selection pass: with item 0 selected, tapping item 2's id clears item 0,
                // sets item 2 and stores item 2's file and name. If several entries share the
                // tapped id, each one is toggled.
                for (i in 0 until list.size) {
                    if (list[i].id == t) {
                        if (list[i].isFalg) {
                            iiid = null
                            // Cleared before the intent is built, so the msg 4 intent carries an
                            // empty "url".
                            urlMusic = ""
                            fileName = ""
                            list[i].isFalg = false
                            list[i].isselsct = false
                            val it2 = Intent(context, MyStoryMusicService::class.java)
                            it2.putExtra("url", urlMusic)
                            it2.putExtra("msg", 4)
                            startService(it2)
                        } else {
                            iiid = i
                            urlMusic = (list[i]).file
                            fileName = list[i].name
                            list[i].isFalg = true
                            list[i].isselsct = true
                            val it2 = Intent(context, MyStoryMusicService::class.java)
                            it2.putExtra("url", urlMusic)
                            it2.putExtra("msg", 0)
                            startService(it2)
                        }
                    } else {
                        // The tapped track's play message replaces the old preview in the
                        // service, so the other items send nothing.
                        list[i].isFalg = false
                        list[i].isselsct = false
                    }
                }
                // Re-sent after every tap so the adapter redraws the new flags.
                rvAdapter.setMusicBeans(list)
            }
        })

        back_ll.setOnClickListener {
            // Skips the service call when nothing is selected.
            if (urlMusic != null && urlMusic != "") {
                val it2 = Intent(context, MyStoryMusicService::class.java)
                it2.putExtra("url", urlMusic)
                it2.putExtra("msg", 4)
                startService(it2)
            }
            finish()
        }

        titleRightTv.setOnClickListener(View.OnClickListener {
            if (urlMusic != null && urlMusic != "") {
                val it2 = Intent(context, MyStoryMusicService::class.java)
                it2.putExtra("url", urlMusic)
                it2.putExtra("msg", 4)
                startService(it2)
            }
            // urlMusic and fileName can be null if nothing was tapped, or "" if the last tap
            // deselected.
            val it2 = Intent()
            it2.putExtra("urlMusic", urlMusic)
            it2.putExtra("fileName", fileName)
            setResult(Activity.RESULT_OK, it2)
            finish()
        })
    }
}
