/*
 * Requests camera and storage permission as soon as it is created. PermissionGen then calls
 * openImageSelector or permissionFail depending on the answer, which onRequestPermissionsResult
 * must forward to it. openImageSelector starts the picker with REQUEST_IMAGE, and onActivityResult
 * turns its answer into this screen's result and closes. No layout is set and the four view hooks
 * are empty.
 */
package com.lc.card.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import com.jaiky.imagespickers.ImageConfig;
import com.jaiky.imagespickers.ImageSelector;
import com.lc.card.BaseActivity;
import com.lc.card.R;
import com.lc.card.util.GlidePickLoader;

import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Screen without views that the chat's image plugin starts: it opens the image picker (gallery or
 * camera, one image) and hands the picked file back as "path" with RESULT_OK. Cancelling the
 * picker, or refusing the permissions, closes it without a result.
 */
public class ImageEmptyActivity extends BaseActivity {
    /**
     * Two request codes keep the permission answer and the picker's answer apart.
     */
    private static final int REQUEST_PERMISSION = 100;
    private static final int REQUEST_IMAGE = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PermissionGen.needPermission(this, REQUEST_PERMISSION,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    @Override
    public void findView() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void bindEvent() {
    }

    @PermissionSuccess(requestCode = REQUEST_PERMISSION)
    public void openImageSelector() {
        // singleSelect limits the picker to one image and showCamera adds a shooting option; the
        // toolbar and title colours come from app resources.
        ImageConfig imageConfig = new ImageConfig.Builder(new GlidePickLoader())
                .steepToolBarColor(getResources().getColor(R.color.titleBlue))
                .titleBgColor(getResources().getColor(R.color.titleBlue))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .singleSelect()
                .showCamera()
                .requestCode(REQUEST_IMAGE)
                .build();
        ImageSelector.open(this, imageConfig);
    }

    @PermissionFail(requestCode = REQUEST_PERMISSION)
    public void permissionFail() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forward PermissionGen never learns the outcome, and neither annotated
        // method runs.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The screen finishes on every picker answer, cancelled or not; a result is set only when
        // a path came back.
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK && data != null) {
                List<String> result = data.getStringArrayListExtra("select_result");
                if (result != null && !result.isEmpty()) {
                    // select_result holds the picked paths, and with single selection the first
                    // one is the pick. setResult runs before finish so the caller receives it.
                    setResult(RESULT_OK, new Intent().putExtra("path", result.get(0)));
                }
            }
            finish();
        }
    }
}
