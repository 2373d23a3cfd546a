/*
 * Lets the user edit a diary entry's title, cover picture, content and show-date flag, then
 * returns the edited values to the calling screen as an activity result. initView fills the form
 * from the launching intent's extras, and every tap goes through onViewClicked. Tapping the
 * picture first asks for camera and storage permission, then opens a single-choice image picker.
 * The chosen file is previewed at once and uploaded, and diaryImage switches to the uploaded
 * address only when that upload reports completion. Saving checks the fields and returns them
 * under the same extra keys that initView reads.
 */
package com.lc.card.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaiky.imagespickers.ImageConfig;
import com.jaiky.imagespickers.ImageSelector;
import com.lc.card.BaseActivity;
import com.lc.card.R;
import com.lc.card.util.GlidePickLoader;
import com.lc.card.util.Util;
import com.lc.card.view.oss.OssService;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.util.UtilToast;

import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 编辑 和 添加 故事日记
 */
public class EditStoryDiaryActivity extends BaseActivity {


    @BindView(R.id.back_ll)
    LinearLayout mBackLl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right_tv)
    TextView mTitleRightTv;
    @BindView(R.id.edit_story_diary_edit)
    EditText mEditStoryDiaryEdit;
    @BindView(R.id.edit_story_image_iv)
    ImageView mEditStoryImageIv;
    @BindView(R.id.edit_story_diary_content_edt)
    EditText mEditStoryDiaryContentEdt;
    @BindView(R.id.diary_show_date_iv)
    ImageView mDiaryShowDateIv;
    private String diaryTitle;
    /**
     * Address of the cover picture. It comes from the launching intent and is replaced only when
     * an upload reaches 100 percent; the save check and the result use this value, not what the
     * ImageView shows.
     */
    private String diaryImage;
    private String conetent;
    /**
     * Show-date flag kept as text, where "1" shows the open icon and "0" the closed one; initView
     * overwrites this default with the intent extra.
     */
    private String isShowDate = "1";
    /**
     * Request code shared by the picker config and the onActivityResult check, so the two must
     * stay equal.
     */
    private int PICK_IMAGE = 10;
    private ImageConfig imageConfig;
    /**
     * Name of the most recent upload, empty until a picture is picked; progress callbacks compare
     * against it to ignore older uploads.
     */
    private String ossFilePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_story_diary);
        //进入时隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //设置空的VmPolicy, 关闭FileUri暴露检测
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        mTitleRightTv.setText(R.string.save);
        mTitleTv.setText(R.string.diary);
        diaryTitle = getIntent().getStringExtra("diaryTitle");
        diaryImage = getIntent().getStringExtra("diaryImage");
        // Both "1" and "100" show the open icon, and "100" is stored as "1"; any other value shows
        // the closed icon and stays unchanged until the toggle is tapped.
        isShowDate = getIntent().getStringExtra("isShowDate");
        if (isShowDate.equals("1")) {
            mDiaryShowDateIv.setImageResource(R.mipmap.select_open);
        } else if (isShowDate.equals("100")) {
            isShowDate = "1";
            mDiaryShowDateIv.setImageResource(R.mipmap.select_open);
        } else {
            mDiaryShowDateIv.setImageResource(R.mipmap.select_close);
        }
        conetent = getIntent().getStringExtra("content");
        mEditStoryDiaryEdit.setText(diaryTitle);
        mEditStoryDiaryContentEdt.setText(conetent);
        if (diaryImage.isEmpty()) {
            mEditStoryImageIv.setBackgroundResource(R.mipmap.show_big_pic_bg);
        } else {
            GlideLoader.getInstance().get(diaryImage, mEditStoryImageIv);
            mEditStoryImageIv.setBackgroundResource(R.mipmap.show_big_pic_bg);
        }

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.back_ll, R.id.title_right_tv, R.id.edit_story_image_iv, R.id.diary_show_date_iv})
    public void onViewClicked(View view) {
        // Taps are ignored while fastClick() reports true.
        if (fastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.title_right_tv:

                // Checks run in the order title, image, content and stop at the first failure with
                // a toast. The image check reads diaryImage, so a picture that is picked but still
                // uploading does not count: with an empty starting image, saving before the upload
                // ends shows the image error.
                if (mEditStoryDiaryEdit.getText().toString().isEmpty()) {
                    UtilToast.show("标题不能为空!");
                    return;
                }else if(diaryImage.isEmpty()){
                    UtilToast.show("图片不能为空!");
                    return;
                }
                else if(mEditStoryDiaryContentEdt.getText().toString().isEmpty()){
                    UtilToast.show("内容不能为空!");
                    return;
                }
                else {
                    // The result uses the same extra keys that initView reads, so the caller can
                    // pass them straight back for the next edit.
                    Intent intent = new Intent();
                    intent.putExtra("content", mEditStoryDiaryContentEdt.getText().toString());
                    intent.putExtra("diaryTitle", mEditStoryDiaryEdit.getText().toString());
                    intent.putExtra("diaryImage", diaryImage);
                    intent.putExtra("isShowDate", isShowDate);
                    setResult(RESULT_OK, intent);
                    finish();
                }

                break;
//            选择照片上传
            case R.id.edit_story_image_iv:
                //动态权限
                PermissionGen.needPermission(this, 100, new String[]{
                        "android.permission.CAMERA",
                        "android.permission.READ_EXTERNAL_STORAGE"
                });

                break;

            //是否显示日期
            case R.id.diary_show_date_iv:
                // "0" becomes "1"; any other value, including "1", becomes "0".
                if (isShowDate.equals("0")) {
                    isShowDate = "1";
                    mDiaryShowDateIv.setImageResource(R.mipmap.select_open);
                } else {
                    isShowDate = "0";
                    mDiaryShowDateIv.setImageResource(R.mipmap.select_close);
                }
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] result) {
        super.onRequestPermissionsResult(requestCode, permissions, result);
        // Forwarding to PermissionGen lets it dispatch to the annotated success method; without
        // this call the picker would not open.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, result);
    }

    @PermissionSuccess(requestCode = 100)
    public void onPermissionSuccess() {
        // Limits the picker to one image with a camera entry, and tags it with PICK_IMAGE so
        // onActivityResult can recognise the result.
        imageConfig = new ImageConfig.Builder(new GlidePickLoader()).
                steepToolBarColor(getResources().getColor(R.color.titleBlue))
                .titleBgColor(getResources().getColor(R.color.titleBlue))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .singleSelect()
                .showCamera()
                .requestCode(PICK_IMAGE)
                .build();
        ImageSelector.open(EditStoryDiaryActivity.this, imageConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PICK_IMAGE) {
            // With single selection only the first entry is used, and it is shown right away from
            // its local path, before the upload finishes.
            List<String> images = data.getStringArrayListExtra("select_result");
            Glide.with(context).load(images.get(0)).into(mEditStoryImageIv);
            // The name is made before the upload starts and kept per upload, so the field holds
            // the name of the latest pick.
            ossFilePath = Util.getFileName(true); //生成文件名
            final String filePath = ossFilePath;

            //上传完成后记录oss上的地址
            Util.upFileOSS(EditStoryDiaryActivity.this, images.get(0), ossFilePath)
                    .setProgressCallback(new OssService.ProgressCallback() {

                        @Override
                        public void onProgressCallback(final double progress) {
                            // The progress callback moves to the UI thread before it writes
                            // diaryImage, the same thread on which the save click reads it.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A finished upload is kept only if it is still the latest
                                    // pick. Example: pick A (name a), then pick B (name b) before
                                    // A ends; when A reports 100, "a" differs from ossFilePath
                                    // "b", so diaryImage waits for B.
                                    if (100.0 == progress && filePath.equals(ossFilePath)) {
                                        // The stored address is Util.ossHttp followed by the
                                        // generated file name.
                                        diaryImage = Util.ossHttp + filePath;
                                    }
                                }
                            });
                        }
                    });
        }
    }


}
