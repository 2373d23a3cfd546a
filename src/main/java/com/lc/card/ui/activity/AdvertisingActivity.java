/*
 * Shows a stored ad image as a full-screen splash, counts down three seconds on a skip button,
 * then opens the next screen and finishes itself. onCreate requests storage permissions on Android
 * 6.0 and later, wires the skip button, then loads the image with scaleImage. If scaleImage has
 * already routed away, the timer is never started. Otherwise a Timer posts a tick each second to a
 * main-thread Handler, which updates the label and routes on the fourth tick. Routing is the same
 * everywhere: no user id opens login, no user name opens PersonalCenterActivity, and otherwise
 * MainActivity opens.
 */
package com.lc.card.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;

import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.inter.CallBack;
import com.lc.card.view.ConfirmDiaLog;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.util.UtilToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kr.co.namee.permissiongen.PermissionGen;

public class AdvertisingActivity extends BaseActivity {

    @BoundView(R.id.advertising_btn_step)
    Button btnStep;
    /**
     * Image decoded from the file path stored in preferences, before scaling.
     */
    Bitmap resourceBitmap;
    /**
     * Screen-width copy of resourceBitmap. The pre-draw listener crops it and then recycles it.
     */
    Bitmap scaledBitmap;
    Point outSize;
    File filePath;
    /**
     * Storage permissions checked in onCreate. The image itself is read from a file path.
     */
    protected String[] needPermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Tick counter. The timer thread increments it and the handler reads it, so one tick each
     * second gives 1, 2, 3 and then 4.
     */
    private int time = 0;
    /**
     * Ties the request made in checkPermissions to the check in onRequestPermissionsResult.
     */
    private static final int PERMISSON_REQUESTCODE = 0;

    private Timer timer;
    private TimerTask task;

    /**
     * Runs on the thread that creates the activity, the main thread, so it may touch btnStep. It
     * reads the shared time field, not msg.obj. Tick 1 fires at once and shows 03, ticks 2 and 3
     * show 02 and 01, and tick 4 comes about three seconds in and routes.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 收到消息，更新UI
            if (msg.what == 10) {
                if (1 == time) {
                    btnStep.setText("跳过 03");
                }
                if (2 == time) {
                    btnStep.setText("跳过 02");
                }
                if (3 == time) {
                    btnStep.setText("跳过 01");
                }
                // Stops further ticks before leaving so that no later message can start a second
                // activity.
                if (time > 3) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    if (task != null) {
                        task.cancel();
                    }
                    if (BaseApplication.basePreferences.getUserId().isEmpty()) {
                        startActivity(new Intent(AdvertisingActivity.this, com.lc.card.ui.activity.LoginNewActivity.class));
                    } else {
                        if (BaseApplication.basePreferences.getUserName().isEmpty()) {
                            startActivity(new Intent(AdvertisingActivity.this, PersonalCenterActivity.class));
                        } else {
                            startActivity(new Intent(AdvertisingActivity.this, MainActivity.class));
                        }
                    }
                    finish();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertising);

        // Runtime permission requests exist only from API 23. On older versions, permissions are
        // granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissions(needPermissions);
        }

        btnStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timer != null) {
                    timer.cancel();
                }
                // Drops any tick already queued, so a pending fourth tick cannot route a second
                // time after this click has routed.
                handler.removeMessages(10);
                if (task != null) {
                    task.cancel();
                }
                if (BaseApplication.basePreferences.getUserId().isEmpty()) {
                    startActivity(new Intent(AdvertisingActivity.this, com.lc.card.ui.activity.LoginNewActivity.class));
                } else {
                    if (BaseApplication.basePreferences.getUserName().isEmpty()) {
                        startActivity(new Intent(AdvertisingActivity.this, PersonalCenterActivity.class));
                    } else {
                        startActivity(new Intent(AdvertisingActivity.this, MainActivity.class));
                    }
                }
                finish();
            }
        });

        // scaleImage calls finish() itself when the file is missing or cannot be decoded. The
        // isFinishing check then keeps the timer from being created for a closing screen.
        scaleImage(findViewById(R.id.advertising_img_pic));
        if (isFinishing()) {
            return;
        }

        task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 10;
                time = time + 1;
                message.obj = time;
                handler.sendMessage(message);
            }
        };
        timer = new Timer();
        // Zero delay means the first tick, and the "跳过 03" label, comes almost at once. The next
        // ticks follow every 1000 ms.
        timer.schedule(task, 0, 1000);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back cancels the countdown and closes the splash without opening any next screen.
        // Returning true consumes the key.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (timer != null) {
                    timer.cancel();
                }
                if (task != null) {
                    task.cancel();
                }
                handler.removeMessages(10);
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Left empty. All setup in this class happens in onCreate.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void findView() {

    }


    @Override
    public void bindEvent() {

    }

    /**
     * Scales the image to the screen width, keeping its aspect ratio, then center-crops it
     * vertically to the view's height as its background. Example: a 1080×1920 file on a
     * 720-pixel-wide screen gives a height of 1920×720/1080 = 1280.
     */
    public void scaleImage(final View view) {
        outSize = new Point();
        // outSize.x, the display width in pixels, becomes the target width of the scaled bitmap.
        getWindow().getWindowManager().getDefaultDisplay().getSize(outSize);
        filePath = new File(BaseApplication.basePreferences.getOnePic());// 获得文件
        // A missing file skips the splash entirely and routes as the countdown would. Because
        // timer and task are created after this call returns, they are still null here.
        if (!filePath.exists()) {
            UtilToast.show("文件不存在");
            if (timer != null) {
                timer.cancel();
            }
            if (task != null) {
                task.cancel();
            }
            if (BaseApplication.basePreferences.getUserId().isEmpty()) {
                startActivity(new Intent(this, com.lc.card.ui.activity.LoginNewActivity.class));
            } else {
                if (BaseApplication.basePreferences.getUserName().isEmpty()) {
                    startActivity(new Intent(this, PersonalCenterActivity.class));
                } else {
                    startActivity(new Intent(this, MainActivity.class));
                }
            }
            finish();
            return;
        }
        //将要缩放的图片
        resourceBitmap = BitmapFactory.decodeFile(filePath.getPath());
        // decodeFile returns null for an unreadable or non-image file. That case routes away the
        // same way as a missing file.
        if (resourceBitmap == null) {
            UtilToast.show("resourceBitmap == null");
            if (timer != null) {
                timer.cancel();
            }
            if (task != null) {
                task.cancel();
            }
            if (BaseApplication.basePreferences.getUserId().isEmpty()) {
                startActivity(new Intent(this, com.lc.card.ui.activity.LoginNewActivity.class));
            } else {
                if (BaseApplication.basePreferences.getUserName().isEmpty()) {
                    startActivity(new Intent(this, PersonalCenterActivity.class));
                } else {
                    startActivity(new Intent(this, MainActivity.class));
                }
            }
            finish();
            return;
        }
        // Multiplying by 1f forces float division before rounding. Integer division would truncate
        // the ratio.
        int newHeight = Math.round(resourceBitmap.getHeight() * outSize.x * 1f / resourceBitmap.getWidth());
        scaledBitmap = Bitmap.createScaledBitmap(resourceBitmap, outSize.x, newHeight, false);
        //按控件高度上下居中裁剪
        view.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @SuppressLint("NewApi")
                    @Override
                    public boolean onPreDraw() {
                        // After the first successful crop, scaledBitmap is recycled. Later
                        // pre-draw passes return here and keep the existing background.
                        if (scaledBitmap.isRecycled()) {
                            return true;
                        }
                        int h = view.getMeasuredHeight();
                        int defHeight = scaledBitmap.getHeight();
                        // Trims half the excess from the top and half from the bottom. With a
                        // bitmap 1280 high and a view 1184 high, cutLen is 48 and rows 48 to 1231
                        // are kept. An odd excess leaves one extra row: a bitmap 1281 high gives a
                        // crop 1185 high.
                        int cutLen = (defHeight - h) / 2;
                        // If the image is shorter than the view, nothing is cut and the whole
                        // bitmap is used.
                        if (cutLen < 0) {
                            cutLen = 0;
                        }
                        Bitmap desBitmap = Bitmap.createBitmap(scaledBitmap, 0,
                                cutLen, scaledBitmap.getWidth(), scaledBitmap.getHeight() - (2 * cutLen));
                        // createBitmap can return the source object itself when the region covers
                        // all of it. Recycling it then would destroy the bitmap being displayed.
                        if (!desBitmap.equals(scaledBitmap)) {
                            scaledBitmap.recycle();
                            System.gc();
                        }
                        BitmapDrawable drawable = new BitmapDrawable(getResources(), desBitmap);
                        view.setBackgroundDrawable(drawable);
                        return true;
                    }
                }
        );
    }

    /**
     * 申请权限
     *
     * @param neededPermissions
     */
    private void checkPermissions(String... neededPermissions) {
        // The list is never null here. Only a non-empty list triggers the system dialog, whose
        // answer arrives in onRequestPermissionsResult.
        List<String> needRequestPermissonList = findDeniedPermissions(neededPermissions);
        if (null != needRequestPermissonList && needRequestPermissonList.size() > 0) {
            ActivityCompat.requestPermissions(this, needRequestPermissonList.toArray(
                    new String[needRequestPermissonList.size()]), PERMISSON_REQUESTCODE);
        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     *
     * @param permissions
     * @return
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<String>();
        for (String perm : permissions) {
            // Adds a permission that is not granted, and also one for which the system says a
            // rationale should be shown.
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    /**
     * 检测是否所有的权限都已经授权
     *
     * @param grantResults
     * @return
     */
    private boolean verifyPermissions(int[] grantResults) {
        // An empty array, as on a cancelled request, has no failing entry and counts as all
        // granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!verifyPermissions(grantResults)) {
                showMissingPermissionDialog();
            } else {
                // Only a fully granted result is passed on to PermissionGen.
                PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * 显示提示信息
     */
    private void showMissingPermissionDialog() {
        // The message tells the user to open "Permissions" and enable what is needed. Confirming
        // jumps to the app's system settings page.
        confirmDiaLog = new ConfirmDiaLog(context, R.style.MyDialog, 5, "当前应用缺少必要权限。\n请点击\"权限\"-\"打开所需权限\"。");
        confirmDiaLog.show();
        confirmDiaLog.setCallBack(new CallBack<String>() {
            @Override
            public void onClickConfirm(String o1) {
                startAppSettings();
                confirmDiaLog.dismiss();
            }

            @Override
            public void onCancel() {
                confirmDiaLog.dismiss();
            }
        });

    }

    private ConfirmDiaLog confirmDiaLog;

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        // The "package:" URI opens the details screen of this app in system Settings.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }
}
