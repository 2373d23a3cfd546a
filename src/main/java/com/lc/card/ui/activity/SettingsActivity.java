/*
 * Shows a settings screen whose switches and labels are loaded from
 * BaseApplication.basePreferences and saved back after server calls. Three icons toggle push,
 * friend-message and alliance-message do-not-disturb. Each tap sends the opposite of a boolean
 * field through SetConfigAsyPost. Only onSuccess updates the icon, the field and the stored
 * "0"/"1" preference. Rows open password dialogs, cache clearing, or other screens; the results
 * for request codes 100 and 200 come back through onActivityResult. getQuestion fills question in
 * the background so the password dialogs can be built with it.
 */
package com.lc.card.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.bean.BaseBean;
import com.lc.card.conn.QuestionByIdAsyGet;
import com.lc.card.conn.SaveChatPictureAsyPost;
import com.lc.card.conn.SetConfigAsyPost;
import com.lc.card.inter.CallBack;
import com.lc.card.util.DataCleanManager;
import com.lc.card.view.ConfirmDiaLog;
import com.lc.card.view.SetLoginPasswordDialog;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

public class SettingsActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_bg_rl)
    RelativeLayout titleBgRl;
    @BindView(R.id.about_alliance_ll)
    LinearLayout aboutAllianceLl;
    @BindView(R.id.password_setting_ll)
    LinearLayout passwordSettingLl;
    @BindView(R.id.password_setting_pay_ll)
    LinearLayout passwordSettingPayLl;
    @BindView(R.id.clear_cache_tv)
    TextView clearCacheTv;
    @BindView(R.id.notify_type_ll)
    LinearLayout notifyTypeLl;
    @BindView(R.id.notify_type_tv)
    TextView notifyTypeTv;
    @BindView(R.id.clear_cache_ll)
    LinearLayout clearCacheLl;
    @BindView(R.id.change_chat_bg_ll)
    LinearLayout changeChatBgLl;
    @BindView(R.id.black_list_ll)
    LinearLayout blackListLl;
    @BindView(R.id.accept_push_select_iv)
    ImageView acceptPushSelectIv;
    @BindView(R.id.friend_message_not_disturb_iv)
    ImageView friendMessageNotDisturbIv;
    @BindView(R.id.alliance_message_not_disturb_iv)
    ImageView allianceMessageNotDisturbIv;

    /**
     * Holds the most recently opened password dialog; onActivityResult passes the country code
     * chosen in ChooseCountryActivity to this instance.
     */
    private SetLoginPasswordDialog payPassDialog;
    /**
     * Mirrors the stored IsPush preference ("0" false, anything else true); the push toggle reads
     * it to choose which value to send.
     */
    private boolean isPush = false;
    /**
     * Mirrors the stored InfoDisturb preference and changes only after the server accepts a new
     * value.
     */
    private boolean isFriendDisturb = false;
    /**
     * Mirrors the stored AlliedDisturb preference; the alliance toggle sends its opposite.
     */
    private boolean isAlienDisturb = false;
    /**
     * Stays empty until getQuestion succeeds, so a password dialog opened before the reply, or
     * after a failed request, receives an empty question.
     */
    private String question = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set here so that findView can bind the @BindView fields against it.
        setContentView(R.layout.activity_setting);

    }

    @Override
    public void findView() {
        // Fills every @BindView field from the current content view; titleTv is used on the next
        // line, so binding must come first.
        ButterKnife.bind(this);
        titleTv.setText(R.string.setting);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {

        try {
            // Errors while measuring the cache are only printed, leaving the label with its layout
            // text.
            clearCacheTv.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A stored true shows "震动" (vibrate) and false shows "声音" (sound); onActivityResult writes
        // the same pairing.
        if (BaseApplication.basePreferences.getInformType()) {
            notifyTypeTv.setText("震动");
        } else {
            notifyTypeTv.setText("声音");
        }

        // Only an exact "0" counts as off: "1" or any other string shows the open icon and sets
        // isPush to true.
        if (BaseApplication.basePreferences.getIsPush().equals("0")) {
            acceptPushSelectIv.setImageResource(R.mipmap.select_close);
            isPush = false;
        } else {
            acceptPushSelectIv.setImageResource(R.mipmap.select_open);
            isPush = true;
        }

        if (BaseApplication.basePreferences.getInfoDisturb().equals("0")){
            friendMessageNotDisturbIv.setImageResource(R.mipmap.select_close);
            isFriendDisturb = false;
        }else {
            friendMessageNotDisturbIv.setImageResource(R.mipmap.select_open);
            isFriendDisturb = true;
        }

        if (BaseApplication.basePreferences.getAlliedDisturb().equals("0")){
            allianceMessageNotDisturbIv.setImageResource(R.mipmap.select_close);
            isAlienDisturb = false;
        }else {
            allianceMessageNotDisturbIv.setImageResource(R.mipmap.select_open);
            isAlienDisturb = true;
        }
    }

    @Override
    public void initData() {
        getQuestion();
    }

    /**
     * A single handler serves all eleven clickable ids; the switch on view.getId() selects the
     * action.
     */
    @OnClick({R.id.back_ll, R.id.password_setting_ll, R.id.about_alliance_ll, R.id.password_setting_pay_ll, R.id.clear_cache_ll, R.id.notify_type_ll, R.id.change_chat_bg_ll, R.id.black_list_ll, R.id.accept_push_select_iv, R.id.friend_message_not_disturb_iv, R.id.alliance_message_not_disturb_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.password_setting_ll:
                // The login-password row passes "0" and the pay-password row passes "1" as the
                // third argument, together with the current question and this activity's name.
                payPassDialog = new SetLoginPasswordDialog(context, R.style.MyDialog, "0", question,"SettingsActivity");
                payPassDialog.show();
                break;
            case R.id.password_setting_pay_ll:
                payPassDialog = new SetLoginPasswordDialog(context, R.style.MyDialog, "1", question,"SettingsActivity");
                payPassDialog.show();

                break;
            //清除缓存
            case R.id.clear_cache_ll:

                // On confirm, the cache is cleared and its size is read again, so the label shows
                // what is left; both confirm and cancel dismiss the dialog.
                final ConfirmDiaLog dialog2 = new ConfirmDiaLog(context, R.style.MyDialog, 9);
                dialog2.setCallBack(new CallBack<String>() {
                    @Override
                    public void onClickConfirm(String str) {
                        try {
                            DataCleanManager.clearAllCache(SettingsActivity.this);
                            clearCacheTv.setText(DataCleanManager.getTotalCacheSize(SettingsActivity.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog2.dismiss();

                    }

                    @Override
                    public void onCancel() {
                        dialog2.dismiss();
                    }
                });
                dialog2.show();
                break;
            case R.id.about_alliance_ll:
                startVerifyActivity(AboutAllianceCardActivity.class);
                break;
            case R.id.notify_type_ll:

                Intent intent = new Intent();
                intent.setClass(this, NotificationTypeActivity.class);
                // Request code 100 is shared with getQuHao; onActivityResult separates the two
                // cases by resultCode (RESULT_OK here, 1000 from the country chooser).
                startActivityForResult(intent, 100);

                break;
            case R.id.change_chat_bg_ll:
                Intent intentChangeBg = new Intent(context, ChangeChatBackGroundActivity.class);
                // The chosen background comes back under request code 200 and is uploaded in
                // onActivityResult.
                startActivityForResult(intentChangeBg, 200);
                break;

            case R.id.black_list_ll:
                startVerifyActivity(BlackListActivity.class);
                break;

            case R.id.accept_push_select_iv:

                // Example: with isPush true, the request sends "0", and only its onSuccess sets
                // the closed icon, stores "0" and sets the flag to false. On failure nothing
                // changes and no toast is shown, so the next tap sends "0" again.
                if (isPush) {
                    new SetConfigAsyPost(new AsyCallBack<BaseBean>() {
                        @Override
                        public void onSuccess(String toast, int what, BaseBean baseBean) throws Exception {
                            super.onSuccess(toast, what, baseBean);
                            UtilToast.show(toast);
                            acceptPushSelectIv.setImageResource(R.mipmap.select_close);
                            BaseApplication.basePreferences.setIsPush("0");
                            isPush = false;
                        }

                        @Override
                        public void onFail(String toast, int what) throws Exception {
                            super.onFail(toast, what);

                        }
                    }).setMemberId(BaseApplication.basePreferences.getUserId()).setIsPush("0").execute();
                } else {
                    new SetConfigAsyPost(new AsyCallBack<BaseBean>() {
                        @Override
                        public void onSuccess(String toast, int what, BaseBean baseBean) throws Exception {
                            super.onSuccess(toast, what, baseBean);
                            UtilToast.show(toast);
                            acceptPushSelectIv.setImageResource(R.mipmap.select_open);
                            BaseApplication.basePreferences.setIsPush("1");
                            isPush = true;
                        }

                        @Override
                        public void onFail(String toast, int what) throws Exception {
                            super.onFail(toast, what);

                        }
                    }).setMemberId(BaseApplication.basePreferences.getUserId()).setIsPush("1").execute();
                }
                break;

            case R.id.alliance_message_not_disturb_iv:
                // The alliance toggle sends its value through setSysDisturb, while the local copy
                // is stored through setAlliedDisturb.
                if (isAlienDisturb) {
                    new SetConfigAsyPost(new AsyCallBack<BaseBean>() {

                        @Override
                        public void onSuccess(String toast, int what, BaseBean baseBean) throws Exception {
                            super.onSuccess(toast, what, baseBean);
                            UtilToast.show(toast);
                            allianceMessageNotDisturbIv.setImageResource(R.mipmap.select_close);
                            isAlienDisturb = false;
                            BaseApplication.basePreferences.setAlliedDisturb("0");
                        }

                        @Override
                        public void onFail(String toast, int what) throws Exception {
                            super.onFail(toast, what);
                            UtilToast.show(toast);
                        }
                    }).setMemberId(BaseApplication.basePreferences.getUserId()).setSysDisturb("0").execute();
                } else {
                    new SetConfigAsyPost(new AsyCallBack<BaseBean>() {
                        @Override
                        public void onSuccess(String toast, int what, BaseBean baseBean) throws Exception {
                            super.onSuccess(toast, what, baseBean);
                            UtilToast.show(toast);
                            allianceMessageNotDisturbIv.setImageResource(R.mipmap.select_open);
                            isAlienDisturb = true;
                            BaseApplication.basePreferences.setAlliedDisturb("1");
                        }

                        @Override
                        public void onFail(String toast, int what) throws Exception {
                            super.onFail(toast, what);
                            UtilToast.show(toast);
                        }
                    }).setMemberId(BaseApplication.basePreferences.getUserId()).setSysDisturb("1").execute();
                }
                break;

            case R.id.friend_message_not_disturb_iv:
                // Sends the new value with setInfoDisturb. On success, only InfoDisturb, this flag
                // and this icon are updated.
                if (isFriendDisturb) {
                    new SetConfigAsyPost(new AsyCallBack<BaseBean>() {
                        @Override
                        public void onSuccess(String toast, int what, BaseBean baseBean) throws Exception {
                            super.onSuccess(toast, what, baseBean);
                            UtilToast.show(toast);
                            friendMessageNotDisturbIv.setImageResource(R.mipmap.select_close);
                            isFriendDisturb = false;
                            BaseApplication.basePreferences.setInfoDisturb("0");
                        }

                        @Override
                        public void onFail(String toast, int what) throws Exception {
                            super.onFail(toast, what);
                            UtilToast.show(toast);
                        }
                    }).setMemberId(BaseApplication.basePreferences.getUserId()).setInfoDisturb("0").execute();

                } else {
                    new SetConfigAsyPost(new AsyCallBack<BaseBean>() {
                        @Override
                        public void onSuccess(String toast, int what, BaseBean baseBean) throws Exception {
                            super.onSuccess(toast, what, baseBean);
                            UtilToast.show(toast);
                            friendMessageNotDisturbIv.setImageResource(R.mipmap.select_open);
                            isFriendDisturb = true;
                            BaseApplication.basePreferences.setInfoDisturb("1");
                        }

                        @Override
                        public void onFail(String toast, int what) throws Exception {
                            super.onFail(toast, what);
                            UtilToast.show(toast);
                        }
                    }).setMemberId(BaseApplication.basePreferences.getUserId()).setInfoDisturb("1").execute();
                }
                break;
        }
    }

    /**
     * Opens the country chooser with request code 100; a reply with resultCode 1000 carries the
     * "guohao" and "guohaoname" extras for payPassDialog.
     */
    public void getQuHao() {
        Intent intent = new Intent(context, ChooseCountryActivity.class);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored completely, including a chooser closed without a
        // reply.
        if (data != null) {
            // Only the country chooser's resultCode 1000 reaches here, so this branch and the
            // RESULT_OK branch below never both run for one result.
            if (100 == requestCode && 1000 == resultCode && data != null) {
                String guohao = data.getStringExtra("guohao");
                String guohaoname = data.getStringExtra("guohaoname");
                payPassDialog.setGuoHao(guohao, guohaoname);
            }
            // Any resultCode is accepted for request 200 as long as data is present; the url is
            // stored locally only after the server saves it.
            if (requestCode == 200) {
                final String url = data.getStringExtra("url");
                new SaveChatPictureAsyPost(BaseApplication.basePreferences.getUserId(), url, new AsyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(String toast, int what, BaseBean baseBean) throws Exception {
                        super.onSuccess(toast, what, baseBean);
                        UtilToast.show(toast);
                        BaseApplication.basePreferences.setChatImage(url);
                    }

                    @Override
                    public void onFail(String toast, int what) throws Exception {
                        super.onFail(toast, what);
                        UtilToast.show(toast);
                    }
                }).execute();
            }


            // RESULT_OK for request 100 comes from NotificationTypeActivity. "0" selects vibrate
            // (stored as true) and "1" selects sound (stored as false); any other value leaves
            // both the label and the preference unchanged.
            if (requestCode == 100) {
                if (resultCode == RESULT_OK) {
                    String informType = data.getStringExtra("informType");
                    switch (informType) {
                        case "0":
                            notifyTypeTv.setText("震动");
                            BaseApplication.basePreferences.setInformType(true);
                            break;
                        case "1":
                            notifyTypeTv.setText("声音");
                            BaseApplication.basePreferences.setInformType(false);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Fetches the security question for the current user id; on success it replaces question, and
     * on failure question keeps its previous value.
     */
    private void getQuestion() {
        new QuestionByIdAsyGet(BaseApplication.basePreferences.getUserId(), new AsyCallBack<QuestionByIdAsyGet.QuestionByIdAsyGetDataBean>() {
            @Override
            public void onSuccess(String toast, int what, QuestionByIdAsyGet.QuestionByIdAsyGetDataBean questionDataBean) throws Exception {
                super.onSuccess(toast, what, questionDataBean);
                question = questionDataBean.getQuestion();
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                super.onFail(toast, what);
            }
        }).execute(true);
    }
}
