/*
 * Shows a city feed with a header card, and reloads both whenever the fragment resumes or a city
 * broadcast arrives. getCityInfo looks up the city by provinceName and cityName, stores the
 * returned cityId, fills the header with weather and senior avatars, and requests page 1 of the
 * feed. getData loads pages by cityId, tab type and a cursor taken from the previous response;
 * refresh and tab clicks reset page and max, and load-more advances them. initHead fills the
 * current user's profile card and is rerun after follow changes. A receiver registered on the
 * hosting activity restarts these loads when the city, follows or rewards change.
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
import android.text.TextUtils;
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
import com.lc.card.bean.SeniorBean;
import com.lc.card.conn.GetTopInfoAsyGet;
import com.lc.card.conn.LookWorldAddAttentionAsyPost;
import com.lc.card.conn.LookWorldCityAsyGet;
import com.lc.card.conn.LookWorldRemoveAttentionAsyPost;
import com.lc.card.conn.WorldSeniorInfoAsyGet;
import com.lc.card.inter.CallGuanBack;
import com.lc.card.inter.ClickCallBack;
import com.lc.card.ui.activity.LookAroundTheWorldActivity;
import com.lc.card.ui.activity.LookWorldFollowActivity;
import com.lc.card.ui.activity.LookWorldPersonalHomePageActivity;
import com.lc.card.ui.activity.LookWorldPublishActivity;
import com.lc.card.util.Util;
import com.lc.card.view.AuthorListDialog;
import com.lc.card.view.AuthorizationDiaLog;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts an LRecyclerView whose adapter is wrapped so that one header view, built in addHeadView,
 * sits above the LookAroundWorldRvAdapter rows.
 */
public class LookWorldCityFragment extends AppV4Fragment {
    /**
     * Returned by ButterKnife in onCreateView and released in onDestroyView; after unbind the
     * bound list field is null, which is why callbacks check lookWorldCityLrv before touching it.
     */
    Unbinder unbinder;
    @BindView(R.id.look_world_city_lrv)
    LRecyclerView lookWorldCityLrv;
    private ImageView mHeadBgIv;
    private RoundCornerImageView mLookWorldCityLeaderRoundIv;
    private LinearLayout mLookWorldCityLeaderRoundLlyt;
    private RoundCornerImageView mLookWorldCityLeaderRoundIv1;
    private RoundCornerImageView mLookWorldCityLeaderRoundIv2;
    private RoundCornerImageView mLookWorldCityLeaderRoundIv3;
    private RoundCornerImageView mLookWorldCityLeaderRoundIv4;
    private TextView mLookWorldCityLeaderNameTv;
    private TextView mLookWorldcityLeaderJobTv;
    private TextView mLookWorldCityNameTv;
    private ImageView mCityWeatherIv;
    private TextView mCityWeatherTv;
    private TextView mTodayDynamicTv;
    private TextView mBusinessCardTv;
    private TextView mVoteTv;
    private TextView mRedPacketTv;
    private TextView mPublishCountTv;
    private TextView mMemberCountTv;
    private TextView mPublishTv;
    private LinearLayout mPublishLl;
    private LinearLayoutManager manager;
    private int scrolledY = 0;
    private String provinceName = "";
    private String cityName = "";
    /**
     * Backing list for every row shown; load-more appends to it, refresh and tab switches clear
     * and refill it, and follow toggles change one item by index before the adapter is given the
     * list again.
     */
    private List<LookWorldBean> lookWorldBeans = new ArrayList<>();
    private LookAroundWorldRvAdapter mRvAdapter;
    /**
     * One-based page number sent with each feed request; onLoadMore raises it before the request
     * and getData's failure path lowers it again, so a failed page is retried rather than skipped.
     */
    private int page = 1;
    private int seniorNum = 0;
    /**
     * Paging cursor copied from the last successful response (getMax() as a string) and sent with
     * the next request; every reset to page 1 also sets it back to "".
     */
    private String max = "";
    /**
     * Feed type sent with each request; it starts as "2", the same value the initially selected
     * today tab sets, and each tab click overwrites it.
     */
    private String types = "2";
    /**
     * Only assigned from a getCityInfo response; getData compares it with the city id a response
     * was requested for and ignores responses for any other city.
     */
    private String cityId = "";
    private String cityId2 = "";
    private LookWorldCityBroadCastReceiver cityBroadCastReceiver;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private RoundCornerImageView mCityCenterIv;
    private TextView mCenterNameTv;
    private TextView mCenterJobNameTv;
    private TextView mCenterFollowCountTv;
    private TextView mCenterFansCountTv;
    private TextView mCenterIntroTv;
    private LinearLayout mFollowLl;
    private LinearLayout mFansLl;
    private ImageView mAuthorizationIv;
    private LinearLayout llytAuName;
    private AuthorListDialog authorListDiaLog;
    /**
     * Rebuilt from the senior list on each getCityInfo success; the same list object is handed to
     * AuthorListDialog when the avatar group is clicked.
     */
    private List<SeniorBean> seniorAuthorListBeans;
    private AuthorizationDiaLog authorizationDiaLog;
    /**
     * Holds the first senior's impower text when it is non-empty, and is passed to
     * AuthorizationDiaLog when the authorization icon is clicked.
     */
    private String impowers = "";
    /**
     * Request code for the publish screen; onActivityResult refreshes the list only for this code
     * with RESULT_OK.
     */
    private int PUBLISH_REQUEST = 100;

    /**
     * City name shown after the publish label; filled from stored preferences, from a getCityInfo
     * response when no city was known, or from a city-change broadcast.
     */
    private String sendTo = "";
    /**
     * Person id opened by a click on the single leader avatar; it stays "" until a getCityInfo
     * response has exactly one senior.
     */
    private String topPersonalId="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view comes from the base fragment; binding it here makes lookWorldCityLrv available
        // from now until onDestroyView unbinds it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When preferences hold a city, it becomes both the lookup name and the publish label;
        // otherwise both stay "" and getCityInfo fills them from the server's answer.
        if (!BaseApplication.basePreferences.getUserCity().isEmpty()) {
            cityName = BaseApplication.basePreferences.getUserCity();
            sendTo = BaseApplication.basePreferences.getUserCity();
        }
        if (!BaseApplication.basePreferences.getProvicne().isEmpty()) {
            provinceName = BaseApplication.basePreferences.getProvicne();
        }
        seniorAuthorListBeans = new ArrayList<>();
        // The inner adapter is wrapped in LRecyclerViewAdapter before addHeadView runs, because
        // addHeadView attaches the header through that wrapper and bindEvent then sets callbacks
        // on the inner adapter.
        manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        lookWorldCityLrv.setLayoutManager(manager);
        mRvAdapter = new LookAroundWorldRvAdapter(getContext());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mRvAdapter);
        lookWorldCityLrv.setAdapter(mLRecyclerViewAdapter);
        addHeadView();
        bindEvent();
    }

    private void bindEvent() {
        // Glide image requests are paused while the list moves and resumed when it stops.
        lookWorldCityLrv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 滚动时暂停图片加载，停止时恢复
                 if(dy==0){
                         Glide.with(getContext()).resumeRequests();
                     }else {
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

        // The list's own scroll callbacks are installed with empty bodies, so they react to
        // nothing.
        lookWorldCityLrv.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override

            public void onScrollDown() {

            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }

            @Override
            public void onScrollStateChanged(int state) {

            }
        });

        // When a row leaves the window, video playback is stopped if that row's player holds the
        // URL currently playing.
        lookWorldCityLrv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {}
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                JzvdStd jzvdStd = view.findViewById(R.id.look_world_jz_player);
                // The URL check limits release to the row whose player is active; rows with no
                // player or another video leave playback running.
                if (jzvdStd != null && jzvdStd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                    JzvdStd.releaseAllVideos();
                }
            }
        });
        cityBroadCastReceiver = new LookWorldCityBroadCastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Util.CHANGE_CITY);
        intentFilter.addAction(Util.CHANAGE_FOLLOW);
        intentFilter.addAction(Util.REWARD_OTHER);
        // The receiver is registered on the hosting activity, not the fragment. The matching
        // unregisterReceiver is in onDestroyView and must stay paired with this call.
        getActivity().registerReceiver(cityBroadCastReceiver, intentFilter);
        // Pull-to-refresh restarts paging at page 1 with an empty cursor and isLoadMore false, so
        // the list is replaced, and passes false so no progress dialog is shown.
        lookWorldCityLrv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                max = "";
                getData(page, false, max, cityId, types, false);
            }
        });

        lookWorldCityLrv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request and the cursor from the last response is
                // sent; for example, after page 2 returned max 57, this asks for page 3 with "57".
                page++;
                getData(page, true, max, cityId, types, false);
            }
        });

        // A click on a row's name opens that person's home page, using the id string the adapter
        // passes back.
        mRvAdapter.setClickNameCallBack(new ClickCallBack<String>() {
            @Override
            public void onClick(String data) {
                startActivity(new Intent(getContext(), LookWorldPersonalHomePageActivity.class).putExtra("id", data));
            }
        });
        // The adapter's three strings are used as a person id, a follow flag and a row index: when
        // the flag is "0" the person is followed, otherwise unfollowed, with the current user as
        // member id.
        mRvAdapter.setClickGuanCallBack(new CallGuanBack<String>() {
            @Override
            public void onClickConfirm(String text, String text2, String text3) {
                if ("0".equals(text2)) {
                    new LookWorldAddAttentionAsyPost(new AsyCallBack<BaseBean>() {
                        @Override
                        public void onSuccess(String toast, int type, BaseBean baseBean) throws Exception {
                            super.onSuccess(toast, type, baseBean);
                            // After a successful follow, the header counts are reloaded and only
                            // the clicked row is marked; for example, index "3" sets
                            // lookWorldBeans.get(3) to attention 1, then the adapter receives the
                            // whole list again.
                            initHead();
                            lookWorldBeans.get(Util.objectToInt(text3)).setAttention(1);
                            mRvAdapter.setLookWorldBeanList(lookWorldBeans);
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                            UtilToast.show(toast);
                        }
                    }).setPersonId(text).setMemberId(BaseApplication.basePreferences.getUserId()).execute(true);
                } else {
                    new LookWorldRemoveAttentionAsyPost(new AsyCallBack<BaseBean>() {
                        @Override
                        public void onSuccess(String toast, int type, BaseBean baseBean) throws Exception {
                            super.onSuccess(toast, type, baseBean);
                            initHead();

                            // The unfollow path mirrors the follow path, resetting the same row's
                            // attention to 0.
                            lookWorldBeans.get(Util.objectToInt(text3)).setAttention(0);
                            mRvAdapter.setLookWorldBeanList(lookWorldBeans);
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                            UtilToast.show(toast);
                        }
                    }).setPersonId(text).setMemberId(BaseApplication.basePreferences.getUserId()).execute(true);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from the same activity the receiver was registered on in bindEvent; the
        // unbind after it nulls the ButterKnife fields that pending callbacks check.
        getActivity().unregisterReceiver(cityBroadCastReceiver);
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the city header and restarts the feed at page 1 with a progress
        // dialog, so returning from another screen always shows fresh data.
        getCityInfo(true);
    }

    private void addHeadView() {
        // The header is inflated with the list as parent only for layout parameters (attachToRoot
        // false), scaled by the screen helper, and added to the adapter wrapper at the end of this
        // method.
        View view = ScaleScreenHelperFactory.getInstance().
                loadViewGroup((ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.view_look_world_head_view, lookWorldCityLrv, false));
        mHeadBgIv = view.findViewById(R.id.look_world_head_bg_iv);
        llytAuName = view.findViewById(R.id.llytAuName);
        mLookWorldCityLeaderRoundIv = view.findViewById(R.id.look_world_round_iv);
        mLookWorldCityLeaderRoundLlyt = view.findViewById(R.id.look_world_round_llyt);
        mLookWorldCityLeaderRoundIv1 = view.findViewById(R.id.look_world_round_iv1);
        mLookWorldCityLeaderRoundIv2 = view.findViewById(R.id.look_world_round_iv2);
        mLookWorldCityLeaderRoundIv3 = view.findViewById(R.id.look_world_round_iv3);
        mLookWorldCityLeaderRoundIv4 = view.findViewById(R.id.look_world_round_iv4);
        mLookWorldCityLeaderNameTv = view.findViewById(R.id.look_world_head_name_tv);
        mLookWorldcityLeaderJobTv = view.findViewById(R.id.look_world_alliance_job_tv);
        mAuthorizationIv = view.findViewById(R.id.authorization_iv);
        mLookWorldCityNameTv = view.findViewById(R.id.look_world_head_city_name_tv);
        mCityWeatherIv = view.findViewById(R.id.look_world_head_city_weather_iv);
        mCityWeatherTv = view.findViewById(R.id.look_world_head_weather_tv);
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

        // The profile card avatar always opens the current user's own home page.
        mCityCenterIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), LookWorldPersonalHomePageActivity.class).putExtra("id",BaseApplication.basePreferences.getUserId()));
            }
        });
        // The today tab starts selected to match the initial type "2"; the four tabs act as one
        // radio group in which a click on the selected tab returns early and any other click
        // selects only itself.
        mTodayDynamicTv.setSelected(true);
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
                // Switching tabs restarts paging from page 1 with an empty cursor and no dialog,
                // replacing the list with rows of the new type.
                page=1;
                max="";
                types = "2";
                getData(page, false, max, cityId, types, false);
            }
        });

        // Same pattern as the today tab, but with type "4".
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
                page=1;
                max="";
                types = "4";
                getData(page, false, max, cityId, types, false);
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
                page=1;
                max="";
                types = "5";
                getData(page, false, max, cityId, types, false);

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
                page=1;
                max="";
                types ="3";
                getData(page, false, max, cityId, types, false);
            }
        });
        // Opens the publish screen for the current cityId with both friend extras "0" and a label
        // ending in sendTo; the result returns to onActivityResult under PUBLISH_REQUEST.
        mPublishLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), LookWorldPublishActivity.class);
                intent.putExtra("cityId",cityId);
                intent.putExtra("friend","0");
                intent.putExtra("friendLimit","0");
                intent.putExtra("sendTo","发布到"+sendTo);
                startActivityForResult(intent, PUBLISH_REQUEST);
            }
        });
        // The follow and fans rows open the same follow screen and differ only in the "from"
        // extra, "1" here and "2" below.
        mFollowLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(),LookWorldFollowActivity.class);
                intent.putExtra("from","1");
                startActivity(intent);
            }
        });

        mFansLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(),LookWorldFollowActivity.class);
                intent.putExtra("from","2");
                startActivity(intent);
            }
        });

        // Opens the home page of topPersonalId, which getCityInfo sets only when there is exactly
        // one senior.
        mLookWorldCityLeaderRoundIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(getActivity(),LookWorldPersonalHomePageActivity.class);
                intent.putExtra("id",topPersonalId);
                getActivity().startActivity(intent);
            }
        });
        // Builds a new dialog over the current senior list on every click; create() runs before
        // findViewById so that the close button already exists when its listener is set.
        mLookWorldCityLeaderRoundLlyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authorListDiaLog = new AuthorListDialog(getActivity(),seniorAuthorListBeans);
                authorListDiaLog.create();
                authorListDiaLog.show();
                ImageView guanbi = authorListDiaLog.findViewById(R.id.author_list_close);
                guanbi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        authorListDiaLog.dismiss();
                    }
                });
            }
        });
        // Shows the authorization dialog with the impower text saved from the first senior; like
        // the list dialog, it is created before its close button is looked up.
        mAuthorizationIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authorizationDiaLog = new AuthorizationDiaLog(getActivity(),impowers);
                authorizationDiaLog.create();
                authorizationDiaLog.show();
                ImageView guanbi = authorizationDiaLog.findViewById(R.id.authorization_close);
                guanbi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        authorizationDiaLog.dismiss();
                    }
                });
            }
        });
        // The profile card request starts before the header is attached; its callback writes into
        // views already held in fields, so the order does not matter to the result.
        initHead();
        mLRecyclerViewAdapter.addHeaderView(view);
    }

    /**
     * 获取头部信息
     */
    private void initHead() {
        // Requests the current user's profile card; on success the avatar loads only for a
        // non-empty file URL, while name, post, introduction and both counts are written every
        // time.
        new GetTopInfoAsyGet(new AsyCallBack<GetTopInfoAsyGet.GetTopInfo>() {
            @Override
            public void onSuccess(String toast, int type, GetTopInfoAsyGet.GetTopInfo getTopInfo) throws Exception {
                super.onSuccess(toast, type, getTopInfo);
                if(getTopInfo.getData().getFile()!=null&&!getTopInfo.getData().getFile().equals("")){
                    Glide.with(getActivity()).load(getTopInfo.getData().getFile()).into(mCityCenterIv);
                }
                mCenterNameTv.setText(getTopInfo.getData().getName());
                mCenterJobNameTv.setText(getTopInfo.getData().getPost());
                mCenterIntroTv.setText(getTopInfo.getData().getIntroduction());
                // Appending "" turns each count into a string, so setText takes it as text and
                // never as a resource id.
                mCenterFollowCountTv.setText(getTopInfo.getData().getAttention1()+"");
                mCenterFansCountTv.setText(getTopInfo.getData().getAttention2()+"");

            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();
            }
        }).setMemberId(BaseApplication.basePreferences.getUserId()).execute(true);
    }

    /**
     * The parameters shadow the fields of the same names; the callback reads the captured values,
     * and writes fields only through LookWorldCityFragment.this. Refresh, tabs and load-more pass
     * false for the dialog flag, and getCityInfo passes true.
     */
    private void getData(int page, boolean isLoadMore, String max, String cityId, String types, boolean isShowDialog) {
        new LookWorldCityAsyGet(new AsyCallBack<LookWorldCityAsyGet.LookWorldCityInfo>() {
            @Override
            public void onSuccess(String toast, int type, LookWorldCityAsyGet.LookWorldCityInfo lookWorldCityInfo) throws Exception {
                super.onSuccess(toast, type, lookWorldCityInfo);
                // A response is dropped when the view is unbound, the fragment is detached, or it
                // was requested for a city other than the current cityId; for example, a refresh
                // sent for the old city that returns after a city change.
                if (lookWorldCityLrv == null || getActivity() == null || !TextUtils.equals(cityId, LookWorldCityFragment.this.cityId)) {
                    return;
                }
                // Load-more appends the new page; any other request replaces the rows, ends the
                // refresh indicator and, when the response has a non-empty city image, shows it as
                // the header background.
                if(isLoadMore){
                    lookWorldBeans.addAll(lookWorldCityInfo.getData());
                }else {
                    lookWorldBeans.clear();
                    lookWorldBeans.addAll(lookWorldCityInfo.getData());
                    lookWorldCityLrv.refreshComplete(10);
                    if(lookWorldCityInfo.getCityFile()!=null&&!lookWorldCityInfo.getCityFile().equals("")){
                        GlideLoader.getInstance().get(lookWorldCityInfo.getCityFile(), mHeadBgIv);
                    }
                }
                // The publish and member counts are written from every response as HTML, with the
                // label in black and the number in red.
                mPublishCountTv.setText(Html.fromHtml("<font color='#000000'>发表数: </font><font color='#c23a3f'>" + lookWorldCityInfo.getIssueCount() + "</font>"));
                mMemberCountTv.setText(Html.fromHtml("<font color='#000000'>成员数: </font><font color='#c23a3f'>" + lookWorldCityInfo.getPersonCount() + "</font>"));
                mRvAdapter.setLookWorldBeanList(lookWorldBeans);
                // Stores the response cursor in the field, not the parameter, so the next
                // load-more sends it.
                LookWorldCityFragment.this.max = lookWorldCityInfo.getMax()+"";
                // A more-flag of 0 marks the list as complete so load-more stops firing; any other
                // value enables it again.
                if(lookWorldCityInfo.getMore()==0){
                    lookWorldCityLrv.setNoMore(true);
                }else {
                    lookWorldCityLrv.setNoMore(false);
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // Undoes the increment made in onLoadMore; for example, a failed request for page
                // 3 leaves page at 2. Refresh and tab requests leave page at 1.
                if (isLoadMore) {
                    LookWorldCityFragment.this.page--;
                }
                // The refresh indicator is ended on any failure while the list is still bound,
                // then the server's message is shown.
                if (lookWorldCityLrv != null) {
                    lookWorldCityLrv.refreshComplete(10);
                }
                UtilToast.show(toast);
            }
        }).setType(types).setCityId(cityId).setMax(max).setPage(page + "").setMemberId(BaseApplication.basePreferences.getUserId()).execute(isShowDialog);
    }

    /**
     * Looks up the city by provinceName and cityName; the response supplies the cityId that every
     * feed request needs, so this call must succeed before getData can return rows for the current
     * city.
     */
    private void getCityInfo(boolean isShowDialog) {
        new WorldSeniorInfoAsyGet(new AsyCallBack<WorldSeniorInfoAsyGet.WorldSeniorInfo>() {
            @Override
            public void onSuccess(String toast, int type, WorldSeniorInfoAsyGet.WorldSeniorInfo worldSeniorInfo) throws Exception {
                super.onSuccess(toast, type, worldSeniorInfo);
                // This call passes the new city id as an argument because the cityId field is only
                // assigned on the next line. It restarts paging from page 1 with an empty cursor
                // and isLoadMore false, so the list is replaced rather than appended to.
                page = 1;
                max = "";
                getData(page, false, max, worldSeniorInfo.getData().getCityId(), types, true);
                cityId = worldSeniorInfo.getData().getCityId();
                // Only when no city name is known yet are cityName, sendTo and the hosting
                // activity's title taken from the response; the title update casts the host to
                // LookAroundTheWorldActivity.
                if (cityName.isEmpty()) {
                    cityName = worldSeniorInfo.getData().getCityName();
                    sendTo = worldSeniorInfo.getData().getCityName();
                    ((LookAroundTheWorldActivity) getActivity()).setTitleCityName(cityName);
                }
                mLookWorldCityNameTv.setText(worldSeniorInfo.getData().getCityName());
                if (worldSeniorInfo.getData().getWeatherImage() != null && !worldSeniorInfo.getData().getWeatherImage().isEmpty()) {
                    Glide.with(getActivity()).load(worldSeniorInfo.getData().getWeatherImage()).into(mCityWeatherIv);
                }
                mCityWeatherTv.setText(worldSeniorInfo.getData().getTemperature());
                // With at least one senior, the first one provides the name, post and
                // authorization data; the list size then picks the avatar layout.
                if (worldSeniorInfo.getData().getSenior() != null && worldSeniorInfo.getData().getSenior().size() > 0) {
                    mLookWorldCityLeaderNameTv.setText(worldSeniorInfo.getData().getSenior().get(0).getName());
                    mLookWorldcityLeaderJobTv.setText(worldSeniorInfo.getData().getSenior().get(0).getPost());
                    // The authorization icon is shown only for a non-empty impower, and only that
                    // case updates impowers.
                    if(worldSeniorInfo.getData().getSenior().get(0).getImpower()!=null&&!worldSeniorInfo.getData().getSenior().get(0).getImpower().equals("")){
                        mAuthorizationIv.setVisibility(View.VISIBLE);
                        impowers=worldSeniorInfo.getData().getSenior().get(0).getImpower();
                    }else {
                        mAuthorizationIv.setVisibility(View.GONE);
                    }
                    // Exactly one senior uses the large single avatar and the name row, and hides
                    // the small group.
                    if (worldSeniorInfo.getData().getSenior().size() == 1) {
                        seniorNum = 0;
                        mLookWorldCityLeaderRoundIv.setVisibility(View.VISIBLE);
                        mLookWorldCityLeaderRoundLlyt.setVisibility(View.GONE);
                        llytAuName.setVisibility(View.VISIBLE);
                        // topPersonalId is updated for the first senior whether or not it has an
                        // image, and is used by the avatar click.
                        topPersonalId=worldSeniorInfo.getData().getSenior().get(0).getId();
                        if(worldSeniorInfo.getData().getSenior().get(0).getFile()!=null&&!worldSeniorInfo.getData().getSenior().get(0).getFile().equals("")){
                            Glide.with(getActivity()).load(worldSeniorInfo.getData().getSenior().get(0).getFile()).into(mLookWorldCityLeaderRoundIv);
                        }
                        mLookWorldCityLeaderRoundIv2.setVisibility(View.INVISIBLE);
                        mLookWorldCityLeaderRoundIv3.setVisibility(View.INVISIBLE);
                        mLookWorldCityLeaderRoundIv4.setVisibility(View.INVISIBLE);
                    }
                    // Two or more seniors switch to the group of small avatars and hide the name
                    // row; positions past the count are set INVISIBLE, which keeps their space.
                    // For example, three seniors fill the first three small avatars and hide the
                    // fourth.
                    if (worldSeniorInfo.getData().getSenior().size() == 2) {
                        seniorNum = 1;
                        mLookWorldCityLeaderRoundIv.setVisibility(View.GONE);
                        mLookWorldCityLeaderRoundLlyt.setVisibility(View.VISIBLE);
                        llytAuName.setVisibility(View.GONE);
                        if(worldSeniorInfo.getData().getSenior().get(0).getFile()!=null&&!worldSeniorInfo.getData().getSenior().get(0).getFile().equals("")){
                            Glide.with(getActivity()).load(worldSeniorInfo.getData().getSenior().get(0).getFile()).into(mLookWorldCityLeaderRoundIv1);
                        }

                        if(worldSeniorInfo.getData().getSenior().get(1).getFile()!=null&&!worldSeniorInfo.getData().getSenior().get(1).getFile().equals("")){
                            Glide.with(getActivity()).load(worldSeniorInfo.getData().getSenior().get(1).getFile()).into(mLookWorldCityLeaderRoundIv2);
                        }
                        mLookWorldCityLeaderRoundIv2.setVisibility(View.VISIBLE);
                        mLookWorldCityLeaderRoundIv3.setVisibility(View.INVISIBLE);
                        mLookWorldCityLeaderRoundIv4.setVisibility(View.INVISIBLE);
                    }
                    if (worldSeniorInfo.getData().getSenior().size() == 3) {
                        seniorNum = 1;
                        mLookWorldCityLeaderRoundIv.setVisibility(View.GONE);
                        mLookWorldCityLeaderRoundLlyt.setVisibility(View.VISIBLE);
                        llytAuName.setVisibility(View.GONE);
                        if(worldSeniorInfo.getData().getSenior().get(0).getFile()!=null&&!worldSeniorInfo.getData().getSenior().get(0).getFile().equals("")){
                            Glide.with(getActivity()).load(worldSeniorInfo.getData().getSenior().get(0).getFile()).into(mLookWorldCityLeaderRoundIv1);
                        }

                        if(worldSeniorInfo.getData().getSenior().get(1).getFile()!=null&&!worldSeniorInfo.getData().getSenior().get(1).getFile().equals("")){
                            Glide.with(getActivity()).load(worldSeniorInfo.getData().getSenior().get(1).getFile()).into(mLookWorldCityLeaderRoundIv2);
                        }

                        if(worldSeniorInfo.getData().getSenior().get(2).getFile()!=null&&!worldSeniorInfo.getData().getSenior().get(2).getFile().equals("")){
                            Glide.with(getActivity()).load(worldSeniorInfo.getData().getSenior().get(2).getFile()).into(mLookWorldCityLeaderRoundIv3);
                        }
                        mLookWorldCityLeaderRoundIv2.setVisibility(View.VISIBLE);
                        mLookWorldCityLeaderRoundIv3.setVisibility(View.VISIBLE);
                        mLookWorldCityLeaderRoundIv4.setVisibility(View.INVISIBLE);
                    }
                    // Four or more seniors fill all four small avatars from the first four
                    // entries; any further seniors appear only in the list dialog.
                    if (worldSeniorInfo.getData().getSenior().size()>= 4) {
                        seniorNum = 1;
                        mLookWorldCityLeaderRoundIv.setVisibility(View.GONE);
                        mLookWorldCityLeaderRoundLlyt.setVisibility(View.VISIBLE);
                        llytAuName.setVisibility(View.GONE);
                        if(worldSeniorInfo.getData().getSenior().get(0).getFile()!=null&&!worldSeniorInfo.getData().getSenior().get(0).getFile().equals("")){
                            Glide.with(getActivity()).load(worldSeniorInfo.getData().getSenior().get(0).getFile()).into(mLookWorldCityLeaderRoundIv1);
                        }
                        if(worldSeniorInfo.getData().getSenior().get(1).getFile()!=null&&!worldSeniorInfo.getData().getSenior().get(1).getFile().equals("")){
                            Glide.with(getActivity()).load(worldSeniorInfo.getData().getSenior().get(1).getFile()).into(mLookWorldCityLeaderRoundIv2);
                        }

                        if(worldSeniorInfo.getData().getSenior().get(2).getFile()!=null&&!worldSeniorInfo.getData().getSenior().get(2).getFile().equals("")){
                            Glide.with(getActivity()).load(worldSeniorInfo.getData().getSenior().get(2).getFile()).into(mLookWorldCityLeaderRoundIv3);
                        }

                        if(worldSeniorInfo.getData().getSenior().get(3).getFile()!=null&&!worldSeniorInfo.getData().getSenior().get(3).getFile().equals("")){
                            Glide.with(getActivity()).load(worldSeniorInfo.getData().getSenior().get(3).getFile()).into(mLookWorldCityLeaderRoundIv4);
                        }
                        mLookWorldCityLeaderRoundIv2.setVisibility(View.VISIBLE);
                        mLookWorldCityLeaderRoundIv3.setVisibility(View.VISIBLE);
                        mLookWorldCityLeaderRoundIv4.setVisibility(View.VISIBLE);
                    }
                    // The dialog list is cleared and refilled with a fresh SeniorBean per senior,
                    // copying id, file, impower, name and post, so it always matches the latest
                    // response.
                    seniorAuthorListBeans.clear();
                    for (int i=0;i<worldSeniorInfo.getData().getSenior().size();i++){
                        SeniorBean seniorBean =new SeniorBean();
                        seniorBean.setId(worldSeniorInfo.getData().getSenior().get(i).getId());
                        seniorBean.setFile(worldSeniorInfo.getData().getSenior().get(i).getFile());
                        seniorBean.setImpower(worldSeniorInfo.getData().getSenior().get(i).getImpower());
                        seniorBean.setName(worldSeniorInfo.getData().getSenior().get(i).getName());
                        seniorBean.setPost(worldSeniorInfo.getData().getSenior().get(i).getPost());
                        seniorAuthorListBeans.add(seniorBean);
                    }
                } else {
                    // With no seniors, both avatar layouts are hidden.
                    mLookWorldCityLeaderRoundIv.setVisibility(View.GONE);
                    mLookWorldCityLeaderRoundLlyt.setVisibility(View.GONE);
                }
            }

            // Failure adds nothing to the base handling: the header keeps its old contents and no
            // feed request is made.
            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        }).setProvince(provinceName).setCity(cityName).execute(isShowDialog);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the publish screen refreshes the list, so a new post
        // appears at once.
        if ((resultCode == Activity.RESULT_OK) && requestCode == PUBLISH_REQUEST) {
            lookWorldCityLrv.forceToRefresh();
        }
    }

    /**
     * The layout returned here must contain look_world_city_lrv, which ButterKnife binds in
     * onCreateView.
     */
    @Override
    protected int layoutId() {
        return R.layout.fragment_look_world_city;
    }

    /**
     * A non-static inner class, so it writes the fragment's fields directly; it receives the three
     * actions added to the filter in bindEvent.
     */
    public class LookWorldCityBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A city change stores the new names, updates the publish label and sendTo, refreshes
            // the list, then runs getCityInfo without a dialog to get the new cityId and request
            // page 1 for it.
            if (intent.getAction().equals(Util.CHANGE_CITY)) {
                provinceName = intent.getStringExtra("provinceName");
                cityName = intent.getStringExtra("cityName");
                mPublishTv.setText("发布到"+cityName);
                sendTo = cityName;
                // The refresh still sends the previous cityId; the guard in getData discards its
                // rows if the new id has been stored by the time they arrive.
                lookWorldCityLrv.forceToRefresh();
                getCityInfo(false);
            } else if (intent.getAction().equals(Util.CHANAGE_FOLLOW)) {
                // A follow change elsewhere refreshes the feed's follow flags and reloads the
                // profile card counts.
                lookWorldCityLrv.forceToRefresh();
                initHead();
            }else if (intent.getAction().equals(Util.REWARD_OTHER)) {
                // A reward event only refreshes the feed.
                lookWorldCityLrv.forceToRefresh();
            }
        }
    }
}
