/*
 * Shows a three-page team ranking and keeps three tab labels in step with the ViewPager. findView
 * looks up the views, initView attaches the fragment adapter and marks the first tab, and
 * bindEvent wires up the back button, the tab clicks and a page listener. A tab click clears all
 * labels, selects itself and moves the pager, while a swipe reaches onPageSelected, which clears
 * and selects by position. Both paths go through unSelect, so after each change one label is
 * selected for pages 0 to 2.
 */
package com.lc.card.ui.activity

import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.lc.card.BaseActivity
import com.lc.card.R
import com.lc.card.adapter.fragment.TeamRankFragmentAdapter

class TeamRankActivity : BaseActivity() {

    lateinit var performanceTv: TextView
    lateinit var agencyCountTv: TextView
    lateinit var vipCountTv: TextView
    lateinit var teamRankVp: ViewPager
    lateinit var teamFragmentAdapter: TeamRankFragmentAdapter
    lateinit var backLl: LinearLayout
    lateinit var titleTv: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team_rank)
    }

    override fun findView() {
        performanceTv = findViewById(R.id.team_rank_performance_tv)
        agencyCountTv = findViewById(R.id.team_rank_agency_tv)
        vipCountTv = findViewById(R.id.team_rank_vip_tv)
        teamRankVp = findViewById(R.id.team_rank_vp)
        backLl = findViewById(R.id.back_ll)
        titleTv = findViewById(R.id.title_tv)
    }

    override fun initView() {
        teamFragmentAdapter = TeamRankFragmentAdapter(supportFragmentManager)
        teamRankVp.adapter = teamFragmentAdapter
        titleTv.setText(R.string.team_rank)
        // Page 0 is shown first, so its label starts selected; the page listener is added later
        // and only reacts to page changes.
        performanceTv.isSelected = true
    }

    override fun initData() {
    }

    override fun bindEvent() {
        backLl.setOnClickListener {
            finish()
        }

        performanceTv.setOnClickListener {
            unSelect()
            it.isSelected = true
            // When the page actually changes, this also fires onPageSelected, which repeats the
            // same clearing and selection; selecting the current page just keeps the click's
            // selection.
            teamRankVp.setCurrentItem(0, true)
        }

        agencyCountTv.setOnClickListener {
            unSelect()
            it.isSelected = true
            teamRankVp.setCurrentItem(1, true)
        }

        vipCountTv.setOnClickListener {
            unSelect()
            it.isSelected = true
            teamRankVp.setCurrentItem(2, true)
        }

        teamRankVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                unSelect()
                // A position outside 0 to 2 leaves every label unselected, since unSelect has
                // already cleared them.
                when(position) {
                    0 -> performanceTv.isSelected = true
                    1 -> agencyCountTv.isSelected = true
                    2 -> vipCountTv.isSelected = true
                }
            }

        })

    }

    /**
     * Clears all three labels before the callers select one.
     */
    private fun unSelect() {
        performanceTv.isSelected = false
        agencyCountTv.isSelected = false
        vipCountTv.isSelected = false
    }

}
