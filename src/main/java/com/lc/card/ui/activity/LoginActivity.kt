/*
 * Drives the login screen: it binds views with ButterKnife, fetches a captcha image and its
 * hashCode/currentTime pair, and loads a background picture chosen by the layout's aspect ratio.
 * bindEvent wires the listeners. The login button checks that the phone, password, captcha and
 * both captcha values are present, then sends LoginAsyPost. On success the response fields are
 * copied into BaseApplication.basePreferences. The user then goes to PersonalCenterActivity when
 * no head image is stored, or through connectRongIM to MainActivity. A missing captcha or captcha
 * value, and taps on the captcha views, call getHasCode again for a fresh captcha.
 */
package com.lc.card.ui.activity

import android.net.Uri
import android.os.Bundle
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.lc.card.BaseActivity
import com.lc.card.BaseApplication
import com.lc.card.R
import com.lc.card.conn.CodeAsyGet
import com.lc.card.conn.GetFirstPicJson
import com.lc.card.conn.LoginAsyPost
import com.lc.card.inter.CallBack
import com.lc.card.view.ConfirmDiaLog
import com.lc.card.view.EmojiEditText
import com.lc.card.view.ImageLoaders
import com.zcx.helper.glide.GlideLoader
import com.zcx.helper.http.AsyCallBack
import com.zcx.helper.util.UtilToast

import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.UserInfo

class LoginActivity : BaseActivity() {
    /**
     * Shows the captcha image; getHasCode makes it visible on success and hides it on failure,
     * swapping with login_code_tv.
     */
    @BindView(R.id.login_code_iv)
    lateinit var codeIv: ImageView

    /**
     * Shown instead of the image when the captcha request fails; tapping it retries getHasCode.
     */
    @BindView(R.id.login_code_tv)
    lateinit var login_code_tv: TextView

    @BindView(R.id.login_code_edt)
    lateinit var codeEdt: EditText

    @BindView(R.id.login_llyt_bg)
    lateinit var llytBg: LinearLayout

    @BindView(R.id.login_phone_edt)
    lateinit var phoneEdt: EditText

    /**
     * Tapping it opens confirmDiaLog, whose confirm button opens the dialer.
     */
    @BindView(R.id.phone_txt)
    lateinit var PhoneTv: TextView

    @BindView(R.id.login_password_edt)
    lateinit var passwordEdt: EmojiEditText

    /**
     * Despite its name, this opens ForgetPassWorldActivity, not a captcha action.
     */
    @BindView(R.id.login_forget_tv)
    lateinit var codeTv: TextView

    @BindView(R.id.login_tv)
    lateinit var loginTv: TextView

    lateinit var unbinder: Unbinder
    lateinit var confirmDiaLog: ConfirmDiaLog
    /**
     * Captcha values from the latest successful CodeAsyGet; they stay empty until then, and login
     * is refused while either is empty.
     */
    var hashCode: String? = ""
    var currentTime: String? = ""

    var isCountDown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
    }

    override fun findView() {
        // Must run before any bound view is touched, because the lateinit view fields are only
        // assigned here.
        unbinder = ButterKnife.bind(this)
    }

    override fun initView() {
        // Must exist before bindEvent, which attaches its callback; the same number string is
        // dialled on confirm.
        confirmDiaLog = ConfirmDiaLog(context, R.style.MyDialog, 3, "400-000-0000")

    }

    override fun initData() {
        // Both requests are asynchronous, so the captcha and the background arrive independently.
        getHasCode()
        getFirstPic()
    }


    override fun bindEvent() {

        codeEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // The listener is removed before setText so the programmatic change does not re-enter
            // this method, and the caret is moved to the end; typing "ab3" becomes "AB3" with the
            // cursor at 3.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                codeEdt.removeTextChangedListener(this)
                codeEdt.setText(s.toString().toUpperCase())
                codeEdt.setSelection(s.toString().length)
                codeEdt.addTextChangedListener(this)

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })//验证码转换为大写

        confirmDiaLog.setCallBack(object : CallBack<String> {
            override fun onClickConfirm(s: String) {
                // ACTION_DIAL only pre-fills the dialer, so no call is placed without the user
                // pressing call.
                val uri = Uri.parse("tel:400-000-0000")
                val it = Intent(Intent.ACTION_DIAL, uri)
                startActivity(it)
                confirmDiaLog.dismiss()
            }

            override fun onCancel() {
                confirmDiaLog.dismiss()
            }
        })


        codeTv.setOnClickListener {
            startVerifyActivity(ForgetPassWorldActivity::class.java)
        }
        loginTv.setOnClickListener {

            // Checks run in order phone, password, captcha, hashCode, currentTime; the first
            // failure shows a toast and stops, and only the last three also request a new captcha.
            if (phoneEdt.text.isEmpty()) {
                Toast.makeText(context, "电话号码不能为空", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (passwordEdt.text.isEmpty()) {
                Toast.makeText(context, "密码不能为空", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (codeEdt.text.isEmpty()) {
                Toast.makeText(context, "验证码不能为空", Toast.LENGTH_SHORT).show()
                getHasCode()
                return@setOnClickListener
            }

            // An empty value here means no captcha response has succeeded yet, so a fresh one is
            // requested.
            if (hashCode!!.isEmpty()) {
                Toast.makeText(context, "系统错误 ！请重试", Toast.LENGTH_SHORT).show()
                getHasCode()
                return@setOnClickListener
            }

            if (currentTime!!.isEmpty()) {
                Toast.makeText(context, "系统错误 ！请重试", Toast.LENGTH_SHORT).show()
                getHasCode()
                return@setOnClickListener
            }

            LoginAsyPost(object : AsyCallBack<LoginAsyPost.LoginInfo?>() {
                override fun onSuccess(toast: String?, type: Int, t: LoginAsyPost.LoginInfo?) {
                    super.onSuccess(toast, type, t)
                    // A null body does nothing, leaving the user on this screen.
                    if (t != null) {
                        // The stored phone comes from the input field, not from the response.
                        BaseApplication.basePreferences.userPhone = phoneEdt.text.toString()
                        BaseApplication.basePreferences.token = t.token
                        BaseApplication.basePreferences.userId = t.memberId
                        BaseApplication.basePreferences.userHeadFile = t.memberFile
                        BaseApplication.basePreferences.userName = t.memberName
                        BaseApplication.basePreferences.userProvinceId = t.provinceId
                        BaseApplication.basePreferences.userProvinceName = t.provinceName
                        BaseApplication.basePreferences.userCityId = t.cityId
                        BaseApplication.basePreferences.userCityName = t.cityName
                        BaseApplication.basePreferences.setRecommendName(t.refereeName)
                        BaseApplication.basePreferences.setRecommendFile(t.refereeFile)
                        BaseApplication.basePreferences.identity = t.identity
                        BaseApplication.basePreferences.proxyGroupId = t.proxyGroupId
                        BaseApplication.basePreferences.isPush = t.isPush
                        BaseApplication.basePreferences.infoDisturb = t.infoDisturb
                        BaseApplication.basePreferences.alliedDisturb = t.alliedDisturb
                        BaseApplication.basePreferences.chatImage = t.chatImage
                        BaseApplication.basePreferences.servicePhone = t.servicePhone
                        BaseApplication.basePreferences.bankId = t.bankId
                        BaseApplication.basePreferences.serviceId = t.serviceId
                        BaseApplication.basePreferences.proxyGroupId2 = t.proxyGroupId2
                        BaseApplication.basePreferences.userMenuId = t.userMenuId
                        BaseApplication.basePreferences.permissionId = t.permissionId
                        // Only the exact string "0" maps to true; any other value, including null,
                        // stores false.
                        if ("0" == t.informType) {
                            BaseApplication.basePreferences.informType = true
                        } else {
                            BaseApplication.basePreferences.informType = false

                        }
                        // An empty head file skips the IM connection entirely and sends the user
                        // to fill in the profile first.
                        if (BaseApplication.basePreferences.userHeadFile.isEmpty()) {//说明用户还没有填写个人资料
                            startVerifyActivity(PersonalCenterActivity::class.java)
                            this@LoginActivity.finish()
                        } else {
                            connectRongIM(t.token)
                        }

                    }
                }

                override fun onFail(toast: String?, type: Int) {
                    super.onFail(toast, type)
                    // Shows the server's message as is; the captcha is not refreshed here.
                    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
                }

            }).setCurrentTime(currentTime)
                    .setHashCode(hashCode)
                    .setMsg(codeEdt.text.toString())
                    .setUserName(phoneEdt.text.toString())
                    .setPassword(passwordEdt.text.toString())
                    .execute(true)//执行登录请求
        }



  // Tapping the image replaces the captcha and both stored values.
  codeIv.setOnClickListener {
            getHasCode()
        }

        PhoneTv.setOnClickListener {
            confirmDiaLog.show()
        }
        login_code_tv.setOnClickListener {
            getHasCode()
        }
    }

     /**
      * Connects to RongIM with the login token; only the success path leaves this screen, while an
      * incorrect token or an error shows a toast and keeps the user here to retry.
      */
     fun connectRongIM(token: String) {
        RongIM.connect(token, object : RongIMClient.ConnectCallback() {
            override fun onTokenIncorrect() {
                UtilToast.show("登录异常，请您重新登录！")
            }

            override fun onSuccess(userid: String) {
                Log.d("MainActivity", "--onSuccess$userid")
                // Re-checks the head file, which the login path already requires, then attaches
                // the stored id, name and head-image URI to outgoing messages before opening
                // MainActivity.
                if (BaseApplication.basePreferences.userHeadFile.isNotEmpty()) {
                    //消息中携带用户信息
                    RongIM.getInstance().setMessageAttachedUserInfo(true)
                    //设置当前用户信息
                    val userInfo = UserInfo(BaseApplication.basePreferences.userId, BaseApplication.basePreferences.userName, Uri.parse(BaseApplication.basePreferences.userHeadFile))
                    RongIM.getInstance().setCurrentUserInfo(userInfo)
                    startVerifyActivity(MainActivity::class.java)
                    this@LoginActivity.finish()
                }
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {
                Log.d("MainActivity", "onError")//rong连接失败
                UtilToast.show("登录异常，请您重新登录！")
            }
        })
    }


    /**
     * Each success overwrites hashCode and currentTime. A failure only swaps the views and leaves
     * the previous values in place, so a later login can still send them.
     */
    fun getHasCode() {
        CodeAsyGet(object : AsyCallBack<CodeAsyGet.CodeInfo?>() {
            override fun onSuccess(toast: String?, type: Int, t: CodeAsyGet.CodeInfo?) {
                super.onSuccess(toast, type, t)
                if (t != null) {
                    hashCode = t.data.hashCode
                    currentTime = t.data.currentTime
                    // The image URL from the response is loaded straight into codeIv.
                    GlideLoader.getInstance().get(t.data.image, codeIv)
                    login_code_tv.visibility = View.GONE
                    codeIv.visibility = View.VISIBLE
                }
            }

            override fun onEnd(toast: String?, type: Int) {
                super.onEnd(toast, type)

            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
                login_code_tv.visibility = View.VISIBLE
                codeIv.visibility = View.GONE
            }

        }).execute(false)
    }

    //按背景布局的高宽比加载对应的背景图片
    private fun getFirstPic() {
        // Picks a background by f = height / width of llytBg. For a 1080-wide layout, 1920 gives
        // about 1.78 and uses file16, and 2040 gives about 1.89 and uses file17. A height of 2160
        // gives exactly 2.0 and uses file18, and 2340 gives about 2.17 and uses file185. If the
        // layout is unmeasured, 0/0 is NaN, every comparison is false and nothing loads.
        GetFirstPicJson(object : AsyCallBack<GetFirstPicJson.Info?>() {
            override fun onSuccess(toast: String, type: Int, o: Any?, info: GetFirstPicJson.Info) {
                super.onSuccess(toast, type, o, info)
                val f = llytBg.measuredHeight.toFloat() / llytBg.measuredWidth
                // Each branch also requires the URL to be longer than 58 characters before
                // ImageLoaders runs.
                if (f == 2.0f && info.file18.isNotEmpty() && info.file18.length > 58) {
                    ImageLoaders(context, info.file18).execute()
                }
                if (f > 2f && info.file185.isNotEmpty() && info.file185.length > 58) {
                    ImageLoaders(context, info.file185).execute()
                }
                if (f > 1.84 && f < 2f && info.file17.isNotEmpty() && info.file17.length > 58) {

                    ImageLoaders(context, info.file17).execute()
                }
                if (f < 1.84 && info.file16.isNotEmpty() && info.file16.length > 58) {
                    ImageLoaders(context, info.file16).execute()
                }
            }

            // A failure is ignored, so the layout keeps whatever background it already has.
            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
            }
        }).execute(false)
    }
}
