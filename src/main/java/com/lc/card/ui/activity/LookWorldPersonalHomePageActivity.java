/*
 * Shows one member's page: a header with a background image, name, city and a private-message
 * button, above a paged list of that member's posts with follow buttons. findView binds views, and
 * initView reads the member id from the intent extra "id". initData builds the list, adds the
 * header and loads page 1, and bindEvent attaches the refresh, load-more and follow handlers. Each
 * step depends on state the previous one set up. The lookWorldBeans list and the page counter are
 * shared between getData's callbacks and the follow callbacks, and video playback is released on
 * pause and given the back key first.
 */
package com.lc.card.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.adapter.recyclerview.LookAroundWorldRvAdapter;
import com.lc.card.bean.BaseBean;
import com.lc.card.bean.LookWorldBean;
import com.lc.card.conn.LookWorldAddAttentionAsyPost;
import com.lc.card.conn.LookWorldPersonalIndexAsyGet;
import com.lc.card.conn.LookWorldRemoveAttentionAsyPost;
import com.lc.card.inter.CallGuanBack;
import com.lc.card.util.Util;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilToast;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * 看世界-个人首页
 */

public class LookWorldPersonalHomePageActivity extends BaseActivity {

    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_bg_rl)
    RelativeLayout titleBgRl;
    @BindView(R.id.look_world_personal_lrv)
    LRecyclerView lookWorldPersonalLrv;

    /**
     * Whose page this is; sent with every page request and compared with the logged-in user's id
     * to hide the message button on one's own page.
     */
    private String memberId = "";
    /**
     * Last requested page; load-more raises it before the request and getData's failure handler
     * lowers it again, e.g. 3 becomes 4, the request fails, and it returns to 3.
     */
    private int page=1;
    private LookAroundWorldRvAdapter lookAroundWorldRvAdapter;
    private LinearLayoutManager linearLayoutManager;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private RoundCornerImageView headIconRiv;
    private ImageView headBgIv;
    private TextView headNameTv;
    private TextView headAddressTv;
    private TextView headCityNameTv;
    private ImageView headCityWeatherIv;
    private TextView headCityWeatherTv;
    private TextView headNameTxt;
    private TextView headAddressTxt;
    private Button headMsgBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_look_world_personal_home_page);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        titleTv.setText(R.string.personal_page);
        // addHeader and getData both read memberId, so it must be set before initData runs them.
        memberId = getIntent().getStringExtra("id");
    }

    /**
     * getData replaces or appends to this list and the follow callbacks change one item's
     * attention flag; after each change the whole list is handed to the adapter again.
     */
    private List<LookWorldBean> lookWorldBeans = new ArrayList<>();

    @Override
    public void initData() {
        linearLayoutManager = new LinearLayoutManager(context, OrientationHelper.VERTICAL, false);
        lookAroundWorldRvAdapter = new LookAroundWorldRvAdapter(context);
        lookWorldPersonalLrv.setLayoutManager(linearLayoutManager);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(lookAroundWorldRvAdapter);
        lookWorldPersonalLrv.setAdapter(lRecyclerViewAdapter);
        // addHeader registers the header on lRecyclerViewAdapter, so that adapter must exist
        // first.
        addHeader();
        // Only this first load passes show=true to the request; refresh and load-more pass false.
        getData(page, false, true);

    }

    @Override
    public void bindEvent() {
        lookWorldPersonalLrv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, and getData with isLoadMore false clears the list
                // before filling it.
                page=1;
                getData(page, false, false);
            }
        });
        lookWorldPersonalLrv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                getData(page, true, false);
            }
        });

        // The adapter reports the clicked item's person id, its current follow state and its list
        // position, all as strings.
        lookAroundWorldRvAdapter.setClickGuanCallBack(new CallGuanBack<String>() {
            @Override
            public void onClickConfirm(String personId, String state, String position) {
                // State "0" means not followed, so the click follows; any other value unfollows.
                if ("0".equals(state)) {//未关注
                    //添加关注
                    new LookWorldAddAttentionAsyPost(new AsyCallBack<BaseBean>() {
                        @Override
                        public void onSuccess(String msg, int code, BaseBean baseBean) throws Exception {
                            super.onSuccess(msg, code, baseBean);
                            //更新状态
                            lookWorldBeans.get(Util.objectToInt(position)).setAttention(1);
                            lookAroundWorldRvAdapter.setLookWorldBeanList(lookWorldBeans);
                        }

                        @Override
                        public void onFail(String msg, int code) throws Exception {
                            super.onFail(msg, code);
                            UtilToast.show(msg);
                        }
                    }).setPersonId(personId).setMemberId(BaseApplication.basePreferences.getUserId()).execute(true);

                } else {//移除关注
                    new LookWorldRemoveAttentionAsyPost(new AsyCallBack<BaseBean>() {
                        @Override
                        public void onSuccess(String msg, int code, BaseBean baseBean) throws Exception {
                            super.onSuccess(msg, code, baseBean);
                            //更新状态
                            lookWorldBeans.get(Util.objectToInt(position)).setAttention(0);
                            lookAroundWorldRvAdapter.setLookWorldBeanList(lookWorldBeans);
                        }

                        @Override
                        public void onFail(String msg, int code) throws Exception {
                            super.onFail(msg, code);
                            UtilToast.show(msg);
                        }
                    }).setPersonId(personId).setMemberId(BaseApplication.basePreferences.getUserId()).execute(true);
                }
            }
        });
    }


    @OnClick(R.id.back_ll)
    public void onViewClicked() {
        finish();
    }

    private void addHeader() {
        View head = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_look_world_personal_page_head, lookWorldPersonalLrv, false));
        headIconRiv = head.findViewById(R.id.look_world_personal_round_iv);
        headBgIv = head.findViewById(R.id.look_world_personal_head_bg_iv);
        headNameTv = head.findViewById(R.id.look_world_personal_head_name_tv);
        headAddressTv = head.findViewById(R.id.look_world_personal_address_tv);
        headCityNameTv = head.findViewById(R.id.look_world_personal_head_city_name_tv);
        headCityWeatherIv = head.findViewById(R.id.look_world_personal_head_city_weather_iv);
        headCityWeatherTv = head.findViewById(R.id.look_world_personal_head_weather_tv);
        headNameTxt = head.findViewById(R.id.look_world_personal_head_name_txt);
        headAddressTxt = head.findViewById(R.id.look_world_personal_head_address_txt);
        headMsgBtn = head.findViewById(R.id.look_world_personal_head_msg_btn);
        // On the user's own page there is no one to message, so the button is hidden.
        if(BaseApplication.basePreferences.getUserId().equals(memberId)){
            headMsgBtn.setVisibility(View.GONE);
        }else{
            headMsgBtn.setVisibility(View.VISIBLE);
        }
        headAddressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startVerifyActivity(LookWorldChooseCityActivity.class);
            }
        });
        //私信
        headMsgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A chat needs both a member id and the name loaded by getData, so the button does
                // nothing until headNameTxt has been filled.
                if(memberId!=null && !memberId.isEmpty() &&  !headNameTxt.getText().toString().isEmpty()){
                    Intent intentLogin = new Intent();
                    intentLogin.setClassName(context, MainActivity.class.getName());
                    // 设置启动模式
                    intentLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // 设定第二个Activity
                    Intent msgIntent = new Intent(context, HumanCircleActivity.class);
                    // 启动所有Activity
                    Intent intents[] = {intentLogin, msgIntent};
                    // Starts MainActivity and then HumanCircleActivity on top of it; CLEAR_TOP
                    // removes whatever sits above an existing MainActivity. The private chat is
                    // opened next, and this page closes.
                    startActivities(intents);
                    //发起单聊
                    RongIM.getInstance().startPrivateChat(context,memberId, headNameTxt.getText().toString());
                    finish();
                }
            }
        });
        // The header becomes the first row, above the posts.
        lRecyclerViewAdapter.addHeaderView(head);
    }


    /**
     * Loads one page of the member's posts together with the header data. isLoadMore chooses
     * appending over replacing, and show is passed to execute. The page argument is captured so
     * onFail can roll back the field to one less than it.
     */
    public void getData(final int page, final boolean isLoadMore, boolean show) {
        new LookWorldPersonalIndexAsyGet(new AsyCallBack<LookWorldPersonalIndexAsyGet.PersonalIndexInfo>() {

            @Override
            public void onSuccess(String toast, int what, Object returnObj, LookWorldPersonalIndexAsyGet.PersonalIndexInfo personalIndexInfo) throws Exception {
                super.onSuccess(toast, what, returnObj, personalIndexInfo);
                if (isLoadMore) {
                    lookWorldBeans.addAll(personalIndexInfo.getData());
                } else {
                    lookWorldBeans.clear();
                    lookWorldBeans.addAll(personalIndexInfo.getData());
                    // Only replace loads end the pull-to-refresh state here; load-more relies on
                    // setNoMore below.
                    lookWorldPersonalLrv.refreshComplete(10);
                }

                lookAroundWorldRvAdapter.setLookWorldBeanList(lookWorldBeans);
                // A more value of 0 means the server has no further pages, so load-more is turned
                // off; any other value turns it back on.
                if (personalIndexInfo.getMore() == 0) {
                    lookWorldPersonalLrv.setNoMore(true);
                } else {
                    lookWorldPersonalLrv.setNoMore(false);
                }

                //填充头数据
                if (personalIndexInfo.getFile() != null && !personalIndexInfo.getFile().isEmpty()) {
                    Glide.with(LookWorldPersonalHomePageActivity.this).load(personalIndexInfo.getFile()).into(headBgIv);
                }
                headNameTxt.setText(personalIndexInfo.getName());
                headAddressTxt.setText(personalIndexInfo.getCity());

            }

            @Override
            public void onFail(String error, int errorCode) throws Exception {
                super.onFail(error, errorCode);
                if (isLoadMore) {
                    // Only a failed load-more is rolled back, since refresh always requests page
                    // 1.
                    LookWorldPersonalHomePageActivity.this.page = page - 1;
                }
                // Runs for both kinds of failure so the list leaves its loading state.
                lookWorldPersonalLrv.refreshComplete(10);
                Toast.makeText(LookWorldPersonalHomePageActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        }).setMemberId(memberId).setMyId(BaseApplication.basePreferences.getUserId()).setPage("" + page).execute(show);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing video when the screen is left.
        JzvdStd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the video player handled the key itself, and then the
        // activity stays open.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
