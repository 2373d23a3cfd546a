/*
 * Runs a search form that gathers a name, a sex choice, a city, an industry and a post, then opens
 * one of two result screens with those values as extras. findView binds the views, so it must run
 * before initView and bindEvent, which both touch the lateinit fields. initView reads the caller's
 * "from" extra and shapes the form to match. Picker screens are started for a result,
 * onActivityResult copies the returned ids into fields and updates the labels, and the confirm
 * click reads those fields at click time.
 */
package com.lc.card.ui.activity

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.lc.card.BaseActivity
import com.lc.card.R
import com.lc.card.util.Util
import com.lc.card.view.EmojiEditText

class HumanCircleSearchActivity : BaseActivity() {

	@BindView(R.id.title_right_tv)
	lateinit var titleRightTv: TextView
	@BindView(R.id.title_tv)
	lateinit var titleTv: TextView
	@BindView(R.id.circle_search_all_iv)
	lateinit var circle_search_all_iv: ImageView
	@BindView(R.id.circle_search_name_edit)
	lateinit var searchNameEdit:EmojiEditText
	@BindView(R.id.circle_search_city_tv)
	lateinit var searchCityTv:TextView
	@BindView(R.id.circle_search_profession_tv)
	lateinit var searchProfessionTv:TextView
	@BindView(R.id.circle_search_job_tv)
	lateinit var searchJobTv:TextView
	@BindView(R.id.circle_search_man_iv)
	lateinit var searchManIv:ImageView
	@BindView(R.id.circle_search_woman_iv)
	lateinit var searchWomanIv:ImageView
	@BindView(R.id.circle_search_man_ll)
	lateinit var circle_search_man_ll:LinearLayout
	@BindView(R.id.circle_search_woman_ll)
	lateinit var circle_search_woman_ll:LinearLayout
	@BindView(R.id.circle_search_all_ll)
	lateinit var circle_search_all_ll:LinearLayout
	@BindView(R.id.sex_ll)
	lateinit var sexLl:LinearLayout
	@BindView(R.id.job_ll)
	lateinit var jobLl:LinearLayout
	@BindView(R.id.back_ll)
	lateinit var back_ll:LinearLayout

	/**
	 * Read from the launching intent in initView; the confirm click compares it again to choose
	 * the result screen.
	 */
	var from: String? = null

	// request codes for the post and industry pickers
	val 职位 = 10
	val 行业 = 11

	/**
	 * Filled by the post picker; only the two card-holder searches send it.
	 */
	var postId: String? = ""
	/**
	 * Set together with cityId from the city picker; the human-circle search sends both, the
	 * card-holder searches send only cityId.
	 */
	var provinceId: String = ""
	var cityId: String = ""
	var postName: String? = null
	var name: String? = ""
	/**
	 * Set to "1" by the man row and "0" by the woman row; "10" is set by the all row and is also
	 * the starting value.
	 */
	var sex: String = "10"
	/**
	 * Holds the industry picker's result_id; it goes out as postId for the human-circle search but
	 * as tradeId for card-holder searches.
	 */
	private var jobCode: String = ""

	val 选择城市 = 100

	lateinit var unbinder: Unbinder
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_human_circle_search)
	}

	override fun findView() {
		unbinder = ButterKnife.bind(this)
	}

	override fun initData() {

	}

	override fun initView() {
		titleRightTv.setText(R.string.confirm)

		from = intent.getStringExtra("from")

		// The comparison is exact, so the leading spaces are part of the match; placeholder text
		// gets the faded color and anything else gets the normal gray.
		if ("   请选择行业" == searchProfessionTv.text) {//请选择行业
			searchProfessionTv.setTextColor(resources.getColor(R.color.color_96))
		} else {
			searchProfessionTv.setTextColor(resources.getColor(R.color.colorGrayText))
		}
		if ("请选择职位" == searchJobTv.text) {//请选择职位
			searchJobTv.setTextColor(resources.getColor(R.color.color_96))
		} else {
			searchJobTv.setTextColor(resources.getColor(R.color.colorGrayText))
		}
		if ("请选择城市" == searchCityTv.text) {//请选择城市
			searchCityTv.setTextColor(resources.getColor(R.color.color_96))
		} else {
			searchCityTv.setTextColor(resources.getColor(R.color.colorGrayText))
		}

		// The human-circle caller hides the job row, and every other caller hides the sex row
		// instead.
		if (from == Util.FROM_HUMAN_CIRCLE) {
			titleTv.setText(R.string.human_circle)
			jobLl.visibility = View.GONE
		} else{
			titleTv.setText(R.string.search_title)
			sexLl.visibility = View.GONE
		}
	}

	override fun bindEvent() {

		back_ll.setOnClickListener(View.OnClickListener { finish() })
		// The name is read from the edit text when the button is pressed; the other values come
		// from fields set by earlier picks.
		titleRightTv.setOnClickListener{
			if (from.equals(Util.FROM_HUMAN_CIRCLE)) {
				val intent = Intent(context, HumanSearchResultActivity::class.java)
				intent.putExtra("sex",sex)
				intent.putExtra("provinceId",provinceId)
				intent.putExtra("cityId",cityId)
				intent.putExtra("postId",jobCode)
				intent.putExtra("name",searchNameEdit.text.toString())
				startActivity(intent)
			} else if (from.equals(Util.FROM_PERSONAL_CARD_HOLDER)){
				val intent = Intent(context, CardHolderSearchResultActivity::class.java)
				intent.putExtra("tradeId", jobCode)//行业
				intent.putExtra("postId", postId)
				intent.putExtra("cityId", cityId)
				intent.putExtra("type","personal")
				intent.putExtra("name",searchNameEdit.text.toString())
				startActivity(intent)
			} else {
				val intent = Intent(context, CardHolderSearchResultActivity::class.java)
				intent.putExtra("tradeId", jobCode)//行业
				intent.putExtra("postId", postId)
				intent.putExtra("cityId", cityId)
				intent.putExtra("type","paper")
				intent.putExtra("name",searchNameEdit.text.toString())
				startActivity(intent)
			}
		}
		searchProfessionTv.setOnClickListener{
			startActivityForResult(Intent(context, ChooseBusinessActivity::class.java), 行业)
		}
		searchJobTv.setOnClickListener{
			startActivityForResult(
					Intent(context, AllPostActivity::class.java).putExtra("pos", 0), 职位)
		}
		// The three sex rows act as one choice: each click sets sex and shows the selected icon
		// only on its own row.
		circle_search_man_ll.setOnClickListener{
			sex = "1"
			searchManIv.setImageResource(R.mipmap.sex_selected)
			searchWomanIv.setImageResource(R.mipmap.sex_unselected)
			circle_search_all_iv.setImageResource(R.mipmap.sex_unselected)

		}
		circle_search_woman_ll.setOnClickListener{
			sex = "0"
			searchManIv.setImageResource(R.mipmap.sex_unselected)
			searchWomanIv.setImageResource(R.mipmap.sex_selected)
			circle_search_all_iv.setImageResource(R.mipmap.sex_unselected)

		}
		circle_search_all_ll.setOnClickListener{
			sex = "10"
			searchManIv.setImageResource(R.mipmap.sex_unselected)
			searchWomanIv.setImageResource(R.mipmap.sex_unselected)
			circle_search_all_iv.setImageResource(R.mipmap.sex_selected)
		}
		searchCityTv.setOnClickListener{
			startActivityForResult(Intent(context,AgencyChooseCityActivity::class.java),选择城市)
		}
	}

	@TargetApi(Build.VERSION_CODES.M)
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// A cancelled pick or a missing result intent changes nothing, so the earlier selection
		// and label stay.
		if (resultCode == Activity.RESULT_OK && data != null) {
			if (requestCode == 职位) {//职位
				postId = data.getStringExtra("id")
				postName = data.getStringExtra("post_name")
				// The three-space prefix keeps chosen values aligned with the placeholder text.
				searchJobTv.text = "   " + postName
				searchJobTv.setTextColor(context.resources.getColor(R.color.colorGrayText))
			} else if (requestCode == 选择城市){
				provinceId = data.getStringExtra("provinceId")
				cityId = data.getStringExtra("cityId")
				// The province and city names are joined with no separator.
				searchCityTv.text = data.getStringExtra("province_name") + data.getStringExtra("cityName")
				searchCityTv.setTextColor(context.resources.getColor(R.color.colorGrayText))
			} else if (requestCode == 行业) {
				// Only the id is stored; the label shows result_name, and jobCode is what the
				// confirm click sends.
				jobCode = data.getStringExtra("result_id")
				searchProfessionTv.text = "   " + data.getStringExtra("result_name")
				searchProfessionTv.setTextColor(context.resources.getColor(R.color.colorGrayText))
			}
		}
	}

}
