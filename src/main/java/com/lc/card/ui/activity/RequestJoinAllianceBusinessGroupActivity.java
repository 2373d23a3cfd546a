/*
 * Collects a business group's join request and posts it with RequestJoinBusinessGroupAsyPost. The
 * request holds logo and licence images, name, introduction, city, district, address, contact
 * person, phone, range and scale. Images are picked after camera and storage permissions are
 * granted, previewed locally and uploaded to OSS; only a completed upload fills the filename
 * fields that submit checks. City and district come back from chooser activities through
 * onActivityResult into cityId and provinceId. When started with type "fail", existing details for
 * firmId are fetched and prefilled, including stored image URLs. Going back returns result code 15
 * with a "type" extra of "0", and a successful post returns 15 with "1".
 */
package com.lc.card.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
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
import com.lc.card.bean.BaseBean;
import com.lc.card.conn.BusinessGroupDetailsAsyGet;
import com.lc.card.conn.RequestJoinBusinessGroupAsyPost;
import com.lc.card.util.GlidePickLoader;
import com.lc.card.util.Util;
import com.lc.card.view.EmojiEditText;
import com.lc.card.view.oss.OssService;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class RequestJoinAllianceBusinessGroupActivity extends BaseActivity {

    @BindView(R.id.title_right_tv)
    TextView titleRightTv;

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.business_group_icon_iv)
    ImageView businessIconIv;

    @BindView(R.id.business_group_name_edt)
    EmojiEditText businessGroupNameEdt;

    @BindView(R.id.business_group_intro_edt)
    EmojiEditText businessGroupIntroEdt;

    @BindView(R.id.business_choose_city_tv)
    TextView businessChooseCityTv;

    @BindView(R.id.business_address_details_edt)
    EmojiEditText businessAddressDetailsEdt;

    @BindView(R.id.business_principal_edt)
    EmojiEditText businessPrincipalEdt;

    @BindView(R.id.business_contact_ways_edt)
    EditText businessContactWaysEdt;

    @BindView(R.id.business_scale_edt)
    EmojiEditText businessScaleEdt;
    /**
     * Bound from the faanwei_scale_edt id. Its text is validated and then sent as the range.
     */
    @BindView(R.id.faanwei_scale_edt)
    EmojiEditText FanweiScaleEdt;

    /**
     * A TextView showing the district name returned for request 1112. It is filled from chooser
     * results, not typed.
     */
    @BindView(R.id.business_choose_diqu_tv)
    TextView businessAddressDiquEdt;

    @BindView(R.id.business_license)
    ImageView businessLicense;

    @BindView(R.id.back_ll)
    LinearLayout backLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_join_alliance_business_group);

        // Keeps the soft keyboard hidden when the form first opens, even though the form is mostly
        // edit fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Installs the VM policy built from a fresh builder, replacing whatever StrictMode VM
        // policy was set before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        titleTv.setText(R.string.join_request);
        titleRightTv.setText(R.string.submit);
    }

    @Override
    public void initData() {
        // Any value other than "fail", including null when the extra is absent, leaves the form
        // empty.
        type = getIntent().getStringExtra("type");
        if ("fail".equals(type)) {
            firmId = getIntent().getStringExtra("firmId");
            getStory();
        }
    }

    @OnClick({R.id.back_ll, R.id.business_group_icon_iv, R.id.business_choose_city_tv, R.id.business_license, R.id.title_right_tv,R.id.business_choose_diqu_tv})
    public void onViewClicked(View view) {
        // Returns early when fastClick() reports a repeat tap.
        if (fastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.business_group_icon_iv:
                // Only requests permissions here. The picker opens from onRequestHeadSuccess once
                // PermissionGen reports the grant for REQUEST_HEAD.
                PermissionGen.needPermission(RequestJoinAllianceBusinessGroupActivity.this, REQUEST_HEAD, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE});
                break;
            case R.id.business_license:
                PermissionGen.needPermission(RequestJoinAllianceBusinessGroupActivity.this, REQUEST_LICENSE, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE});
                break;
            case R.id.title_right_tv:
                // Checks run in order; the first failure shows its toast and stops. The image
                // checks pass only after an upload reached 100 or getStory filled in stored URLs.
                if (filename1.isEmpty() || filename1_B.isEmpty()) {
                    Toast.makeText(context, "请上传企业logo", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (filename2.isEmpty() || filename2_B.isEmpty()) {
                    Toast.makeText(context, "请上传营业执照", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (businessGroupNameEdt.getText().toString().isEmpty()) {
                    Toast.makeText(context, "企业名称不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (businessGroupIntroEdt.getText().toString().isEmpty()) {
                    Toast.makeText(context, "企业简介不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (businessChooseCityTv.getText().toString().isEmpty()) {
                    Toast.makeText(context, "请选择城市", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (businessAddressDetailsEdt.getText().toString().isEmpty()) {
                    Toast.makeText(context, "请填写详细地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (businessPrincipalEdt.getText().toString().isEmpty()) {
                    Toast.makeText(context, "请填写负责人", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (businessContactWaysEdt.getText().toString().isEmpty()) {
                    Toast.makeText(context, "联系方式不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only length is checked, 6 to 16 characters inclusive. An 11-digit number passes,
                // while 5 or 17 characters are rejected.
                if (businessContactWaysEdt.getText().toString().length() <6||businessContactWaysEdt.getText().toString().length() > 16) {
                    Toast.makeText(context, "联系方式位数不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Range is checked before scale, so when both are empty the range message is the
                // one shown.
                if (FanweiScaleEdt.getText().toString().isEmpty()) {
                    Toast.makeText(context, "经营范围不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (businessScaleEdt.getText().toString().isEmpty()) {
                    Toast.makeText(context, "实力规模不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                upLoadBusinessGroup();
                break;
            case R.id.back_ll:
                // Result code 15 with type "0" marks leaving without submitting. A successful post
                // uses the same code with type "1".
                setResult(15, new Intent().putExtra("type", "0"));
                finish();
                break;
            case R.id.business_choose_city_tv:
                // The city chooser receives chooseProvince 1, and its reply arrives in
                // onActivityResult under REQUEST_CITY.
                startActivityForResult(new Intent(context, AgencyChooseCityActivity.class).putExtra("chooseProvince", 1), REQUEST_CITY);
                break;
            case R.id.business_choose_diqu_tv:
                // The district chooser uses the literal request code 1112, which onActivityResult
                // also matches literally.
                startActivityForResult(new Intent(context, AgencyChooseFirmActivity.class),1112);
                break;
        }
    }

    private final int REQUEST_HEAD = 10;
    private final int REQUEST_LICENSE = 11;
    /**
     * Request codes handed to ImageSelector. The picked images come back through onActivityResult
     * under these values.
     */
    private int HEAD_REQUEST = 12;
    private int LICENSE_REQUEST = 13;
    private ImageConfig imageConfig;
    private String ossFilePath = "";
    /**
     * Logo and licence URLs, each with a _B variant. They start empty, which submit treats as not
     * uploaded, and are filled by a finished upload or by getStory.
     */
    private String filename1 = "";
    private String filename1_B = "";
    private String filename2 = "";
    private String filename2_B = "";
    /**
     * cityId comes from the city chooser and provinceId from the district chooser. provinceId is
     * sent as the firm city id.
     */
    private String cityId = "";
    private String provinceId = "";

    /**
     * Reads every form field at call time, so it relies on onViewClicked having validated them
     * just before.
     */
    private void upLoadBusinessGroup() {
        new RequestJoinBusinessGroupAsyPost(new AsyCallBack<BaseBean>() {
            @Override
            public void onSuccess(String toast, int type, BaseBean baseBean) throws Exception {
                super.onSuccess(toast, type, baseBean);

                // Shows the server's toast text, then reports type "1" to the caller and closes.
                Toast.makeText(RequestJoinAllianceBusinessGroupActivity.this, toast, Toast.LENGTH_SHORT).show();
                setResult(15, new Intent().putExtra("type", "1"));
                finish();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // On failure the form stays open with its contents, so the user can submit again.
                Toast.makeText(RequestJoinAllianceBusinessGroupActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        }).setFilename1(filename1).setRange(FanweiScaleEdt.getText().toString())
                .setFilename1_B(filename1_B)
                .setFilename2(filename2)
                .setFilename2_B(filename2_B)
                .setName(businessGroupNameEdt.getText().toString())
                .setInfo(businessGroupIntroEdt.getText().toString())
                .setCityId(cityId)
                .setAddress(businessAddressDetailsEdt.getText().toString())
                .setPeople(businessPrincipalEdt.getText().toString())
                .setPhone(businessContactWaysEdt.getText().toString())
                .setMemberId(BaseApplication.basePreferences.getUserId())
                .setFirmCityId(provinceId)
                .setScale(businessScaleEdt.getText().toString())
                .execute(true);
    }

    /**
     * type is the intent's mode, and firmId is the group fetched when that mode is "fail".
     */
    private String type = "";
    private String firmId = "";

    private void getStory() {
        new BusinessGroupDetailsAsyGet(new AsyCallBack<BusinessGroupDetailsAsyGet.BusinessGroupInfo>() {
            @Override
            public void onSuccess(String toast, int type, BusinessGroupDetailsAsyGet.BusinessGroupInfo groupinfo) throws Exception {
                super.onSuccess(toast, type, groupinfo);
                groupinfo.getData();
                // Stored image URLs go straight into the filename fields. A resubmission without
                // picking new images therefore still passes the upload checks.
                filename1 = groupinfo.getData().getFile800();
                filename1_B = groupinfo.getData().getFile1200();
                filename2 = groupinfo.getData().getPermit();
                filename2_B = groupinfo.getData().getPermitB();
                cityId = groupinfo.getData().getCityId();
                businessGroupNameEdt.setText(groupinfo.getData().getName());
                businessGroupIntroEdt.setText(groupinfo.getData().getInfo());
                businessAddressDetailsEdt.setText(groupinfo.getData().getAddress());
                businessPrincipalEdt.setText(groupinfo.getData().getPeople());
                businessContactWaysEdt.setText(groupinfo.getData().getPhone());
                businessScaleEdt.setText(groupinfo.getData().getScale());
                FanweiScaleEdt.setText(groupinfo.getData().getRange());
                businessChooseCityTv.setText(groupinfo.getData().getCity());
                businessAddressDiquEdt.setText(groupinfo.getData().getFirmCityName());
                // The district id is restored along with its label. It is what upLoadBusinessGroup
                // sends as the firm city id.
                provinceId = groupinfo.getData().getFirmCityId();
                // Previews load only for non-empty URLs, leaving the placeholder image otherwise.
                if (!filename1.isEmpty()) {
                    GlideLoader.getInstance().get(filename1, businessIconIv);
                }
                if (!filename2.isEmpty()) {
                    GlideLoader.getInstance().get(filename2, businessLicense);
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
            }
        }).setId(firmId).execute(false);
    }

    @PermissionSuccess(requestCode = REQUEST_HEAD)
    public void onRequestHeadSuccess() {
        // Builds a single-select, cropping picker with a camera option whose result returns under
        // HEAD_REQUEST. The licence picker below differs only in its request code.
        imageConfig = new ImageConfig.Builder(
                new GlidePickLoader())
                .steepToolBarColor(getResources().getColor(R.color.titleBlue))
                .titleBgColor(getResources().getColor(R.color.titleBlue))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .singleSelect()
                .crop()
                .showCamera()
                .requestCode(HEAD_REQUEST)
                .build();
        ImageSelector.open(RequestJoinAllianceBusinessGroupActivity.this, imageConfig);
    }

    @PermissionSuccess(requestCode = REQUEST_LICENSE)
    public void onRequestLicenseSuccess() {
        imageConfig = new ImageConfig.Builder(
                new GlidePickLoader())
                .steepToolBarColor(getResources().getColor(R.color.titleBlue))
                .titleBgColor(getResources().getColor(R.color.titleBlue))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .singleSelect()
                .crop()
                .showCamera()
                .requestCode(LICENSE_REQUEST)
                .build();
        ImageSelector.open(RequestJoinAllianceBusinessGroupActivity.this, imageConfig);
    }

    private int REQUEST_CITY = 10;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pickers or choosers that return any other result code change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == HEAD_REQUEST) {
                // With singleSelect, the first entry of select_result is the chosen image.
                List<String> pathList = data.getStringArrayListExtra("select_result");
                Glide.with(context).load(pathList.get(0)).into(businessIconIv);
                // The preview appears at once from the local path. The filename fields stay
                // unchanged until the OSS upload reports progress of exactly 100.
                ossFilePath = Util.getFileName(true);
                Util.upFileOSS(RequestJoinAllianceBusinessGroupActivity.this, pathList.get(0), ossFilePath).setProgressCallback(new OssService.ProgressCallback() {
                    @Override
                    public void onProgressCallback(final double progress) {
                        // The field updates are posted to the UI thread, where onViewClicked reads
                        // them.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (100 == progress) {
                                    // Both logo fields receive the same URL, Util.ossHttp followed
                                    // by the generated object name.
                                    filename1 = Util.ossHttp + ossFilePath;
                                    filename1_B = Util.ossHttp + ossFilePath;
                                }
                            }
                        });
                    }
                });
            } else if (requestCode == LICENSE_REQUEST) {
                List<String> pathList = data.getStringArrayListExtra("select_result");
                Glide.with(context).load(pathList.get(0)).into(businessLicense);
                ossFilePath = Util.getFileName(true);
                Util.upFileOSS(RequestJoinAllianceBusinessGroupActivity.this, pathList.get(0), ossFilePath).setProgressCallback(new OssService.ProgressCallback() {
                    @Override
                    public void onProgressCallback(final double progress) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (100 == progress) {
                                    filename2 = Util.ossHttp + ossFilePath;
                                    filename2_B = Util.ossHttp + ossFilePath;
                                }
                            }
                        });
                    }
                });
            } else if (requestCode == REQUEST_CITY) {
                cityId = data.getStringExtra("cityId");
                // The label joins the province and city names with four spaces. Only cityId is
                // sent with the request.
                businessChooseCityTv.setText(data.getStringExtra("province_name") + "    " + data.getStringExtra("cityName"));
            }else if (1112==requestCode){
                // provinceId and the district label both come from the 1112 chooser reply.
                provinceId = data.getStringExtra("provinceId");
                businessAddressDiquEdt.setText(data.getStringExtra("province_name"));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets PermissionGen call the @PermissionSuccess method that matches the
        // request code.
        PermissionGen.onRequestPermissionsResult(RequestJoinAllianceBusinessGroupActivity.this, requestCode, permissions, grantResults);
    }

    @Override
    public void bindEvent() {
    }

}
