/*
 * Shows a searchable, paged list of business groups, filtered by province, in an LRecyclerView,
 * and a title-bar button whose label and action depend on the caller's check status. findView must
 * bind the views before initView and bindEvent touch them. Every load goes through getData, which
 * either replaces or appends to the shared data list. Page number, province filter, keyword and
 * the firmId returned by the server (businessId) are shared between the list listeners, the title
 * button and onActivityResult. A province pick or a finished join request comes back through
 * onActivityResult and updates that state.
 */
package com.lc.card.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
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
import com.lc.card.adapter.recyclerview.AllianceBusinessGroupRvAdapter
import com.lc.card.conn.BusinessGroupByProvinceAsyGet
import com.lc.card.conn.BusinessGroupByProvinceAsyGet.BusinessGroupByProvinceInfo
import com.lc.card.inter.CallBack
import com.lc.card.inter.CallShangBack
import com.lc.card.util.Util
import com.lc.card.view.CelebrityConfirmDiaLog
import com.zcx.helper.http.AsyCallBack

/**
 * 联盟商会
 */
class AllianceBusinessGroupActivity : BaseActivity() {
    @BindView(R.id.back_ll)
    lateinit var back_ll: LinearLayout

    @BindView(R.id.search_ll)
    lateinit var searchLl: LinearLayout

    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView

    @BindView(R.id.title_right_tv)
    lateinit var titleRightTv: TextView

    @BindView(R.id.alliance_province_tv)
    lateinit var allianceProvinceTv: TextView

    @BindView(R.id.alliance_business_search_content_edt)
    lateinit var AllianceSearchEdt: EditText

    /**
     * The list view supplies pull-to-refresh and load-more callbacks, both wired in bindEvent.
     */
    @BindView(R.id.alliance_business_rv)
    lateinit var allianceRv: LRecyclerView

    @BindView(R.id.alliance_choose_province_ll)
    lateinit var alliance_choose_province_ll: LinearLayout

    @BindView(R.id.alliance_business_search_tv)
    lateinit var alliance_business_search_tv: TextView

    private lateinit var businessGroupRvAdapter: AllianceBusinessGroupRvAdapter
    /**
     * LRecyclerView is given this wrapper, not businessGroupRvAdapter itself, which holds the
     * rows.
     */
    lateinit var lRecyclerViewAdapter: LRecyclerViewAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var unbinder: Unbinder
    /**
     * Request code for the province picker; onActivityResult matches it before reading the chosen
     * province.
     */
    val 选择城市 = 10
    /**
     * Rows accumulated across pages: a load-more response is appended, any other response replaces
     * the whole list.
     */
    var data = ArrayList<BusinessGroupByProvinceInfo.DataBean>()
    /**
     * Current page, starting at 1; load-more increments it before the request and onFail rolls it
     * back.
     */
    var pages = 1
    /**
     * Province filter sent with every request; empty together with the label "全国" means
     * nationwide.
     */
    var provinceId = ""
    var flags = ""
    /**
     * Taken from firmId on every successful response; passed as the id to the detail, story and
     * resubmit screens.
     */
    var businessId = ""
    /**
     * Comes from the "checkStatus" extra; "1", "2" and "3" get their own label, and any other
     * value shows "申请入驻".
     */
    var famousCheckStatus = ""
    /**
     * Filled only when the status is "2" and the "sharePic" extra is non-empty; otherwise it stays
     * "".
     */
    var sharePic = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alliance_business_group)
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
    }

    override fun findView() {
        // All @BindView fields are lateinit, so reading any of them before this bind throws.
        unbinder = ButterKnife.bind(this)
    }

    override fun initView() {
        titleTv.setText(R.string.alliance_business_group)
        Util.setEditTextInputChat(AllianceSearchEdt)
        famousCheckStatus = intent.getStringExtra("checkStatus")
        if (famousCheckStatus == "1") {
            titleRightTv.text = "待审核"
        } else if (famousCheckStatus == "2") {
            titleRightTv.text = "装修商会"
            if (!(intent.getStringExtra("sharePic") == null || intent.getStringExtra(
                    "sharePic"
                ).length == 0)
            ) {
                sharePic = intent.getStringExtra("sharePic")
            }
        } else if (famousCheckStatus == "3") {
            titleRightTv.text = "未通过"
        } else {
            titleRightTv.text = "申请入驻"
        }
        // Vertical, non-reversed list.
        linearLayoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL, false
        )
        businessGroupRvAdapter = AllianceBusinessGroupRvAdapter(context)
        lRecyclerViewAdapter = LRecyclerViewAdapter(businessGroupRvAdapter)
        allianceRv.layoutManager = linearLayoutManager
        allianceRv.adapter = lRecyclerViewAdapter
    }

    override fun initData() {
        // The first load is nationwide with whatever is in the search box and shows progress.
        getProvinceInfo()
    }

    override fun bindEvent() {
        allianceRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only scroll steps larger than 10 px toggle the search bar: dy = 25 hides it, dy
                // = -25 shows it, and dy = 5 leaves it as is.
                if (dy > 10) {
                    searchLl.visibility = View.GONE
                } else if (dy < -10) {
                    searchLl.visibility = View.VISIBLE
                }
            }
        })
        // A row click delivers its id as bean; mark is ignored.
        businessGroupRvAdapter.setCallBack(object : CallShangBack<String?> {
            override fun onClickConfirm(bean: String?, mark: String?) {
                startActivity(
                    Intent(context, AllianceBusinessGroupSimpleDetailsActivity::class.java)
                        .putExtra("id", bean).putExtra("businessId", businessId)
                        .putExtra("picUrl", sharePic)
                )
            }

            override fun onCancel() {}
        })
        allianceRv.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh() {
                // Refresh restarts at page 1 with the current keyword and province, without a
                // progress indicator.
                pages = 1
                getData(
                    pages,
                    false,
                    AllianceSearchEdt.text.toString(),
                    provinceId,
                    false
                )
            }
        })
        allianceRv.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Pre-increment sends the next page: with pages = 1 the request asks for page 2,
                // and a failure sets pages back to 1.
                getData(
                    ++pages,
                    true,
                    AllianceSearchEdt.text.toString(),
                    provinceId,
                    false
                )
            }
        })
        AllianceSearchEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only clearing the box reloads, at page 1 with no keyword; typing text does not
                // search until the search button is tapped.
                if (s.toString().isEmpty()) {
                    pages = 1
                    getData(pages, false, "", provinceId, false)
                }
            }
        })
        alliance_choose_province_ll.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                startActivityForResult(
                    Intent(
                        context,
                        AgencyChooseFirmActivity::class.java
                    ), 选择城市
                )
            }
        })
        // An explicit search is the one reload besides the first that passes isShow = true.
        alliance_business_search_tv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                pages = 1
                getData(
                    pages,
                    false,
                    AllianceSearchEdt.text.toString(),
                    provinceId,
                    true
                )
            }
        })
        titleRightTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // "0" opens the join request form; "1" only shows a notice dialog; "2" opens the
                // story screen; every other value offers to resubmit or call service.
                if (famousCheckStatus == "0") {
                    startActivityForResult(
                        Intent(
                            context,
                            RequestJoinAllianceBusinessGroupActivity::class.java
                        ).putExtra("type", "add").putExtra("firmId", ""),
                        100
                    )
                } else if (famousCheckStatus == "1") {
                    // Dialog type 3: both buttons only dismiss it.
                    diaLog = CelebrityConfirmDiaLog(context, R.style.MyDialog, "提示", 3)
                    diaLog.setCallBack(object : CallBack<String> {
                        override fun onClickConfirm(bean: String) {
                            diaLog.dismiss()
                        }

                        override fun onCancel() {
                            diaLog.dismiss()
                        }
                    })
                    diaLog.show()
                } else if (famousCheckStatus == "2") {
                    // The intent is kept in the toStory field; its action names this class, and
                    // businessId is sent as storyId.
                    toStory = Intent(context, MyStoryActivity::class.java)
                    toStory!!.action = AllianceBusinessGroupActivity::class.java.name
                    toStory!!.putExtra("canComment", "")
                    toStory!!.putExtra("name", BaseApplication.basePreferences.userName)
                    toStory!!.putExtra("storyId", businessId)
                    toStory!!.putExtra("cardId", "")
                    toStory!!.putExtra("type", "5")
                    toStory!!.putExtra("IsMine", "1")
                    toStory!!.putExtra("picUrl",  sharePic)
                    startActivityForResult(toStory, 10)
                } else {
                    // Dialog type 4 shows the service phone; confirm reopens the join form as
                    // "fail" for businessId, and cancel opens the dialer.
                    diaLog = CelebrityConfirmDiaLog(
                        context,
                        R.style.MyDialog,
                        "提示",
                        4,
                        BaseApplication.basePreferences.servicePhone
                    )
                    diaLog.setCallBack(object : CallBack<String> {
                        override fun onClickConfirm(bean: String) {
                            startActivityForResult(
                                Intent(
                                    context,
                                    RequestJoinAllianceBusinessGroupActivity::class.java
                                ).putExtra("type", "fail").putExtra("firmId", businessId),
                                100
                            )
                            diaLog.dismiss()
                        }

                        override fun onCancel() {
                            startActivity(
                                Intent(
                                    Intent.ACTION_DIAL, Uri.parse(
                                        "tel:" + BaseApplication.basePreferences.servicePhone
                                    )
                                )
                            )
                            diaLog.dismiss()
                        }
                    })
                    diaLog.show()
                }
            }
        })
        back_ll.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })
    }

    /**
     * Reassigned on each title-button tap, so the callbacks always dismiss the dialog shown last.
     */
    lateinit var diaLog: CelebrityConfirmDiaLog
    var toStory: Intent? = null
    /**
     * Loads one page. isLoadMore picks append or replace, and isShow is passed to execute. The
     * provinceId parameter shadows the field, so callers choose which filter is sent.
     */
    private fun getData(
        page: Int,
        isLoadMore: Boolean,
        keyWords: String,
        provinceId: String,
        isShow: Boolean
    ) {
        BusinessGroupByProvinceAsyGet(object :
            AsyCallBack<BusinessGroupByProvinceInfo>() {
            override fun onSuccess(
                toast: String?,
                type: Int,
                busGroupInfo: BusinessGroupByProvinceInfo?
            ) {
                super.onSuccess(toast, type, busGroupInfo)
                // A null response body leaves the list and the flags untouched.
                busGroupInfo?.let {
                    if (isLoadMore) {
                        // Appending skips refreshComplete, because no pull-to-refresh is in
                        // progress for a load-more.
                        data.addAll(busGroupInfo.data)
                    } else {
                        data.clear()
                        data.addAll(busGroupInfo.data)
                        allianceRv.refreshComplete(1)
                    }
                    businessGroupRvAdapter.setDataBeans(
                        data
                    )
                    // more == 0 marks the end of the list, so no further load-more callback should
                    // fire; any other value re-enables it.
                    if (busGroupInfo.more == 0) {
                        allianceRv.setNoMore(true)
                    } else {
                        allianceRv.setNoMore(false)
                    }
                    businessId = busGroupInfo.firmId
                }
            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
                // Undoes the increment made in onLoadMore, so the same page is asked for again
                // next time.
                if (isLoadMore) {
                    pages = page - 1
                }
                allianceRv.refreshComplete(1)
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
            }
        }).setName(keyWords).setPage(page.toString()).setProvinceId(provinceId)
            .setMemberId(BaseApplication.basePreferences.userId)
            .execute(isShow)
    }

    private fun getProvinceInfo() {
        // Resets the filter to nationwide but keeps the current pages value, which is 1 on the
        // first load.
        provinceId = ""
        allianceProvinceTv.text = "全国"
        getData(
            pages,
            false,
            AllianceSearchEdt.text.toString(),
            "",
            true
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or a null intent leaves the filter and list unchanged.
        if (resultCode == Activity.RESULT_OK
            && requestCode == 选择城市){
            if(data != null){
                provinceId = data.getStringExtra("provinceId")
                allianceProvinceTv.text = data.getStringExtra("province_name")
                // a new province starts its list from the first page
                pages = 1
                getData(
                    pages,
                    false,
                    AllianceSearchEdt.text.toString(),
                    provinceId,
                    false
                )
            }
        }
        // Request 100 is the join form; a returned type of "1" switches the status to pending, so
        // the next tap shows the notice dialog. resultCode is not checked here.
        if(requestCode==100&&data!=null&&"1"==data.getStringExtra("type")){
            famousCheckStatus="1"
            titleRightTv.text = "待审核"
        }
    }
}
