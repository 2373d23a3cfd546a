/*
 * Shows a national feed of posts in a pull-to-refresh, paged list, with a header built in code
 * that carries a leader profile, feed-type tabs, a publish button and follow and fan counts.
 * onActivityCreated wires the list, registers a broadcast receiver, adds the header and makes the
 * first request; after that, refresh, load-more, tab clicks, activity results and broadcasts all
 * go through getData or initHead. getData and the tab handlers share the fields page, max and
 * typess, which hold the paging cursor. The list in lookWorldBeans is replaced or appended to by
 * getData, and the follow callbacks edit it by position before pushing it back to the adapter.
 */
package com.lc.card.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.adapter.recyclerview.LookAroundWorldRvAdapter;
import com.lc.card.bean.BaseBean;
import com.lc.card.bean.LookWorldBean;
import com.lc.card.conn.GetTopInfoAsyGet;
import com.lc.card.conn.LookWorldAddAttentionAsyPost;
import com.lc.card.conn.LookWorldRemoveAttentionAsyPost;
import com.lc.card.conn.LookWorldWorldAsyGet;
import com.lc.card.inter.CallGuanBack;
import com.lc.card.inter.ClickCallBack;
import com.lc.card.ui.activity.LookWorldFollowActivity;
import com.lc.card.ui.activity.LookWorldPersonalHomePageActivity;
import com.lc.card.ui.activity.LookWorldPublishActivity;
import com.lc.card.util.Util;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class LookWorldChinaFragment extends AppV4Fragment {

    @BindView(R.id.look_world_china_lrv)
    LRecyclerView lookWorldChinaLrv;
    /**
     * Set in onCreateView and released in onDestroyView; it clears the ButterKnife-bound list
     * field.
     */
    Unbinder unbinder;

    private int scrolledY = 0;
    /**
     * Backing list for the adapter: refreshes and tab switches clear and refill it, load-more
     * appends to it, and the follow callbacks change single entries by index.
     */
    private List<LookWorldBean> lookWorldBeans = new ArrayList<>();
    /**
     * Paging cursor taken from each successful response and sent with the next request; it is
     * reset to "" whenever page goes back to 1.
     */
    private String max = "";
    /**
     * One-based page number: load-more raises it before the request, and a failed load-more lowers
     * it again.
     */
    private int page = 1;
    /**
     * Feed-type code sent to the server; it starts as "2", which matches the tab that addHeadView
     * selects at start.
     */
    private String typess = "2";

    private ImageView mHeadBgIv;//背景图片
    private LinearLayout lookWorldBgLlyt;//背景
    private TextView lookWorldHeadCityNameTv;//城市名字
    private LinearLayout lookWorldHeadCityNameLlyt;//城市名字 不显示
    private TextView mTodayDynamicTv;// 今日动态
    private TextView mBusinessCardTv;// 名片
    private TextView mVoteTv;// 投票
    private TextView mRedPacketTv;// 红包
    private TextView mPublishCountTv;// 发表数
    private TextView mMemberCountTv;// 成员数
    private TextView mPublishTv;// 发布动态
    private LinearLayout mPublishLl;// 发布动态 布局
    private RoundCornerImageView mCityCenterIv;// 市领导 头像
    private TextView mCenterNameTv;// 市领导 名字
    private TextView mCenterJobNameTv;// 市领导 职务
    private TextView mCenterFollowCountTv;// 关注数
    private TextView mCenterFansCountTv;// 粉丝数
    private TextView mCenterIntroTv;// 简介
    private LinearLayout mFollowLl;// 关注 布局
    private LinearLayout mFansLl;// 粉丝 布局

    private LookWorldChinaFragment.ChinaReceiver receiver;

    private LookAroundWorldRvAdapter mRvAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;// 加载更多

    /**
     * Request codes that onActivityResult compares against to decide whether to refresh only the
     * list or also the header.
     */
    private int PUBLISH_REQUEST = 100;
    private int REQUEST_FOLLOW = 11;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the root view, and ButterKnife then assigns lookWorldChinaLrv from
        // it through the generated binding class.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A vertical LinearLayoutManager is set before the adapter so the list can lay out its
        // rows.
        lookWorldChinaLrv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // Registered on the host context here and unregistered in onDestroyView, so each
        // registration needs that matching call.
        receiver = new LookWorldChinaFragment.ChinaReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Util.CHANAGE_FOLLOW);
        filter.addAction(Util.REWARD_OTHER);
        getContext().registerReceiver(receiver, filter);

        mRvAdapter = new LookAroundWorldRvAdapter(getContext());
        // Wrapping the row adapter in LRecyclerViewAdapter lets header views be added;
        // mLRecyclerViewAdapter must exist before addHeadView runs, because that method ends with
        // addHeaderView.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mRvAdapter);
        lookWorldChinaLrv.setAdapter(mLRecyclerViewAdapter);
        // 头部
        addHeadView();
        // 获取数据
        getData(page, false, max,  typess,false);

        lookWorldChinaLrv.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrolled(int dx, int dy) {
                // Moves the header background by the dy of each scroll callback, so it shifts with
                // the list.
                mHeadBgIv.setTranslationY(dy);
            }

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrollStateChanged(int state) {

            }
        });

        lookWorldChinaLrv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Image loading pauses while a scroll step moves the list and resumes on a
                // callback with dy == 0 or once the list comes to rest.
                if (dy == 0) {
                    Glide.with(getContext()).resumeRequests();
                } else {
                    Glide.with(getContext()).pauseRequests();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getContext()).resumeRequests();
                }
            }
        });

        // 视频释放
        lookWorldChinaLrv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When a row that holds the player for the currently playing URL leaves the
                // window, every video is released so playback does not go on off screen.
                JzvdStd jzvdStd = view.findViewById(R.id.look_world_jz_player);
                if (jzvdStd != null && jzvdStd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                    JzvdStd.releaseAllVideos();
                }
            }
        });

        lookWorldChinaLrv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page and cursor makes getData fetch the first page and replace the
                // list rather than add to it.
                page = 1;
                max = "";
                getData(page, false, max,  typess,false);
            }
        });

        lookWorldChinaLrv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request; if the request fails, getData's onFail
                // lowers it again, so a retry asks for the same page.
                page++;
                getData(page, true, max,  typess,false);
            }
        });

        mRvAdapter.setClickNameCallBack(new ClickCallBack<String>() {
            @Override
            public void onClick(String memberId) {
                startActivity(new Intent(getContext(), LookWorldPersonalHomePageActivity.class).putExtra("id", memberId));
            }
        });

        mRvAdapter.setClickGuanCallBack(new CallGuanBack<String>() {
            @Override
            public void onClickConfirm(String memberId, String guanType, String position) {
                // A guanType of "0" sends a follow request, and any other value sends an unfollow
                // request; on success, the entry's attention flag is set to 1 or 0 to match.
                if ("0".equals(guanType)) {
                    // 添加关注
                    new LookWorldAddAttentionAsyPost(new AsyCallBack<BaseBean>() {
                        @Override
                        public void onSuccess(String toast, int type, BaseBean addAttentionBean) throws Exception {
                            super.onSuccess(toast, type, addAttentionBean);
                            // Reloads the header so its follow and fan counts reflect the change,
                            // then converts position to an int, updates that bean in place, and
                            // hands the list back to the adapter.
                            initHead();
                            lookWorldBeans.get(Util.objectToInt(position)).setAttention(1);
                            mRvAdapter.setLookWorldBeanList(lookWorldBeans);
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                            UtilToast.show(toast);
                        }
                    }).setPersonId(memberId).setMemberId(BaseApplication.basePreferences.getUserId()).execute(true);
                } else {
                    // 取消关注
                    new LookWorldRemoveAttentionAsyPost(new AsyCallBack<BaseBean>() {
                        @Override
                        public void onSuccess(String toast, int type, BaseBean removeAttentionBean) throws Exception {
                            super.onSuccess(toast, type, removeAttentionBean);
                            initHead();
                            lookWorldBeans.get(Util.objectToInt(position)).setAttention(0);
                            mRvAdapter.setLookWorldBeanList(lookWorldBeans);
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                            UtilToast.show(toast);
                        }
                    }).setPersonId(memberId).setMemberId(BaseApplication.basePreferences.getUserId()).execute(true);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registerReceiver call in onActivityCreated, using the same context.
        getContext().unregisterReceiver(receiver);
        unbinder.unbind();
    }

    @Override
    protected int layoutId() {
        // Gives the base class the layout it inflates in onCreateView.
        return R.layout.fragment_look_world_china;
    }

    private void addHeadView() {
        // The header is inflated with the list as its parent for layout parameters but is not
        // attached (false); it is then passed through the screen-scaling helper before use.
        View headView = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.view_look_world_head_view, lookWorldChinaLrv, false));

        mHeadBgIv = headView.findViewById(R.id.look_world_head_bg_iv);
        lookWorldBgLlyt = headView.findViewById(R.id.look_world_bg_llyt);
        lookWorldHeadCityNameTv = headView.findViewById(R.id.look_world_head_city_name_tv);
        lookWorldHeadCityNameLlyt = headView.findViewById(R.id.look_world_head_city_name_llyt);
        mTodayDynamicTv = headView.findViewById(R.id.look_world_today_dynamic_tv);
        mBusinessCardTv = headView.findViewById(R.id.look_world_business_card_tv);
        mVoteTv = headView.findViewById(R.id.look_world_vote_tv);
        mRedPacketTv = headView.findViewById(R.id.look_world_red_packet_tv);
        mPublishCountTv = headView.findViewById(R.id.look_world_publish_count_tv);
        mMemberCountTv = headView.findViewById(R.id.look_world_member_count_tv);
        mPublishTv = headView.findViewById(R.id.look_world_send_dynamic_tv);
        mPublishLl = headView.findViewById(R.id.look_world_publish_ll);
        mCityCenterIv = headView.findViewById(R.id.look_world_city_leader_head_icon_iv);
        mCenterNameTv = headView.findViewById(R.id.look_world_head_center_name_tv);
        mCenterJobNameTv = headView.findViewById(R.id.look_world_city_center_job_name_tv);
        mCenterFollowCountTv = headView.findViewById(R.id.look_world_follow_count_tv);
        mCenterFansCountTv = headView.findViewById(R.id.look_world_fans_count_tv);
        mCenterIntroTv = headView.findViewById(R.id.look_world_center_intro_tv);
        mCityCenterIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 市领导
                startActivity(new Intent(getContext(), LookWorldPersonalHomePageActivity.class).putExtra("id", BaseApplication.basePreferences.getUserId()));
            }
        });

        mFollowLl = headView.findViewById(R.id.follow_ll);
        mFansLl = headView.findViewById(R.id.fans_ll);

        // Sets the header up for the national view: the background layout and the city-name layout
        // are hidden, and the city-name text is shown.
        lookWorldBgLlyt.setVisibility(View.GONE);
        lookWorldHeadCityNameTv.setVisibility(View.VISIBLE);
        lookWorldHeadCityNameLlyt.setVisibility(View.GONE);
        mPublishTv.setText("发送到中国");

        // Starts with this tab selected, in step with the initial typess of "2".
        mTodayDynamicTv.setSelected(true);
        mTodayDynamicTv.setOnClickListener(new View.OnClickListener() {// 今日动态
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already selected does nothing; otherwise only this tab
                // is selected, page and cursor are reset, the type is set, and the list is
                // reloaded in replace mode. The four tabs use codes 2, 4, 5 and 3.
                if (mTodayDynamicTv.isSelected()) {
                    return;
                } else {
                    mTodayDynamicTv.setSelected(true);
                    mBusinessCardTv.setSelected(false);
                    mVoteTv.setSelected(false);
                    mRedPacketTv.setSelected(false);
                    page = 1;
                    typess = "2";
                    max = "";
                    getData(page, false, max,  typess,false);
                }
            }
        });

        mBusinessCardTv.setOnClickListener(new View.OnClickListener() {// 名片
            @Override
            public void onClick(View v) {
                // Same pattern as the first tab, but with type code "4".
                if (mBusinessCardTv.isSelected()) {
                    return;
                } else {
                    mTodayDynamicTv.setSelected(false);
                    mBusinessCardTv.setSelected(true);
                    mVoteTv.setSelected(false);
                    mRedPacketTv.setSelected(false);
                    page = 1;
                    typess = "4";
                    max = "";
                    getData(page, false, max,  typess,false);
                }
            }
        });

        mVoteTv.setOnClickListener(new View.OnClickListener() {// 投票
            @Override
            public void onClick(View v) {
                // Same pattern, with type code "5".
                if (mVoteTv.isSelected()) {
                    return;
                } else {
                    mTodayDynamicTv.setSelected(false);
                    mBusinessCardTv.setSelected(false);
                    mVoteTv.setSelected(true);
                    mRedPacketTv.setSelected(false);
                    page = 1;
                    typess = "5";
                    max = "";
                    getData(page, false, max,  typess,false);
                }
            }
        });

        mRedPacketTv.setOnClickListener(new View.OnClickListener() {// 红包
            @Override
            public void onClick(View v) {
                // Same pattern, with type code "3".
                if (mRedPacketTv.isSelected()) {
                    return;
                } else {
                    mTodayDynamicTv.setSelected(false);
                    mBusinessCardTv.setSelected(false);
                    mVoteTv.setSelected(false);
                    mRedPacketTv.setSelected(true);
                    page = 1;
                    typess = "3";
                    max = "";
                    getData(page, false, max,  typess,false);
                }
            }
        });

        mPublishLl.setOnClickListener(new View.OnClickListener() {// 发布动态
            @Override
            public void onClick(View v) {
                // Starts the publish screen for a result with the user's city id and fixed extras;
                // a RESULT_OK under PUBLISH_REQUEST forces a refresh of the list.
                Intent intent = new Intent(getContext(), LookWorldPublishActivity.class);
                intent.putExtra("cityId", BaseApplication.basePreferences.getUserCityId());
                intent.putExtra("friend", "0");
                intent.putExtra("friendLimit", "0");
                intent.putExtra("sendTo", "发布到中国");
                startActivityForResult(intent, PUBLISH_REQUEST);
            }
        });

        // Called only after every header view has been looked up, because its success callback
        // writes into those views.
        initHead();

        mFollowLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), LookWorldFollowActivity.class);
                // The "from" extra tells LookWorldFollowActivity which list to open: "1" here for
                // follows, and "2" below for fans.
                intent.putExtra("from", "1");
                startActivity(intent);
            }
        });

        mFansLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), LookWorldFollowActivity.class);
                intent.putExtra("from", "2");
                startActivity(intent);
            }
        });
        // The header is added to the wrapping adapter only after all of its views are configured.
        mLRecyclerViewAdapter.addHeaderView(headView);
    }

    /**
     * Fetches the leader profile and the follow and fan counts for the current user, then fills
     * the header; it is called at setup, after follow changes, and on follow broadcasts.
     */
    private void initHead() {
        // 获取顶部数据
        new GetTopInfoAsyGet(new AsyCallBack<GetTopInfoAsyGet.GetTopInfo>() {
            @Override
            public void onSuccess(String toast, int type, GetTopInfoAsyGet.GetTopInfo getTopInfo) throws Exception {
                super.onSuccess(toast, type, getTopInfo);
                // A fragment that is no longer attached has no activity, so the response is
                // dropped.
                if (getActivity() == null) {
                    return;
                }
                // The avatar is loaded only for a non-null, non-empty URL; otherwise the image
                // view keeps whatever it showed before.
                if (getTopInfo.getData().getFile() != null && !getTopInfo.getData().getFile().equals("")) {
                    Glide.with(getActivity()).load(getTopInfo.getData().getFile()).into(mCityCenterIv);
                }
                // 城市市领导
                lookWorldHeadCityNameTv.setText("中国");
                mCenterNameTv.setText(getTopInfo.getData().getName());
                mCenterJobNameTv.setText(getTopInfo.getData().getPost());
                mCenterIntroTv.setText(getTopInfo.getData().getIntroduction());
                // Appending "" turns the count into a String so that setText shows the text
                // itself; an int passed on its own would be read as a resource id.
                mCenterFollowCountTv.setText(getTopInfo.getData().getAttention1() + "");
                mCenterFansCountTv.setText(getTopInfo.getData().getAttention2() + "");
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // Failures here show a Toast through the fragment context, while getData and the
                // follow calls use UtilToast.
                Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();
            }
        }).setMemberId(BaseApplication.basePreferences.getUserId()).execute(true);
    }

    /**
     * Loads one page of the feed: isMore chooses between append and replace, and isProgress is
     * passed to execute. Because the parameters page and max shadow the fields, the callbacks
     * write the fields through LookWorldChinaFragment.this.
     */
    private void getData(int page, boolean isMore, String max, String type,boolean isProgress) {
        // 获取数据
        new LookWorldWorldAsyGet(new AsyCallBack<LookWorldWorldAsyGet.LookWorldInfo>() {
            @Override
            public void onSuccess(String toast, int type, LookWorldWorldAsyGet.LookWorldInfo lookWorldInfo) throws Exception {
                super.onSuccess(toast, type, lookWorldInfo);
                // A screen left before the answer came has no list or activity to show it in.
                if (lookWorldChinaLrv == null || getActivity() == null) {
                    return;
                }
                // Appending leaves the pull-to-refresh state alone, since only a replace load
                // comes from a refresh or a reset.
                if (isMore) {// 加载更多
                    lookWorldBeans.addAll(lookWorldInfo.getData());
                } else {
                    lookWorldBeans.clear();
                    lookWorldBeans.addAll(lookWorldInfo.getData());
                    // Ends the pull-to-refresh indicator once the first page has replaced the
                    // list.
                    lookWorldChinaLrv.refreshComplete(1);
                }
                mRvAdapter.setLookWorldBeanList(lookWorldBeans);

                // The header background changes only when the response carries a non-empty city
                // image.
                if (lookWorldInfo.getCityFile() != null && !lookWorldInfo.getCityFile().equals("")) {
                    Glide.with(getActivity()).load(lookWorldInfo.getCityFile()).into(mHeadBgIv);
                }
                // 动态信息相关
                mPublishCountTv.setText(Html.fromHtml("<font color='#000000'>发表数: </font><font color='#c23a3f'>" + lookWorldInfo.getIssueCount()+"</font>"));
                mMemberCountTv.setText(Html.fromHtml("<font color='#000000'>成员数: </font><font color='#c23a3f'>" + lookWorldInfo.getPersonCount()+"</font>"));

                // Stores the server's new cursor in the field so that the next load-more sends it
                // back.
                LookWorldChinaFragment.this.max = lookWorldInfo.getMax() + "";
                // A "more" value of 0 marks the list as having no further pages, which stops
                // load-more; any other value enables it again.
                if (lookWorldInfo.getMore() == 0) {
                    lookWorldChinaLrv.setNoMore(true);
                } else {
                    lookWorldChinaLrv.setNoMore(false);
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
                // Only load-more raised the page, so only it is rolled back. For example, page 3
                // fails and page returns to 2, so the next load-more asks for 3 again.
                if (isMore) {
                    LookWorldChinaFragment.this.page--;
                }
                // Ends the refresh indicator whether or not the failed request was a refresh.
                lookWorldChinaLrv.refreshComplete(1);
            }
        }).setPage(page + "").setMax(max).setMemberId(BaseApplication.basePreferences.getUserId()).setType(type).setWorld("0").execute(isProgress);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both known request codes reload the list; a follow result also reloads the header
        // counts, and other codes or a cancelled result do nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PUBLISH_REQUEST) {
                lookWorldChinaLrv.forceToRefresh();
            } else if (requestCode == REQUEST_FOLLOW) {
                // 关注结果
                lookWorldChinaLrv.forceToRefresh();
                initHead();//刷新关注和粉丝数
            }
        }
    }

    /**
     * Handles the follow-change and reward broadcasts registered in onActivityCreated: a follow
     * change refreshes both the list and the header, and a reward refreshes only the list.
     */
    protected class ChinaReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads the list so follow flags on the rows are current, and reloads the header for
            // the counts.
            if (intent.getAction().equals(Util.CHANAGE_FOLLOW)) {// 关注后数据更改
                lookWorldChinaLrv.forceToRefresh();
                initHead();
            } else if (intent.getAction().equals(Util.REWARD_OTHER)) {// 打赏后
                lookWorldChinaLrv.forceToRefresh();
            }
        }
    }
}
