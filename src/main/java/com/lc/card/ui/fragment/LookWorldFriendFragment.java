/*
 * Shows the user's friend-circle feed as a paginated, pull-to-refresh list whose header holds the
 * user's profile, follow and fan counts, four filter tabs and a publish button. onActivityCreated
 * wires everything in order: layout manager, broadcast receiver, adapters, the first getData call,
 * the header, then scroll, video, refresh, load-more and follow listeners. Every list load goes
 * through getData, which shares the page, max and typess fields with the refresh, load-more and
 * tab handlers. initHead re-fetches the header profile after follow changes and matching
 * broadcasts. The receiver is registered in onActivityCreated and unregistered in onDestroyView,
 * so the two must stay paired.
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
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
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
import com.lc.card.conn.LookWorldFriendAsyGet;
import com.lc.card.conn.LookWorldRemoveAttentionAsyPost;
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

/**
 * @ClassName LookWorldFriendFragment
 * @Description 看世界朋友圈
 */
public class LookWorldFriendFragment extends AppV4Fragment {
    /**
     * Assigned by the generated binding class when onCreateView binds this fragment.
     */
    @BindView(R.id.look_world_friend_lrv)
    LRecyclerView lookWorldFriendLrv;

    /**
     * Kept from ButterKnife.bind so onDestroyView can clear the bound view.
     */
    Unbinder unbinder;

    /**
     * Holds the feed rows; it is wrapped by mLRecyclerViewAdapter, which adds the header view in
     * front of them.
     */
    private LookAroundWorldRvAdapter mRvAdapter;
    private LinearLayoutManager manager;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private int scrolledY = 0;
    /**
     * Current page number; it starts at 1, is reset to 1 by refresh, reload and tab switches, is
     * raised by load-more and is lowered again if a load-more request fails.
     */
    private int page = 1;

    private LinearLayout lookWorldBgLlyt;
    private TextView lookWorldHeadCityNameTv;
    private LinearLayout lookWorldHeadCityNameLlyt;
    private TextView mTodayDynamicTv;
    private TextView mBusinessCardTv;
    private TextView mVoteTv;
    private TextView mRedPacketTv;
    private TextView mPublishCountTv;
    private TextView mMemberCountTv;
    private TextView mPublishTv;
    private LinearLayout mPublishLl;
    private RoundCornerImageView mCityCenterIv;
    private TextView mCenterNameTv;
    private TextView mCenterJobNameTv;
    private TextView mCenterFollowCountTv;
    private TextView mCenterFansCountTv;
    private LinearLayout mFollowLl;
    private LinearLayout mFansLl;
    private TextView mCenterIntroTv;
    private ImageView mHeadBgIv;
    /**
     * The fragment's own copy of the rows; after every change it is handed back to mRvAdapter
     * through setLookWorldBeanList.
     */
    private List<LookWorldBean> lookWorldBeans = new ArrayList<>();


    private String typess = "2";//默认是今日动态
    /**
     * Overwritten with the server's max value after each successful load and sent with the next
     * load-more request; refresh and reload reset it to empty.
     */
    private String max = ""; // 列表标准值

    private int PUBLISH_REQUEST = 100;//发送朋友圈
    private int REQUEST_FOLLOW = 11;

    @Override
    protected int layoutId() {
        return R.layout.fragment_look_world_friend;
    }

    /**
     * The parent class inflates the view from layoutId(), and the binding must run before
     * onActivityCreated uses lookWorldFriendLrv.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        lookWorldFriendLrv.setLayoutManager(manager);

        //注册广播
        receiver = new FriendReceiver();
        // Listens for follow changes and reward events, which FriendReceiver turns into list and
        // header refreshes.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Util.CHANAGE_FOLLOW);
        filter.addAction(Util.REWARD_OTHER);
        getContext().registerReceiver(receiver, filter);


        mRvAdapter = new LookAroundWorldRvAdapter(getContext());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mRvAdapter);
        lookWorldFriendLrv.setAdapter(mLRecyclerViewAdapter);
        // The first load uses page 1, an empty max and the default type "2", with false for the
        // execute flag.
        getData(page, false, max, typess, false);
        addHeadView();

        lookWorldFriendLrv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Image loads pause while the list is moving and resume once it comes to rest.
                if (dy == 0) {
                    Glide.with(getContext()).resumeRequests();
                } else {
                    Glide.with(getContext()).pauseRequests();
                }

            }

            // Resumes image requests when scrolling stops, so loads do not stay paused if the last
            // onScrolled call had a nonzero dy.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getContext()).resumeRequests();
                }
            }
        });
        lookWorldFriendLrv.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
                //头部背景随滑动平移
                mHeadBgIv.setTranslationY(distanceY);
            }

            @Override
            public void onScrollStateChanged(int state) {

            }
        });
        lookWorldFriendLrv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            // When a row scrolled off screen holds the player for the URL now playing, all videos
            // are released so playback does not continue out of view.
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                JzvdStd jzvdStd = view.findViewById(R.id.look_world_jz_player);
                if (jzvdStd != null && jzvdStd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                    JzvdStd.releaseAllVideos();
                }
            }
        });

        // Pull-to-refresh starts over from page 1 with an empty cursor, so getData replaces the
        // list instead of appending to it.
        lookWorldFriendLrv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                max = "";
                getData(page, false, max, typess, false);
            }
        });

        // The page is raised before the request; getData's onFail lowers it again, so a failed
        // load of page 3 leaves page at 2 and the next scroll retries page 3.
        lookWorldFriendLrv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                getData(page, true, max, typess, false);
            }
        });

        // Handles a network-error retry the same way as a full refresh.
        lookWorldFriendLrv.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
            @Override
            public void reload() {
                page = 1;
                max = "";
                getData(page, false, max, typess, false);
            }
        });

        // A tap on a row's name opens that person's home page, with the id passed as the "id"
        // extra.
        mRvAdapter.setClickNameCallBack(new ClickCallBack<String>() {
            @Override
            public void onClick(String it) {
                startActivity(new Intent(getContext(), LookWorldPersonalHomePageActivity.class).putExtra("id", it));
            }
        });

        // position arrives as a string; once parsed it must be a valid index into lookWorldBeans,
        // or the get call in the success handlers throws.
        mRvAdapter.setClickGuanCallBack(new CallGuanBack<String>() {
            @Override
            public void onClickConfirm(String it, String attention, String position) {
                // An attention value of "0" sends a follow request and any other value sends an
                // unfollow request; on success the row's attention flag is flipped to 1 or 0 in
                // that order.
                if ("0".equals(attention)) {
                    new LookWorldAddAttentionAsyPost(new AsyCallBack<BaseBean>() {
                        @Override
                        public void onSuccess(String toast, int type, BaseBean data) throws Exception {
                            super.onSuccess(toast, type, data);
                            // Re-fetches the header so the follow count reflects the change, then
                            // pushes the edited list back to the adapter.
                            initHead();
                            lookWorldBeans.get(Util.objectToInt(position)).setAttention(1);
                            mRvAdapter.setLookWorldBeanList(lookWorldBeans);
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                            UtilToast.show(toast);
                        }
                    }).setPersonId(it).setMemberId(BaseApplication.basePreferences.getUserId()).execute(true);
                } else {
                    new LookWorldRemoveAttentionAsyPost(new AsyCallBack<BaseBean>() {
                        @Override
                        public void onSuccess(String toast, int type, BaseBean data) throws Exception {
                            super.onSuccess(toast, type, data);
                            initHead();
                            lookWorldBeans.get(Util.objectToInt(position)).setAttention(0);
                            mRvAdapter.setLookWorldBeanList(lookWorldBeans);
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                            UtilToast.show(toast);
                        }
                    }).setPersonId(it).setMemberId(BaseApplication.basePreferences.getUserId()).execute(true);
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Unregisters the receiver that onActivityCreated registered, then clears the ButterKnife
     * binding.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getContext().unregisterReceiver(receiver);
        unbinder.unbind();
    }

    /**
     * Builds the list header once: it inflates and scales the layout, hides the city-related
     * views, wires the tabs, publish, follow and fans clicks, loads the profile, and attaches the
     * header to the wrapping adapter.
     */
    private void addHeadView() {
        View rootView = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.view_look_world_head_view, lookWorldFriendLrv, false));
        mHeadBgIv = rootView.findViewById(R.id.look_world_head_bg_iv);

        lookWorldBgLlyt = rootView.findViewById(R.id.look_world_bg_llyt);
        lookWorldHeadCityNameTv = rootView.findViewById(R.id.look_world_head_city_name_tv);
        lookWorldHeadCityNameLlyt = rootView.findViewById(R.id.look_world_head_city_name_llyt);
        mTodayDynamicTv = rootView.findViewById(R.id.look_world_today_dynamic_tv);
        mBusinessCardTv = rootView.findViewById(R.id.look_world_business_card_tv);
        mVoteTv = rootView.findViewById(R.id.look_world_vote_tv);
        mRedPacketTv = rootView.findViewById(R.id.look_world_red_packet_tv);
        mPublishCountTv = rootView.findViewById(R.id.look_world_publish_count_tv);
        mMemberCountTv = rootView.findViewById(R.id.look_world_member_count_tv);
        mPublishTv = rootView.findViewById(R.id.look_world_send_dynamic_tv);
        mPublishLl = rootView.findViewById(R.id.look_world_publish_ll);
        mCityCenterIv = rootView.findViewById(R.id.look_world_city_leader_head_icon_iv);
        mCenterNameTv = rootView.findViewById(R.id.look_world_head_center_name_tv);
        mCenterJobNameTv = rootView.findViewById(R.id.look_world_city_center_job_name_tv);
        mCenterFollowCountTv = rootView.findViewById(R.id.look_world_follow_count_tv);
        mCenterFansCountTv = rootView.findViewById(R.id.look_world_fans_count_tv);
        mCenterIntroTv = rootView.findViewById(R.id.look_world_center_intro_tv);
        mFollowLl = rootView.findViewById(R.id.follow_ll);
        mFansLl = rootView.findViewById(R.id.fans_ll);
        // The city background, city name and its container are hidden, so they take no space in
        // this header.
        lookWorldBgLlyt.setVisibility(View.GONE);
        lookWorldHeadCityNameTv.setVisibility(View.GONE);
        lookWorldHeadCityNameLlyt.setVisibility(View.GONE);
        // The header avatar opens the current user's own home page, using the stored user id.
        mCityCenterIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), LookWorldPersonalHomePageActivity.class).putExtra("id", BaseApplication.basePreferences.getUserId()));
            }
        });

        // The default tab is marked selected to match the initial typess of "2".
        mTodayDynamicTv.setSelected(true);
        mPublishTv.setText("发送到朋友");
        // Tapping a tab that is already selected does nothing; otherwise its selection is made
        // exclusive, typess is set to that tab's type and page 1 is loaded.
        mTodayDynamicTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTodayDynamicTv.isSelected()) {
                    return;
                }
                mTodayDynamicTv.setSelected(true);
                mBusinessCardTv.setSelected(false);
                mVoteTv.setSelected(false);
                mRedPacketTv.setSelected(false);
                typess = "2";
                page = 1;
                // Passes an empty max directly and true for the execute flag, unlike refresh and
                // load-more, which pass false.
                getData(page, false, "", typess, true);
            }
        });

        // Same pattern as the first tab, with type "4".
        mBusinessCardTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBusinessCardTv.isSelected()) {
                    return;
                }
                mTodayDynamicTv.setSelected(false);
                mBusinessCardTv.setSelected(true);
                mVoteTv.setSelected(false);
                mRedPacketTv.setSelected(false);
                typess = "4";
                page = 1;
                getData(page, false, "", typess, true);
            }
        });

        // Same pattern, with type "5".
        mVoteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVoteTv.isSelected()) {
                    return;
                }
                mTodayDynamicTv.setSelected(false);
                mBusinessCardTv.setSelected(false);
                mVoteTv.setSelected(true);
                mRedPacketTv.setSelected(false);
                typess = "5";
                page = 1;
                getData(page, false, "", typess, true);
            }
        });

        // Same pattern, with type "3".
        mRedPacketTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketTv.isSelected()) {
                    return;
                }
                mTodayDynamicTv.setSelected(false);
                mBusinessCardTv.setSelected(false);
                mVoteTv.setSelected(false);
                mRedPacketTv.setSelected(true);
                typess = "3";
                page = 1;
                getData(page, false, "", typess, true);
            }
        });

        // Opens the publish screen for the user's city with the friend extras set; a RESULT_OK for
        // PUBLISH_REQUEST in onActivityResult forces the list to refresh.
        mPublishLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), LookWorldPublishActivity.class);
                intent.putExtra("cityId", BaseApplication.basePreferences.getUserCityId());
                intent.putExtra("friend", "1");
                intent.putExtra("friendLimit", "1");
                intent.putExtra("sendTo", "发布到朋友圈");
                startActivityForResult(intent, PUBLISH_REQUEST);
            }
        });

        // The follow and fans entries open the same activity and differ only in the "from" extra,
        // "1" or "2".
        mFollowLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), LookWorldFollowActivity.class);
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
        // Loads the profile before the header is attached; the views it fills were all looked up
        // above.
        initHead();
        mLRecyclerViewAdapter.addHeaderView(rootView);
    }

    /**
     * Requests the user's top-of-feed profile and fills the header's avatar, background, name,
     * post, introduction and the two counts; on failure it only shows the message.
     */
    private void initHead() {
        new GetTopInfoAsyGet(new AsyCallBack<GetTopInfoAsyGet.GetTopInfo>() {
            @Override
            public void onSuccess(String toast, int type, GetTopInfoAsyGet.GetTopInfo data) throws Exception {
                super.onSuccess(toast, type, data);
                // The same file URL goes into both the avatar and the header background, and
                // neither is loaded when the URL is null or empty.
                if (data.getData().getFile() != null && !data.getData().getFile().equals("")) {
                    Glide.with(getActivity()).load(data.getData().getFile()).into(mCityCenterIv);
                    Glide.with(getActivity()).load(data.getData().getFile()).into(mHeadBgIv);
                }
                mCenterNameTv.setText(data.getData().getName());
                mCenterJobNameTv.setText(data.getData().getPost());
                mCenterIntroTv.setText(data.getData().getIntroduction());
                // Appending "" turns the numeric counts into text, so setText does not treat them
                // as resource ids.
                mCenterFollowCountTv.setText(data.getData().getAttention1() + "");
                mCenterFansCountTv.setText(data.getData().getAttention2() + "");

            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();
            }
        }).setMemberId(BaseApplication.basePreferences.getUserId()).execute(true);
    }

    /**
     * The parameters page and max hide the fields with the same names, so the callbacks write back
     * through LookWorldFriendFragment.this; isLoadMore decides between appending and replacing,
     * and isLoading is passed to execute.
     */
    private void getData(int page, boolean isLoadMore, String max, String type, boolean isLoading) {
        new LookWorldFriendAsyGet(new AsyCallBack<LookWorldFriendAsyGet.LookWorldFriendInfo>() {
            @Override
            public void onSuccess(String toast, int type, LookWorldFriendAsyGet.LookWorldFriendInfo data) throws Exception {
                super.onSuccess(toast, type, data);
                // Load-more only appends rows; a first load or refresh clears the list, ends the
                // refresh indicator and redraws the whole adapter, header included.
                if (isLoadMore) {
                    lookWorldBeans.addAll(data.getData());
                } else {
                    lookWorldBeans.clear();
                    lookWorldBeans.addAll(data.getData());
                    lookWorldFriendLrv.refreshComplete(10);
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                }
                // Labels are drawn in black and the numbers in red through HTML font tags.
                mPublishCountTv.setText(Html.fromHtml("<font color='#000000'>发表数: </font><font color='#c23a3f'>" + data.getIssueCount() + "</font>"));
                mMemberCountTv.setText(Html.fromHtml("<font color='#000000'>成员数: </font><font color='#c23a3f'>" + data.getPersonCount() + "</font>"));
                // Stores the returned cursor for the next load-more; the "" concatenation turns it
                // into the string form the request setter takes.
                LookWorldFriendFragment.this.max = data.getMax() + "";
                mRvAdapter.setLookWorldBeanList(lookWorldBeans);
                // A more value of 0 switches the list into its no-more-data state, which stops
                // further load-more calls.
                if (data.getMore() == 0) {
                    lookWorldFriendLrv.setNoMore(true);
                } else {
                    lookWorldFriendLrv.setNoMore(false);
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
                // Ends the refresh indicator on failure as well, so it does not keep spinning.
                lookWorldFriendLrv.refreshComplete(10);
                if (isLoadMore) {
                    LookWorldFriendFragment.this.page--;
                }
            }
        }).setPage(page + "").setMax(max).setType(type).setMemberId(BaseApplication.basePreferences.getUserId()).execute(isLoading);
    }

    /**
     * Only a successful return from the publish screen triggers the refresh; other results and
     * request codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == PUBLISH_REQUEST) {
            lookWorldFriendLrv.forceToRefresh();
        }
    }

    /**
     * A follow or unfollow broadcast refreshes both the list and the header counts, while a reward
     * broadcast refreshes only the list.
     */
    protected class FriendReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Util.CHANAGE_FOLLOW)) {//关注，取关
                lookWorldFriendLrv.forceToRefresh();
                initHead();
            } else if (intent.getAction().equals(Util.REWARD_OTHER)) {//随礼
                lookWorldFriendLrv.forceToRefresh();
            }

        }
    }

    /**
     * Created and registered in onActivityCreated and unregistered in onDestroyView.
     */
    private FriendReceiver receiver;
}
