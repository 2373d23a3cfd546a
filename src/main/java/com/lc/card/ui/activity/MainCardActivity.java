/*
 * Runs the app's main card screen. It shows a ViewPager of card pages, a right-hand menu drawer,
 * two unread badges and a profile header, and starts the share, SMS, paper-card scan and
 * card-exchange flows. Several fields are shared across asynchronous callbacks. Card data
 * (cardInfos, count) is replaced whenever a refresh broadcast arrives. The showPop broadcast
 * stores the pushed card's id, name, picture, company and post, which the later SMS and share
 * results read. typeShenfen records whether the last share popup was an invite or a card share. A
 * paper-card scan passes, one callback after another, through the image picker result,
 * compression, getSign, the OkHttp upload in post, and parseJSON. A card exchange passes through
 * dingwei, then a one-shot location fix in ClientOption, then CardExchangeActivity.
 */
package com.lc.card.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.jaiky.imagespickers.ImageConfig;
import com.jaiky.imagespickers.ImageSelector;
import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.adapter.fragment.MainCardFragmentAdapter;
import com.lc.card.adapter.recyclerview.MainDrawerRvAdapter;
import com.lc.card.bean.BaseBean;
import com.lc.card.bean.PaperCardScanModel;
import com.lc.card.conn.CardInfoAsyGet;
import com.lc.card.conn.EditPaperCardAsyPost;
import com.lc.card.conn.GetSignAsyPost;
import com.lc.card.conn.HuamCircleListTopAsyGet;
import com.lc.card.conn.MsgInfoAsyGet;
import com.lc.card.inter.CallBack;
import com.lc.card.inter.CallShangBack;
import com.lc.card.inter.ClickCallBack;
import com.lc.card.inter.SendCallBack;
import com.lc.card.inter.bohaoCallBack;
import com.lc.card.ui.fragment.CardHolderFragment;
import com.lc.card.ui.fragment.CreateCardFragment;
import com.lc.card.ui.fragment.PaperCardHolderFragment;
import com.lc.card.util.GlidePickLoader;
import com.lc.card.util.Util;
import com.lc.card.view.AShareDialog;
import com.lc.card.view.BoHaoSendCaedDiaLog;
import com.lc.card.view.ConfirmDiaLog;
import com.lc.card.view.FixedSpeedScroller;
import com.lc.card.view.PopWindow;
import com.lc.card.view.RoundCornerImageView;
import com.lc.card.view.SendCardDiaLog;
import com.lc.card.view.UltraDepthScaleTransformer;
import com.lc.card.view.progress.ProcessCardDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilToast;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import ss.com.bannerslider.Slider;

public class MainCardActivity extends BaseActivity {
    @BindView(R.id.become_charity_ambassador_ll)
    LinearLayout becomeCharityAmbassadorLl;
    @BindView(R.id.aliiance_quan_ll)
    LinearLayout aliianceQuanLl;
    @BindView(R.id.recommend_messenger_icon_riv)
    RoundCornerImageView recommendMessengerIconRiv;
    @BindView(R.id.recommend_messenger_name_tv)
    TextView recommendMessengerNameTv;
    @BindView(R.id.log_out_ll)
    LinearLayout logOutLl;
    @BindView(R.id.world_ll)
    LinearLayout worldLl;
    @BindView(R.id.quan_ll)
    LinearLayout quanLl;
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.slider)
    Slider slider;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    @BindView(R.id.alliance_card_ll)
    LinearLayout cardLl;
    @BindView(R.id.main_card_drawer)
    DrawerLayout drawerLayout;
    @BindView(R.id.main_menu_rv)
    RecyclerView mainMenuRv;
    @BindView(R.id.main_card_right_iv)
    ImageView mainCardRightIv;
    @BindView(R.id.main_name_ll)
    LinearLayout mainNameLl;
    @BindView(R.id.main_head_icon_riv)
    RoundCornerImageView mainHeadIconRiv;
    @BindView(R.id.main_user_name_tv)
    TextView mainUserNameTv;
    /**
     * Badge for system plus alliance message counts, filled by getMsgInfo.
     */
    @BindView(R.id.main_message_count_tv)
    TextView mainMessageCountTv;
    @BindView(R.id.main_message_rl)
    RelativeLayout mainMessageRl;
    @BindView(R.id.main_title_iv)
    ImageView mainTitleIv;
    @BindView(R.id.main_card_vp)
    ViewPager mainCardVp;
    @BindView(R.id.my_qr_code_iv)
    ImageView myQrCodeIv;
    @BindView(R.id.main_exchange_card_tv)
    TextView mainExchangeCardTv;
    @BindView(R.id.main_card_shake_tv)
    TextView mainCardShakeTv;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.bottom_txt)
    TextView bottomTxt;
    @BindView(R.id.recommend_messenger_ll)
    LinearLayout recommendMessengerLl;
    /**
     * Badge for the combined contact unread total computed in getRongCount; it is capped at "99+".
     */
    @BindView(R.id.main_red_count_contact_tv)
    TextView mMainRedCountContactTv;
    /**
     * Built once in initData. Every adapter rebuilt by getAllCardInfo1 reuses this same list of
     * three fragments.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private MainCardFragmentAdapter fragmentAdapter;
    private LinearLayoutManager linearLayoutManager;
    private MainDrawerRvAdapter drawerRvAdapter;
    /**
     * Card count handed to the fragment adapter. It comes from the "count" extra or the card list
     * size and is replaced on each refresh. When it is above zero, initData shows the exchange and
     * shake buttons.
     */
    private int count = 0;
    private int cardCount = 0;
    /**
     * Card list passed in by the launching Intent; cardInfos starts as the same object but is
     * replaced by each refresh.
     */
    private CardInfoAsyGet.CardInfo cardInfo;
    private MainCardReceiver cardReceiver;
    private RefreshCardsBroadCastReceiver refreshCardsBroadCastReceiver;
    private RefreshNewCardsReceiver refreshNewCardsReceiver;
    /**
     * Text shown under the pager only while the exchange and shake buttons are visible; it is
     * cleared on non-card pages.
     */
    private String bottomInfoTxt = "剩余199999989次";
    /**
     * Id of the card chosen for exchange or shake. It is set on those taps and later read by the
     * location listener and by the paper-card collection request.
     */
    private String cardId;
    private String longitude;
    private String latitude;
    /**
     * Latest card list. The exchange and shake taps index it with currentItem - 2, so it must
     * match the adapter currently installed on the pager.
     */
    private CardInfoAsyGet.CardInfo cardInfos;
    /**
     * Empty until the first onResume, so the QR viewer opened before then receives an empty photo
     * list.
     */
    private String qrCodeUrl = "";
    private ProcessCardDialog processCardDialog;
    /**
     * Holds the compressed image bytes from the picked photo, uploaded as the image part in post.
     */
    private byte[] imagePath;
    private IWXAPI iwxapi;
    /**
     * userCardId, name and pic are overwritten by each showPop broadcast and read by the SMS texts
     * built in later callbacks.
     */
    private String userCardId = "";
    private String name = "";
    private String pic = "";
    /**
     * Request code for the location permission request; onRequestPermissionsResult shows the
     * missing-permission dialog only for this code.
     */
    private static final int PERMISSON_REQUESTCODE = 0;
    private Uri uri;
    private SendCardDiaLog dialog;
    private AShareDialog aShareDialog;
    /**
     * sys and lianmeng hold the two counts from getMsgInfo; their sum drives mainMessageCountTv.
     */
    private int sys = 0;
    private int lianmeng = 0;
    private ConfirmDiaLog confirmDiaLog;
    /**
     * usernumber receives the last phone number of the contact picked with request 1000, and
     * usernumberTong the one picked with 1001.
     */
    private String usernumber = "";
    private String usernumberTong = "";
    /**
     * Created in the push popup's call button. The contact pick with request 1001 is launched only
     * from this dialog, so the dialog exists when that result arrives.
     */
    private BoHaoSendCaedDiaLog baohaoDialog;
    private String path = "";
    private String res = "";
    private String add = "";
    /**
     * Recognized items from the first OCR result; cleared and refilled on every successful parse.
     */
    List<PaperCardScanModel.ResultListBean.DataBean> list = new ArrayList<>();
    /**
     * Set to the name argument of showSharePopWindow. "5" marks the invite-a-user share and any
     * other value marks a card share; the SMS body for request 1000 is chosen from it.
     */
    String typeShenfen = "5";
    /**
     * These fields are reset to "" and refilled by parseJSON from the OCR labels; companyName and
     * post are also overwritten by the showPop broadcast, so whichever ran last wins.
     */
    String companyName = "";
    String ceilPhone = "";
    String cardname = "";
    String bakName = "";
    String post = "";
    String address = "";
    String phone1 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_card);
        //注册微信分享
        iwxapi = WXAPIFactory.createWXAPI(context, Util.weixin_APPID, true);
        iwxapi.registerApp(Util.weixin_APPID);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        //注册融云刷新未读相关接收器
        IntentFilter filter = new IntentFilter();
        filter.addAction("huanxin");
        orderReceiver = new HuanxinReceiver();
        this.registerReceiver(orderReceiver, filter);
    }

    @Override
    public void findView() {
        // Binds the @BindView fields and the @OnClick method to the inflated layout.
        ButterKnife.bind(this);
    }

    /**
     * renmaiquanNum comes from getData, groupNum from the RongIM group count, and allNum is their
     * sum plus the private-chat count.
     */
    int renmaiquanNum = 0;
    int allNum = 0;
    int groupNum = 0;
    /**
     * Only PRIVATE conversations are counted by getRongCount; group unread is fetched separately
     * for one group id.
     */
    private Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.PRIVATE};

    @Override
    protected void onResume() {
        super.onResume();
        // Both unread counts and the profile header are reloaded on every resume, so changes made
        // in other screens show up on return.
        getData();
        getMsgInfo();
        // With no recommender name, the avatar is hidden and "暂无" is shown instead.
        if (BaseApplication.basePreferences.getRecommendName().isEmpty()) {
            recommendMessengerIconRiv.setVisibility(View.GONE);
            recommendMessengerNameTv.setText("暂无");
        } else {
            recommendMessengerIconRiv.setVisibility(View.VISIBLE);
            Glide.with(this).load(BaseApplication.basePreferences.getRecommendFile()).into(recommendMessengerIconRiv);
            recommendMessengerNameTv.setText(BaseApplication.basePreferences.getRecommendName());
        }
        mainUserNameTv.setText(BaseApplication.basePreferences.getUserName());
        GlideLoader.getInstance().get(BaseApplication.basePreferences.getUserHeadFile(), mainHeadIconRiv);
        // The same QR address is stored for the full-screen viewer and loaded directly into the
        // thumbnail.
        qrCodeUrl = "http://www.cardshare.example/member/getQrCode.action?memberId=" + BaseApplication.basePreferences.getUserId();

        Glide.with(context).load("http://www.cardshare.example/member/getQrCode.action?memberId=" + BaseApplication.basePreferences.getUserId()).into(myQrCodeIv);
        // Set when the user was sent to location settings from dingwei. The flag is cleared before
        // retrying, so a GPS still off only brings the dialog back rather than retrying on every
        // resume.
        if (isOpenRule) {
            isOpenRule = false;
            dingwei();
        }
    }

    /**
     * 获取融云群未读消息数量
     */
    public void getRongGroupCount() {
        //获取融云群未读数量
        RongIMClient.getInstance().getUnreadCount(Conversation.ConversationType.GROUP, BaseApplication.basePreferences.getProxyGroupId2(), new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                // Second step of the chain getData → getRongGroupCount → getRongCount. Each step
                // starts only from the previous success, so the contact badge updates only when
                // all three sources answer.
                groupNum = integer;
                getRongCount(renmaiquanNum, groupNum);
            }

            // A failure is ignored and the badge keeps its earlier value.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * 获取融云单聊未读消息数量
     */
    public void getRongCount(final int msgcount, final int groupCount) {
        // conversationTypes limits this count to private chats; the circle and group counts come
        // in as arguments.
        RongIMClient.getInstance().getUnreadCount(conversationTypes,
                new RongIMClient.ResultCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        // Example: 40 circle + 30 group + 35 private = 105, which shows "99+". A
                        // total of 42 shows "42", and 0 hides the badge.
                        allNum = msgcount + groupCount + integer;
                        if (allNum == 0) {
                            mMainRedCountContactTv.setVisibility(View.GONE);
                        } else if (allNum < 100) {
                            mMainRedCountContactTv.setVisibility(View.VISIBLE);
                            mMainRedCountContactTv.setText(allNum + "");
                        } else if (allNum >= 100) {
                            mMainRedCountContactTv.setVisibility(View.VISIBLE);
                            mMainRedCountContactTv.setText("99+");
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                }

        );

    }

    @Override
    public void initView() {
        //注册刷新卡片
        refreshCardsBroadCastReceiver = new RefreshCardsBroadCastReceiver();
        // REFRESH_CARDS reloads the cards and returns to page 2.
        IntentFilter refreshfilter = new IntentFilter();
        refreshfilter.addAction(Util.REFRESH_CARDS);
        registerReceiver(refreshCardsBroadCastReceiver, refreshfilter);
        //注册弹窗广播接收者
        cardReceiver = new MainCardReceiver();
        // "showPop" opens the push-card popup for the card described in the broadcast extras.
        IntentFilter filterCard = new IntentFilter();
        filterCard.addAction("showPop");
        registerReceiver(cardReceiver, filterCard);
        //注册刷新卡片
        refreshNewCardsReceiver = new RefreshNewCardsReceiver();
        // REFRESH_NEW_CARDS reloads the cards and may jump to the last card, depending on the
        // "add" extra.
        IntentFilter newfilter = new IntentFilter();
        newfilter.addAction(Util.REFRESH_NEW_CARDS);
        // All three receivers are unregistered in onDestroy behind null checks.
        registerReceiver(refreshNewCardsReceiver, newfilter);
    }

    @Override
    public void initData() {
        // The "count" extra is used only when present and non-empty, and is converted with
        // Util.objectToInt.
        if (getIntent().getStringExtra("count") != null && !getIntent().getStringExtra("count").isEmpty()) {
            count = Util.objectToInt(getIntent().getStringExtra("count"));
        }
        // When a "model" extra is present, its list size overrides any "count" extra, so the two
        // cannot disagree.
        if (getIntent().getSerializableExtra("model") != null) {
            cardInfo = (CardInfoAsyGet.CardInfo) getIntent().getSerializableExtra("model");
            cardInfos = cardInfo;
            cardCount = cardInfo.getData().size();
            count = cardCount;
        }
        // Vertical scrolling is turned off so the drawer menu list stays fixed.
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        drawerRvAdapter = new MainDrawerRvAdapter(context);
        mainMenuRv.setLayoutManager(linearLayoutManager);
        mainMenuRv.setAdapter(drawerRvAdapter);

        // The three fragments, the count and the card list are handed to MainCardFragmentAdapter;
        // that adapter decides which page shows what.
        fragments.add(new PaperCardHolderFragment());
        fragments.add(new CardHolderFragment());
        fragments.add(new CreateCardFragment());

        fragmentAdapter = new MainCardFragmentAdapter(getSupportFragmentManager(), fragments, count, cardInfo);
        mainCardVp.setAdapter(fragmentAdapter);
        // Keeps up to 13 pages on each side of the current one alive instead of recreating them
        // while swiping.
        mainCardVp.setOffscreenPageLimit(13);
        mainCardVp.setPageTransformer(false, new UltraDepthScaleTransformer());
        // Starts on page 2, which the exchange and shake handlers treat as card index 0
        // (currentItem - 2).
        mainCardVp.setCurrentItem(2);
        // With at least one card, the buttons and the bottom text start visible; with none, they
        // keep the layout's initial visibility.
        if (count > 0) {
            mainExchangeCardTv.setVisibility(View.VISIBLE);
            mainCardShakeTv.setVisibility(View.VISIBLE);
            bottomTxt.setText(bottomInfoTxt);
        }
    }

    private boolean isOpenRule = false;

    /**
     * 绑定页面事件
     */
    @Override
    public void bindEvent() {
        mainCardVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The left arrow is hidden on the first page and the right arrow on the last; any
                // middle page shows both.
                if (position == 0) {
                    findViewById(R.id.left_iv).setVisibility(View.GONE);
                } else if (position == fragmentAdapter.getCount() - 1) {
                    findViewById(R.id.right_iv).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.left_iv).setVisibility(View.VISIBLE);
                    findViewById(R.id.right_iv).setVisibility(View.VISIBLE);
                }
                // Buttons appear only on pages strictly between 1 and the last page. Example: with
                // 5 pages, positions 2 and 3 show them while 0, 1 and 4 hide them; INVISIBLE keeps
                // their layout space.
                if (position < fragmentAdapter.getCount() - 1 && position > 1) {
                    mainExchangeCardTv.setVisibility(View.VISIBLE);
                    mainCardShakeTv.setVisibility(View.VISIBLE);
                    bottomTxt.setText(bottomInfoTxt);
                } else {
                    mainExchangeCardTv.setVisibility(View.INVISIBLE);
                    mainCardShakeTv.setVisibility(View.INVISIBLE);
                    bottomTxt.setText("");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Replaces ViewPager's private mScroller by reflection with a FixedSpeedScroller set to
        // 200 ms. Any failure is swallowed and leaves the default scroll speed.
        try {
            Field mScroller;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(mainCardVp.getContext(), new AccelerateInterpolator());
            mScroller.set(mainCardVp, scroller);
            scroller.setmDuration(200);
        } catch (Exception e) {

        }

        /*侧边抽屉DrawerLayout监听*/
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // After each close, the right drawer is locked shut so it cannot be swiped open;
                // main_card_right_iv opens it with openDrawer.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });


        /*侧边抽屉DrawerLayout Adapter点击事件*/
        drawerRvAdapter.setCallBack(new ClickCallBack<Integer>() {
            @Override
            public void onClick(Integer integer) {
                // Menu rows map to positions 0 to 4. Row 3 opens the share popup in invite mode by
                // passing "5" as the name, with empty card fields. Other positions do nothing.
                switch (integer) {
                    case 0:
                        startVerifyActivity(BankCardActivity.class);
                        break;
                    case 1:
                        startVerifyActivity(MyWalletActivity.class);
                        break;
                    case 2:
                        startVerifyActivity(ServerCenterActivity.class);
                        break;
                    case 3:
                        showSharePopWindow("", "", "5", "", "");
                        break;
                    case 4:
                        startVerifyActivity(SettingsActivity.class);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.aliiance_quan_ll, R.id.quan_ll, R.id.world_ll, R.id.right_iv, R.id.become_charity_ambassador_ll, R.id.left_iv, R.id.main_message_rl, R.id.log_out_ll, R.id.back_ll, R.id.main_card_right_iv, R.id.main_head_icon_riv, R.id.main_name_ll, R.id.main_exchange_card_tv, R.id.main_card_shake_tv, R.id.my_qr_code_card_view, 2131296351, 2131297739})
    public void onViewClicked(View view) {
        // Returns early when fastClick() reports true, dropping repeated taps.
        if (fastClick())
            return;
        switch (view.getId()) {
            case R.id.become_charity_ambassador_ll:
                startVerifyActivity(BecameLoveAmbassadorActivity.class);
                break;
            case R.id.aliiance_quan_ll:
                startVerifyActivity(AllianceCircleActivity.class);
                break;
            case R.id.quan_ll:
                startVerifyActivity(HumanCircleActivity.class);
                break;
            case R.id.world_ll:
                startVerifyActivity(LookAroundTheWorldActivity.class);
                break;
            case R.id.back_ll:
                // The location client is destroyed before finishing, so a pending one-shot fix
                // cannot still open the exchange screen.
                if (null != mLocationClient) {
                    mLocationClient.onDestroy();//销毁定位客户端。
                }
                finish();
                break;
            case R.id.left_iv:
                moveToLast();
                break;
            case R.id.right_iv:
                moveToNext();
                break;
            case R.id.main_card_right_iv:
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.log_out_ll:
                // On confirm, stored preferences are cleared, all activities are finished and the
                // login screen is started.
                confirmDiaLog = new ConfirmDiaLog(context, R.style.MyDialog, 6, "确定退出登录？");
                confirmDiaLog.show();
                confirmDiaLog.setCallBack(new CallBack<String>() {

                    @Override
                    public void onClickConfirm(String o) {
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
            case R.id.main_name_ll:
                // The name row and the avatar both open the personal center with code 521; that
                // result refreshes the header in onActivityResult.
                startActivityForResult(new Intent(this, PersonalCenterActivity.class), 521);
                break;
            case R.id.main_head_icon_riv:
                startActivityForResult(new Intent(this, PersonalCenterActivity.class), 521);
                break;
            case R.id.main_exchange_card_tv:
                // Pages map to cards with an offset of 2, so on page 3 this picks card index 1.
                // The button is visible only on pages 2 through the second-to-last.
                cardId = cardInfos.getData().get(mainCardVp.getCurrentItem() - 2).getCardId();
                if (Build.VERSION.SDK_INT >= 23) {
                    // The permission request is asynchronous, and dingwei runs right away rather
                    // than after the user answers.
                    checkPermissions(needPermissions);
                }
                dingwei();
                break;
            case R.id.main_message_rl:
                startVerifyActivity(MessageActivity.class);
                break;
            case R.id.main_card_shake_tv:
                // Same page-to-card offset as the exchange button; the chosen card id is passed to
                // the shake screen.
                cardId = cardInfos.getData().get(mainCardVp.getCurrentItem() - 2).getCardId();
                Intent intent = new Intent(context, ShakeFriendActivity.class);
                intent.putExtra("cardId", cardId);
                startActivity(intent);
                break;
            case R.id.my_qr_code_card_view:
                Intent i = new Intent();
                i.setClass(MainCardActivity.this, ImageShowerListActivity.class);
                ArrayList<CharSequence> photoList = new ArrayList<>();

                // The viewer receives a one-element list holding the QR address, or an empty list
                // if qrCodeUrl is still "".
                if (!qrCodeUrl.isEmpty()) {
                    photoList.add(qrCodeUrl);
                }
                i.putCharSequenceArrayListExtra("photoList", photoList);
                //按网络地址显示图片
                i.putExtra("type", "url");
                i.putExtra("indext", "0");
                startActivity(i);
                break;
        }
    }

    /* 弹窗广播接收者*/
    public class MainCardReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String string = intent.getAction();
            switch (string) {
                // The pushed card's fields are stored on the activity because the SMS callbacks
                // and the camera scan read the fields rather than the popup's arguments.
                case "showPop":
                    userCardId = intent.getStringExtra("id");
                    name = intent.getStringExtra("name");
                    pic = intent.getStringExtra("pic");
                    companyName = intent.getStringExtra("company");
                    post = intent.getStringExtra("post");

                    /*显示推送名片弹窗*/
                    showPushPop(intent.getStringExtra("id"), intent.getStringExtra("pic"), intent.getStringExtra("name"), intent.getStringExtra("company"), intent.getStringExtra("post"));
                    break;
            }
        }
    }

    private void showPushPop(final String id, final String pic, final String name, final String companyName, final String post) {
        // The popup layout is scaled by ScaleScreenHelperFactory before being placed in a
        // full-screen PopupWindow.
        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_main_card_pop, null));
        final PopupWindow popupWindow = new PopupWindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout shareCard = (LinearLayout) view.findViewById(R.id.share_card_ll);
        LinearLayout cardCall = (LinearLayout) view.findViewById(R.id.push_card_call_ll);
        LinearLayout pushCamera = (LinearLayout) view.findViewById(R.id.push_card_camera_ll);
        LinearLayout pushFriend = (LinearLayout) view.findViewById(R.id.push_to_friend_ll);
        ImageView closeIv = (ImageView) view.findViewById(R.id.close_iv);
        shareCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This popup is dismissed first, and the share popup opens 200 ms later so the two
                // are not shown at once.
                popupWindow.dismiss();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showSharePopWindow(id, pic, name, companyName, post);
                    }
                }, 200);
            }
        });
        cardCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog lets the user type a number or pick one from contacts.
                baohaoDialog = new BoHaoSendCaedDiaLog(context);
                baohaoDialog.show();
                baohaoDialog.setCallBack(new bohaoCallBack<String>() {
                    @Override
                    public void onClickConfirm(String o) {
                        // The SMS body links to the card held in userCardId and names the sender
                        // from the name field, both set by the last showPop broadcast.
                        uri = Uri.parse("smsto:" + o);
                        // 创建发送短信的Intent
                        Intent _Intent = new Intent(Intent.ACTION_SENDTO, uri);
                        String string = "我是" + name + ",这是我的联盟名片，敬请惠存。http://www.cardshare.example/appweb2/firm.action?id=" + userCardId + "&flag=1";
                        _Intent.putExtra("sms_body", string);
                        startActivity(_Intent);
                    }

                    @Override
                    public void onClickTongxunlu() {
                        // Request 1001 sends the chosen contact's number back into this dialog
                        // through seandText in onActivityResult.
                        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1001);
                    }

                    @Override
                    public void onCancel() {
                        baohaoDialog.dismiss();
                    }
                });
            }
        });
        pushCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PermissionGen request 10 asks for camera and storage access; when granted,
                // cameraPermissionSuccess opens the image picker.
                String[] mPermissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
                PermissionGen.needPermission(MainCardActivity.this, 10, mPermissions);
            }
        });
        pushFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the pushed card id to the friend-forwarding screen.
                startActivity(new Intent(context, TransmitToFriendsActivity.class).putExtra("cardId", userCardId));
            }
        });
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        /*点击屏幕消失*/
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /*扫描纸质名片listener*/
    @PermissionSuccess(requestCode = 10)
    public void cameraPermissionSuccess() {
        // Opens a single-select picker with a camera entry under request code 100.
        // onActivityResult reads the chosen path from the "select_result" extra.
        ImageSelector.open(MainCardActivity.this, new ImageConfig.Builder(new GlidePickLoader())
                //顶部Bar颜色
                .steepToolBarColor(getResources().getColor(R.color.titleBlue))
                //titlebar背景色
                .titleBgColor(getResources().getColor(R.color.titleBlue))
                //submit按钮文字色
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                //titlebar文字色
                .titleTextColor(getResources().getColor(R.color.white))
                //设置单选 --单选
                .singleSelect().showCamera()
                //设置请求码
                .requestCode(100)
                .build());
    }

    /*刷新获取所有卡片信息（根据登录用户id）*/
    private void getAllCardInfo1() {
        // Reloads all cards for the logged-in user and rebuilds the pager adapter around the same
        // fragment list.
        new CardInfoAsyGet(new AsyCallBack<CardInfoAsyGet.CardInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object o, CardInfoAsyGet.CardInfo info) throws Exception {
                super.onSuccess(toast, type, o, info);
                // cardInfos and count are replaced first, so the exchange and shake taps index the
                // new list.
                cardInfos = info;
                cardCount = info.getData().size();
                count = cardCount;
                // Existing page views are cleared before the new adapter is installed.
                mainCardVp.removeAllViews();
                mainCardVp.removeAllViewsInLayout();
                fragmentAdapter = new MainCardFragmentAdapter(getSupportFragmentManager(), fragments, cardCount, cardInfos);
                mainCardVp.setAdapter(fragmentAdapter);
                mainCardVp.setOffscreenPageLimit(13);
                mainCardVp.setPageTransformer(false, new UltraDepthScaleTransformer());
                // Page size + 1 is the last card because card i sits on page i + 2. Example: 4
                // cards jump to page 5, which is card index 3. Otherwise the pager goes to the
                // first card on page 2.
                if (isTopOfBotton) {
                    mainCardVp.setCurrentItem(info.getData().size() + 1);
                } else {
                    mainCardVp.setCurrentItem(2);
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // A failure shows the server's message and leaves the previous adapter in place.
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                super.onEnd(toast, type);
            }
        }).setFlag("0").setMemberId(BaseApplication.basePreferences.getUserId()).execute(true);
    }
    /*PopWindow样式*/
    private void showSharePopWindow(final String id, final String pic, final String name, final String companyName, final String post) {
        // A name of "5" selects invite mode in every button below; typeShenfen keeps it for the
        // contact-SMS result that arrives later.
        typeShenfen = name;
        final PopWindow popupWindow = new PopWindow(this, R.layout.view_share_card_pop);
        // The window is dimmed to half opacity while the popup shows; the dismiss listener
        // restores full opacity on every dismiss path.
        popupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        //调用相关方法设置窗口显示的透明度；
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;//透明度：0.0-1.0，0为完全透明，1为完全不透明。
        getWindow().setAttributes(lp);
        //设置窗口关闭监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        LinearLayout shareWeChatFriendLl = (LinearLayout) popupWindow.getContentView().findViewById(R.id.share_we_chat_friend_ll);
        LinearLayout shareWeChatQuanLl = (LinearLayout) popupWindow.getContentView().findViewById(R.id.share_we_chat_quan_ll);
        LinearLayout shareMessageLl = (LinearLayout) popupWindow.getContentView().findViewById(R.id.share_message_ll);
        LinearLayout shareQRCodeLl = (LinearLayout) popupWindow.getContentView().findViewById(R.id.share_q_r_code_ll);
        TextView cancelTv = (TextView) popupWindow.getContentView().findViewById(R.id.cancel_tv);
        shareWeChatFriendLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In invite mode, the thumbnail is the user's head image and the link carries
                // flag=5 with id 0. In card mode, it is the card's picture and flag=1 with the
                // card id.
                if ("5".equals(name)) {
                    aShareDialog = new AShareDialog(context, R.style.MyDialog, "1", "联盟名片", "我是" + BaseApplication.basePreferences.getUserName() + ",邀请您使用联盟名片");
                    aShareDialog.show();
                    aShareDialog.setCallBack(new CallShangBack<String>() {
                        @Override
                        public void onClickConfirm(String string, String text) {
                            aShareDialog.dismiss();
                            // The thumbnail is loaded first. The message is built only in
                            // onFinish, on the UI thread, so a failed image load ends in
                            // shareFailed and nothing is sent.
                            Util.getImage(BaseApplication.basePreferences.getUserHeadFile(), new Util.HttpCallBackListener() {
                                @Override
                                public void onFinish(final Bitmap bitmap) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            WXWebpageObject webpage = new WXWebpageObject();
                                            webpage.webpageUrl = "http://www.cardshare.example/appweb/getFirmPermit.action?flag=5&referee=" + BaseApplication.basePreferences.getUserId() + "&id=0";
                                            WXMediaMessage mediaMessage = new WXMediaMessage(webpage);
                                            // An empty title or description from the dialog falls
                                            // back to the default invitation text.
                                            if (string.isEmpty()) {
                                                mediaMessage.title = "联盟名片";
                                            } else {
                                                mediaMessage.title = string;
                                            }
                                            if (text.isEmpty()) {
                                                mediaMessage.description = "我是" + BaseApplication.basePreferences.getUserName() + ",邀请您使用联盟名片";
                                            } else {
                                                mediaMessage.description = text;
                                            }
                                            mediaMessage.setThumbImage(bitmap);

                                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                                            // The current time in milliseconds feeds the
                                            // transaction id, so each request gets its own id.
                                            req.transaction = Util.buildTransaction(String.valueOf(System.currentTimeMillis()));
                                            req.message = mediaMessage;
                                            // WXSceneSession sends the message to a single WeChat
                                            // chat.
                                            req.scene = SendMessageToWX.Req.WXSceneSession;
                                            iwxapi.sendReq(req);//分享给微信好友
                                            popupWindow.dismiss();//取消分享弹框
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
                } else {
                    aShareDialog = new AShareDialog(context, R.style.MyDialog, "1", "联盟名片", "我是" + name + ",这是我的联盟名片，敬请惠存。");
                    aShareDialog.show();
                    aShareDialog.setCallBack(new CallShangBack<String>() {
                        @Override
                        public void onClickConfirm(String string, String text) {
                            aShareDialog.dismiss();
                            // Card mode uses the picture passed in and links to the card id given
                            // to showSharePopWindow, not to the userCardId field.
                            Util.getImage(pic, new Util.HttpCallBackListener() {
                                @Override
                                public void onFinish(final Bitmap bitmap) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            WXWebpageObject webpage = new WXWebpageObject();
                                            webpage.webpageUrl = "http://www.cardshare.example/appweb/getFirmPermit.action?flag=1&referee=" + BaseApplication.basePreferences.getUserId() + "&id=" + id;
                                            WXMediaMessage mediaMessage = new WXMediaMessage(webpage);
                                            // Empty dialog input falls back to the card greeting
                                            // built from the name argument.
                                            if (string.isEmpty()) {
                                                mediaMessage.title = "联盟名片";
                                            } else {
                                                mediaMessage.title = string;
                                            }
                                            if (text.isEmpty()) {
                                                mediaMessage.description = "我是" + name + ",这是我的联盟名片，敬请惠存。";
                                            } else {
                                                mediaMessage.description = text;
                                            }
                                            mediaMessage.setThumbImage(bitmap);

                                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                                            req.transaction = Util.buildTransaction(String.valueOf(System.currentTimeMillis()));
                                            req.message = mediaMessage;
                                            req.scene = SendMessageToWX.Req.WXSceneSession;
                                            iwxapi.sendReq(req);//分享给微信好友
                                            popupWindow.dismiss();//取消分享弹框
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
            }
        });
        // Sharing to Moments uses WXSceneTimeline, and only the title comes from the dialog; the
        // description is always fixed text.
        shareWeChatQuanLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("5".equals(name)) {
                    aShareDialog = new AShareDialog(context, R.style.MyDialog, "2", "我是" + BaseApplication.basePreferences.getUserName() + ",邀请您使用联盟名片", "");
                    aShareDialog.show();
                    aShareDialog.setCallBack(new CallShangBack<String>() {
                        @Override
                        public void onClickConfirm(String string, String text) {
                            aShareDialog.dismiss();
                            Util.getImage(BaseApplication.basePreferences.getUserHeadFile(), new Util.HttpCallBackListener() {
                                @Override
                                public void onFinish(final Bitmap bitmap) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            WXWebpageObject webpage = new WXWebpageObject();
                                            webpage.webpageUrl = "http://www.cardshare.example/appweb/getFirmPermit.action?flag=5" + "&referee=" + BaseApplication.basePreferences.getUserId() + "&id=0";//分享人id
                                            WXMediaMessage mediaMessage = new WXMediaMessage(webpage);//点击微信卡片直接进入跳转页面
                                            // An empty title falls back to the invitation
                                            // sentence, which is also the fixed description in
                                            // invite mode.
                                            if (string.isEmpty()) {
                                                mediaMessage.title = "我是" + BaseApplication.basePreferences.getUserName() + ",邀请您使用联盟名片";
                                            } else {
                                                mediaMessage.title = string;
                                            }
                                            mediaMessage.description = "我是" + BaseApplication.basePreferences.getUserName() + ",邀请您使用联盟名片";
                                            mediaMessage.setThumbImage(bitmap);
                                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                                            req.transaction = Util.buildTransaction(String.valueOf(System.currentTimeMillis()));
                                            req.message = mediaMessage;
                                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                            iwxapi.sendReq(req);//分享到朋友圈
                                            popupWindow.dismiss();//取消分享弹框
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
                } else {
                    aShareDialog = new AShareDialog(context, R.style.MyDialog, "2", "我是" + name + ",这是我的联盟名片，敬请惠存。", "");
                    aShareDialog.show();
                    aShareDialog.setCallBack(new CallShangBack<String>() {
                        @Override
                        public void onClickConfirm(String string, String text) {
                            aShareDialog.dismiss();
                            Util.getImage(pic, new Util.HttpCallBackListener() {
                                @Override
                                public void onFinish(final Bitmap bitmap) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            WXWebpageObject webpage = new WXWebpageObject();
                                            // Card mode links to the given card id and uses a
                                            // fixed prompt as the description, whatever the
                                            // dialog's text field held.
                                            webpage.webpageUrl = "http://www.cardshare.example/appweb/getFirmPermit.action?flag=1" + "&referee=" + BaseApplication.basePreferences.getUserId() + "&id=" + id;
                                            WXMediaMessage mediaMessage = new WXMediaMessage(webpage);//点击微信卡片直接进入跳转页面
                                            if (string.isEmpty()) {
                                                mediaMessage.title = "我是" + name + ",这是我的联盟名片，敬请惠存。";
                                            } else {
                                                mediaMessage.title = string;
                                            }
                                            mediaMessage.description = "请点击我的故事，了解我只需一分钟！【联盟名片】";
                                            mediaMessage.setThumbImage(bitmap);
                                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                                            req.transaction = Util.buildTransaction(String.valueOf(System.currentTimeMillis()));
                                            req.message = mediaMessage;
                                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                            iwxapi.sendReq(req);//分享到朋友圈
                                            popupWindow.dismiss();//取消分享弹框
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
            }
        });
        shareMessageLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request 1000 picks a contact; onActivityResult then builds the SMS text
                // according to typeShenfen.
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1000);
            }
        });
        shareQRCodeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Invite mode passes the user id as "id". Card mode passes the card id, name,
                // company, post, picture and flag "1".
                if ("5".equals(name)) {
                    startActivity(new Intent(MainCardActivity.this, ShareQRCodeActivity.class).putExtra("id", BaseApplication.basePreferences.getUserId()));
                } else {
                    startActivity(new Intent(MainCardActivity.this, ShareQRCodeActivity.class).putExtra("cardId", id).putExtra("name", name)
                            .putExtra("company", companyName).putExtra("post", post).putExtra("pic", pic).putExtra("flag", "1"));
                }
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /*处理选择联系人、个人中心及选图返回结果*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Four request codes are handled: 1000 and 1001 (contact picks), 521 (personal center) and
        // 100 (image picker). Other codes, such as 0 from location settings, and non-OK results
        // are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (1000 == requestCode && resultCode == Activity.RESULT_OK) {
            //获取联系人信息
            ContentResolver reContentResolverol = getContentResolver();
            Uri contactData = data.getData();
            //查询获取到手机通讯录里面所有游标（联系人的信息）
            @SuppressWarnings("deprecation")
            Cursor cursor = managedQuery(contactData, null, null, null, null);
            cursor.moveToFirst();
            //人的名字
            cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            //获取联系人id,查询联系人电话Uri
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            //根据联系人id，访问联系人电话表获取联系人电话
            Cursor phone = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
            //联系人电话
            usernumber = "";
            while (phone.moveToNext()) {
                usernumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            phone.close();
            uri = Uri.parse("smsto:" + usernumber);
            // 创建发送短信的Intent
            Intent _Intent = new Intent(Intent.ACTION_SENDTO, uri);
            // "5" sends the invitation with the user id and flag 5; anything else sends the card
            // link built from name and userCardId.
            if ("5".equals(typeShenfen)) {
                _Intent.putExtra("sms_body", "我是" + BaseApplication.basePreferences.getUserName() + ",邀请您使用联盟名片。http://www.cardshare.example/appweb2/firm.action?id=" + BaseApplication.basePreferences.getUserId() + "&flag=" + "5");
            } else {
                _Intent.putExtra("sms_body", "我是" + name + ",这是我的联盟名片，敬请惠存。http://www.cardshare.example/appweb2/firm.action?id=" + userCardId + "&flag=1");
            }
            startActivity(_Intent);
        } else if (1001 == requestCode && resultCode == Activity.RESULT_OK) {
            //获取联系人信息
            ContentResolver reContentResolverol = getContentResolver();
            Uri contactData = data.getData();
            //查询获取到手机通讯录里面所有游标（联系人的信息）
            @SuppressWarnings("deprecation")
            Cursor cursor = managedQuery(contactData, null, null, null, null);
            cursor.moveToFirst();
            //人的名字
            cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            //获取联系人id,查询联系人电话Uri
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            //根据联系人id，访问联系人电话表获取联系人电话
            Cursor phone = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
            //联系人电话
            usernumberTong = "";
            // Same lookup as request 1000; the last number found is put into the number dialog
            // instead of starting an SMS.
            while (phone.moveToNext()) {
                usernumberTong = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            phone.close();
            baohaoDialog.seandText(usernumberTong);
        } else if (521 == requestCode && resultCode == Activity.RESULT_OK) {
            // Repeats the header refresh from onResume so profile edits show immediately.
            if (BaseApplication.basePreferences.getRecommendName().isEmpty()) {
                recommendMessengerIconRiv.setVisibility(View.GONE);
                recommendMessengerNameTv.setText("暂无");
            } else {
                recommendMessengerIconRiv.setVisibility(View.VISIBLE);
                Glide.with(this).load(BaseApplication.basePreferences.getRecommendFile()).into(recommendMessengerIconRiv);
                recommendMessengerNameTv.setText(BaseApplication.basePreferences.getRecommendName());
            }
            mainUserNameTv.setText(BaseApplication.basePreferences.getUserName());
            GlideLoader.getInstance().get(BaseApplication.basePreferences.getUserHeadFile(), mainHeadIconRiv);
            qrCodeUrl = "http://www.cardshare.example/member/getQrCode.action?memberId=" + BaseApplication.basePreferences.getUserId();
            Glide.with(context).load("http://www.cardshare.example/member/getQrCode.action?memberId=" + BaseApplication.basePreferences.getUserId()).into(myQrCodeIv);
        } else if (Activity.RESULT_OK == resultCode && requestCode == 100) {
            // Only the first selected path is used; the image is decoded and compressed by
            // Util.compressByQuality with 800 and true.
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            path = images.get(0);
            imagePath = Util.compressByQuality(BitmapFactory.decodeFile(path), 800, true);
            processCardDialog = new ProcessCardDialog(MainCardActivity.this);
            // The progress dialog stays up until parseJSON or showScanFailed closes it, or until
            // getSign fails.
            processCardDialog.show();
            getSign();
        }
    }

    /*获取签名*/
    public void getSign() {
        // A signature is fetched from the app's server and passed to post as the OCR authorization
        // header; a failure closes the progress dialog and shows the server message.
        new GetSignAsyPost(new AsyCallBack<GetSignAsyPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, Object o, GetSignAsyPost.Info info) throws Exception {
                super.onSuccess(toast, type, o, info);
                post(info.getSign());
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                processCardDialog.dismiss();
                UtilToast.show(toast);
            }
        }).execute(true);
    }

    /* Okhttp网络请求*/
    public void post(final String sign) {
        /* 上传文件*/
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The client uses a 10 s connect timeout and 20 s write and read timeouts.
                OkHttpClient client1 = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(20, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS).build();
                //构造上传请求，类似web表单
                RequestBody formBody = RequestBody.create(MediaType.parse("image/jpeg"), imagePath, 0, imagePath.length);
                MultipartBody mBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("appid", "YOUR_APP_ID")
                        .addFormDataPart("image[0]", "", formBody).build();
                Request.Builder rBuild = new Request.Builder()
                        .url("https://recognition.image.myqcloud.com/ocr/businesscard")
                        .header("host", "recognition.image.myqcloud.com")
                        .addHeader("content-type", "multipart/form-data")
                        .addHeader("authorization", sign)
                        .post(mBody);
                Request request = rBuild.build();
                Log.d("MainActivity", "POST路径为：" + request.url());
                Call call = client1.newCall(request);
                // enqueue is asynchronous, so both callbacks run off the UI thread; parseJSON and
                // showScanFailed switch to it themselves before touching views.
                call.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Any HTTP response, including an error status, goes to parseJSON, which
                        // falls back to showScanFailed when no usable result is found.
                        String responseData = response.body().string();
                        Log.d("MainActivity", "POST方法返回的数据为：" + responseData);
                        parseJSON(responseData);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        showScanFailed();
                    }
                });

            }
        }).start();
    }

    private void showScanFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null check is kept because this can run when no progress dialog was created.
                if (processCardDialog != null) {
                    processCardDialog.dismiss();
                }
                UtilToast.show("名片识别失败，请重试");
            }
        });
    }

    /* 解析Json*/
    public void parseJSON(String response) {
        PaperCardScanModel paperCardScanModel = null;
        // A null model, a missing or empty result list, or a non-zero code on the first result all
        // end in the failure toast.
        paperCardScanModel = JSON.parseObject(response, PaperCardScanModel.class);
        List<PaperCardScanModel.ResultListBean> result_list = paperCardScanModel == null ? null : paperCardScanModel.getResult_list();
        if (result_list == null || result_list.isEmpty() || result_list.get(0).getCode() != 0) {
            showScanFailed();
            return;
        }
        if (result_list.get(0).getCode() == 0) {
            // Every field is reset first so that values from an earlier scan cannot leak into this
            // card.
            list.clear();
            companyName = "";
            ceilPhone = "";
            cardname = "";
            bakName = "";
            post = "";
            address = "";
            phone1 = "";
            list.addAll(paperCardScanModel.getResult_list().get(0).getData());
            // Each item is matched by its label. 公司, 手机, 姓名, 备注, 职位, 地址 and 电话 map to company,
            // mobile, name, note, post, address and landline. Unknown labels are skipped, and a
            // repeated label keeps its last value.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getItem().equals("公司")) {
                    companyName = list.get(i).getValue();
                } else if (list.get(i).getItem().equals("手机")) {
                    ceilPhone = list.get(i).getValue();
                } else if (list.get(i).getItem().equals("姓名")) {
                    cardname = list.get(i).getValue();
                } else if (list.get(i).getItem().equals("备注")) {
                    bakName = list.get(i).getValue();
                } else if (list.get(i).getItem().equals("职位")) {
                    post = list.get(i).getValue();
                } else if (list.get(i).getItem().equals("地址")) {
                    address = list.get(i).getValue();
                } else if (list.get(i).getItem().equals("电话")) {
                    phone1 = list.get(i).getValue();
                }
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (processCardDialog != null) {
                        processCardDialog.dismiss();
                    }
                    // The result dialog is built on the UI thread with the recognized company and
                    // mobile.
                    dialog = new SendCardDiaLog(MainCardActivity.this, R.style.MyDialog, companyName, ceilPhone);
                    dialog.setCallBack(new SendCallBack<String>() {
                        @Override
                        public void onClickConfirm(String id) {
                        }

                        @Override
                        public void onSendCard() {
                        }

                        @Override
                        public void onSendCardInfo() {
                            // The SMS goes to the recognized mobile but carries the card link from
                            // name and userCardId, which were set by the last showPop broadcast.
                            uri = Uri.parse("smsto:" + ceilPhone);
                            // 创建发送短信的Intent
                            Intent _Intent = new Intent(Intent.ACTION_SENDTO, uri);
                            String string = "我是" + name + ",这是我的联盟名片，敬请惠存。http://www.cardshare.example/appweb2/firm.action?id=" + userCardId + "&flag=1";
                            _Intent.putExtra("sms_body", string);
                            startActivity(_Intent);
                            dialog.dismiss();
                        }

                        @Override
                        public void onEnterpriseInfo() {
                            Intent intent = new Intent();
                            intent.setClass(context, EnterpriseListActivity.class);
                            // Searches enterprises using the recognized company name as the
                            // keyword.
                            intent.putExtra("keyword", companyName);
                            context.startActivity(intent);
                        }

                        @Override
                        public void onCollection() {
                            confirmDiaLog = new ConfirmDiaLog(context, R.style.MyDialog, 6, "是否收藏该名片？");
                            confirmDiaLog.show();
                            confirmDiaLog.setCallBack(new CallBack<String>() {
                                @Override
                                public void onClickConfirm(String id) {
                                    // Saves the recognized fields, with the mobile as phone1 and
                                    // the landline as phone2. cardId is whatever the last exchange
                                    // or shake tap stored. Success closes both dialogs; failure
                                    // leaves them open so the user can retry.
                                    new EditPaperCardAsyPost(new AsyCallBack<BaseBean>() {
                                        @Override
                                        public void onSuccess(String toast, int type, Object o, BaseBean baseBean) throws Exception {
                                            super.onSuccess(toast, type, o, baseBean);
                                            UtilToast.show(toast);
                                            confirmDiaLog.dismiss();
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void onFail(String toast, int type) throws Exception {
                                            super.onFail(toast, type);
                                            UtilToast.show(toast);
                                        }
                                    }).setName(cardname).setMemberId(BaseApplication.basePreferences.getUserId()).setBakName(bakName)
                                            .setPhone1(ceilPhone).setPhone2(phone1).setCompany(companyName).setPost(post)
                                            .setAddress(address).setCardId(cardId).execute(true);
                                }

                                @Override
                                public void onCancel() {
                                    confirmDiaLog.dismiss();
                                }
                            });
                        }

                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });
        }
    }

    /*权限*/
    protected String[] needPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * 高德地图*
     */
    private AMapLocationClient mLocationClient = null;
    private AMapLocationListener mLocationListener;
    private AMapLocationClientOption mLocationOption = null;

    /*检查GPS并定位*/
    public void dingwei() {
        // Only the GPS provider is checked; network location does not count as enabled here.
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS定位是否开启
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gps) {
            confirmDiaLog = new ConfirmDiaLog(context, R.style.MyDialog, 5, "为方便获取GPS定位信息，\n请在设置中将GPS定位功能打开。");
            confirmDiaLog.show();
            confirmDiaLog.setCallBack(new CallBack<String>() {
                @Override
                public void onClickConfirm(String id) {
                    // isOpenRule makes onResume retry once on return, because the settings screen
                    // is started with request 0, which onActivityResult ignores.
                    isOpenRule = true;
                    confirmDiaLog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    UtilToast.show("打开后直接点击返回键即可，若不打开返回下次将再次出现");
                    startActivityForResult(intent, 0);
                    confirmDiaLog.dismiss();
                }

                @Override
                public void onCancel() {
                    confirmDiaLog.dismiss();
                }
            });
        } else {
            // With GPS on, the location request starts straight away.
            ClientOption();
        }
    }

    public void ClientOption() {
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // A null location does nothing, and the client is then not destroyed here.
                if (amapLocation != null) {
                    // Error code 0 sends the real coordinates as strings. Any other code still
                    // opens the exchange screen, with "0" for both coordinates.
                    if (amapLocation.getErrorCode() == 0) {
                        latitude = amapLocation.getLatitude() + "";//纬度
                        longitude = amapLocation.getLongitude() + "";//经度
                        if (null != mLocationClient) {
                            mLocationClient.onDestroy();//销毁定位客户端。
                        }
                        // The exchange screen receives the card id stored by the exchange tap
                        // together with the coordinates.
                        Intent intent = new Intent(context, CardExchangeActivity.class);
                        intent.putExtra("card_id", cardId);
                        intent.putExtra("longitude", longitude);
                        intent.putExtra("latitude", latitude);
                        startActivity(intent);
                    } else {
                        if (null != mLocationClient) {
                            mLocationClient.onDestroy();//销毁定位客户端。
                        }
                        Intent intent = new Intent(context, CardExchangeActivity.class);
                        intent.putExtra("card_id", cardId);
                        intent.putExtra("longitude", "0");
                        intent.putExtra("latitude", "0");
                        startActivity(intent);
                    }

                }
            }
        };
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        // One-shot mode with address lookup and no cache, so each exchange gets a fresh single
        // fix.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setLocationCacheEnable(false);
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

    }

    /*点击左箭头*/
    public void moveToLast() {
        // Stops at page 0; otherwise scrolls one page back, animated at the FixedSpeedScroller
        // speed.
        if (mainCardVp.getCurrentItem() == 0) {
            return;
        } else {
            mainCardVp.setCurrentItem(mainCardVp.getCurrentItem() - 1, true);
        }
    }

    /*点击右箭头*/
    public void moveToNext() {
        // Stops at the adapter's last page, so the right arrow never moves past it.
        if (mainCardVp.getCurrentItem() == fragmentAdapter.getCount() - 1) {
            return;
        } else {
            mainCardVp.setCurrentItem(mainCardVp.getCurrentItem() + 1, true);
        }
    }

    /**
     * 权限
     *
     * @param permissions 权限信息
     */
    private void checkPermissions(String... permissions) {
        // Only permissions reported by findDeniedPermissions are requested; an empty list sends no
        // request.
        List<String> needRequestPermissionList = findDeniedPermissions(permissions);
        if (null != needRequestPermissionList && needRequestPermissionList.size() > 0) {
            ActivityCompat.requestPermissions(this, needRequestPermissionList.toArray(new String[needRequestPermissionList.size()]), PERMISSON_REQUESTCODE);
        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     *
     * @param permissions 权限信息
     * @return 需要申请的权限
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissionList = new ArrayList<String>();
        for (String perm : permissions) {
            // A permission is listed when it is not granted, or when the system says a rationale
            // should be shown.
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED || ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
                needRequestPermissionList.add(perm);
            }
        }
        return needRequestPermissionList;
    }
    /**
     * 系统请求权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For the location code, any denial shows the settings dialog, and full approval is passed
        // to PermissionGen. Every other code, such as camera request 10, goes straight to
        // PermissionGen, which calls the matching @PermissionSuccess method. An empty result array
        // counts as all granted.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!verifyPermissions(grantResults)) {
                showMissingPermissionDialog();
            } else {
                PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
            }
        } else {
            PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }

    }

    /**
     * 显示提示信息
     */
    private void showMissingPermissionDialog() {
        // Confirm opens this app's details page in system settings; cancel only closes the dialog.
        confirmDiaLog = new ConfirmDiaLog(context, R.style.MyDialog, 5, "当前应用缺少必要权限。\n请点击\"权限\"-\"打开所需权限\"。");
        confirmDiaLog.show();
        confirmDiaLog.setCallBack(new CallBack<String>() {
            @Override
            public void onClickConfirm(String id) {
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
        // The package: URI opens the settings page of this app in particular.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * 检查权限是否全部授予
     *
     * @param grantResults 请求结果
     */
    private boolean verifyPermissions(int[] grantResults) {
        // Returns false at the first non-granted entry and true for an empty array.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key destroys any location client, finishes the activity and consumes the event,
        // so the default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (null != mLocationClient) {
                mLocationClient.onDestroy();//销毁定位客户端。
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取未读消息数量
     */
    public void getMsgInfo() {
        new MsgInfoAsyGet(new AsyCallBack<MsgInfoAsyGet.MsgInfoInfo>() {
            @Override
            public void onSuccess(String toast, int type, MsgInfoAsyGet.MsgInfoInfo info) throws Exception {
                super.onSuccess(toast, type, info);
                sys = info.getSys_num();
                lianmeng = info.getAllied_num();
                // The message badge shows the raw sum with no 99 cap, unlike the contact badge; a
                // zero sum hides it but keeps its space.
                int sum = sys + lianmeng;
                if (sum > 0) {
                    mainMessageCountTv.setVisibility(View.VISIBLE);
                    mainMessageCountTv.setText(sum + "");
                } else {
                    mainMessageCountTv.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        }).setMemberId(BaseApplication.basePreferences.getUserId()).execute(false);
    }

    /**
     * 获取人脉圈未读数量
     */
    private void getData() {
        new HuamCircleListTopAsyGet(new AsyCallBack<HuamCircleListTopAsyGet.Info>() {
            @Override
            public void onSuccess(String toast, int type, HuamCircleListTopAsyGet.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                // Expects entries 0, 1 and 2 and sums sys_num, business_num and card_num from
                // them, then starts the RongIM count chain. A null or empty list leaves the count
                // and the badge unchanged.
                if (info.getData_top() != null && !info.getData_top().isEmpty()) {
                    renmaiquanNum = info.getData_top().get(0).getSys_num() + info.getData_top().get(1).getBusiness_num() + info.getData_top().get(2).getCard_num();
                    getRongGroupCount();
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
            }
        }).setMemberId(BaseApplication.basePreferences.getUserId()).execute(false);
    }

    @Override
    protected void onDestroy() {
        // Each receiver is unregistered only if it was created, and any scan progress dialog is
        // closed before the activity goes away.
        if (cardReceiver != null) unregisterReceiver(cardReceiver);
        if (refreshCardsBroadCastReceiver != null)
            unregisterReceiver(refreshCardsBroadCastReceiver);
        if (refreshNewCardsReceiver != null) unregisterReceiver(refreshNewCardsReceiver);
        if (processCardDialog != null) processCardDialog.dismiss();
        if (orderReceiver != null) unregisterReceiver(orderReceiver);
        super.onDestroy();
    }


    /*刷新卡片广播*/
    public class RefreshCardsBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A plain refresh always returns to the first card on page 2.
            if (intent.getAction().equals(Util.REFRESH_CARDS)) {
                isTopOfBotton = false;
                getAllCardInfo1();
            }
        }
    }

    /*刷新卡片广播*/
    public class RefreshNewCardsReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Util.REFRESH_NEW_CARDS)) {
                String addType = intent.getStringExtra("add");
                // An "add" value of "1" jumps to the last card after the reload; any other value,
                // including a missing extra, returns to page 2.
                if ("1".equals(addType)) {
                    isTopOfBotton = true;
                } else {
                    isTopOfBotton = false;
                }
                getAllCardInfo1();
            }
        }
    }

    /**
     * Registered in onCreate for the "huanxin" action and unregistered in onDestroy.
     */
    private HuanxinReceiver orderReceiver;

    class HuanxinReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any matching broadcast reloads the circle unread count, which in turn refreshes the
            // contact badge.
            getData();
        }
    }

    /**
     * Starts true, but both refresh receivers set it before every reload, so the starting value
     * does not decide a jump.
     */
    private boolean isTopOfBotton = true;

    /** A share whose thumbnail could not be loaded says so and closes its popup. */
    private void shareFailed(final PopupWindow popup) {
        // Posts to the UI thread so it can be called from the image-loading error callback on
        // whatever thread that runs.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
                popup.dismiss();
            }
        });
    }
}
