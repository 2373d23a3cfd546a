/*
 * Second login step, where the user types the code they received. The screen reads the phone, hash
 * code and timing values from the launching intent, runs a resend countdown, and submits the code
 * once the input view reports that input is complete. The intent action chooses between
 * weixinLogin, which sends openId, and login. Both copy the returned profile into
 * BaseApplication.basePreferences and then call connectRongIM, which picks the next screen from
 * the stored user name. The falg field is shared by initView, the click handler, getCode and
 * CountTime, and it gates the resend link. Leaving by the back key or the back image returns
 * result code 10 with the latest phone, hashCode and currentTime.
 */
package com.lc.card.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.conn.Login3AsyGet;
import com.lc.card.conn.LoginNewAsyPost;
import com.lc.card.conn.SendMsgAsyGet;
import com.lc.card.util.Util;
import com.lc.card.view.inputView.VerifyCodeView;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LoginNewCodeActivity extends BaseActivity {

    @BoundView(R.id.verify_code_view)
    VerifyCodeView verifyCodeView;
    @BoundView(R.id.login_new_code_txt_time)
    TextView txtTime;//时间
    @BoundView(R.id.login_new_code_txt_getcode)
    TextView txtGetCode;//重新获取
    @BoundView(R.id.login_new_code_txt_info)
    TextView txtInfo;//手机验证码发送到
    @BoundView(R.id.login_new_code_img_back)
    ImageView imgBack;//返回

    /**
     * initView replaces these empty defaults with whatever getStringExtra returns, which is null
     * for any extra the launching intent omits.
     */
    public String type = "";
    public String phone = "";
    public String guohao = "";
    /**
     * Compared in initView against the stored login time to work out how much of the 60-unit
     * resend wait is left.
     */
    public String time = "";
    /**
     * Overwritten by each successful resend in getCode, sent with the code to both login requests,
     * and handed back in the result intent.
     */
    public String hashCode = "";
    public String currentTime = "";
    public String openId = "";
    /**
     * Null until a countdown starts, which is why every exit path checks it before cancelling so
     * ticks stop touching views of a closed screen.
     */
    private CountTime mCountTime;//时间类
    /**
     * True while the resend link is active; set false whenever a countdown starts and back to true
     * by CountTime.onFinish.
     */
    public boolean falg = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new_code);
    }

    @Override
    public void findView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        guohao = getIntent().getStringExtra("guohao");
        phone = getIntent().getStringExtra("phone");
        hashCode = getIntent().getStringExtra("hashCode");
        currentTime = getIntent().getStringExtra("currentTime");
        time = getIntent().getStringExtra("time");
        // The intent action, not an extra, marks arrival from LoginNewWeiXinActivity; only then is
        // openId read, and the same check in bindEvent picks weixinLogin.
        if (getIntent().getAction().equals(LoginNewWeiXinActivity.class.getName())) {
            openId = getIntent().getStringExtra("openId");
        }
        // A gap of more than 60 since the stored login time starts the screen with resend enabled;
        // otherwise only the rest of the wait is counted down.
        if (Util.objectToLong(time) - BaseApplication.basePreferences.getLoginTime() > 60) {
            falg = true;
            txtGetCode.setTextColor(getResources().getColor(R.color.main_card_pressed_red));
        } else {
            falg = false;
            txtGetCode.setTextColor(getResources().getColor(R.color.colorGreyLight));
            // Example: time exceeding the stored login time by 20 gives temp = 40, so a 40000 ms
            // timer ticks once a second; a gap of exactly 60 gives temp = 0.
            long temp = 60 - (Util.objectToLong(time) - BaseApplication.basePreferences.getLoginTime());
            mCountTime = new CountTime(temp * 1000, 1000);
            mCountTime.start();
        }
        txtInfo.setText("验证码已发送至" + phone);
    }

    @Override
    public void bindEvent() {
        // Clicks do nothing while falg is false, so a resend cannot start while a countdown is
        // running.
        txtGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (falg) {
                    getCode();
                }
            }
        });

        // The typed code goes in as verifyCode, with an empty smsCode and type "2"; openId is
        // non-empty only on the LoginNewWeiXinActivity path.
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                if (getIntent().getAction().equals(LoginNewWeiXinActivity.class.getName())) {
                    weixinLogin(phone, "", hashCode, currentTime, verifyCodeView.getEditContent(), "2", openId);
                } else {
                    login(phone, "", hashCode, currentTime, verifyCodeView.getEditContent(), "2", "");
                }
            }

            @Override
            public void invalidContent() {

            }
        });

        // Does the same as the back key in onKeyDown; edits to one need to be made in the other.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCountTime != null) {
                    mCountTime.cancel();
                }
                Intent intent = new Intent();
                intent.putExtra("phone", phone);
                intent.putExtra("hashCode", hashCode);
                intent.putExtra("currentTime", currentTime);
                // Result code 10 carries phone, hashCode and currentTime so the previous screen
                // keeps any values refreshed by a resend here.
                setResult(10, intent);
                finish();
            }
        });
    }

    // 获取验证码
    public void getCode() {
        // The number sent is guohao followed directly by phone, with nothing between them.
        new SendMsgAsyGet(new AsyCallBack<SendMsgAsyGet.AllCityInfo>() {
            @Override
            public void onSuccess(String toast, int type, SendMsgAsyGet.AllCityInfo info) throws Exception {
                super.onSuccess(toast, type, info);
                // These assignments target the fields, using the server reply; the local
                // currentTime declared below shadows the field only for the rest of this method.
                hashCode = info.getHashCode();
                currentTime = info.getCurrentTime();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");//设置日期格式
                String currentTime = sdf.format(new Date());
                // Storing the send moment lets initView compute the remaining wait if the screen
                // is opened again soon afterwards.
                BaseApplication.basePreferences.setLoginTime(Util.getSecondsFromDate(currentTime));
                falg = false;
                txtGetCode.setTextColor(getResources().getColor(R.color.colorGreyLight));
                txtTime.setVisibility(View.VISIBLE);
                // A full 60000 ms countdown replaces mCountTime. When reached through the click
                // handler, falg was true, so any earlier timer had already finished.
                mCountTime = new CountTime(60000, 1000);
                mCountTime.start();
            }

            @Override
            public void onFail(String msg, int errorCode) throws Exception {
                super.onFail(msg, errorCode);
                // falg is not changed on failure, so the resend link stays active for another try.
                UtilToast.show(msg);
            }
        }).setPhone(guohao+phone).execute(true);
    }

    // 登录
    public void login(String phone, String smsCode, String hashCode, String currentTime, String verifyCode,
                      String type, String openId) {
        // The callback's onSuccess also receives jsonObject, but only info is used.
        new LoginNewAsyPost(phone, smsCode, hashCode, currentTime, verifyCode, type, openId, new AsyCallBack<LoginNewAsyPost.LoginInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object jsonObject, LoginNewAsyPost.LoginInfo info) throws Exception {
                super.onSuccess(toast, type, jsonObject, info);
                // A null info leaves preferences untouched and keeps the user on this screen
                // without a message.
                if (info != null) {
                    // setUserPhone runs twice: first with the typed phone, then with
                    // info.getPhone() further down, so the server value is the one left stored.
                    BaseApplication.basePreferences.setUserPhone(LoginNewCodeActivity.this.phone);
                    BaseApplication.basePreferences.setToken(info.getToken());
                    BaseApplication.basePreferences.setUserId(info.getMemberId());
                    BaseApplication.basePreferences.setUserHeadFile(info.getMemberFile());
                    BaseApplication.basePreferences.setUserName(info.getMemberName());
                    BaseApplication.basePreferences.setUserProvinceId(info.getProvinceId());
                    BaseApplication.basePreferences.setUserProvinceName(info.getProvinceName());
                    BaseApplication.basePreferences.setUserCityId(info.getCityId());
                    BaseApplication.basePreferences.setUserCityName(info.getCityName());
                    BaseApplication.basePreferences.setRecommendName(info.getRefereeName());
                    BaseApplication.basePreferences.setRecommendFile(info.getRefereeFile());
                    BaseApplication.basePreferences.setIdentity(info.getIdentity());
                    BaseApplication.basePreferences.setProxyGroupId(info.getProxyGroupId());
                    BaseApplication.basePreferences.setIsPush(info.getIsPush());
                    BaseApplication.basePreferences.setInfoDisturb(info.getInfoDisturb());
                    BaseApplication.basePreferences.setAlliedDisturb(info.getAlliedDisturb());
                    BaseApplication.basePreferences.setChatImage(info.getChatImage());
                    BaseApplication.basePreferences.setServicePhone(info.getServicePhone());
                    BaseApplication.basePreferences.setBankId(info.getBankId());
                    BaseApplication.basePreferences.setServiceId(info.getServiceId());
                    BaseApplication.basePreferences.setProxyGroupId2(info.getProxyGroupId2());
                    BaseApplication.basePreferences.setUserMenuId(info.getUserMenuId());
                    BaseApplication.basePreferences.setPermissionId(info.getPermissionId());
                    BaseApplication.basePreferences.setUserPhone(info.getPhone());
                    BaseApplication.basePreferences.setWxName(info.getWxName());
                    // An InformType of "0" stores true; any other value, including null, stores
                    // false.
                    if ("0".equals(info.getInformType())) {
                        BaseApplication.basePreferences.setInformType(true);
                    } else {
                        BaseApplication.basePreferences.setInformType(false);
                    }
                    // Called only after every preference is written, because its success handler
                    // reads the user id, name and head file back from preferences.
                    connectRongIM(info.getToken());
                }
            }

            @Override
            public void onFail(String msg, int errorCode) throws Exception {
                super.onFail(msg, errorCode);
                UtilToast.show(msg);
            }
        }).execute(true);
    }

    // 微信登录
    public void weixinLogin(String phone, String smsCode, String hashCode, String currentTime, String verifyCode,
                            String type, String openId) {
        // Mirrors login with Login3AsyGet, whose callback has no jsonObject parameter; a change to
        // the stored fields has to be repeated in both methods.
        new Login3AsyGet(phone, smsCode, hashCode, currentTime, verifyCode, type, openId, new AsyCallBack<Login3AsyGet.Info>() {
            @Override
            public void onSuccess(String toast, int type, Login3AsyGet.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                if (info != null) {
                    BaseApplication.basePreferences.setUserPhone(LoginNewCodeActivity.this.phone);
                    BaseApplication.basePreferences.setToken(info.getToken());
                    BaseApplication.basePreferences.setUserId(info.getMemberId());
                    BaseApplication.basePreferences.setUserHeadFile(info.getMemberFile());
                    BaseApplication.basePreferences.setUserName(info.getMemberName());
                    BaseApplication.basePreferences.setUserProvinceId(info.getProvinceId());
                    BaseApplication.basePreferences.setUserProvinceName(info.getProvinceName());
                    BaseApplication.basePreferences.setUserCityId(info.getCityId());
                    BaseApplication.basePreferences.setUserCityName(info.getCityName());
                    BaseApplication.basePreferences.setRecommendName(info.getRefereeName());
                    BaseApplication.basePreferences.setRecommendFile(info.getRefereeFile());
                    BaseApplication.basePreferences.setIdentity(info.getIdentity());
                    BaseApplication.basePreferences.setProxyGroupId(info.getProxyGroupId());
                    BaseApplication.basePreferences.setIsPush(info.getIsPush());
                    BaseApplication.basePreferences.setInfoDisturb(info.getInfoDisturb());
                    BaseApplication.basePreferences.setAlliedDisturb(info.getAlliedDisturb());
                    BaseApplication.basePreferences.setChatImage(info.getChatImage());
                    BaseApplication.basePreferences.setServicePhone(info.getServicePhone());
                    BaseApplication.basePreferences.setBankId(info.getBankId());
                    BaseApplication.basePreferences.setServiceId(info.getServiceId());
                    BaseApplication.basePreferences.setProxyGroupId2(info.getProxyGroupId2());
                    BaseApplication.basePreferences.setUserMenuId(info.getUserMenuId());
                    BaseApplication.basePreferences.setPermissionId(info.getPermissionId());
                    BaseApplication.basePreferences.setUserPhone(info.getPhone());
                    BaseApplication.basePreferences.setWxName(info.getWxName());
                    if ("0".equals(info.getInformType())) {
                        BaseApplication.basePreferences.setInformType(true);
                    } else {
                        BaseApplication.basePreferences.setInformType(false);
                    }
                    connectRongIM(info.getToken());
                }
            }

            @Override
            public void onFail(String msg, int errorCode) throws Exception {
                super.onFail(msg, errorCode);
                UtilToast.show(msg);
            }
        }).execute(true);
    }

    private void connectRongIM(String token) {
        // Navigation waits for a RongIM callback; until one arrives, the user stays on this
        // screen.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {

            @Override
            public void onTokenIncorrect() {
                // A rejected token clears everything login or weixinLogin stored, and the activity
                // stays open.
                UtilToast.show("登录异常，请您重新登录！");
                BaseApplication.basePreferences.cleanAllInfo();
            }

            @Override
            public void onSuccess(String userId) {
                Log.d("MainActivity", "--onSuccess" + userId);
                RongIM.getInstance().setMessageAttachedUserInfo(true);
                // The UserInfo is built from the preferences the login handlers filled just
                // before; the head file string goes to Uri.parse unchanged.
                UserInfo userInfo = new UserInfo(BaseApplication.basePreferences.getUserId(), BaseApplication.basePreferences.getUserName(),
                        Uri.parse(BaseApplication.basePreferences.getUserHeadFile()));
                RongIM.getInstance().setCurrentUserInfo(userInfo);
                // With an empty name the user goes to PersonalCenterActivity. With a name the
                // user goes to MainActivity.
                if (BaseApplication.basePreferences.getUserName().isEmpty()) {
                    if (mCountTime != null) {
                        mCountTime.cancel();
                    }
                    // Both branches cancel the timer, broadcast Util.LOGIN_WEIXIN, and then open
                    // the target with CLEAR_TOP and SINGLE_TOP, which drops activities above an
                    // existing instance of it before finish closes this one.
                    Intent intent = new Intent();
                    intent.setAction(Util.LOGIN_WEIXIN);
                    sendBroadcast(intent);
                    startActivity(new Intent(LoginNewCodeActivity.this, PersonalCenterActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    finish();
                } else {
                    if (mCountTime != null) {
                        mCountTime.cancel();
                    }
                    Intent intent = new Intent();
                    intent.setAction(Util.LOGIN_WEIXIN);
                    sendBroadcast(intent);
                    startActivity(new Intent(LoginNewCodeActivity.this, com.lc.card.ui.activity.MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    finish();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Same cleanup as onTokenIncorrect: a message, cleared preferences, and no
                // navigation.
                Log.d("MainActivity", "onError");
                UtilToast.show("登录异常，请您重新登录！");
                BaseApplication.basePreferences.cleanAllInfo();
            }
        });
    }

    // 定时器倒计时刷新时间
    class CountTime extends CountDownTimer {

        public CountTime(long millisInFuture, long countDownInterval) {
            // Both arguments are in milliseconds, as CountDownTimer expects.
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Clears the countdown text, sets falg, and restores the active colour so the resend
            // link works again.
            txtTime.setText("");
            falg = true;
            txtGetCode.setTextColor(getResources().getColor(R.color.main_card_pressed_red));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            StringBuilder stringBuilder = new StringBuilder();
            // Integer division drops the fraction, so 59999 ms remaining shows as 59.
            stringBuilder.append(millisUntilFinished / 1000);
            stringBuilder.append("秒后重新获取验证码");
            txtTime.setText(stringBuilder.toString());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Returning true after finish stops the default back handling; any other key goes to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mCountTime != null) {
                mCountTime.cancel();
            }
            Intent intent = new Intent();
            intent.putExtra("phone", phone);
            intent.putExtra("hashCode", hashCode);
            intent.putExtra("currentTime", currentTime);
            setResult(10, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
