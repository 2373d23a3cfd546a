package com.lc.card.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.adapter.fragment.AllianceFragmentAdapter;
import com.lc.card.adapter.recyclerview.MainDrawerRvAdapter;
import com.lc.card.conn.CardInfoAsyGet;
import com.lc.card.conn.HuamCircleListTopAsyGet;
import com.lc.card.conn.MsgInfoAsyGet;
import com.lc.card.inter.CallBack;
import com.lc.card.inter.ClickCallBack;
import com.lc.card.view.ConfirmDiaLog;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

import ss.com.bannerslider.Slider;

/**
 * The alliance circle: a pager of its three parts (brand alliance, business groups, celebrity
 * logicians) with arrows, the bottom bar to the other sections and the right drawer with the
 * member's profile and menu, as on the card screen.
 */
public class AllianceCircleActivity extends BaseActivity {
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.main_title_iv)
    ImageView mainTitleIv;
    @BindView(R.id.main_card_right_iv)
    ImageView mainCardRightIv;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    @BindView(R.id.main_card_vp)
    ViewPager mainCardVp;
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.card_ll)
    RelativeLayout cardLl;
    @BindView(R.id.slider)
    Slider slider;
    @BindView(R.id.quan_ll)
    LinearLayout quanLl;
    @BindView(R.id.alliance_card_ll)
    LinearLayout allianceCardLl;
    @BindView(R.id.aliiance_quan_ll)
    LinearLayout aliianceQuanLl;
    @BindView(R.id.world_ll)
    LinearLayout worldLl;
    @BindView(R.id.main_head_icon_riv)
    RoundCornerImageView mainHeadIconRiv;
    @BindView(R.id.main_user_name_tv)
    TextView mainUserNameTv;
    @BindView(R.id.main_name_ll)
    LinearLayout mainNameLl;
    @BindView(R.id.main_menu_rv)
    RecyclerView mainMenuRv;
    @BindView(R.id.recommend_messenger_icon_riv)
    RoundCornerImageView recommendMessengerIconRiv;
    @BindView(R.id.recommend_messenger_name_tv)
    TextView recommendMessengerNameTv;
    @BindView(R.id.recommend_messenger_ll)
    LinearLayout recommendMessengerLl;
    @BindView(R.id.become_charity_ambassador_ll)
    LinearLayout becomeCharityAmbassadorLl;
    @BindView(R.id.my_qr_code_iv)
    ImageView myQrCodeIv;
    @BindView(R.id.my_qr_code_card_view)
    CardView myQrCodeCardView;
    @BindView(R.id.log_out_ll)
    LinearLayout logOutLl;
    @BindView(R.id.main_right_drawer)
    LinearLayout mainRightDrawer;
    @BindView(R.id.main_card_drawer)
    DrawerLayout mainCardDrawer;
    @BindView(R.id.main_red_count_contact_tv)
    TextView mMainRedCountContactTv;
    @BindView(R.id.main_message_count_tv)
    TextView mainMessageCountTv;
    @BindView(R.id.main_message_rl)
    RelativeLayout mainMessageRl;

    private AllianceFragmentAdapter fragmentAdapter;
    private MainDrawerRvAdapter drawerRvAdapter;
    private ConfirmDiaLog confirmDiaLog;
    private String qrCodeUrl = "";
    private int renmaiquanNum = 0;
    private Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.PRIVATE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alliance_circle);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        drawerRvAdapter = new MainDrawerRvAdapter(context);
        mainMenuRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mainMenuRv.setAdapter(drawerRvAdapter);
        fragmentAdapter = new AllianceFragmentAdapter(getSupportFragmentManager());
        mainCardVp.setAdapter(fragmentAdapter);
        mainCardVp.setOffscreenPageLimit(2);
        leftIv.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mainUserNameTv.setText(BaseApplication.basePreferences.getUserName());
        GlideLoader.getInstance().get(BaseApplication.basePreferences.getUserHeadFile(), mainHeadIconRiv);
        if (BaseApplication.basePreferences.getRecommendName().isEmpty()) {
            recommendMessengerIconRiv.setVisibility(View.GONE);
            recommendMessengerNameTv.setText("暂无");
        } else {
            recommendMessengerIconRiv.setVisibility(View.VISIBLE);
            Glide.with(this).load(BaseApplication.basePreferences.getRecommendFile()).into(recommendMessengerIconRiv);
            recommendMessengerNameTv.setText(BaseApplication.basePreferences.getRecommendName());
        }
        qrCodeUrl = "http://www.cardshare.example/member/getQrCode.action?memberId=" + BaseApplication.basePreferences.getUserId();
        Glide.with(context).load(qrCodeUrl).into(myQrCodeIv);
        getMsgInfo();
        getContactCount();
    }

    @Override
    public void bindEvent() {
        mainCardVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                leftIv.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                rightIv.setVisibility(position == fragmentAdapter.getCount() - 1 ? View.GONE : View.VISIBLE);
            }
        });
        drawerRvAdapter.setCallBack(new ClickCallBack<Integer>() {
            @Override
            public void onClick(Integer position) {
                switch (position) {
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
                        startVerifyActivity(ShareToOthersActivity.class);
                        break;
                    case 4:
                        startVerifyActivity(SettingsActivity.class);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.back_ll, R.id.main_card_right_iv, R.id.left_iv, R.id.right_iv, R.id.quan_ll, R.id.alliance_card_ll,
            R.id.aliiance_quan_ll, R.id.world_ll, R.id.main_head_icon_riv, R.id.main_name_ll, R.id.become_charity_ambassador_ll,
            R.id.my_qr_code_card_view, R.id.log_out_ll, R.id.main_message_rl})
    public void onViewClicked(View view) {
        if (fastClick())
            return;
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.main_card_right_iv:
                mainCardDrawer.openDrawer(Gravity.RIGHT);
                break;
            case R.id.left_iv:
                if (mainCardVp.getCurrentItem() > 0) {
                    mainCardVp.setCurrentItem(mainCardVp.getCurrentItem() - 1, true);
                }
                break;
            case R.id.right_iv:
                if (mainCardVp.getCurrentItem() < fragmentAdapter.getCount() - 1) {
                    mainCardVp.setCurrentItem(mainCardVp.getCurrentItem() + 1, true);
                }
                break;
            case R.id.quan_ll:
                startVerifyActivity(HumanCircleActivity.class);
                break;
            case R.id.alliance_card_ll:
                openCardScreen();
                break;
            case R.id.aliiance_quan_ll:
                // This screen is the alliance circle already.
                break;
            case R.id.world_ll:
                startVerifyActivity(LookAroundTheWorldActivity.class);
                break;
            case R.id.main_head_icon_riv:
            case R.id.main_name_ll:
                startActivity(new Intent(this, PersonalCenterActivity.class));
                break;
            case R.id.become_charity_ambassador_ll:
                startVerifyActivity(BecameLoveAmbassadorActivity.class);
                break;
            case R.id.my_qr_code_card_view:
                Intent intent = new Intent(this, ImageShowerListActivity.class);
                ArrayList<CharSequence> photoList = new ArrayList<>();
                photoList.add(qrCodeUrl);
                intent.putCharSequenceArrayListExtra("photoList", photoList);
                intent.putExtra("type", "url");
                intent.putExtra("indext", "0");
                startActivity(intent);
                break;
            case R.id.log_out_ll:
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
            case R.id.main_message_rl:
                startVerifyActivity(MessageActivity.class);
                break;
        }
    }

    /**
     * The card screen shows the member's cards it is given, so they are fetched first, as the home
     * screen does.
     */
    private void openCardScreen() {
        new CardInfoAsyGet(new AsyCallBack<CardInfoAsyGet.CardInfo>() {
            @Override
            public void onSuccess(String toast, int type, CardInfoAsyGet.CardInfo info) throws Exception {
                super.onSuccess(toast, type, info);
                startActivity(new Intent(context, MainCardActivity.class).putExtra("count", "" + info.getData().size()).putExtra("model", info));
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
            }
        }).setFlag("0").setMemberId(BaseApplication.basePreferences.getUserId()).execute(false);
    }

    /**
     * Unread system and alliance messages on the message entry.
     */
    private void getMsgInfo() {
        new MsgInfoAsyGet(new AsyCallBack<MsgInfoAsyGet.MsgInfoInfo>() {
            @Override
            public void onSuccess(String toast, int type, MsgInfoAsyGet.MsgInfoInfo info) throws Exception {
                super.onSuccess(toast, type, info);
                int sum = info.getSys_num() + info.getAllied_num();
                if (sum > 0) {
                    mainMessageCountTv.setVisibility(View.VISIBLE);
                    mainMessageCountTv.setText(sum + "");
                } else {
                    mainMessageCountTv.setVisibility(View.INVISIBLE);
                }
            }
        }).setMemberId(BaseApplication.basePreferences.getUserId()).execute(false);
    }

    /**
     * Unread count on the contacts entry: the contact circle's own counts plus the unread chats of
     * the agency group and of private conversations.
     */
    private void getContactCount() {
        new HuamCircleListTopAsyGet(new AsyCallBack<HuamCircleListTopAsyGet.Info>() {
            @Override
            public void onSuccess(String toast, int type, HuamCircleListTopAsyGet.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                if (info.getData_top() != null && info.getData_top().size() > 2) {
                    renmaiquanNum = info.getData_top().get(0).getSys_num() + info.getData_top().get(1).getBusiness_num() + info.getData_top().get(2).getCard_num();
                    getRongGroupCount();
                }
            }
        }).setMemberId(BaseApplication.basePreferences.getUserId()).execute(false);
    }

    private void getRongGroupCount() {
        RongIMClient.getInstance().getUnreadCount(Conversation.ConversationType.GROUP, BaseApplication.basePreferences.getProxyGroupId2(), new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(final Integer groupCount) {
                RongIMClient.getInstance().getUnreadCount(conversationTypes, new RongIMClient.ResultCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        int allNum = renmaiquanNum + groupCount + integer;
                        if (allNum == 0) {
                            mMainRedCountContactTv.setVisibility(View.GONE);
                        } else {
                            mMainRedCountContactTv.setVisibility(View.VISIBLE);
                            mMainRedCountContactTv.setText(allNum < 100 ? allNum + "" : "99+");
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }
}
