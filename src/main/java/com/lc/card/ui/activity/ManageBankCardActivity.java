/*
 * Collects bank card details, the holder's identity data and two identity photos, then posts them
 * to the server. initData reads the mode from the intent. With no bankId the editable form starts
 * blank. With a bankId the form is prefilled, and unless flag is "1" the personal fields are
 * swapped for read-only copies. Each photo goes through a permission request, the image picker and
 * an OSS upload; the finished URL is kept in frontPath or backPath. Submit validates the visible
 * field set, asks for confirmation, then posts the full record or only the card fields.
 */
package com.lc.card.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaiky.imagespickers.ImageConfig;
import com.jaiky.imagespickers.ImageSelector;
import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.bean.BaseBean;
import com.lc.card.conn.EditCardInfoAsyPost;
import com.lc.card.conn.ModifyCardInfoAsyPost;
import com.lc.card.inter.CallBack;
import com.lc.card.util.GlidePickLoader;
import com.lc.card.util.Util;
import com.lc.card.view.ConfirmDiaLog;
import com.lc.card.view.EmojiEditText;
import com.lc.card.view.oss.OssService;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Views are bound by ButterKnife in findView. The string fields mirror intent extras and hold the
 * values submission reads for photos, sex and bank id.
 */
public class ManageBankCardActivity extends BaseActivity {
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.bank_real_name_tv)
    EmojiEditText bankRealNameTv;
    @BindView(R.id.bank_card_man_iv)
    ImageView bankCardManIv;
    @BindView(R.id.bank_card_man_ll)
    LinearLayout bankCardManLl;
    @BindView(R.id.bank_card_woman_iv)
    ImageView bankCardWomanIv;
    @BindView(R.id.bank_card_woman_ll)
    LinearLayout bankCardWomanLl;
    @BindView(R.id.title_bg_rl)
    RelativeLayout titleBgRl;
    @BindView(R.id.up_load_front_side_iv)
    ImageView upLoadFrontSideIv;
    @BindView(R.id.up_load_reverse_side_iv)
    ImageView upLoadReverseSideIv;
    @BindView(R.id.owner_card_real_name_tv)
    EmojiEditText ownerCardRealNameTv;
    @BindView(R.id.bank_card_number_tv)
    EditText bankCardNumberTv;
    @BindView(R.id.open_account_bank_name_tv)
    TextView openAccountBankNameTv;
    @BindView(R.id.open_account_part_bank_edt)
    EmojiEditText openAccountPartBankEdt;
    @BindView(R.id.bank_phone_edt)
    EditText bankPhoneEdt;
    @BindView(R.id.bank_address_edt)
    EmojiEditText bankAddressEdt;
    @BindView(R.id.bank_id_card_number_edt)
    EditText bankIdCardNumberEdt;

    /**
     * Request code for BankSelectActivity. Its result supplies the bank name shown and the bankId
     * sent on submit.
     */
    private int REQUEST_BANK = 12;

    private String bankId = "";
    /**
     * Request codes given to the image picker for the front and reverse photos; onActivityResult
     * tells the two apart again by these values.
     */
    private int REQUEST_FRONT = 10;
    private int REQUEST_BACK = 11;
    /**
     * These hold the photo URLs that are submitted. They come from the prefilled extras or, after
     * a finished upload, from Util.ossHttp plus the object name. An empty value blocks submission.
     */
    private String frontPath = "";
    private String backPath = "";
    private String branchBank = "";
    private String address = "";
    /**
     * Sex code sent to the server, starting at "1". The man and woman rows and initData keep it in
     * step with the two selector icons.
     */
    private String sexs = "1";
    /**
     * Mode taken from the intent. "1" keeps the personal fields editable in a prefilled form. Any
     * other value shows them read-only and limits submission to the card fields.
     */
    private String flag = "";
    @BindView(R.id.bank_address_edt1)
    TextView bankAddressEdt1;
    @BindView(R.id.bank_real_name_tv1)
    TextView bankRealNameTv1;
    @BindView(R.id.bank_phone_edt1)
    TextView bankPhoneEdt1;
    @BindView(R.id.bank_id_card_number_edt1)
    TextView bankIdCardNumberEdt1;
    @BindView(R.id.owner_card_real_name_tv1)
    TextView ownerCardRealNameTv1;
    @BindView(R.id.bank_card_number_tv1)
    TextView bankCardNumberTv1;
    @BindView(R.id.open_account_part_bank_edt1)
    TextView openAccountPartBankEdt1;
    private String idCard = "";
    private String bankName = "";
    private String otherSideFile = "";
    private String file = "";
    private String phone = "";
    private String name = "";
    private String sideFile = "";
    private String name2 = "";
    private String account = "";
    private String title = "";
    private ConfirmDiaLog confirmDiaLog;
    /**
     * Object name of the latest upload. Both photo uploads write it, and the reverse-side callback
     * reads it when progress completes.
     */
    private String ossFilePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_bank_card);
        // The policy installed is built from a fresh builder before detectFileUriExposure is
        // called, so that later call changes only the builder and not the active policy.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    @Override
    public void findView() {
        // Binds every @BindView field and @OnClick handler; the views stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        // The right-hand title text serves as the submit button handled in onViewClicked.
        titleRightTv.setText(R.string.submit);

    }

    @Override
    public void initData() {
        // onViewClicked later compares title with a fixed literal to choose which field set it
        // validates.
        title = getIntent().getStringExtra("title");
        titleTv.setText(title);
        flag = getIntent().getStringExtra("flag");
        // A non-empty bankId extra marks an existing card, so every other extra is read and shown.
        // Otherwise the blank defaults remain and sexs stays "1".
        if (getIntent().getStringExtra("bankId") != null && !getIntent().getStringExtra("bankId").equals("")) {
            bankId = getIntent().getStringExtra("bankId");
            branchBank = getIntent().getStringExtra("branchBank");
            address = getIntent().getStringExtra("address");
            sexs = getIntent().getStringExtra("sex");
            idCard = getIntent().getStringExtra("idCard");
            bankName = getIntent().getStringExtra("bankName");
            otherSideFile = getIntent().getStringExtra("otherSideFile");
            file = getIntent().getStringExtra("file");
            phone = getIntent().getStringExtra("phone");
            sideFile = getIntent().getStringExtra("sideFile");
            name2 = getIntent().getStringExtra("name2");
            account = getIntent().getStringExtra("account");
            name = getIntent().getStringExtra("name");
            Glide.with(this).load(sideFile).into(upLoadFrontSideIv);
            Glide.with(this).load(otherSideFile).into(upLoadReverseSideIv);
            // Reusing the stored URLs lets validation pass and resubmits the same photos when no
            // new image is picked.
            frontPath = sideFile;
            backPath = otherSideFile;
            // Editable prefilled mode: the input views receive the values and the read-only copies
            // are hidden.
            if (flag != null && "1".equals(flag)) {
                bankRealNameTv.setText(name);
                //1，男,0，女
                if ("0".equals(sexs)) {
                    bankCardManIv.setImageResource(R.mipmap.sex_unselected);
                    bankCardWomanIv.setImageResource(R.mipmap.sex_selected);
                    sexs = "0";
                } else {
                    // Any value other than "0", null included, selects the man icon and sets sexs
                    // to "1".
                    bankCardManIv.setImageResource(R.mipmap.sex_selected);
                    bankCardWomanIv.setImageResource(R.mipmap.sex_unselected);
                    sexs = "1";
                }
                bankPhoneEdt.setText(phone);
                bankAddressEdt.setText(address);
                bankIdCardNumberEdt.setText(idCard);
                ownerCardRealNameTv1.setText(name2);
                ownerCardRealNameTv.setText(name2);
                bankCardNumberTv.setText(account);
                openAccountBankNameTv.setText(bankName);
                openAccountPartBankEdt.setText(branchBank);
                bankRealNameTv1.setVisibility(View.GONE);
                bankPhoneEdt1.setVisibility(View.GONE);
                bankAddressEdt1.setVisibility(View.GONE);
                bankIdCardNumberEdt1.setVisibility(View.GONE);
                ownerCardRealNameTv1.setVisibility(View.GONE);
                bankCardNumberTv1.setVisibility(View.GONE);
                openAccountPartBankEdt1.setVisibility(View.GONE);
            } else {
                bankRealNameTv1.setText(name);
                if ("0".equals(sexs)) {
                    bankCardManIv.setImageResource(R.mipmap.sex_unselected);
                    bankCardWomanIv.setImageResource(R.mipmap.sex_selected);
                } else {
                    bankCardManIv.setImageResource(R.mipmap.sex_selected);
                    bankCardWomanIv.setImageResource(R.mipmap.sex_unselected);
                }
                bankPhoneEdt1.setText(phone);
                bankAddressEdt1.setText(address);
                bankIdCardNumberEdt1.setText(idCard);
                ownerCardRealNameTv1.setText(name2);
                bankCardNumberTv.setText(account);
                openAccountBankNameTv.setText(bankName);
                openAccountPartBankEdt.setText(branchBank);
                openAccountPartBankEdt1.setText(branchBank);
                // With clicks disabled, sexs and the photo paths keep their prefilled values.
                bankCardManLl.setClickable(false);
                bankCardWomanLl.setClickable(false);
                upLoadFrontSideIv.setClickable(false);
                upLoadReverseSideIv.setClickable(false);
                bankRealNameTv.setVisibility(View.GONE);
                bankPhoneEdt.setVisibility(View.GONE);
                bankAddressEdt.setVisibility(View.GONE);
                bankIdCardNumberEdt.setVisibility(View.GONE);
                ownerCardRealNameTv.setVisibility(View.GONE);
                bankRealNameTv1.setVisibility(View.VISIBLE);
                bankPhoneEdt1.setVisibility(View.VISIBLE);
                bankAddressEdt1.setVisibility(View.VISIBLE);
                bankIdCardNumberEdt1.setVisibility(View.VISIBLE);
                ownerCardRealNameTv1.setVisibility(View.VISIBLE);
                // A notice is shown once on entry; confirm and cancel both only dismiss it.
                confirmDiaLog = new ConfirmDiaLog(context, R.style.MyDialog, 6, "只能修改银行卡号，银行，及其支行！");
                confirmDiaLog.show();
                confirmDiaLog.setCallBack(new CallBack<String>() {
                    @Override
                    public void onClickConfirm(String s) {
                        confirmDiaLog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        confirmDiaLog.dismiss();
                    }
                });
            }
        }
    }

    @OnClick({R.id.back_ll, R.id.title_right_tv, R.id.bank_card_man_ll, R.id.bank_card_woman_ll, R.id.up_load_front_side_iv, R.id.up_load_reverse_side_iv, R.id.open_account_bank_name_tv})
    public void onViewClicked(View view) {
        // Ignores the click whenever fastClick() returns true.
        if (fastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.bank_card_man_ll:
                bankCardManIv.setImageResource(R.mipmap.sex_selected);
                bankCardWomanIv.setImageResource(R.mipmap.sex_unselected);
                sexs = "1";
                break;
            case R.id.bank_card_woman_ll:
                bankCardManIv.setImageResource(R.mipmap.sex_unselected);
                bankCardWomanIv.setImageResource(R.mipmap.sex_selected);
                sexs = "0";
                break;
            case R.id.open_account_bank_name_tv:
                // Passes the current bankId to the selection screen; the result arrives in
                // onActivityResult under REQUEST_BANK.
                startActivityForResult(new Intent(context, BankSelectActivity.class).putExtra("bankId", bankId), REQUEST_BANK);
                break;
            case R.id.up_load_front_side_iv:
                // Request code 102 routes a grant to frontCardPermissionSuccess, and 101 below
                // routes to backCardPermissionSuccess. The picker is opened only from those
                // methods.
                PermissionGen.needPermission(ManageBankCardActivity.this, 102,
                        new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE});
                break;
            case R.id.up_load_reverse_side_iv:
                PermissionGen.needPermission(ManageBankCardActivity.this, 101,
                        new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE});
                break;
            case R.id.title_right_tv:
                // The displayed title decides the branch. If it matches the literal, the editable
                // inputs are validated; otherwise the read-only copies filled by initData are
                // checked.
                if ("添加银行卡".equals(titleTv.getText().toString())) {
                    if (bankRealNameTv.getText().toString().isEmpty()) {
                        UtilToast.show("真实姓名不能为空");
                        return;
                    }
                    if (sexs.isEmpty()) {
                        UtilToast.show("性别不能为空");
                        return;
                    }
                    if (bankPhoneEdt.getText().toString().isEmpty()) {
                        UtilToast.show("电话不能为空");
                        return;
                    }
                    // Length must be 6 to 16 characters inclusive: 5 digits are rejected, while 11
                    // or 16 pass. Only this branch checks the phone length.
                    if (bankPhoneEdt.getText().toString().length() < 6 || bankPhoneEdt.getText().toString().length() > 16) {
                        UtilToast.show("电话位数不正确");
                        return;
                    }
                    if (bankAddressEdt.getText().toString().isEmpty()) {
                        UtilToast.show("地址不能为空");
                        return;
                    }
                    if (bankIdCardNumberEdt.getText().toString().isEmpty()) {
                        UtilToast.show("身份证号不能为空");
                        return;
                    }
                    // frontPath and backPath become non-empty only after a prefill or a completed
                    // upload, so a photo still uploading fails here.
                    if (frontPath.isEmpty()) {
                        UtilToast.show("身份证正面照片不能为空");
                        return;
                    }
                    if (backPath.isEmpty()) {
                        UtilToast.show("身份证反面照片不能为空");
                        return;
                    }
                    if (ownerCardRealNameTv.getText().toString().isEmpty()) {
                        UtilToast.show("持卡人姓名不能为空");
                        return;
                    }
                    if (bankCardNumberTv.getText().toString().isEmpty()) {
                        UtilToast.show("银行卡号不能为空");
                        return;
                    }
                    if (openAccountBankNameTv.getText().toString().isEmpty()) {
                        UtilToast.show("开户银行不能为空");
                        return;
                    }
                    if (openAccountPartBankEdt.getText().toString().isEmpty()) {
                        UtilToast.show("开户支行不能为空");
                        return;
                    }

                    // The post is sent only from the dialog's confirm; cancel just dismisses and
                    // sends nothing.
                    confirmDiaLog = new ConfirmDiaLog(context, R.style.MyDialog, 6, "请确认填写信息，提交后您将只能修改银行卡号、银行、及其支行！");
                    confirmDiaLog.show();
                    confirmDiaLog.setCallBack(new CallBack<String>() {
                        @Override
                        public void onClickConfirm(String s) {
                            upLoadCardInfo();
                            confirmDiaLog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                            confirmDiaLog.dismiss();
                        }
                    });

                } else {
                    // These one-suffix views hold what initData copied in. The card number, bank
                    // and branch are still read from the editable inputs.
                    if (bankRealNameTv1.getText().toString().isEmpty()) {
                        UtilToast.show("真实姓名不能为空");
                        return;
                    }
                    if (sexs.isEmpty()) {
                        UtilToast.show("性别不能为空");
                        return;
                    }
                    if (bankPhoneEdt1.getText().toString().isEmpty()) {
                        UtilToast.show("电话不能为空");
                        return;
                    }
                    if (bankAddressEdt1.getText().toString().isEmpty()) {
                        UtilToast.show("地址不能为空");
                        return;
                    }
                    if (bankIdCardNumberEdt1.getText().toString().isEmpty()) {
                        UtilToast.show("身份证号不能为空");
                        return;
                    }
                    if (frontPath.isEmpty()) {
                        UtilToast.show("身份证正面照片不能为空");
                        return;
                    }
                    if (backPath.isEmpty()) {
                        UtilToast.show("身份证反面照片不能为空");
                        return;
                    }
                    if (ownerCardRealNameTv1.getText().toString().isEmpty()) {
                        UtilToast.show("持卡人姓名不能为空");
                        return;
                    }
                    if (bankCardNumberTv.getText().toString().isEmpty()) {
                        UtilToast.show("银行卡号不能为空");
                        return;
                    }
                    if (openAccountBankNameTv.getText().toString().isEmpty()) {
                        UtilToast.show("开户银行不能为空");
                        return;
                    }
                    if (openAccountPartBankEdt.getText().toString().isEmpty()) {
                        UtilToast.show("开户支行不能为空");
                        return;
                    }
                    confirmDiaLog = new ConfirmDiaLog(context, R.style.MyDialog, 6, "请确认填写信息，提交后您将只能修改银行卡号、银行、及其支行！");
                    confirmDiaLog.show();
                    confirmDiaLog.setCallBack(new CallBack<String>() {
                        @Override
                        public void onClickConfirm(String s) {
                            // When flag is "1", the full record goes through upLoadCardInfo. Any
                            // other flag sends only the member id, card number, bank id and branch
                            // through editCardInfo.
                            if("1".equals(flag)){
                                upLoadCardInfo();
                            }else {
                                editCardInfo();
                            }
                            confirmDiaLog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                            confirmDiaLog.dismiss();
                        }
                    });
                }
                break;

        }
    }

    /**
     * Runs after PermissionGen reports the permissions for code 102 granted. Opens a single-select
     * picker with a camera entry, tagged REQUEST_FRONT.
     */
    @PermissionSuccess(requestCode = 102)
    public void frontCardPermissionSuccess() {
        ImageSelector.open(this, new ImageConfig.Builder(new GlidePickLoader())
                // 标题背景颜色
                .steepToolBarColor(getResources().getColor(R.color.titleBlue))
                // 标题颜色
                .titleBgColor(getResources().getColor(R.color.titleBlue))
                // 提交按钮字体颜色
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                // 标题颜色
                .titleTextColor(getResources().getColor(R.color.white))
                // 开启单选
                .singleSelect()
                // 显示拍摄
                .showCamera()
                .requestCode(REQUEST_FRONT)
                .build());
    }

    /**
     * Same picker as for the front side, tagged REQUEST_BACK so the result updates the reverse
     * photo.
     */
    @PermissionSuccess(requestCode = 101)
    public void backCardPermissionSuccess() {
        ImageSelector.open(this, new ImageConfig.Builder(new GlidePickLoader())
                // 标题背景颜色
                .steepToolBarColor(getResources().getColor(R.color.titleBlue))
                // 标题颜色
                .titleBgColor(getResources().getColor(R.color.titleBlue))
                // 提交按钮字体颜色
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                // 标题颜色
                .titleTextColor(getResources().getColor(R.color.white))
                // 开启单选
                .singleSelect()
                // 显示拍摄
                .showCamera()
                .requestCode(REQUEST_BACK)
                .build());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or bank choice leaves the current values as they are.
        if (resultCode == RESULT_OK) {
            // Bank selection shows the returned name and replaces bankId with the returned id,
            // which both submit calls send.
            if (requestCode == REQUEST_BANK) {
                openAccountBankNameTv.setText(data.getStringExtra("name"));
                bankId = data.getStringExtra("id");
            } else if (requestCode == REQUEST_FRONT) {
                // With single select the list holds one path. The image is previewed from the
                // local file at once while the upload runs.
                List<String> pathList = data.getStringArrayListExtra("select_result");
                Glide.with(context).load(pathList.get(0)).into(upLoadFrontSideIv);
                final String frontFileName = Util.getFileName(true);
                ossFilePath = frontFileName;
                // Uploads the picked file under the generated name. frontPath keeps its earlier
                // value until the progress callback reports completion.
                OssService ossService = Util.upFileOSS(ManageBankCardActivity.this, pathList.get(0), ossFilePath);
                ossService.setProgressCallback(new OssService.ProgressCallback() {
                    @Override
                    public void onProgressCallback(double progress) {
                        // The update is posted with runOnUiThread, so frontPath is written on the
                        // main thread where onViewClicked reads it. frontFileName is captured
                        // locally, so the URL uses this upload's name.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only an exact value of 100.00 sets the path; 99.9, for example,
                                // leaves frontPath unchanged.
                                if (100.00 == progress) {
                                    frontPath = Util.ossHttp + frontFileName;
                                }
                            }
                        });
                    }
                });
            } else if (requestCode == REQUEST_BACK) {
                List<String> pathList = data.getStringArrayListExtra("select_result");
                Glide.with(context).load(pathList.get(0)).into(upLoadReverseSideIv);
                // Unlike the front side, the name is kept only in the shared ossFilePath field,
                // which the callback reads when the upload completes.
                ossFilePath = Util.getFileName(true);
                OssService ossService = Util.upFileOSS(ManageBankCardActivity.this, pathList.get(0), ossFilePath);
                ossService.setProgressCallback(new OssService.ProgressCallback() {
                    @Override
                    public void onProgressCallback(double progress) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Builds the reverse-side URL from whatever ossFilePath holds when
                                // completion is reported.
                                if (100.00 == progress) {
                                    backPath = Util.ossHttp + ossFilePath;
                                }
                            }
                        });
                    }
                });
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to PermissionGen, which calls the @PermissionSuccess method whose
        // request code matches.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    //    添加银行卡接口
    private void upLoadCardInfo() {
        // Builds the full record from the editable inputs, sexs, bankId and the two photo URLs,
        // and posts it for the member id held in basePreferences.
        new EditCardInfoAsyPost(new AsyCallBack<BaseBean>() {
            @Override
            public void onSuccess(String toast, int type, BaseBean money) throws Exception {
                super.onSuccess(toast, type, money);
                // The typed card number is stored through basePreferences.setBankId before the
                // screen closes with RESULT_OK for the caller.
                BaseApplication.basePreferences.setBankId(bankCardNumberTv.getText().toString());
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // On failure the server's message is shown and the form stays open, so the user
                // can submit again.
                Toast.makeText(ManageBankCardActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        }).setMemberId(BaseApplication.basePreferences.getUserId())
                .setName(bankRealNameTv.getText().toString())
                .setSex(sexs + "")
                .setPhone(bankPhoneEdt.getText().toString())
                .setAddress(bankAddressEdt.getText().toString())
                .setIdCard(bankIdCardNumberEdt.getText().toString())
                .setSideFile(frontPath)
                .setOtherSideFile(backPath)
                .setName2(ownerCardRealNameTv.getText().toString())
                .setAccounts(bankCardNumberTv.getText().toString())
                .setBankId(bankId)
                .setBranchBank(openAccountPartBankEdt.getText().toString())
                .execute(true);
    }
    private void editCardInfo() {
        // Sends only the member id, card number, selected bankId and branch. Name, sex, phone,
        // address, id number and photos are not part of this request.
        new ModifyCardInfoAsyPost(new AsyCallBack<BaseBean>() {
            @Override
            public void onSuccess(String toast, int type, BaseBean money) throws Exception {
                super.onSuccess(toast, type, money);
                // Unlike upLoadCardInfo, success stores nothing in basePreferences before
                // returning RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                Toast.makeText(ManageBankCardActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        }).setMemberId(BaseApplication.basePreferences.getUserId())
                .setAccounts(bankCardNumberTv.getText().toString())
                .setBankId(bankId)
                .setBranchBank(openAccountPartBankEdt.getText().toString())
                .execute(true);
    }
}
