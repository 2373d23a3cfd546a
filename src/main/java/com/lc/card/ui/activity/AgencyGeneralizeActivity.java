package com.lc.card.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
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
import com.lc.card.adapter.recyclerview.MainDrawerRvAdapter;
import com.lc.card.conn.CardInfoAsyGet;
import com.lc.card.conn.HuamCircleListTopAsyGet;
import com.lc.card.conn.MsgInfoAsyGet;
import com.lc.card.inter.CallBack;
import com.lc.card.inter.ClickCallBack;
import com.lc.card.ui.fragment.HelpMakeCardFragment;
import com.lc.card.ui.fragment.MarketBookFragment;
import com.lc.card.ui.fragment.MyPerformanceFragment;
import com.lc.card.ui.fragment.RedPacketBonusFragment;
import com.lc.card.ui.fragment.ShareToOthersFragment;
import com.lc.card.view.ConfirmDiaLog;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import ss.com.bannerslider.Slider;

/**
 * The agency business: a pager of the agent's tools (performance, red packet rewards, making cards
 * for others, sharing the app, marketing books) with arrows, the entries to the alliance missions,
 * the agency group chat and the trading news, the bottom bar to the other sections and the right
 * drawer with the member's profile and menu, as on the card screen.
 */
public class AgencyGeneralizeActivity extends BaseActivity {
    @BindView(R.id.back_ll)
    LinearLayout mBackLl;
    @BindView(R.id.main_title_iv)
    ImageView mMainTitleIv;
    @BindView(R.id.main_card_right_iv)
    ImageView mMainCardRightIv;
    @BindView(R.id.alliance_mission_ll)
    LinearLayout mAllianceMissionLl;
    @BindView(R.id.agency_group_ll)
    LinearLayout mAgencyGroupLl;
    @BindView(R.id.trading_news_ll)
    LinearLayout mTradingNewsLl;
    @BindView(R.id.main_card_vp)
    ViewPager mMainCardVp;
    @BindView(R.id.left_iv)
    ImageView mLeftIv;
    @BindView(R.id.right_iv)
    ImageView mRightIv;
    @BindView(R.id.card_ll)
    RelativeLayout mCardLl;
    @BindView(R.id.slider)
    Slider mSlider;
    @BindView(R.id.quan_ll)
    LinearLayout mQuanLl;
    @BindView(R.id.alliance_card_ll)
    LinearLayout mAllianceCardLl;
    @BindView(R.id.aliiance_quan_ll)
    LinearLayout mAliianceQuanLl;
    @BindView(R.id.world_ll)
    LinearLayout mWorldLl;
    @BindView(R.id.main_head_icon_riv)
    RoundCornerImageView mMainHeadIconRiv;
    @BindView(R.id.main_user_name_tv)
    TextView mMainUserNameTv;
    @BindView(R.id.main_name_ll)
    LinearLayout mMainNameLl;
    @BindView(R.id.main_menu_rv)
    RecyclerView mMainMenuRv;
    @BindView(R.id.recommend_messenger_icon_riv)
    RoundCornerImageView mRecommendMessengerIconRiv;
    @BindView(R.id.recommend_messenger_name_tv)
    TextView mRecommendMessengerNameTv;
    @BindView(R.id.recommend_messenger_ll)
    LinearLayout mRecommendMessengerLl;
    @BindView(R.id.become_charity_ambassador_ll)
    LinearLayout mBecomeCharityAmbassadorLl;
    @BindView(R.id.my_qr_code_iv)
    ImageView mMyQrCodeIv;
    @BindView(R.id.my_qr_code_card_view)
    CardView mMyQrCodeCardView;
    @BindView(R.id.log_out_ll)
    LinearLayout mLogOutLl;
    @BindView(R.id.main_right_drawer)
    LinearLayout mMainRightDrawer;
    @BindView(R.id.main_card_drawer)
    DrawerLayout mMainCardDrawer;
    @BindView(R.id.main_red_count_contact_tv)
    TextView mMainRedCountContactTv;
    @BindView(R.id.main_message_count_tv)
    TextView mainMessageCountTv;
    @BindView(R.id.main_message_rl)
    RelativeLayout mainMessageRl;

    private List<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter fragmentAdapter;
    private MainDrawerRvAdapter drawerRvAdapter;
    private ConfirmDiaLog confirmDiaLog;
    private String qrCodeUrl = "";
    private int renmaiquanNum = 0;
    /**
     * The agency group and the service account, as the contact circle reports them; empty until
     * it answers.
     */
    private String proxyGroup = "";
    private String serviceId = "";
    private Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.PRIVATE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency_generalize);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        drawerRvAdapter = new MainDrawerRvAdapter(context);
        mMainMenuRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mMainMenuRv.setAdapter(drawerRvAdapter);
        fragments.add(new MyPerformanceFragment());
        fragments.add(new RedPacketBonusFragment());
        fragments.add(new HelpMakeCardFragment());
        fragments.add(new ShareToOthersFragment());
        fragments.add(new MarketBookFragment());
        fragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        mMainCardVp.setAdapter(fragmentAdapter);
        mMainCardVp.setOffscreenPageLimit(fragments.size() - 1);
        mLeftIv.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mMainUserNameTv.setText(BaseApplication.basePreferences.getUserName());
        GlideLoader.getInstance().get(BaseApplication.basePreferences.getUserHeadFile(), mMainHeadIconRiv);
        if (BaseApplication.basePreferences.getRecommendName().isEmpty()) {
            mRecommendMessengerIconRiv.setVisibility(View.GONE);
            mRecommendMessengerNameTv.setText("暂无");
        } else {
            mRecommendMessengerIconRiv.setVisibility(View.VISIBLE);
            Glide.with(this).load(BaseApplication.basePreferences.getRecommendFile()).into(mRecommendMessengerIconRiv);
            mRecommendMessengerNameTv.setText(BaseApplication.basePreferences.getRecommendName());
        }
        qrCodeUrl = "http://www.cardshare.example/member/getQrCode.action?memberId=" + BaseApplication.basePreferences.getUserId();
        Glide.with(context).load(qrCodeUrl).into(mMyQrCodeIv);
        getMsgInfo();
        getContactCount();
    }

    @Override
    public void bindEvent() {
        mMainCardVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mLeftIv.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                mRightIv.setVisibility(position == fragmentAdapter.getCount() - 1 ? View.GONE : View.VISIBLE);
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

    @OnClick({R.id.back_ll, R.id.main_card_right_iv, R.id.alliance_mission_ll, R.id.agency_group_ll, R.id.trading_news_ll, R.id.left_iv, R.id.right_iv, R.id.quan_ll, R.id.alliance_card_ll,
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
                mMainCardDrawer.openDrawer(Gravity.RIGHT);
                break;
            case R.id.alliance_mission_ll:
                startVerifyActivity(AllianceMissionActivity.class);
                break;
            case R.id.agency_group_ll:
                // Members (identity 0) are refused, except the service account.
                if (BaseApplication.basePreferences.getIdentity() == 0 && !serviceId.equals(BaseApplication.basePreferences.getUserId())) {
                    UtilToast.show("您还没有该权限！");
                } else if (proxyGroup == null || proxyGroup.isEmpty()) {
                    UtilToast.show("代理社群暂未开通");
                } else {
                    RongIM.getInstance().startGroupChat(context, proxyGroup, "代理社群");
                }
                break;
            case R.id.trading_news_ll:
                startVerifyActivity(TradingNewActivity.class);
                break;
            case R.id.left_iv:
                if (mMainCardVp.getCurrentItem() > 0) {
                    mMainCardVp.setCurrentItem(mMainCardVp.getCurrentItem() - 1, true);
                }
                break;
            case R.id.right_iv:
                if (mMainCardVp.getCurrentItem() < fragmentAdapter.getCount() - 1) {
                    mMainCardVp.setCurrentItem(mMainCardVp.getCurrentItem() + 1, true);
                }
                break;
            case R.id.quan_ll:
                startVerifyActivity(HumanCircleActivity.class);
                break;
            case R.id.alliance_card_ll:
                openCardScreen();
                break;
            case R.id.aliiance_quan_ll:
                startVerifyActivity(AllianceCircleActivity.class);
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
     * the agency group and of private conversations. The same answer names the agency group.
     */
    private void getContactCount() {
        new HuamCircleListTopAsyGet(new AsyCallBack<HuamCircleListTopAsyGet.Info>() {
            @Override
            public void onSuccess(String toast, int type, HuamCircleListTopAsyGet.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                proxyGroup = info.getProxyGroup();
                serviceId = info.getServiceId() != null ? info.getServiceId() : "";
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
