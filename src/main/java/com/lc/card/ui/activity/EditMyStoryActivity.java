/*
 * Edits a story held as an ordered list of StoryContentBean items, passed in through the starting
 * intent and shown in a recycler view below a header that holds a background image and a title.
 * Tapping a row selects it. The row's edit tap puts the bottom bar in edit mode, where editPos
 * picks the item that move up, move down, delete and edit act on. New text, diary, image, video
 * and divider items come from child activities, pickers and popups, and all their results arrive
 * in onActivityResult. Images and videos are first uploaded through OssService, and the item is
 * added or updated only when the upload reports 100. Background music is driven by sending
 * numbered "msg" intents to MyStoryMusicService. Saving returns the list, header and music to the
 * caller with RESULT_OK.
 */
package com.lc.card.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.jaiky.imagespickers.ImageConfig;
import com.jaiky.imagespickers.ImageSelector;
import com.lc.card.BaseActivity;
import com.lc.card.R;
import com.lc.card.adapter.recyclerview.EditMyStoryAdapter;
import com.lc.card.adapter.recyclerview.EditMyStoryRvAdapter;
import com.lc.card.bean.StoryContentBean;
import com.lc.card.inter.CallBack;
import com.lc.card.inter.ClickCallBack;
import com.lc.card.service.MyStoryMusicService;
import com.lc.card.util.GlidePickLoader;
import com.lc.card.util.Util;
import com.lc.card.view.ConfirmDiaLog;
import com.lc.card.view.PopWindow;
import com.lc.card.view.oss.OssService;
import com.lc.card.view.video.CompressListener;
import com.lc.card.view.video.Compressor;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilToast;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class EditMyStoryActivity extends BaseActivity {

    /**
     * ButterKnife fills these fields in findView; each one is null until that call has run.
     */
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.edit_my_story_lrv)
    LRecyclerView editMyStoryLrv;
    @BindView(R.id.story_move_up_iv)
    ImageView storyMoveUpIv;
    @BindView(R.id.story_move_up_tv)
    TextView storyMoveUpTv;
    @BindView(R.id.story_move_up_l)
    LinearLayout storyMoveUpL;
    @BindView(R.id.story_move_down_iv)
    ImageView storyMoveDownIv;
    @BindView(R.id.story_move_down_tv)
    TextView storyMoveDownTv;
    @BindView(R.id.story_move_down_ll)
    LinearLayout storyMoveDownLl;
    @BindView(R.id.story_edit_iv)
    ImageView storyEditIv;
    @BindView(R.id.story_edit_tv)
    TextView storyEditTv;
    @BindView(R.id.story_edit_ll)
    LinearLayout storyEditLl;
    @BindView(R.id.story_del_ll)
    LinearLayout storyDelLl;
    @BindView(R.id.story_add_image_ll)
    LinearLayout storyAddImageLl;
    @BindView(R.id.story_add_diary_ll)
    LinearLayout storyAddDiaryLl;
    @BindView(R.id.story_add_text_ll)
    LinearLayout storyAddTextLl;
    @BindView(R.id.story_add_video_ll)
    LinearLayout storyAddVideoLl;
    @BindView(R.id.story_add_ll)
    LinearLayout storyAddLl;
    @BindView(R.id.story_edit_content_ll)
    LinearLayout storyEditContentLl;
    @BindView(R.id.story_add_under_line_ll)
    LinearLayout storyAddUnderLineLl;
    @BindView(R.id.title_music_iv)
    ImageView titleMusicIv;
    @BindView(R.id.title_music_llyt)
    LinearLayout title_music_llyt;    //头部布局

    private PopWindow morePopWindow;                            //弹出列表的布局
    private EditMyStoryAdapter editMyStoryAdapter;
    /**
     * The story's items in display order, read from the intent's "content" extra and given to the
     * adapter in initView. Every add, swap, removal or field change below is followed by an
     * adapter notify, and on save the list goes back under "data".
     */
    private ArrayList<StoryContentBean> contentBeans;
    private LinearLayoutManager linearLayoutManager;
    private Compressor mCompressor;
    private String headImageBig = "";
    private String headTitle = "";
    private String musicUrl = "";
    private String musicName = "";
    /**
     * The intent's "type" extra, used only as an argument to the adapter's constructor.
     */
    private String typess = "";
    /**
     * Index into contentBeans of the item in edit mode. The edit callback sets it and move up or
     * down shifts it. Delete, editStoryContent and the EDIT_TEXT, EDIT_IMAGE and EDIT_DIARY
     * results all read it.
     */
    private int editPos = 0;
    private int Add_IMAGE = 10;
    private int EDIT_IMAGE = 11;
    private int EDIT_HEAD_BG = 12;
    private int EDIT_TEXT = 15;                            //编辑文字
    private int ADD_TEXT = 16;
    private int EDIT_HEAD_TEXT = 17;
    private int ADD_DIARY = 20;                            //添加日记
    private int EDIT_DIARY = 21;
    /**
     * The result code for ChooseVideoActivity, which is started from the permission-13 handler.
     */
    private int REQUSET_VIDEO = 22;                        //视频
    /**
     * A fixed file in the public movies directory. Only execCommand reads it, as the file to
     * upload after mCompressor reports success.
     */
    private String currentOutputVideoPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
            + "/CameraDemo/out.mp4";

    private ImageConfig imageConfig;                    //图片配置
    /**
     * Header views found in addHeader and used later by onActivityResult; they stay null until
     * addHeader runs.
     */
    private ImageView headBgIv;
    private TextView headTv;
    private EditMyStoryRvAdapter editMyStoryRvAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * A fresh dialog is built each time the title's right text is tapped, and the callback
     * dismisses it through this field.
     */
    private ConfirmDiaLog confirmDiaLog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_my_story);

        //兼容7.0,文件共享
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    @Override
    public void findView() {
        // This must run before initView and bindEvent, because both read the bound views.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // getStringExtra returns null for an absent key. musicUrl and headImageBig are checked for
        // null or empty before use, and musicName is checked when the music menu shows it.
        contentBeans = getIntent().getParcelableArrayListExtra("content");            //内容
        headImageBig = getIntent().getStringExtra("head_big");                        //头部图片大
        headTitle = getIntent().getStringExtra("head_title");                        //头部文字
        musicUrl = getIntent().getStringExtra("musicUrl");                            //音乐链接
        musicName = getIntent().getStringExtra("musicName");                        //音乐名称
        typess = getIntent().getStringExtra("type");                                    //公开私密
        // With no music URL, the title text and note icon are hidden and the header gets the
        // no-music background. Otherwise isPlay is set, so that later pause and resume messages
        // are sent, and the service is started with the URL and msg 0.
        if (musicUrl == null || musicUrl.isEmpty()) {
            //没有音乐
            titleTv.setVisibility(View.GONE);
            titleMusicIv.setVisibility(View.GONE);
            title_music_llyt.setBackgroundResource(R.mipmap.icon_my_story_no_music);
        } else {
            isPlay = true;
            Intent intent = new Intent(context, MyStoryMusicService.class);
            intent.putExtra("url", musicUrl);
            intent.putExtra("msg", 0);
            startService(intent);
            titleTv.setText("我的故事 ");
            titleTv.setVisibility(View.VISIBLE);
            titleMusicIv.setVisibility(View.VISIBLE);
            title_music_llyt.setBackgroundResource(R.color.title_bg);
        }


        // The story adapter is wrapped in LRecyclerViewAdapter so that addHeader can put a header
        // view in front of the rows. Pull-to-refresh and load-more are turned off, because rows
        // come only from the intent and from edits made here.
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        editMyStoryRvAdapter = new EditMyStoryRvAdapter(context, typess);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(editMyStoryRvAdapter);
        editMyStoryLrv.setLayoutManager(linearLayoutManager);
        editMyStoryLrv.setAdapter(lRecyclerViewAdapter);
        editMyStoryLrv.setPullRefreshEnabled(false);
        editMyStoryLrv.setLoadMoreEnabled(false);
        editMyStoryRvAdapter.setStoryContentBeans(contentBeans);
        // Keeps up to 200 rows that have scrolled off screen bound, instead of handing them back
        // for reuse.
        editMyStoryLrv.setItemViewCacheSize(200);
        // This must come after lRecyclerViewAdapter is created, because addHeader calls its
        // addHeaderView.
        addHeader();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with pauseMusic in onPause. Both send their message only while isPlay is true.
        resumeMusic();
    }

    /**
     * Inflates the header, registers it with the wrapping adapter, and wires its three controls.
     * It loads the background image when headImageBig is non-empty and shows headTitle as the
     * title text.
     */
    private void addHeader() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_edit_story_head, editMyStoryLrv, false);
        // The view returned by loadViewGroup is the one added as the header and searched for child
        // views.
        view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        lRecyclerViewAdapter.addHeaderView(view);            //头部
        headBgIv = view.findViewById(R.id.edit_story_head_bg_iv);
        ImageView headBgEditIv = view.findViewById(R.id.story_head_edit_bg_iv);
        headTv = view.findViewById(R.id.edit_story_head_tv);
        ImageView editIv = view.findViewById(R.id.story_edit_iv);
        // Both the edit icon and the image itself open the picture menu with "0". In that mode the
        // album choice returns as request 200 and the camera goes through permission 12 to
        // EDIT_HEAD_BG.
        headBgEditIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popPicture("0");
            }
        });
        headBgIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popPicture("0");
            }
        });
        editIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PublishStoryTextActivity.class);
                // This is the placeholder that onActivityResult puts in place of a blank title. It
                // is sent to the editor as empty text, so the editor opens blank, and saving blank
                // again brings the placeholder back.
                if ("请点击更多按钮，编辑您的故事!".equals(headTv.getText().toString())) {
                    intent.putExtra("content", "");
                } else {
                    intent.putExtra("content", headTv.getText().toString());
                }
                startActivityForResult(intent, EDIT_HEAD_TEXT);
            }
        });
        // With no URL, the image view keeps whatever the layout gives it.
        if (headImageBig != null && !headImageBig.isEmpty()) {
            GlideLoader.getInstance().get(headImageBig, headBgIv);
        }
        headTv.setText(headTitle);
    }

    @Override
    public void bindEvent() {
        //选中事件
        editMyStoryRvAdapter.setClickCallBack(new ClickCallBack<Integer>() {
            @Override
            public void onClick(Integer integer) {
                for (StoryContentBean bean : contentBeans) {
                    bean.setSelected(false);
                }
                contentBeans.get(integer).setSelected(true);
                editMyStoryRvAdapter.notifyDataSetChanged();
                storyAddLl.setVisibility(View.VISIBLE);
                storyEditLl.setVisibility(View.GONE);
            }
        });
        //编辑事件
        editMyStoryRvAdapter.setClickEditCallBack(new ClickCallBack<Integer>() {
            @Override
            public void onClick(Integer integer) {
                // Stores the index for the edit bar's buttons, swaps the add bar for the edit bar,
                // and greys out whichever moves and edits the item does not allow.
                editPos = integer;
                storyAddLl.setVisibility(View.GONE);
                storyEditLl.setVisibility(View.VISIBLE);
                checkItemStatus(integer);
            }
        });

        //列表滚动
        editMyStoryLrv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                JzvdStd jzvdStd = view.findViewById(R.id.story_jz_player);
                // Only a detaching row whose player's data source holds the URL now playing is
                // acted on; other rows detach without touching playback.
                if (jzvdStd != null && jzvdStd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                    Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
                    // 2: full screen mode
                    if (currentJzvd != null && currentJzvd.currentScreen != 2) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });

        //音乐库
        title_music_llyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes musicName as it is at tap time; the popup does not read the field again
                // after it opens.
                showMusicMenuPopWindow(musicName, view);
            }
        });
    }

    /**
     * Sets the look and clickability of the edit bar's move and edit buttons for the item at this
     * index. With a one-item list, index 0 takes the first branch, so move down stays clickable;
     * the guard in onViewClicked then sees editPos == size - 1 and returns.
     */
    private void checkItemStatus(Integer integer) {
        // Position 0 greys out and disables "move up", and the last position greys out and
        // disables "move down". Each of these turns the other button back on, and a middle
        // position turns both on.
        if (integer == 0) {
            storyMoveUpIv.setImageResource(R.mipmap.story_move_up_grey);
            storyMoveUpTv.setTextColor(getResources().getColor(R.color.color_76));
            storyMoveUpL.setClickable(false);
            storyMoveDownLl.setClickable(true);
            storyMoveDownIv.setImageResource(R.mipmap.story_down);
            storyMoveDownTv.setTextColor(getResources().getColor(R.color.black));
        } else if (integer == contentBeans.size() - 1) {
            storyMoveDownLl.setClickable(false);
            storyMoveDownIv.setImageResource(R.mipmap.story_move_down_grey);
            storyMoveDownTv.setTextColor(getResources().getColor(R.color.color_76));
            storyMoveUpL.setClickable(true);
            storyMoveUpIv.setImageResource(R.mipmap.story_up);
            storyMoveUpTv.setTextColor(getResources().getColor(R.color.black));
        } else {
            storyMoveDownLl.setClickable(true);
            storyMoveUpL.setClickable(true);
            storyMoveUpIv.setImageResource(R.mipmap.story_up);
            storyMoveDownIv.setImageResource(R.mipmap.story_down);
            storyMoveUpTv.setTextColor(getResources().getColor(R.color.black));
            storyMoveDownTv.setTextColor(getResources().getColor(R.color.black));
        }
        // Types 5 to 9 are the divider lines added by showLinePopWindow. For them, edit is greyed
        // and made unclickable, and editStoryContent has no branch for them either.
        if (contentBeans.get(integer).getType() >= 5 && contentBeans.get(integer).getType() <= 9) {
            storyEditIv.setImageResource(R.mipmap.story_edit_grey);
            storyEditTv.setTextColor(getResources().getColor(R.color.color_76));
            storyEditLl.setClickable(false);
        } else {
            storyEditIv.setImageResource(R.mipmap.story_edit);
            storyEditTv.setTextColor(getResources().getColor(R.color.black));
            storyEditLl.setClickable(true);
        }
    }

    @OnClick({R.id.back_ll, R.id.story_add_image_ll, R.id.story_add_diary_ll, R.id.story_add_text_ll, R.id.story_add_video_ll, R.id.story_del_ll, R.id.story_edit_content_ll,
            R.id.story_move_up_l, R.id.story_move_down_ll, R.id.story_add_under_line_ll, R.id.title_right_tv})
    public void onViewClicked(View view) {
        // The click is dropped when the base class's fastClick() reports true.
        if (fastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_ll:
                // isPlay is cleared before finish, so the onPause that follows finish skips
                // pauseMusic; stopMusic has already sent msg 4. No setResult is called, so the
                // caller gets the default RESULT_CANCELED and no data.
                isPlay = false;
                stopMusic();
                finish();
                break;
            case R.id.story_add_image_ll:
                // "1" is add mode: the album choice returns as request 201 and the camera goes
                // through permission Add_IMAGE (10).
                popPicture("1");
                break;
            case R.id.story_add_diary_ll:
                // Opens the diary editor with empty fields; its result arrives as ADD_DIARY and is
                // appended as a type 4 item.
                Intent intent = new Intent(context, EditStoryDiaryActivity.class);
                intent.putExtra("content", "");
                intent.putExtra("diaryTitle", "");
                intent.putExtra("diaryImage", "");
                intent.putExtra("isShowDate", "100");
                startActivityForResult(intent, ADD_DIARY);
                break;
            case R.id.story_add_text_ll:
                Intent intentAddText = new Intent(context, PublishStoryTextActivity.class);
                intentAddText.putExtra("content", "");
                intentAddText.putExtra("textStyle", "");
                intentAddText.putExtra("fontStyle", "");
                startActivityForResult(intentAddText, ADD_TEXT);
                break;
            case R.id.story_add_under_line_ll:
                showLinePopWindow();
                break;
            case R.id.story_add_video_ll:
                // Permission 13 leads to editVideoSuccess, which opens ChooseVideoActivity; the
                // chosen path comes back as REQUSET_VIDEO.
                PermissionGen.needPermission(EditMyStoryActivity.this, 13,
                        new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                        }
                );
                break;
            case R.id.story_del_ll:
                // Removes the item at editPos, then tells the adapter about the removal and asks
                // it to rebind from that index on. Example: with 4 items and editPos 1, item 1
                // goes and the rows now at 1 and 2 are rebound. The bar then goes back to add
                // mode.
                contentBeans.remove(editPos);
                editMyStoryRvAdapter.notifyItemRemoved(editPos);
                editMyStoryRvAdapter.notifyItemRangeChanged(editPos, contentBeans.size());
                storyAddLl.setVisibility(View.VISIBLE);
                storyEditLl.setVisibility(View.GONE);
                break;
            case R.id.story_edit_content_ll:
                editStoryContent();
                break;
            case R.id.story_move_down_ll:
                // Bound check against the last index. Example with 5 items: editPos 2 swaps with 3
                // and becomes 3, and checkItemStatus(3) takes the middle branch. A second tap
                // swaps 3 with 4, and checkItemStatus(4) greys out move down.
                if (editPos == contentBeans.size() - 1) {
                    return;
                }
                Collections.swap(contentBeans, editPos, editPos + 1);
                editPos++;
                checkItemStatus(editPos);
                editMyStoryRvAdapter.notifyDataSetChanged();
                break;
            case R.id.story_move_up_l:
                // Example: editPos 1 swaps with 0 and becomes 0, and checkItemStatus(0) then greys
                // out move up, so a further tap cannot reach the swap.
                if (editPos <= 0) {
                    return;
                }
                Collections.swap(contentBeans, editPos, editPos - 1);
                editPos--;
                checkItemStatus(editPos);
                editMyStoryRvAdapter.notifyDataSetChanged();
                break;
            case R.id.title_right_tv:
                //保存
                confirmDiaLog = new ConfirmDiaLog(context, R.style.MyDialog, 6, "是否保存当前操作？");
                confirmDiaLog.show();
                confirmDiaLog.setCallBack(new CallBack<String>() {
                    @Override
                    public void onClickConfirm(String s) {
                        // Result keys: "musicUrl", "title" (headTitle), "fileName" (headImageBig)
                        // and "data" (contentBeans). musicUrl is empty when the music was
                        // cancelled in the music menu, and headImageBig is unchanged if a header
                        // upload has not yet reached 100.
                        Intent intent = new Intent();
                        intent.putExtra("musicUrl", musicUrl);
                        intent.putExtra("title", headTitle);
                        intent.putExtra("fileName", headImageBig);
                        intent.putParcelableArrayListExtra("data", contentBeans);
                        setResult(RESULT_OK, intent);
                        //释放音乐
                        stopMusic();
                        confirmDiaLog.dismiss();
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        confirmDiaLog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Chooses the editor by the item's type. Type 0 opens the text editor, type 1 requests
     * permission 11 for the cropping picker, and type 4 opens the diary editor. Type 3 and any
     * other type do nothing.
     */
    private void editStoryContent() {
        if (contentBeans.get(editPos).getType() == 0) {
            //编辑文字
            Intent intent = new Intent(context, PublishStoryTextActivity.class);
            intent.putExtra("content", contentBeans.get(editPos).getText());
            intent.putExtra("textStyle", contentBeans.get(editPos).getTextStyle());
            intent.putExtra("fontStyle", contentBeans.get(editPos).getFontStyle());
            startActivityForResult(intent, EDIT_TEXT);
        } else if (contentBeans.get(editPos).getType() == 1) {
            // Permission 11 leads to editImageSuccess, which opens a single-select picker with
            // crop whose result is EDIT_IMAGE.
            PermissionGen.needPermission(EditMyStoryActivity.this, 11,
                    new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                    }
            );
        } else if (contentBeans.get(editPos).getType() == 3) {
            //视频不可编辑
        } else if (contentBeans.get(editPos).getType() == 4) {
            //编辑日记
            Intent intent = new Intent(context, EditStoryDiaryActivity.class);
            // The diary's current fields are sent back to the same editor used for adding; its
            // result arrives as EDIT_DIARY and updates this item in place.
            intent.putExtra("content", contentBeans.get(editPos).getText());
            intent.putExtra("diaryTitle", contentBeans.get(editPos).getTitle());
            intent.putExtra("diaryImage", contentBeans.get(editPos).getImageB());
            intent.putExtra("isShowDate", contentBeans.get(editPos).getShowDate());
            startActivityForResult(intent, EDIT_DIARY);
        }
    }

    /**
     * 弹出选择图片的方式
     */
    public void popPicture(String type) {
        View outerView = LayoutInflater.from(context).inflate(R.layout.view_story_pic_menu_pop, null);
        outerView = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) outerView);
        final PopupWindow window = new PopupWindow(outerView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The window is dimmed while the menu shows. The dismiss listener set below restores full
        // opacity, so every way of closing the menu undoes the dim.
        setBackgroundAlpha(0.5f);
        TextView systemTv = (TextView) outerView.findViewById(R.id.edit_xitong_tv);    //系统相册
        TextView cameraTv = (TextView) outerView.findViewById(R.id.connect_paizhao_tv);    //拍照
        TextView cancelTv = (TextView) outerView.findViewById(R.id.cancel_tv);        //取消

        systemTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Different request codes let onActivityResult tell a header background (200) from
                // a new story picture (201).
                if ("0".equals(type)) {
                    startActivityForResult(new Intent(context, ChooseSystemImageBgActivity.class), 200);
                } else {
                    startActivityForResult(new Intent(context, ChooseSystemImageBgActivity.class), 201);
                }
                window.dismiss();
            }
        });
        cameraTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".equals(type)) {
                    PermissionGen.needPermission(EditMyStoryActivity.this, 12,
                            new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                            }
                    );
                } else {
                    PermissionGen.needPermission(EditMyStoryActivity.this, Add_IMAGE,
                            new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                            }
                    );
                }
                window.dismiss();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        //设置动画
        window.setAnimationStyle(android.R.style.Animation_InputMethod);
        //设置点击周围消失
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable, so a touch outside the
        // menu dismisses it.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * 音乐库弹出
     */
    private void showMusicMenuPopWindow(String currentMusicName, View anchor) {
        View menuView = LayoutInflater.from(context).inflate(R.layout.view_story_music_menu_pop, null);
        menuView = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) menuView);
        final PopupWindow musicMenuWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView storyMusicTv = (TextView) menuView.findViewById(R.id.story_music_name_tv);    //当前音乐
        TextView cancelMusicTv = (TextView) menuView.findViewById(R.id.story_cancel_music_tv);    //取消音乐
        TextView changeMusicTv = (TextView) menuView.findViewById(R.id.story_change_music_tv);    //更换音乐
        TextView cancelTv = (TextView) menuView.findViewById(R.id.cancel_tv);        //取消

        if (currentMusicName != null && !currentMusicName.isEmpty()) {
            storyMusicTv.setText("当前音乐:" + currentMusicName);
        } else {
            storyMusicTv.setText("当前音乐:     暂无");
        }

        storyMusicTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBackgroundAlpha(1f);
                musicMenuWindow.dismiss();
            }
        });
        //取消音乐
        cancelMusicTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBackgroundAlpha(1f);
                // Clears both fields and sends msg 4, the same message stopMusic sends, so a later
                // save returns an empty musicUrl.
                musicUrl = "";
                musicName = "";
                storyMusicTv.setText("当前音乐:     暂无");
                Intent intent = new Intent(context, MyStoryMusicService.class);
                intent.putExtra("msg", 4);
                startService(intent);
                musicMenuWindow.dismiss();
            }
        });
        //更换音乐
        changeMusicTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBackgroundAlpha(1f);
                //分类
                Intent intent = new Intent(context, MusicLibraryClassifyActivity.class);
                startActivityForResult(intent, 123);
                musicMenuWindow.dismiss();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBackgroundAlpha(1f);
                // Closing the menu sends the resume message, which goes out only while isPlay is
                // true.
                resumeMusic();
                musicMenuWindow.dismiss();
            }
        });
        //设置透明度
        setBackgroundAlpha(0.5f);
        //设置动画
        musicMenuWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        //设置点击周围消失
        musicMenuWindow.setFocusable(true);
        musicMenuWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shows a bottom menu of five divider styles. The chosen one is appended to the end of the
     * story as a bean of type 5 to 9, stamped with the current time.
     */
    private void showLinePopWindow() {
        View menuView = LayoutInflater.from(context).inflate(R.layout.view_story_line_popview, null);
        menuView = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) menuView);
        final PopupWindow window = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout lineOneLl = (LinearLayout) menuView.findViewById(R.id.line_one_ll);
        LinearLayout lineTwoLl = (LinearLayout) menuView.findViewById(R.id.line_two_ll);
        LinearLayout lineThreeLl = (LinearLayout) menuView.findViewById(R.id.line_three_ll);
        LinearLayout lineFourLl = (LinearLayout) menuView.findViewById(R.id.line_four_ll);
        LinearLayout lineFiveLl = (LinearLayout) menuView.findViewById(R.id.line_five_ll);
        TextView cancelTv = (TextView) menuView.findViewById(R.id.cancel_tv);        //取消

        // A single bean is made for each showing of the menu. Each style button sets its type,
        // appends the bean and dismisses the menu, and the next showing makes a new bean.
        final StoryContentBean contentBean = new StoryContentBean();
        contentBean.setFisrtPicture("");
        //点击样式动作
        lineOneLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                contentBean.setDatetime(simpleDateFormat.format(new Date()));
                contentBean.setType(5);
                contentBean.setShowDate("");
                contentBeans.add(contentBean);
                editMyStoryRvAdapter.notifyDataSetChanged();
                setBackgroundAlpha(1f);
                window.dismiss();
            }
        });
        //第二个
        lineTwoLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                contentBean.setDatetime(simpleDateFormat.format(new Date()));
                contentBean.setType(6);
                contentBean.setShowDate("");
                contentBeans.add(contentBean);
                editMyStoryRvAdapter.notifyDataSetChanged();
                setBackgroundAlpha(1f);
                window.dismiss();
            }
        });
        //第三个
        lineThreeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                contentBean.setDatetime(simpleDateFormat.format(new Date()));
                contentBean.setType(7);
                contentBean.setShowDate("");
                contentBeans.add(contentBean);
                editMyStoryRvAdapter.notifyDataSetChanged();
                setBackgroundAlpha(1f);
                window.dismiss();
            }
        });
        //第四个
        lineFourLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                contentBean.setDatetime(simpleDateFormat.format(new Date()));
                contentBean.setType(8);
                contentBean.setShowDate("");
                contentBeans.add(contentBean);
                editMyStoryRvAdapter.notifyDataSetChanged();
                setBackgroundAlpha(1f);
                window.dismiss();
            }
        });

        //第五个
        lineFiveLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                contentBean.setDatetime(simpleDateFormat.format(new Date()));
                contentBean.setType(9);
                contentBean.setShowDate("");
                contentBeans.add(contentBean);
                editMyStoryRvAdapter.notifyDataSetChanged();
                setBackgroundAlpha(1f);
                window.dismiss();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBackgroundAlpha(1f);
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        setBackgroundAlpha(0.5f);
        //设置动画
        window.setAnimationStyle(android.R.style.Animation_InputMethod);
        // Touches outside the menu do not close it; its own buttons do.
        window.setOutsideTouchable(false);
        window.setFocusable(true);
        window.showAtLocation(menuView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker or editor leaves the story unchanged.
        // Each branch reads its extras from data.
        if (resultCode == RESULT_OK) {

            // The picker is configured for single select, so only the first selected path is
            // uploaded.
            if (requestCode == Add_IMAGE) {
                //添加图片
                List<String> imagePath = data.getStringArrayListExtra("select_result");
                editMyStoryLrv.scrollToPosition(editMyStoryRvAdapter.getItemCount() - 1);
                //上传图片
                ossFilePath = Util.getFileName(true);
                final String imageFilePath = ossFilePath;
                OssService ossService = Util.upFileOSS(EditMyStoryActivity.this, imagePath.get(0), ossFilePath);
                ossService.setProgressCallback(new OssService.ProgressCallback() {
                    @Override
                    public void onProgressCallback(final double progress) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The story item is built only when the upload reports exactly
                                // 100. A failed or partial upload adds nothing (OssService
                                // tells the user of a failure).
                                if (100 == progress) {
                                    StoryContentBean bean = new StoryContentBean();
                                    // All four image-size fields get the same uploaded URL.
                                    bean.setImage(Util.ossHttp + imageFilePath);
                                    bean.setImageB(Util.ossHttp + imageFilePath);
                                    bean.setImage800(Util.ossHttp + imageFilePath);
                                    bean.setImage1200(Util.ossHttp + imageFilePath);
                                    bean.setShowDate("");
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    bean.setDatetime(simpleDateFormat.format(new Date()));
                                    bean.setType(1);
                                    bean.setFisrtPicture("");
                                    contentBeans.add(bean);
                                    editMyStoryRvAdapter.notifyDataSetChanged();
                                    editMyStoryLrv.scrollToPosition(editMyStoryRvAdapter.getItemCount() - 1);
                                }
                            }
                        });
                    }
                });
            } else if (requestCode == EDIT_IMAGE) {
                //编辑图片
                List<String> imagePath = data.getStringArrayListExtra("select_result");
                editMyStoryLrv.scrollToPosition(editMyStoryRvAdapter.getItemCount() - 1);
                //上传图片
                ossFilePath = Util.getFileName(true);
                final String imageFilePath = ossFilePath;
                // The bean is captured now, not looked up at completion. If items are moved or
                // deleted during the upload, this item is still the one updated, and not whatever
                // sits at editPos later.
                final StoryContentBean editBean = contentBeans.get(editPos);
                OssService ossService = Util.upFileOSS(EditMyStoryActivity.this, imagePath.get(0), ossFilePath);
                ossService.setProgressCallback(new OssService.ProgressCallback() {
                    @Override
                    public void onProgressCallback(final double progress) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (100 == progress) {
                                    editBean.setImage(Util.ossHttp + imageFilePath);
                                    editBean.setImageB(Util.ossHttp + imageFilePath);
                                    editBean.setImage800(Util.ossHttp + imageFilePath);
                                    editBean.setImage1200(Util.ossHttp + imageFilePath);
                                    editBean.setShowDate("");
                                    editMyStoryRvAdapter.notifyDataSetChanged();
                                    editMyStoryLrv.scrollToPosition(editMyStoryRvAdapter.getItemCount() - 1);
                                }
                            }
                        });
                    }
                });
            } else if (requestCode == ADD_TEXT) {
                //添加文字
                editMyStoryLrv.scrollToPosition(editMyStoryRvAdapter.getItemCount() - 1);
                // Appends a type 0 text item built from the editor's content, font style and text
                // style, with the current time.
                StoryContentBean bean = new StoryContentBean();
                bean.setText(data.getStringExtra("content"));
                bean.setFontStyle(data.getStringExtra("fontStyle"));
                bean.setTextStyle(data.getStringExtra("textStyle"));
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                bean.setType(0);
                bean.setDatetime(simpleDateFormat.format(new Date()));
                bean.setShowDate("");
                contentBeans.add(bean);
                editMyStoryRvAdapter.notifyDataSetChanged();
                editMyStoryLrv.scrollToPosition(editMyStoryRvAdapter.getItemCount() - 1);
            } else if (requestCode == EDIT_TEXT) {
                //编辑文字
                editMyStoryLrv.scrollToPosition(editMyStoryRvAdapter.getItemCount() - 1);
                // Updates the text item at editPos in place and clears its showDate.
                contentBeans.get(editPos).setShowDate("");
                contentBeans.get(editPos).setText(data.getStringExtra("content"));
                contentBeans.get(editPos).setFontStyle(data.getStringExtra("fontStyle"));
                contentBeans.get(editPos).setTextStyle(data.getStringExtra("textStyle"));
                editMyStoryRvAdapter.notifyDataSetChanged();
                editMyStoryLrv.scrollToPosition(editMyStoryRvAdapter.getItemCount() - 1);
            } else if (requestCode == EDIT_DIARY) {
                //编辑日记
                editMyStoryLrv.scrollToPosition(editMyStoryRvAdapter.getItemCount() - 1);
                // The diary's single image URL fills all four image-size fields.
                contentBeans.get(editPos).setText(data.getStringExtra("content"));
                contentBeans.get(editPos).setTitle(data.getStringExtra("diaryTitle"));
                contentBeans.get(editPos).setImage(data.getStringExtra("diaryImage"));
                contentBeans.get(editPos).setImageB(data.getStringExtra("diaryImage"));
                contentBeans.get(editPos).setImage800(data.getStringExtra("diaryImage"));
                contentBeans.get(editPos).setImage1200(data.getStringExtra("diaryImage"));
                contentBeans.get(editPos).setShowDate(data.getStringExtra("isShowDate"));
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // datetimeLong is derived again from the stored datetime string, using the same
                // pattern as when items are created. If parsing fails, the trace is printed and
                // the old datetimeLong is kept.
                try {
                    contentBeans.get(editPos).setDatetimeLong(simpleDateFormat.parse(contentBeans.get(editPos).getDatetime()).getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                editMyStoryRvAdapter.notifyDataSetChanged();
                editMyStoryLrv.scrollToPosition(editMyStoryRvAdapter.getItemCount() - 1);
            } else if (requestCode == ADD_DIARY) {
                //添加日记
                editMyStoryLrv.scrollToPosition(editMyStoryRvAdapter.getItemCount() - 1);
                StoryContentBean bean = new StoryContentBean();
                bean.setText(data.getStringExtra("content"));
                bean.setTitle(data.getStringExtra("diaryTitle"));
                bean.setImage(data.getStringExtra("diaryImage"));
                bean.setImageB(data.getStringExtra("diaryImage"));
                bean.setImage800(data.getStringExtra("diaryImage"));
                bean.setImage1200(data.getStringExtra("diaryImage"));
                bean.setShowDate(data.getStringExtra("isShowDate"));
                bean.setType(4);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                bean.setDatetime(simpleDateFormat.format(new Date()));
                // The string and the millisecond time both come from the current clock, so a new
                // diary needs no parsing.
                bean.setDatetimeLong(System.currentTimeMillis());
                contentBeans.add(bean);
                editMyStoryRvAdapter.notifyDataSetChanged();
                editMyStoryLrv.scrollToPosition(editMyStoryRvAdapter.getItemCount() - 1);
            } else if (requestCode == REQUSET_VIDEO) {
                //视频上传
                if (data.getStringExtra("path") == null || data.getStringExtra("path").isEmpty()) {
                    return;
                }
                String pathVideo = data.getStringExtra("path");
                editMyStoryLrv.scrollToPosition(editMyStoryRvAdapter.getItemCount() - 1);
                long fileSize = getFileSize(pathVideo);
                // getFileSize rounds a part of a megabyte up. A 16,252,928-byte file (15.5 MB)
                // gives 16 and is refused, while 15 MB or less passes this check.
                if (fileSize <= 15) {
                    command("", pathVideo);
                } else {
                    UtilToast.show("视频超过15MB，不能上传，抱歉。");
                }
            } else if (requestCode == 201) {
                //系统背景
                StoryContentBean bean = new StoryContentBean();
                bean.setImage(data.getStringExtra("url"));
                bean.setImageB(data.getStringExtra("url"));
                bean.setImage800(data.getStringExtra("url"));
                bean.setImage1200(data.getStringExtra("url"));
                bean.setShowDate("");
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                bean.setDatetime(simpleDateFormat.format(new Date()));
                bean.setType(1);
                bean.setFisrtPicture("");
                contentBeans.add(bean);
                editMyStoryRvAdapter.notifyDataSetChanged();
                editMyStoryLrv.scrollToPosition(editMyStoryRvAdapter.getItemCount() - 1);
            } else if (requestCode == EDIT_HEAD_BG) {
                //更换头部图片
                List<String> imagePath = data.getStringArrayListExtra("select_result");
                Glide.with(context).load(imagePath.get(0)).into(headBgIv);
                //上传图片
                ossFilePath = Util.getFileName(true);
                final String headFilePath = ossFilePath;
                OssService ossService = Util.upFileOSS(EditMyStoryActivity.this, imagePath.get(0), ossFilePath);
                ossService.setProgressCallback(new OssService.ProgressCallback() {
                    @Override
                    public void onProgressCallback(final double progress) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (100 == progress) {
                                    headImageBig = Util.ossHttp + headFilePath;
                                }
                            }
                        });
                    }
                });
            } else if (requestCode == EDIT_HEAD_TEXT) {
                //编辑头部文字
                headTitle = data.getStringExtra("content");
                // trim makes a title of only spaces count as blank, and a blank title is replaced
                // by the placeholder that the header's edit click turns back into empty text.
                if (headTitle.trim().isEmpty()) {
                    headTitle = "请点击更多按钮，编辑您的故事!";
                }
                headTv.setText(headTitle);
            } else if (requestCode == 123) {
                //音乐库返回
                musicUrl = data.getStringExtra("urlMusic");
                musicName = data.getStringExtra("fileName");
                isPlay = true;
                titleTv.setText("我的故事 ");
                titleTv.setVisibility(View.VISIBLE);
                titleMusicIv.setVisibility(View.VISIBLE);
                title_music_llyt.setBackgroundResource(R.color.title_bg);
                titleMusicIv.setImageResource(R.mipmap.music);
                Intent intentMuisc = new Intent(context, MyStoryMusicService.class);
                intentMuisc.putExtra("url", musicUrl);
                intentMuisc.putExtra("msg", 0);
                startService(intentMuisc);
            } else if (requestCode == 200) {
                //系统头部背景
                headImageBig = data.getStringExtra("url");
                GlideLoader.getInstance().get(headImageBig, headBgIv);
            }
        }
    }

    /**
     * Returns the size in whole megabytes, rounded up: 1,048,576 bytes gives 1 and 1,048,577
     * gives 2. A missing file gives 0.
     */
    private long getFileSize(String filePath) {
        long len = 0;
        File file = new File(filePath);
        if (file.exists()) {
            len = file.length();
            // Adding 1,048,575 before dividing by 1024 twice rounds up. An existing empty file
            // gives (0 + 1,048,575) / 1024 = 1023, then 1023 / 1024 = 0.
            len = (len + 1024 * 1024 - 1) / 1024 / 1024;
        }
        return len;
    }

    /**
     * The most recent remote file name, set before each upload. Each upload copies it into a final
     * local for its callback.
     */
    private String ossFilePath = "";

    /**
     * Uploads the chosen video file as it is, under a name from Util.getFileName(false); the image
     * uploads pass true. At 100 it appends a type 3 item whose video is the uploaded URL and whose
     * first picture is that URL followed by Util.ossVideoEnd. Unlike the other adds, this sets no
     * datetime.
     */
    public void command(String cmd, final String path) {
        UtilToast.show("视频上传请耐心等待");
        ossFilePath = Util.getFileName(false);
        final String videoFilePath = ossFilePath;
        OssService ossService = Util.upFileOSS(EditMyStoryActivity.this, path, ossFilePath);
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(final double progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (100 == progress) {
                            StoryContentBean bean = new StoryContentBean();
                            bean.setVideo(Util.ossHttp + videoFilePath);
                            bean.setShowDate("");
                            bean.setFisrtPicture(Util.ossHttp + videoFilePath + Util.ossVideoEnd);
                            bean.setType(3);
                            contentBeans.add(bean);
                            editMyStoryRvAdapter.notifyDataSetChanged();
                            editMyStoryLrv.scrollToPosition(editMyStoryRvAdapter.getItemCount() - 1);
                        }
                    }
                });
            }
        });
    }

    /**
     * Runs a command through mCompressor. On success it uploads the file at currentOutputVideoPath
     * and, at 100, appends a type 3 item built the same way as in command. A failure shows a
     * toast, and each progress message shows a waiting toast.
     */
    private void execCommand(String cmd, final String path) {
        mCompressor.execCommand(cmd, new CompressListener() {
            @Override
            public void onExecSuccess(String message) {
                ossFilePath = Util.getFileName(false);
                final String videoFilePath = ossFilePath;
                OssService ossService = Util.upFileOSS(EditMyStoryActivity.this, currentOutputVideoPath, ossFilePath);
                ossService.setProgressCallback(new OssService.ProgressCallback() {
                    @Override
                    public void onProgressCallback(final double progress) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (100 == progress) {
                                    StoryContentBean bean = new StoryContentBean();
                                    bean.setVideo(Util.ossHttp + videoFilePath);
                                    bean.setShowDate("");
                                    bean.setFisrtPicture(Util.ossHttp + videoFilePath + Util.ossVideoEnd);
                                    bean.setType(3);
                                    contentBeans.add(bean);
                                    editMyStoryRvAdapter.notifyDataSetChanged();
                                    editMyStoryLrv.scrollToPosition(editMyStoryRvAdapter.getItemCount() - 1);
                                }
                            }
                        });
                    }
                });
            }

            @Override
            public void onExecFail(String reason) {
                UtilToast.show("压缩失败");
            }

            @Override
            public void onExecProgress(String message) {
                UtilToast.show("视频压缩上传请耐心等待");
            }
        });
    }

    /**
     * Handler for permission code 10, which comes from the add-picture camera choice. It opens a
     * single-select picker with camera, and no crop, whose result is Add_IMAGE.
     */
    @PermissionSuccess(requestCode = 10)
    public void addImageSuccess() {
        imageConfig = new ImageConfig.Builder(new GlidePickLoader())
                .steepToolBarColor(getResources().getColor(R.color.black))
                .titleBgColor(getResources().getColor(R.color.titleBlue))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .singleSelect()            //设置单选如果不设置默认多选
                .showCamera()
                .requestCode(Add_IMAGE)    //回调code
                .build();

        //启动
        ImageSelector.open(EditMyStoryActivity.this, imageConfig);
    }

    /**
     * Handler for permission code 11, from editing a type 1 item. It opens a cropping
     * single-select picker whose result is EDIT_IMAGE.
     */
    @PermissionSuccess(requestCode = 11)
    public void editImageSuccess() {
        imageConfig = new ImageConfig.Builder(new GlidePickLoader())
                .steepToolBarColor(getResources().getColor(R.color.titleBlue))
                .titleBgColor(getResources().getColor(R.color.titleBlue))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .singleSelect()            //设置单选如果不设置默认多选
                .crop()                //单选时是否允许剪切图片
                .showCamera()
                .requestCode(EDIT_IMAGE)    //回调code
                .build();

        //启动
        ImageSelector.open(EditMyStoryActivity.this, imageConfig);
    }

    /**
     * Handler for permission code 12, from the header's camera choice. It opens a cropping
     * single-select picker whose result is EDIT_HEAD_BG.
     */
    @PermissionSuccess(requestCode = 12)
    public void editHeadBgSuccess() {
        imageConfig = new ImageConfig.Builder(new GlidePickLoader())
                .steepToolBarColor(getResources().getColor(R.color.titleBlue))
                .titleBgColor(getResources().getColor(R.color.titleBlue))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .singleSelect()            //设置单选如果不设置默认多选
                .crop()                 //单选时是否允许剪切图片
                .showCamera()
                .requestCode(EDIT_HEAD_BG)    //回调code
                .build();

        //启动
        ImageSelector.open(EditMyStoryActivity.this, imageConfig);
    }

    /**
     * Handler for permission code 13, from the add-video button. The chosen path comes back as
     * REQUSET_VIDEO.
     */
    @PermissionSuccess(requestCode = 13)
    public void editVideoSuccess() {
        Intent intent = new Intent();
        intent.setClass(context, ChooseVideoActivity.class);
        startActivityForResult(intent, REQUSET_VIDEO);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to PermissionGen, which calls the @PermissionSuccess method whose
        // code matches.
        PermissionGen.onRequestPermissionsResult(EditMyStoryActivity.this, requestCode, permissions, grantResults);
    }

    /**
     * Set to true in initView when a music URL arrives, and when music is chosen from the
     * library. pauseMusic and resumeMusic do nothing while it is false; stopMusic ignores it.
     */
    private boolean isPlay = false;

    /**
     * 暂停
     */
    private void pauseMusic() {
        if (!isPlay) {
            return;
        }
        // msg 2 is the pause message; resumeMusic sends 3, stopMusic and the music menu's cancel
        // send 4, and a start with a URL sends 0.
        Intent intentMuisc = new Intent(EditMyStoryActivity.this, MyStoryMusicService.class);
        intentMuisc.putExtra("msg", 2);
        startService(intentMuisc);
    }

    /**
     * 恢复
     */
    private void resumeMusic() {
        if (!isPlay) {
            return;
        }
        Intent intentMuisc = new Intent(EditMyStoryActivity.this, MyStoryMusicService.class);
        intentMuisc.putExtra("msg", 3);
        startService(intentMuisc);
    }

    /**
     * 完全停止(页面退出)
     */
    private void stopMusic() {
        Intent intentMuisc = new Intent(EditMyStoryActivity.this, MyStoryMusicService.class);
        intentMuisc.putExtra("msg", 4);
        startService(intentMuisc);
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, backPress returns true and the activity stays
        // open.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //音乐暂停
        pauseMusic();
        // Together with pauseMusic, this stops every video player whenever the activity leaves the
        // foreground.
        Jzvd.releaseAllVideos();
    }
}
