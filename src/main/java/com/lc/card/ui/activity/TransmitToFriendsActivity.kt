/*
 * Shows the user's card friends in a paged list with pull-to-refresh and load-more, filtered by
 * the name typed in the search box, and lets the user recommend a card to one of them. Refresh,
 * load-more, search and the first load all go through getDate, which shares the page counter and
 * the datas list. Its callback either replaces or appends to datas, hands the list to the adapter
 * and tells the list view whether more pages exist. findView must bind the views before initView
 * and bindEvent touch them. send asks for confirmation, then posts the recommendation for the
 * cardId from the launching intent.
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

import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.lc.card.BaseActivity
import com.lc.card.BaseApplication
import com.lc.card.R
import com.lc.card.adapter.recyclerview.TransmitFriendRvAdapter
import com.lc.card.conn.RecommendCardsAsyPost
import com.lc.card.conn.SendFriendAsyGet
import com.lc.card.inter.CallBack
import com.lc.card.view.ConfirmDiaLog
import com.lc.card.view.EmojiEditText
import com.zcx.helper.http.AsyCallBack
import com.zcx.helper.util.UtilToast

class TransmitToFriendsActivity : BaseActivity() {
    @BindView(R.id.back_ll)
    lateinit var back_ll: LinearLayout
    @BindView(R.id.transmit_search_tv)
    lateinit var transmit_search_tv: TextView
    @BindView(R.id.transmit_friend_rv)
    lateinit var transmitRv: LRecyclerView
    @BindView(R.id.transmit_search_content_edt)
    lateinit var tranmitSearchEdt: EmojiEditText
    @BindView(R.id.search_ll)
    lateinit var searchLl: LinearLayout
    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView
    lateinit var transmitRvdapter: TransmitFriendRvAdapter
    lateinit var lRecyclerViewAdapter: LRecyclerViewAdapter
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var confirmDiaLog: ConfirmDiaLog
    var unbinder: Unbinder? = null
    /**
     * One list is reused for every page, and the adapter is given this same list after each
     * successful response.
     */
    var datas = ArrayList<SendFriendAsyGet.SendFriendInfo.DataBean>()
    /**
     * Passed unchanged to the recommendation request, so it is null when the intent has no
     * "cardId" extra.
     */
    var cardId: String? = ""
    /**
     * One-based page number shared by the refresh, search, load-more and failure handlers.
     */
    var page = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transmit_to_friends)
        // Keeps the soft keyboard hidden when the screen opens, even though the search field can
        // take focus.
        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    override fun findView() {
        unbinder = ButterKnife.bind(this)
    }

    override fun initView() {
        titleTv.text = "名 片 好 友"
        // getStringExtra returns null if the extra is missing.
        cardId = intent.getStringExtra("cardId")
        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        transmitRvdapter = TransmitFriendRvAdapter(context)
        lRecyclerViewAdapter = LRecyclerViewAdapter(transmitRvdapter)
        transmitRv.layoutManager = linearLayoutManager
        transmitRv.adapter = lRecyclerViewAdapter

    }

    override fun initData() {
        page = 1
        transmitRv.refresh()
        // The first load passes an empty name, not the search field's text, and replaces the list.
        getDate(page.toString() + "", "", false)
    }

    override fun bindEvent() {
        transmitRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only scrolls of more than 10 pixels per event change the search bar. For
                // example, dy = 15 hides it, dy = -15 shows it, and dy = 5 leaves it as it is.
                if (dy > 10) {
                    searchLl.visibility = View.GONE
                } else if (dy < -10) {
                    searchLl.visibility = View.VISIBLE
                }

            }
        })
        transmitRv.setOnRefreshListener {
            page = 1
            // Refresh keeps the current search text, so a pulled refresh stays filtered.
            getDate(page.toString() + "", tranmitSearchEdt.text.toString(), false)
        }
        transmitRv.setOnLoadMoreListener {
            // The page number advances before the request, so the request asks for the next page.
            // It is rolled back if the request fails.
            page++
            getDate(page.toString() + "", tranmitSearchEdt.text.toString(), true)
        }
        back_ll.setOnClickListener { finish() }

        // This is not a load-more request, so the results replace the list. The page number is
        // reset to 1.
        transmit_search_tv.setOnClickListener {
            page = 1
            getDate(page.toString() + "", tranmitSearchEdt.text.toString(), false)
        }
    }

    /**
     * 获取数据
     */
    private fun getDate(page: String, content: String, isLoadMore: Boolean) {

        // The response is handled here. On a null info, the list and its no-more state stay
        // unchanged, but onEnd still runs.
        SendFriendAsyGet(object : AsyCallBack<SendFriendAsyGet.SendFriendInfo?>() {
            override fun onSuccess(toast: String?, type: Int, info: SendFriendAsyGet.SendFriendInfo?) {
                super.onSuccess(toast, type, info)
                if (info != null) {
                    if (isLoadMore) {

                        datas.addAll(info.getData())
                    } else {
                        datas.clear()
                        datas.addAll(info.getData())
                    }
                    transmitRvdapter.setDataBeans(datas)
                    // A more value of 0 stops further load-more requests. Any other value, such as
                    // 1, allows them again. A later refresh can therefore re-enable paging after
                    // the last page was reached.
                    if (info.more == 0) {
                        transmitRv.setNoMore(true)
                    } else {
                        transmitRv.setNoMore(false)
                    }
                }
            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
                if (isLoadMore) {
                    // Example: with page at 2, load-more raises it to 3. If that request fails,
                    // page drops back to 2, so the next load-more asks for page 3 again.
                    this@TransmitToFriendsActivity.page--
                }
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
            }

            override fun onEnd(toast: String?, type: Int) {
                super.onEnd(toast, type)
                // Ends the refresh or load-more state in every outcome, so the list does not stay
                // stuck in its loading state.
                transmitRv.refreshComplete(10)
            }
        })
                .setMemberId(BaseApplication.basePreferences.getUserId())
                .setPage(page)
                .setName(content)
                .execute(false)
    }

    /**
     * Each call builds a new dialog and replaces the field, so confirmDiaLog refers only to the
     * latest dialog.
     */
    fun send(memberId2: String) {
        confirmDiaLog = ConfirmDiaLog(context, R.style.Dialog, 6, "是否推荐？")
        confirmDiaLog.show()
        confirmDiaLog.setCallBack(object :CallBack<String>{
            override fun onClickConfirm(confirm: String) {

                RecommendCardsAsyPost(object :AsyCallBack<RecommendCardsAsyPost.SendFriendInfo>(){
                    override fun onSuccess(toast: String?, type: Int, info: RecommendCardsAsyPost.SendFriendInfo?) {
                        super.onSuccess(toast, type, info)
                        UtilToast.show(toast)
                        // The dialog closes only on success. After a failure it stays open, so the
                        // user can confirm again or cancel.
                        confirmDiaLog.dismiss()
                    }

                    override fun onFail(toast: String?, type: Int) {
                        super.onFail(toast, type)
                        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
                    }
                }).setMemberId(BaseApplication.basePreferences.getUserId())
                        .setCardId(cardId)
                        .setMemberId2(memberId2)

                        .execute(true)
            }

            override fun onCancel() {
                confirmDiaLog.dismiss()
            }
        })
    }

}
