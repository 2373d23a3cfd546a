/*
 * Shows the details of one alliance mission, chosen by the "missionId" string extra. initView
 * reads that id and initData sets up the list with a NoScrollLinearLayoutManager and
 * AllianceMissionRvAdapter, then calls getMissionDetails. That request fills the image, text
 * fields and participant count, and passes the data's info list to the adapter. A failed request
 * only shows the returned message as a toast, leaving the views empty.
 */
package com.lc.card.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.lc.card.BaseActivity
import com.lc.card.R
import com.lc.card.adapter.recyclerview.AllianceMissionRvAdapter
import com.lc.card.conn.MissionDetailsAsyGet
import com.lc.card.view.NoScrollLinearLayoutManager
import com.zcx.helper.glide.GlideLoader
import com.zcx.helper.http.AsyCallBack

class AllianceMissionDetailsActivity : BaseActivity() {
    @BindView(R.id.back_ll)
    lateinit var back_ll: LinearLayout
    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView

    @BindView(R.id.alliance_mission_bg_iv)
    lateinit var missionBgIv: ImageView

    @BindView(R.id.alliance_mission_title_tv)
    lateinit var missionTitleTv: TextView
    @BindView(R.id.alliance_mission_intro_tv)
    lateinit var missionIntroTv: TextView
    @BindView(R.id.alliance_mission_reward_tv)
    lateinit var missionRewardTv: TextView

    @BindView(R.id.alliance_mission_luuse_tv)
    lateinit var missionLuuseTv: TextView

    @BindView(R.id.alliance_mission_time_tv)
    lateinit var missionTimeTv: TextView

    @BindView(R.id.alliance_mission_total_tv)
    lateinit var missionTotalTv: TextView

    /**
     * Assigned in initData as a NoScrollLinearLayoutManager, which subclasses LinearLayoutManager.
     */
    var linearLayoutManager: LinearLayoutManager? = null
    @BindView(R.id.alliance_mission_rv)
    lateinit var missionRv: RecyclerView
    /**
     * Created in initData before getMissionDetails runs, so the callback can dereference it with
     * !!.
     */
    var rvAdapter: AllianceMissionRvAdapter? = null

    var unbinder: Unbinder? = null

    var missionId: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alliance_mission_details)
    }

    override fun findView() {
        unbinder = ButterKnife.bind(this)

    }

    override fun initView() {
        titleTv.setText(R.string.mission_details)
        // Null when the starting intent carries no "missionId" extra; the value is passed to setId
        // unchanged.
        missionId = intent.getStringExtra("missionId")
    }

    override fun initData() {

        linearLayoutManager = NoScrollLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvAdapter = AllianceMissionRvAdapter(context)
        missionRv.setLayoutManager(linearLayoutManager)
        missionRv.setAdapter(rvAdapter)

        getMissionDetails()
    }

    override fun bindEvent() {
        back_ll.setOnClickListener { finish() }

    }

    private fun getMissionDetails() {
        val get = MissionDetailsAsyGet(object : AsyCallBack<MissionDetailsAsyGet.MissionDetailsInfo>() {
            override fun onSuccess(toast: String?, type: Int, missionDetailsInfo: MissionDetailsAsyGet.MissionDetailsInfo?) {
                super.onSuccess(toast, type, missionDetailsInfo)
                // A null response leaves every view as it was.
                if (missionDetailsInfo != null) {
                    val dataBean = missionDetailsInfo.data
                    GlideLoader.getInstance().get(dataBean.file, missionBgIv)
                    missionTitleTv.setText(dataBean.title)
                    missionIntroTv.setText(dataBean.introduction1)
                    // Prefixes the reward with the fullwidth yen/yuan currency sign, e.g. rewards
                    // 50 shows as ￥50.
                    missionRewardTv.setText("\uffe5" + dataBean.rewards)
                    missionLuuseTv.setText(dataBean.introduction2)
                    // Shows the period as start and end joined by a hyphen, with no spaces added.
                    missionTimeTv.setText(dataBean.start + "-" + dataBean.end)
                    // Builds "已有 N 人参与此任务" ("N people have already joined this mission"), with the
                    // count N from sum drawn in color #C23A3F between the two fixed phrases.
                    missionTotalTv.setText(Html.fromHtml("<font color='#00000'>已有</font><font color='#C23A3F'>" + dataBean.sum + "</font><font color='#00000'>人参与此任务</font>"))
                    // The mission's info list becomes the rows of missionRv.
                    rvAdapter!!.setInfoBeans(dataBean.info)
                }
            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
                // The server's message is shown as is; a null toast yields an empty toast.
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
            }

        })
        // Runs the request for the id read in initView.
        get.setId(missionId).execute(false)
    }
}
