/*
 * Shows a paged feed of world posts in an LRecyclerView, under a header with the current user's
 * profile summary, post and member counters, four category tabs and a publish entry.
 * onActivityCreated sets up the list, registers a broadcast receiver, adds the header (which also
 * calls initHead) and loads page 1 through getData. getData sends the page number, the cursor
 * `max` and the category `typess`, then replaces or extends lookWorldBeans and hands that list to
 * the adapter. The fields page, max, typess and lookWorldBeans are shared by pull-to-refresh,
 * load-more, tab clicks and follow callbacks. Receiver broadcasts and a successful publish result
 * both force a list refresh.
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

//+++世界界面
public class LookWorldWorldFragment extends AppV4Fragment {

    /**
     * Header background image. It is loaded from the city image in each feed response and shifted
     * vertically by the list's scroll distance.
     */
    private ImageView mHeadBgIv;
    private TextView mTodayDynamicTv, mBusinessCardTv, mVoteTv, mRedPacketTv, mPublishCountTv, mMemberCountTv;
    private LinearLayout mFollowLl, mFansLl, mPublishLl;
    private TextView mPublishTv;

    private int scrolledY = 0;
    /**
     * The list that backs the adapter. Follow callbacks index into it by the position the adapter
     * reports, and it is passed back whole after each change.
     */
    private List<LookWorldBean> lookWorldBeans = new ArrayList<>();

    /**
     * 1-based page number. Load-more raises it before the request, and getData's onFail lowers it
     * again if that request fails.
     */
    private int page = 1;
    /**
     * Cursor taken from each feed response and sent with the next request. It is reset to ""
     * together with page 1 whenever the list reloads from the top.
     */
    private String max = "";

    private RoundCornerImageView mCityCenterIv;
    private TextView mCenterNameTv, mCenterJobNameTv, mCenterFollowCountTv, mCenterFansCountTv, mCenterIntroTv;
    private LookAroundWorldRvAdapter mRvAdapter;
    private LinearLayoutManager manager;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    /**
     * Category code sent with every feed request. Each header tab sets its own value; "2" matches
     * the tab that starts selected.
     */
    private String typess = "2";

    private TextView lookWorldHeadCityNameTv;
    private LinearLayout lookWorldHeadCityNameLlyt, lookWorldBgLlyt;

    /**
     * Registered in onActivityCreated and unregistered in onDestroyView, so each created view gets
     * exactly one registration.
     */
    private WorldReceiver receiver;
    /**
     * Request code for the publish screen, compared in onActivityResult.
     */
    private int PUBLISH_REQUEST = 100;

    /**
     * Filled by LookWorldWorldFragment_ViewBinding in onCreateView and set back to null by unbind.
     */
    @BindView(R.id.look_world_world_lrv)
    LRecyclerView lookWorldWorldLrv;
    Unbinder unbinder;

    @Override
    protected int layoutId() {
        return R.layout.fragment_look_world_world;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates layoutId(). Binding has to follow so that lookWorldWorldLrv
        // exists before onActivityCreated uses it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The order of steps matters. The adapter must exist before addHeadView, which adds the header
     * to mLRecyclerViewAdapter, and before bindEvent, which registers callbacks on mRvAdapter.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        lookWorldWorldLrv.setLayoutManager(manager);

        receiver = new WorldReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Util.CHANAGE_FOLLOW);
        filter.addAction(Util.REWARD_OTHER);
        getContext().registerReceiver(receiver, filter);

        mRvAdapter = new LookAroundWorldRvAdapter(getContext());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mRvAdapter);
        lookWorldWorldLrv.setAdapter(mLRecyclerViewAdapter);

        addHeadView();

        // Initial load: page 1, replace mode, empty cursor and the default category.
        getData(page, false, max, typess, false);

        bindEvent();

    }

    /**
     * Wires the list's scroll, detach, refresh and load-more listeners and the adapter's name and
     * follow callbacks, all of which read or change the shared paging fields.
     */
    private void bindEvent() {
        lookWorldWorldLrv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Image loads are paused while the list moves and resumed once a scroll event
                // reports no vertical movement or the list comes to rest.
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
        // The only LScrollListener callback that does anything is onScrolled, which moves the
        // header background by the reported vertical distance.
        lookWorldWorldLrv.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
                mHeadBgIv.setTranslationY(distanceY);
            }

            @Override
            public void onScrollStateChanged(int state) {

            }
        });

        lookWorldWorldLrv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            // When a row leaves the window, playback is released only if that row's player holds
            // the URL currently playing. Rows without a player, or with a different video, are
            // left alone.
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                JzvdStd jzvdStd = view.findViewById(R.id.look_world_jz_player);
                if (jzvdStd != null && jzvdStd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                    JzvdStd.releaseAllVideos();
                }
            }
        });

        // Pull-to-refresh starts over: page 1, cleared cursor, replace mode.
        lookWorldWorldLrv.setOnRefreshListener(() -> {
            page = 1;
            max = "";
            getData(page, false, max, typess, false);
        });
        // Load-more sends the next page together with the cursor from the last response. If the
        // request fails, the increment is undone in getData.
        lookWorldWorldLrv.setOnLoadMoreListener(() -> {
            page++;
            getData(page, true, max, typess, false);
        });

        // Opens the personal home page for the id the adapter passes for the tapped name.
        mRvAdapter.setClickNameCallBack(data -> {
            startActivity(new Intent(getContext(), LookWorldPersonalHomePageActivity.class)
                    .putExtra("id", data));
        });
        mRvAdapter.setClickGuanCallBack(new CallGuanBack<String>() {
            // A guanState of "0" sends an add-follow request; any other value sends a
            // remove-follow request. On success, the header counts are reloaded and the item at
            // `position` gets attention 1 or 0. The whole list is then handed back to the adapter.
            // On failure only the server's message is shown.
            @Override
            public void onClickConfirm(String data1, String guanState, String position) {
                if ("0".equals(guanState)) {
                    // 添加关注
                    new LookWorldAddAttentionAsyPost(new AsyCallBack<BaseBean>() {

                        @Override
                        public void onSuccess(String toast, int type, BaseBean bean) throws Exception {
                            super.onSuccess(toast, type, bean);
                            initHead();
                            lookWorldBeans.get(Util.objectToInt(position)).setAttention(1);
                            mRvAdapter.setLookWorldBeanList(lookWorldBeans);
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                            UtilToast.show(toast);
                        }
                    }).setPersonId(data1).setMemberId(BaseApplication.basePreferences.getUserId())
                            .execute(true);

                } else {
                    // 取消关注
                    new LookWorldRemoveAttentionAsyPost(new AsyCallBack<BaseBean>() {

                        @Override
                        public void onSuccess(String toast, int type, BaseBean bean) throws Exception {
                            super.onSuccess(toast, type, bean);
                            initHead();
                            lookWorldBeans.get(Util.objectToInt(position)).setAttention(0);
                            mRvAdapter.setLookWorldBeanList(lookWorldBeans);
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                            UtilToast.show(toast);
                        }
                    }).setPersonId(data1).setMemberId(BaseApplication.basePreferences.getUserId())
                            .execute(true);

                }

            }
        });
    }

    /**
     * Undoes the receiver registration and the view binding made when the view was created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getContext().unregisterReceiver(receiver);
        unbinder.unbind();
    }

    private void addHeadView() {
        // Inflates the header with the list as parent but attach set to false, because
        // LRecyclerViewAdapter attaches it in addHeaderView. The result then passes through the
        // screen-scaling helper.
        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.view_look_world_head_view, lookWorldWorldLrv, false));
        mHeadBgIv = view.findViewById(R.id.look_world_head_bg_iv);
        lookWorldBgLlyt = view.findViewById(R.id.look_world_bg_llyt);
        lookWorldHeadCityNameTv = view.findViewById(R.id.look_world_head_city_name_tv);
        lookWorldHeadCityNameLlyt = view.findViewById(R.id.look_world_head_city_name_llyt);
        mTodayDynamicTv = view.findViewById(R.id.look_world_today_dynamic_tv);
        mBusinessCardTv = view.findViewById(R.id.look_world_business_card_tv);
        mVoteTv = view.findViewById(R.id.look_world_vote_tv);
        mRedPacketTv = view.findViewById(R.id.look_world_red_packet_tv);
        mPublishCountTv = view.findViewById(R.id.look_world_publish_count_tv);
        mMemberCountTv = view.findViewById(R.id.look_world_member_count_tv);
        mPublishTv = view.findViewById(R.id.look_world_send_dynamic_tv);
        mPublishLl = view.findViewById(R.id.look_world_publish_ll);

        mCityCenterIv = view.findViewById(R.id.look_world_city_leader_head_icon_iv);
        mCenterNameTv = view.findViewById(R.id.look_world_head_center_name_tv);
        mCenterJobNameTv = view.findViewById(R.id.look_world_city_center_job_name_tv);
        mCenterFollowCountTv = view.findViewById(R.id.look_world_follow_count_tv);
        mCenterFansCountTv = view.findViewById(R.id.look_world_fans_count_tv);
        mCenterIntroTv = view.findViewById(R.id.look_world_center_intro_tv);
        mFollowLl = view.findViewById(R.id.follow_ll);
        mFansLl = view.findViewById(R.id.fans_ll);

        // Configures the header for world mode: the background layout and the city-name layout are
        // hidden, and only the plain name text is shown.
        lookWorldBgLlyt.setVisibility(View.GONE);
        lookWorldHeadCityNameTv.setVisibility(View.VISIBLE);
        lookWorldHeadCityNameLlyt.setVisibility(View.GONE);
        mPublishTv.setText("发送到世界");

        // Selected at start to match the initial typess value.
        mTodayDynamicTv.setSelected(true);

        mCityCenterIv.setOnClickListener(view1 -> startActivity(new Intent(getContext(), LookWorldPersonalHomePageActivity.class)
                .putExtra("id", BaseApplication.basePreferences.getUserId())));

        // The four tabs work as a single-choice group. Tapping the selected tab does nothing.
        // Otherwise the selection moves, typess changes, and page and cursor reset before a
        // replacing load. Example: tapping the vote tab while the first tab is selected sets
        // typess "5" and requests page 1 with max "".
        mTodayDynamicTv.setOnClickListener(view1 -> {
            if (mTodayDynamicTv.isSelected()) {
                return;
            }
            mTodayDynamicTv.setSelected(true);
            mBusinessCardTv.setSelected(false);
            mVoteTv.setSelected(false);
            mRedPacketTv.setSelected(false);

            typess = "2";
            page = 1;
            max = "";
            getData(page, false, max, typess, false);
        });
        mBusinessCardTv.setOnClickListener(view1 -> {
            if (mBusinessCardTv.isSelected()) {
                return;
            }
            mTodayDynamicTv.setSelected(false);
            mBusinessCardTv.setSelected(true);
            mVoteTv.setSelected(false);
            mRedPacketTv.setSelected(false);

            typess = "4";
            page = 1;
            max = "";
            getData(page, false, max, typess, false);
        });
        mVoteTv.setOnClickListener(view1 -> {
            if (mVoteTv.isSelected()) {
                return;
            }
            mTodayDynamicTv.setSelected(false);
            mBusinessCardTv.setSelected(false);
            mVoteTv.setSelected(true);
            mRedPacketTv.setSelected(false);

            typess = "5";
            page = 1;
            max = "";
            getData(page, false, max, typess, false);
        });
        mRedPacketTv.setOnClickListener(view1 -> {
            if (mRedPacketTv.isSelected()) {
                return;
            }
            mTodayDynamicTv.setSelected(false);
            mBusinessCardTv.setSelected(false);
            mVoteTv.setSelected(false);
            mRedPacketTv.setSelected(true);

            typess = "3";
            page = 1;
            max = "";
            getData(page, false, max, typess, false);
        });
        // Opens the publish screen for a result, so onActivityResult can refresh the list after a
        // successful post.
        mPublishLl.setOnClickListener(view1 -> {
            Intent intent = new Intent(getContext(), LookWorldPublishActivity.class);
            intent.putExtra("cityId", BaseApplication.basePreferences.getUserCityId());
            intent.putExtra("friend", "0");
            intent.putExtra("friendLimit", "0");
            intent.putExtra("sendTo", "发布到世界");
            startActivityForResult(intent, PUBLISH_REQUEST);
        });
        // Fills the header fields already looked up above; it runs before the header is attached.
        initHead();
        mFollowLl.setOnClickListener(v -> {
            // 关注
            Intent intent = new Intent(getContext(), LookWorldFollowActivity.class);
            // The "from" value ("1" here, "2" for fans) tells LookWorldFollowActivity which list
            // to open.
            intent.putExtra("from", "1");
            startActivity(intent);
        });
        mFansLl.setOnClickListener(v -> {
            // 粉丝团
            Intent intent = new Intent(getContext(), LookWorldFollowActivity.class);
            intent.putExtra("from", "2");
            startActivity(intent);
        });

        // The header is added last, once all of its views and listeners are set up.
        mLRecyclerViewAdapter.addHeaderView(view);
    }

    /**
     * Fetches the current user's header info. The avatar is loaded only when the file value is
     * non-null and non-empty, so otherwise the existing image stays. The title, name, post,
     * introduction and follow and fan counts are overwritten each time.
     */
    private void initHead() {
        //获取头部信息
        new GetTopInfoAsyGet(new AsyCallBack<GetTopInfoAsyGet.GetTopInfo>() {
            @Override
            public void onSuccess(String toast, int type, GetTopInfoAsyGet.GetTopInfo getTopInfo) throws Exception {
                super.onSuccess(toast, type, getTopInfo);

                if (getTopInfo.getData().getFile() != null && !getTopInfo.getData().getFile().equals("")) {
                    Glide.with(getActivity()).load(getTopInfo.getData().getFile()).into(mCityCenterIv);
                }
                lookWorldHeadCityNameTv.setText("世界");
                mCenterNameTv.setText(getTopInfo.getData().getName());
                mCenterJobNameTv.setText(getTopInfo.getData().getPost());
                mCenterIntroTv.setText(getTopInfo.getData().getIntroduction());
                // The `"" +` turns the count into text, because TextView.setText(int) would treat
                // a number as a resource id.
                mCenterFollowCountTv.setText("" + getTopInfo.getData().getAttention1());
                mCenterFansCountTv.setText("" + getTopInfo.getData().getAttention2());
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();
            }
        }).setMemberId(BaseApplication.basePreferences.getUserId())
                .execute(true);
    }

    /**
     * With isAdd true the response is appended; with false the list is cleared and refilled and
     * the refresh indicator is ended. `shop` is passed straight to execute. Example: if page 1
     * returns max X, the next load-more sends page 2 with max X.
     */
    private void getData(int page, boolean isAdd, String max, String type, boolean shop) {
        new LookWorldWorldAsyGet(new AsyCallBack<LookWorldWorldAsyGet.LookWorldInfo>() {
            @Override
            public void onSuccess(String toast, int type, LookWorldWorldAsyGet.LookWorldInfo lookWorldInfo) throws Exception {
                super.onSuccess(toast, type, lookWorldInfo);
                if (isAdd) {
                    lookWorldBeans.addAll(lookWorldInfo.getData());
                } else {
                    lookWorldBeans.clear();
                    lookWorldBeans.addAll(lookWorldInfo.getData());
                    lookWorldWorldLrv.refreshComplete(1);
                }
                mRvAdapter.setLookWorldBeanList(lookWorldBeans);
                if (lookWorldInfo.getCityFile() != null && !lookWorldInfo.getCityFile().equals("")) {
                    Glide.with(getActivity()).load(lookWorldInfo.getCityFile()).into(mHeadBgIv);
                }
                // Each counter is built as HTML so that the label and the number get different
                // colours.
                mPublishCountTv.setText(Html.fromHtml("<font color='#000000'>发表数: </font>" + "<font color='#c23a3f'>" + lookWorldInfo.getIssueCount() + "</font>"));
                mMemberCountTv.setText(Html.fromHtml("<font color='#000000'>成员数: </font>" + "<font color='#c23a3f'>" + lookWorldInfo.getPersonCount() + "</font>"));

                // Qualified with the class name because the `max` parameter shadows the field.
                // Without it the response cursor would be lost.
                LookWorldWorldFragment.this.max = "" + lookWorldInfo.getMax();

                // A `more` value of 0 disables load-more; any other value enables it again.
                if (lookWorldInfo.getMore() == 0) {
                    lookWorldWorldLrv.setNoMore(true);
                } else {
                    lookWorldWorldLrv.setNoMore(false);
                }

            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
                // A failed load-more rolls the page field back, so the next attempt asks for the
                // same page. The qualified name is needed because the `page` parameter shadows the
                // field.
                if (isAdd) {
                    LookWorldWorldFragment.this.page--;
                }
                // Ends the refresh indicator whether the failed call was a reload or a load-more.
                lookWorldWorldLrv.refreshComplete(1);
            }
        }).setPage("" + page)
                .setMax(max)
                .setMemberId(BaseApplication.basePreferences.getUserId())
                .setType(type)
                .setWorld("1")
                .execute(shop);
    }

    /**
     * 关注和粉丝的刷新回调
     */
    public class WorldReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals(Util.CHANAGE_FOLLOW)) {
                lookWorldWorldLrv.forceToRefresh();
                initHead();
            } else if (intent.getAction().equals(Util.REWARD_OTHER)) {
                lookWorldWorldLrv.forceToRefresh();
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only when the publish screen returns RESULT_OK for PUBLISH_REQUEST. Cancelled
        // or other results leave the list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == PUBLISH_REQUEST) {
            lookWorldWorldLrv.forceToRefresh();
        }
    }
}
