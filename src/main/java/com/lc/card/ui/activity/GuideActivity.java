/*
 * Shows a three-page swipeable intro, asks for storage read and write access on Android 6.0 and
 * later, and moves on to the login screen when the arrow image is tapped on the last page.
 * onCreate sets the layout and starts the permission check. findView looks up the pager and the
 * arrow image and then calls initView, which builds one full-size ImageView per page and wires the
 * adapter and the page listener. A denied permission leads to a dialog that offers the app's
 * system settings page, and tapping through from the last page records that the guide was seen
 * before opening login and finishing.
 */
package com.lc.card.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.inter.CallBack;
import com.lc.card.view.ConfirmDiaLog;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;

public class GuideActivity extends BaseActivity {
    private ViewPager vpguide;
    /**
     * Page order follows this array, and its length sets the page count.
     */
    private int[] imageId = {R.mipmap.page1, R.mipmap.page2, R.mipmap.page3};
    private List<View> list;
    private ImageView iv;
    private ImageView ivguide;
    private Intent intent;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; results
     * with any other code are ignored there.
     */
    private static final int PERMISSON_REQUESTCODE = 0;
    private ConfirmDiaLog confirmDiaLog;
    protected String[] needPermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Runtime permission requests exist only from API 23 (M); on earlier versions permissions
        // are granted at install, so the check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissions(needPermissions);
        }

    }

    @Override
    public void findView() {
        vpguide = (ViewPager) findViewById(R.id.vp_guide);
        ivguide = (ImageView) findViewById(R.id.iv_guide);

        // initView reads vpguide and ivguide, so it must run after both lookups here.
        initView();
    }

    @Override
    public void initView() {
        list = new ArrayList<>();

        for (int j = 0; j < imageId.length; j++) {
            iv = new ImageView(this);

            // j % 3 wraps the index every three pages; with the three ids here it equals j (0, 1,
            // 2).
            iv.setImageResource(imageId[j % 3]);
            // -1 is MATCH_PARENT for both width and height, so each image fills its page.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
            params.gravity = Gravity.CENTER;

            iv.setLayoutParams(params);
            list.add(iv);

        }

        android.support.v4.view.PagerAdapter adapter = new android.support.v4.view.PagerAdapter() {

            @Override
            public int getCount() {
                return list.size();
            }


            // Adds the prebuilt view for this position to the pager and returns that same view as
            // the page key, which isViewFromObject compares by identity.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(list.get(position));
                return list.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view that instantiateItem added; the View stays in list and is added
                // again when the page comes back.
                container.removeView(list.get(position));
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }
        };
        vpguide.setAdapter(adapter);
        vpguide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // With three pages the arrow becomes clickable only at position 2, which is
            // list.size() - 1.
            @Override
            public void onPageSelected(int position) {
                //当 ViewPager 滑动到最后一页时 点击进入登录界面
                if (position == list.size() - 1) {
                    // The listener is attached only once the last page is selected and is
                    // cleared again when an earlier page is selected.
                    ivguide.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //进入登录界面
                            BaseApplication.basePreferences.setIsGuide(true);
                            intent = new Intent();
                            intent.setClass(GuideActivity.this, LoginNewActivity.class);
                            startActivity(intent);
                            // Finishing removes the guide from the back stack, so Back from login
                            // does not return here.
                            finish();

                        }
                    });

                } else {
                    ivguide.setOnClickListener(null);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void initData() {

    }

    @Override
    public void bindEvent() {

    }

    /**
     * 检查是否拥有指定的所有权限
     */
    private void checkPermissions(String... permissions) {
        // Nothing is requested when the returned list is empty; otherwise the list is passed as an
        // array under PERMISSON_REQUESTCODE.
        List<String> needRequestPermissionList = findDeniedPermissions(permissions);
        if (null != needRequestPermissionList
                && needRequestPermissionList.size() > 0) {
            ActivityCompat.requestPermissions(this,
                    needRequestPermissionList.toArray(
                            new String[needRequestPermissionList.size()]),
                    PERMISSON_REQUESTCODE);
        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissionList = new ArrayList<String>();
        for (String perm : permissions) {
            // A permission is listed when it is not granted, and also when it is granted but
            // shouldShowRequestPermissionRationale returns true.
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissionList.add(perm);
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this, perm)) {
                    needRequestPermissionList.add(perm);
                }
            }
        }
        return needRequestPermissionList;
    }

    /**
     * 检测是否所有的权限都已经授权
     */
    private boolean verifyPermissions(int[] grantResults) {
        // An empty grantResults array makes the loop run zero times, so the method returns true.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] paramArrayOfInt) {
        if (requestCode == PERMISSON_REQUESTCODE) {
            // A single denial shows the settings dialog; the result is forwarded to PermissionGen
            // only when every entry is granted.
            if (!verifyPermissions(paramArrayOfInt)) {
                showMissingPermissionDialog();
            } else {
                PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, paramArrayOfInt);

            }
        }
    }


    /**
     * 显示提示信息
     *
     */
    private void showMissingPermissionDialog() {
        // The confirm button opens the app settings and cancel only closes the dialog; both paths
        // dismiss it.
        confirmDiaLog = new ConfirmDiaLog(context, R.style.MyDialog, 5, "当前应用缺少必要权限。\n请点击\"权限\"-\"打开所需权限\"。");
        confirmDiaLog.show();
        confirmDiaLog.setCallBack(new CallBack<String>() {
            @Override
            public void onClickConfirm(String value) {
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
        // The "package:" URI plus this app's package name targets its own details page in system
        // settings.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the user to the launcher home screen; false is returned, so the key event is
        // not reported as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
        }
        return false;
    }

}
