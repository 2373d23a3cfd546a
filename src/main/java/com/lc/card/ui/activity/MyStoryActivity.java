/*
 * Shows one story as a scrollable list: a header with cover image and title, then the story's
 * content items, then its comments. The `type` intent extra picks which backend family loads the
 * story, loads and posts comments, and saves edits. Types 5 and 6 use separate endpoints, and
 * every other value uses the card-story endpoints. The owner can open EditMyStoryActivity, and the
 * edited content comes back through onActivityResult and is posted as JSON. Background music and
 * video playback are coordinated by sending start intents with a numeric "msg" code to
 * MyStoryMusicService. The share sheet sends WeChat links, an SMS to a picked contact, or opens a
 * QR-code screen. bindEvent relies on the adapter and header view that initView creates.
 */
package com.lc.card.ui.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;
import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.adapter.recyclerview.MyStoryRvAdapter;
import com.lc.card.bean.AddCommentBean;
import com.lc.card.bean.BaseBean;
import com.lc.card.bean.StoryCommentBean;
import com.lc.card.bean.StoryContentBean;
import com.lc.card.bean.UpLoadStoryBean;
import com.lc.card.conn.AddBusinessGroupCommentAsyPost;
import com.lc.card.conn.AddMyStoryCommentAsyPost;
import com.lc.card.conn.BrandStoryAddCommentAsyPost;
import com.lc.card.conn.BrandStoryAsyGet;
import com.lc.card.conn.BrandStoryCommentNoAsyGet;
import com.lc.card.conn.BusinessGroupStoryAsyGet;
import com.lc.card.conn.BusinessGroupStoryCommentNoAsyGet;
import com.lc.card.conn.CardStoryAsyGet;
import com.lc.card.conn.CardStoryCommentNoPageAsyGet;
import com.lc.card.conn.EditBrandStoryAsyPost;
import com.lc.card.conn.EditBusinessGroupStoryAsyPost;
import com.lc.card.conn.EditCardStoryAsyPost;
import com.lc.card.inter.CallShangBack;
import com.lc.card.inter.ClickCallBack;
import com.lc.card.inter.Listener;
import com.lc.card.service.MyStoryMusicService;
import com.lc.card.util.Util;
import com.lc.card.view.AShareDialog;
import com.lc.card.view.PopWindow;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilToast;

import iknow.android.utils.UnitConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Most state lives in fields shared by the network callbacks, the share handlers and the
 * edit-result handler. That state includes the story id, the type, the counters, the music URL and
 * the play flag. Each handler reads whatever the last response or edit left there.
 */
public class MyStoryActivity extends BaseActivity {

    /**
     * The view fields are injected by ButterKnife.bind in findView, so they are null until that
     * call has run.
     */
    @BindView(R.id.title_right_tv)
    TextView mTitleRightTv;
    @BindView(R.id.title_right_iv)
    ImageView mTitleIv;
    @BindView(R.id.title_right_ll)
    LinearLayout mTitleRightLl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.back_ll)
    LinearLayout mBackLl;

    /**
     * Holds the header, the content items and the comments. It is wrapped by lRecyclerViewAdapter
     * so that a header view can be added.
     */
    @BindView(R.id.my_story_lrv)
    LRecyclerView mMyStoryLrv;
    @BindView(R.id.title_music_iv)
    ImageView mTitleMusicIv;
    @BindView(R.id.title_bg_rl)
    RelativeLayout mTitleBgRl;
    /**
     * Tapping this area toggles background music on or off. It is wired in bindEvent.
     */
    @BindView(R.id.title_music_llyt)
    LinearLayout title_music_llyt;
    /**
     * Paging cursor returned by the last successful comment response, stored as text. It is passed
     * back on each load-more request.
     */
    private String max = "";
    private int count = 0;
    /**
     * Content items of the story. getCardStory replaces this list with the server's list, cast to
     * ArrayList. The edit result clears and refills it. It is handed to the editor as a parcelable
     * list.
     */
    private ArrayList<StoryContentBean> storyContentBeans = new ArrayList<>();
    /**
     * The adapter holds this same list instance from initView. Pages of comments are appended to
     * its end, and newly posted comments are inserted at index 0, so they appear first.
     */
    private List<StoryCommentBean> commentBeans = new ArrayList<>();
    /**
     * Mirrors the last response's "more" flag: true when more is not 0, false when it is 0.
     */
    private boolean canLoadMore = false;
    private LinearLayoutManager storyLayoutManager;
    private MyStoryRvAdapter storyRvAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private View headView;
    private ImageView headIv;
    private TextView headTv;

    /**
     * Request code for the editor screen, as distinct from 1000, which the contact picker uses.
     */
    private int EDIT_CONTENT = 10;
    /**
     * Compared only with equals against "1" to "6". Each method branches on it to pick endpoints
     * and menu options.
     */
    private String type = ""; //故事类型，5为商家，6为品牌
    private String cardId = "";
    private String company = "";
    private String post = "";
    /**
     * Only the exact string "1" counts. For types 4, 5 and 6 it decides whether editing is offered
     * and which share links are built.
     */
    private String IsMine = "";
    private String storyId = "";
    private String Name = "";
    /**
     * Image URL that becomes the WeChat thumbnail and the "pic" extra for the QR-code screen.
     */
    private String picUrl = "";

    /**
     * Header title shown to the user. When no real title exists it holds the placeholder prompt
     * text, which onActivityResult turns back into an empty title before uploading.
     */
    private String head_title;
    /**
     * File name of the header image, as returned by the story response or by the editor. It is
     * passed to the editor and uploaded with edits.
     */
    private String headBig;
    private AShareDialog aShareDialog;
    private IWXAPI iwxapi;
    private Uri uri;
    /**
     * Phone number from the picked contact. It stays empty when the contact has no number.
     */
    private String usernumber = "";
    /**
     * A null or empty value means the story has no background music. The toggle, the autostart
     * after loading and the edit result all test this.
     */
    private String musicUrl = "";
    private String musicName = "";
    private String ownerId = "";
    /**
     * This activity's own record of whether music should be playing. pauseMusic sends nothing
     * while it is false, and the toggle flips it. Callers set it before calling stopMusic, because
     * stopMusic does not change it.
     */
    private boolean isPlay = false;
    //评论分页数
    private int page = 1;
    /**
     * Comment total, seeded from the story response. It is incremented when a comment is posted,
     * decremented when one is deleted, and pushed to the adapter each time.
     */
    private int commentCount;
    private int paraiseCount;
    private int readCount;
    /**
     * Praise flag from the story response. It is passed to the adapter with the comment list.
     */
    private int praise_flag = 0;//点赞标记

    /**
     * Set from the intent only when the intent's action equals BrowseCardActivity's class name,
     * and 0 otherwise. Only the card-story path sends it to the adapter, as a string.
     */
    private int canComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_story);
        // The WeChat API handle created and registered here serves every WeChat share in
        // showSharePopWindow.
        iwxapi = WXAPIFactory.createWXAPI(context, Util.weixin_APPID,
                true);
        iwxapi.registerApp(Util.weixin_APPID);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        mTitleTv.setText(R.string.my_story);

        // All the extras are optional at this point. Any missing extra leaves its field null, not
        // the empty default.
        Name = getIntent().getStringExtra("name");
        storyId = getIntent().getStringExtra("storyId");
        cardId = getIntent().getStringExtra("cardId");
        company = getIntent().getStringExtra("company");
        post = getIntent().getStringExtra("post");
        type = getIntent().getStringExtra("type");
        IsMine = getIntent().getStringExtra("IsMine");
        picUrl = getIntent().getStringExtra("picUrl");
        if (BrowseCardActivity.class.getName().equals(getIntent().getAction())) {
            canComment = getIntent().getIntExtra("canComment", 0);
        }
        // Types 1 and 2 always get the edit menu. Types 4, 5 and 6 get it only when IsMine is "1".
        // For example, type 5 with IsMine "0" gets a plain share button, while type 4 with IsMine
        // "0", or type 3, gets no button at all.
        if ("1".equals(type) || "2".equals(type) ||
                ("4".equals(type) && "1".equals(IsMine)) ||
                ("5".equals(type) && "1".equals(IsMine)) ||
                ("6".equals(type) && "1".equals(IsMine))) {
            mTitleRightTv.setText("编辑");
            mTitleIv.setVisibility(View.VISIBLE);
        } else if (!"1".equals(IsMine) && ("5".equals(type) || "6".equals(type))) {
            mTitleRightTv.setText("分享");
            mTitleIv.setVisibility(View.GONE);
        } else {
            // INVISIBLE keeps the button's space in the title bar but hides it, and the view
            // receives no taps.
            mTitleRightLl.setVisibility(View.INVISIBLE);
        }

        storyLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // The adapter receives storyId and type here, while its content arrives later from
        // getCardStory.
        storyRvAdapter = new MyStoryRvAdapter(context, storyId, type);
        // Passes the shared commentBeans instance, so later additions to that list appear after a
        // notify call. praise_flag is still 0 at this point.
        storyRvAdapter.setStoryCommentBeans(commentBeans, praise_flag);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(storyRvAdapter);
        mMyStoryLrv.setLayoutManager(storyLayoutManager);
        mMyStoryLrv.setAdapter(lRecyclerViewAdapter);
        // Pull-to-refresh stays off. Load-more starts disabled and is switched on only by the
        // adapter's "more comments" callback in bindEvent.
        mMyStoryLrv.setPullRefreshEnabled(false);
        mMyStoryLrv.setLoadMoreEnabled(false);
        // Must run after lRecyclerViewAdapter exists, because the header is added to that wrapper.
        addHead();
    }

    @Override
    public void initData() {
        //故事详情接口
        getCardStory();
        //获取评论
        getCardComment(page, "", true, false);
    }

    @Override
    public void bindEvent() {
        // Only onScrolled does anything: it sets the header's translation to the vertical distance
        // the list reports.
        mMyStoryLrv.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrolled(int distanceX, int distanceY) {
                headView.setTranslationY(distanceY);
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
        mMyStoryLrv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page counts load-more requests. The cursor saved from the previous response is
                // what is sent back.
                page++;
                getCardComment(page, max, true, false);
            }
        });

        // Load-more stays off until the adapter reports that "more comments" was tapped. The
        // string argument is ignored.
        storyRvAdapter.setClickMoreCommentCallBack(new ClickCallBack<String>() {
            @Override
            public void onClick(String content) {
                mMyStoryLrv.setLoadMoreEnabled(true);
            }
        });

        // The endpoint depends on type. Types 1, 3 and 4 post with storyId and cardId. Type 6
        // posts storyId as a business id. Type 5 posts storyId as a firm id. No request is made
        // for any other type. Inside these callbacks, the name `type` refers to the int callback
        // parameter, not the story-type field.
        storyRvAdapter.setUpLoadCommentCallBack(new ClickCallBack<String>() {
            @Override
            public void onClick(final String content) {
                if ("3".equals(type) || "1".equals(type) || "4".equals(type)) {
                    new AddMyStoryCommentAsyPost(new AsyCallBack<AddCommentBean>() {
                        @Override
                        public void onSuccess(String toast, int type, AddCommentBean bean) throws Exception {
                            super.onSuccess(toast, type, bean);
                            // The list is not reloaded. A local comment is built from the server's
                            // new id and time plus the current user's name and avatar from
                            // preferences. Its remove flag is set to 1 and its praise flag to 0.
                            StoryCommentBean storyCommentBean = new StoryCommentBean();
                            storyCommentBean.setDateTime(bean.getDateTime());
                            storyCommentBean.setId(bean.getCommentId());
                            storyCommentBean.setPersonName(BaseApplication.basePreferences.getUserName());
                            storyCommentBean.setRemove(1);
                            storyCommentBean.setInfo(content);
                            storyCommentBean.setIsPraise(0);
                            storyCommentBean.setPersonUrl(BaseApplication.basePreferences.getUserHeadFile());
                            // Inserting at index 0 puts the new comment at the top. The count sent
                            // to the adapter keeps the adapter's current praise count and comment
                            // permission.
                            commentBeans.add(0, storyCommentBean);
                            commentCount ++;
                            storyRvAdapter.setCommentStates(commentCount, storyRvAdapter.getParseCount(), readCount, storyRvAdapter.getCanComment());
                            storyRvAdapter.notifyDataSetChanged();
                        }

                        // On failure only the base handling runs, and no local comment is added.
                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                        }
                    }).setInfo(content).setMemberId(BaseApplication.basePreferences.getUserId()).setStoryId(storyId)
                            .setCardId(cardId).execute(false);
                } else if (type.equals("6")) {
                    new BrandStoryAddCommentAsyPost(new AsyCallBack<AddCommentBean>() {
                        @Override
                        public void onSuccess(String toast, int type, AddCommentBean bean) throws Exception {
                            super.onSuccess(toast, type, bean);
                            // Same local insert as the card-story branch. Only the endpoint and
                            // the id parameter differ.
                            StoryCommentBean storyCommentBean = new StoryCommentBean();
                            storyCommentBean.setDateTime(bean.getDateTime());
                            storyCommentBean.setId(bean.getCommentId());
                            storyCommentBean.setPersonName(BaseApplication.basePreferences.getUserName());
                            storyCommentBean.setRemove(1);
                            storyCommentBean.setInfo(content);
                            storyCommentBean.setIsPraise(0);
                            storyCommentBean.setPersonUrl(BaseApplication.basePreferences.getUserHeadFile());
                            commentBeans.add(0, storyCommentBean);
                            commentCount ++;
                            storyRvAdapter.setCommentStates(commentCount, storyRvAdapter.getParseCount(), readCount, storyRvAdapter.getCanComment());
                            storyRvAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                        }
                    }).setMemberId(BaseApplication.basePreferences.getUserId()).setInfo(content).setBusinessId(storyId).execute(false);
                } else if ("5".equals(type)) {
                    new AddBusinessGroupCommentAsyPost(new AsyCallBack<AddCommentBean>() {
                        @Override
                        public void onSuccess(String toast, int type, AddCommentBean bean) throws Exception {
                            super.onSuccess(toast, type, bean);
                            StoryCommentBean storyCommentBean = new StoryCommentBean();
                            storyCommentBean.setDateTime(bean.getDateTime());
                            storyCommentBean.setId(bean.getCommentId());
                            storyCommentBean.setPersonName(BaseApplication.basePreferences.getUserName());
                            storyCommentBean.setRemove(1);
                            storyCommentBean.setInfo(content);
                            storyCommentBean.setIsPraise(0);
                            storyCommentBean.setPersonUrl(BaseApplication.basePreferences.getUserHeadFile());
                            commentBeans.add(0, storyCommentBean);
                            commentCount ++;
                            storyRvAdapter.setCommentStates(commentCount, storyRvAdapter.getParseCount(), readCount, storyRvAdapter.getCanComment());
                            storyRvAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                            Toast.makeText(MyStoryActivity.this, toast, Toast.LENGTH_SHORT).show();
                        }
                    }).setMemberId(BaseApplication.basePreferences.getUserId()).setInfo(content).setFirmId(storyId).execute(false);
                }
            }
        });

        // When a row scrolls off screen, its player is looked up. Rows without
        // R.id.story_jz_player give null and are skipped.
        mMyStoryLrv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                JzvdStd videoPlayer = (JzvdStd) view.findViewById(R.id.story_jz_player);
                // Acts only if the detached row is the one playing the current media URL. Other
                // rows leaving the screen do not stop playback.
                if (videoPlayer != null && videoPlayer.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                    Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
                    // Playback is left alone in fullscreen, because a fullscreen player is no
                    // longer in the list row. Otherwise all videos are released, and msg 3 is sent
                    // to the music service.
                    if (currentJzvd != null && currentJzvd.currentScreen != JzvdStd.SCREEN_WINDOW_FULLSCREEN) {
                        JzvdStd.releaseAllVideos();
                        Intent intent = new Intent(MyStoryActivity.this, MyStoryMusicService.class);
                        intent.putExtra("msg", 3);
                        startService(intent);
                    }
                }
            }
        });

        // When the adapter reports that a video started, msg 2 is sent. That is the same code
        // pauseMusic sends.
        storyRvAdapter.setPlayVideoListener(new Listener() {
            @Override
            public void onListen() {
                Intent intent = new Intent(MyStoryActivity.this, MyStoryMusicService.class);
                intent.putExtra("msg", 2);
                startService(intent);
            }
        });

        // When a video completes, msg 3 is sent, the same code as when a playing row scrolls away.
        storyRvAdapter.setVideoCompleteListener(new Listener() {
            @Override
            public void onListen() {
                Intent intent = new Intent(MyStoryActivity.this, MyStoryMusicService.class);
                intent.putExtra("msg", 3);
                startService(intent);
            }
        });

        storyRvAdapter.setDelCommentSuccessCallBack(new ClickCallBack<String>() {
            @Override
            public void onClick(String content) {
                // Only the counter is updated and pushed to the adapter. The list itself is not
                // changed here.
                commentCount --;
                storyRvAdapter.setCommentStates(commentCount, storyRvAdapter.getParseCount(), readCount, storyRvAdapter.getCanComment());
            }
        });

        mBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // msg 4 is the same code stopMusic sends. Result 100 is set with an empty intent
                // before finishing, matching the back-key path in onKeyDown.
                Intent intent = new Intent(MyStoryActivity.this, MyStoryMusicService.class);
                intent.putExtra("msg", 4);
                startService(intent);
                Intent intent1 = new Intent();
                setResult(100, intent1);
                finish();
            }
        });

        title_music_llyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no music URL, the tap just shows the closed icon and a toast. isPlay is not
                // touched.
                if (musicUrl == null || musicUrl.isEmpty()) {
                    mTitleMusicIv.setImageResource(R.mipmap.close_music);
                    UtilToast.show("当前没有背景音乐");
                } else {
                    // Turning music off sends the stop code. Turning it on resends the URL through
                    // bindMusicService, so the current musicUrl must already be set.
                    if (isPlay) {
                        isPlay = false;
                        stopMusic();
                        mTitleMusicIv.setImageResource(R.mipmap.close_music);
                    } else {
                        isPlay = true;
                        bindMusicService();
                        mTitleMusicIv.setImageResource(R.mipmap.music);
                    }
                }
            }
        });

        mTitleRightLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same condition as initView. Edit-capable stories get the small menu
                // with share and edit. The others go straight to the share sheet.
                if ("1".equals(type) || "2".equals(type)
                        || ("4".equals(type) && "1".equals(IsMine))
                        || ("5".equals(type) && "1".equals(IsMine))
                        || ("6".equals(type) && "1".equals(IsMine))) {
                    showPopWindow(view);
                } else {
                    showSharePopWindow();
                }
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to a playing video first. Otherwise it stops the music and returns
        // result 100, the same as the title bar's back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // backPress returns true when a player took the key, for example to leave fullscreen,
            // so the activity stays open.
            if (JzvdStd.backPress()) {
                return true;
            }
            Intent intent = new Intent(this, MyStoryMusicService.class);
            intent.putExtra("msg", 4);
            startService(intent);
            Intent intent1 = new Intent();
            setResult(100, intent1);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void addHead() {
        // The view is inflated against the list so it gets layout params, but it is not attached,
        // because addHeaderView adds it. It is then rescaled by the screen-scale helper.
        ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.my_story_head_view, mMyStoryLrv, false);
        headView = ScaleScreenHelperFactory.getInstance().loadViewGroup(root);
        lRecyclerViewAdapter.addHeaderView(headView);
        // These two views are filled later by getCardStory and by the edit result. headView is
        // also moved by the scroll listener.
        headIv = (ImageView) headView.findViewById(R.id.story_head_iv);
        headTv = (TextView) headView.findViewById(R.id.story_head_tv);
    }

    //更多选项弹窗
    private void showPopWindow(View v) {
        // Builds a 60 dp by 60 dp popup with two actions. Each action dismisses the popup after
        // doing its work.
        View view = LayoutInflater.from(context).inflate(R.layout.view_story_more_pop, null);
        view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        final PopupWindow popupWindow = new PopupWindow(view, UnitConverter.dpToPx(60), UnitConverter.dpToPx(60));

        TextView shareTv = (TextView) view.findViewById(R.id.story_share_tv);//分享
        TextView editTv = (TextView) view.findViewById(R.id.story_edit_tv);//编辑

        shareTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSharePopWindow();
                popupWindow.dismiss();
            }
        });
        editTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Music is stopped before opening the editor. Current content, header image,
                // title, music and type are passed, and the editor's result returns under
                // EDIT_CONTENT.
                isPlay = false;
                stopMusic();
                Intent intent = new Intent(context, EditMyStoryActivity.class);
                intent.putParcelableArrayListExtra("content", storyContentBeans);
                intent.putExtra("head_big", headBig);
                intent.putExtra("head_title", head_title);
                intent.putExtra("musicName", musicName);
                intent.putExtra("musicUrl", musicUrl);
                intent.putExtra("type", type);
                startActivityForResult(intent, EDIT_CONTENT);
                popupWindow.dismiss();
            }
        });
        //点击其他地方关闭
        popupWindow.setOutsideTouchable(true);
        // Being focusable together with outside-touchable lets a tap outside the popup, or the
        // back key, close it.
        popupWindow.setFocusable(true);
        // The popup appears below the title-bar button, shifted 30 pixels down.
        popupWindow.showAsDropDown(v, 0, 30);
    }

    //下方分享弹窗
    private void showSharePopWindow() {
        // Opens a bottom sheet and dims the window to 50 percent alpha. The dismiss listener
        // restores full alpha, so every path that finishes a share has to dismiss this popup.
        final PopWindow popupWindow = new PopWindow(this, R.layout.view_share_card_pop);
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
        LinearLayout shareWeChatFriendLl = (LinearLayout) popupWindow.getContentView().findViewById(R.id.share_we_chat_friend_ll);
        LinearLayout shareWeChatQuanLl = (LinearLayout) popupWindow.getContentView().findViewById(R.id.share_we_chat_quan_ll);
        LinearLayout shareMessageLl = (LinearLayout) popupWindow.getContentView().findViewById(R.id.share_message_ll);
        LinearLayout shareQrCodeLl = (LinearLayout) popupWindow.getContentView().findViewById(R.id.share_q_r_code_ll);
        TextView cancelTv = (TextView) popupWindow.getContentView().findViewById(R.id.cancel_tv);

        // WeChat chat share. The link's flag depends on type: 7 for type 6 and 8 for type 5, both
        // only when IsMine is "1", and 6 for types 1, 2 and type 4 with IsMine "1". Other
        // combinations match no branch, so the tap has no effect.
        shareWeChatFriendLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("6".equals(type) && "1".equals(IsMine)) {
                    // Dialog mode "1" supplies a default title and description. On confirm the
                    // dialog returns the user's text, and empty strings fall back to those
                    // defaults.
                    aShareDialog = new AShareDialog(context, R.style.MyDialog,
                            "1", "联盟名片", "请点击我的故事，了解我只需一分钟！【联盟名片】");
                    aShareDialog.show();

                    aShareDialog.setCallBack(new CallShangBack<String>() {
                        @Override
                        public void onClickConfirm(final String title, final String content) {
                            aShareDialog.dismiss();
                            // Nothing is sent until the thumbnail from picUrl has loaded. If
                            // loading fails, a toast says the share failed and the share sheet
                            // closes.
                            Util.getImage(picUrl, new Util.HttpCallBackListener() {
                                @Override
                                public void onFinish(final Bitmap bitmap) {
                                    // The bitmap callback is moved to the UI thread so the message
                                    // is built and the popup dismissed there, whatever thread
                                    // delivers it.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            WXWebpageObject webpageObject = new WXWebpageObject();
                                            // The page link carries flag 7, the current user id as
                                            // referee, and storyId as id.
                                            webpageObject.webpageUrl = "http://www.card-share.example/appweb/getFirmPermit.action?flag=7&referee=" + BaseApplication.basePreferences.getUserId() + "&id=" + storyId;
                                            WXMediaMessage msg = new WXMediaMessage(webpageObject);

                                            // isEmpty is used, so a title of only spaces is sent
                                            // as typed, and only an empty string gets the default.
                                            if (title.isEmpty()) {
                                                msg.title = "联盟名片";
                                            } else {
                                                msg.title = title;
                                            }
                                            if (content.isEmpty()) {
                                                msg.description = "请点击我的故事，了解我只需一分钟！【联盟名片】";
                                            } else {
                                                msg.description = content;
                                            }
                                            msg.setThumbImage(bitmap);
                                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                                            // The transaction id is built from the current time in
                                            // milliseconds, so each send gets a distinct value.
                                            req.transaction = Util
                                                    .buildTransaction(String.valueOf(System
                                                            .currentTimeMillis()));
                                            req.message = msg;
                                            // WXSceneSession sends to a chat, unlike the Moments
                                            // branches further down, which use WXSceneTimeline.
                                            req.scene = SendMessageToWX.Req.WXSceneSession;
                                            iwxapi.sendReq(req);
                                            // Dismissing here also restores the window alpha
                                            // through the dismiss listener.
                                            popupWindow.dismiss();
                                        }
                                    });
                                }

                                @Override
                                public void onError(Exception e) {
                                    // On image failure nothing is sent to WeChat. shareFailed
                                    // shows a toast and closes the sheet.
                                    e.printStackTrace();
                                    shareFailed(popupWindow);
                                }
                            });
                        }

                        // Cancel closes only the dialog, and the share sheet stays open.
                        @Override
                        public void onCancel() {
                            aShareDialog.dismiss();
                        }
                    });
                } else if ("5".equals(type) && "1".equals(IsMine)) {
                    // Same flow for type 5 with IsMine "1", except the link carries flag 8.
                    aShareDialog = new AShareDialog(context, R.style.MyDialog,
                            "1", "联盟名片", "请点击我的故事，了解我只需一分钟！【联盟名片】");
                    aShareDialog.show();

                    aShareDialog.setCallBack(new CallShangBack<String>() {
                        @Override
                        public void onClickConfirm(final String title, final String content) {
                            aShareDialog.dismiss();
                            Util.getImage(picUrl, new Util.HttpCallBackListener() {
                                @Override
                                public void onFinish(final Bitmap bitmap) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            WXWebpageObject webpageObject = new WXWebpageObject();
                                            webpageObject.webpageUrl = "http://www.card-share.example/appweb/getFirmPermit.action?flag=8&referee=" + BaseApplication.basePreferences.getUserId() + "&id=" + storyId;
                                            WXMediaMessage msg = new WXMediaMessage(webpageObject);

                                            if (title.isEmpty()) {
                                                msg.title = "联盟名片";
                                            } else {
                                                msg.title = title;
                                            }
                                            if (content.isEmpty()) {
                                                msg.description = "请点击我的故事，了解我只需一分钟！【联盟名片】";
                                            } else {
                                                msg.description = content;
                                            }
                                            msg.setThumbImage(bitmap);
                                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                                            req.transaction = Util
                                                    .buildTransaction(String.valueOf(System
                                                            .currentTimeMillis()));
                                            req.message = msg;
                                            req.scene = SendMessageToWX.Req.WXSceneSession;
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
                } else if ("1".equals(type) || ("4".equals(type) && "1".equals(IsMine))) {
                    aShareDialog = new AShareDialog(context, R.style.MyDialog,
                            "1", "联盟名片", "请点击我的故事，了解我只需一分钟！【联盟名片】");
                    aShareDialog.show();

                    aShareDialog.setCallBack(new CallShangBack<String>() {
                        @Override
                        public void onClickConfirm(final String title, final String content) {
                            aShareDialog.dismiss();
                            Util.getImage(picUrl, new Util.HttpCallBackListener() {
                                @Override
                                public void onFinish(final Bitmap bitmap) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            WXWebpageObject webpageObject = new WXWebpageObject();
                                            webpageObject.webpageUrl = "http://www.card-share.example/appweb/getFirmPermit.action?flag=6&referee=" + BaseApplication.basePreferences.getUserId() + "&id=" + storyId;
                                            WXMediaMessage msg = new WXMediaMessage(webpageObject);

                                            if (title.isEmpty()) {
                                                msg.title = "联盟名片";
                                            } else {
                                                msg.title = title;
                                            }
                                            if (content.isEmpty()) {
                                                msg.description = "请点击我的故事，了解我只需一分钟！【联盟名片】";
                                            } else {
                                                msg.description = content;
                                            }
                                            msg.setThumbImage(bitmap);
                                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                                            req.transaction = Util
                                                    .buildTransaction(String.valueOf(System
                                                            .currentTimeMillis()));
                                            req.message = msg;
                                            req.scene = SendMessageToWX.Req.WXSceneSession;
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

                } else if ("2".equals(type)) {
                    aShareDialog = new AShareDialog(context, R.style.MyDialog,
                            "1", "联盟名片", "请点击我的故事，了解我只需一分钟！【联盟名片】");
                    aShareDialog.show();

                    aShareDialog.setCallBack(new CallShangBack<String>() {
                        @Override
                        public void onClickConfirm(final String title, final String content) {
                            aShareDialog.dismiss();
                            Util.getImage(picUrl, new Util.HttpCallBackListener() {
                                @Override
                                public void onFinish(final Bitmap bitmap) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            WXWebpageObject webpageObject = new WXWebpageObject();
                                            webpageObject.webpageUrl = "http://www.card-share.example/appweb/getFirmPermit.action?flag=6&referee=" + BaseApplication.basePreferences.getUserId() + "&id=" + storyId;
                                            WXMediaMessage msg = new WXMediaMessage(webpageObject);

                                            if (title.isEmpty()) {
                                                msg.title = "联盟名片";
                                            } else {
                                                msg.title = title;
                                            }
                                            if (content.isEmpty()) {
                                                msg.description = "请点击我的故事，了解我只需一分钟！【联盟名片】";
                                            } else {
                                                msg.description = content;
                                            }
                                            msg.setThumbImage(bitmap);
                                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                                            req.transaction = Util
                                                    .buildTransaction(String.valueOf(System
                                                            .currentTimeMillis()));
                                            req.message = msg;
                                            req.scene = SendMessageToWX.Req.WXSceneSession;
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
            }
        });
        // Moments share. Unlike the chat share, types 6 and 5 match here whatever IsMine is. The
        // dialog runs in mode "2" with only a default title.
        shareWeChatQuanLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("6".equals(type)) {
                    aShareDialog = new AShareDialog(context, R.style.MyDialog,
                            "2", "请点击我的故事，了解我只需一分钟！【联盟名片】", "");
                    aShareDialog.show();
                    aShareDialog.setCallBack(new CallShangBack<String>() {
                        @Override
                        public void onClickConfirm(final String title, final String content) {
                            aShareDialog.dismiss();
                            Util.getImage(picUrl, new Util.HttpCallBackListener() {
                                @Override
                                public void onFinish(final Bitmap bitmap) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            WXWebpageObject webpageObject = new WXWebpageObject();
                                            webpageObject.webpageUrl = "http://www.card-share.example/appweb/getFirmPermit.action?flag=7&referee=" + BaseApplication.basePreferences.getUserId() + "&id=" + storyId;
                                            WXMediaMessage msg = new WXMediaMessage(webpageObject);

                                            // Only the title comes from the dialog. The content
                                            // argument is ignored, and the description is always
                                            // the fixed text set below.
                                            if (title.isEmpty()) {
                                                msg.title = "请点击我的故事，了解我只需一分钟！【联盟名片】";
                                            } else {
                                                msg.title = title;
                                            }

                                            msg.description = "请点击我的故事，了解我只需一分钟！【联盟名片】";
                                            msg.setThumbImage(bitmap);
                                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                                            req.transaction = Util
                                                    .buildTransaction(String.valueOf(System
                                                            .currentTimeMillis()));
                                            req.message = msg;
                                            // WXSceneTimeline posts to WeChat Moments instead of a
                                            // chat.
                                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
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
                } else if ("5".equals(type)) {
                    // Type 5 links carry flag 8, the same as the type-5 chat share.
                    aShareDialog = new AShareDialog(context, R.style.MyDialog,
                            "2", "请点击我的故事，了解我只需一分钟！【联盟名片】", "");
                    aShareDialog.show();
                    aShareDialog.setCallBack(new CallShangBack<String>() {
                        @Override
                        public void onClickConfirm(final String title, final String content) {
                            aShareDialog.dismiss();
                            Util.getImage(picUrl, new Util.HttpCallBackListener() {
                                @Override
                                public void onFinish(final Bitmap bitmap) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            WXWebpageObject webpageObject = new WXWebpageObject();
                                            webpageObject.webpageUrl = "http://www.card-share.example/appweb/getFirmPermit.action?flag=8&referee=" + BaseApplication.basePreferences.getUserId() + "&id=" + storyId;
                                            WXMediaMessage msg = new WXMediaMessage(webpageObject);

                                            if (title.isEmpty()) {
                                                msg.title = "请点击我的故事，了解我只需一分钟！【联盟名片】";
                                            } else {
                                                msg.title = title;
                                            }

                                            msg.description = "请点击我的故事，了解我只需一分钟！【联盟名片】";
                                            msg.setThumbImage(bitmap);
                                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                                            req.transaction = Util
                                                    .buildTransaction(String.valueOf(System
                                                            .currentTimeMillis()));
                                            req.message = msg;
                                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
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
                } else if ("1".equals(type) || ("4".equals(type) && "1".equals(IsMine))) {
                    // Types 1, and 4 with IsMine "1", link with flag 6.
                    aShareDialog = new AShareDialog(context, R.style.MyDialog,
                            "2", "请点击我的故事，了解我只需一分钟！【联盟名片】", "");
                    aShareDialog.show();
                    aShareDialog.setCallBack(new CallShangBack<String>() {
                        @Override
                        public void onClickConfirm(final String title, final String content) {
                            aShareDialog.dismiss();
                            Util.getImage(picUrl, new Util.HttpCallBackListener() {
                                @Override
                                public void onFinish(final Bitmap bitmap) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            WXWebpageObject webpageObject = new WXWebpageObject();
                                            webpageObject.webpageUrl = "http://www.card-share.example/appweb/getFirmPermit.action?flag=6&referee=" + BaseApplication.basePreferences.getUserId() + "&id=" + storyId;
                                            WXMediaMessage msg = new WXMediaMessage(webpageObject);

                                            if (title.isEmpty()) {
                                                msg.title = "请点击我的故事，了解我只需一分钟！【联盟名片】";
                                            } else {
                                                msg.title = title;
                                            }

                                            msg.description = "请点击我的故事，了解我只需一分钟！【联盟名片】";
                                            msg.setThumbImage(bitmap);
                                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                                            req.transaction = Util
                                                    .buildTransaction(String.valueOf(System
                                                            .currentTimeMillis()));
                                            req.message = msg;
                                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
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
                } else if ("2".equals(type)) {
                    // Type 2 also links with flag 6.
                    aShareDialog = new AShareDialog(context, R.style.MyDialog,
                            "2", "请点击我的故事，了解我只需一分钟！【联盟名片】", "");
                    aShareDialog.show();
                    aShareDialog.setCallBack(new CallShangBack<String>() {
                        @Override
                        public void onClickConfirm(final String title, final String content) {
                            aShareDialog.dismiss();
                            Util.getImage(picUrl, new Util.HttpCallBackListener() {
                                @Override
                                public void onFinish(final Bitmap bitmap) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            WXWebpageObject webpageObject = new WXWebpageObject();
                                            webpageObject.webpageUrl = "http://www.card-share.example/appweb/getFirmPermit.action?flag=6&referee=" + BaseApplication.basePreferences.getUserId() + "&id=" + storyId;
                                            WXMediaMessage msg = new WXMediaMessage(webpageObject);

                                            if (title.isEmpty()) {
                                                msg.title = "请点击我的故事，了解我只需一分钟！【联盟名片】";
                                            } else {
                                                msg.title = title;
                                            }

                                            msg.description = "请点击我的故事，了解我只需一分钟！【联盟名片】";
                                            msg.setThumbImage(bitmap);
                                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                                            req.transaction = Util
                                                    .buildTransaction(String.valueOf(System
                                                            .currentTimeMillis()));
                                            req.message = msg;
                                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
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
            }
        });

        shareMessageLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system contact picker. The chosen contact comes back to
                // onActivityResult with request code 1000, where the SMS is built.
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1000);
            }
        });
        shareQrCodeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The QR screen receives flag "1" for type 1 and type 4 with IsMine "1", or flag
                // "2" for type 2, along with the card details. No other type starts it, and the
                // sheet stays open either way.
                if ("1".equals(type) || ("4".equals(type) && "1".equals(IsMine))) {
                    startActivity(new Intent(MyStoryActivity.this, ShareQRCodeActivity.class)
                            .putExtra("pic", picUrl)
                            .putExtra("flag", "1")
                            .putExtra("cardId", cardId)
                            .putExtra("company", company)
                            .putExtra("post", post)
                            .putExtra("name", Name));
                } else if ("2".equals(type)) {
                    startActivity(new Intent(MyStoryActivity.this, ShareQRCodeActivity.class)
                            .putExtra("pic", picUrl)
                            .putExtra("flag", "2")
                            .putExtra("cardId", cardId)
                            .putExtra("company", company)
                            .putExtra("post", post)
                            .putExtra("name", Name));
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

    private void getCardStory() {
        // Three endpoints, one per type family. Type 6 sends storyId as business id, type 5 as
        // firm id, and all other types as the card-story id. All three success handlers fill the
        // same fields in the same order.
        if (type.equals("6")) {
            new BrandStoryAsyGet(new AsyCallBack<BrandStoryAsyGet.BrandStoryInfo>() {

                @Override
                public void onSuccess(String toast, int type, BrandStoryAsyGet.BrandStoryInfo cardStoryInfo) throws Exception {
                    // Inside these callbacks `type` is the int callback parameter, not the
                    // story-type field.
                    super.onSuccess(toast, type, cardStoryInfo);
                    final CardStoryAsyGet.CardStoryInfo.DataBean dataBean = cardStoryInfo.getData();
                    // The cast replaces the field with the server's list object. From here on, the
                    // adapter and the editor use that list.
                    storyContentBeans = (ArrayList<StoryContentBean>) dataBean.getData();
                    for (int i = 0; i < storyContentBeans.size(); i++) {
                        // If either the 800 or the 1200 image variant is non-empty, they are
                        // copied into image and imageB. For example, an item with only image1200
                        // set gets an empty image and a filled imageB. The card-story path skips
                        // this step.
                        if (!storyContentBeans.get(i).getImage800().isEmpty() || !storyContentBeans.get(i).getImage1200().isEmpty()) {
                            storyContentBeans.get(i).setImage(storyContentBeans.get(i).getImage800());
                            storyContentBeans.get(i).setImageB(storyContentBeans.get(i).getImage1200());
                        }
                    }
                    // The brand and business paths pass an empty comment-permission string. The
                    // local counters are then seeded from the same response.
                    storyRvAdapter.setCommentStates(dataBean.getComment_count(), dataBean.getPraise_count(), dataBean.getRead_count(), "");
                    commentCount = dataBean.getComment_count();
                    paraiseCount = dataBean.getPraise_count();
                    readCount = dataBean.getRead_count();
                    praise_flag = dataBean.getPraise_flag();
                    storyRvAdapter.setisPriesdf(praise_flag);
                    storyRvAdapter.setStoryContentBeans(storyContentBeans);

                    GlideLoader.getInstance().get(cardStoryInfo.getData().getFileName(), headIv);
                    // An empty server title shows the placeholder prompt. head_title holds the
                    // same text, so onActivityResult can recognise it.
                    if (!cardStoryInfo.getData().getTitle().isEmpty()) {
                        headTv.setText(cardStoryInfo.getData().getTitle());
                        head_title = cardStoryInfo.getData().getTitle();
                    } else {
                        headTv.setText("请点击更多按钮，编辑您的故事!");
                        head_title = "请点击更多按钮，编辑您的故事!";
                    }
                    headBig = cardStoryInfo.getData().getFileName();

                    musicUrl = cardStoryInfo.getData().getMusicUrl();
                    musicName = cardStoryInfo.getData().getMusicName();
                    ownerId = cardStoryInfo.getData().getOwnerId();
                    storyRvAdapter.setOwnerId(ownerId);

                    // Music starts by itself whenever the story has a URL, and isPlay is set true
                    // to match.
                    if (musicUrl == null || musicUrl.isEmpty()) {
                        isPlay = false;
                        mTitleMusicIv.setImageResource(R.mipmap.close_music);
                    } else {
                        isPlay = true;
                        bindMusicService();
                        mTitleMusicIv.setImageResource(R.mipmap.music);
                    }
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    super.onFail(toast, type);
                    // A failure message equal to the server's missing-id text is matched literally
                    // and not shown. Any other message is shown.
                    if (!"id不能为空".equals(toast)) {
                        UtilToast.show(toast);
                    }
                }
            }).setMemberId(BaseApplication.basePreferences.getUserId()).setBusinessId(storyId).execute(true);
        } else if (type.equals("5")) {
            // Same handling as the brand branch, but the business-group endpoint is called with
            // the firm id.
            new BusinessGroupStoryAsyGet(new AsyCallBack<BusinessGroupStoryAsyGet.BusinessGroupStoryInfo>() {
                @Override
                public void onSuccess(String toast, int type, BusinessGroupStoryAsyGet.BusinessGroupStoryInfo cardStoryInfo) throws Exception {
                    super.onSuccess(toast, type, cardStoryInfo);
                    final CardStoryAsyGet.CardStoryInfo.DataBean dataBean = cardStoryInfo.getData();
                    storyContentBeans = (ArrayList<StoryContentBean>) dataBean.getData();
                    for (int i = 0; i < storyContentBeans.size(); i++) {
                        if (!storyContentBeans.get(i).getImage800().isEmpty() || !storyContentBeans.get(i).getImage1200().isEmpty()) {
                            storyContentBeans.get(i).setImage(storyContentBeans.get(i).getImage800());
                            storyContentBeans.get(i).setImageB(storyContentBeans.get(i).getImage1200());
                        }
                    }
                    storyRvAdapter.setCommentStates(dataBean.getComment_count(), dataBean.getPraise_count(), dataBean.getRead_count(), "");
                    commentCount = dataBean.getComment_count();
                    paraiseCount = dataBean.getPraise_count();
                    readCount = dataBean.getRead_count();
                    praise_flag = dataBean.getPraise_flag();
                    storyRvAdapter.setisPriesdf(praise_flag);
                    storyRvAdapter.setStoryContentBeans(storyContentBeans);

                    GlideLoader.getInstance().get(cardStoryInfo.getData().getFileName(), headIv);
                    if (!cardStoryInfo.getData().getTitle().isEmpty()) {
                        headTv.setText(cardStoryInfo.getData().getTitle());
                        head_title = cardStoryInfo.getData().getTitle();
                    } else {
                        headTv.setText("请点击更多按钮，编辑您的故事!");
                        head_title = "请点击更多按钮，编辑您的故事!";
                    }
                    headBig = cardStoryInfo.getData().getFileName();

                    musicUrl = cardStoryInfo.getData().getMusicUrl();
                    musicName = cardStoryInfo.getData().getMusicName();
                    ownerId = cardStoryInfo.getData().getOwnerId();
                    storyRvAdapter.setOwnerId(ownerId);

                    if (musicUrl == null || musicUrl.isEmpty()) {
                        isPlay = false;
                        mTitleMusicIv.setImageResource(R.mipmap.close_music);
                    } else {
                        isPlay = true;
                        bindMusicService();
                        mTitleMusicIv.setImageResource(R.mipmap.music);
                    }
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    super.onFail(toast, type);
                    if (!"id不能为空".equals(toast)) {
                        UtilToast.show(toast);
                    }
                }
            }).setMemberId(BaseApplication.basePreferences.getUserId()).setFirmId(storyId).execute(true);
        } else {
            new CardStoryAsyGet(new AsyCallBack<CardStoryAsyGet.CardStoryInfo>() {
                @Override
                public void onSuccess(String toast, int type, CardStoryAsyGet.CardStoryInfo cardStoryInfo) throws Exception {
                    super.onSuccess(toast, type, cardStoryInfo);
                    final CardStoryAsyGet.CardStoryInfo.DataBean dataBean = cardStoryInfo.getData();
                    storyContentBeans = (ArrayList<StoryContentBean>) dataBean.getData();
                    // Only this path passes canComment, converted to text, for example 0 becomes
                    // "0". Image variants are used as received.
                    storyRvAdapter.setCommentStates(dataBean.getComment_count(), dataBean.getPraise_count(), dataBean.getRead_count(), canComment+"");
                    commentCount = dataBean.getComment_count();
                    paraiseCount = dataBean.getPraise_count();
                    readCount = dataBean.getRead_count();
                    praise_flag = dataBean.getPraise_flag();
                    storyRvAdapter.setisPriesdf(praise_flag);
                    storyRvAdapter.setStoryContentBeans(storyContentBeans);

                    GlideLoader.getInstance().get(cardStoryInfo.getData().getFileName(), headIv);
                    if (!cardStoryInfo.getData().getTitle().isEmpty()) {
                        headTv.setText(cardStoryInfo.getData().getTitle());
                        head_title = cardStoryInfo.getData().getTitle();
                    } else {
                        headTv.setText("请点击更多按钮，编辑您的故事!");
                        head_title = "请点击更多按钮，编辑您的故事!";
                    }
                    headBig = cardStoryInfo.getData().getFileName();

                    musicUrl = cardStoryInfo.getData().getMusicUrl();
                    musicName = cardStoryInfo.getData().getMusicName();
                    ownerId = cardStoryInfo.getData().getOwnerId();
                    storyRvAdapter.setOwnerId(ownerId);

                    if (musicUrl == null || musicUrl.isEmpty()) {
                        isPlay = false;
                        mTitleMusicIv.setImageResource(R.mipmap.close_music);
                    } else {
                        isPlay = true;
                        mTitleMusicIv.setImageResource(R.mipmap.music);
                        bindMusicService();
                    }
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    super.onFail(toast, type);
                    if (!"id不能为空".equals(toast)) {
                        UtilToast.show(toast);
                    }
                    // On failure the card path still shows the placeholder title. The brand and
                    // business paths leave the header empty.
                    headTv.setText("请点击更多按钮，编辑您的故事!");
                    head_title = "请点击更多按钮，编辑您的故事!";
                }
            }).setMemberId(BaseApplication.basePreferences.getUserId()).setId(storyId).execute(true);
        }
    }

    private void getCardComment(int page, String max, boolean canLoadMore, boolean hasLoading) {
        // Types 1 to 4 use the card-story comment endpoint and honour hasLoading. Types 6 and 5
        // use their own endpoints and always run without a loading indicator.
        if ("3".equals(type) || "1".equals(type) || "4".equals(type) || "2".equals(type)) {
            new CardStoryCommentNoPageAsyGet(new AsyCallBack<CardStoryCommentNoPageAsyGet.CardStoryCommentInfo>() {
                @Override
                public void onSuccess(String toast, int type, CardStoryCommentNoPageAsyGet.CardStoryCommentInfo cardStoryCommentInfo) throws Exception {
                    super.onSuccess(toast, type, cardStoryCommentInfo);
                    // A null or empty page returns before max, the list or the no-more state is
                    // touched. Comments already shown stay as they are.
                    if (cardStoryCommentInfo.getData() == null || cardStoryCommentInfo.getData().isEmpty()) {
                        return;
                    }
                    // The page is appended after the existing comments, and the same list is
                    // handed to the adapter again with the current praise flag.
                    commentBeans.addAll(cardStoryCommentInfo.getData());
                    storyRvAdapter.setStoryCommentBeans(commentBeans, praise_flag);
                    // The cursor is saved as text, for example 42 becomes "42", and sent back on
                    // the next load-more.
                    MyStoryActivity.this.max = cardStoryCommentInfo.getMax() + "";
                    if (cardStoryCommentInfo.getMore() == 0) {//没有新数据了
                        mMyStoryLrv.setNoMore(true);
                        MyStoryActivity.this.canLoadMore = false;
                    } else {
                        mMyStoryLrv.setNoMore(false);
                        MyStoryActivity.this.canLoadMore = true;
                    }
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    super.onFail(toast, type);
                    // Ends the list's loading state so the footer does not stay in its loading
                    // form after a failed request.
                    mMyStoryLrv.refreshComplete(1);
                    if (!"id不能为空".equals(toast)) {
                        UtilToast.show(toast);
                    }
                }
            }).setMemberId(BaseApplication.basePreferences.getUserId()).setStoryId(storyId).execute(hasLoading);
        } else if (type.equals("6")) {
            new BrandStoryCommentNoAsyGet(new AsyCallBack<BrandStoryCommentNoAsyGet.BrandStoryCommentInfo>() {
                @Override
                public void onSuccess(String toast, int type, BrandStoryCommentNoAsyGet.BrandStoryCommentInfo cardStoryCommentInfo) throws Exception {
                    super.onSuccess(toast, type, cardStoryCommentInfo);
                    if (cardStoryCommentInfo.getData() == null || cardStoryCommentInfo.getData().isEmpty()) {
                        return;
                    }
                    commentBeans.addAll(cardStoryCommentInfo.getData());
                    storyRvAdapter.setStoryCommentBeans(commentBeans, praise_flag);
                    MyStoryActivity.this.max = cardStoryCommentInfo.getMax() + "";
                    if (cardStoryCommentInfo.getMore() == 0) {//没有新数据了
                        mMyStoryLrv.setNoMore(true);
                        MyStoryActivity.this.canLoadMore = false;
                    } else {
                        mMyStoryLrv.setNoMore(false);
                        MyStoryActivity.this.canLoadMore = true;
                    }
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    super.onFail(toast, type);
                    mMyStoryLrv.refreshComplete(1);
                    if (!"id不能为空".equals(toast)) {
                        UtilToast.show(toast);
                    }
                }
            }).setMemberId(BaseApplication.basePreferences.getUserId()).setBusinessId(storyId).execute(false);
        } else if (type.equals("5")) {
            new BusinessGroupStoryCommentNoAsyGet(new AsyCallBack<BusinessGroupStoryCommentNoAsyGet.BusinessGroupStoryCommentInfo>() {
                @Override
                public void onSuccess(String toast, int type, BusinessGroupStoryCommentNoAsyGet.BusinessGroupStoryCommentInfo cardStoryCommentInfo) throws Exception {
                    super.onSuccess(toast, type, cardStoryCommentInfo);
                    if (cardStoryCommentInfo.getData() == null || cardStoryCommentInfo.getData().isEmpty()) {
                        return;
                    }
                    commentBeans.addAll(cardStoryCommentInfo.getData());
                    storyRvAdapter.setStoryCommentBeans(commentBeans, praise_flag);
                    MyStoryActivity.this.max = cardStoryCommentInfo.getMax() + "";
                    if (cardStoryCommentInfo.getMore() == 0) {//没有新数据了
                        mMyStoryLrv.setNoMore(true);
                        MyStoryActivity.this.canLoadMore = false;
                    } else {
                        mMyStoryLrv.setNoMore(false);
                        MyStoryActivity.this.canLoadMore = true;
                    }
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    super.onFail(toast, type);
                    mMyStoryLrv.refreshComplete(1);
                    if (!"id不能为空".equals(toast)) {
                        UtilToast.show(toast);
                    }
                }
            }).setFirmId(storyId).setMemberId(BaseApplication.basePreferences.getUserId()).execute(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only when the editor returns RESULT_OK. Data is read without a null check, so that
        // result must carry the extras used below.
        if (resultCode == RESULT_OK && requestCode == EDIT_CONTENT) {
            head_title = data.getStringExtra("title");
            // A missing or blank title, such as "  ", becomes the placeholder prompt for display.
            // That placeholder is later uploaded as an empty title.
            if (head_title == null || head_title.trim().isEmpty()) {
                head_title = "请点击更多按钮，编辑您的故事!";
            }
            headBig = data.getStringExtra("fileName");
            musicUrl = data.getStringExtra("musicUrl");
            // The header image reloads only for a non-empty file name. Otherwise the old picture
            // stays on screen.
            if (headBig != null && !headBig.isEmpty()) {
                GlideLoader.getInstance().get(headBig, headIv);
            }
            // A null URL leaves music as it was. An empty URL stops it. A non-empty URL restarts
            // it through bindMusicService, with isPlay set to match.
            if (musicUrl != null) {
                if (!musicUrl.isEmpty()) {
                    isPlay = true;
                    mTitleMusicIv.setImageResource(R.mipmap.music);
                    bindMusicService();
                }
                if (musicUrl.isEmpty()) {
                    isPlay = false;
                    stopMusic();
                    mTitleMusicIv.setImageResource(R.mipmap.close_music);
                }
            }
            headTv.setText(head_title);
            // Content is replaced in place, so the adapter and the upload below see the edited
            // items.
            storyContentBeans.clear();
            storyContentBeans.addAll(data.<StoryContentBean>getParcelableArrayListExtra("data"));
            storyRvAdapter.setStoryContentBeans(storyContentBeans);
            UpLoadStoryBean upLoadStoryBean = new UpLoadStoryBean();
            upLoadStoryBean.setMemberId(BaseApplication.basePreferences.getUserId());
            upLoadStoryBean.setMusicUrl(musicUrl);
            // The placeholder title is never uploaded. For example, if the editor returned
            // nothing, head_title holds the placeholder and an empty title is sent.
            if (head_title != null && !"请点击更多按钮，编辑您的故事!".equals(head_title)) {
                upLoadStoryBean.setTitle(head_title);
            } else {
                upLoadStoryBean.setTitle("");
            }
            upLoadStoryBean.setFileName(headBig);
            // Flag 1 is sent for type 1 and type 4 with IsMine "1", and 2 for type 2. For other
            // types no flag is set on the bean.
            if ("1".equals(type) || ("4".equals(type) && "1".equals(IsMine))) {
                upLoadStoryBean.setFlag(Util.objectToInt("1"));
            } else if ("2".equals(type)) {
                upLoadStoryBean.setFlag(Util.objectToInt(type));
            }
            // The id field depends on type: firm id for 5, business id for 6, and storyId with
            // cardId for every other type.
            if ("5".equals(type)) {
                upLoadStoryBean.setFirmId(storyId);
            } else if ("6".equals(type)) {
                upLoadStoryBean.setBusinessId(storyId);
            } else {
                upLoadStoryBean.setStoryId(storyId);
                upLoadStoryBean.setCardId(cardId);
            }
            upLoadStoryBean.setData(storyContentBeans);
            // fastjson serialises the bean's properties into the single JSON string that each edit
            // endpoint receives.
            String jsonString = JSON.toJSONString(upLoadStoryBean);
            // The edit endpoint follows the same grouping as the menu. Types 1, 2 and type 4 with
            // IsMine "1" use the card edit, then type 6 and type 5 have their own. Any other type
            // updates the screen without a request.
            if ("1".equals(type) || "2".equals(type) || ("4".equals(type) && "1".equals(IsMine))) {
                new EditCardStoryAsyPost(new AsyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(String toast, int type, BaseBean baseBean) throws Exception {
                        super.onSuccess(toast, type, baseBean);
                        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                    }
                }).setStoryJson(jsonString).execute(false);
            } else if (type.equals("6")) {
                new EditBrandStoryAsyPost(new AsyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(String toast, int type, BaseBean baseBean) throws Exception {
                        super.onSuccess(toast, type, baseBean);
                        Toast.makeText(MyStoryActivity.this, toast, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                        Toast.makeText(MyStoryActivity.this, toast, Toast.LENGTH_SHORT).show();
                    }
                }).setStoryJson(jsonString).execute(false);
            } else if (type.equals("5")) {
                new EditBusinessGroupStoryAsyPost(new AsyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(String toast, int type, BaseBean baseBean) throws Exception {
                        super.onSuccess(toast, type, baseBean);
                        Toast.makeText(MyStoryActivity.this, toast, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                    }
                }).setStoryJson(jsonString).execute(false);
            }
        }

        //朋友通讯录
        if (1000 == requestCode && resultCode == RESULT_OK) {
            //ContentProvider展示数据类
            ContentResolver reContentResolverol = getContentResolver();
            //URI
            Uri contactData = data.getData();
            //查询就是输入URI等参数,返回一个cursor对象
            Cursor cursor = this.managedQuery(contactData, null,
                    null, null, null);
            // Only the first row of the picked contact is read. Its id is then used to look up
            // phone numbers.
            cursor.moveToFirst();
            //获得联系人名字
            String username = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            //条件为联系人ID
            String contactId = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts._ID));

            // Phone rows are matched on CONTACT_ID with a bound parameter set to the contact's id.
            Cursor phone = reContentResolverol.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    new String[]{contactId}, null);

            // If the contact has several phone numbers, the last one read wins. If it has none,
            // usernumber is left empty.
            usernumber = "";
            while (phone.moveToNext()) {
                usernumber = phone
                        .getString(phone
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            phone.close();

            // Builds an smsto URI with the number. With no number, the composer opens with an
            // empty recipient.
            uri = Uri.parse("smsto:" + usernumber);
            Intent send = new Intent(Intent.ACTION_SENDTO, uri);
            // The message body is a greeting with the user's name and a page link with storyId.
            // Types 1, 2 and type 4 with IsMine "1" use flag 6, type 5 uses flag 8, and type 6
            // uses flag 7. Other types get no body.
            if ("1".equals(type) || ("4".equals(type) && "1".equals(IsMine))) {
                send.putExtra("sms_body", "我是" + BaseApplication.basePreferences.getUserName()
                        + ",这是我的联盟名片，敬请惠存。" + "http://www.card-share.example/appweb2/firm.action?id=" + storyId + "&flag=6");
            } else if ("2".equals(type)) {
                send.putExtra("sms_body", "我是" + BaseApplication.basePreferences.getUserName()
                        + ",这是我的联盟名片，敬请惠存。" + "http://www.card-share.example/appweb2/firm.action?id=" + storyId + "&flag=6");
            } else if ("5".equals(type)) {
                send.putExtra("sms_body", "我是" + BaseApplication.basePreferences.getUserName()
                        + ",这是我的联盟名片，敬请惠存。" + "http://www.card-share.example/appweb2/firm.action?id=" + storyId + "&flag=8");
            } else if ("6".equals(type)) {
                send.putExtra("sms_body", "我是" + BaseApplication.basePreferences.getUserName()
                        + ",这是我的联盟名片，敬请惠存。" + "http://www.card-share.example/appweb2/firm.action?id=" + storyId + "&flag=7");
            }
            // The SMS composer opens even when no body was added above.
            startActivity(send);
        }
    }

    private void bindMusicService() {
        // Sends the current musicUrl with msg 0. It is called after loading, when the toggle is
        // turned on, and after an edit, each time after musicUrl has been updated.
        Intent intent = new Intent(this, MyStoryMusicService.class);
        intent.putExtra("url", musicUrl);
        intent.putExtra("msg", 0);
        startService(intent);
    }

    private void pauseMusic() {
        // Sends msg 2 only while isPlay is true. This is the same code the video-start listener
        // sends.
        if (!isPlay) return;
        Intent intent = new Intent(this, MyStoryMusicService.class);
        intent.putExtra("msg", 2);
        startService(intent);
    }

    private void stopMusic() {
        // Sends msg 4. It is used by the edit action, the toggle, the edit result and onDestroy.
        Intent intent = new Intent(this, MyStoryMusicService.class);
        intent.putExtra("msg", 4);
        startService(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Whenever the screen leaves the foreground, including while the editor or the contact
        // picker is open, music is paused and every video player is released.
        pauseMusic();
        JzvdStd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // A player that takes the back press, for example one in fullscreen, keeps the activity
        // open. Otherwise the default handling runs.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onDestroy() {
        // The stop message goes out before the base teardown, so the service is told to stop
        // whenever this screen is destroyed.
        stopMusic();
        super.onDestroy();
    }

    /** A share whose thumbnail could not be loaded says so and closes its popup. */
    private void shareFailed(final PopupWindow popup) {
        // Called from image-load error callbacks, so the toast and dismiss are moved to the UI
        // thread. Dismissing also restores the window's full alpha.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MyStoryActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                popup.dismiss();
            }
        });
    }
}
