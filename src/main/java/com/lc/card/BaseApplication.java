/*
 * Sets up the process-wide state the app relies on: a static handle to the application and its
 * context, the "card" preferences store, and a request timeout for all HTTP calls. Only in the
 * process whose name equals the package name does it initialise RongIM, register the four custom
 * message types with their display providers, and turn two connection states into the
 * kicked-offline broadcast that BaseActivity listens for. The X5 web core, the card extension
 * module and the FFmpeg binary are set up in every process. MultiDex is installed from
 * attachBaseContext, before onCreate runs.
 */
package com.lc.card;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.lc.card.rongkit.CardExtensionModule;
import com.lc.card.rongkit.card.CustomCardProvider;
import com.lc.card.rongkit.card.MyCardMessage;
import com.lc.card.rongkit.image.CustomImageMessage;
import com.lc.card.rongkit.image.CustomImageProvider;
import com.lc.card.rongkit.red.CustomPacketMessage;
import com.lc.card.rongkit.red.CustomRedPacketProvider;
import com.lc.card.rongkit.video.CustomVideoMessage;
import com.lc.card.rongkit.video.CustomVideoProvider;
import com.lc.card.util.Util;
import com.tencent.smtt.sdk.QbSdk;
import com.zcx.helper.app.AppApplication;
import com.zcx.helper.app.AppInit;
import com.zcx.helper.http.Http;

import iknow.android.utils.BaseUtils;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener;

import java.util.List;

@AppInit(log = false, name = "card", width = 1080)
public class BaseApplication extends AppApplication {

    /**
     * Assigned in the constructor, so it is set once the framework instantiates the application,
     * before onCreate.
     */
    public static BaseApplication application;


    public BaseApplication() {
        application = this;
    }

    public static BaseApplication get() {
        return application;
    }

    public static BasePreferences basePreferences;
    /**
     * Set at the start of onCreate and used by the connection listener to send broadcasts; it is
     * null until onCreate has run.
     */
    public static Context context;


    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Activities read the session through this shared instance, so onCreate must run before
        // any of them use it.
        basePreferences = new BasePreferences("card");

//        设置所有请求的超时
        Http.getInstance().allTimeout(120);

        // getCurProcessName returns null when no running process matches, and equals(null) is
        // false, so RongIM is then not initialised.
        if (getApplicationInfo().packageName.equals(getCurProcessName(getApplicationContext()))) {
            RongIM.init(this);
            //消息中携带用户信息
            RongIM.getInstance().setMessageAttachedUserInfo(true);
            // The message types are registered before their providers, and all of it happens right
            // after RongIM.init.
            RongIM.registerMessageType(CustomPacketMessage.class);//注册红包消息类型
            RongIM.registerMessageType(CustomImageMessage.class);//注册图片消息类型
            RongIM.registerMessageType(MyCardMessage.class);//注册名片消息类型
            RongIM.registerMessageType(CustomVideoMessage.class);//注册视频消息类型

            RongIM.getInstance().registerMessageTemplate(new CustomRedPacketProvider());//注册红包消息类型样式

            RongIM.getInstance().registerMessageTemplate(new CustomImageProvider());//注册图片消息类型样式
            RongIM.getInstance().registerMessageTemplate(new CustomCardProvider());//注册名片消息类型样式
            RongIM.getInstance().registerMessageTemplate(new CustomVideoProvider());//注册视频消息类型样式


            RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
                @Override
                public void onChanged(ConnectionStatusListener.ConnectionStatus connectionStatus) {
                    // Both KICKED_OFFLINE_BY_OTHER_CLIENT and DISCONNECTED send the same
                    // kicked-offline action, so either state brings up the dialog in each live
                    // BaseActivity; all other statuses do nothing.
                    switch (connectionStatus) {
                        case KICKED_OFFLINE_BY_OTHER_CLIENT:
                            Intent intent = new Intent();
                            intent.setAction(Util.KICKED_OFFLINE_BY_OTHER_CLIENT);
                            context.sendBroadcast(intent);
                            break;
                        case DISCONNECTED:
                            Intent mIntent = new Intent();
                            mIntent.setAction(Util.KICKED_OFFLINE_BY_OTHER_CLIENT);
                            context.sendBroadcast(mIntent);
                            break;
                    }
                }
            });

        }


        // This and the steps after it sit outside the process check, so they run in every process
        // the app starts.
        BaseUtils.init(this);
        // Both callbacks are empty, so the result of the X5 load is not acted on here.
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                //x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
            }

            @Override
            public void onCoreInitFinished() {
            }
        });

        // Runs after RongIM.init in the main process; in any other process RongIM has not been
        // initialised when this runs.
        registerExtensionPlugin();
        initFFmpegBinary(context);
    }

    /**
     * 加载FFmpeg二进制文件
     */
    private void initFFmpegBinary(Context context) {
        // Failure to load is ignored, and a device that FFmpeg does not support only has its stack
        // trace printed, so startup continues either way.
        try {
            FFmpeg.getInstance(context).loadBinary(new LoadBinaryResponseHandler() {

                @Override
                public void onFailure() {
                }
            });
        } catch (FFmpegNotSupportedException e) {
            e.printStackTrace();
        }
    }


    /**
     * Finds the name of the current process by matching this pid against the running app
     * processes, returning null when none matches.
     */
    public static String getCurProcessName(Context context) {

        int pid = android.os.Process.myPid();

        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {

            if (appProcess.pid == pid) {

                return appProcess.processName;
            }
        }
        return null;
    }


    /**
     * Replaces RongIM's default extension module with CardExtensionModule.
     */
    private void registerExtensionPlugin() {
        IExtensionModule defaultModule = null;
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            // The custom module is registered only when a default module was found and removed; if
            // the list is null or holds no default module, nothing changes.
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                //添加自定义插件
                RongExtensionManager.getInstance().registerExtensionModule(new CardExtensionModule());
            }
        }
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after the base context is attached, so classes from secondary dex files
        // load before onCreate uses them.
        MultiDex.install(this);
    }

}
