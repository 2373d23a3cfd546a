/*
 * Shows a dialog that resets either the payment password (type "1") or the login password (any
 * other type), verified by a security-question answer or by an SMS code. onCreate binds the views
 * and tunes the password fields to the chosen type. The phone-verification link flips between the
 * two modes. Confirm validates the fields for the current type and mode, then calls payPassJson or
 * loginPassJson and closes the dialog. getCode must succeed before an SMS-mode confirm can pass,
 * because it stores the phone number, hashCode and currentTime that the confirm checks or
 * forwards, and it starts the countdown on the get-code button.
 */
package com.lc.card.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.bean.BaseBean;
import com.lc.card.conn.ChangeLoginPasswordAllAsyPost;
import com.lc.card.conn.ChangePasswordAsyPost;
import com.lc.card.conn.SendMsgAsyGet;
import com.lc.card.ui.activity.ChoosePayTypeActivity;
import com.lc.card.ui.activity.SettingsActivity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilToast;

public class SetLoginPasswordDialog extends Dialog {

    private Context context;

    private TextView titleTxt,txtPassWordStatus,questionTxt,txtQuHaoInfo,txtCode,txtQuHao;
    private LinearLayout llytQuHao,llytCode,txtWord;
    private EmojiEditText payPassCodeEdt,payPassNewEdt,payPassNewConfirmEdt,edtPhone;
    private CountTime mCountTime;
    private TextView cancelTv,confirmTv;

    private EditText edtCode;

    /**
     * type "1" selects the payment-password flow and anything else the login flow; info, when
     * non-empty, replaces the default question text.
     */
    private String type="",info="";

    /**
     * false means security-question mode and true means SMS mode; it starts false and is flipped
     * only by the txtPassWordStatus click handler.
     */
    private boolean falg=false;

    public String time = "";

    public String code = "";

    /**
     * hashCode and currentTime stay empty until a getCode request succeeds; the SMS-mode confirm
     * then forwards them with the code.
     */
    public String hashCode="";

    public String currentTime="";

    /**
     * The country code is prepended to the phone number sent by getCode, and setGuoHao replaces
     * it.
     */
    public String guoHao="86";//当前选择的国号

    public String guohaoName="中国大陆";//国号名字

    /**
     * Names the host activity: "SettingsActivity" or "ChoosePayTypeActivity", and context is cast
     * to match.
     */
    public String typessss="";

    /**
     * Holds the phone number the last SMS code was sent to; an SMS-mode confirm is rejected unless
     * the phone field still equals it.
     */
    public String getCodePhone="";

    /**
     * typesss goes into type and the last argument, type, goes into typessss, so the two string
     * arguments are easy to swap by mistake.
     */
    public SetLoginPasswordDialog(@NonNull Context context, int themeResId,String typesss,String message,String type) {
        super(context, themeResId);
        this.context=context;
        this.type=typesss;
        this.info=message;
        this.typessss=type;
    }

    /**
     * txtQuHaoInfo and txtQuHao are only assigned in onCreate, so this must be called after the
     * dialog has been shown.
     */
    public void setGuoHao(String guoHao,String name){
        this.guoHao=guoHao;
        this.guohaoName=name;
        txtQuHaoInfo.setText("+"+guoHao+"  >");
        txtQuHao.setText(guohaoName+"  >");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup contentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_set_login_password_dialog, null);
        contentView = ScaleScreenHelperFactory.getInstance().loadViewGroup(contentView);
        setContentView(contentView);
        titleTxt=contentView.findViewById(R.id.set_note_dialog_title_tv);
        questionTxt=contentView.findViewById(R.id.pay_pass_question_txt);

        payPassCodeEdt=contentView.findViewById(R.id.pay_pass_code_edt);
        payPassNewEdt=contentView.findViewById(R.id.pay_pass_new_edt);
        payPassNewConfirmEdt=contentView.findViewById(R.id.pay_pass_new_confirm_edt);

        cancelTv=contentView.findViewById(R.id.cancel_tv);
        confirmTv=contentView.findViewById(R.id.confirm_tv);

        txtPassWordStatus=contentView.findViewById(R.id.password_setting_txt_status);

        txtWord=contentView.findViewById(R.id.pay_pass_txt_word);
        txtCode=contentView.findViewById(R.id.pay_pass_new_txt_code);
        edtPhone=contentView.findViewById(R.id.pay_pass_code_edt_phone);
        txtQuHao=contentView.findViewById(R.id.pay_pass_question_txt_quhao);
        llytQuHao=contentView.findViewById(R.id.pay_pass_new_llyt_quhao);
        txtQuHaoInfo=contentView.findViewById(R.id.pay_pass_new_txt_quhao_info);
        llytCode=contentView.findViewById(R.id.pay_pass_new_llyt_code);
        edtCode=contentView.findViewById(R.id.pay_pass_new_edt_code);

        // A non-empty message is shown as-is, and the type branches below only fill in their
        // default text when info is empty.
        if (!info.isEmpty()){
            questionTxt.setText(info);
        }


        if ("1".equals(type)){
            //支付密码
            if (info.isEmpty()){
                questionTxt.setText("选择短信验证码找回！");
            }
            titleTxt.setText("设置支付密码");
            // Payment passwords are capped at 6 characters and restricted to digits. Together with
            // the later "less than 6" check, only exactly 6 digits get through.
            payPassNewEdt.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });
            payPassNewEdt.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            payPassNewEdt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            payPassNewEdt.setHint("请设置新密码（六位）");
            payPassNewConfirmEdt.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });
            payPassNewConfirmEdt.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            payPassNewConfirmEdt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }else {
            //登录密码
            if (info.isEmpty()){
                questionTxt.setText("请先设置密保问题！");
            }
            titleTxt.setText("设置登录密码");
            // Login passwords accept any text up to 16 characters, so the confirm check allows
            // lengths 6 to 16.
            payPassNewEdt.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });
            payPassNewEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            payPassNewEdt.setHint("请设置新密码");
            payPassNewConfirmEdt.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });
            payPassNewConfirmEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }

        txtQuHao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls getQuHao on the host activity, and the result is expected back through
                // setGuoHao. The context must really be a SettingsActivity, or a
                // ChoosePayTypeActivity for any other typessss, or the cast throws.
                if ("SettingsActivity".equals(typessss)){
                    ((SettingsActivity)context).getQuHao();
                }else {
                    ((ChoosePayTypeActivity)context).getQuHao();
                }
            }
        });

        txtCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // length() counts characters, so only 11-character input requests a code; for
                // example, a 10-digit entry shows the "incorrect number" toast.
                if (edtPhone.getText().toString().isEmpty()){
                    UtilToast.show("手机号不能为空");
                }else if (edtPhone.length()!=11){
                    UtilToast.show("手机号不正确");
                }else {
                    getCode();
                }
            }
        });

        txtPassWordStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between the two modes by swapping which rows are visible and which label
                // the switch shows.
                if (falg){
                    falg=false;
                    txtWord.setVisibility(View.VISIBLE);
                    payPassCodeEdt.setVisibility(View.VISIBLE);
                    payPassNewEdt.setVisibility(View.VISIBLE);
                    edtPhone.setVisibility(View.GONE);
                    llytQuHao.setVisibility(View.GONE);
                    txtQuHao.setVisibility(View.GONE);
                    llytCode.setVisibility(View.GONE);
                    txtPassWordStatus.setText("切换手机号验证");
                    payPassNewEdt.setHint("请输入新密码");
                    txtCode.setVisibility(View.GONE);
                    // All inputs are cleared on every switch so values typed in one mode are never
                    // submitted in the other.
                    payPassNewEdt.setText("");
                    edtCode.setText("");
                    payPassNewConfirmEdt.setText("");
                }else {
                    falg=true;
                    txtWord.setVisibility(View.GONE);
                    payPassCodeEdt.setVisibility(View.GONE);
                    payPassNewEdt.setVisibility(View.GONE);
                    edtPhone.setVisibility(View.VISIBLE);
                    llytQuHao.setVisibility(View.VISIBLE);
                    txtQuHao.setVisibility(View.VISIBLE);
                    llytCode.setVisibility(View.VISIBLE);
                    txtPassWordStatus.setText("切换密保验证");
                    payPassNewEdt.setHint("请输入验证码");
                    txtCode.setVisibility(View.VISIBLE);
                    payPassNewEdt.setText("");
                    edtCode.setText("");
                    payPassNewConfirmEdt.setText("");
                }
            }
        });


        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each failed check shows a toast and returns before the dismiss below, so the
                // dialog stays open for correction.
                if ("1".equals(type)){
                    //支付密码
                    if (!falg){
                        if (payPassCodeEdt.getText().toString().isEmpty()){
                            UtilToast.show("请输入密保问题");
                            return;
                        }else if (payPassNewEdt.getText().toString().isEmpty()){
                            UtilToast.show("请设置新密码");
                            return;
                        }else if (payPassNewEdt.getText().toString().length()<6){
                            UtilToast.show("密码不能小于6位");
                            return;
                        }else if (payPassNewConfirmEdt.getText().toString().isEmpty()){
                            UtilToast.show("请在此输入新密码");
                            return;
                        }else if (!payPassNewEdt.getText().toString().equals(payPassNewConfirmEdt.getText().toString())){
                            UtilToast.show("两次密码输入不一致，请重新输入");
                            return;
                        }else {
                            // The question-mode payment request sends the answer with mode "1" and
                            // leaves the code, time, hashCode and phone empty.
                            payPassJson(payPassNewConfirmEdt.getText().toString(),payPassCodeEdt.getText().toString(),"1","","","","");
                        }
                    }else {
                        if (edtPhone.getText().toString().isEmpty()){
                            UtilToast.show("请输入手机号");
                            return;
                        }else if (!getCodePhone.equals(edtPhone.getText().toString())){
                            UtilToast.show("手机号不正确");
                            return;
                        }else if (edtCode.getText().toString().isEmpty()){
                            UtilToast.show("请输入验证码");
                            return;
                        }else if (payPassNewConfirmEdt.getText().toString().isEmpty()){
                            UtilToast.show("请输入新密码");
                            return;
                        }else if (payPassNewConfirmEdt.getText().toString().length()<6){
                            UtilToast.show("密码不能小于6位");
                            return;
                        }else {
                            // The SMS-mode payment request sends mode "2" with the code, the
                            // currentTime and hashCode from getCode, and the entered phone. In
                            // this mode only the confirm field supplies the new password.
                            payPassJson(payPassNewConfirmEdt.getText().toString(),"","2",edtCode.getText().toString(),currentTime,hashCode,edtPhone.getText().toString());
                        }
                    }
                }else {
                    //登录密码
                    if (!falg){
                        if (payPassCodeEdt.getText().toString().isEmpty()){
                            UtilToast.show("请输入密保问题");
                            return;
                        }else if (payPassNewEdt.getText().toString().isEmpty()){
                            UtilToast.show("请设置新密码");
                            return;
                        }else if (payPassNewEdt.getText().toString().length()<6){
                            UtilToast.show("密码不能小于6位");
                            return;
                        }else if (payPassNewConfirmEdt.getText().toString().isEmpty()){
                            UtilToast.show("请在此输入新密码");
                            return;
                        }else if (!payPassNewEdt.getText().toString().equals(payPassNewConfirmEdt.getText().toString())){
                            UtilToast.show("两次密码输入不一致，请重新输入");
                            return;
                        }else {
                            // The login flow always identifies the account by the phone stored in
                            // BaseApplication.basePreferences, not by the number typed in the
                            // dialog.
                            loginPassJson(BaseApplication.basePreferences.getUserPhone(),payPassCodeEdt.getText().toString(),payPassNewConfirmEdt.getText().toString(),"1","","","","");
                        }
                    }else {
                        if (edtPhone.getText().toString().isEmpty()){
                            UtilToast.show("请输入手机号");
                            return;
                        }else if (!getCodePhone.equals(edtPhone.getText().toString())){
                            UtilToast.show("手机号不正确");
                            return;
                        }else if (edtCode.getText().toString().isEmpty()){
                            UtilToast.show("请输入验证码");
                            return;
                        }else if (payPassNewConfirmEdt.getText().toString().isEmpty()){
                            UtilToast.show("请输入新密码");
                            return;
                        }else if (payPassNewConfirmEdt.getText().toString().length()<6){
                            UtilToast.show("密码不能小于6位");
                            return;
                        }else {
                            loginPassJson(BaseApplication.basePreferences.getUserPhone(),"",payPassNewConfirmEdt.getText().toString(),"2",edtCode.getText().toString(),currentTime,hashCode,edtPhone.getText().toString());
                        }
                    }
                }

                // Reached only after a request was started. The countdown is cancelled and the
                // dialog closes without waiting for the server's answer, so the result appears
                // only as a toast.
                if (mCountTime != null) {
                    mCountTime.cancel();
                }
                dismiss();
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCountTime != null) {
                    mCountTime.cancel();
                }
                dismiss();
            }
        });
    }

    /**
     * Builds a ChangePasswordAsyPost for the stored user id and runs it; any success or failure
     * message from the server is shown as a toast.
     */
    public void payPassJson(String payPass,String answer,String types,String code,String currentTime,String deviceNo,String phone){
        new ChangePasswordAsyPost(BaseApplication.basePreferences.getUserId(), payPass,answer,types, code,currentTime, deviceNo, phone, new AsyCallBack<BaseBean>() {
            @Override
            public void onSuccess(String toast, int type, BaseBean o) throws Exception {
                super.onSuccess(toast, type, o);
                UtilToast.show(toast);
                // Only a ChoosePayTypeActivity host is told that a payment password now exists,
                // while a SettingsActivity host just gets the toast.
                if ("ChoosePayTypeActivity".equals(typessss)){
                    ((ChoosePayTypeActivity) context).setPayPassword();
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
            }
        }).execute();
    }

    /**
     * Same pattern as payPassJson but with ChangeLoginPasswordAllAsyPost. The first argument is
     * the account phone, and the last is the phone the SMS code was sent to.
     */
    public void loginPassJson(String phone,String answer,String password,String types,String code,String currentTime,String deviceNo,String phoneCode){
        new ChangeLoginPasswordAllAsyPost(phone, answer,password,types, code,currentTime, deviceNo, phoneCode, new AsyCallBack<BaseBean>() {
            @Override
            public void onSuccess(String toast, int type, BaseBean o) throws Exception {
                super.onSuccess(toast, type, o);
                UtilToast.show(toast);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
            }
        }).execute();
    }

    public void getCode(){
        new SendMsgAsyGet(new AsyCallBack<SendMsgAsyGet.AllCityInfo>() {
            @Override
            public void onSuccess(String toast, int type, SendMsgAsyGet.AllCityInfo o) throws Exception {
                super.onSuccess(toast, type, o);
                // The phone is recorded and the button disabled only on success, so a failed
                // request leaves the button usable for a retry.
                getCodePhone=edtPhone.getText().toString();
                txtCode.setClickable(false);
                hashCode = o.getHashCode();
                currentTime = o.getCurrentTime();
                //启动60秒倒计时
                mCountTime = new CountTime(60000, 1000);
                mCountTime.start();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
            }
        }).setPhone(guoHao+edtPhone.getText().toString()).execute(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Consuming the back key means the dialog can only be closed through the cancel or confirm
        // buttons.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    class CountTime extends CountDownTimer {

        public CountTime(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            txtCode.setText("获取验证码");
            txtCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59999 ms remaining shows "59s".
            String txt = millisUntilFinished / 1000 + "s";
            txtCode.setText(txt);
        }

    }
}
