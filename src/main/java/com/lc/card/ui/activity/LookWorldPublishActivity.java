/*
 * Lets the user write text for the cityId passed in and attach one image, video or card, or go on
 * to separate red-packet and vote screens. Menu clicks open bottom popups or child screens, and
 * their results come back through onActivityResult. There the chosen media is previewed and
 * uploaded to OSS in the background, and its public URL is stored in a field once progress reaches
 * 100. Submit asks for confirmation, then publish picks one post type by precedence from those
 * shared fields and finishes with RESULT_OK on success. The attachment menu is hidden while a
 * choice is pending and shown again when a popup closes or a child screen returns without
 * RESULT_OK.
 */
package com.lc.card.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.lc.card.adapter.recyclerview.SelectCardRvAdapter;
import com.lc.card.conn.CardInfoAsyGet;
import com.lc.card.conn.PublishLookWorldAsyPost;
import com.lc.card.inter.CallBack;
import com.lc.card.inter.ClickCallBack;
import com.lc.card.util.GlidePickLoader;
import com.lc.card.util.Util;
import com.lc.card.view.ConfirmDiaLog;
import com.lc.card.view.RoundCornerImageView;
import com.lc.card.view.oss.OssService;
import com.lc.card.view.video.CompressListener;
import com.lc.card.view.video.Compressor;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilToast;

import java.io.File;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 绩效世界发布
 */

public class LookWorldPublishActivity extends BaseActivity {


    @BindView(R.id.title_right_tv)
    TextView titleRightTv;

    @BindView(R.id.publish_image_ll)
    LinearLayout publishImageLl;
    @BindView(R.id.publish_videl_ll)
    LinearLayout publishVidelLl;
    @BindView(R.id.publish_red_packet_ll)
    LinearLayout publishRedPacketLl;
    @BindView(R.id.publish_vote_ll)
    LinearLayout publishVoteLl;
    @BindView(R.id.publish_card_ll)
    LinearLayout publishCardLl;

    @BindView(R.id.publish_image_iv)
    ImageView publishImageIv;
    @BindView(R.id.published_image_ll)
    FrameLayout publishedImageLl;

    @BindView(R.id.publish_card_round_iv)
    RoundCornerImageView publishCardRoundIv;
    @BindView(R.id.publish_card_name_tv)
    TextView publishCardNameTv;
    @BindView(R.id.publish_card_job_tv)
    TextView publishCardJobTv;
    @BindView(R.id.publish_card_company_tv)
    TextView publishCardCompanyTv;

    @BindView(R.id.card_ll)
    FrameLayout cardLl;
    @BindView(R.id.look_world_menu_publish_ll)
    LinearLayout lookWorldPublishLl;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.close_image_iv)
    ImageView closeImageIv;

    @BindView(R.id.look_world_publish_edt)
    EditText lookWorldContentEdt;

    @BindView(R.id.back_ll)
    LinearLayout backLl;

    @BindView(R.id.title_tv)
    TextView titleTv;


    /**
     * Id of the card confirmed in the card popup; empty means none. It is sent with every publish
     * request, not only card posts.
     */
    private String cardId = "";

    /**
     * Request codes 10 to 14 are all different, so onActivityResult can tell which screen
     * answered.
     */
    private int REQUEST_CAMERA = 10;

    private ImageConfig imageConfig;


    private ConfirmDiaLog confirmDiaLog;

    /**
     * Public URLs of the chosen image. Every shown path sets both to the same value, and the image
     * branch of submit needs both non-empty.
     */
    private String imagePathS = "";
    private String imagePathB = "";

    /**
     * Shared by image and video uploads. Each upload's progress callback reads this field at the
     * moment progress reaches 100, not the value it had when the upload started.
     */
    private String ossFilePath = "";

    /**
     * Local path of the chosen video; it is cleared when the file is too large.
     */
    private String videoPath = "";
    private String newPath = "";
    /**
     * Public URL of the uploaded video. It stays empty until the upload reports progress 100, and
     * submit refuses a video post while it is empty.
     */
    private String videoUrlPath = "";



    private Compressor mCompressor;


    /**
     * Filled from intent extras in initView. cityId and friendLimit go into every publish request
     * and are passed to both child screens.
     */
    private String cityId = "";
    private String friendLimit = "";
    private String friend;
    private String sendTo = "";

    private int REQUEST_RED = 12;
    private int REQUEST_VOTE = 11;
    private int REQUSET_VIDEO = 13;
    private int REQUSET_SYS_LIB = 14;

    private String currentOutputVideoPath = Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
            + "/CameraDemo/out.mp4";



    /**
     * Attachment kind last picked from the menu, always one of the string literals "1" image, "2"
     * video, "3" card, "4" red packet, "5" vote. Only the submit check reads it.
     */
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_world_publish);

        // Installs a VM policy built from a fresh builder with no detections, replacing any VM
        // policy set earlier in the process.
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
        titleRightTv.setText(R.string.submit);
        // All four extras are read without defaults, so a missing extra leaves the field null.
        cityId = getIntent().getStringExtra("cityId");
        friendLimit = getIntent().getStringExtra("friendLimit");
        friend = getIntent().getStringExtra("friend");
        sendTo = getIntent().getStringExtra("sendTo");
        // The title shows the sendTo extra with every 市 character removed.
        titleTv.setText(sendTo.replace("市", ""));

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindEvent() {

    }

    @OnClick({R.id.title_right_tv, R.id.back_ll, R.id.publish_card_ll, R.id.publish_image_ll, R.id
            .publish_red_packet_ll, R.id.publish_videl_ll, R.id.publish_vote_ll, R.id
            .close_iv, R.id.close_image_iv})
    public void onViewClicked(View view) {
        // A click is dropped when fastClick() returns true.
        if (fastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.close_image_iv:
                // Clearing the image and video paths makes submit skip both branches.
                imagePathS = "";
                imagePathB = "";
                videoPath = "";
                videoUrlPath = "";
                publishedImageLl.setVisibility(View.GONE);
                lookWorldPublishLl.setVisibility(View.VISIBLE);

                break;

            case R.id.close_iv:
                // Discards the chosen card by hiding its preview and clearing cardId, so submit no
                // longer takes the card branch.
                lookWorldPublishLl.setVisibility(View.VISIBLE);
                cardLl.setVisibility(View.GONE);
                cardId = "";

                break;

            case R.id.publish_card_ll:
                type = "3";
                initPopWindowBottom(view);
                // The menu is hidden after the popup opens. The popup's dismiss listener shows it
                // again if the user leaves without confirming.
                lookWorldPublishLl.setVisibility(View.GONE);

                break;

            case R.id.publish_image_ll:
                type = "1";
                //绩效封面选择系统图片
                showPopWindow(0);
                lookWorldPublishLl.setVisibility(View.GONE);

                break;

            case R.id.publish_red_packet_ll:
                type = "4";
                // This screen does not publish a red packet itself. A RESULT_OK from the child
                // screen only finishes this screen with RESULT_OK too.
                Intent intent = new Intent(context, PublishLookWorldRedPacketActivity.class);
                intent.putExtra("cityId", cityId);
                intent.putExtra("friend", friendLimit);
                intent.putExtra("friendLimit", friendLimit);
                startActivityForResult(intent, REQUEST_RED);

                break;

            case R.id.publish_vote_ll:
                type = "5";
                Intent voteIntent = new Intent(context, LookWorldPublishVoteActivity.class);
                voteIntent.putExtra("cityId", cityId);
                voteIntent.putExtra("friend", friend);
                voteIntent.putExtra("friendLimit", friendLimit);
                startActivityForResult(voteIntent, REQUEST_VOTE);

                break;

            case R.id.publish_videl_ll:
                type = "2";
                // Reuses the intent variable declared in the red-packet case, because a local
                // declared in one case is in scope for the rest of the switch block.
                intent = new Intent();
                intent.setClass(LookWorldPublishActivity.this, ChooseVideoActivity.class);
                startActivityForResult(intent, REQUSET_VIDEO);
                lookWorldPublishLl.setVisibility(View.GONE);

                break;

            case R.id.title_right_tv:

                // Text is optional only for image, video and card posts. The identity comparisons
                // match because type only ever holds the literals assigned in the cases above.
                if (!lookWorldContentEdt.getText().toString().isEmpty() || type == "1" || type == "2" || type == "3") {
                    confirmDiaLog = new ConfirmDiaLog(context, R.style.Dialog, 6, "是否确认提交？");
                    confirmDiaLog.setCallBack(new CallBack<String>() {

                        @Override
                        public void onClickConfirm(String data) {
                            // Precedence: a confirmed card wins, then a fully uploaded image, then
                            // a chosen video, then plain text. For example, with a card shown and
                            // an image uploaded, the post goes out as type 4 and the image is
                            // ignored.
                            if (cardLl.getVisibility() == View.VISIBLE && !cardId.isEmpty()) {
                                publish(4, "");
                            } else if (!imagePathS.isEmpty() && !imagePathB.isEmpty()) {
                                publish(1, imagePathS);
                            } else if (!videoPath.isEmpty()) {
                                //视频
                                if (videoUrlPath.isEmpty()) {
                                    UtilToast.show("视频上传请耐心等待");
                                    confirmDiaLog.dismiss();
                                    return;
                                }
                                publish(2, videoUrlPath);
                            } else {
                                // Type 0 publishes the text alone with an empty file name.
                                publish(0, "");
                            }
                            // The dialog closes right after the request starts. The screen itself
                            // finishes only in publish's success callback.
                            confirmDiaLog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                            confirmDiaLog.dismiss();
                        }
                    });
                    confirmDiaLog.show();
                } else {
                    UtilToast.show("请输入内容");
                }

                break;
        }
    }

    /**
     * 显示popwindow
     */
    private void showPopWindow(final int type) {
        // The type parameter hides the field of the same name. 0 offers system images and the
        // camera, and any other value offers video recording and the gallery.
        View contentView = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_publish_look_world_pop, null));
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tv01 = (TextView) contentView.findViewById(R.id.pop_tv_01);
        TextView tv02 = (TextView) contentView.findViewById(R.id.pop_tv_02);
        TextView tv03 = (TextView) contentView.findViewById(R.id.pop_tv_03);

        if (type == 0) {
            tv01.setText(R.string.system_image);
            tv02.setText(R.string.camera_photo);

        } else {
            tv01.setText(R.string.record_video);
            tv02.setText(R.string.phone_gallery);
        }

        tv01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each choice reports back through onActivityResult under its own request code.
                if (type == 0) {
                    Intent intent = new Intent(LookWorldPublishActivity.this.context, ChooseSystemImageTypeActivity.class);
                    startActivityForResult(intent, REQUSET_SYS_LIB);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(LookWorldPublishActivity.this, ChooseVideoActivity.class);
                    startActivityForResult(intent, REQUSET_VIDEO);
                }

                // dismiss runs the dismiss listener, which shows the menu again. Hiding the menu
                // after it keeps the menu hidden while the chosen screen opens.
                popupWindow.dismiss();
                lookWorldPublishLl.setVisibility(View.GONE);
                setBackgroundAlpha(1.0f);
            }
        });
        tv02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second option only acts when type is 0. Once the camera and storage
                // permissions are granted, PermissionGen calls the method tagged with request code
                // 100, which opens the picker. For other types this option just closes the popup.
                if (type == 0) {
                    PermissionGen.needPermission(LookWorldPublishActivity.this, 100, new String[]{

                            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE});
                }
                popupWindow.dismiss();
                lookWorldPublishLl.setVisibility(View.GONE);
                setBackgroundAlpha(1.0f);
            }
        });
        // Cancel puts the menu back and undims the window.
        tv03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                lookWorldPublishLl.setVisibility(View.VISIBLE);
                setBackgroundAlpha(1.0f);
            }
        });

        //监听popuwindow消失事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //把灰色蒙板去掉
                lookWorldPublishLl.setVisibility(View.VISIBLE);
                setBackgroundAlpha(1.0f);
            }
        });

        // Dims the whole activity window to half opacity behind the popup. Every way of closing
        // the popup restores full opacity through the listener or the click handlers.
        setBackgroundAlpha(0.5f);
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        popupWindow.setOutsideTouchable(true);
        // A background drawable together with outside-touchable and focusable lets an outside tap
        // or the back key close the popup, which also runs the dismiss listener.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 权限通过后回调
     */
    @PermissionSuccess(requestCode = 100)
    public void onCameraSuccess() {
        //用户相册和相机使用的开源组件，如对UI要求较高可修改
        imageConfig = new ImageConfig.Builder(new GlidePickLoader())
                // 如果在4.4以上需自定义状态栏颜色则需要设置此项
                .steepToolBarColor(getResources().getColor(R.color.titleBlue))
                // 设置标题栏颜色
                .titleBgColor(getResources().getColor(R.color.titleBlue))
                // 设置标题栏文字颜色
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                // 设置标题栏文字颜色
                .titleTextColor(getResources().getColor(R.color.white))
                .singleSelect()//设置选择模式为单选
                // 开启相机
                .showCamera()
                // 请求码
                .requestCode(REQUEST_CAMERA)
                .build();
        // 打开相册
        ImageSelector.open(this, imageConfig);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the activity's own window, so the whole screen fades, not only the
        // area behind the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    /**
     * 显示底部pop
     *
     * @param view
     */
    private void initPopWindowBottom(final View view) {
        // Card picker: a horizontal list of the user's cards with cancel and confirm buttons.
        View contentView = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.select_card_pop_view, null));
        final PopupWindow popWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView cardRv = (RecyclerView) contentView.findViewById(R.id.select_card_rv);
        TextView cancelTv = (TextView) contentView.findViewById(R.id.cancel_tv);
        TextView confirmTv = (TextView) contentView.findViewById(R.id.confirm_tv);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        final SelectCardRvAdapter selectCardRvAdapter = new SelectCardRvAdapter(context);
        cardRv.setLayoutManager(linearLayoutManager);
        cardRv.setAdapter(selectCardRvAdapter);

        // The list fills asynchronously, after the popup is already showing. A failed load shows
        // the server message and leaves the list empty.
        CardInfoAsyGet cardInfoAsyGet = new CardInfoAsyGet(new AsyCallBack<CardInfoAsyGet.CardInfo>() {
            @Override
            public void onSuccess(String toast, int what, CardInfoAsyGet.CardInfo cardInfo) throws Exception {
                super.onSuccess(toast, what, cardInfo);

                selectCardRvAdapter.setDataBeans(cardInfo.getData());
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                super.onFail(toast, what);
                Toast.makeText(LookWorldPublishActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        });
        // Requests the cards of the logged-in member with flag "0".
        cardInfoAsyGet.setFlag("0").setMemberId(BaseApplication.basePreferences.getUserId()).execute(false);
        selectCardRvAdapter.setCardInfoCallBack(new ClickCallBack<CardInfoAsyGet.CardInfo.DataBean>() {
            @Override
            public void onClick(CardInfoAsyGet.CardInfo.DataBean data) {
                // A tap only records the card and fills the preview views. The preview stays
                // hidden until confirm, and submit needs it visible for a card post.
                cardId = data.getCardId();
                publishCardNameTv.setText(data.getName());
                publishCardJobTv.setText(data.getPost());
                publishCardCompanyTv.setText(data.getCompany());
                GlideLoader.getInstance().get(data.getPath(), publishCardRoundIv);

            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBackgroundAlpha(1.0f);
                popWindow.dismiss();
                // Cancel forgets the tapped card, so it is not sent with a later post.
                cardId = "";
            }
        });


        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm is refused until a card has been tapped.
                if (cardId.isEmpty()) {
                    Toast.makeText(LookWorldPublishActivity.this, "请选择名片", Toast.LENGTH_SHORT).show();
                } else {
                    setBackgroundAlpha(1.0f);
                    // Dismiss first: its listener shows the menu, and the line after it hides the
                    // menu again while the card preview is showing.
                    popWindow.dismiss();
                    cardLl.setVisibility(View.VISIBLE);
                    lookWorldPublishLl.setVisibility(View.GONE);
                }


            }
        });
        setBackgroundAlpha(0.5f);
        //监听popuwindow消失事件
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //把灰色蒙板去掉
                lookWorldPublishLl.setVisibility(View.VISIBLE);
                setBackgroundAlpha(1.0f);
            }
        });

        popWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        //点击外部popupWindow消失
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置PopupWindow可获得焦点
        popWindow.setFocusable(true);
        // Anchored to the clicked menu item's window and placed at its bottom edge.
        popWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, such as backing out of a chooser, only brings the menu
        // back.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                // The picker is single-select, so only the first entry of select_result is used.
                List<String> pathList = data.getStringArrayListExtra("select_result");
                Glide.with(context).load(pathList.get(0)).into(publishImageIv);
                publishedImageLl.setVisibility(View.VISIBLE);

                // The preview appears at once, but the image is only postable after the upload
                // stored under this generated name completes.
                ossFilePath = Util.getFileName(true);

                Util.upFileOSS(LookWorldPublishActivity.this, pathList.get(0), ossFilePath).setProgressCallback(new OssService.ProgressCallback() {
                    @Override
                    public void onProgressCallback(final double progress) {
                        // The progress callback hops to the UI thread, so the path fields are
                        // written on the thread where submit reads them.
                        LookWorldPublishActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only an exact 100 counts. For example, 99.9 leaves both paths
                                // empty, and submit then falls through to a text post.
                                if (100 == progress) {
                                    imagePathS = Util.ossHttp + ossFilePath;
                                    imagePathB = Util.ossHttp + ossFilePath;
                                }
                            }
                        });
                    }
                });

            } else if (requestCode == REQUEST_RED) {
                // Both child screens handle their own posting, so a RESULT_OK from either ends
                // this screen with RESULT_OK as well.
                setResult(RESULT_OK);
                finish();
            } else if (requestCode == REQUEST_VOTE) {
                setResult(RESULT_OK);
                finish();
            } else if (requestCode == REQUSET_VIDEO) {


                videoPath = data.getStringExtra("path");
                // Clears the previous URL so that submit waits for this video's upload rather than
                // sending an older one.
                videoUrlPath = "";
                //封面图片 取第一帧为封面图
                Glide.with(context).load(new File(videoPath)).into(publishImageIv);

                // getFileSize rounds up to whole megabytes, so a 16,000,000-byte file gives 16
                // (about 15.26 MB) and is refused. Only files of 15 MB or less pass. A path that
                // does not exist gives 0 and also passes.
                if (getFileSize(videoPath) <= 15) {
                    command();
                } else {
                    UtilToast.show("视频超过15MB，不能上传，抱歉。");
                    videoPath = "";
                }


            } else if (requestCode == REQUSET_SYS_LIB) {
                //绩效封面选择系统图片
                imagePathS = data.getStringExtra("url");// 直接用大图当小图
                imagePathB = data.getStringExtra("url");// 直接用大图当小图
                publishedImageLl.setVisibility(View.VISIBLE);
                Glide.with(context).load(imagePathS).into(publishImageIv);
            }
        } else {
            lookWorldPublishLl.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Returns the size in whole megabytes, rounded up, or 0 when the file is missing.
     */
    private long getFileSize(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return 0;
        } else {
            long size = file.length();
            // Adding 1,048,575 before the two divisions by 1024 rounds up. For example, 15,728,640
            // bytes gives 15 and passes, while 15,728,641 bytes gives 16 and is refused.
            long total = (size + 1024 * 1024 - 1) / 1024 / 1024;
            return total;
        }

    }

    public void command() {

        UtilToast.show("视频上传请耐心等待");
        // Uploads the chosen file as it is, under a name from Util.getFileName(false). The user
        // can submit only after the callback below sets the URL.
        ossFilePath = Util.getFileName(false);
        publishedImageLl.setVisibility(View.VISIBLE);
        // 视频上传
        Util.upFileOSS(LookWorldPublishActivity.this, videoPath, ossFilePath).setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(final double progress) {
                LookWorldPublishActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (100 == progress) {
                            // Same exact-100 rule as the image upload; until then submit shows the
                            // wait message.
                            videoUrlPath = Util.ossHttp + ossFilePath;
                        }
                    }
                });
            }
        });
    }


    private void execCommand(String command) {

        mCompressor.execCommand(command, new CompressListener() {
            @Override
            public void onExecSuccess(String message) {
                ossFilePath = Util.getFileName(false);
                publishedImageLl.setVisibility(View.VISIBLE);
                // 视频上传
                Util.upFileOSS(LookWorldPublishActivity.this, currentOutputVideoPath, ossFilePath).setProgressCallback(new OssService.ProgressCallback() {
                    @Override
                    public void onProgressCallback(final double progress) {
                        LookWorldPublishActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (100 == progress) {
                                    videoUrlPath = Util.ossHttp + ossFilePath;
                                }
                            }
                        });
                    }
                });

            }

            @Override
            public void onExecFail(String reason) {
                UtilToast.show("压缩失败");
            }

            @Override
            public void onExecProgress(String message) {
                UtilToast.show("视频压缩上传请耐心等待");
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to PermissionGen, which calls the @PermissionSuccess method with the
        // matching request code, here onCameraSuccess for 100.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    private void publish(int type, String fileId) {
        // On success the server message is shown and the screen finishes with RESULT_OK. On
        // failure the message is shown and the screen stays open, so the user can retry.
        PublishLookWorldAsyPost publishLookWorldAsyPost = new PublishLookWorldAsyPost(new AsyCallBack<PublishLookWorldAsyPost.PublishLookWorldInfo>() {
            @Override
            public void onSuccess(String toast, int what, PublishLookWorldAsyPost.PublishLookWorldInfo publishLookWorldInfo) throws Exception {
                super.onSuccess(toast, what, publishLookWorldInfo);
                Toast.makeText(LookWorldPublishActivity.this, toast, Toast.LENGTH_SHORT).show();

                LookWorldPublishActivity.this.setResult(RESULT_OK);
                LookWorldPublishActivity.this.finish();

            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                super.onFail(toast, what);
                Toast.makeText(LookWorldPublishActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        });
        // fileName gets the value passed in, while fileName_B always gets imagePathB whatever the
        // type. Type codes here are 0 text, 1 image, 2 video and 4 card.
        publishLookWorldAsyPost.setMemberId(BaseApplication.basePreferences.getUserId()).setCityId(cityId)
                .setContent(lookWorldContentEdt.getText().toString()).setType(type + "").setFileName(fileId)
                .setFileName_B(imagePathB).setFriendLimit(friendLimit).setCardId(cardId).execute(true);
    }
}
