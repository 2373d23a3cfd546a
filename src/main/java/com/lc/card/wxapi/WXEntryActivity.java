/*
 * Receives WeChat SDK callbacks for both login authorization and payment results. Before opening
 * WeChat to pay, a caller registers its flow and order through the static setParams; onResp then
 * broadcasts to that flow and clears it, so one payment is answered once. A successful
 * authorization instead starts an asynchronous login chain: getOpenId trades the code for an
 * openid over HTTP, getIsFirstLoginWeixin asks the server whether that openid is known,
 * weixinLogin copies the returned profile into basePreferences, and connectRongIM connects chat
 * and opens the next screen. Each step starts the next from its callback, so the order is fixed
 * and the activity stays open until the chain ends.
 */
package com.lc.card.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.conn.CheckOpenIdAsyGet;
import com.lc.card.conn.Login3AsyGet;
import com.lc.card.ui.activity.LoginNewWeiXinActivity;
import com.lc.card.ui.activity.MainActivity;
import com.lc.card.ui.activity.PersonalCenterActivity;
import com.lc.card.util.Util;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Static, so the values set by setParams outlive the activity that paid and reach the new
     * instance WeChat opens; an empty from matches no flow, so a success only closes the screen.
     */
    private static String from = "", OrderID = "";
    private IWXAPI api;//微信api实例
    /**
     * Shared by onResp and connectRongIM; each path replaces it with a fresh Intent before filling
     * it.
     */
    private Intent intent;

    /**
     * Must run before the payment is launched; the order id stays until the next call, while from
     * is cleared after each response.
     */
    public static void setParams(String orderId, String from) {
        WXEntryActivity.from = from;
        OrderID = orderId;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.pay_result);
        // The handle is built with the app ID; handleIntent reads the launching intent and calls
        // back onReq or onResp on this object.
        api = WXAPIFactory.createWXAPI(this, Util.weixin_APPID);//appId
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery when this activity instance
        // is reused, before the new response is handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        //微信发送请求时回调
    }

    //app发送消息给微信，处理返回消息的回调
    @Override
    public void onResp(BaseResp baseResp) {
        intent = new Intent();
        // Only success, user cancel and communication error are handled; any other code leaves the
        // activity open and just clears from.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Login answers are SendAuth responses; break skips the payment broadcasts and the
                // delayed finish, leaving the screen open for the login chain, which finishes it
                // later.
                if (baseResp instanceof SendAuth.Resp) {
                    //获取微信传回的code
                    getOpenId(((SendAuth.Resp) baseResp).code);
                    break;
                }
                // Each flow's broadcast uses the same constant as from for its action and carries
                // the order id, so only receivers registered for the flow that paid hear of it.
                if (from.equals(Util.FROM_HUMAN_CIRCLE_SEND_RED_PACKAGE)) {
                    intent.putExtra("orderId", OrderID);
                    intent.setAction(Util.FROM_HUMAN_CIRCLE_SEND_RED_PACKAGE);
                    sendBroadcast(intent);
                }

                if (from.equals(Util.BECOME_LOVE_AMBASSADOR)) {
                    // Stores the new identity value 1 locally before telling the screen.
                    BaseApplication.basePreferences.setIdentity(1);
                    intent.putExtra("orderId", OrderID);
                    intent.setAction(Util.BECOME_LOVE_AMBASSADOR);
                    sendBroadcast(intent);
                }
                if (from.equals(Util.PAY_FOR_OTHERS)) {
                    intent.putExtra("orderId", OrderID);
                    intent.setAction(Util.PAY_FOR_OTHERS);
                    sendBroadcast(intent);
                }

                if (from.equals(Util.FROM_LOOK_WORLD_STRIKE)) {
                    intent.putExtra("orderId", OrderID);
                    intent.setAction(Util.FROM_LOOK_WORLD_STRIKE);
                    sendBroadcast(intent);
                }
                if (from.equals(Util.FROM_LOOK_WORLD_VOTE)) {
                    intent.putExtra("orderId", OrderID);
                    intent.setAction(Util.FROM_LOOK_WORLD_VOTE);
                    sendBroadcast(intent);
                }
                if (from.equals(Util.FROM_LOOK_WORLD_RED_PACKAGE)) {
                    intent.putExtra("orderId", OrderID);
                    intent.setAction(Util.FROM_LOOK_WORLD_RED_PACKAGE);
                    sendBroadcast(intent);
                }
                // The Handler is made on the thread running onResp, and the screen closes 200 ms
                // later, after the broadcasts have been sent.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 200);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // On cancel only the red-packet flow is told, by a broadcast with extra "no" and
                // no order id; other flows get nothing.
                UtilToast.show("已取消操作...");
                if (from.equals(Util.FROM_HUMAN_CIRCLE_SEND_RED_PACKAGE)) {
                    intent = new Intent();
                    intent.putExtra("no", "no");
                    intent.setAction(Util.FROM_HUMAN_CIRCLE_SEND_RED_PACKAGE);
                    sendBroadcast(intent);

                }

                finish();
                break;
            // Handled as a cancel, without the toast.
            case BaseResp.ErrCode.ERR_COMM:
                if (from.equals(Util.FROM_HUMAN_CIRCLE_SEND_RED_PACKAGE)) {
                    intent = new Intent();
                    intent.putExtra("no", "no");
                    intent.setAction(Util.FROM_HUMAN_CIRCLE_SEND_RED_PACKAGE);
                    sendBroadcast(intent);

                }

                finish();
                break;
            default:
                break;
        }
        // A payment is answered once: a later answer (a share) must not repeat its broadcast.
        from = "";
    }

    /**
     * Builds a client with a 10 s connect and 20 s read and write timeout, then GETs WeChat's
     * OAuth token endpoint with the app ID and the code; enqueue returns at once and the callbacks
     * run on an OkHttp worker thread.
     */
    public void getOpenId(String code) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();

        final Request request = new Request.Builder()
                .url("https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + Util.weixin_APPID + "&secret=" + "YOUR_WX_APP_SECRET" + "&code=" + code + "&grant_type=authorization_code")
                .get()
                .build();

        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // A network failure ends the chain here with a toast; the activity is not
                // finished.
                UtilToast.show("登录失败，请重新登陆");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads and consumes the whole body, so it is read once and kept in r.
                String r = response.body().string();
                // the response carries access tokens, so only its length is logged
                Log.e("-微信登录基本信息", String.valueOf(r.length()));
                try {
                    JSONObject jsonObject = new JSONObject(r);
                    // A reply without an openid, such as an error object, ends the chain without a
                    // message, and unparsable JSON is only printed.
                    if (!jsonObject.optString("openid").isEmpty()) {
                        String o = jsonObject.optString("openid");
                        Log.e("openId", o);

                        // Runs on the OkHttp callback thread, not the main thread.
                        getIsFirstLoginWeixin(o);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks the server whether this openid is already registered; the openId is final so the
     * callback can pass it on.
     */
    public void getIsFirstLoginWeixin(final String openId) {
        new CheckOpenIdAsyGet(new AsyCallBack<CheckOpenIdAsyGet.Info>() {
            @Override
            public void onSuccess(String toast, int type, CheckOpenIdAsyGet.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                if (info.getFlag() == 0) {
                    //微信首次登陆，需绑定手机号
                    startActivity(new Intent(WXEntryActivity.this, LoginNewWeiXinActivity.class).putExtra("openId",openId));
                    finish();
                } else {
                    // A known openid logs in at once with empty phone, code, icon, name and sex,
                    // type "1" and the openid.
                    weixinLogin("", "", "", "", "", "1",
                            openId);
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // A failed check shows the server's message and ends the chain, leaving the screen
                // open.
                UtilToast.show(toast);
            }
        }).setOpenId(openId).execute(true);
    }
    //openId请求登录接口
    public void weixinLogin(String phone, String code, String icon, String name, String sex,
                            String type, String openId) {
        // Sends the login request; on success each Info field is copied into basePreferences,
        // which later steps and screens read back.
        new Login3AsyGet(phone, code, icon, name, sex, type, openId, new AsyCallBack<Login3AsyGet.Info>() {
            @Override
            public void onSuccess(String toast, int type, Login3AsyGet.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                // A null Info stores nothing and does not connect chat, so the screen stays open.
                if (info != null) {
                    BaseApplication.basePreferences.setUserPhone(info.getPhone());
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

                    // Only informType "0" is saved as true; any other value, null included, is
                    // saved as false.
                    if ("0".equals(info.getInformType())) {
                        BaseApplication.basePreferences.setInformType(true);
                    } else {
                        BaseApplication.basePreferences.setInformType(false);
                    }

                    // The token returned by login is also the chat connection token.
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
    /**
     * Connects the RongIM client with the login token; only onSuccess broadcasts and moves on,
     * while both failure callbacks clear the stored profile.
     */
    public void connectRongIM(String rongYTK) {
        RongIM.connect(rongYTK, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                UtilToast.show("登录异常，请您重新登录！");
                // A rejected token wipes the saved profile, so the user must log in again; the
                // activity is not finished.
                BaseApplication.basePreferences.cleanAllInfo();
            }

            @Override
            public void onSuccess(String s) {
                Log.d("MainActivity", "--onSuccess" + s);
                // Outgoing messages carry the sender's info, built here from the id, name and head
                // image just stored by weixinLogin.
                RongIM.getInstance().setMessageAttachedUserInfo(true);
                UserInfo rongYunUser = new UserInfo(
                        BaseApplication.basePreferences.getUserId(),
                        BaseApplication.basePreferences.getUserName(),
                        Uri.parse(BaseApplication.basePreferences.getUserHeadFile()));
                RongIM.getInstance().setCurrentUserInfo(rongYunUser);
                // An empty stored name routes to PersonalCenterActivity, any other to
                // MainActivity; both paths first broadcast LOGIN_WEIXIN. CLEAR_TOP with SINGLE_TOP
                // reuses an existing instance of the target and removes the activities above it.
                if (BaseApplication.basePreferences.getUserName().isEmpty()) {
                    intent = new Intent();
                    intent.setAction(Util.LOGIN_WEIXIN);
                    sendBroadcast(intent);
                    startActivity(new Intent(WXEntryActivity.this, PersonalCenterActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP));

                    finish();
                } else {
                    intent = new Intent();
                    intent.setAction(Util.LOGIN_WEIXIN);
                    sendBroadcast(intent);
                    startActivity(new Intent(WXEntryActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    finish();
                }

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.d("MainActivity", "onError");
                UtilToast.show("登录异常，请您重新登录！");
                // A connection error clears the saved profile like a rejected token.
                BaseApplication.basePreferences.cleanAllInfo();
            }
        });
    }
}
