/*
 * Shows a paged list of people that is either the member's follow list or fans list, chosen by the
 * "from" intent extra, and lets the member follow or unfollow entries. Every fetch goes through
 * getData, which either replaces the shared data list (first load and pull-to-refresh) or appends
 * to it (load more), then hands it to followAdapter. The adapter's click callbacks open a
 * ConfirmDiaLog. On confirm a follow or unfollow request is posted, and on success data is edited
 * in place and passed to the adapter again. Any successful change sets change, which onDestroy
 * turns into a broadcast.
 */
package com.lc.card.ui.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.lc.card.BaseActivity
import com.lc.card.BaseApplication
import com.lc.card.R
import com.lc.card.adapter.recyclerview.LookWorldFollowAdapter
import com.lc.card.bean.BaseBean
import com.lc.card.bean.FollowBean
import com.lc.card.conn.LookWorldAddAttentionAsyPost
import com.lc.card.conn.LookWorldFansListAsyGet
import com.lc.card.conn.LookWorldFollowListAsyGet
import com.lc.card.conn.LookWorldRemoveAttentionAsyPost
import com.lc.card.inter.CallBack
import com.lc.card.inter.ClickCallBack
import com.lc.card.util.Util
import com.lc.card.view.ConfirmDiaLog
import com.zcx.helper.http.AsyCallBack

class LookWorldFollowActivity:BaseActivity() {
    var unbinder: Unbinder?=null

    @BindView(R.id.back_ll)
    lateinit var back_ll:LinearLayout

    @BindView(R.id.title_tv)
    lateinit var titleTv:TextView

    @BindView(R.id.follow_lrv)
    lateinit var followLrv:LRecyclerView

    /**
     * Created in initView; bindEvent registers its click callbacks, so initView must run before
     * bindEvent.
     */
    lateinit var followAdapter:LookWorldFollowAdapter

    lateinit var linearLayoutManager:LinearLayoutManager

    lateinit var lRecyclerViewAdapter: LRecyclerViewAdapter

    /**
     * Single list that backs the adapter for the screen's lifetime; getData fills it, the follow
     * callbacks edit it, and each path then passes it to setFollowBeanList.
     */
    var data: java.util.ArrayList<FollowBean> = java.util.ArrayList<FollowBean>()

    /**
     * Value of the "from" extra; exactly "1" selects the follow-list title and request, and any
     * other value, including null when the extra is absent, selects the fans list.
     */
    var from:String?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_look_world_follow)
    }

    override fun findView() {
        unbinder = ButterKnife.bind(this)
    }

    override fun initView() {
        from = intent.getStringExtra("from")
        if (from == "1"){
            titleTv.setText(R.string.follow_list)
        }else{
            titleTv.setText(R.string.fans_list)
        }
        followAdapter = LookWorldFollowAdapter(context,from)
        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        lRecyclerViewAdapter = LRecyclerViewAdapter(followAdapter)
        followLrv.setLayoutManager(linearLayoutManager)
        followLrv.setAdapter(lRecyclerViewAdapter)
    }

    override fun initData() {
        // First load: page is still 1 and isLoadMore is false, so the result replaces data; isShow
        // true is passed only here, and only the fans request forwards it to execute.
        getData(page,false,true)
    }

    override fun bindEvent() {
        followLrv.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh() {
                // Resetting to 1 before the request makes a refresh replace data with the first
                // page instead of appending.
                page = 1
                getData(page,false,false)
            }
        })

        followLrv.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Incremented before the request and decremented again by getData's onFail. For
                // example, with two pages loaded, page becomes 3; if that fails it returns to 2,
                // so the next load more asks for page 3 again.
                page++
                getData(page,true,false)
            }
        })

        followAdapter.setFollowClickCallBack(object : ClickCallBack<String> {
            override fun onClick(id: String) {
                // Each click builds a new dialog and stores it in confirmDiaLog, which the confirm
                // and cancel handlers below dismiss through that field.
                confirmDiaLog = ConfirmDiaLog(context, R.style.MyDialog, 6, "确定不再关注此人了吗？")
                confirmDiaLog.show()
                confirmDiaLog.setCallBack(object : CallBack<String> {
                    override fun onClickConfirm(parameter: String) {
                        confirmDiaLog.dismiss()
                        LookWorldRemoveAttentionAsyPost(object : AsyCallBack<BaseBean>() {
                            override fun onSuccess(toast: String?, type: Int, t: BaseBean?) {
                                super.onSuccess(toast, type, t)

                                // An explicit iterator lets rows be removed while walking the
                                // list; removing through data inside a for loop would throw
                                // ConcurrentModificationException. Every row with the matching id
                                // is removed, not only the first.
                                val iterator:MutableIterator<FollowBean> = data.iterator()
                                while (iterator.hasNext()){
                                    val next = iterator.next()
                                    if (next.id == id){
                                        iterator.remove()
                                    }
                                }

                                change = 1
                                followAdapter.setFollowBeanList(data)
                            }

                            override fun onFail(toast: String?, type: Int) {
                                super.onFail(toast, type)
                                Toast.makeText(context,toast,Toast.LENGTH_SHORT).show()
                            }

                        }).setPersonId(id).setMemberId(BaseApplication.basePreferences.userId).execute(true)
                    }

                    override fun onCancel() {
                        confirmDiaLog.dismiss()
                    }

                })
            }

        })

        // Flag "0" leads to an add-attention request that sets the row's flag to "1" on success;
        // any other flag value leads to a remove request that sets it to "0".
        followAdapter.setCliclFansCallBack(object : ClickCallBack<FollowBean> {
            override fun onClick(followBean: FollowBean) {
                if (followBean.flag == "0") {
                    // Rows are matched by this id rather than by the clicked object, so every
                    // entry in data carrying that id is updated.
                    val id = followBean.id
                    confirmDiaLog = ConfirmDiaLog(context, R.style.MyDialog, 6, "确定关注此人吗？")
                    confirmDiaLog.show()
                    confirmDiaLog.setCallBack(object : CallBack<String> {
                        override fun onClickConfirm(parameter: String) {
                            confirmDiaLog.dismiss()
                            LookWorldAddAttentionAsyPost(object : AsyCallBack<BaseBean>() {
                                override fun onSuccess(toast: String?, type: Int, t: BaseBean?) {
                                    super.onSuccess(toast, type, t)
                                    for (followBeanInList in data) {
                                        if (followBeanInList.id == id) {
                                            followBeanInList.flag = "1"
                                        }
                                    }
                                    change = 1
                                    followAdapter.setFollowBeanList(data)
                                }

                                override fun onFail(toast: String?, type: Int) {
                                    super.onFail(toast, type)
                                    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
                                }

                            }).setPersonId(id).setMemberId(BaseApplication.basePreferences.userId).execute(true)
                        }

                        override fun onCancel() {
                            confirmDiaLog.dismiss()
                        }

                    })
                } else {
                    val id = followBean.id
                    confirmDiaLog = ConfirmDiaLog(context, R.style.MyDialog, 6, "确定不再关注此人了吗？")
                    confirmDiaLog.show()
                    confirmDiaLog.setCallBack(object : CallBack<String> {
                        override fun onClickConfirm(parameter: String) {
                            confirmDiaLog.dismiss()
                            LookWorldRemoveAttentionAsyPost(object : AsyCallBack<BaseBean>() {
                                override fun onSuccess(toast: String?, type: Int, t: BaseBean?) {
                                    super.onSuccess(toast, type, t)

                                    // Here the person stays in the list; only the flag changes
                                    // back to "0", unlike the removal done by the other callback.
                                    for (followBeanInList in data) {
                                        if (followBeanInList.id == id) {
                                            followBeanInList.flag = "0"

                                        }
                                    }
                                    change = 1
                                    followAdapter.setFollowBeanList(data)
                                }

                                override fun onFail(toast: String?, type: Int) {
                                    super.onFail(toast, type)
                                    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
                                }

                            }).setPersonId(id).setMemberId(BaseApplication.basePreferences.userId).execute(true)
                        }

                        override fun onCancel() {
                            confirmDiaLog.dismiss()
                        }

                    })
                }
            }
        })


        back_ll.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    /**
     * Next page number for getData, shared by refresh, load more and the failure rollback.
     */
    var page = 1

    private fun getData(page:Int,isLoadMore:Boolean,isShow:Boolean){
        if (from == "1"){
            LookWorldFollowListAsyGet(object : AsyCallBack<LookWorldFollowListAsyGet.FollowListInfo>() {
                override fun onSuccess(toast: String?, type: Int, t: LookWorldFollowListAsyGet.FollowListInfo?) {
                    super.onSuccess(toast, type, t)
                    if (t != null) {
                        if (isLoadMore) {
                            // The append path does not call refreshComplete; only the replace path
                            // and onFail do.
                            data.addAll(t.data)
                        } else {
                            data.clear()
                            data.addAll(t.data)
                            followLrv.refreshComplete(10)
                        }
                        followAdapter.setFollowBeanList(data)
                        // A more value of 0 marks the end of the list; any other value turns load
                        // more back on, for example after a refresh that follows an earlier end of
                        // list.
                        if (t.more == 0) {
                            followLrv.setNoMore(true)
                        } else {
                            followLrv.setNoMore(false)
                        }
                    }
                }

                override fun onFail(toast: String?, type: Int) {
                    super.onFail(toast, type)
                    Toast.makeText(context,toast,Toast.LENGTH_SHORT).show()
                    // Only a failed load more rolls back the increment made in onLoadMore; a
                    // refresh set page to 1 directly, so there is nothing to undo.
                    if (isLoadMore) {
                        this@LookWorldFollowActivity.page--
                    }
                    // Called on every failure, refresh or load more, so the list view leaves its
                    // loading state.
                    followLrv.refreshComplete(10)
                }

            }).setMemberId(BaseApplication.basePreferences.userId).setPage(page.toString()).execute(false)
        }else{
            // This branch mirrors the follow branch, differing only in the request type and in
            // passing isShow to execute.
            LookWorldFansListAsyGet(object : AsyCallBack<LookWorldFansListAsyGet.FansListInfo>() {
                override fun onSuccess(toast: String?, type: Int, t: LookWorldFansListAsyGet.FansListInfo?) {
                    super.onSuccess(toast, type, t)
                    if (t != null) {
                        if (isLoadMore) {
                            data.addAll(t.data)
                        } else {
                            data.clear()
                            data.addAll(t.data)
                            followLrv.refreshComplete(10)
                        }
                        followAdapter.setFollowBeanList(data)
                        if (t.more == 0) {
                            followLrv.setNoMore(true)
                        } else {
                            followLrv.setNoMore(false)
                        }
                    }
                }

                override fun onFail(toast: String?, type: Int) {
                    super.onFail(toast, type)
                    Toast.makeText(context,toast,Toast.LENGTH_SHORT).show()
                    if (isLoadMore) {
                        this@LookWorldFollowActivity.page--
                    }
                    followLrv.refreshComplete(10)
                }

            }).setMemberId(BaseApplication.basePreferences.userId).setPage(page.toString()).execute(isShow)
        }
    }

    /**
     * Reassigned on every follow click; the nested callbacks reach the current dialog through this
     * field.
     */
    lateinit var confirmDiaLog: ConfirmDiaLog

    // Set to 1 once a follow state changes, so a broadcast is sent on exit
    var change = 0

    /**
     * The broadcast is sent before super.onDestroy and at most once per screen, however many
     * follow changes succeeded.
     */
    override fun onDestroy() {
        if (change == 1){
            sendBroadcast(Intent(Util.CHANAGE_FOLLOW))
        }
        super.onDestroy()
    }

}
