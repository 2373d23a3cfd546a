/*
 * Resets an account password by phone number and SMS code. `getCode` sends a code to the country
 * prefix plus the typed number. On success it stores the service's `hashCode` and `currentTime`
 * and the number used, then starts a 60-second countdown that disables the code button. The commit
 * button checks its inputs and requires the number to match the one the code went to. It then
 * posts the reset with those stored values and closes on success. Child screens return a country
 * prefix, or a finished security-question reset, through `onActivityResult`. Every exit path shown
 * cancels the countdown first.
 */
package com.lc.card.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.card.BaseActivity;
import com.lc.card.R;
import com.lc.card.bean.BaseBean;
import com.lc.card.conn.GetProtocolAsyGet;
import com.lc.card.conn.PasswordRestAsyPost;
import com.lc.card.conn.SendMsgAsyGet;
import com.lc.card.view.EmojiEditText;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

/**
 * 重置密码页面
 *
 */
public class ForgetPassActivity extends BaseActivity implements View.OnClickListener {
    @BoundView(R.id.forget_pass_img_back)
    ImageView imgBack;
    @BoundView(R.id.forget_pass_edt_phone)
    EditText edtPhone;
    @BoundView(R.id.forget_pass_llyt_clear)
    LinearLayout llytClear;
    @BoundView(R.id.forget_pass_txt_getcode)
    TextView txtCode;
    @BoundView(R.id.forget_pass_llyt_pass_look)
    LinearLayout llytPassLook;
    @BoundView(R.id.forget_pass_edt_pass)
    EmojiEditText edtPass;
    @BoundView(R.id.forget_pass_img_pass_look)
    ImageView imgPassLook;
    @BoundView(R.id.forget_pass_txt_guohao)
    TextView txtGuoHao;
    @BoundView(R.id.forget_pass_btn_commit)
    Button btnCommit;
    @BoundView(R.id.forget_pass_txt_guohao_info)
    TextView txtGuoHaoInfo;
    @BoundView(R.id.forget_pass_edt_code)
    EditText edtCode;
    @BoundView(R.id.forget_pass_txt_rule)
    TextView txtRule;
    @BoundView(R.id.forget_pass_txt_mibao)
    TextView txtMinBao;

    /**
     * True while the password is shown as plain text; flipped by the eye toggle.
     */
    private boolean isShow = false;

    /**
     * Countdown length in seconds; 60 gives a `CountTime` of 60000 ms.
     */
    public int time = 60;

    /**
     * Filled with `hashCode` from the SMS response and sent back with the reset; both stay empty
     * until a code has been sent.
     */
    public String currentTime = "";
    public String hashCode = "";

    //国家号码
    public String guohao = "";
    //发给谁的号码
    public String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pass);
    }

    @Override
    public void findView() {
    }

    @Override
    public void initView() {
        // The default prefix is 86 until the country chooser returns another one.
        guohao = "86";
        //自定义富文本
        txtRule.setText(Html.fromHtml("<font color='#7f7f7f'>登录代表你已同意</font><font color='#b50005'>《联盟名片》用户协议、隐私政策</font>"));
    }

    @Override
    public void initData() {
        // Every clickable view shares this activity's `onClick`, which dispatches on view id.
        imgBack.setOnClickListener(this);
        txtGuoHao.setOnClickListener(this);
        llytClear.setOnClickListener(this);
        txtCode.setOnClickListener(this);
        llytPassLook.setOnClickListener(this);
        txtMinBao.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        txtRule.setOnClickListener(this);
    }

    @Override
    public void bindEvent() {

    }

    /**
     * Request 1000 is the security-question screen; its result 100 means the reset finished there,
     * so this screen closes too. Request 100 is the country chooser, matched with result 1000.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //安保问题选择的返回值==========
        if (1000 == requestCode) {
            if (100 == resultCode) {
                if (mCountTime != null) {
                    mCountTime.cancel();
                }
                finish();
            }
        }
        if (100 == requestCode) {
            if (1000 == resultCode) {
                // Without data, the previous prefix and labels stay.
                if (data != null) {
                    // The new prefix feeds the next `getCode`, and the label shows e.g. "+86  >".
                    guohao = data.getStringExtra("guohao");
                    txtGuoHaoInfo.setText("+" + guohao + "  >");
                    txtGuoHao.setText(data.getStringExtra("guohaoname") + "  >");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_pass_btn_commit://下一步

                if (edtPhone.getText().toString().isEmpty()) {
                    UtilToast.show("手机号不能为空");
                    return;
                }
                // The number may have 6 to 18 characters; 5 or 19 is rejected.
                if (edtPhone.length() < 6) {
                    UtilToast.show("手机号不正确");
                    return;
                }
                if (edtPhone.length() >= 19) {
                    UtilToast.show("手机号不正确");
                    return;
                }
                if (edtCode.getText().toString().isEmpty()) {
                    UtilToast.show("验证码不能为空");
                    return;
                }

                // The typed number must equal the one the last code was sent to. Before any code,
                // `phone` is "", so any number fails here, as does one edited after sending.
                if (!phone.equals(edtPhone.getText().toString())) {
                    UtilToast.show("手机号不正确");
                    return;
                }

                if (edtPass.getText().toString().isEmpty()) {
                    UtilToast.show("密码不能为空");
                    return;
                }

                // The password must have 6 to 18 characters, the same range as the number.
                if (edtPass.length() < 6) {
                    UtilToast.show("密码长度不能少于六位");
                    return;
                }

                if (edtPass.length() >= 19) {
                    UtilToast.show("密码长度不能大于18位");
                    return;
                }


                // The request pairs the code with the `hashCode` and `currentTime` that `getCode`
                // stored. The answer and question id are blank and the flag is "2".
                new PasswordRestAsyPost(new AsyCallBack<BaseBean>() {

                    @Override
                    public void onSuccess(String toast, int type, BaseBean info) throws Exception {
                        super.onSuccess(toast, type, info);
                        UtilToast.show(toast);
                        if (mCountTime != null) {
                            mCountTime.cancel();
                        }
                        finish();
                    }

                    @Override
                    public void onFail(String toast, int code) throws Exception {
                        super.onFail(toast, code);
                        UtilToast.show(toast);
                    }
                })
                        .setUserName(edtPhone.getText().toString())
                        .setAnwser("")
                        .setPassword(edtPass.getText().toString())
                        .setQuestionId("")
                        .setFlag("2")
                        .setCode(edtCode.getText().toString())
                        .setCurrentTime(currentTime)
                        .setHashCode(hashCode)
                        .execute(true);


                break;
            // Cancelling stops the timer from updating `txtCode` after the screen closes.
            case R.id.forget_pass_img_back: {
                if (mCountTime != null) {
                    mCountTime.cancel();
                }
                finish();
            }
            break;
            case R.id.forget_pass_llyt_clear:
                edtPhone.setText("");
                break;
            case R.id.forget_pass_llyt_pass_look:
                if (isShow) {
                    isShow = false;
                    imgPassLook.setBackgroundResource(R.mipmap.icon_login_new_nosee);
                    // Combining the text class with the password variation masks the input again;
                    // the text class alone shows it plainly.
                    edtPass.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    isShow = true;
                    imgPassLook.setBackgroundResource(R.mipmap.icon_login_new_see);
                    edtPass.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                break;
            case R.id.forget_pass_txt_getcode: {//获取验证码

                if (edtPhone.getText().toString().isEmpty()) {
                    UtilToast.show("手机号不能为空");
                    return;
                }
                // Requesting a code needs exactly 11 digits, stricter than the 6–18 range checked
                // on commit.
                if (edtPhone.length() != 11) {
                    UtilToast.show("手机号不正确");
                    return;
                }
                getCode();
            }
            break;
            case R.id.forget_pass_txt_guohao://国家号码
            {
                // Request code 100 is the one `onActivityResult` matches for the country choice.
                startActivityForResult(new Intent(this, ChooseCountryActivity.class), 100);
            }
            break;
            case R.id.forget_pass_txt_mibao://安保问题
            {
                startActivityForResult(new Intent(this, ForgetPassMiBaoActivity.class), 1000);
            }
            break;
            case R.id.forget_pass_txt_rule://点开查看用户协议
            {
                // Fetches the agreement's address and opens it in `CommonWebActivity`, passing
                // `info.data` as the url with type "html". A failure does nothing visible.
                new GetProtocolAsyGet(new AsyCallBack<GetProtocolAsyGet.Info>() {
                    @Override
                    public void onSuccess(String toast, int type, GetProtocolAsyGet.Info info) throws Exception {
                        super.onSuccess(toast, type, info);
                        Intent toMapWebAct = new Intent();
                        toMapWebAct.setClass(ForgetPassActivity.this, CommonWebActivity.class);
                        toMapWebAct.putExtra("title", "用户协议");
                        toMapWebAct.putExtra("type", "html");
                        toMapWebAct.putExtra("url", info.data);
                        startActivity(toMapWebAct);
                    }

                    @Override
                    public void onFail(String toast, int code) throws Exception {
                        super.onFail(toast, code);
                    }
                }).execute();
            }
            break;
        }
    }

    //发验证码
    public void getCode() {
        // The number is sent with the prefix before it, e.g. "86" and "12345678901" give
        // "8612345678901".
        new SendMsgAsyGet(new AsyCallBack<SendMsgAsyGet.AllCityInfo>() {
            @Override
            public void onSuccess(String toast, int type, SendMsgAsyGet.AllCityInfo info) throws Exception {
                super.onSuccess(toast, type, info);
                hashCode = info.getHashCode();
                currentTime = info.getCurrentTime();
                // The number is captured only after the send succeeds; commit compares the field
                // against this value.
                phone = edtPhone.getText().toString();


                // The button stays disabled until `CountTime.onFinish` re-enables it, which blocks
                // repeat sends during the countdown.
                txtCode.setClickable(false);

                // A 60000 ms countdown ticking every 1000 ms.
                mCountTime = new CountTime(time * 1000, 1000);
                mCountTime.start();

                txtCode.setTextColor(getResources().getColor(R.color.colorGreyLight));
            }

            @Override
            public void onFail(String toast, int code) throws Exception {
                super.onFail(toast, code);
                UtilToast.show(toast);
            }
        })
                .setPhone(guohao + edtPhone.getText().toString())
                .execute(true);
    }

    /**
     * An inner class, so its callbacks update this activity's `txtCode`. Ticks show whole seconds
     * left, e.g. 59400 ms / 1000 = "59s". The finish callback restores the label, colour and
     * clickability.
     */
    class CountTime extends CountDownTimer {

        public CountTime(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //计时完毕
        @Override
        public void onFinish() {
            txtCode.setClickable(true);
            txtCode.setText("获取短信验证码");
            txtCode.setTextColor(getResources().getColor(R.color.title_bg));
        }

        //计时中
        @Override
        public void onTick(long millisUntilFinished) {
            String str = millisUntilFinished / 1000 + "s";
            txtCode.setText(str);
        }
    }

    /**
     * Null until the first code is sent; every exit path checks it before cancelling.
     */
    private CountTime mCountTime;

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        //点击退出按钮需要做的操作
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key cancels the countdown and closes the screen; returning true consumes
            // the key event.
            if (mCountTime != null) {
                mCountTime.cancel();
            }
            finish();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }
}
