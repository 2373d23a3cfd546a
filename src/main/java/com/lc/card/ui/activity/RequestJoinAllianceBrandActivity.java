/*
 * Runs a form for applying to join as a business brand. It collects text fields, a city and two
 * images (a logo and a license), checks that each one is filled, then posts them with the current
 * user's member id. An image pick moves from a permission request (codes 10/11) to the image
 * picker (codes 100/101) and then to onActivityResult. There the image is previewed and uploaded,
 * and its URL is stored only when upload progress reports 100. When started with type "fail" and
 * an id, it first loads the earlier application into the form. It returns result code 15 with a
 * "type" extra of "0" on back and "1" after a successful submit.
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
import com.lc.card.conn.BusinessFindOneAsyGet;
import com.lc.card.conn.RequestAddBusinessAsyPost;
import com.lc.card.util.GlidePickLoader;
import com.lc.card.util.Util;
import com.lc.card.view.EmojiEditText;
import com.lc.card.view.oss.OssService;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class RequestJoinAllianceBrandActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;

    /**
     * Rebuilt every time a storage and camera permission request succeeds, so it always holds the
     * configuration of the picker opened last.
     */
    private ImageConfig imageConfig;
    /**
     * filename1 and filename1_B hold the logo URL and stay empty until an upload finishes or a
     * failed application is loaded. Submit refuses while either one is empty.
     */
    private String filename1 = "";
    private String filename1_B = "";
    /**
     * filename2 and filename2_B hold the license URL under the same rules as the logo pair.
     */
    private String filename2 = "";
    private String filename2_B = "";
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    /**
     * REQUEST_HEAD and REQUEST_LISENSE are the codes the picker returns with in onActivityResult.
     * They are separate from HEAD_REQUEST and LISENSE_REQUEST, which identify the permission
     * requests.
     */
    private int REQUEST_HEAD = 100;
    private int REQUEST_LISENSE = 101;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.company_logo_iv)
    ImageView companyLogoIv;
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
    @BindView(R.id.fanwei_scale_edt)
    EmojiEditText FanweiScaleEdt;
    @BindView(R.id.business_scale_edt)
    EmojiEditText businessScaleEdt;
    @BindView(R.id.business_license)
    ImageView businessLicense;
    private final int HEAD_REQUEST = 10;
    private final int LISENSE_REQUEST = 11;
    /**
     * Set either from the city chooser result or from the loaded record, and sent unchanged on
     * submit.
     */
    private String cityId = "";
    private String type = "";
    /**
     * Read only when type is "fail", and used as the key for loading the earlier application.
     */
    private String id = "";

    @Override
    public void bindEvent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_join_alliance_brand);

        // Replace the VM policy with an empty one so file:// URIs can be handed to the camera
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    @Override
    public void findView() {
        // Fills every @BindView field and attaches the @OnClick handler. Until this runs, the view
        // fields are null.
        ButterKnife.bind(this);

    }

    @Override
    public void initView() {
        titleTv.setText(R.string.join_request);
        titleRightTv.setText(R.string.submit);
    }

    @Override
    public void initData() {
        // getStringExtra returns null when the extra is absent; comparing with the constant first
        // keeps that case from throwing.
        type = getIntent().getStringExtra("type");

        if ("fail".equals(type)) {
            id = getIntent().getStringExtra("id");
            findOneById();
        }
    }

    @OnClick({R.id.back_ll, R.id.company_logo_iv, R.id.title_right_tv, R.id.business_choose_city_tv, R.id.business_license})
    public void onViewClicked(View view) {
        // Ignores the tap when fastClick reports a repeat, so a double tap cannot send two
        // submissions.
        if (fastClick()) return;
        switch (view.getId()) {
            case R.id.back_ll:
                // Going back reports "0" so the caller can tell a cancel apart from a submit,
                // which reports "1".
                setResult(15, new Intent().putExtra("type", "0"));
                finish();
                break;
            case R.id.company_logo_iv:
                // HEAD_REQUEST and LISENSE_REQUEST must match the requestCode values on the
                // @PermissionSuccess and @PermissionFail methods, or the picker never opens.
                PermissionGen.needPermission(RequestJoinAllianceBrandActivity.this, HEAD_REQUEST, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
                break;
            case R.id.title_right_tv:
                // The checks run in form order, and the first failure shows its toast and returns,
                // so only one message appears at a time. Each check tests only for empty text, so
                // whitespace alone passes.
                if (filename1.isEmpty() || filename1_B.isEmpty()) {
                    Toast.makeText(context, "请上传Logo", Toast.LENGTH_SHORT).show();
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

                // Checks the city as displayed text, which is set by the chooser result or by the
                // loaded record.
                if (businessChooseCityTv.getText().toString().isEmpty()) {
                    Toast.makeText(context, "城市不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (businessAddressDetailsEdt.getText().toString().isEmpty()) {
                    Toast.makeText(context, "详细地址不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (businessPrincipalEdt.getText().toString().isEmpty()) {
                    Toast.makeText(context, "负责人不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }


                if (businessContactWaysEdt.getText().toString().isEmpty()) {
                    Toast.makeText(context, "联系方式不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (FanweiScaleEdt.getText().toString().isEmpty()) {
                    Toast.makeText(context, "经营范围不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (businessScaleEdt.getText().toString().isEmpty()) {
                    Toast.makeText(context, "实力规模不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (filename2.isEmpty() || filename2_B.isEmpty()) {
                    Toast.makeText(context, "请上传营业执照", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Sent only after every check has passed. On success the server's message is shown
                // and the activity closes with "1". On failure the form stays open with its values
                // so the user can submit again.
                new RequestAddBusinessAsyPost(new AsyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(String toast, int type, BaseBean bean) throws Exception {
                        super.onSuccess(toast, type, bean);
                        UtilToast.show(toast);
                        setResult(15, new Intent().putExtra("type", "1"));
                        finish();
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                        UtilToast.show(toast);
                    }
                }).setFilename1(filename1)
                        .setRange(FanweiScaleEdt.getText().toString())
                        .setFilename1_B(filename1_B)
                        .setFilename2(filename2)
                        .setFilename2_B(filename2_B)
                        .setName(businessGroupNameEdt.getText().toString())
                        .setInfo(businessGroupIntroEdt.getText().toString())
                        .setCityId(cityId)
                        .setAddress(businessAddressDetailsEdt.getText().toString())
                        .setPeople(businessPrincipalEdt.getText().toString())
                        .setPhone(businessContactWaysEdt.getText().toString())
                        .setScale(businessScaleEdt.getText().toString())
                        .setMemberId(BaseApplication.basePreferences.getUserId())
                        .execute(true);

                break;
            case R.id.business_choose_city_tv:
                // The chooser's answer comes back to onActivityResult under request code 1000.
                startActivityForResult(new Intent(context, AgencyChooseCityActivity.class).putExtra("chooseProvince", 1), 1000);
                break;
            case R.id.business_license:
                PermissionGen.needPermission(RequestJoinAllianceBrandActivity.this, LISENSE_REQUEST, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
                break;
        }
    }

    /**
     * Fills the form from a stored application. Because the image URLs are copied into the
     * filename fields, a resubmission without new picks reuses the stored images.
     */
    public void findOneById() {
        new BusinessFindOneAsyGet(new AsyCallBack<BusinessFindOneAsyGet.BusinessBrandInfo>() {
            @Override
            public void onSuccess(String toast, int type, BusinessFindOneAsyGet.BusinessBrandInfo info) throws Exception {
                super.onSuccess(toast, type, info);

                // File800 and File1200 fill the logo pair, while Permit and PermitB fill the
                // license pair.
                filename1 = info.getData().getFile800();
                filename1_B = info.getData().getFile1200();
                filename2 = info.getData().getPermit();
                filename2_B = info.getData().getPermitB();
                cityId = info.getData().getCityId();
                businessGroupNameEdt.setText(info.getData().getName());
                businessGroupIntroEdt.setText(info.getData().getInfo());
                businessAddressDetailsEdt.setText(info.getData().getAddress());
                businessPrincipalEdt.setText(info.getData().getPeople());
                businessContactWaysEdt.setText(info.getData().getPhone());
                businessScaleEdt.setText(info.getData().getScale());
                FanweiScaleEdt.setText(info.getData().getRange());
                businessChooseCityTv.setText(info.getData().getCity());

                // Only the first URL of each pair gets a preview; the second URL is only sent on
                // submit.
                if (!filename1.isEmpty()) {
                    GlideLoader.getInstance().get(filename1, companyLogoIv);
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
        }).setId(id).execute(false);
    }

    /**
     * Holds the object name of the latest license upload, which the progress callback reads when
     * that upload reaches 100.
     */
    private String ossFilePath = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or chooser leaves the earlier images, URLs and city unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_HEAD) {
                // The picker runs in single-select mode, so only the first returned path is used.
                List<String> paths = data.getStringArrayListExtra("select_result");
                Glide.with(context).load(paths.get(0)).into(companyLogoIv);

                // The final local holds this upload's object name, and the URL is built as
                // Util.ossHttp followed by that name.
                final String logoPath = Util.getFileName(true);
                Util.upFileOSS(this, paths.get(0), logoPath).setProgressCallback(new OssService.ProgressCallback() {
                    @Override
                    public void onProgressCallback(final double currentSize) {
                        // The assignment is posted to the UI thread, which is the same thread
                        // where the submit handler reads these fields.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The URL is stored only when progress equals exactly 100. For
                                // example, reports of 40 and 80 change nothing, and only the
                                // report of 100 sets both fields to the same URL. Until then
                                // submit still sees the earlier value, which is empty on a first
                                // pick.
                                if (100 == currentSize) {
                                    filename1 = Util.ossHttp + logoPath;
                                    filename1_B = Util.ossHttp + logoPath;
                                }
                            }
                        });
                    }
                });
            } else if (requestCode == REQUEST_LISENSE) {

                List<String> paths = data.getStringArrayListExtra("select_result");
                Glide.with(context).load(paths.get(0)).into(businessLicense);

                ossFilePath = Util.getFileName(true);
                Util.upFileOSS(this, paths.get(0), ossFilePath).setProgressCallback(new OssService.ProgressCallback() {
                    @Override
                    public void onProgressCallback(final double currentSize) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (100 == currentSize) {
                                    filename2 = Util.ossHttp + ossFilePath;
                                    filename2_B = Util.ossHttp + ossFilePath;
                                }
                            }
                        });
                    }
                });
            } else if (requestCode == 1000) {
                cityId = data.getStringExtra("cityId");
                // Shows the province and city names joined by four spaces, while the id sent on
                // submit is cityId.
                businessChooseCityTv.setText(data.getStringExtra("province_name") + "    " + data.getStringExtra("cityName"));

            }
        }
    }


    /**
     * After permission is granted, opens a single-select picker with cropping and a camera option,
     * and its result returns under REQUEST_HEAD.
     */
    @PermissionSuccess(requestCode = HEAD_REQUEST)
    public void headRequestSuccess() {
        imageConfig = new ImageConfig.Builder(new GlidePickLoader())
                .steepToolBarColor(getResources().getColor(R.color.titleBlue))
                .titleBgColor(getResources().getColor(R.color.titleBlue))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .singleSelect()
                .crop()
                .showCamera()
                .requestCode(REQUEST_HEAD)
                .build();
        ImageSelector.open(RequestJoinAllianceBrandActivity.this, imageConfig);
    }

    /**
     * Shown when the storage or camera permission is denied for the logo pick; no field changes.
     */
    @PermissionFail(requestCode = HEAD_REQUEST)
    public void headRequestFailed() {
        Toast.makeText(context, "请授予相关权限后重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * Same picker as for the logo but without cropping, and its result returns under
     * REQUEST_LISENSE.
     */
    @PermissionSuccess(requestCode = LISENSE_REQUEST)
    public void lisencesRequestSuccess() {
        imageConfig = new ImageConfig.Builder(new GlidePickLoader())
                .steepToolBarColor(getResources().getColor(R.color.titleBlue))
                .titleBgColor(getResources().getColor(R.color.titleBlue))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .singleSelect()
                .showCamera()
                .requestCode(REQUEST_LISENSE)
                .build();
        ImageSelector.open(RequestJoinAllianceBrandActivity.this, imageConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionGen, which calls the annotated method whose requestCode
        // matches; without this call, neither the picker nor the denial toast would ever run.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
