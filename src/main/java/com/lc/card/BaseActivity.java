/*
 * Provides the shared base for the app's activities: it lays a transparent status-bar strip over
 * the window, tints the status bar, and hides the soft keyboard when a touch lands outside the
 * focused EditText. On every creation it registers a receiver for the kicked-offline broadcast,
 * which BaseApplication sends, and unregisters it in onDestroy. When that broadcast arrives while
 * a user id is stored, a non-cancelable dialog offers to clear the stored session and restart at
 * the login screen. setContentView(int) drives the four abstract hooks in a fixed order.
 */
package com.lc.card;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lc.card.inter.CallBack;
import com.lc.card.ui.activity.LoginNewActivity;
import com.lc.card.util.Util;
import com.lc.card.view.ConfirmDiaLog;
import com.lc.card.view.StatusBarCompat;
import com.zcx.helper.activity.AppV4Activity;

public abstract class BaseActivity extends AppV4Activity {
    /**
     * The four abstract hooks run only from setContentView(int), in the order findView, initView,
     * initData, bindEvent; a subclass that sets its layout another way gets none of them.
     */
    public abstract void bindEvent();

    public abstract void findView();

    public abstract void initData();

    public abstract void initView();

    /**
     * Kept so that onDestroy unregisters the same instance that onCreate registered.
     */
    private MainsReceiver mainsReceiver;
    private ConfirmDiaLog confirmDiaLog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 19 the status bar is made translucent, so content draws beneath it; the extra
        // view added below covers exactly the status-bar height at the top of the decor view.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup decorView = (ViewGroup) window.getDecorView();
            View statusBarView = new View(window.getContext());
            int statusBarHeight = getStatusBarHeight(window.getContext());
            // The height comes from getStatusBarHeight, which yields 0 when the system dimension
            // is absent, leaving the strip zero-height.
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
            param.gravity = Gravity.TOP;
            statusBarView.setLayoutParams(param);
            // An alpha of 00 makes the strip fully transparent; it reserves space without
            // colouring anything.
            statusBarView.setBackgroundColor(Color.parseColor("#00ffffff"));
            decorView.addView(statusBarView);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Util.KICKED_OFFLINE_BY_OTHER_CLIENT);
        mainsReceiver = new MainsReceiver();
        // Each activity registers its own receiver, so every BaseActivity alive between onCreate
        // and onDestroy reacts to the same broadcast.
        registerReceiver(mainsReceiver, intentFilter);
        // statusBarColor acts as a switch: 0 tints with colorPrimaryDark, -1 leaves the bar
        // untinted, and any other value is used as the colour; since opaque white is the int -1,
        // it cannot be chosen this way.
        if (statusBarColor == 0) {
            //下面这句是给 状态栏加颜色的
            statusBarView = StatusBarCompat.compat(this, ContextCompat.getColor(this, R.color.colorPrimaryDark));
        } else if (statusBarColor == -1) {
        } else {
            statusBarView = StatusBarCompat.compat(this, statusBarColor);
        }
    }

    /**
     * Read inside onCreate, so a subclass must set it before calling super.onCreate for it to take
     * effect.
     */
    protected int statusBarColor = 0;
    /**
     * Receives what StatusBarCompat.compat returns and stays null when statusBarColor is -1; the
     * transparent strip added in onCreate is held by a local variable of the same name, not by
     * this field.
     */
    protected View statusBarView = null;

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back finishes the activity directly and consumes the key, so onBackPressed is not
        // reached through this path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout is inflated first so that findView can look views up; initView then
        // configures them, initData loads data, and bindEvent attaches listeners last.
        super.setContentView(layoutResID);
        findView();
        initView();
        initData();
        bindEvent();
    }

    public class MainsReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The dialog appears only while a user id is stored; after cleanAllInfo resets userId
            // to the getter's default, later broadcasts are ignored.
            if (!BaseApplication.basePreferences.getUserId().isEmpty()) {
                showConflictDialog();
            }
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mainsReceiver);
        super.onDestroy();
    }

    private void showConflictDialog() {
        Log.e("sdada", "sdasda");
        confirmDiaLog = new ConfirmDiaLog(context, R.style.MyDialog, 5, "您的账号已在其他设备登录 \n 如非本人操作请及时修改密码！");
        confirmDiaLog.show();
        // Back and outside touches cannot close the dialog; only its confirm or cancel callbacks
        // dismiss it.
        confirmDiaLog.setCancelable(false);
        confirmDiaLog.setCallBack(new CallBack<String>() {
            @Override
            public void onClickConfirm(String data) {
                // Confirm wipes the stored session, opens the login screen in a fresh task with
                // the old task cleared, then asks the application to finish every tracked
                // activity.
                BaseApplication.basePreferences.cleanAllInfo();
                Intent intent = new Intent(BaseActivity.this.context, LoginNewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                BaseApplication.INSTANCE.finishAllActivity();
                confirmDiaLog.dismiss();
            }

            @Override
            public void onCancel() {
                // Cancel only closes the dialog and leaves the stored session as it was.
                confirmDiaLog.dismiss();
            }
        });
    }

    /**
     * Static, so one timestamp is shared by all BaseActivity instances: a click in one screen can
     * mark a click in the next screen as fast.
     */
    private static long lastClickTime;

    public boolean fastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Example: lastClickTime 1000, a call at 1300 gives timeD 300 and returns true without
        // updating, so the window counts from the last accepted click; a call at 1600 gives 600,
        // returns false and stores 1600. A zero or negative difference also counts as not fast.
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;

        return false;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The check runs only on ACTION_DOWN, once per gesture, against the view focused at that
        // moment.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true only when the focused view is an EditText and the touch falls outside its
        // window rectangle; a non-EditText focus or no focus returns false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so touching the edge counts as outside: with left 100
            // and width 200, right is 300, and x = 300 makes the expression true.
            return !(event.getX() > left) || !(event.getX() < right) || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private void hideSoftInput(IBinder token) {
        // A view not attached to a window has no token, and then nothing is hidden.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static int getStatusBarHeight(Context context) {

        Resources resources = context.getResources();
        // Looks up the platform's status_bar_height dimension by name; an id of 0 means it was not
        // found, and the method returns 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        //获取status_bar_height资源的ID
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            return resources.getDimensionPixelSize(resourceId);
        }

        return 0;
    }
}
