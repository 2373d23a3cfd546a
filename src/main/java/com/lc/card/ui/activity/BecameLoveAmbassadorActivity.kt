/*
 * Shows the screen for becoming a charity ambassador, choosing between a join panel and an
 * already-joined panel from the stored identity. initData starts three independent requests whose
 * callbacks fill url, jiangli and rule, and the click handlers later pass those strings to
 * CommonWebActivity. Joining needs the agreement checkbox state isChoose to be true, then goes to
 * ChoosePayTypeActivity for a result. A RESULT_OK return switches the visible panel and stores
 * identity 1 in the shared preferences.
 */
package com.lc.card.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.bumptech.glide.Glide
import com.lc.card.BaseActivity
import com.lc.card.BaseApplication
import com.lc.card.R
import com.lc.card.conn.CharityIntroAsyGet
import com.lc.card.conn.ProxyProtocolAsyGet
import com.lc.card.conn.RewardIntroductionAsyGet
import com.lc.card.util.Util
import com.lc.card.view.RoundCornerImageView
import com.tencent.smtt.sdk.WebView
import com.zcx.helper.http.AsyCallBack
import com.zcx.helper.util.UtilToast

/*
成为爱心大使
 */
class BecameLoveAmbassadorActivity : BaseActivity() {

    /**
     * These lateinit views are only usable after findView has bound them; reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.love_ambassador_iv)
    lateinit var loveAmbassadorIv: RoundCornerImageView

    @BindView(R.id.love_ambassador_bg_iv)
    lateinit var loveAmbassadorBgIv: ImageView

    @BindView(R.id.join_love_bg_llyt)
    lateinit var bgLlyt: LinearLayout

    @BindView(R.id.love_intro_tv_web_view)
    lateinit var loveIntroWebView: WebView

    @BindView(R.id.love_intro_ll)
    lateinit var loveIntro: LinearLayout

    @BindView(R.id.look_reward_ll)
    lateinit var look_reward_ll: LinearLayout

    @BindView(R.id.join_love_rule_iv)
    lateinit var ruleIv: ImageView

    @BindView(R.id.join_love_rule_llyt)
    lateinit var ruleLlyt: LinearLayout

    @BindView(R.id.join_love_tv)
    lateinit var joinTv: TextView

    @BindView(R.id.user_agreement_ll)
    lateinit var user_agreement_ll: LinearLayout

    @BindView(R.id.join_love_rule_tv)
    lateinit var ruleTv: TextView

    @BindView(R.id.back_ll)
    lateinit var back_ll: LinearLayout

    @BindView(R.id.title_tv)
    lateinit var titleTV: TextView

    @BindView(R.id.already_ll)
    lateinit var alreadyLoveLl: LinearLayout

    /**
     * Holds the binding returned by findView.
     */
    lateinit var unbinder: Unbinder

    /**
     * Request code passed to startActivityForResult when the pay-type screen is opened.
     */
    val 成为爱心大使 = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_became_love_ambassador)
    }

    override fun findView() {
        // Binds every @BindView field above, so it must run before initView and bindEvent touch
        // any view.
        unbinder = ButterKnife.bind(this)
    }

    override fun initView() {
        titleTV.setText(R.string.become_charity_ambassador)
        // A null or empty head file path skips loading, leaving loveAmbassadorIv with whatever
        // image the layout gives it.
        if (BaseApplication.basePreferences.userHeadFile != null && BaseApplication.basePreferences.userHeadFile.isNotEmpty()) {
            Glide.with(context)
                .load(BaseApplication.basePreferences.userHeadFile)
                .into(loveAmbassadorIv)
        }

        // Identity 0 shows the join panel; any other value, including the 1 stored after a
        // successful payment, shows the already-joined panel.
        if (BaseApplication.basePreferences.identity == 0) {
            bgLlyt.visibility = View.VISIBLE
            alreadyLoveLl.visibility = View.GONE
        } else {
            alreadyLoveLl.visibility = View.VISIBLE
            bgLlyt.visibility = View.GONE
        }
    }

    /**
     * The three requests are independent and each callback sets its own field, so they may finish
     * in any order.
     */
    override fun initData() {
        getWebData()
        getRewardIntroduction()
        getProxyProtocol()
    }

    override fun bindEvent() {
        back_ll.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })

        // Reads url at click time, so a click before getWebData succeeds sends the field's initial
        // value.
        loveIntro.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                startActivity(
                    Intent(context, CommonWebActivity::class.java)
                        .putExtra("title", "爱心大使介绍").putExtra("type", "html").putExtra("url", url)
                )
            }
        })

        look_reward_ll.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                startActivity(
                    Intent(context, CommonWebActivity::class.java)
                        .putExtra("title", "查看奖励").putExtra("type", "html").putExtra("url", jiangli)
                )
            }
        })

        // Toggles isChoose and swaps the checkbox icon to match; the icon is only updated here, so
        // it starts from the layout's own image.
        ruleLlyt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (isChoose){
                    this@BecameLoveAmbassadorActivity.isChoose = false
                    ruleIv.setBackgroundResource(R.mipmap.icon_no_choose)
                } else {
                    this@BecameLoveAmbassadorActivity.isChoose = true
                    ruleIv.setBackgroundResource( R.mipmap.icon_choose)
                }
            }
        })

        // Uses type "url" rather than "html", unlike the two intro links, and reads rule at click
        // time.
        user_agreement_ll.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                startActivity(
                    Intent(context, CommonWebActivity::class.java)
                        .putExtra("title", "用户协议").putExtra("type", "url").putExtra("url", rule)
                )
            }
        })

        // Opens the same page as the user agreement row, so both entry points stay in step.
        ruleTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                startActivity(
                    Intent(context, CommonWebActivity::class.java)
                        .putExtra("title", "用户协议").putExtra("type", "url").putExtra("url", rule)
                )
            }
        })

        joinTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // For example, with the checkbox left unticked (isChoose false) the tap only shows
                // a toast and no pay screen opens.
                if (isChoose){
                    var intent: Intent = Intent(context,ChoosePayTypeActivity::class.java)
                    intent.putExtra("from",Util.BECOME_LOVE_AMBASSADOR)
                    this@BecameLoveAmbassadorActivity.startActivityForResult(intent,成为爱心大使)
                } else {
                    UtilToast.show("请先阅读协议")
                }
            }

        })
    }

    /**
     * Does not compare requestCode against 成为爱心大使, so a RESULT_OK from any request started here
     * takes this path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            alreadyLoveLl.visibility = View.VISIBLE
            bgLlyt.visibility = View.GONE
            // Persisting 1 makes initView take its else branch the next time this screen is
            // created.
            BaseApplication.basePreferences.setIdentity(1)
        }
    }

    /**
     * Filled from the getWebData, getRewardIntroduction and getProxyProtocol callbacks
     * respectively.
     */
    var url: String = ""
    var jiangli: String = ""
    var rule: String = ""
    /**
     * Starts false, so the agreement must be ticked once before joining is allowed.
     */
    var isChoose: Boolean = false

    private fun getWebData() {
        CharityIntroAsyGet(object : AsyCallBack<CharityIntroAsyGet.CharityInfo>() {
            override fun onSuccess(toast: String?, type: Int, t: CharityIntroAsyGet.CharityInfo?) {
                super.onSuccess(toast, type, t)
                // A null result leaves url unchanged.
                if (t != null) {
                    url = t.data
                }
            }

            // Failure only calls the base handler, so url keeps its previous value.
            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
            }
        }).execute(true)
    }

    private fun getRewardIntroduction() {
        RewardIntroductionAsyGet(object :
            AsyCallBack<RewardIntroductionAsyGet.RewardIntroductionInfo>() {
            override fun onSuccess(
                toast: String?,
                type: Int,
                t: RewardIntroductionAsyGet.RewardIntroductionInfo?
            ) {
                super.onSuccess(toast, type, t)
                // A null result leaves jiangli unchanged, and on failure it also keeps its
                // previous value.
                if (t != null) {
                    jiangli = t.data
                }
            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
            }
        }).execute(true)
    }

    private fun getProxyProtocol() {
        ProxyProtocolAsyGet(object : AsyCallBack<ProxyProtocolAsyGet.Info>() {
            override fun onSuccess(toast: String?, type: Int, t: ProxyProtocolAsyGet.Info?) {
                super.onSuccess(toast, type, t)
                // A null result leaves rule unchanged, and on failure it also keeps its previous
                // value.
                if (t != null) {
                    rule = t.data
                }
            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
            }
        }).execute(true)
    }
}
