/*
 * Runs the login screen, which offers SMS-code login, password login and WeChat authorization. A
 * successful login stores the returned account data in BaseApplication.basePreferences and
 * connects RongIM before the next screen opens. initData starts two requests, one for the
 * customer-service number and one for a background image sized to the screen, and bindEvent sends
 * every clickable view to the single onClick switch. SMS login reuses the previous code when the
 * same number is retried within 60 seconds. The phone, hashCode and currentTime fields used for
 * that reuse come either from getCode's success or from LoginNewCodeActivity's result for request
 * 101. A broadcast receiver registered in onCreate closes the screen when the WeChat login action
 * arrives, and onDestroy unregisters it.
 */
package com.lc.card.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.conn.GetFirstPicJson;
import com.lc.card.conn.GetProtocolAsyGet;
import com.lc.card.conn.LoginNewAsyPost;
import com.lc.card.conn.SendMsgAsyGet;
import com.lc.card.conn.ServerInfoAsyGet;
import com.lc.card.inter.CallBack;
import com.lc.card.util.Util;
import com.lc.card.view.ConfirmDiaLog;
import com.lc.card.view.EmojiEditText;
import com.lc.card.view.ImageLoaders;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Implements OnClickListener so that one switch on view ids handles every view wired in bindEvent.
 */
public class LoginNewActivity extends BaseActivity implements View.OnClickListener{


    @BoundView(R.id.login_new_llyt_clear)
    LinearLayout llytClear;
    @BoundView(R.id.login_new_llyt_pass_look)
    LinearLayout llytPassLook;
    @BoundView(R.id.login_new_llyt_pass)
    LinearLayout llytPass;
    @BoundView(R.id.login_new_llyt_pass_line)
    LinearLayout llytPassLine;
    @BoundView(R.id.login_new_edt_phone)
    EditText edtPhone;
    @BoundView(R.id.login_new_edt_pass)
    EmojiEditText edtPass;
    @BoundView(R.id.login_new_img_pass_look)
    ImageView imgPassLook;
    /**
     * Declared as a Button. A click calls getWeixinCode.
     */
    @BoundView(R.id.login_new_img_weixin)
    Button imgWeiXin;
    /**
     * txtGuoHao shows the chosen country name and txtGuoHaoInfo shows "+" plus guohao. Both are
     * rewritten when ChooseCountryActivity returns.
     */
    @BoundView(R.id.login_new_txt_guohao)
    TextView txtGuoHao;
    @BoundView(R.id.login_new_txt_guohao_info)
    TextView txtGuoHaoInfo;
    @BoundView(R.id.login_new_btn_login)
    Button btnLogin;
    /**
     * Tapping this label switches between SMS and password mode. Its text names the mode the user
     * would switch to.
     */
    @BoundView(R.id.login_new_txt_login_status)
    TextView txtLoginStatus;
    @BoundView(R.id.login_new_txt_forgrt_pass)
    TextView txtForgrtPass;
    @BoundView(R.id.login_new_txt_kefu)
    TextView txtKeFu;
    @BoundView(R.id.login_new_txt_rule)
    TextView txtRule;

    // true为短信验证码登录，false为密码登录
    private boolean loginStatus = true;
    /**
     * Whether the password field uses plain text input. It starts false, so the first tap on the
     * eye icon shows the password.
     */
    private boolean isShow = false;
    //国号——86
    private String guohao = "";
    /**
     * flag always changes together with loginStatus: "2" in SMS mode, "3" in password mode. So the
     * password branch of onClick always passes "3" to login.
     */
    private String flag = "2";
    /**
     * These three public fields hold the number the last code was sent to and the hashCode and
     * currentTime returned with it. The 60-second reuse check compares phone with the typed
     * number.
     */
    public String phone = "";
    public String hashCode = "";
    public String currentTime = "";
    /**
     * Number dialed from the customer-service dialog. getData replaces it with the first number
     * the server returns.
     */
    public String telphone = "400-000-0000";

    /**
     * Recreated on each WeChat tap in getWeixinCode.
     */
    private IWXAPI api;
    /**
     * Recreated on each customer-service tap. Its callbacks dismiss through this field, so they
     * close the most recently created dialog.
     */
    private ConfirmDiaLog confirmDiaLog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        // Registration must happen here because onDestroy unregisters without a check.
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered.
        weixinReceiver = new WeixinReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Only the Util.LOGIN_WEIXIN action is received.
        intentFilter.addAction(Util.LOGIN_WEIXIN);
        registerReceiver(weixinReceiver, intentFilter);
    }

    @Override
    public void initView() {
        // Defaults the prefix to "86", so a code request sent before any country is chosen still
        // has a prefix.
        guohao = "86";
        // Renders two colored spans. The whole TextView is clickable and opens the protocol
        // through onClick.
        txtRule.setText(Html.fromHtml("<font color='#7f7f7f'>登录代表你已同意</font><font color='#b50005'>《联盟名片》用户协议、隐私政策</font>"));
    }

    @Override
    public void findView() {

    }

    /**
     * The two requests are independent, and their callbacks may arrive in either order.
     */
    @Override
    public void initData() {
        // 获得服务器信息
        getData();
        // 获取登陆页图片
        getFirstPic();
    }

    @Override
    public void bindEvent() {
        txtGuoHao.setOnClickListener(this);
        llytClear.setOnClickListener(this);
        llytPassLook.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        txtLoginStatus.setOnClickListener(this);
        txtForgrtPass.setOnClickListener(this);
        txtKeFu.setOnClickListener(this);
        txtRule.setOnClickListener(this);
        imgWeiXin.setOnClickListener(this);
    }

    /**
     * Handles two result pairs. Request 100 with result 1000 from ChooseCountryActivity updates
     * guohao and both labels. Request 101 with result 10 from LoginNewCodeActivity copies back
     * phone, hashCode and currentTime. Any other pair, or a null Intent after the back key,
     * changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data为null,则按返回键
        if (100 == requestCode && 1000 == resultCode && data != null) {
            guohao = data.getStringExtra("guohao");
            txtGuoHaoInfo.setText("+" + guohao + "  >");
            txtGuoHao.setText(data.getStringExtra("guohaoname") + "  >");
        }
        // data为null,则按返回键
        if (101 == requestCode && 10 == resultCode && data != null) {
            phone = data.getStringExtra("phone");
            hashCode = data.getStringExtra("hashCode");
            currentTime = data.getStringExtra("currentTime");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_new_img_weixin:
                // 微信登录
                getWeixinCode();
                break;
            case R.id.login_new_txt_guohao:
                // 当前选择的国号
                Intent as = new Intent(this, ChooseCountryActivity.class);
                // Request code 100 matches the first branch of onActivityResult.
                startActivityForResult(as, 100);
                break;
            // Clears only the phone field. The password field keeps its text.
            case R.id.login_new_llyt_clear:
                // 清空手机号码
                edtPhone.setText("");
                break;
            // TYPE_CLASS_TEXT on its own shows the characters, and adding
            // TYPE_TEXT_VARIATION_PASSWORD masks them. The eye icon is swapped to match each
            // state.
            case R.id.login_new_llyt_pass_look:
                // 密码是否可见
                if (isShow) {
                    isShow = false;
                    imgPassLook.setBackgroundResource(R.mipmap.icon_login_new_nosee);
                    edtPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    isShow = true;
                    imgPassLook.setBackgroundResource(R.mipmap.icon_login_new_see);
                    edtPass.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                break;
            // Length is checked on the raw text, so 6 to 18 characters pass. For example, 11
            // digits pass, while 5 or 19 characters get the same "incorrect" toast.
            case R.id.login_new_btn_login:
                // 判断是否输入手机号
                if (edtPhone.getText().toString().isEmpty()) {
                    UtilToast.show("手机号不能为空");
                    return;
                }
                // 判断手机号不合理
                if (edtPhone.length() < 6) {
                    UtilToast.show("手机号不正确");
                    return;
                }
                // 判断手机号不合理
                if (edtPhone.length() >= 19) {
                    UtilToast.show("手机号不正确");
                    return;
                }
                // 短信验证码登陆
                if (loginStatus) {
                    // 获取当前时间
                    String time2 = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss").format(new Date());
                    // 距上次获取验证码不超过60秒且手机号相同，则直接跳转至输入界面，否则重新获取
                    if (0 != BaseApplication.basePreferences.getLoginTime()) {
                        // time2 uses the same pattern as time1 in getCode and is only passed to
                        // Util.getSecondsFromDate, so stored and current times share units.
                        // Example: with a stored time of 1000 and a current time of 1045, the
                        // difference is 45, which is within 60. If the typed number equals phone,
                        // the code screen opens with the old hashCode and currentTime and no new
                        // SMS is sent. At 1061, or with a different number, the else branch runs.
                        if (Util.getSecondsFromDate(time2) - BaseApplication.basePreferences.getLoginTime() <= 60 && phone.equals(edtPhone.getText().toString())) {
                            Intent intent = new Intent();
                            intent.setClass(LoginNewActivity.this, LoginNewCodeActivity.class);
                            intent.setAction(LoginNewCodeActivity.class.getName());
                            intent.putExtra("phone", edtPhone.getText().toString());
                            intent.putExtra("guohao", guohao);
                            intent.putExtra("hashCode", hashCode);
                            intent.putExtra("hashCode", hashCode);
                            intent.putExtra("currentTime", currentTime);
                            intent.putExtra("time", Util.getSecondsFromDate(time2) + "");
                            // type is "0" on this reuse path and "1" on getCode's fresh-send path.
                            intent.putExtra("type", "0");
                            // Request 101 lets onActivityResult pick up the values this screen
                            // returns.
                            startActivityForResult(intent, 101);
                        } else {
                            // The window starts when the request is sent, not when it succeeds.
                            // phone changes only on success, so a failed send does not make the
                            // typed number match.
                            BaseApplication.basePreferences.setLoginTime(Util.getSecondsFromDate(time2));
                            // 获取验证码请求接口，获取成功后跳转输入界面
                            getCode();
                        }
                    } else {
                        // A stored time of 0 means no earlier code request, so a code is requested
                        // directly.
                        BaseApplication.basePreferences.setLoginTime(Util.getSecondsFromDate(time2));
                        // 获取验证码请求接口，获取成功后跳转输入界面
                        getCode();
                    }
                } else {
                    // 判断是否输入密码
                    if (edtPass.getText().toString().isEmpty()) {
                        UtilToast.show("密码不能为空");
                        return;
                    }
                    // 密码登陆请求接口
                    login(edtPhone.getText().toString(), edtPass.getText().toString(), "", "", "", flag, "");
                }
                break;
            // Password mode also hides the guohao views, and the password login sends the typed
            // number without the prefix. getCode always prepends the prefix.
            case R.id.login_new_txt_login_status:
                // 输入类型变换
                if (loginStatus) {
                    flag = "3";
                    loginStatus = false;
                    llytPass.setVisibility(View.VISIBLE);
                    llytPassLine.setVisibility(View.VISIBLE);
                    txtLoginStatus.setText("验证码登录");
                    txtForgrtPass.setVisibility(View.VISIBLE);
                    btnLogin.setText("登录");
                    txtGuoHaoInfo.setVisibility(View.GONE);
                    txtGuoHao.setVisibility(View.INVISIBLE);
                } else {
                    flag = "2";
                    loginStatus = true;
                    llytPass.setVisibility(View.GONE);
                    llytPassLine.setVisibility(View.GONE);
                    txtLoginStatus.setText("密码登录");
                    txtForgrtPass.setVisibility(View.GONE);
                    btnLogin.setText("获取短信验证码");
                    txtGuoHaoInfo.setVisibility(View.VISIBLE);
                    txtGuoHao.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.login_new_txt_forgrt_pass:
                // 忘记密码
                startActivity(new Intent(this, ForgetPassActivity.class));
                break;
            case R.id.login_new_txt_kefu:
                // 联系客服
                confirmDiaLog = new ConfirmDiaLog(context, R.style.MyDialog, 3, telphone);
                confirmDiaLog.show();
                confirmDiaLog.setCallBack(new CallBack<String>() {
                    @Override
                    public void onClickConfirm(String position) {
                        // ACTION_DIAL only opens the dialer with the number filled in. No call
                        // permission is needed.
                        Uri uri = Uri.parse("tel:" + telphone);
                        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                        startActivity(intent);
                        confirmDiaLog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        confirmDiaLog.dismiss();
                    }
                });
                break;
            case R.id.login_new_txt_rule:
                // 查看用户协议
                GetProtocolAsyGet getProtocolAsyGet = new GetProtocolAsyGet(new AsyCallBack<GetProtocolAsyGet.Info>() {
                    @Override
                    public void onSuccess(String toast, int type, GetProtocolAsyGet.Info info) throws Exception {
                        super.onSuccess(toast, type, info);
                        Intent intent = new Intent();
                        intent.setClass(LoginNewActivity.this, CommonWebActivity.class);
                        intent.putExtra("title", "用户协议");
                        intent.putExtra("type", "html");
                        intent.putExtra("url", info.data);
                        startActivity(intent);
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                    }
                });
                getProtocolAsyGet.execute();
                break;
        }

    }

    /**
     * Only the first number in the returned list is used. A null or empty list keeps the default
     * telphone and writes that same default into the label.
     */
    private void getData() {
        ServerInfoAsyGet serverInfoAsyGet = new ServerInfoAsyGet(new AsyCallBack<ServerInfoAsyGet.ServerInfo>() {
            @Override
            public void onSuccess(String toast, int type, ServerInfoAsyGet.ServerInfo info) throws Exception {
                super.onSuccess(toast, type, info);
                // The null check runs before isEmpty so that an absent list does not throw.
                // info.getData() itself is used unchecked.
                if (null != info.getData().getTelphone() && !info.getData().getTelphone().isEmpty()) {
                    telphone = info.getData().getTelphone().get(0);
                    txtKeFu.setText(Html.fromHtml("<font color='#7f7f7f'>需通过邀请链接注册后方可登录<br/>如需帮助致电客服：</font><font color='#b50005'><u>" + telphone + "</u></font>"));
                } else {
                    txtKeFu.setText(Html.fromHtml("<font color='#7f7f7f'>需通过邀请链接注册后方可登录<br/>如需帮助致电客服：</font><font color='#b50005'><u>400-000-0000</u></font>"));
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
            }
        });
        serverInfoAsyGet.execute(true);
    }

    /**
     * Sends a code to guohao plus the typed number. On success it records the returned values and
     * opens LoginNewCodeActivity for request 101.
     */
    public void getCode() {
        // Captured before the request, so phone records the number the code was actually sent to,
        // even if the field is edited while waiting. The intent's phone extra reads the field
        // again at success time.
        final String sentPhone = edtPhone.getText().toString();
        SendMsgAsyGet sendMsgAsyGet = new SendMsgAsyGet(new AsyCallBack<SendMsgAsyGet.AllCityInfo>() {
            @Override
            public void onSuccess(String toast, int type, SendMsgAsyGet.AllCityInfo info) throws Exception {
                super.onSuccess(toast, type, info);
                phone = sentPhone;
                hashCode = info.getHashCode();
                currentTime = info.getCurrentTime();
                // 获取当前时间
                String time1 = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss").format(new Date());
                Intent intent = new Intent();
                intent.setClass(LoginNewActivity.this, LoginNewCodeActivity.class);
                intent.setAction(LoginNewCodeActivity.class.getName());
                intent.putExtra("phone", edtPhone.getText().toString());
                intent.putExtra("guohao", guohao);
                intent.putExtra("hashCode", hashCode);
                intent.putExtra("currentTime", currentTime);
                // Seconds computed at success time, with the same units as the stored login time.
                intent.putExtra("time", Util.getSecondsFromDate(time1) + "");
                intent.putExtra("type", "1");
                startActivityForResult(intent, 101);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
            }
        });
        // The prefix and the number are joined with no separator. For example, "86" and
        // "12345678901" give "8612345678901".
        sendMsgAsyGet.setPhone(guohao + edtPhone.getText().toString());
        sendMsgAsyGet.execute(true);
    }

    /**
     * The parameters phone, hashCode, currentTime and flag shadow the fields of the same names, so
     * the request uses the arguments. The password path passes empty strings for the code values.
     */
    public void login(String phone, String password, String randomCode, String hashCode, String currentTime, String flag, String refereeId) {
        LoginNewAsyPost newAsyPost = new LoginNewAsyPost(phone, password, randomCode, hashCode, currentTime, flag, refereeId, new AsyCallBack<LoginNewAsyPost.LoginInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object data, LoginNewAsyPost.LoginInfo info) throws Exception {
                super.onSuccess(toast, type, data, info);
                // A null info ends the callback with no toast and no navigation.
                if (null != info) {
                    // 保存用户信息
                    BaseApplication.basePreferences.setUserPhone(edtPhone.getText().toString());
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

                    // Only the string "0" stores true. Any other value, including null, stores
                    // false.
                    if ("0".equals(info.getInformType())) {
                        BaseApplication.basePreferences.setInformType(true);
                    } else {
                        BaseApplication.basePreferences.setInformType(false);
                    }

                    // Navigation waits for the RongIM connection. Its onSuccess reads back the
                    // preferences saved above.
                    connectRongIM(info.getToken());
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
            }
        });
        newAsyPost.execute(true);
    }

    /**
     * On a bad token or a connection error, all stored login data is wiped and the user stays on
     * this screen.
     */
    public void connectRongIM(String token) {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                UtilToast.show("登录异常，请您重新登录！");
                // 清除登录信息
                BaseApplication.basePreferences.cleanAllInfo();
            }

            @Override
            public void onSuccess(String s) {
                Log.d("MainActivity", "--onSuccess" + s);
                RongIM.getInstance().setMessageAttachedUserInfo(true);
                // The current user info is built from the values login just saved.
                RongIM.getInstance().setCurrentUserInfo(new UserInfo(BaseApplication.basePreferences.getUserId(),
                        BaseApplication.basePreferences.getUserName(),
                        Uri.parse(BaseApplication.basePreferences.getUserHeadFile())));
                // An empty saved user name leads to PersonalCenterActivity, and any other name to
                // MainActivity. Either way this screen finishes.
                if (BaseApplication.basePreferences.getUserName().isEmpty()) {
                    startActivity(new Intent(LoginNewActivity.this, PersonalCenterActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(LoginNewActivity.this, MainActivity.class));
                    finish();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.d("MainActivity", "onError");
                UtilToast.show("登录异常，请您重新登录！");
                // 清除登录信息
                BaseApplication.basePreferences.cleanAllInfo();
            }
        });
    }

    /**
     * Chooses one background image by the height-to-width ratio of main_drawer, which is measured
     * when the response arrives.
     */
    public void getFirstPic() {
        GetFirstPicJson getFirstPicJson = new GetFirstPicJson(new AsyCallBack<GetFirstPicJson.Info>() {
            @Override
            public void onSuccess(String toast, int type, Object data, GetFirstPicJson.Info info) throws Exception {
                super.onSuccess(toast, type, data, info);
                // If main_drawer has not been measured yet, both sizes are 0. 0f/0f is NaN, every
                // comparison below is false, and no image loads.
                int i = findViewById(R.id.main_drawer).getMeasuredHeight();
                int ii = findViewById(R.id.main_drawer).getMeasuredWidth();

                // 按屏幕高宽比选择对应尺寸的图片
                float ad = (float) (i) / (float) (ii);
                // The ratio ranges are disjoint, so at most one image loads. Examples: 2160x1080
                // gives exactly 2.0 and file18; 2340x1080 gives about 2.17 and file185; 2000x1080
                // gives about 1.85 and file17; 1920x1080 gives about 1.78 and file16. A ratio of
                // exactly 1.84 matches none of them.
                if (ad == 2f && !info.file18.isEmpty() && info.file18.length() > 58) {
                    new ImageLoaders(LoginNewActivity.this, info.file18).execute();
                }
                if (ad > 2f && !info.file185.isEmpty() && info.file185.length() > 58) {
                    new ImageLoaders(LoginNewActivity.this, info.file185).execute();
                }
                if (ad > 1.84 && ad < 2f && !info.file17.isEmpty() && info.file17.length() > 58) {
                    new ImageLoaders(LoginNewActivity.this, info.file17).execute();
                }
                if (ad < 1.84 && !info.file16.isEmpty() && info.file16.length() > 58) {
                    new ImageLoaders(LoginNewActivity.this, info.file16).execute();
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        });
        getFirstPicJson.execute(false);
    }

    /**
     * A new IWXAPI is created on each tap. If WeChat is not installed, a toast is shown and no
     * request is sent. The auth result is not read here; this screen only closes when
     * WeixinReceiver gets the broadcast.
     */
    public void getWeixinCode() {
        api = WXAPIFactory.createWXAPI(this, Util.weixin_APPID, false);
        if (!api.isWXAppInstalled()) {
            UtilToast.show("没有安装微信");
            return;
        }
        api.registerApp(Util.weixin_APPID);
        // 发起登录请求
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for user-info authorization rather than the base scope.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    /**
     * Assigned in onCreate and released in onDestroy.
     */
    private WeixinReceiver weixinReceiver;

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, as a counterpart to the registration in onCreate.
        unregisterReceiver(weixinReceiver);
        super.onDestroy();
    }

    /**
     * Gives callers that hold this activity a way to finish it.
     */
    public void closeScreen() {
        finish();
    }

    // 收到微信登录广播后关闭登录页
    public class WeixinReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // As a non-static inner class, the receiver calls the enclosing activity's finish. The
            // broadcast's extras are ignored.
            finish();
        }
    }
}
