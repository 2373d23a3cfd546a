/*
 * Edits the filter for the shake-to-meet-friends feature and returns it to the screen that opened
 * it. The current values arrive as string extras and are shown in the views. Industry, job and
 * city are picked on separate screens whose results replace the fields in onActivityResult, and
 * three toggles set the sex code. Submitting puts every field back into a result intent under the
 * same keys it was read from. ButterKnife binding in findView has to happen before initView or
 * bindEvent touch any view.
 */
package com.lc.card.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.lc.card.BaseActivity
import com.lc.card.R
import com.lc.card.view.EmojiEditText

/**
 * 摇交友筛选
 */

class ShakeFriendFilterActivity : BaseActivity() {
    /**
     * Holds the intent for the most recently opened picker, and each picker click replaces it.
     */
    var action: Intent? = null
    @BindView(R.id.shake_filter_address_tv)
    lateinit var chooseAddressTv: TextView

    //标题
    @BindView(R.id.title_right_tv)
    lateinit var rightTitleTv: TextView
    //名字
    @BindView(R.id.shake_filter_name_tv)
    lateinit var chooseNameTv: EmojiEditText
    //行业
    @BindView(R.id.shake_filter_profession_tv)
    lateinit var chooseProfessionTv: TextView

    @BindView(R.id.shake_filter_job_tv)
    lateinit var chooseJobTv: TextView
    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView

    /*
    返回
     */
    @BindView(R.id.back_ll)
    lateinit var back_ll: LinearLayout

    /*
    性别 男
     */
    @BindView(R.id.sex_select_man_ll)
    lateinit var sex_select_man_ll: LinearLayout

    /*
    性别 女
     */
    @BindView(R.id.sex_select_woman_ll)
    lateinit var sex_select_woman_ll: LinearLayout

    /*
    不限
     */
    @BindView(R.id.sex_no_limit_ll)
    lateinit var sex_no_limit_ll: LinearLayout

    /*
    男 选中
     */
    @BindView(R.id.sex_man_iv)
    lateinit var manIv: ImageView

    /*
 女 选中
  */
    @BindView(R.id.sex_woman_iv)
    lateinit var womanIv: ImageView

    /*
   不限 选中
    */
    @BindView(R.id.sex_no_limit_iv)
    lateinit var noLimitIv: ImageView


    //1男，0女，2不限
    var sex: String? = ""

    //请求码
    private val 请求行业 = 100
    /**
     * With the industry code 100 above, these codes let onActivityResult tell which picker has
     * just returned.
     */
    private val 请求职位 = 101
    private val 请求城市 = 102

    /**
     * Each field matches an extra key read in initView and written in setActivityResult, so a
     * filter passes in and back out unchanged unless the user edits it.
     */
    var name: String? = ""
    var profession: String? = ""
    var professionId: String? = ""
    var job: String? =""
    var jobId: String? = ""
    var province: String?= ""
    var city: String? = ""
    var provinceId: String? = ""
    var cityId: String?  =""

    var unbinder: Unbinder? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shake_friend_filter)
    }

    override fun findView() {
        // Fills every lateinit view field, and reading one before this call throws
        // UninitializedPropertyAccessException.
        unbinder = ButterKnife.bind(this)
    }

    override fun initView() {
        titleTv.setText(R.string.shake_friend)
        //title名称
        rightTitleTv.setText(R.string.submit)

        // getStringExtra returns null for a missing key, and the !! checks below then throw. The
        // caller must send name, profession, job and province, plus city whenever province is
        // non-empty.
        name = intent.getStringExtra("name")
        profession = intent.getStringExtra("profession")
        professionId = intent.getStringExtra("professionId")
        job = intent.getStringExtra("job")
        jobId = intent.getStringExtra("jobId")
        province = intent.getStringExtra("province")
        city = intent.getStringExtra("city")
        provinceId = intent.getStringExtra("provinceId")
        cityId = intent.getStringExtra("cityId")
        sex = intent.getStringExtra("sex")

        if (name!!.isEmpty()) {
            chooseNameTv.setText("")
        } else {
            chooseNameTv.setText(name)
        }
        if (profession!!.isEmpty()) {
            chooseProfessionTv.setText("")
        } else {
            chooseProfessionTv.setText(profession)
        }
        if (job!!.isEmpty()) {
            chooseJobTv.setText("")
        } else {
            chooseJobTv.setText(job)
        }
        // The address shows only when both parts are non-empty: province "X" with city "" leaves
        // the view blank.
        if (province!!.isEmpty() || city!!.isEmpty()) {
            chooseAddressTv.setText("")
        } else {
            chooseAddressTv.setText(province+city)
        }
        if (sex == "0") {
            manIv.setImageResource(R.mipmap.sex_unselected)
            womanIv.setImageResource(R.mipmap.sex_selected)
            noLimitIv.setImageResource(R.mipmap.sex_unselected)
        } else if (sex == "1") {
            manIv.setImageResource(R.mipmap.sex_selected)
            womanIv.setImageResource(R.mipmap.sex_unselected)
            noLimitIv.setImageResource(R.mipmap.sex_unselected)
        } else {
            manIv.setImageResource(R.mipmap.sex_unselected)
            womanIv.setImageResource(R.mipmap.sex_unselected)
            noLimitIv.setImageResource(R.mipmap.sex_selected)
            sex = "2"

        }
    }

    override fun initData() {


    }

    override fun bindEvent() {
        back_ll.setOnClickListener{
            finish()
        }
        //确认
        rightTitleTv.setOnClickListener {
            // Submits whatever is on screen now.
            setActivityResult()
        }
        //选择行业
        chooseProfessionTv.setOnClickListener {
            // Each picker gets a title extra and its own request code, which sends its result to
            // the matching branch of onActivityResult.
            action = Intent(this@ShakeFriendFilterActivity, ChooseBusinessActivity::class.java)
            action!!.putExtra("title", "选择行业")
            startActivityForResult(action, 请求行业)
        }


        //选择职位哦
        chooseJobTv.setOnClickListener {
            action = Intent(this@ShakeFriendFilterActivity, AllPostActivity::class.java)
            action!!.putExtra("title", "选择职位")
            startActivityForResult(action, 请求职位)
        }

        //选择所在位置
        chooseAddressTv.setOnClickListener {
            action = Intent(this@ShakeFriendFilterActivity, AgencyChooseCityActivity::class.java)
            action!!.putExtra("title", "选择城市")
            startActivityForResult(action, 请求城市)
        }

        //性别 男
        sex_select_man_ll.setOnClickListener{
            // Each of the three toggles marks only its own icon as selected and sets sex to its
            // code.
            manIv.setImageResource(R.mipmap.sex_selected)
            womanIv.setImageResource(R.mipmap.sex_unselected)
            noLimitIv.setImageResource(R.mipmap.sex_unselected)
            sex = "1"
        }

        //性别 女
        sex_select_woman_ll.setOnClickListener{
            manIv.setImageResource(R.mipmap.sex_unselected)
            womanIv.setImageResource(R.mipmap.sex_selected)
            noLimitIv.setImageResource(R.mipmap.sex_unselected)
            sex = "0"
        }

        //不限
        sex_no_limit_ll.setOnClickListener{
            manIv.setImageResource(R.mipmap.sex_unselected)
            womanIv.setImageResource(R.mipmap.sex_unselected)
            noLimitIv.setImageResource(R.mipmap.sex_selected)
            sex = "2"
        }
    }

    private fun setActivityResult() {
        val intent = Intent()
        // The name is read from the edit field at submit time, so typed text is captured without a
        // listener, while the other values come from the fields.
        intent.putExtra("name", chooseNameTv.getText().toString())
        intent.putExtra("profession", profession)
        intent.putExtra("professionId",professionId)
        intent.putExtra("job", job)
        intent.putExtra("jobId", jobId)
        intent.putExtra("province", province)
        intent.putExtra("provinceId", provinceId)
        intent.putExtra("city", city)
        intent.putExtra("cityId", cityId)
        intent.putExtra("sex", sex)
        // Back finishes without calling setResult, so the caller then receives RESULT_CANCELED
        // rather than this intent.
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker changes nothing and keeps the previous values.
        if(resultCode == RESULT_OK) {
            if (requestCode == 请求行业) { //选择行业返回
                if(data != null){
                    // The industry picker answers with "result_name" and "result_id".
                    profession = data.getStringExtra("result_name")
                    professionId = data.getStringExtra("result_id")
                    chooseProfessionTv.setText(profession)
                }
            } else if(requestCode == 请求职位){
                if (data != null) { //选择职位
                    // The job picker uses other keys, "id" and "post_name", than the industry
                    // picker.
                    jobId = data.getStringExtra("id")
                    job  = data.getStringExtra("post_name")
                    chooseJobTv.setText(job)
                }
            } else if (requestCode == 请求城市) {
                if(data != null){
                    // The city picker returns both levels, and the ids are kept separately from
                    // the display names.
                    city = data.getStringExtra("cityName")
                    cityId = data.getStringExtra("cityId")
                    province = data.getStringExtra("province_name")
                    provinceId = data.getStringExtra("provinceId")
                }
                // Runs outside the null check, so a result with no data redisplays the previous
                // province followed by city.
                chooseAddressTv.setText(province+city)

            }
        }
    }
}
