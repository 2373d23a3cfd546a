/*
 * Shows a paged, searchable list of people the user can recommend a card to, and sends that
 * recommendation. The card comes from the "card_id" intent extra. getDate requests one page with
 * the search text, then merges the result into dateBeans and hands that list to the adapter. The
 * shared page counter drives refresh, search and load-more. Tapping a row's recommend action opens
 * a confirm dialog, which posts the user id, the row's id and cardId, and closes the screen on
 * success. The hooks must run as findView, initView, initData, then bindEvent, because each one
 * uses fields the previous one sets.
 */
package com.lc.card.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.WindowManager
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
import com.lc.card.adapter.recyclerview.RecommendFriendRvAdapter
import com.lc.card.bean.BaseBean
import com.lc.card.conn.RecommendCardAsyPost
import com.lc.card.conn.SendFriendAsyGet
import com.lc.card.inter.CallBack
import com.lc.card.inter.ClickCallBack
import com.lc.card.view.ConfirmDiaLog
import com.lc.card.view.EmojiEditText
import com.zcx.helper.http.AsyCallBack

class RecommendFriendActivity : BaseActivity() {

    /**
     * Holds the last page requested. Refresh and search reset it to 1, load-more raises it before
     * requesting, and a failed load-more lowers it again.
     */
    var page = 1

    var unbinder: Unbinder? = null

    @BindView(R.id.recommend_friend_rv)
    lateinit var recommendRv: LRecyclerView

    @BindView(R.id.recommend_search_content_edt)
    lateinit var searchContentEdt: EmojiEditText

    @BindView(R.id.recommend_search_tv)
    lateinit var recommend_search_tv: TextView

    @BindView(R.id.search_ll)
    lateinit var searchLl: LinearLayout

    @BindView(R.id.back_ll)
    lateinit var back_ll: LinearLayout

    @BindView(R.id.titleTv)
    lateinit var titleTv: TextView

    var lineaLayoutManager: LinearLayoutManager? = null

    var confirmDiaLog: ConfirmDiaLog? = null

    lateinit var rvAdapter: RecommendFriendRvAdapter
    lateinit var lRecyclerViewAdapter: LRecyclerViewAdapter

    /**
     * Holds every row loaded so far. The adapter gets this same list after each successful
     * response.
     */
    var dateBeans: ArrayList<SendFriendAsyGet.SendFriendInfo.DataBean> = ArrayList()

    /**
     * Set in initView and sent with every recommendation post.
     */
    private lateinit var cardId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_recommend_friend)

        // Keeps the keyboard closed on entry, even though the screen has a text field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    override fun findView() {
        unbinder = ButterKnife.bind(this)
    }
    override fun initView() {
        titleTv.setText("推 荐 好 友")
        // Runs after findView, because titleTv is only bound there.
        cardId = getIntent().getStringExtra("card_id");
    }

    override fun initData() {
        lineaLayoutManager = LinearLayoutManager(this@RecommendFriendActivity, LinearLayoutManager.VERTICAL, false)
        rvAdapter = RecommendFriendRvAdapter(context)
        lRecyclerViewAdapter = LRecyclerViewAdapter(rvAdapter)
        recommendRv.setLayoutManager(lineaLayoutManager)
        recommendRv.setAdapter(lRecyclerViewAdapter)

        // The first load asks for page 1 as a replacing load with isShow true, using whatever the
        // search field holds, which may be empty.
        getDate(page, false, searchContentEdt.getText().toString(), true)
    }

    override fun bindEvent() {
        recommendRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scroll steps of 10 or less leave the bar alone. A step of 15 down hides the
                // search bar, and 15 up shows it again.
                if (dy > 10) {
                    searchLl.setVisibility(View.GONE)
                } else if (dy < -10) {
                    searchLl.setVisibility(View.VISIBLE)
                }
            }
        })

        recommendRv.setOnRefreshListener(object :OnRefreshListener{
            override fun onRefresh() {
                page = 1
                getDate(page, false, searchContentEdt.getText().toString(), true)
            }
        })

        recommendRv.setOnLoadMoreListener(object :OnLoadMoreListener{
            override fun onLoadMore() {
                // The pre-increment asks for the next page, so page 1 becomes a request for page
                // 2.
                getDate(++page, true, searchContentEdt.getText().toString(), false)
            }
        })

        // The string passed in is sent as memberId2 in the recommendation post.
        rvAdapter.setRecommendCallBack(object : ClickCallBack<String>{
            override fun onClick(t: String?) {
                confirmDiaLog = ConfirmDiaLog(context, R.style.MyDialog, 6, "是否推荐？")
                confirmDiaLog!!.show()
                confirmDiaLog!!.setCallBack(object : CallBack<String> {
                    override fun onClickConfirm(s: String) {
                        val post = RecommendCardAsyPost(object : AsyCallBack<BaseBean>() {
                            override fun onSuccess(toast: String?, type: Int, t: BaseBean?) {
                                super.onSuccess(toast, type, t)
                                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                // On success the activity finishes instead of dismissing the
                                // dialog.
                                finish()
                            }

                            override fun onFail(toast: String?, type: Int) {
                                super.onFail(toast, type)
                                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                            }
                        })
                        post.setMemberId(BaseApplication.basePreferences.getUserId())
                                .setMemberId2(t)
                                .setCardId(cardId)
                                .execute(true)
                    }

                    override fun onCancel() {
                        confirmDiaLog!!.dismiss()
                    }
                })
            }
        })

        back_ll.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                finish()
            }
        })

        recommend_search_tv.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                // Only this button rejects empty text. Refresh and the first load send an empty
                // search as is.
                if (searchContentEdt.getText().toString().length == 0) {
                    Toast.makeText(context, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
                    return
                }
                page = 1
                getDate(page, false, searchContentEdt.getText().toString(), true)
            }
        })

    }

    /**
     * 获取发送给好友的数据
     */
    private fun getDate(pages: Int, isLoadMore:Boolean, keyWorld:String, isShow: Boolean) {
        val get = SendFriendAsyGet(object : AsyCallBack<SendFriendAsyGet.SendFriendInfo>() {
            override fun onSuccess(toast: String?, type: Int, t: SendFriendAsyGet.SendFriendInfo?) {
                super.onSuccess(toast, type, t)
                // A null body or null data ends the refresh animation for replacing loads only. In
                // that case page is not rolled back after a load-more.
                if (t == null || t.getData() == null) {
                    if (!isLoadMore) recommendRv.refreshComplete(1)
                    return
                }

                if (isLoadMore) {
                    // Load-more appends, so earlier pages stay in the list.
                    dateBeans.addAll(t.getData()!!)
                } else {
                    // Page 1 replaces the whole list and ends the pull-to-refresh animation.
                    dateBeans.clear()
                    dateBeans.addAll(t.getData()!!)
                    recommendRv.refreshComplete(1)
                }

                rvAdapter.setDataBeans(dateBeans);
                // A more flag of "0" marks the last page and stops further load-more. Any other
                // number re-enables it.
                if (Integer.valueOf(t.getMore()) == 0) {
                    recommendRv.setNoMore(true);
                } else {
                    recommendRv.setNoMore(false);
                }
            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
                // Example: if the load-more for page 3 fails, page goes back to 2, so the next
                // load-more asks for page 3 again.
                if (isLoadMore) page--
                recommendRv.refreshComplete(1)
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
            }
        })
        // The request combines the stored user id, the page number as a string and the keyword as
        // the name filter.
        get.setMemberId(BaseApplication.basePreferences.getUserId())
                .setPage(pages.toString())
                .setName(keyWorld)
                .execute(isShow)
    }
}
