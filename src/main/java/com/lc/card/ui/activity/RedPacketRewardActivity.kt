/*
 * Shows the user's red-packet reward totals and two reward pages in a ViewPager, with a tab label
 * above each page. The view is bound in findView, and the adapter and first tab are set in
 * initData. Data is fetched again on every resume. Swiping pages and tapping labels both keep the
 * two labels' selected state in step with the current page. The transfer button passes the
 * displayed remaining amount on to the transfer screen.
 */
package com.lc.card.ui.activity

import android.content.Intent
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.lc.card.BaseActivity
import com.lc.card.BaseApplication
import com.lc.card.R
import com.lc.card.adapter.fragment.RedRewardFragmentAdapter
import com.lc.card.conn.RedRewardAsyGet
import com.zcx.helper.http.AsyCallBack

class RedPacketRewardActivity : BaseActivity() {

    @BindView(R.id.red_packet_reward_tv)
    lateinit var redPacketRewardTv: TextView

    @BindView(R.id.red_packet_count_tv)
    lateinit var redPacketCountTv: TextView

    @BindView(R.id.red_packet_reward_vp)
    lateinit var redPacketVp: ViewPager

    @BindView(R.id.mission_tv)
    lateinit var missionTv: TextView

    @BindView(R.id.leader_reward_tv)
    lateinit var leaderTv: TextView

    @BindView(R.id.money_tv)
    lateinit var monteTv: TextView

    @BindView(R.id.data_report_card_zhuan_ll)
    lateinit var zhuanLl: LinearLayout

    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView

    @BindView(R.id.back_ll)
    lateinit var back_ll: LinearLayout


    /**
     * Holds the ButterKnife binding. Until findView has run, none of the lateinit view fields are
     * set, and touching them throws UninitializedPropertyAccessException.
     */
    var unbinder: Unbinder? = null

    lateinit var fragmentAdapter: RedRewardFragmentAdapter



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_red_packet_reward)
    }

    override fun findView() {
        unbinder = ButterKnife.bind(this)
    }

    override fun initView() {
        titleTv.setText(R.string.red_reward)
    }

    override fun initData() {

        fragmentAdapter = RedRewardFragmentAdapter(supportFragmentManager)

        redPacketVp.adapter = fragmentAdapter

        // ViewPager starts on page 0 but does not call onPageSelected for that first page, so the
        // mission label is marked selected here by hand.
        missionTv.isSelected = true
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than once in initData means that totals changed on another screen,
        // such as after a transfer, show up when the user comes back.
        getData()

    }

    override fun bindEvent() {
        redPacketVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {

                // Page 0 maps to the mission label and page 1 to the leader label. Any other
                // position leaves both labels unchanged.
                when (position) {
                    0 -> {
                        missionTv.setSelected(true)
                        leaderTv.setSelected(false)
                    }
                    1 -> {
                        missionTv.setSelected(false)
                        leaderTv.setSelected(true)
                    }
                }
            }
        })
        back_ll.setOnClickListener { finish() }

        missionTv.setOnClickListener {
            missionTv.isSelected = true
            leaderTv.isSelected = false
            // Selecting the label first updates it at once. The page change then calls
            // onPageSelected, which sets the same state again.
            redPacketVp.setCurrentItem(0, true)
        }

        leaderTv.setOnClickListener(View.OnClickListener {
            missionTv.isSelected = false
            leaderTv.isSelected = true
            redPacketVp.setCurrentItem(1, true)
        })

        zhuanLl.setOnClickListener(View.OnClickListener {
            // Sends whatever text the money label holds, so it is the layout's default text if no
            // fetch has succeeded yet. The flag value is passed as a string.
            startActivity(Intent(context, TransferAccountsActivity::class.java).putExtra("money", monteTv.text.toString()).putExtra("flag", "3"))
        })
    }

    /**
     * 获取红包奖励数据
     */
    private fun getData() {
        val get =
            RedRewardAsyGet(object : AsyCallBack<RedRewardAsyGet.RedRewardInfo>() {
                override fun onSuccess(toast: String?, type: Int, redRewardInfo: RedRewardAsyGet.RedRewardInfo?) {
                    super.onSuccess(toast, type, redRewardInfo)
                    // On a null result, every label keeps its previous values.
                    if (redRewardInfo != null) {
                        redPacketRewardTv.text = redRewardInfo.data.allMoney.toString()
                        redPacketCountTv.text = redRewardInfo.data.allCount.toString()
                        missionTv.text = "有奖任务 " + redRewardInfo.data.taskCount
                        leaderTv.text = "领导奖 " + redRewardInfo.data.leaderCount
                        monteTv.text = redRewardInfo.data.remain.toString()
                    }

                }

                override fun onFail(toast: String?, type: Int) {
                    super.onFail(toast, type)
                    // On failure, only the callback's message is shown, and the figures from the
                    // last successful fetch stay on screen.
                    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
                }
            })
        // The request is keyed by the user id stored in the application preferences.
        get.setMemberId(BaseApplication.basePreferences.userId).execute(true)
    }

}
