/*
 * Runs a chat screen for one conversation partner whose targetId and title come from the query of
 * the launching Intent's data URI. On creation it applies the keyboard-resize workaround and
 * requests the partner's default card. The reply fills five card fields and a round title-bar
 * avatar, and tapping that avatar opens a pop-up card built from those fields. It also requests
 * missing camera and storage permissions on API 23 and later, downloads an optional chat
 * background named in preferences, hides the navigation bar, and routes back presses and pauses
 * through the video player.
 */
package com.lc.card.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.lc.card.BaseApplication;
import com.lc.card.BaseChatActivity;
import com.lc.card.R;
import com.lc.card.conn.DefaultCardAsyPost;
import com.lc.card.inter.CallBack;
import com.lc.card.util.AndroidBug5497Workaround;
import com.lc.card.util.Util;
import com.lc.card.view.ConfirmDiaLog;
import com.lc.card.view.GlideCircleTransform;
import com.lc.card.view.GoodsDetailsPopWindow;
import com.lc.card.view.MyTopRoundCornerImageView;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;

public class ConversationActivity extends BaseChatActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_bg_rl)
    RelativeLayout titleBgRl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.conversation_line_llyt)
    LinearLayout llytLine;
    @BindView(R.id.title_right_img)
    ImageView imgCard;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    //名片相关数据
    private String getPath = "";
    private String getName = "";
    private String getCompany = "";
    private String getPost = "";
    private String getId = "";

    /**
     * Set in initView() from the URI query; it is both the key for the card request and the id
     * handed to the settings screen.
     */
    private String targetId;


    @BoundView(R.id.title_right_img)
    ImageView imgTitleRightPic;

    private ConfirmDiaLog confirmDiaLog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation);
        AndroidBug5497Workaround.assistActivity(this);
        getCardInfo();
    }


    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        titleRightTv.setText(R.string.setting);
        // getData() must be non-null here; a missing query parameter yields null.
        targetId = getIntent().getData().getQueryParameter("targetId");
        String title = getIntent().getData().getQueryParameter("title");
        if (title != null && !title.isEmpty()) {

            // For these two titles, both the settings text and the card icon are hidden. Any other
            // non-empty title shows the icon. A null or empty title leaves the title text and both
            // views as the layout set them.
            if (title.equals("代理社群") || title.equals("联盟客服")) {
                titleRightTv.setVisibility(View.GONE);
                imgCard.setVisibility(View.GONE);
            } else {
                imgCard.setVisibility(View.VISIBLE);
            }
            titleTv.setText(title);
        }

        // Runtime permission requests apply only from API 23; lower levels grant them at install
        // time.
        if (Build.VERSION.SDK_INT >= 23) {
            checkPermissions(needPermissions);
        }
        //加载背景图片方法
        if (!BaseApplication.basePreferences.getChatImage().isEmpty()) {
            DownloadImageTask downloadImageTask = new DownloadImageTask();
            downloadImageTask.execute(BaseApplication.basePreferences.getChatImage());
        }

        setNavigationBar(this, View.GONE);
    }

    /**
     * Only hide == View.GONE acts; any other value leaves the system UI flags unchanged.
     */
    public static void setNavigationBar(Activity act, int hide) {
        View v = act.getWindow().getDecorView();

        if (View.GONE == hide) {
            // setSystemUiVisibility replaces the whole flag set, so any other system UI flags set
            // earlier are cleared rather than combined.
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * A non-static inner task, so it keeps a reference to this activity and can reach its window
     * in onPostExecute() on the main thread.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Drawable> {

        @Override
        protected Drawable doInBackground(String... params) {
            return Util.loadImageFromNetwork(params[0]);
        }

        @Override
        protected void onPostExecute(Drawable drawable) {
            getWindow().setBackgroundDrawable(drawable);
        }
    }


    @Override
    public void onBackPressed() {
        // When the player consumes the press and returns true, the activity stays open.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JzvdStd.releaseAllVideos();//home键处理视频
    }

    @Override
    public void bindEvent() {
        // title_right_img is also listed in @OnClick, where the switch has no case for it. A view
        // keeps only the last listener set on it, so whichever binding runs later decides what a
        // tap does.
        imgTitleRightPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popVidow(getPath, getName, getCompany, getPost, getId);
            }
        });
    }

    @Override
    public void initData() {
    }


    @OnClick({R.id.back_ll, R.id.title_right_tv, R.id.title_right_img})
    public void onViewClicked(View view) {
        // fastClick() comes from the base class; a true result drops this click.
        if (fastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.title_right_tv:
                // Opens the settings screen for this conversation, passing the partner's targetId
                // under the key "id".
                Intent intentSet = new Intent(context, HumanCircleCardSettingActivity.class);
                intentSet.putExtra("id", targetId);
                startActivity(intentSet);
                break;
        }
    }


    /**
     * Posts targetId and handles the reply in callbacks. The avatar is drawn only for a non-empty
     * path, yet all five fields are copied whenever the reply object exists, so a null path still
     * overwrites getPath. On failure, the server's message is shown as a toast.
     */
    public void getCardInfo() {
        new DefaultCardAsyPost(targetId, new AsyCallBack<DefaultCardAsyPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, Object info, DefaultCardAsyPost.Info defaultCardInfo) throws Exception {
                super.onSuccess(toast, type, info, defaultCardInfo);
                if (defaultCardInfo != null) {
                    if (defaultCardInfo.getPath() != null && !defaultCardInfo.getPath().isEmpty()) {
                        Glide.with(ConversationActivity.this)
                                .load(defaultCardInfo.getPath())
                                .transform(new GlideCircleTransform(ConversationActivity.this))
                                .into(imgTitleRightPic);
                    }
                    getPath = defaultCardInfo.getPath();
                    getName = defaultCardInfo.getName();
                    getCompany = defaultCardInfo.getCompany();
                    getPost = defaultCardInfo.getPost();
                    getId = defaultCardInfo.getId();
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                    UtilToast.show(toast);
            }
        }).execute(true);
    }


    /**
     * 弹出人脉名片页面
     */
    public void popVidow(String path, String name, String company, String post, String id) {
        // Shows the card pop-up anchored below llytLine with no offset, filled from the arguments
        // rather than from the fields.
        final GoodsDetailsPopWindow morePopWindow = new GoodsDetailsPopWindow(this, R.layout.dialog_human_card);
        morePopWindow.showAsDropDown(llytLine, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Alpha is set to 1.0 both here and on dismiss, so the window behind the pop-up is never
        // dimmed.
        lp.alpha = 1.0f;
        getWindow().setAttributes(lp);
        //添加pop窗口关闭事件
        morePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        final MyTopRoundCornerImageView imgHead = morePopWindow.getContentView().findViewById(R.id.dialog_human_card_iv);
        TextView tvName = morePopWindow.getContentView().findViewById(R.id.dialog_human_card_name_tv);
        TextView tvCompany = morePopWindow.getContentView().findViewById(R.id.dialog_human_card_company_tv);
        TextView tvJob = morePopWindow.getContentView().findViewById(R.id.dialog_human_card_job_tv);
        // A null or empty path leaves the head image as the layout defines it.
        if (path != null && !path.isEmpty()) {
            Glide.with(this)
                    .load(path)
                    .into(imgHead);
        }
        tvName.setText(name);
        tvCompany.setText(company);
        tvJob.setText(post);
        morePopWindow.getContentView().findViewById(R.id.card_info_llyt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These locals shadow the enclosing parameters, so an empty company is passed on
                // rather than the card's company; only id and path come from the card.
                String agent = "";
                String company = "";
                int type = 0;
                // Opens the full card view with the type string "3", numeric type 0 and blank
                // remaining fields, then closes the pop-up.
                BrowseCardActivity.cardInfoActivity(context, String.valueOf(3), id, "", type, company, path, "", agent);
                morePopWindow.dismiss();
            }
        });
        morePopWindow.getContentView().findViewById(R.id.dialog_human_card_img_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                morePopWindow.dismiss();
            }
        });


    }


    /**
     * Request code shared by checkPermissions() and onRequestPermissionsResult(); results that
     * carry any other code are ignored.
     */
    private static final int PERMISSON_REQUESTCODE = 0;

    // 所需的全部权限
    protected String[] needPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Requests only what findDeniedPermissions() reports. That list is never null, so an empty
     * list means nothing is asked.
     */
    private void checkPermissions(String... permissions) {
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        if (null != needRequestPermissonList && needRequestPermissonList.size() > 0) {
            ActivityCompat.requestPermissions(this, needRequestPermissonList.toArray(new String[needRequestPermissonList.size()]), PERMISSON_REQUESTCODE);
        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<>();
        for (String perm : permissions) {
            // A permission is listed when it is not granted, or when the system says a rationale
            // should be shown; granted permissions with no rationale are skipped.
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    /**
     * 检测是否说有的权限都已经授权
     */
    private boolean verifyPermissions(int[] grantResults) {
        // Returns false at the first refusal; for example, [GRANTED, DENIED, GRANTED] stops at the
        // second entry. An empty array returns true.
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
            // Any refusal shows the settings dialog; only a full grant is forwarded to
            // PermissionGen.
            if (!verifyPermissions(grantResults)) {
                showMissingPermissionDialog();
            } else {
                PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * 显示提示对话框
     */
    private void showMissingPermissionDialog() {
        // Each call creates a new dialog and replaces the field. Confirming opens this app's
        // settings page, and both buttons dismiss the dialog.
        confirmDiaLog = new ConfirmDiaLog(context, R.style.MyDialog, 5, "当前应用缺少必要权限。\n请点击\"权限\"-\"打开所需权限\"。");
        confirmDiaLog.show();
        confirmDiaLog.setCallBack(new CallBack<String>() {
            @Override
            public void onClickConfirm(String parameter) {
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
        // The "package:" URI targets this app's own details page in the system settings.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

}
