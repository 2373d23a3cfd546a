/*
 * Lets a user who arrives with a WeChat openId bind a phone number, either by SMS code or by phone
 * plus password. The loginStatus and flag fields hold the mode: true with "2" is SMS-code mode,
 * false with "3" is password mode, and the login button branches on them. In SMS mode a code is
 * requested through SendMsgAsyGet, or a recent one is reused, and LoginNewCodeActivity takes over.
 * In password mode Login3AsyGet posts the credentials, the returned profile is written to
 * BaseApplication.basePreferences, and RongIM is then connected with the returned token. A
 * successful connect broadcasts Util.LOGIN_WEIXIN and opens PersonalCenterActivity or
 * MainActivity.
 */
package com.lc.card.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.conn.Login3AsyGet;
import com.lc.card.conn.SendMsgAsyGet;
import com.lc.card.util.Util;
import com.lc.card.view.EmojiEditText;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LoginNewWeiXinActivity extends BaseActivity implements View.OnClickListener {

    @BoundView(R.id.login_new_edt_phone)
    EditText edtPhone;
    @BoundView(R.id.login_new_edt_pass)
    EmojiEditText edtPass;
    @BoundView(R.id.login_new_code_img_back)
    ImageView imgBack;
    @BoundView(R.id.login_new_txt_title)
    TextView txtTitle;
    @BoundView(R.id.login_new_txt_login_status_info)
    TextView txtLoginStatusInfo;
    @BoundView(R.id.login_new_txt_login_status)
    TextView txtLoginStatus;
    @BoundView(R.id.login_new_txt_forgrt_pass)
    TextView txtForgrtPass;
    @BoundView(R.id.login_new_llyt_clear)
    LinearLayout llytClear;
    @BoundView(R.id.login_new_img_pass_look)
    ImageView imgPassLook;
    @BoundView(R.id.login_new_llyt_pass_line)
    LinearLayout llytPassLine;
    @BoundView(R.id.login_new_llyt_pass_look)
    LinearLayout llytPassLook;
    @BoundView(R.id.login_new_llyt_pass)
    LinearLayout llytPass;
    @BoundView(R.id.login_new_btn_login)
    Button btnLogin;
    @BoundView(R.id.login_new_txt_guohao)
    TextView txtGuoHao;
    @BoundView(R.id.login_new_txt_guohao_info)
    TextView txtGuoHaoInfo;

    /**
     * True means SMS-code mode and false means password mode; the login button click branches on
     * this, and it starts in SMS-code mode.
     */
    private boolean loginStatus = true;
    /**
     * Whether the password is currently shown as plain text; each click on the eye row flips it.
     */
    private boolean isShow = false;

    /**
     * guohao is the dialing code without "+", prefixed to the phone only for the SMS request; flag
     * is passed to Login3AsyGet and is "3" whenever a password login is sent.
     */
    private String guohao = "", flag = "2";
    /**
     * phone, hashCode and currentTime describe the last code request; phone is compared with the
     * input to decide whether that request can be reused.
     */
    public String phone = "", hashCode = "", currentTime = "",openId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new_weixin);
    }

    @Override
    public void findView() {
    }

    @Override
    public void initView() {
        // May be null if the extra is absent; it is forwarded unchanged to the code screen and to
        // the login request.
        openId = getIntent().getStringExtra("openId");
        // Default dialing code until ChooseCountryActivity returns another one.
        guohao = "86";
    }

    @Override
    public void bindEvent() {
        txtGuoHao.setOnClickListener(this);
        llytClear.setOnClickListener(this);
        llytPassLook.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        txtLoginStatus.setOnClickListener(this);
        txtForgrtPass.setOnClickListener(this);

        // The back image is handled here rather than in the shared onClick switch.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the country picker; with result 1000 the chosen code replaces guohao and
        // both labels, e.g. guohao "44" shows "+44  >".
        if (100 == requestCode && 1000 == resultCode && null != data) {
            guohao = data.getStringExtra("guohao");
            txtGuoHaoInfo.setText("+" + guohao + "  >");
            txtGuoHao.setText(data.getStringExtra("guohaoname") + "  >");
        }
        // Request 101 is the code screen; with result 10 it hands back its phone, hashCode and
        // currentTime, so a later click for the same phone within 60 seconds can reuse them.
        if (101 == requestCode && 10 == resultCode && null != data) {
            phone = data.getStringExtra("phone");
            hashCode = data.getStringExtra("hashCode");
            currentTime = data.getStringExtra("currentTime");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_new_txt_guohao:
                startActivityForResult(new Intent(this, ChooseCountryActivity.class), 100);
                break;
            case R.id.login_new_llyt_clear:
                edtPhone.setText("");
                break;
            case R.id.login_new_llyt_pass_look:
                // Plain TYPE_CLASS_TEXT shows the characters; adding TYPE_TEXT_VARIATION_PASSWORD
                // masks them again, and the icon changes with the state.
                if (isShow) {
                    isShow = false;
                    imgPassLook.setBackgroundResource(R.mipmap.delete_img);
                    edtPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    isShow = true;
                    imgPassLook.setBackgroundResource(R.mipmap.add_red);
                    edtPass.setInputType(EditorInfo.TYPE_CLASS_TEXT);
                }
                break;
            case R.id.login_new_txt_forgrt_pass:
                // Switches to SMS-code mode: the password row is hidden, the button asks for a
                // code, and the country code views come back.
                flag = "2";
                loginStatus = true;
                llytPass.setVisibility(View.GONE);
                llytPassLine.setVisibility(View.GONE);
                txtLoginStatus.setText("密码登录");
                txtLoginStatus.setTextColor(getResources().getColor(R.color.title_bg));
                txtForgrtPass.setVisibility(View.GONE);
                btnLogin.setText("获取短信验证码");
                txtTitle.setText("手机绑定");
                txtLoginStatusInfo.setVisibility(View.VISIBLE);
                txtLoginStatus.setVisibility(View.VISIBLE);
                txtForgrtPass.setVisibility(View.GONE);
                txtGuoHaoInfo.setVisibility(View.VISIBLE);
                txtGuoHao.setVisibility(View.VISIBLE);
                break;
            case R.id.login_new_txt_login_status:
                // Switches to password mode; the country code views are hidden because the
                // password login sends only the bare phone text.
                flag = "3";
                loginStatus = false;
                llytPass.setVisibility(View.VISIBLE);
                llytPassLine.setVisibility(View.VISIBLE);
                txtLoginStatus.setText("验证码登录");
                txtLoginStatus.setTextColor(getResources().getColor(R.color.colorGrayText));
                txtForgrtPass.setVisibility(View.VISIBLE);
                btnLogin.setText("登录");
                txtTitle.setText("密码绑定");
                txtLoginStatusInfo.setVisibility(View.GONE);
                txtLoginStatus.setVisibility(View.GONE);
                txtForgrtPass.setVisibility(View.VISIBLE);

                txtGuoHaoInfo.setVisibility(View.GONE);
                txtGuoHao.setVisibility(View.INVISIBLE);
                break;

            case R.id.login_new_btn_login:
                // An accepted phone has 6 to 18 characters: 5 fails as too short and 19 fails as
                // too long.
                if (edtPhone.getText().toString().isEmpty()) {
                    UtilToast.show("手机号不能为空");
                } else if (edtPhone.length() < 6) {
                    UtilToast.show("手机号不正确");
                } else if (edtPhone.length() >= 19) {
                    UtilToast.show("手机号不正确");
                } else {
                    if (loginStatus) {
                        // The time is formatted and converted to seconds by
                        // Util.getSecondsFromDate, the same way getCode stamps its intent.
                        String nowTime = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss").format(new Date());
                        // Reuse the last code if it was requested for the same phone within 60 seconds
                        if (0 == BaseApplication.basePreferences.getLoginTime() || (Util.getSecondsFromDate(nowTime) - BaseApplication.basePreferences.getLoginTime()) > 60 || !phone.equals(edtPhone.getText().toString())) {
                            // The request time goes into shared preferences, so the 60-second
                            // window outlives this activity instance.
                            BaseApplication.basePreferences.setLoginTime(Util.getSecondsFromDate(nowTime));
                            getCode();
                        } else {
                            // Reuse path: the cached hashCode and currentTime go to the code
                            // screen with type "0", and no SMS is sent.
                            Intent intent = new Intent();
                            intent.setClass(this, LoginNewCodeActivity.class);
                            intent.setAction(LoginNewWeiXinActivity.class.getName());
                            intent.putExtra("phone", edtPhone.getText().toString());
                            intent.putExtra("guohao", guohao);
                            intent.putExtra("hashCode", hashCode);
                            intent.putExtra("hashCode", hashCode);
                            intent.putExtra("currentTime", currentTime);
                            intent.putExtra("openId", openId);
                            intent.putExtra("time", "" + Util.getSecondsFromDate(nowTime));
                            intent.putExtra("type", "0");
                            startActivityForResult(intent, 101);
                        }
                    } else {
                        if (edtPass.getText().toString().isEmpty()) {
                            UtilToast.show("密码不能为空");
                        } else {
                            // Invite code, city and address are sent empty on this path.
                            weixinLogin(edtPhone.getText().toString(), edtPass.getText().toString(), "", "", "", flag, openId);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Requests an SMS code for guohao followed by the typed phone, e.g. "86" + "5551234" is sent
     * as "865551234".
     */
    public void getCode() {
        // The phone is captured at send time, so the cache records the number that was actually
        // sent.
        final String sentPhone = edtPhone.getText().toString();
        new SendMsgAsyGet(new AsyCallBack<SendMsgAsyGet.AllCityInfo>() {
            @Override
            public void onSuccess(String toast, int type, SendMsgAsyGet.AllCityInfo info) throws Exception {
                super.onSuccess(toast, type, info);
                phone = sentPhone;
                // hashCode and currentTime come from the server reply and are forwarded to the
                // code screen, which gets type "1" for a freshly sent code.
                hashCode = info.getHashCode();
                currentTime = info.getCurrentTime();
                String nowTime = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss").format(new Date());
                Intent intent = new Intent();
                intent.setClass(LoginNewWeiXinActivity.this, LoginNewCodeActivity.class);
                intent.setAction(LoginNewWeiXinActivity.class.getName());
                intent.putExtra("phone", edtPhone.getText().toString());
                intent.putExtra("guohao", guohao);
                intent.putExtra("hashCode", hashCode);
                intent.putExtra("currentTime", currentTime);
                intent.putExtra("openId", openId);
                intent.putExtra("time", "" + Util.getSecondsFromDate(nowTime));
                intent.putExtra("type", "1");

                startActivityForResult(intent, 101);

            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // On failure only the server's message is shown; the stored request time is left
                // as it is.
                UtilToast.show(toast);
            }
        }).setPhone(guohao + edtPhone.getText().toString()).execute(true);
    }

    public void weixinLogin(String userName, String password, String
            inviteCode, String city, String address, String flag, String openId) {
        // The flag argument tells the server which mode this login comes from.
        new Login3AsyGet(userName, password, inviteCode, city, address, flag, openId, new AsyCallBack<Login3AsyGet.Info>() {
            @Override
            public void onSuccess(String toast, int type, Login3AsyGet.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                // A null info stores nothing and leaves the user on this screen.
                if (null != info) {

                    // This typed phone is overwritten further down by the phone the server
                    // returns.
                    BaseApplication.basePreferences.setUserPhone(edtPhone.getText().toString());
                    BaseApplication.basePreferences.setToken(info.getToken());
                    BaseApplication.basePreferences.setUserId(info.getMemberId());      //用户Id
                    BaseApplication.basePreferences.setUserHeadFile(info.getMemberFile());     //用户头像
                    BaseApplication.basePreferences.setUserName(info.getMemberName());      //用户名
                    BaseApplication.basePreferences.setUserProvinceId(info.getProvinceId());      //用户省ID
                    BaseApplication.basePreferences.setUserProvinceName(info.getProvinceName());      //用户省
                    BaseApplication.basePreferences.setUserCityId(info.getCityId());      //用户市ID
                    BaseApplication.basePreferences.setUserCityName(info.getCityName());      //用户市
                    BaseApplication.basePreferences.setRecommendName(info.getRefereeName());      //用户推荐人
                    BaseApplication.basePreferences.setRecommendFile(info.getRefereeFile());      //用户推荐人头像
                    BaseApplication.basePreferences.setIdentity(info.getIdentity());
                    BaseApplication.basePreferences.setProxyGroupId(info.getProxyGroupId());
                    BaseApplication.basePreferences.setIsPush(info.getIsPush());
                    BaseApplication.basePreferences.setInfoDisturb(info.getInfoDisturb());      //聊天信息是否开启免扰设置
                    BaseApplication.basePreferences.setAlliedDisturb(info.getAlliedDisturb());      //同盟信息是否开启免扰设置
                    BaseApplication.basePreferences.setChatImage(info.getChatImage());      //默认聊天背景图
                    BaseApplication.basePreferences.setServicePhone(info.getServicePhone());      //客服电话
                    BaseApplication.basePreferences.setBankId(info.getBankId());      //默认银行id
                    BaseApplication.basePreferences.setServiceId(info.getServiceId());      //客服id
                    BaseApplication.basePreferences.setProxyGroupId2(info.getProxyGroupId2());
                    BaseApplication.basePreferences.setUserMenuId(info.getUserMenuId());      //用户菜单权限
                    BaseApplication.basePreferences.setPermissionId(info.getPermissionId());      //合伙人数据权限
                    BaseApplication.basePreferences.setUserPhone(info.getPhone());      //手机号
                    BaseApplication.basePreferences.setWxName(info.getWxName());      //微信号

                    // Only an informType of "0" stores true; any other value, including null,
                    // stores false.
                    if ("0".equals(info.getInformType())) {
                        BaseApplication.basePreferences.setInformType(true);
                    } else {
                        BaseApplication.basePreferences.setInformType(false);
                    }
                    // RongIM connects only after the preferences are filled, because its success
                    // callback reads the user id, name and head image from them.
                    connectRongIM(info.getToken());
                    
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
            }
        }).execute(true);
    }

    public void connectRongIM(String token) {

        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                //Connect Token 失效的状态处理，需要重新获取 Token
                UtilToast.show("登录异常，请您重新登录！");
                // A rejected token clears all stored login info and leaves the user on this screen
                // to try again.
                BaseApplication.basePreferences.cleanAllInfo();

            }

            @Override
            public void onSuccess(String s) {
                Log.d("MainActivity", "--onSuccess" + s);

                // Attaches the current user's info to outgoing messages, then registers that user
                // built from the stored id, name and head image URI.
                RongIM.getInstance().setMessageAttachedUserInfo(true);
                UserInfo userInfo = new UserInfo(BaseApplication.basePreferences.getUserId(), BaseApplication.basePreferences.getUserName(), Uri.parse(BaseApplication.basePreferences.getUserHeadFile()));
                RongIM.getInstance().setCurrentUserInfo(userInfo);
                // An empty name opens PersonalCenterActivity. Otherwise MainActivity opens.
                if (BaseApplication.basePreferences.getUserName().isEmpty()) {
                    Intent mIntent = new Intent();
                    mIntent.setAction(Util.LOGIN_WEIXIN);
                    sendBroadcast(mIntent);
                    startActivity(new Intent(LoginNewWeiXinActivity.this, PersonalCenterActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                } else {
                    Intent mIntent = new Intent();
                    mIntent.setAction(Util.LOGIN_WEIXIN);
                    sendBroadcast(mIntent);

                    startActivity(new Intent(LoginNewWeiXinActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();


                }

            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                Log.d("MainActivity", "onError");
                UtilToast.show("登录异常，请您重新登录！");
                // Any connect error is handled like a rejected token: stored info is cleared and a
                // message is shown.
                BaseApplication.basePreferences.cleanAllInfo();

            }
        });

    }


    public void closeScreen() {
        finish();
    }

}
