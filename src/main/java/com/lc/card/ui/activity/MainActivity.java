/*
 * Runs the app's home screen: it shows the user's header, drawer menu and entry tiles, keeps
 * unread badges current and turns incoming RongIM messages into system notifications. onCreate
 * registers the WeChat API and checks for a newer app version. initView, initData and bindEvent
 * set up the drawer, permissions, the RongIM connection, a single location fix and the
 * startup-image request, and onResume re-runs the network requests that feed the badges. The
 * contacts badge is built in a chain: getData stores a server count, getRongGroupCount adds one
 * group's unread messages, and getRongCount adds private-chat unread messages before updating the
 * view. Stored user data comes from and goes to BaseApplication.basePreferences, and fields such
 * as cardInfoss, cardCountNum and qrCodeUrl carry callback results to later clicks.
 */
package com.lc.card.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.adapter.recyclerview.MainDrawerRvAdapter;
import com.lc.card.conn.CardInfoAsyGet;
import com.lc.card.conn.CheckVersionCodeJson;
import com.lc.card.conn.GetFirstPicJson;
import com.lc.card.conn.HuamCircleListTopAsyGet;
import com.lc.card.conn.IconMsgAsyGet;
import com.lc.card.conn.MsgInfoAsyGet;
import com.lc.card.inter.CallBack;
import com.lc.card.inter.CallShangBack;
import com.lc.card.inter.ClickCallBack;
import com.lc.card.rongkit.card.MyCardMessage;
import com.lc.card.rongkit.image.CustomImageMessage;
import com.lc.card.rongkit.red.CustomPacketMessage;
import com.lc.card.rongkit.video.CustomVideoMessage;
import com.lc.card.ui.WelcomeActivity;
import com.lc.card.util.Util;
import com.lc.card.view.AShareDialog;
import com.lc.card.view.ConfirmDiaLog;
import com.lc.card.view.ImageLoaders;
import com.lc.card.view.ImageShowDialog;
import com.lc.card.view.PopWindow;
import com.lc.card.view.RoundCornerImageView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity implements RongIMClient.OnReceiveMessageListener {
    @BindView(R.id.menu_iv)
    ImageView mMenuIv;
    @BindView(R.id.quan_fl)
    FrameLayout mQuanFl;
    @BindView(R.id.card_fl)
    FrameLayout mCardFl;
    @BindView(R.id.contact_fl)
    FrameLayout mContactFl;
    @BindView(R.id.world_fl)
    FrameLayout mWorldFl;
    @BindView(R.id.bottom_ll)
    LinearLayout mBottomLl;
    @BindView(R.id.main_logo_iv)
    ImageView mMainLogoIv;
    @BindView(R.id.main_drawer)
    DrawerLayout mMainDrawer;
    @BindView(R.id.main_red_count_card_tv)
    TextView mMainRedCountCardTv;
    @BindView(R.id.main_red_count_contact_tv)
    TextView mMainRedCountContactTv;
    @BindView(R.id.main_red_count_quan_tv)
    TextView mMainRedCountQuanTv;
    @BindView(R.id.main_red_count_world_tv)
    TextView mMainRedCountWorldTv;
    @BindView(R.id.main_message_count_tv)
    TextView mainMessageCountTv;
    @BindView(R.id.main_message_rl)
    RelativeLayout mainMessageRl;
    @BindView(R.id.main_right_drawer)
    LinearLayout mMainRightDrawer;
    @BindView(R.id.main_head_icon_riv)
    RoundCornerImageView mainHeadIconRiv;
    @BindView(R.id.main_user_name_tv)
    TextView mainNameTv;
    @BindView(R.id.my_qr_code_iv)
    ImageView myQrCodeIv;
    @BindView(R.id.my_qr_code_card_view)
    CardView myQrCodeCardView;
    @BindView(R.id.main_menu_rv)
    RecyclerView mainMenuRv;
    @BindView(R.id.recommend_messenger_icon_riv)
    RoundCornerImageView recommendMessengerIconRiv;
    @BindView(R.id.recommend_messenger_name_tv)
    TextView recommendMessengerNameTv;
    @BindView(R.id.main_card_ll)
    LinearLayout mMainCardLl;
    @BindView(R.id.main_quan_ll)
    LinearLayout mMainQuanLl;
    @BindView(R.id.main_popular_ll)
    LinearLayout mMainPopularLl;
    @BindView(R.id.main_name_ll)
    LinearLayout mainNameLl;
    @BindView(R.id.recommend_messenger_ll)
    LinearLayout recommendMessengerLl;
    @BindView(R.id.log_out_ll)
    LinearLayout logOutLl;
    @BindView(R.id.become_charity_ambassador_ll)
    LinearLayout becomeCharityAmbassadorLl;

    /**
     * Shared by the logout dialog and the version-check dialog; the field refers to whichever of
     * the two was created last, and their callbacks dismiss through this field.
     */
    private ConfirmDiaLog confirmDiaLog;
    private Uri uri;
    private MainDrawerRvAdapter drawerRvAdapter;
    private LinearLayoutManager linearLayoutManager;
    private AShareDialog aShareDialog;
    /**
     * Set in initData from the stored user id and read when the QR card is tapped; while it is
     * still empty, the image viewer receives an empty list.
     */
    private String qrCodeUrl = "";
    /**
     * Hold the last system and alliance message counts from getMsgInfo; their sum drives the
     * message badge.
     */
    private int sysNum = 0;
    private int alliedNum = 0;
    private MainReceiver mainReceiver;

    private IWXAPI iwxapi;
    /**
     * Pieces of the contacts badge: humanCircleNum comes from getData, groupNum from
     * getRongGroupCount, and allNum is their sum plus the private-chat unread count computed in
     * getRongCount.
     */
    private int humanCircleNum = 0;
    private int allNum = 0;
    int groupNum = 0;
    private NotificationManager notificationManager;
    private ImageShowDialog authorListDiaLog;
    /**
     * Reused list that getIconMsg refills from the IconMsgAsyGet response before passing it as the
     * "list" extra; it is cleared first so entries from an earlier response do not pile up.
     */
    private ArrayList<IconMsgAsyGet.Info.DataBean> infoList;
    /**
     * Latest card response and its entry count from getAllCardInfo; until that request succeeds
     * they are null and 0, and both are passed as extras when the card screen opens.
     */
    private CardInfoAsyGet.CardInfo cardInfoss;
    private int cardCountNum;
    /**
     * Phone number taken from the picked contact for the SMS invitation; reset to empty before
     * each lookup.
     */
    private String usernumber = "";

    /**
     * Only private conversations are counted with this array in getRongCount; the single group's
     * unread count is fetched separately in getRongGroupCount.
     */
    private Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.PRIVATE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The WeChat API object is created and registered with the app id here, before any share
        // button can call sendReq on it; the version check also runs only once per creation, not
        // on every resume.
        iwxapi = WXAPIFactory.createWXAPI(context, Util.weixin_APPID, true);
        iwxapi.registerApp(Util.weixin_APPID);
        infoList = new ArrayList<>();
        checkVersionCode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume re-requests icon messages, card data, message counts and contact counts, so
        // badges reflect changes made on other screens; each request answers asynchronously and
        // updates its views in its own callback.
        getIconMsg();
        getAllCardInfo();
        getMsgInfo();
        getData();
        // An empty stored referrer name hides the referrer avatar and shows the placeholder text;
        // the same block is repeated in onActivityResult when the personal center returns.
        if (BaseApplication.basePreferences.getRecommendName().isEmpty()) {
            recommendMessengerIconRiv.setVisibility(View.GONE);
            recommendMessengerNameTv.setText("暂无");
        } else {
            recommendMessengerIconRiv.setVisibility(View.VISIBLE);
            Glide.with(this).load(BaseApplication.basePreferences.getRecommendFile()).into(recommendMessengerIconRiv);
            recommendMessengerNameTv.setText(BaseApplication.basePreferences.getRecommendName());
        }
        mainNameTv.setText(BaseApplication.basePreferences.getUserName());
        GlideLoader.getInstance().get(BaseApplication.basePreferences.getUserHeadFile(), mainHeadIconRiv);

        //身份
        if (BaseApplication.basePreferences.getIdentity() == 0) {
            mMainPopularLl.setVisibility(View.GONE);
        } else {
            mMainPopularLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // The receiver listens only for Util.INIT_CARD and stays registered until onDestroy
        // unregisters it, so the registration and the unregister call must stay paired.
        mainReceiver = new MainReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Util.INIT_CARD);
        registerReceiver(mainReceiver, intentFilter);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mMainDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Each time the right drawer closes it is locked closed again, so a swipe gesture
                // does not reopen it; the menu icon's openDrawer call still opens it from code.
                mMainDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // Vertical scrolling is switched off, so the drawer's menu list never scrolls by itself
        // and its rows are expected to fit inside the drawer.
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        drawerRvAdapter = new MainDrawerRvAdapter(context);
        mainMenuRv.setLayoutManager(linearLayoutManager);
        mainMenuRv.setAdapter(drawerRvAdapter);
        // Asks for contacts, phone state, call log, storage, location and camera permissions under
        // request code 100; onRequestPermissionsResult hands the answer to PermissionGen.
        PermissionGen.needPermission(
                MainActivity.this,
                100,
                new String[]{
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_CALL_LOG,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                }
        );
    }

    @Override
    public void initData() {
        Glide.with(context).load(R.mipmap.main_gif_bg).asGif().into(mMainLogoIv);

        // The QR image address is built from the stored user id, kept in qrCodeUrl for the
        // full-screen viewer and also loaded directly into the drawer's QR image.
        qrCodeUrl = "http://www.cardapp.example/member/getQrCode.action?memberId=" + BaseApplication.basePreferences.getUserId();

        Glide.with(context).load("http://www.cardapp.example/member/getQrCode.action?memberId=" + BaseApplication.basePreferences.getUserId()).into(myQrCodeIv);

        // Location permissions are requested again under the same code 100 just before initRong
        // calls dingwei, which starts a location request only when the GPS provider is on.
        PermissionGen.needPermission(MainActivity.this, 100,
                new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                }
        );

        // initRong connects to RongIM and starts the location lookup; getFirstPic then asks the
        // server for the startup images.
        initRong();
        getFirstPic();
    }

    private void initRong() {
        // The stored token is used as it is; if RongIM rejects it or the connection fails,
        // connectRongIM's callbacks clear the stored login and send the user to the login screen.
        connectRongIM(BaseApplication.basePreferences.getToken());
        RongIM.getInstance().enableNewComingMessageIcon(true);
        RongIM.getInstance().enableUnreadMessageIcon(true);
        RongIM.getInstance().setMessageAttachedUserInfo(true);

        // With setMessageAttachedUserInfo on, the id, name and head image given here are the
        // sender details attached to messages sent from this device.
        UserInfo userInfo = new UserInfo(
                BaseApplication.basePreferences.getUserId(),
                BaseApplication.basePreferences.getUserName(),
                Uri.parse(BaseApplication.basePreferences.getUserHeadFile()));

        RongIM.getInstance().setCurrentUserInfo(userInfo);

        // Set together with the listener registration below; onDestroy compares the field with the
        // dying instance before it clears the registration.
        receiver = this;
        RongIM.setOnReceiveMessageListener(this);
        dingwei();
    }


    @Override
    public void bindEvent() {
        drawerRvAdapter.setCallBack(new ClickCallBack<Integer>() {
            @Override
            public void onClick(Integer position) {
                // Positions 0 to 4 each open one screen or the share popup, and screens opened
                // through startVerifyActivity go through the base class's own check; any other
                // position does nothing.
                switch (position) {
                    //我的银行卡
                    case 0:
                        startVerifyActivity(BankCardActivity.class);
                        break;
                    //我的钱包
                    case 1:
                        startVerifyActivity(MyWalletActivity.class);
                        break;
                    //帮助中心
                    case 2:
                        startVerifyActivity(ServerCenterActivity.class);
                        break;
                    //邀请好友
                    case 3:
                        showSharePopWindow();
                        break;
                    //系统设置
                    case 4:
                        startVerifyActivity(SettingsActivity.class);
                        break;
                }
            }
        });
    }

    private void getAllCardInfo() {
        // Asks with flag "0" for the current member's cards; on success the whole response and its
        // entry count are kept for the card screen, so an empty data list gives a count of 0.
        CardInfoAsyGet cardInfoAsyGet = new CardInfoAsyGet(new AsyCallBack<CardInfoAsyGet.CardInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object object, CardInfoAsyGet.CardInfo info) throws Exception {
                super.onSuccess(toast, type, object, info);
                cardInfoss = info;
                cardCountNum = info.getData().size();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                super.onEnd(toast, type);
            }

        }).setFlag("0").setMemberId(BaseApplication.basePreferences.getUserId());
        cardInfoAsyGet.execute(false);
    }


    @OnClick({R.id.main_name_ll, R.id.main_head_icon_riv, R.id.menu_iv, R.id.main_card_ll, R.id.main_quan_ll,
            R.id.main_popular_ll, R.id.main_message_rl, R.id.card_fl, R.id.quan_fl, R.id.contact_fl, R.id.world_fl,
            R.id.my_qr_code_card_view, R.id.become_charity_ambassador_ll, R.id.log_out_ll})
    public void onViewClicked(View view) {
        // When fastClick reports true the click is dropped before any navigation or dialog
        // happens.
        if (fastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.main_name_ll:
            case R.id.main_head_icon_riv:
                // Request code 521 is matched in onActivityResult, which refreshes the name, head
                // image and referrer block when the personal center returns RESULT_OK.
                startActivityForResult(new Intent(MainActivity.this, PersonalCenterActivity.class), 521);
                break;
            case R.id.menu_iv:
                mMainDrawer.openDrawer(Gravity.RIGHT);
                break;
            case R.id.main_card_ll://名片
                // Both card entries pass the count as a string, for example "3" for three cards,
                // plus the cached response; before getAllCardInfo succeeds they pass "0" and null.
                startActivity(new Intent(this, MainCardActivity.class).putExtra("count", "" + cardCountNum).putExtra("model", cardInfoss));
                break;
            case R.id.main_quan_ll://联盟
                startVerifyActivity(AllianceCircleActivity.class);
                break;
            case R.id.quan_fl:
                startVerifyActivity(AllianceCircleActivity.class);
                break;
            case R.id.main_popular_ll://代理业务
                startVerifyActivity(AgencyGeneralizeActivity.class);
                break;
            case R.id.main_message_rl://消息中心
                startVerifyActivity(MessageActivity.class);
                break;
            case R.id.contact_fl://人脉
                startVerifyActivity(HumanCircleActivity.class);
                break;
            case R.id.card_fl:
                startActivity(new Intent(this, MainCardActivity.class).putExtra("count", "" + cardCountNum).putExtra("model", cardInfoss));
                break;
            case R.id.world_fl:
                startVerifyActivity(LookAroundTheWorldActivity.class);
                break;
            case R.id.my_qr_code_card_view://我的名片二维码
                // The viewer gets a list that holds only the QR address, with the type "url" and
                // the index "0" as strings, so it opens at the first and only item.
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, ImageShowerListActivity.class);
                ArrayList<CharSequence> sList = new ArrayList<>();
                if (!qrCodeUrl.isEmpty()) {
                    sList.add(qrCodeUrl);
                }
                intent.putCharSequenceArrayListExtra("photoList", sList);
                intent.putExtra("type", "url");
                intent.putExtra("indext", "0");
                startActivity(intent);
                break;
            case R.id.become_charity_ambassador_ll:
                //成为公益大使
                startVerifyActivity(BecameLoveAmbassadorActivity.class);
                break;
            case R.id.log_out_ll:
                //退出登录
                confirmDiaLog = new ConfirmDiaLog(context, R.style.MyDialog, 6, "确定退出登录？");
                confirmDiaLog.show();
                confirmDiaLog.setCallBack(new CallBack<String>() {
                    @Override
                    public void onClickConfirm(String object) {
                        BaseApplication.basePreferences.cleanAllInfo();
                        BaseApplication.INSTANCE.finishAllActivity();
                        startVerifyActivity(LoginNewActivity.class);
                    }

                    @Override
                    public void onCancel() {
                        confirmDiaLog.dismiss();
                    }
                });
                break;
        }
    }

    public void getMsgInfo() {
        MsgInfoAsyGet msgInfoAsyGet = new MsgInfoAsyGet(new AsyCallBack<MsgInfoAsyGet.MsgInfoInfo>() {
            @Override
            public void onSuccess(String toast, int type, MsgInfoAsyGet.MsgInfoInfo info) throws Exception {
                super.onSuccess(toast, type, info);
                sysNum = info.getSys_num();
                alliedNum = info.getAllied_num();
                // Example: 3 system and 2 alliance messages show "5". A total of 0 makes the badge
                // INVISIBLE, so it keeps its layout space, unlike the contacts badge, which uses
                // GONE.
                int count = sysNum + alliedNum;
                if (count > 0) {
                    mainMessageCountTv.setVisibility(View.VISIBLE);
                    mainMessageCountTv.setText("" + count);
                } else {
                    mainMessageCountTv.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        }).setMemberId(BaseApplication.basePreferences.getUserId());
        msgInfoAsyGet.execute(false);
    }

    public void getIconMsg() {
        IconMsgAsyGet firstPicJson = new IconMsgAsyGet(new AsyCallBack<IconMsgAsyGet.Info>() {
            @Override
            public void onSuccess(String toast, int type, IconMsgAsyGet.Info info) throws Exception {
                super.onSuccess(toast, type, info);

                // Only a coin value of "1" shows the dialog; any other value leaves the response
                // unused. Confirming with a null or empty data list just closes the dialog;
                // otherwise the entries are copied into infoList and passed with the sum to the
                // list screen.
                if (info.getCoin().equals("1")) {//显示弹出框
                    authorListDiaLog = new ImageShowDialog(MainActivity.this);
                    authorListDiaLog.show();
                    authorListDiaLog.setCallBack(new CallBack<String>() {
                        @Override
                        public void onClickConfirm(String object) {
                            if (info.getData() == null || info.getData().isEmpty()) {
                                authorListDiaLog.dismiss();
                            } else {
                                infoList.clear();
                                infoList.addAll(info.getData());
                                authorListDiaLog.dismiss();
                                startActivity(new Intent(MainActivity.this, ShareRedMainListActivity.class).putExtra("sun", info.getSum()).putExtra("list", infoList));
                            }
                        }

                        @Override
                        public void onCancel() {
                            authorListDiaLog.dismiss();
                        }
                    });
                }

            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        }).setMemberId(BaseApplication.basePreferences.getUserId());
        firstPicJson.execute(true);
    }

    private void getData() {
        HuamCircleListTopAsyGet topAsyGet = new HuamCircleListTopAsyGet(new AsyCallBack<HuamCircleListTopAsyGet.Info>() {
            @Override
            public void onSuccess(String toast, int type, HuamCircleListTopAsyGet.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                // A missing or empty top list leaves humanCircleNum unchanged and skips the unread
                // recount, so the contacts badge keeps its previous value.
                if (info.getData_top() == null || info.getData_top().isEmpty()) {
                    return;
                }
                // The total takes sys_num from the first entry, business_num from the second and
                // card_num from the third, so the list must hold at least three entries; for
                // example 4, 1 and 2 give 7.
                humanCircleNum = info.getData_top().get(0).getSys_num() +
                        info.getData_top().get(1).getBusiness_num() +
                        info.getData_top().get(2).getCard_num();
                // The RongIM counts are fetched only after the server count is known, so
                // getRongCount adds values from the same refresh.
                getRongGroupCount();//获取融云群的数量
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
            }
        }).setMemberId(BaseApplication.basePreferences.getUserId());
        topAsyGet.execute(false);
    }

    public void getRongGroupCount() {
        // Reads the unread count of the one group whose id comes from getProxyGroupId2, then
        // passes both totals on; on error nothing is updated and the badge keeps its previous
        // value.
        RongIMClient.getInstance().getUnreadCount(Conversation.ConversationType.GROUP, BaseApplication.basePreferences.getProxyGroupId2(), new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                groupNum = integer;
                getRongCount(humanCircleNum, groupNum);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }


    public void getRongCount(int msgcount, int groupCount) {
        RongIMClient.getInstance().getUnreadCount(
                conversationTypes,
                new RongIMClient.ResultCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        // Example: 7 from the server, 3 in the group and 95 in private chats give
                        // 105, shown as "99+"; a total of 0 hides the badge, and 1 to 99 are shown
                        // as the number itself.
                        allNum = msgcount + groupCount + integer;
                        if (allNum == 0) {
                            mMainRedCountContactTv.setVisibility(View.GONE);
                        } else if (allNum < 100) {
                            mMainRedCountContactTv.setVisibility(View.VISIBLE);
                            mMainRedCountContactTv.setText("" + allNum);
                        } else if (allNum >= 100) {
                            mMainRedCountContactTv.setVisibility(View.VISIBLE);
                            mMainRedCountContactTv.setText("99+");
                        }
                        // The full total, including values over 99, is handed to Util.setJiaoBiao
                        // together with the package name and the WelcomeActivity class.
                        Util.setJiaoBiao(MainActivity.this, "com.lc.card", "com.lc.card.ui.WelcomeActivity", allNum, WelcomeActivity.class);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
    }

    private void connectRongIM(String token) {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {

            /**
             * Token 错误。可以从下面两点检查 1.  Token 是否过期，如果过期您需要向 App Server 重新请求一个新的 Token
             *                  2.  token 对应的 appKey 和工程里设置的 appKey 是否一致
             */
            @Override
            public void onTokenIncorrect() {
                // A rejected token and a connection error lead to the same dialog. Confirming
                // clears the stored login data, opens the login screen and finishes this activity;
                // the dialog's cancel callback leaves everything as it is.
                final ConfirmDiaLog confirmDiaLog = new ConfirmDiaLog(context, R.style.Dialog, 5, "登录异常，请您重新登录！");
                confirmDiaLog.setCallBack(new CallBack<String>() {
                    @Override
                    public void onClickConfirm(String object) {
                        BaseApplication.basePreferences.cleanAllInfo();
                        startActivity(new Intent(MainActivity.this, LoginNewActivity.class));
                        confirmDiaLog.dismiss();
                        finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                confirmDiaLog.show();
            }

            /**
             * 连接融云成功
             * @param userid 当前 token
             */
            @Override
            public void onSuccess(String userid) {
                // A successful connection only logs the returned user id; the unread counts are
                // read separately in the badge chain.
                Log.d("MainActivity", "--onSuccess" + userid);
            }

            /**
             * 连接融云失败
             * @param errorCode 错误码
             */
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.d("MainActivity", "onError");
                final ConfirmDiaLog confirmDiaLog = new ConfirmDiaLog(context, R.style.Dialog, 5, "登录异常，请您重新登录！");
                confirmDiaLog.setCallBack(new CallBack<String>() {
                    @Override
                    public void onClickConfirm(String object) {
                        BaseApplication.basePreferences.cleanAllInfo();
                        startActivity(new Intent(MainActivity.this, LoginNewActivity.class));
                        confirmDiaLog.dismiss();
                        finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                confirmDiaLog.show();
            }
        });
    }

    @Override
    public boolean onReceived(Message message, int left) {
        // Each private or group message sends a "huanxin" broadcast for any screen that listens
        // for it; messages of other conversation types do nothing and return false.
        final MessageContent content = message.getContent();
        if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
            Intent intent = new Intent();
            intent.setAction("huanxin");
            sendBroadcast(intent);
            final PendingIntent pendingIntent;
            //跳转界面的判断
            Intent notificationIntent = new Intent();
            notificationIntent.setClassName(context, MainActivity.class.getName());
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // The two-intent PendingIntent builds a back stack: tapping the notification opens
            // HumanCircleActivity with MainActivity beneath it, and the flags bring an existing
            // MainActivity to the top and clear anything above it.
            pendingIntent = PendingIntent.getActivities(MainActivity.this, 100, new Intent[]{notificationIntent, new Intent(context, HumanCircleActivity.class)}, 0);

            // Re-running getData refreshes the contacts badge, because a new private message
            // changes the private unread count added in getRongCount.
            getData();

            if (content instanceof TextMessage) {//文本消息

                TextMessage textMessage = (TextMessage) content;
                // A text message that carries extra data is treated as an identity change: its
                // content is the new identity value, which is stored and applied to the agency
                // entry, and no notification is shown. Only this case returns true; every other
                // path returns false.
                if (textMessage.getExtra() != null) {//身份改变的消息提示显示

                    if (textMessage.getContent() != null && !textMessage.getContent().isEmpty()) {
                        // The view change is posted with runOnUiThread because this listener does
                        // not run its own work on the UI thread, and views may only be changed
                        // there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                BaseApplication.basePreferences.setIdentity(Util.objectToInt(((TextMessage) content).getContent()));
                                if ("0".equals(((TextMessage) content).getContent())) {
                                    mMainPopularLl.setVisibility(View.GONE);
                                } else {
                                    mMainPopularLl.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }
                    return true;

                } else {
                    // Every other content type becomes a notification titled with the sender's
                    // name and a fixed text for its type, while plain text shows its own content.
                    // getInformType is passed as the vibrate flag and getInfoDisturb as the
                    // do-not-disturb setting.
                    sample("通知", textMessage.getUserInfo().getName(), textMessage.getContent(), R.mipmap.small_icon, pendingIntent, true, BaseApplication.basePreferences.getInformType(), BaseApplication.basePreferences.getInfoDisturb(), 0);
                }
            } else if (content instanceof VoiceMessage) {//语音消息
                VoiceMessage voiceMessage = (VoiceMessage) content;
                sample("通知", voiceMessage.getUserInfo().getName(), "收到语音消息", R.mipmap.small_icon, pendingIntent, true, BaseApplication.basePreferences.getInformType(), BaseApplication.basePreferences.getInfoDisturb(), 0);
            } else if (content instanceof MyCardMessage) {//名片消息
                MyCardMessage myCardMessage = (MyCardMessage) content;
                sample("通知", myCardMessage.getUserInfo().getName(), "收到一张名片", R.mipmap.small_icon, pendingIntent, true, BaseApplication.basePreferences.getInformType(), BaseApplication.basePreferences.getInfoDisturb(), 0);
            } else if (content instanceof CustomImageMessage) {//图片消息
                CustomImageMessage imageMessage = (CustomImageMessage) content;
                sample("通知", imageMessage.getUserInfo().getName(), "收到一张图片", R.mipmap.small_icon, pendingIntent, true, BaseApplication.basePreferences.getInformType(), BaseApplication.basePreferences.getInfoDisturb(), 0);
            } else if (content instanceof CustomPacketMessage) {//红包消息
                CustomPacketMessage customPacketMessage = (CustomPacketMessage) content;
                sample("通知", customPacketMessage.getUserInfo().getName(), "收到一个红包", R.mipmap.small_icon, pendingIntent, true, BaseApplication.basePreferences.getInformType(), BaseApplication.basePreferences.getInfoDisturb(), 0);
            } else if (content instanceof CustomVideoMessage) {//视频消息
                CustomVideoMessage customVideoMessage = (CustomVideoMessage) content;
                sample("通知", customVideoMessage.getUserInfo().getName(), "收到一个视频", R.mipmap.small_icon, pendingIntent, true, BaseApplication.basePreferences.getInformType(), BaseApplication.basePreferences.getInfoDisturb(), 0);
            }
        } else if (message.getConversationType() == Conversation.ConversationType.GROUP) {
            Intent intent = new Intent();
            intent.setAction("huanxin");
            sendBroadcast(intent);
        }
        return false;
    }

    @SuppressLint("WrongConstant")
    public void sample(String title, String name, String content, int icon, PendingIntent pendingIntent, boolean play, boolean vibrate, String infoDisturb, int disturb) {
        // Nothing is posted unless the stored push setting is exactly "1".
        if (!"1".equals(BaseApplication.basePreferences.getIsPush())) {
            return;
        }
        Notification.Builder builder = new Notification.Builder(this);

        builder.setContentTitle(name);

        builder.setContentText(content);

        builder.setContentIntent(pendingIntent);

        builder.setColor(Color.BLACK);

        builder.setSmallIcon(icon);

        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));

        builder.setWhen(System.currentTimeMillis());

        builder.setAutoCancel(true);

        // While the app process is in the foreground the notification uses default priority; in
        // the background it uses high priority.
        if (isForeground(context)) {
            builder.setPriority(Notification.PRIORITY_DEFAULT);
        } else {
            builder.setPriority(Notification.PRIORITY_HIGH);
        }

        // The values match Notification.DEFAULT_SOUND (1), DEFAULT_VIBRATE (2) and DEFAULT_LIGHTS
        // (4): the vibrate flag picks vibration over sound, and a do-not-disturb value of "1"
        // replaces either one with lights.
        int defaults = 0;
        if (vibrate) {
            defaults = 2;
        } else {
            defaults = 1;
        }
        if ("1".equals(infoDisturb)) {//免打扰时仅使用指示灯
            defaults = 4;
        }
        builder.setDefaults(defaults);

        Notification notification = builder.build();

        // Every notification uses id 2, so each new one replaces the previous one instead of
        // stacking up.
        notificationManager.notify(2, notification);
    }

    private void showSharePopWindow() {
        final PopWindow popupWindow = new PopWindow(this, R.layout.view_share_card_pop);
        // The window is dimmed to half alpha while the popup shows, and the dismiss listener sets
        // it back to full alpha, whichever way the popup is closed.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        LinearLayout shareWeChatFriendLl = popupWindow.getContentView().findViewById(R.id.share_we_chat_friend_ll);
        LinearLayout shareWeChatQuanLl = popupWindow.getContentView().findViewById(R.id.share_we_chat_quan_ll);
        LinearLayout shareMessageLl = popupWindow.getContentView().findViewById(R.id.share_message_ll);
        LinearLayout shareQRCodeLl = popupWindow.getContentView().findViewById(R.id.share_q_r_code_ll);
        TextView cancelTv = popupWindow.getContentView().findViewById(R.id.cancel_tv);

        shareWeChatFriendLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The installation check runs only when iwxapi is not null; a missing WeChat
                // client ends here with a toast and no dialog.
                if (iwxapi != null && !iwxapi.isWXAppInstalled()) {
                    UtilToast.show("您还未安装微信客户端呢");
                    return;
                }

                // Type "1" dialog prefilled with a default title and the invitation sentence; its
                // confirm callback returns the title and content as the user left them.
                aShareDialog = new AShareDialog(context, R.style.MyDialog, "1", "联盟名片", "我是" + BaseApplication.basePreferences.getUserName() + ",邀请您使用联盟名片");
                aShareDialog.show();

                aShareDialog.setCallBack(new CallShangBack<String>() {
                    @Override
                    public void onClickConfirm(String title, String content) {
                        aShareDialog.dismiss();
                        // The user's head image is downloaded for the share thumbnail. onFinish
                        // moves to the UI thread before building the request, and onError shows a
                        // failure toast and closes the popup through shareFailed.
                        Util.getImage(BaseApplication.basePreferences.getUserHeadFile(), new Util.HttpCallBackListener() {
                            @Override
                            public void onFinish(Bitmap bm) {
                                final Bitmap b = bm;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        WXWebpageObject webpage = new WXWebpageObject();
                                        // The shared page carries the current user id as the
                                        // referrer, so the invitation is linked to this user.
                                        webpage.webpageUrl = "http://www.cardapp.example/appweb/getFirmPermit.action?flag=5&referee=" + BaseApplication.basePreferences.getUserId() + "&id=0";
                                        WXMediaMessage msg = new WXMediaMessage(webpage);

                                        // Empty edited fields fall back to the defaults: an empty
                                        // title becomes the same title the dialog was prefilled
                                        // with, and empty content becomes the invitation sentence.
                                        if (title.isEmpty()) {
                                            msg.title = "联盟名片";
                                        } else {
                                            msg.title = title;
                                        }

                                        if (content.isEmpty()) {
                                            msg.description = "我是" + BaseApplication.basePreferences.getUserName() + ",邀请您使用联盟名片";
                                        } else {
                                            msg.description = content;
                                        }

                                        msg.setThumbImage(b);

                                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                                        // The transaction id is derived from the current time in
                                        // milliseconds, which gives each request its own id.
                                        req.transaction = Util.buildTransaction(String.valueOf(System.currentTimeMillis()));
                                        req.message = msg;
                                        req.scene = SendMessageToWX.Req.WXSceneSession;//表示发送给朋友
                                        iwxapi.sendReq(req);
                                        popupWindow.dismiss();
                                    }
                                });
                            }

                            @Override
                            public void onError(Exception e) {
                                e.printStackTrace();
                                shareFailed(popupWindow);
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        aShareDialog.dismiss();
                    }
                });
            }
        });

        shareWeChatQuanLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The moments dialog, type "2", is prefilled with the invitation sentence as its
                // title and an empty second field. Only the title can replace the default; the
                // description is always the invitation sentence.
                aShareDialog = new AShareDialog(context, R.style.MyDialog, "2", "我是" + BaseApplication.basePreferences.getUserName() + ",邀请您使用联盟名片", "");
                aShareDialog.show();

                aShareDialog.setCallBack(new CallShangBack<String>() {
                    @Override
                    public void onClickConfirm(String title, String content) {
                        aShareDialog.dismiss();
                        Util.getImage(BaseApplication.basePreferences.getUserHeadFile(), new Util.HttpCallBackListener() {
                            @Override
                            public void onFinish(Bitmap bm) {
                                final Bitmap b = bm;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        WXWebpageObject webpage = new WXWebpageObject();
                                        webpage.webpageUrl = "http://www.cardapp.example/appweb/getFirmPermit.action?flag=5&referee=" + BaseApplication.basePreferences.getUserId() + "&id=0";
                                        WXMediaMessage msg = new WXMediaMessage(webpage);
                                        if (title.isEmpty()) {
                                            msg.title = "我是" + BaseApplication.basePreferences.getUserName() + ",邀请您使用联盟名片";
                                        } else {
                                            msg.title = title;
                                        }
                                        msg.description = "我是" + BaseApplication.basePreferences.getUserName() + ",邀请您使用联盟名片";
                                        msg.setThumbImage(b);

                                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                                        req.transaction = Util.buildTransaction(String.valueOf(System.currentTimeMillis()));
                                        req.message = msg;
                                        req.scene = SendMessageToWX.Req.WXSceneTimeline;//发送到朋友圈
                                        iwxapi.sendReq(req);
                                        popupWindow.dismiss();
                                    }
                                });
                            }

                            @Override
                            public void onError(Exception e) {
                                e.printStackTrace();
                                shareFailed(popupWindow);
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        aShareDialog.dismiss();
                    }
                });
            }
        });

        shareMessageLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 调用系统通讯录功能，并返回联系人信息
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 1000);
            }
        });

        shareQRCodeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The QR share screen receives the current user id as its "id" extra.
                startActivity(new Intent(MainActivity.this, ShareQRCodeActivity.class).putExtra("id", BaseApplication.basePreferences.getUserId()));
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    // The instance listening for messages. A newer one may take over before this one is
    // destroyed, and then keeps listening.
    private static MainActivity receiver;

    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationListener mLocationListener;

    /**
     * 定位
     */
    public void dingwei() {
        // A location request is made only when the GPS provider is enabled; with it off, no
        // location client is created and the stored province and city stay as they were.
        LocationManager lm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

        boolean gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (gps) {//如果 GPS打开，
            ClientOption();
        }
    }

    public void ClientOption() {

        // The listener destroys the client on the first non-null result, so it handles at most one
        // fix per request; only an error code of 0 writes province and city to preferences.
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {

                if (amapLocation != null) {
                    if (mLocationClient != null) {
                        mLocationClient.onDestroy();
                        mLocationClient = null;
                    }
                    if (amapLocation.getErrorCode() == 0) {//可以在其中解析amapLocation获取相应内容。

                        BaseApplication.basePreferences.setUserProvince(amapLocation.getProvince());
                        BaseApplication.basePreferences.setUserCity(amapLocation.getCity());

                    }
                }
            }
        };

        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());

        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();

        //设置定位参数
        mLocationOption.setOnceLocation(true);

        // The address is needed because the listener stores province and city, and turning the
        // cache off asks for a fresh fix instead of a cached one.
        mLocationOption.setNeedAddress(true);

        mLocationOption.setLocationCacheEnable(false);

        mLocationClient.setLocationOption(mLocationOption);

        //启动定位
        mLocationClient.startLocation();
    }


    public void checkVersionCode() {
        CheckVersionCodeJson versionCodeJson = new CheckVersionCodeJson(new AsyCallBack<CheckVersionCodeJson.Info>() {
            @Override
            public void onSuccess(String toast, int type, Object object, final CheckVersionCodeJson.Info info) throws Exception {
                super.onSuccess(toast, type, object, info);

                // The installed versionName is compared with the server's Android version, and
                // only a strictly newer server version shows the dialog.
                PackageManager pm = getPackageManager();
                PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);

                if (compareVersion(info.getVersion_android(), pi.versionName) > 0) {
                    // A force value of "0" uses dialog type 6 and any other value uses type 5; the
                    // same two types appear in the logout and reconnect dialogs.
                    if ("0".equals(info.getForce_android())) {//根据后台返回判断是否强制更新
                        confirmDiaLog = new ConfirmDiaLog(context, R.style.Dialog, 6, info.getInfo());
                    } else {
                        confirmDiaLog = new ConfirmDiaLog(context, R.style.Dialog, 5, info.getInfo());
                    }

                    confirmDiaLog.setCallBack(new CallBack<String>() {
                        @Override
                        public void onClickConfirm(String object) {
                            // Confirming opens the server's download address with ACTION_VIEW. For
                            // a non-forced update the dialog also closes, while for a forced one
                            // it stays on screen.
                            Uri uri = Uri.parse(info.getAndroid());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);

                            if ("0".equals(info.getForce_android())) {//判断是否强制更新
                                confirmDiaLog.dismiss();
                            }
                        }

                        @Override
                        public void onCancel() {
                            confirmDiaLog.dismiss();
                        }
                    });
                    confirmDiaLog.show();
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        });
        versionCodeJson.execute(true);
    }

    private int compareVersion(String a, String b) {
        // Versions are split on dots and compared one segment at a time as integers, and a missing
        // segment counts as 0. Example: "1.10.2" against "1.9" returns 1 at the second segment
        // because 10 is greater than 9, and "2.0" against "2" returns 0.
        String[] x = String.valueOf(a).split("\\.");
        String[] y = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Util.objectToInt(x[i]) : 0;
            int q = i < y.length ? Util.objectToInt(y[i]) : 0;
            if (p != q) {
                return p > q ? 1 : -1;
            }
        }
        return 0;
    }

    //获取分辨图片的方法
    public void getFirstPic() {
        GetFirstPicJson firstPicJson = new GetFirstPicJson(new AsyCallBack<GetFirstPicJson.Info>() {
            @Override
            public void onSuccess(String toast, int type, Object object, GetFirstPicJson.Info info) throws Exception {
                super.onSuccess(toast, type, object, info);

                // scale is the drawer's measured height divided by its width: 2160/1080 = 2.0
                // picks file18, 2340/1080 ≈ 2.17 picks file185, 2040/1080 ≈ 1.89 picks file17 and
                // 1920/1080 ≈ 1.78 picks file16. A candidate must also be non-empty and longer
                // than 58 characters before ImageLoaders runs.
                float scale = (float) (findViewById(R.id.main_drawer)).getMeasuredHeight() / (float) (findViewById(R.id.main_drawer)).getMeasuredWidth();
                if (scale == 2 && (!info.file18.isEmpty() && info.file18.length() > 58)) {
                    new ImageLoaders(MainActivity.this, info.file18).execute();
                }
                if (scale > 2 && (!info.file185.isEmpty() && info.file185.length() > 58)) {
                    new ImageLoaders(MainActivity.this, info.file185).execute();
                }
                if (scale > 1.84 && scale < 2 && (!info.file17.isEmpty() && info.file17.length() > 58)) {
                    new ImageLoaders(MainActivity.this, info.file17).execute();
                }
                if (scale < 1.84 && (!info.file16.isEmpty() && info.file16.length() > 58)) {
                    new ImageLoaders(MainActivity.this, info.file16).execute();
                }

            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        });
        firstPicJson.execute(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For the picked contact, its _ID is used to query its phone rows. When the contact has
        // several numbers the loop keeps the last one, and with none usernumber stays empty.
        if (1000 == requestCode && resultCode == RESULT_OK) {
            ContentResolver reContentResolverol = getContentResolver();

            Cursor cursor = managedQuery(data.getData(), null, null, null, null);

            cursor.moveToFirst();
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
            Cursor phone = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);

            usernumber = "";
            while (phone.moveToNext()) {
                usernumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            phone.close();

            uri = Uri.parse("smsto:" + usernumber);
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            // The SMS body is the invitation sentence followed by a link carrying the user id;
            // ACTION_SENDTO with an smsto: address opens an SMS app addressed to that number.
            intent.putExtra("sms_body", "我是" + BaseApplication.basePreferences.getUserName() + ",邀请您使用联盟名片" + "http://www.cardapp.example/appweb2/firm.action?id=" + BaseApplication.basePreferences.getUserId() + "&flag=5");
            startActivity(intent);
        }

        // When the personal center returns RESULT_OK, the header and referrer block are refreshed
        // the same way onResume does it.
        if (521 == requestCode && resultCode == RESULT_OK) {
            if (BaseApplication.basePreferences.getRecommendName().isEmpty()) {
                recommendMessengerIconRiv.setVisibility(View.GONE);
                recommendMessengerNameTv.setText("暂无");
            } else {
                recommendMessengerIconRiv.setVisibility(View.VISIBLE);
                Glide.with(this).load(BaseApplication.basePreferences.getRecommendFile()).into(recommendMessengerIconRiv);
                recommendMessengerNameTv.setText(BaseApplication.basePreferences.getRecommendName());
            }

            mainNameTv.setText(BaseApplication.basePreferences.getUserName());
            GlideLoader.getInstance().get(BaseApplication.basePreferences.getUserHeadFile(), mainHeadIconRiv);

        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in initView.
        unregisterReceiver(mainReceiver);
        if (receiver == this) {
            receiver = null;
            RongIM.setOnReceiveMessageListener(null);
        }
        // Releases a location client that is still waiting for its single fix when the screen
        // closes.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    public class MainReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Opens the card screen with only the count extra; unlike the click paths, it passes
            // no "model" extra.
            if (intent.getAction().equals(Util.INIT_CARD)) {
                startActivity(new Intent(MainActivity.this, MainCardActivity.class).putExtra("count", "" + cardCountNum));
            }
        }
    }

    /**
     * Scans the running processes for this package at IMPORTANCE_FOREGROUND; a null context, or no
     * match, counts as background.
     */
    private boolean isForeground(Context context) {
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.processName.equals(context.getPackageName())
                        && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionGen maps the grant results for request code 100 to this class's
        // @PermissionSuccess methods.
        PermissionGen.onRequestPermissionsResult(MainActivity.this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void success() {

    }

    @PermissionSuccess(requestCode = 100)
    public void requestLocalPermissionSuccess() {

    }

    /** A share whose thumbnail could not be loaded says so and closes its popup. */
    private void shareFailed(final PopupWindow popup) {
        // Posted to the UI thread because it is called from Util.getImage's error callback, and
        // the toast and the popup dismissal must run there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
                popup.dismiss();
            }
        });
    }
}
