/*
 * Lets the user view and edit a profile (head image, name, sex, company, post, industry, city, age
 * and introduction), loading current values from the server when the view is set up and sending
 * them back on confirm. initView fills phone and WeChat name from stored preferences and calls
 * getPersonalInfo, whose callback seeds the id fields (jobId, countyId, businesId, headFile) that
 * the confirm check and upLoadPersonalInfo later read. Pickers are opened with
 * startActivityForResult, and onActivityResult writes their chosen ids and labels back into those
 * fields. A new head image is uploaded to OSS, and headFile changes only when progress reports
 * 100. upLoadPersonalInfo takes a first-time branch when no user name is stored, which saves the
 * returned token and opens MainActivity; otherwise it returns RESULT_OK to the caller.
 */
package com.lc.card.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lc.card.conn.GetProtocolAsyGet;
import com.lc.card.conn.PersonalInfoAsyGet;
import com.lc.card.conn.PersonalInfoEditAsyPost;
import com.lc.card.inter.CallBack;
import com.lc.card.util.GlidePickLoader;
import com.lc.card.util.Util;
import com.lc.card.view.ConfirmDiaLog;
import com.lc.card.view.EmojiEditText;
import com.lc.card.view.oss.OssService;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * @ClassName: PersonalCenterActivity
 * @PackageName:com.lc.card.ui.activity
 * @ToDo: 个人中心
 */

public class PersonalCenterActivity extends BaseActivity {
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.personal_head_icon_iv)
    ImageView personalHeadIconIv;
    @BindView(R.id.user_name_edt)
    EmojiEditText userNameEdt;
    @BindView(R.id.user_zhanhu_edt)
    TextView user_zhanhu_edt;
    @BindView(R.id.user_man_ll)
    LinearLayout userManLl;
    @BindView(R.id.user_woman_ll)
    LinearLayout userWomanLl;
    @BindView(R.id.user_man_iv)
    ImageView userManIv;
    @BindView(R.id.user_woman_iv)
    ImageView userWomanIv;
    @BindView(R.id.user_zhanhu_txt_weixin)
    TextView txtWeiXin;
    @BindView(R.id.user_company_edt)
    EmojiEditText edtCompany;
    @BindView(R.id.user_job_tv)
    TextView txtJob;
    @BindView(R.id.user_address_get_tv)
    TextView userAddressGetTv;
    @BindView(R.id.user_hangye_edit)
    TextView userHangyeEdit;
    @BindView(R.id.user_address_tv)
    TextView userAddressTv;
    @BindView(R.id.user_age_edit)
    EditText userAgeEdit;
    @BindView(R.id.user_sign_edit)
    EditText userSignEdit;
    @BindView(R.id.user_tv_tishi)
    TextView userTiShi;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.user_address_get_ll)
    LinearLayout userAddressGetLl;
    @BindView(R.id.user_agreement_ll)
    LinearLayout userAgreementLl;
    /**
     * Rebuilt on every camera permission grant and passed to ImageSelector.open.
     */
    private ImageConfig imageConfig;
    /**
     * 1 means man and 0 means woman, both from the click handlers and from the server's getSex;
     * the default of 0 matches the woman icon that getPersonalInfo selects for 0.
     */
    private int sex = 0;
    /**
     * Request code given to the image selector and matched in onActivityResult to pick out the
     * chosen head image.
     */
    private int REQUEST_CAMERA = 10;
    /**
     * An empty string means nothing chosen yet; the confirm check reads headFile and jobId this
     * way, and only headFile, countyId, businesId and jobId are sent on save.
     */
    private String headFile = "", provinceName = "", provinceId = "", cityName = "", cityId = "", areaName = "",
            areaId = "", businesId = "", countyId = "", jobId = "";
    /**
     * Fresh OSS object name for each selected image; Util.ossHttp plus this name becomes headFile
     * once the upload finishes.
     */
    private String ossFilePath = "";
    private ConfirmDiaLog confirmDiaLog;
    /**
     * True when the receive address is filled ("已填"); it selects the "type" extra ("1" or "0")
     * sent to PersonalCenterAddressActivity.
     */
    private boolean falg = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);
        // Keeps the soft keyboard hidden when the page opens, even though the form starts with
        // editable fields.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Sets the process-wide StrictMode VM policy from a builder that has no detections enabled
        // when build() is called.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        //先判断是否有权限。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // needPermissions holds only CAMERA here; below API 23 permissions are granted at
            // install, so no runtime check is made.
            checkPermissions(needPermissions);
        }
    }

    @Override
    public void findView() {
        // Binds the @BindView fields and the @OnClick handler to this layout; any view access
        // before this call would see null fields.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        titleTv.setText(R.string.personal_center);
        titleRightTv.setText("确定");
        user_zhanhu_edt.setText(BaseApplication.basePreferences.getUserPhone());
        txtWeiXin.setText(BaseApplication.basePreferences.getWxName());
        // A stored user name marks an existing profile: the back button is shown and the hint
        // hidden. For a first-time user back is hidden, so the page can only be left by saving.
        if (!BaseApplication.basePreferences.getUserName().isEmpty()) {
            backLl.setVisibility(View.VISIBLE);
            userTiShi.setVisibility(View.GONE);
        } else {
            backLl.setVisibility(View.INVISIBLE);
            userTiShi.setVisibility(View.VISIBLE);
            userAddressGetTv.setText("未填");
        }
        // Asynchronous; the form fields and id fields are filled only when the callback succeeds.
        getPersonalInfo();
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindEvent() {

    }

    @OnClick({R.id.back_ll, R.id.user_man_ll, R.id.user_woman_ll, R.id.user_job_tv, R.id.personal_head_icon_iv,
            R.id.title_right_tv, R.id.user_hangye_edit, R.id.user_address_get_ll, R.id.user_address_tv,
            R.id.user_agreement_ll})
    public void onViewClicked(View view) {
        // The click is ignored whenever fastClick() returns true.
        if (fastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_ll:
                //返回
                finish();
                break;
            case R.id.user_man_ll:
                //男
                sex = 1;
                userManIv.setImageResource(R.mipmap.sex_selected);
                userWomanIv.setImageResource(R.mipmap.sex_unselected);
                break;
            case R.id.user_woman_ll:
                //女
                sex = 0;
                userManIv.setImageResource(R.mipmap.sex_unselected);
                userWomanIv.setImageResource(R.mipmap.sex_selected);

                break;
            // 0x64 (100) is the request code onActivityResult matches for the post picker, which
            // returns "post_name" and "id".
            case R.id.user_job_tv:
                //选择职位
                startActivityForResult(new Intent(context, AllPostActivity.class).putExtra("pos", 99), 0x64);
                break;
            // PermissionGen requests CAMERA and READ_EXTERNAL_STORAGE with code 100; when granted
            // it calls cameraPermissionSuccess, which opens the image picker.
            case R.id.personal_head_icon_iv:
                //上传头像
                PermissionGen.needPermission(PersonalCenterActivity.this, 100, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE});
                break;
            // Checks run in a fixed order and stop at the first empty field with a toast; only
            // when all six pass is upLoadPersonalInfo called. Age and introduction are not
            // checked. For example, a new user whose head upload is at 60% still has headFile ""
            // and gets the head image prompt.
            case R.id.title_right_tv:
                //确定
                if (headFile.isEmpty()) {
                    UtilToast.show("请上传头像");
                    return;
                } else if (userNameEdt.getText().toString().isEmpty()) {
                    UtilToast.show("请填写姓名");
                    return;
                } else if (edtCompany.getText().toString().isEmpty()) {
                    UtilToast.show("请填写公司名称");
                    return;
                } else if (jobId.isEmpty()) {
                    UtilToast.show("请选择职务");
                    return;
                } else if (userHangyeEdit.getText().toString().isEmpty()) {
                    UtilToast.show("请填写行业");
                    return;
                } else if (userAddressTv.getText().toString().isEmpty()) {
                    UtilToast.show("请填写城市");
                    return;
                } else {
                    upLoadPersonalInfo();
                }
                break;
            // Request code 103; onActivityResult stores "result_id" in businesId and shows
            // "result_name".
            case R.id.user_hangye_edit:
                //行业
                startActivityForResult(new Intent(context, ChooseBusinessActivity.class), 103);
                break;
            // Request code 105; onActivityResult stores countyId and builds the address label.
            case R.id.user_address_tv:
                //选择地址
                startActivityForResult(new Intent(context, PersonalChooseCityActivity.class), 105);
                break;
            // Both branches open the same screen with request code 1; only the "type" extra
            // differs, following falg.
            case R.id.user_address_get_ll:
                if (falg) {
                    startActivityForResult(new Intent(PersonalCenterActivity.this, PersonalCenterAddressActivity.class).putExtra("type", "1"), 1);
                } else {
                    startActivityForResult(new Intent(PersonalCenterActivity.this, PersonalCenterAddressActivity.class).putExtra("type", "0"), 1);
                }
                break;
            // Fetches the agreement, then opens it in CommonWebActivity as html, with info.data as
            // the url; nothing opens when info is null, and failure only runs the base handler.
            case R.id.user_agreement_ll:
                new GetProtocolAsyGet(new AsyCallBack<GetProtocolAsyGet.Info>() {
                    @Override
                    public void onSuccess(String toast, int type, GetProtocolAsyGet.Info info) throws Exception {
                        super.onSuccess(toast, type, info);
                        if (info != null) {
                            startActivity(new Intent(context, CommonWebActivity.class).putExtra("title", "用户协议").putExtra("type", "html").putExtra("url", info.data));
                        }
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                    }
                }).execute();
                break;
        }
    }

    /**
     * Runs once the code-100 request is granted; the picker allows one image, crops it, offers the
     * camera, and returns with REQUEST_CAMERA.
     */
    @PermissionSuccess(requestCode = 100)
    public void cameraPermissionSuccess() {
        imageConfig = new ImageConfig.Builder(new GlidePickLoader()).steepToolBarColor(getResources().getColor(R.color.titleBlue)).
                titleBgColor(getResources().getColor(R.color.titleBlue)).titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white)).singleSelect().crop().showCamera().requestCode(REQUEST_CAMERA)
                .build();
        ImageSelector.open(this, imageConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is handled before the resultCode check, so any return from the address screen
        // updates the label: data present marks it "已填", and a return with no data marks it "未填"
        // even if it was filled before.
        if (requestCode == 1) {
            if (data != null) {
                falg = true;
                userAddressGetTv.setText("已填");
            } else {
                falg = false;
                userAddressGetTv.setText("未填");
            }
        }
        // All other request codes are handled only on RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                // With singleSelect only the first entry of "select_result" is used; it is shown
                // at once as the preview.
                List<String> path = data.getStringArrayListExtra("select_result");
                Glide.with(context).load(path.get(0)).into(personalHeadIconIv);
                ossFilePath = Util.getFileName(true);
                // Progress callbacks post to the UI thread, so headFile is written on the same
                // thread that the confirm click reads it on.
                Util.upFileOSS(this, path.get(0), ossFilePath).setProgressCallback(new OssService.ProgressCallback() {
                    @Override
                    public void onProgressCallback(final double progress) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only an exact 100.00 sets headFile; until then it keeps its
                                // earlier value (the server image or ""), so a save during the
                                // upload sends the old image although the new one is previewed.
                                if (100.00 == progress) {
                                    headFile = Util.ossHttp + ossFilePath;
                                }
                            }
                        });
                    }
                });
            }
            //获取行业
            if (requestCode == 103) {
                businesId = data.getStringExtra("result_id");
                userHangyeEdit.setText(data.getStringExtra("result_name"));
            }
            // The label joins province, "省", city, "市" and county, e.g. names A, B, C give
            // "A省B市C"; only countyId is kept, and it is later sent as the city id.
            if (requestCode == 105) {
                countyId = data.getStringExtra("countyId");
                userAddressTv.setText(data.getStringExtra("provinceName") + "省" + data.getStringExtra("cityName") + "市" + data.getStringExtra("countyName"));
            }
            // Only this branch checks data for null; the camera, 103 and 105 branches read data
            // directly.
            if (requestCode == 0x64 && data != null) {
                txtJob.setText(data.getStringExtra("post_name"));
                jobId = data.getStringExtra("id");
            }
        }
    }

    /**
     * Fills the form from the server for the stored user id and seeds the id fields, so saving
     * without re-picking sends the current server values.
     */
    private void getPersonalInfo() {
        new PersonalInfoAsyGet(new AsyCallBack<PersonalInfoAsyGet.PersonalInfo>() {
            @Override
            public void onSuccess(String toast, int type, final PersonalInfoAsyGet.PersonalInfo info) throws Exception {
                super.onSuccess(toast, type, info);
                // Joins province, city and region names with no "省"/"市" suffixes, unlike the label
                // built after a city pick.
                userAddressTv.setText(info.getData().getProvinceName() + info.getData().getCityName() + info.getData().getRegionName());
                // An empty file shows the default head icon, and headFile stays "" below, so the
                // confirm check still asks for a head image.
                if (info.getData().getFile().isEmpty()) {
                    Glide.with(PersonalCenterActivity.this).load(R.mipmap.head_icon_default).into(personalHeadIconIv);
                } else {
                    GlideLoader.getInstance().get(info.getData().getFile(), personalHeadIconIv);
                }
                userNameEdt.setText(info.getData().getName());
                // A server sex of 0 selects woman; any other value selects man and stores 1.
                if (info.getData().getSex() == 0) {
                    userManIv.setImageResource(R.mipmap.sex_unselected);
                    userWomanIv.setImageResource(R.mipmap.sex_selected);
                    sex = 0;
                } else {
                    userManIv.setImageResource(R.mipmap.sex_selected);
                    userWomanIv.setImageResource(R.mipmap.sex_unselected);
                    sex = 1;
                }
                // An age of 0 is treated as unset and leaves the age field empty.
                if (info.getData().getAge() != 0) {
                    userAgeEdit.setText(info.getData().getAge() + "");
                }
                userSignEdit.setText(info.getData().getIntroduction());
                // An empty trade name shows the grey "choose industry" hint instead of text.
                if (info.getData().getTradeName().isEmpty()) {
                    userHangyeEdit.setHint("请选择行业");
                    userHangyeEdit.setHintTextColor(getResources().getColor(R.color.color_7f));
                } else {
                    userHangyeEdit.setText(info.getData().getTradeName());
                }
                edtCompany.setText(info.getData().getCompany());
                txtJob.setText(info.getData().getPostName2());
                jobId = info.getData().getPostId2();
                countyId = info.getData().getRegionId();
                businesId = info.getData().getTradeId();
                headFile = info.getData().getFile();
                provinceName = info.getData().getProvinceName();
                provinceId = info.getData().getProvinceId();
                cityName = info.getData().getCityName();
                cityId = info.getData().getCityId();
                areaName = info.getData().getRegionName();
                areaId = info.getData().getRegionId();
                // A rec_flag of "1" marks the receive address as filled; any other value marks it
                // not filled.
                if (info.getData().getRec_flag().equals("1")) {
                    falg = true;
                    userAddressGetTv.setText("已填");
                } else {
                    falg = false;
                    userAddressGetTv.setText("未填");
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // Shows the server's failure message; the form keeps whatever it held before.
                Toast.makeText(PersonalCenterActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        }).setMemberId(BaseApplication.basePreferences.getUserId()).execute(false);

    }

    /**
     * Both branches send the same fields, with countyId as the city id. They differ in
     * setUpdateToken ("1" for a first-time user, "0" otherwise) and in what success does.
     */
    private void upLoadPersonalInfo() {
        if (BaseApplication.basePreferences.getUserName().isEmpty()) {
            new PersonalInfoEditAsyPost(new AsyCallBack<PersonalInfoEditAsyPost.PersonalEditInfo>() {
                @Override
                public void onSuccess(final String toast, final int type, PersonalInfoEditAsyPost.PersonalEditInfo info) throws Exception {
                    super.onSuccess(toast, type, info);
                    UtilToast.show(toast);
                    // Checks the stored name again when the response arrives; only while it is
                    // still empty are the token and profile saved.
                    if (BaseApplication.basePreferences.getUserName().isEmpty()) {
                        // The token is stored only in this first-time branch, matching the "1"
                        // update-token flag sent with the request.
                        BaseApplication.basePreferences.setToken(info.getToken());
                        BaseApplication.basePreferences.setUserId(info.getId());
                        BaseApplication.basePreferences.setUserHeadFile(info.getFile());
                        BaseApplication.basePreferences.setUserName(info.getName());
                        BaseApplication.basePreferences.setUserCityId(info.getCityId());
                        BaseApplication.basePreferences.setIsChangeMyToken(true);
                        // Refreshes the RongIM current user from the values just stored, so chat
                        // shows the new name and head image.
                        RongIM.getInstance().setMessageAttachedUserInfo(true);
                        UserInfo userInfo = new UserInfo(BaseApplication.basePreferences.getUserId(), BaseApplication.basePreferences.getUserName(), Uri.parse(BaseApplication.basePreferences.getUserHeadFile()));
                        RongIM.getInstance().setCurrentUserInfo(userInfo);
                        // A first-time user goes straight to MainActivity, and this page is
                        // finished.
                        startActivity(new Intent(PersonalCenterActivity.this, MainActivity.class));
                        finish();
                    }

                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    super.onFail(toast, type);
                    Toast.makeText(PersonalCenterActivity.this, toast, Toast.LENGTH_SHORT).show();
                }
            }).setMemberId(BaseApplication.basePreferences.getUserId()).
                    setCityId(countyId).setFile(headFile).setTradeId(businesId).setIntroduction(userSignEdit.getText().toString()).
                    setAge(userAgeEdit.getText().toString()).setName(userNameEdt.getText().toString()).setUpdateToken("1").setSex(sex + "").
                    setCompany(edtCompany.getText().toString()).setPostId(jobId).execute(true);
        } else {
            // Existing-user branch: stores the returned profile, but not a token, and refreshes
            // RongIM the same way.
            new PersonalInfoEditAsyPost(new AsyCallBack<PersonalInfoEditAsyPost.PersonalEditInfo>() {
                @Override
                public void onSuccess(final String toast, final int type, PersonalInfoEditAsyPost.PersonalEditInfo info) throws Exception {
                    super.onSuccess(toast, type, info);
                    Toast.makeText(PersonalCenterActivity.this, toast, Toast.LENGTH_SHORT).show();
                    BaseApplication.basePreferences.setUserId(info.getId());
                    BaseApplication.basePreferences.setUserHeadFile(info.getFile());
                    BaseApplication.basePreferences.setUserName(info.getName());
                    BaseApplication.basePreferences.setUserCityId(info.getCityId());
                    BaseApplication.basePreferences.setIsChangeMyToken(true);
                    RongIM.getInstance().setMessageAttachedUserInfo(true);
                    UserInfo userInfo = new UserInfo(BaseApplication.basePreferences.getUserId(), BaseApplication.basePreferences.getUserName(), Uri.parse(BaseApplication.basePreferences.getUserHeadFile()));
                    RongIM.getInstance().setCurrentUserInfo(userInfo);
                    // RESULT_OK tells the calling screen that the profile changed.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    super.onFail(toast, type);
                    Toast.makeText(PersonalCenterActivity.this, toast, Toast.LENGTH_SHORT).show();
                }
            }).setMemberId(BaseApplication.basePreferences.getUserId()).
                    setCityId(countyId).setFile(headFile).setTradeId(businesId).setIntroduction(userSignEdit.getText().toString()).
                    setAge(userAgeEdit.getText().toString()).setName(userNameEdt.getText().toString()).setUpdateToken("0").setSex(sex + "").
                    setCompany(edtCompany.getText().toString()).setPostId(jobId).execute(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //只有已有头像时才允许返回键关闭页面
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!BaseApplication.basePreferences.getUserHeadFile().isEmpty()) {
                finish();
            }
        }
        // Returns false for every key, back included, whether or not finish() was called.
        return false;
    }


    //权限检查
    private static final int PERMISSON_REQUESTCODE = 0;
    /**
     * Checked once in onCreate; the head-image flow requests its own set through PermissionGen.
     */
    protected String[] needPermissions = {
            Manifest.permission.CAMERA,
    };

    /**
     * @param permissions
     */
    private void checkPermissions(String... permissions) {
        // Requests only the permissions that findDeniedPermissions returns, under code 0; when the
        // list is empty no request is made.
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        if (null != needRequestPermissonList && needRequestPermissonList.size() > 0) {
            ActivityCompat.requestPermissions(this, needRequestPermissonList.toArray(new String[needRequestPermissonList.size()]), PERMISSON_REQUESTCODE);
        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     *
     * @param permissions
     * @return
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<>();
        for (String perm : permissions) {
            // A permission is listed when it is not granted, or when the system says a rationale
            // should be shown.
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    /**
     * 检测是否说有的权限都已经授权
     *
     * @param grantResults
     * @return
     */
    private boolean verifyPermissions(int[] grantResults) {
        // An empty grantResults array skips the loop and counts as fully granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For the startup request (code 0), any denial sends the user to the settings dialog; a
        // full grant is passed on to PermissionGen. Other request codes go straight to PermissionGen.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!verifyPermissions(grantResults)) {
                showMissingPermissionDialog();
            } else {
                PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
            }
        } else {
            PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
    }

    /**
     * 显示提示信息
     */
    private void showMissingPermissionDialog() {
        // Explains the missing permission and offers the app settings page; confirm opens the
        // settings and cancel only closes the dialog.
        confirmDiaLog = new ConfirmDiaLog(context, R.style.MyDialog, 5, "当前应用缺少必要权限。\n请点击\"权限\"-\"打开所需权限\"。");
        confirmDiaLog.show();
        confirmDiaLog.setCallBack(new CallBack<String>() {
            @Override
            public void onClickConfirm(String body) {
                // Opens the settings before dismissing, so the dialog closes as the settings page
                // comes up.
                startAppSettings();
                confirmDiaLog.dismiss();
            }

            @Override
            public void onCancel() {
                confirmDiaLog.dismiss();
            }
        });
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package:" URI with this app's package name opens this app's own details page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }
}
