/*
 * Shows one business card loaded from the server and lets the viewer act on it: collect it into
 * one of their own cards, save it to contacts, dial, chat, open its QR codes and, for owned or
 * proxy-made cards, edit the story title, cover and linked story. The launch helpers pack extras
 * that initView copies into fields, and onResume then calls getCardInfo, whose success handler
 * fills the views and records IsMine, IsCollect, storyId, CardId and the phone data, while its end
 * handler sets flag and which title and bottom controls appear. typeShenfen, taken from the "type"
 * extra, selects the mode, and the click handler gates every action on it and on the fields from
 * the last load. Popups dim the window through setBackgroundAlpha. onActivityResult reloads,
 * broadcasts a list refresh, or uploads a picked image to OSS and posts it as the story cover.
 */
package com.lc.card.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaiky.imagespickers.ImageConfig;
import com.jaiky.imagespickers.ImageSelector;
import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.adapter.recyclerview.CardConnectRvAdapter;
import com.lc.card.adapter.recyclerview.SelectCardRvAdapter;
import com.lc.card.bean.BaseBean;
import com.lc.card.conn.AllCardInfoAsyGet;
import com.lc.card.conn.AllStoryAsyGet;
import com.lc.card.conn.CardCountAsyGet;
import com.lc.card.conn.CardInfoAsyGet;
import com.lc.card.conn.SetStoryForCardAsyGet;
import com.lc.card.conn.StoreCardAsyPost;
import com.lc.card.conn.UpdateStoryFirstPagePost;
import com.lc.card.inter.CallBack;
import com.lc.card.inter.ClickCallBack;
import com.lc.card.util.GlidePickLoader;
import com.lc.card.util.Util;
import com.lc.card.view.ConfirmDiaLog;
import com.lc.card.view.GoodsDetailsPopWindow;
import com.lc.card.view.MyScrollView;
import com.lc.card.view.oss.OssService;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilToast;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Extends BaseActivity, overriding findView, initView, initData and bindEvent; the inherited
 * context field and fastClick check are used throughout.
 */
public class BrowseCardActivity extends BaseActivity {

    private static final int REQUEST_PHONE = 10;

    @BindView(R.id.title_more_ll)
    LinearLayout mTitleMoreLl;
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.title_center_ll)
    LinearLayout titleCenterll;
    @BindView(R.id.title_right_tv)
    TextView titlleRightTv;
    @BindView(R.id.browse_card_big_iv)
    ImageView mBrowseCardBigIv;
    @BindView(R.id.browse_card_my_story_iv)
    ImageView mBrowseCardMyStoryIv;
    @BindView(R.id.browse_card_name_tv)
    TextView mBrowseCardNameTv;
    @BindView(R.id.browse_card_lowercase_name_tv)
    TextView mBrowseCardLowercaseNameTv;
    @BindView(R.id.browse_card_company_name_tv)
    TextView mBrowseCardCompanyNameTv;
    @BindView(R.id.browse_card_job_tv)
    TextView mBrowseCardJobTv;
    @BindView(R.id.browse_card_contact_tv)
    TextView mBrowseCardContactTv;
    @BindView(R.id.browse_card_trade_tv)
    TextView tradeTxt;
    @BindView(R.id.browse_card_profession_tv)
    TextView mBrowseCardProfessionTv;
    @BindView(R.id.browse_card_emile_tv)
    TextView emileTxt;
    @BindView(R.id.browse_card_city_tv)
    TextView browseCityTv;

    @BindView(R.id.browse_card_phone_tv)
    TextView mBrowseCardPhoneTv;
    @BindView(R.id.browse_card_address_tv)
    TextView browseAddressTv;
    @BindView(R.id.browse_card_local_ll)
    LinearLayout localLl;
    @BindView(R.id.browse_card_local_tv)
    TextView localTv;
    @BindView(R.id.browse_card_contact_private_tv)
    TextView mBrowseCardContactPrivateTv;
    @BindView(R.id.browse_card_my_story_ext)
    EditText mBrowseCardMyStoryExt;
    @BindView(R.id.browse_card_my_story_txt)
    TextView mBrowseCardMyStoryTxt;
    @BindView(R.id.browse_card_my_story_go_iv)
    ImageView mBrowseCardMyStoryGoIv;
    @BindView(R.id.browse_card_company_other_llyt)
    LinearLayout companyOtherLlyt;
    @BindView(R.id.browse_card_company_other_txt02)
    TextView companyOtherTxt02;
    @BindView(R.id.browse_card_company_other_txt03)
    TextView companyOtherTxt03;
    @BindView(R.id.browse_card_company_other_txt04)
    TextView companyOtherTxt04;
    @BindView(R.id.browse_card_company_other_txt05)
    TextView companyOtherTxt05;
    @BindView(R.id.browse_card_scroll_view)
    MyScrollView mBrowseCardScrollView;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomll;
    @BindView(R.id.browse_card_collect_to_card_list_tv)
    TextView mBrowseCardCollectToCardListTv;
    @BindView(R.id.browse_card_save_address_book_tv)
    TextView mBrowseCardSaveAddressBookTv;
    @BindView(R.id.browse_card_company_other_txt_02)
    TextView companyOtherTxt_02;
    @BindView(R.id.browse_card_company_other_txt_03)
    TextView companyOtherTxt_03;
    @BindView(R.id.browse_card_company_other_txt_04)
    TextView companyOtherTxt_04;
    @BindView(R.id.browse_card_company_other_txt_05)
    TextView companyOtherTxt_05;
    @BindView(R.id.browse_card_company_other_llyt03)
    LinearLayout companyOtherLlyt03;
    @BindView(R.id.browse_card_company_other_llyt04)
    LinearLayout companyOtherLlyt04;
    @BindView(R.id.browse_card_company_other_llyt05)
    LinearLayout companyOtherLlyt05;
    @BindView(R.id.browse_card_call_phone_tv)
    TextView mBrowseCardCallPhoneTv;
    @BindView(R.id.back_ll)
    LinearLayout mBackLl;
    @BindView(R.id.title_collect_tv)
    TextView titleCollectTv;
    @BindView(R.id.title_access_tv)
    TextView titleAccessTv;
    /**
     * String form of the server's phone_flag, filled in getCardInfo; "0" hides the phone from
     * non-owners and makes the call and save-to-contacts buttons refuse.
     */
    private String phone_flag = "";
    private ImageConfig imageConfig;

    /**
     * Id of the viewer's own card picked in the collect popup; it is cleared on cancel and on
     * dismiss, so a choice from an earlier popup is never submitted.
     */
    private String myCardId = "";
    /**
     * Request code for EditCardDetailsActivity; onActivityResult tests it against results
     * RESULT_OK and 101.
     */
    private int REQUEST_EDIT = 11;
    /**
     * Story list from the last AllStoryAsyGet response; the link popup's click callback toggles
     * selection flags on these same objects before telling the adapter to redraw.
     */
    private List<AllStoryAsyGet.AllStoryInfo.DataBean> dataBeans;
    /**
     * Display mode from the "type" extra; "1", "2", "3" and "4" are tested across the class, and
     * "2" marks a proxy-made card that blocks collecting, saving, calling and chatting.
     */
    private String typeShenfen = "";
    /**
     * Starts as the "CardId" extra and is replaced by the server's id on every successful load, so
     * later requests use the server value.
     */
    private String CardId = "";
    private String company = "";
    private String post = "";
    /**
     * Story currently linked to the card, from the last load; an empty value makes the story
     * buttons refuse for viewers who are not owners.
     */
    private String storyId = "";
    /**
     * Story chosen in the link popup; it is pre-set to storyId when that story appears in the list
     * and cleared when the user deselects it.
     */
    private String storyIdguanlian = "";
    /**
     * Member id and name of the card's owner, used as the target of a private chat.
     */
    private String owenId = "";
    private String owenName = "";
    /**
     * Raw phone from the last load; used for dialing and saving even when the phone row is hidden.
     */
    private String phoneNumber;
    /**
     * Server flags kept as strings; the code compares them only with "1" and "0", so an empty
     * value before the first load passes most gates.
     */
    private String IsCollect = "";
    private String IsMine = "";
    private String picUrl = "";
    private String note = "";
    /**
     * Sent with both story-cover updates; set in getCardInfo's end handler to "1" for mode "1" or
     * an owned mode "4" card, and to "2" for mode "2".
     */
    private String flag = "";
    /**
     * True while the story title is edited inline; it enables the keyboard listener and the save
     * on focus loss, and only a successful title save sets it back to false.
     */
    private boolean TreeObserver = false;
    /**
     * Set once the keyboard opens during a title edit, so the displayed title is copied into the
     * edit box only once per opening.
     */
    private boolean jianpan = false;
    /**
     * "1" means a tap on the story image opens MyStoryActivity; "0", set by the change-cover
     * option, makes the tap ask for camera and storage permission instead.
     */
    private String MyStoryImageIsChange = "1";
    private int canComment;
    private GoodsDetailsPopWindow morePopWindow;
    private String groupName;
    private int star;
    private ConfirmDiaLog confirmDiaLog;
    /**
     * Set only when the launcher passed it; when non-empty, an OK result from the card settings
     * menu closes this screen.
     */
    private String cardListShua;
    /**
     * Kept as a field so dispatchTouchEvent can tell whether the link popup is showing.
     */
    private PopupWindow chooseStoryPopupWindow;
    /**
     * List position from the launcher, default 0; forwarded to the edit screen.
     */
    private int position;

    @BindView(R.id.browse_card_pic_llyt)
    LinearLayout picLlyt;
    @BindView(R.id.browse_card_pic_llyt01)
    LinearLayout picLlyt01;
    @BindView(R.id.we_chat_qr_code_iv)
    ImageView weChatQrCodeIv;
    @BindView(R.id.browse_card_pic_llyt02)
    LinearLayout picLlyt02;
    @BindView(R.id.compan_qr_code_iv)
    ImageView companyQrCodeIv;
    /**
     * Full URLs of the loaded QR images; they stay empty when the card has none, and the viewer is
     * then opened with an empty list.
     */
    private String companyQrUrl = "";
    private String personQrUrl = "";
    /**
     * OSS object name for the current cover upload; Util.ossHttp is prefixed to it to build the
     * image URL.
     */
    private String ossFilePath = "";
    private String res = "";

    /**
     * Starts the screen with the card's type, id, note, star, group name, picture, post and
     * company as extras.
     */
    public static void cardInfoActivity(Context context, String type, String cardId, String note, int star, String groupName, String picUrl, String post, String company) {
        Intent intent = new Intent(context, BrowseCardActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("CardId", cardId);
        intent.putExtra("note", note);
        intent.putExtra("star", star);
        intent.putExtra("group_name", groupName);
        intent.putExtra("picUrl", picUrl);
        intent.putExtra("post", post);
        intent.putExtra("company", company);
        context.startActivity(intent);
    }

    /**
     * Same as cardInfoActivity plus the list position, which is later passed to the edit screen
     * and returned in the refresh broadcast.
     */
    public static void cardInfoActivity1(Context context, String type, String cardId, String note, int star, String groupName, String picUrl, String post, String company, int position) {
        Intent intent = new Intent(context, BrowseCardActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("CardId", cardId);
        intent.putExtra("note", note);
        intent.putExtra("star", star);
        intent.putExtra("group_name", groupName);
        intent.putExtra("picUrl", picUrl);
        intent.putExtra("post", post);
        intent.putExtra("company", company);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * Same as cardInfoActivity plus cardListShua, which makes an OK result from the settings menu
     * close this screen.
     */
    public static void cardInfoActivity2(Context context, String type, String cardId, String note, int star, String groupName, String picUrl, String post, String company, String cardListShua) {
        Intent intent = new Intent(context, BrowseCardActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("CardId", cardId);
        intent.putExtra("note", note);
        intent.putExtra("star", star);
        intent.putExtra("group_name", groupName);
        intent.putExtra("picUrl", picUrl);
        intent.putExtra("post", post);
        intent.putExtra("company", company);
        intent.putExtra("cardListShua", cardListShua);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_card);
        //设置拍照
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // Installs a VM policy from a builder with no detections enabled, replacing the
        // process-wide policy so that file URIs can be handed to the camera.
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }


    @Override
    public void findView() {
        // Binds every @BindView field; the other hooks use those views and assume this has run
        // first.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Created empty so the link popup's click callback always has a list, even before stories
        // arrive.
        dataBeans = new ArrayList<>();
        // getStringExtra returns null for a missing extra, so these fields are null rather than ""
        // when a launcher leaves the extra out.
        note = getIntent().getStringExtra("note");
        star = getIntent().getIntExtra("star", 0);
        groupName = getIntent().getStringExtra("group_name");

        typeShenfen = getIntent().getStringExtra("type");
        CardId = getIntent().getStringExtra("CardId");
        company = getIntent().getStringExtra("company");
        post = getIntent().getStringExtra("post");
        picUrl = getIntent().getStringExtra("picUrl");
        position = getIntent().getIntExtra("position", 0);
        // Assigned only when present, so cardListShua stays null otherwise; onActivityResult
        // checks for null before using it.
        if (getIntent().getStringExtra("cardListShua") != null) {
            cardListShua = getIntent().getStringExtra("cardListShua");
        }
        // Mode-specific controls start hidden; getCardInfo's end handler shows the ones that fit
        // the mode.
        bottomll.setVisibility(View.GONE);
        titlleRightTv.setVisibility(View.INVISIBLE);
        titleCenterll.setVisibility(View.VISIBLE);
        mTitleMoreLl.setVisibility(View.GONE);
        // Starts the title editor unfocused; TreeObserver is still false, so the focus listener
        // does not save anything.
        mBrowseCardMyStoryExt.clearFocus();
        //设置图片加载gif
        Glide.with(this).load(R.mipmap.icon_card_read).asGif().into(mBrowseCardMyStoryGoIv);
        // Default dialog; the call button replaces it with a dialog built for the phone number.
        confirmDiaLog = new ConfirmDiaLog(context);
    }

    /**
     * Nothing is loaded here; onResume loads the card, so the card also reloads whenever the user
     * comes back from another screen.
     */
    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any pending cover change is dropped, so a tap on the story image opens the story screen
        // again.
        MyStoryImageIsChange = "1";
        // Proxy cards are fetched with flag "2" and get no visit or collect counts; every other
        // mode uses flag "1" and also loads the counts.
        if ("2".equals(typeShenfen)) {
            getCardInfo("2");
        } else {
            getCardInfo("1");
            getCardCountInfo();
        }

    }

    @Override
    public void bindEvent() {
        // Parallax effect: while the scroll offset is less than the big image's height, the image
        // moves down by half the offset, using integer division. For example, t = 301 with height
        // 600 gives a translation of 150. Past the height the image keeps its last translation.
        mBrowseCardScrollView.setScrollListener(new MyScrollView.ScrollListener() {
            @Override
            public void scrollOrientation(int l, int t, int oldl, int oldt) {
                if (t < mBrowseCardBigIv.getHeight()) {
                    mBrowseCardBigIv.setTranslationY(t / 2);
                }
            }
        });

        // The centre title block opens the card's view and collect statistics.
        titleCenterll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BrowseCardActivity.this, CardStatisticsActivity.class).putExtra("cardId", CardId));
            }
        });

        // Detects the soft keyboard by comparing the root view height with the bottom of the
        // visible frame. A gap over 200 px counts as open. For example, root 1920 and frame bottom
        // 1100 give 820, so the keyboard is open. When it first opens during a title edit, the
        // display title is copied into the edit field and the cursor is put at the end.
        mBrowseCardMyStoryExt.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                mBrowseCardMyStoryExt.getWindowVisibleDisplayFrame(r);
                int screenHeight = mBrowseCardMyStoryExt.getRootView().getHeight();
                int heightDifference = screenHeight - r.bottom;
                if (heightDifference > 200) {
                    // Exits when not in title-edit mode, or when this keyboard opening has already
                    // been handled, because layout callbacks fire repeatedly while the keyboard is
                    // up.
                    if (!TreeObserver || jianpan) return;
                    jianpan = true;
                    // Replaces the placeholder prompt set by the edit-title option with the
                    // current title, then moves the cursor to its end. The TextView length is
                    // used, which equals the new EditText length.
                    mBrowseCardMyStoryExt.setText(mBrowseCardMyStoryTxt.getText().toString());
                    if (mBrowseCardMyStoryExt.getText() != null && mBrowseCardMyStoryExt.getText().length() > 0) {
                        mBrowseCardMyStoryExt.setSelection(mBrowseCardMyStoryTxt.getText().length());
                    }
                } else {
                    // Keyboard closed during a title edit: dropping focus triggers the focus
                    // listener below, which saves the title.
                    if (TreeObserver && jianpan) {
                        mBrowseCardMyStoryExt.clearFocus();
                    }
                }
            }
        });


        // Saves the edited title when the box loses focus, but only in edit mode. jianpan is reset
        // so the next keyboard opening copies the title again. TreeObserver stays true until
        // updateStoryFirst1 succeeds, so after a failed save the next focus loss sends the title
        // again.
        mBrowseCardMyStoryExt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                {
                    if (!hasFocus) {
                        if (TreeObserver) {
                            jianpan = false;
                            updateStoryFirst1(mBrowseCardMyStoryExt.getText().toString());

                        }

                    }
                }
            }
        });

    }

    /**
     * Single click handler for the bound views; taps are ignored when the inherited fastClick()
     * reports true, and each case checks its own mode and ownership rules before acting.
     */
    @OnClick({R.id.browse_card_my_story_iv, R.id.bottom_ll, R.id.back_ll, R.id.browse_card_collect_to_card_list_tv,
            R.id.browse_card_save_address_book_tv, R.id.browse_card_my_story_go_iv,
            R.id.title_more_ll, R.id.title_right_tv, R.id.browse_card_contact_private_tv, R.id.browse_card_call_phone_tv, R.id.we_chat_qr_code_iv, R.id.compan_qr_code_iv})
    public void onViewClicked(View view) {
        if (fastClick()) return;
        switch (view.getId()) {
            // The view bound to mBackLl; tapping it closes the screen.
            case R.id.back_ll:
                finish();
                break;
            // The bottom bar appears only in modes "1" and "2" and opens the edit menu for text,
            // title, cover and story link.
            case R.id.bottom_ll:
                initEditCardPopWindow();
                break;
            // The checks run in order: the viewer's own card, then a proxy card, then an already
            // collected card; only when all three pass does the collect popup open. The values
            // come from the last load.
            case R.id.browse_card_collect_to_card_list_tv://收藏到名片夹
                if ("1".equals(IsMine)) {
                    UtilToast.show("不能收藏自己的名片夹！");
                    return;
                }
                if ("2".equals(typeShenfen)) {
                    UtilToast.show("代做名片无此功能！");
                    return;
                }
                if ("1".equals(IsCollect)) {
                    UtilToast.show("您已收藏该名片！");
                    return;
                }
                initPopWindowBottom(view);
                break;
            case R.id.browse_card_save_address_book_tv://保存至通讯录
                // Saving is refused when a non-owner sees a hidden phone ("0"), and always for
                // proxy cards.
                if ("0".equals(phone_flag) && !"1".equals(IsMine)) {
                    UtilToast.show("该用户电话已隐藏，不能保存至通讯录");
                    return;
                }
                if ("2".equals(typeShenfen)) {
                    UtilToast.show("代做名片无此功能！");
                    return;
                }
                // onSavePhoneRequestSuccess builds the contact from the displayed name and
                // company and from the last loaded phone number.
                onSavePhoneRequestSuccess();
                break;
            case R.id.browse_card_my_story_iv:
                // Owner modes are "1", "2", and "4" when IsMine is "1". They either open the story
                // screen or, after the change-cover option, request camera and storage with code
                // 10; when that is granted, addImageSuccess opens the picker. Other viewers may
                // open the story only if one exists. The story screen uses request code 10, and a
                // result of 100 reloads the card.
                if ("1".equals(typeShenfen) || "2".equals(typeShenfen) || ("4".equals(typeShenfen) && "1".equals(IsMine))) {
                    if ("1".equals(MyStoryImageIsChange)) {
                        Intent intent = new Intent(context, MyStoryActivity.class);
                        intent.setAction(BrowseCardActivity.class.getName());
                        intent.putExtra("name", mBrowseCardNameTv.getText().toString());
                        intent.putExtra("storyId", storyId);
                        intent.putExtra("cardId", CardId);
                        intent.putExtra("company", company);
                        intent.putExtra("post", post);
                        intent.putExtra("type", typeShenfen);
                        intent.putExtra("IsMine", IsMine);
                        intent.putExtra("picUrl", picUrl);
                        intent.putExtra("canComment", canComment);
                        startActivityForResult(intent, 10);
                    } else {
                        PermissionGen.needPermission(BrowseCardActivity.this, 10, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE});
                    }
                } else {
                    if (storyId.isEmpty()) {
                        UtilToast.show("该用户暂无创建故事");
                        return;
                    }
                    Intent intent = new Intent(context, MyStoryActivity.class);
                    //随便设置一个action
                    intent.setAction(BrowseCardActivity.class.getName());
                    intent.putExtra("name", mBrowseCardNameTv.getText().toString());
                    intent.putExtra("storyId", storyId);
                    intent.putExtra("cardId", CardId);
                    intent.putExtra("company", company);
                    intent.putExtra("post", post);
                    intent.putExtra("type", typeShenfen);
                    intent.putExtra("IsMine", IsMine);
                    intent.putExtra("picUrl", picUrl);
                    intent.putExtra("canComment", canComment);
                    startActivityForResult(intent, 10);
                }
                break;
            // Same rules and extras as the story image case above; the two branches are separate
            // copies, so a change to one must be repeated in the other.
            case R.id.browse_card_my_story_go_iv:
                if ("1".equals(typeShenfen) || "2".equals(typeShenfen) || ("4".equals(typeShenfen) && "1".equals(IsMine))) {
                    if ("1".equals(MyStoryImageIsChange)) {
                        Intent intent = new Intent(context, MyStoryActivity.class);
                        intent.setAction(BrowseCardActivity.class.getName());
                        intent.putExtra("name", mBrowseCardNameTv.getText().toString());
                        intent.putExtra("storyId", storyId);
                        intent.putExtra("cardId", CardId);
                        intent.putExtra("type", typeShenfen);
                        intent.putExtra("IsMine", IsMine);
                        intent.putExtra("picUrl", picUrl);
                        intent.putExtra("company", company);
                        intent.putExtra("post", post);
                        intent.putExtra("canComment", canComment);
                        startActivityForResult(intent, 10);
                    } else {
                        PermissionGen.needPermission(BrowseCardActivity.this, 10, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE});
                    }
                } else {
                    if (storyId.isEmpty()) {
                        UtilToast.show("该用户暂无创建故事");
                        return;
                    }
                    Intent intent = new Intent(context, MyStoryActivity.class);
                    intent.setAction(BrowseCardActivity.class.getName());
                    intent.putExtra("name", mBrowseCardNameTv.getText().toString());
                    intent.putExtra("storyId", storyId);
                    intent.putExtra("cardId", CardId);
                    intent.putExtra("company", company);
                    intent.putExtra("post", post);
                    intent.putExtra("type", typeShenfen);
                    intent.putExtra("IsMine", IsMine);
                    intent.putExtra("picUrl", picUrl);
                    intent.putExtra("canComment", canComment);
                    startActivityForResult(intent, 10);

                }
                break;
            // Chat is refused for the viewer's own card and for proxy cards. After a refusal the
            // view is made unclickable, so later taps on it no longer reach this handler.
            case R.id.browse_card_contact_private_tv://私聊
                if ("1".equals(IsMine) || "2".equals(typeShenfen)) {
                    mBrowseCardContactPrivateTv.setClickable(false);
                    UtilToast.show("不能和自己聊天！");
                } else {
                    mBrowseCardContactPrivateTv.setClickable(true);
                    // Opens a RongIM private chat with the owner id and name from the last load.
                    RongIM.getInstance().startPrivateChat(context, owenId, owenName);
                }
                break;
            case R.id.title_more_ll:
                // The settings menu opens only for another user's card that the viewer has
                // collected. Its result comes back under request code 1000.
                if ("0".equals(IsMine)) {
                    if ("1".equals(IsCollect)) {
                        Intent intent = new Intent(context, CardSettingMenuActivity.class);
                        intent.putExtra("CardId", CardId);
                        // Sends the displayed nickname, including the full-width brackets added in
                        // getCardInfo. For example, a bName of "Tom" is sent as "（Tom）".
                        intent.putExtra("note", mBrowseCardLowercaseNameTv.getText().toString());
                        intent.putExtra("star", star);
                        intent.putExtra("group_name", groupName);
                        startActivityForResult(intent, 1000);
                    } else {
                        UtilToast.show("请先收藏该名片！");
                    }
                }
                break;
            // Opens the edit screen for owner modes. "type" is "1" for the viewer's own card and
            // "2" otherwise; "flag" is "0" for mode "1" and "1" for mode "2". "add" is fixed to
            // "0".
            case R.id.title_right_tv:
                if ("1".equals(typeShenfen) || "2".equals(typeShenfen) || ("4".equals(typeShenfen) && "1".equals(IsMine))) {
                    Intent intent = new Intent(context, EditCardDetailsActivity.class);
                    intent.putExtra("id", CardId);
                    if ("1".equals(IsMine)) {
                        intent.putExtra("type", "1");
                    } else {
                        intent.putExtra("type", "2");
                    }
                    if ("1".equals(typeShenfen)) {
                        intent.putExtra("flag", "0");
                    } else if ("2".equals(typeShenfen)) {
                        intent.putExtra("flag", "1");
                    } else if ("0".equals(IsMine) && "1".equals(IsCollect)) {
                        intent.putExtra("flag", "2");
                    }
                    intent.putExtra("add", "0");
                    intent.putExtra("position", position);
                    startActivityForResult(intent, REQUEST_EDIT);
                }
                break;
            case R.id.browse_card_call_phone_tv:
                // Same hidden-phone and proxy-card gates as saving to contacts; after them a
                // confirm dialog shows the number.
                if ("0".equals(phone_flag) && !"1".equals(IsMine)) {
                    UtilToast.show("该用户电话已隐藏，不能拨打该电话");
                    return;
                }
                if ("2".equals(typeShenfen)) {
                    UtilToast.show("代做名片无此功能！");
                    return;
                }
                confirmDiaLog = new ConfirmDiaLog(context, R.style.MyDialog, 3, phoneNumber);
                confirmDiaLog.show();
                confirmDiaLog.setCallBack(new CallBack<String>() {
                    @Override
                    public void onClickConfirm(String value) {
                        // ACTION_DIAL only fills in the dialer with the number, so this needs no
                        // call permission and the user still places the call.
                        Uri uri = Uri.parse("tel:" + phoneNumber);
                        Intent it = new Intent(Intent.ACTION_DIAL, uri);
                        startActivity(it);
                        confirmDiaLog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        confirmDiaLog.dismiss();
                    }
                });
                break;
            // Opens the image viewer on the company QR code as a one-item URL list; the list is
            // empty when the card has no such code.
            case R.id.compan_qr_code_iv:
                Intent intent = new Intent();
                intent.setClass(context, ImageShowerListActivity.class);
                ArrayList<CharSequence> photoList = new ArrayList<>();
                if (!companyQrUrl.isEmpty()) {
                    photoList.add(companyQrUrl);
                }
                intent.putCharSequenceArrayListExtra("photoList", photoList);
                intent.putExtra("type", "url");
                intent.putExtra("indext", "0");
                context.startActivity(intent);
                break;
            // Same as the company QR case, but for the personal QR image.
            case R.id.we_chat_qr_code_iv:
                Intent intent1 = new Intent();
                intent1.setClass(context, ImageShowerListActivity.class);
                ArrayList<CharSequence> photoListPerson = new ArrayList<>();
                if (!personQrUrl.isEmpty()) {
                    photoListPerson.add(personQrUrl);
                }
                intent1.putCharSequenceArrayListExtra("photoList", photoListPerson);
                intent1.putExtra("type", "url");
                intent1.putExtra("indext", "0");
                context.startActivity(intent1);
                break;
            default:
                break;
        }

    }

    /**
     * Fetches the card for the current user, with flag1 "2" for proxy cards and "1" otherwise, and
     * CardId. The success handler fills the page and the state fields that the click handlers
     * read. The end handler then sets flag and the mode's controls.
     */
    private void getCardInfo(String flag1) {
        new AllCardInfoAsyGet(new AsyCallBack<AllCardInfoAsyGet.AllCardInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object extra, AllCardInfoAsyGet.AllCardInfo info) throws Exception {
                super.onSuccess(toast, type, extra, info);
                AllCardInfoAsyGet.AllCardInfo.DataBean data = info.getData();
                // When the card has a main picture, it also replaces picUrl, so later screens and
                // the saved contact use the server picture instead of the launcher's.
                if (data.getPath1() != null && !data.getPath1().isEmpty()) {
                    GlideLoader.getInstance().get(data.getPath1(), mBrowseCardBigIv);
                    picUrl = data.getPath1();
                }
                if (data.getStoryFile() != null && !data.getStoryFile().isEmpty()) {
                    GlideLoader.getInstance().get(data.getStoryFile(), mBrowseCardMyStoryIv);
                }

                mBrowseCardNameTv.setText(data.getName());
                // The nickname is shown in full-width brackets; when it is empty the text view
                // keeps its previous text.
                if (data.getBName() != null && !data.getBName().isEmpty()) {
                    mBrowseCardLowercaseNameTv.setText("（" + data.getBName() + "）");
                }

                mBrowseCardCompanyNameTv.setText(data.getCompany1());
                mBrowseCardJobTv.setText(data.getPost1());
                owenId = data.getMemberId();
                owenName = data.getName();
                storyId = data.getStoryId();
                // From here on, the server's card id, ownership and collect state drive every gate
                // in onViewClicked.
                CardId = data.getId();
                canComment = data.getCanComment();
                IsMine = data.getIsOwn();
                IsCollect = data.getIsStore();
                // Each optional row is hidden when its value is empty. Otherwise it shows a black
                // label and a grey value separated by four non-breaking spaces. For example, trade
                // "IT" renders as the label, four spaces, then "IT".
                if (!data.getTrade().isEmpty()) {
                    tradeTxt.setVisibility(View.VISIBLE);
                    tradeTxt.setText(Html.fromHtml("<font color=\'#000000\'>行业</font><font color=\'#727272\'>&#160;&#160;&#160;&#160;" + data.getTrade() + "</font>"));
                } else {
                    tradeTxt.setVisibility(View.GONE);
                }
                if (!data.getTel().isEmpty()) {
                    mBrowseCardProfessionTv.setVisibility(View.VISIBLE);
                    mBrowseCardProfessionTv.setText(Html.fromHtml("<font color=\'#000000\'>固话</font><font color=\'#727272\'>&#160;&#160;&#160;&#160;" + data.getTel() + "</font>"));
                } else {
                    mBrowseCardProfessionTv.setVisibility(View.GONE);
                }
                if (!data.getEmail().isEmpty()) {
                    emileTxt.setVisibility(View.VISIBLE);
                    emileTxt.setText(Html.fromHtml("<font color=\'#000000\'>邮箱</font><font color=\'#727272\'>&#160;&#160;&#160;&#160;" + data.getEmail() + "</font>"));
                } else {
                    emileTxt.setVisibility(View.GONE);
                }
                if (!data.getLocation().isEmpty()) {
                    localLl.setVisibility(View.VISIBLE);
                    localTv.setText(data.getLocation());
                } else {
                    localLl.setVisibility(View.GONE);
                }
                // Source is the only row checked for null first; it is shown in dark red for both
                // label and value.
                if (data.getSource() != null) {
                    if (data.getSource().isEmpty()) {
                        mBrowseCardContactTv.setVisibility(View.GONE);
                    } else {
                        mBrowseCardContactTv.setVisibility(View.VISIBLE);
                        mBrowseCardContactTv.setText(Html.fromHtml("<font color=\'#A30005\'>来源</font><font color=\'#A30005\'>&#160;&#160;&#160;&#160;" + data.getSource() + "</font>"));
                    }
                } else {
                    mBrowseCardContactTv.setVisibility(View.GONE);
                }

                // The extra companies section appears only when company 2 is set. Rows 3 to 5 are
                // each made visible only when their company is non-empty; their starting
                // visibility comes from the layout.
                if (!data.getCompany2().isEmpty()) {
                    companyOtherLlyt.setVisibility(View.VISIBLE);
                    companyOtherTxt02.setText(data.getCompany2());
                    companyOtherTxt_02.setText(data.getPost2());
                    if (!data.getCompany3().isEmpty()) {
                        companyOtherLlyt03.setVisibility(View.VISIBLE);
                        companyOtherTxt03.setText(data.getCompany3());
                        companyOtherTxt_03.setText(data.getPost3());
                    }
                    if (!data.getCompany4().isEmpty()) {
                        companyOtherLlyt04.setVisibility(View.VISIBLE);
                        companyOtherTxt04.setText(data.getCompany4());
                        companyOtherTxt_04.setText(data.getPost4());
                    }
                    if (!data.getCompany5().isEmpty()) {
                        companyOtherLlyt05.setVisibility(View.VISIBLE);
                        companyOtherTxt05.setText(data.getCompany5());
                        companyOtherTxt_05.setText(data.getPost5());
                    }
                } else {
                    companyOtherLlyt.setVisibility(View.GONE);
                }

                if (!data.getCity().isEmpty()) {
                    browseCityTv.setVisibility(View.VISIBLE);
                    browseCityTv.setText(Html.fromHtml("<font color=\'#000000\'>地区</font><font color=\'#727272\'>&#160;&#160;&#160;&#160;" + data.getCity() + "</font>"));
                } else {
                    browseCityTv.setVisibility(View.GONE);
                }

                // phone_flag is kept as a string, so an int 0 becomes "0". The owner sees the
                // mobile row whenever a phone exists; others see it only when phone_flag is not 0.
                phoneNumber = data.getPhone();
                phone_flag = data.getPhone_flag() + "";
                //手机号
                if ("1".equals(IsMine)) {
                    //自己名片夹的电话
                    mBrowseCardPhoneTv.setVisibility(View.VISIBLE);
                    if (!data.getPhone().isEmpty()) {
                        mBrowseCardPhoneTv.setText(Html.fromHtml("<font color=\'#000000\'>手机</font><font color=\'#727272\'>&#160;&#160;&#160;&#160;" + data.getPhone() + "</font>"));
                    } else {
                        mBrowseCardPhoneTv.setVisibility(View.GONE);
                    }
                } else {
                    //其他名片夹
                    if (data.getPhone_flag() == 0) {
                        mBrowseCardPhoneTv.setVisibility(View.GONE);
                    } else {
                        mBrowseCardPhoneTv.setVisibility(View.VISIBLE);
                        if (!data.getPhone().isEmpty()) {
                            mBrowseCardPhoneTv.setText(Html.fromHtml("<font color=\'#000000\'>手机</font><font color=\'#727272\'>&#160;&#160;&#160;&#160;" + data.getPhone() + "</font>"));
                        } else {
                            mBrowseCardPhoneTv.setVisibility(View.GONE);
                        }
                    }
                }

                //地址
                if ("1".equals(IsMine)) {
                    //本人名片夹的地址
                    browseAddressTv.setVisibility(View.VISIBLE);
                    if (!data.getAddress().isEmpty()) {
                        browseAddressTv.setText(Html.fromHtml("<font color=\'#000000\'>地址</font><font color=\'#727272\'>&#160;&#160;&#160;&#160;" + data.getAddress() + "</font>"));
                    } else {
                        browseAddressTv.setVisibility(View.GONE);
                    }
                } else {
                    // Address follows the phone rule: always shown to the owner when present, and
                    // to others only when address_flag is not 0.
                    if (data.getAddress_flag() == 0) {
                        browseAddressTv.setVisibility(View.GONE);
                    } else {
                        browseAddressTv.setVisibility(View.VISIBLE);
                        if (!data.getAddress().isEmpty()) {
                            browseAddressTv.setText(Html.fromHtml("<font color=\'#000000\'>地址</font><font color=\'#727272\'>&#160;&#160;&#160;&#160;" + data.getAddress() + "</font>"));
                        } else {
                            browseAddressTv.setVisibility(View.GONE);
                        }
                    }
                }

                // The QR block is hidden only when both codes are missing. A single missing code
                // is made INVISIBLE, not GONE, so the other keeps its place.
                if (data.getPath2().isEmpty() && data.getPath3().isEmpty()) {
                    picLlyt.setVisibility(View.GONE);
                } else {
                    picLlyt.setVisibility(View.VISIBLE);
                    if (!data.getPath2().isEmpty()) {
                        picLlyt01.setVisibility(View.VISIBLE);
                        personQrUrl = data.getPath2();
                        GlideLoader.getInstance().get(data.getPath2(), weChatQrCodeIv);
                    } else {
                        picLlyt01.setVisibility(View.INVISIBLE);
                    }

                    if (!data.getPath3().isEmpty()) {
                        picLlyt02.setVisibility(View.VISIBLE);
                        companyQrUrl = data.getPath3();
                        GlideLoader.getInstance().get(data.getPath3(), companyQrCodeIv);
                    } else {
                        picLlyt02.setVisibility(View.INVISIBLE);
                    }

                }

                // The title and the edit-box hint both show the story title, or a prompt to write
                // a story when there is none; the hint is drawn in white.
                if (!data.getStoryTitle().isEmpty()) {
                    mBrowseCardMyStoryTxt.setText(data.getStoryTitle());
                    mBrowseCardMyStoryExt.setHint(data.getStoryTitle());
                    mBrowseCardMyStoryExt.setHintTextColor(getResources().getColor(R.color.white));
                } else {
                    mBrowseCardMyStoryTxt.setText("请编写您的故事!");
                    mBrowseCardMyStoryExt.setHint("请编写您的故事!");
                    mBrowseCardMyStoryExt.setHintTextColor(getResources().getColor(R.color.white));
                }

            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                super.onEnd(toast, type);
                // Sets flag from the mode and the IsMine value held at this point; in other modes
                // flag keeps its previous value.
                if ("1".equals(typeShenfen) || ("4".equals(typeShenfen) && "1".equals(IsMine))) {
                    flag = "1";
                } else if ("2".equals(typeShenfen)) {
                    flag = "2";
                }
                //2代做名片
                if ("1".equals(typeShenfen)) {
                    //名片夹
                    titleCenterll.setVisibility(View.VISIBLE);
                    mTitleMoreLl.setVisibility(View.GONE);
                    titlleRightTv.setVisibility(View.VISIBLE);
                    bottomll.setVisibility(View.VISIBLE);
                } else if ("2".equals(typeShenfen)) {
                    // Controls by mode: "1" shows statistics, edit and the bottom bar; "2" is the
                    // same without statistics; "3" shows only the more menu; any other mode shows
                    // the more menu and leaves edit INVISIBLE.
                    titleCenterll.setVisibility(View.INVISIBLE);
                    mTitleMoreLl.setVisibility(View.GONE);
                    titlleRightTv.setVisibility(View.VISIBLE);
                    bottomll.setVisibility(View.VISIBLE);
                } else if ("3".equals(typeShenfen)) {
                    //撒花
                    titleCenterll.setVisibility(View.INVISIBLE);
                    mTitleMoreLl.setVisibility(View.VISIBLE);
                    titlleRightTv.setVisibility(View.GONE);
                    bottomll.setVisibility(View.GONE);
                } else {
                    titleCenterll.setVisibility(View.INVISIBLE);
                    titlleRightTv.setVisibility(View.INVISIBLE);
                    mTitleMoreLl.setVisibility(View.VISIBLE);
                    bottomll.setVisibility(View.GONE);
                }
            }

        }).setMemberId(BaseApplication.basePreferences.getUserId())
                .setFlag(flag1)
                .setCardId(CardId)
                .execute(true);
    }

    @SuppressLint("MissingPermission")
    public void onCallPhoneRequestSuccess() {
    }

    /**
     * Failure handler for request code 10, the camera and storage request; a denial does nothing,
     * so the picker does not open.
     */
    @PermissionFail(requestCode = 10)
    public void onCallPhoneRequestFailed() {
    }

    /**
     * Runs when PermissionGen grants request code 10. It opens a single-select picker with
     * cropping and a camera button. The picker reports under request code 10 with RESULT_OK, where
     * onActivityResult uploads the first chosen path.
     */
    @PermissionSuccess(requestCode = 10)
    public void addImageSuccess() {
        imageConfig
                = new ImageConfig.Builder(
                new GlidePickLoader())
                .steepToolBarColor(getResources().getColor(R.color.black))
                .titleBgColor(getResources().getColor(R.color.titleBlue))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                // 开启单选   （默认为多选）
                .singleSelect()
                .crop()
                // 显示拍照按钮（默认隐藏）
                .showCamera()
                .requestCode(10)
                .build();

        ImageSelector.open(this, imageConfig);
    }

    /**
     * Also called directly from the save-to-contacts tap. It builds the contact from the displayed
     * name and company, the stored phone and picUrl, and leaves address, QQ and WeChat empty; the
     * local company shadows the field of the same name.
     */
    @PermissionSuccess(requestCode = 100)
    @SuppressLint("MissingPermission")
    public void onSavePhoneRequestSuccess() {
        String name = mBrowseCardNameTv.getText().toString();
        String company = mBrowseCardCompanyNameTv.getText().toString();
        String address = "";
        String phone = phoneNumber;
        String qq = "";
        String weixin = "";
        String logoUrl = picUrl;
        startActivity(Util.saveInfo(name, company, address, phone, qq, weixin, logoUrl));
    }

    /**
     * Failure handler for request code 100; a denial does nothing.
     */
    @PermissionFail(requestCode = 100)
    public void onSavePhoneRequestFailed() {
    }


    //收藏到名片夹
    private void initPopWindowBottom(View v) {
        // Collect popup: lists the viewer's own cards and dims the window to 0.5 while open. On
        // confirm it stores this card under the chosen one. The list is empty until
        // CardInfoAsyGet, with flag "0", answers.
        morePopWindow = new GoodsDetailsPopWindow(this, R.layout.select_card_pop_view);
        // mBackLl only supplies the window token; Gravity.BOTTOM places the popup at the screen's
        // bottom edge.
        morePopWindow.showAtLocation(mBackLl, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        // Every way of closing restores full opacity and clears the selection.
        morePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                myCardId = "";
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        RecyclerView recyclerView = (RecyclerView) morePopWindow.getContentView().findViewById(R.id.select_card_rv);
        TextView cancelTv = (TextView) morePopWindow.getContentView().findViewById(R.id.cancel_tv);
        TextView confirmTv = (TextView) morePopWindow.getContentView().findViewById(R.id.confirm_tv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayout.HORIZONTAL, false);
        SelectCardRvAdapter adapter = new SelectCardRvAdapter(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        new CardInfoAsyGet(new AsyCallBack<CardInfoAsyGet.CardInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object extra, CardInfoAsyGet.CardInfo info) throws Exception {
                super.onSuccess(toast, type, extra, info);
                adapter.setDataBeans(info.getData());
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                Toast.makeText(BrowseCardActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        }).setFlag("0").setMemberId(BaseApplication.basePreferences.getUserId()).execute(true);
        // The adapter reports the id of the tapped card; confirm checks that an id was picked.
        adapter.setClickCallBack(new ClickCallBack<String>() {
            @Override
            public void onClick(String value) {
                //选中的名片夹Id
                myCardId = value;
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBackgroundAlpha(1f);
                myCardId = "";
                morePopWindow.dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a selected card, the tap only shows a prompt and the popup stays open.
                if (myCardId == null || myCardId.isEmpty()) {
                    UtilToast.show("请先选择名片");
                    return;
                }
                setBackgroundAlpha(1f);
                //添加收藏到名片夹
                StoreCard(myCardId);
                morePopWindow.dismiss();
            }
        });
    }

    /**
     * Posts the current member, this CardId and the chosen own card. On success IsCollect becomes
     * "1", so the collect button refuses repeats and the settings menu opens without another load.
     */
    private void StoreCard(String myCardId) {
        new StoreCardAsyPost(new AsyCallBack<BaseBean>() {
            @Override
            public void onSuccess(String toast, int type, Object extra, BaseBean info) throws Exception {
                super.onSuccess(toast, type, extra, info);
                UtilToast.show(toast);
                IsCollect = "1";
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
            }
        }).setMemberId(BaseApplication.basePreferences.getUserId())
                .setCardId(CardId)
                .setMyCardId(myCardId)
                .execute(true);
    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void setBackgroundAlpha(Float bgAlpha) {
        // Window alpha ranges from 0, fully transparent, to 1, opaque. Popups pass 0.5 to dim the
        // page and 1 to restore it. The Float parameter is unboxed here, so it must not be null.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    /**
     * Loads the first page of the card's counts and writes them into the title. For example, all =
     * 12 and storeCount = 3 give the visit label with 12 and the collect label with 3. A failure
     * leaves the labels as they were.
     */
    private void getCardCountInfo() {
        new CardCountAsyGet(new AsyCallBack<CardCountAsyGet.CardCountInfo>() {
            @Override
            public void onSuccess(String toast, int type, CardCountAsyGet.CardCountInfo info) throws Exception {
                super.onSuccess(toast, type, info);
                titleAccessTv.setText("访问  " + info.getAll());
                titleCollectTv.setText("收藏  " + info.getStoreCount());
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        }).setCardId(CardId)
                .setPage("1")
                .execute(false);
    }


    //编辑名片
    private void initEditCardPopWindow() {
        // Inflates the edit menu through ScaleScreenHelperFactory so sizes follow the
        // screen-scaling helper, and shows it full width at the bottom.
        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.edit_card_pop_view, null));
        PopupWindow editCardpopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView editTextTv = view.findViewById(R.id.edit_text_tv);
        TextView editTitleTv = view.findViewById(R.id.edit_title_tv);
        TextView editCoverTv = view.findViewById(R.id.edit_cover_tv);
        TextView connectTextTv = view.findViewById(R.id.connect_text_tv);
        TextView cancelTv = view.findViewById(R.id.cancel_tv);
        // Edit text opens the story screen under request code 10. canComment is sent here as an
        // empty string, while the other story launches send the int field.
        editTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBackgroundAlpha(1f);
                Intent intent = new Intent(context, MyStoryActivity.class);
                intent.setAction(BrowseCardActivity.class.getName());
                intent.putExtra("name", mBrowseCardNameTv.getText().toString());
                intent.putExtra("storyId", storyId);
                intent.putExtra("cardId", CardId);
                intent.putExtra("type", typeShenfen);
                intent.putExtra("company", company);
                intent.putExtra("post", post);
                intent.putExtra("IsMine", IsMine);
                intent.putExtra("picUrl", picUrl);
                intent.putExtra("canComment", "");
                startActivityForResult(intent, 10);
                editCardpopupWindow.dismiss();
            }
        });
        // Edit title switches to the inline EditText and turns on TreeObserver. The placeholder
        // prompt stays until the keyboard opens and the layout listener copies in the real title.
        editTitleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBackgroundAlpha(1f);
                TreeObserver = true;
                mBrowseCardMyStoryTxt.setVisibility(View.GONE);
                mBrowseCardMyStoryExt.setVisibility(View.VISIBLE);
                mBrowseCardMyStoryExt.setText("点击此处进行编辑标题");
                mBrowseCardMyStoryExt.setHint("");

                // The box is made focusable and focused so the user can type at once; losing focus
                // afterwards saves the title.
                mBrowseCardMyStoryExt.setFocusable(true);
                mBrowseCardMyStoryExt.setFocusableInTouchMode(true);
                mBrowseCardMyStoryExt.requestFocus();
                editCardpopupWindow.dismiss();
            }
        });
        // Change cover only sets the flag and shows a placeholder image. The actual upload starts
        // on the next tap on the story image, which goes through the permission request, the
        // picker and onActivityResult.
        editCoverTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBackgroundAlpha(1f);
                MyStoryImageIsChange = "0";
                Glide.with(context).load(R.mipmap.bgsdfjkd).into(mBrowseCardMyStoryIv);
                editCardpopupWindow.dismiss();
            }
        });
        // Opens the link popup after closing this menu; the link popup dims the window again
        // itself.
        connectTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBackgroundAlpha(1f);
                initConnectPopWindow();
                editCardpopupWindow.dismiss();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBackgroundAlpha(1f);
                editCardpopupWindow.dismiss();
            }
        });
        editCardpopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        // Focusable plus outside-touchable with a background drawable lets a tap outside close
        // this menu, and its dismiss listener then restores opacity.
        setBackgroundAlpha(0.5f);
        editCardpopupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        // 使其聚集
        editCardpopupWindow.setFocusable(true);
        // 设置允许在外点击消失
        editCardpopupWindow.setOutsideTouchable(true);
        editCardpopupWindow.setBackgroundDrawable(new BitmapDrawable());
        editCardpopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    //关联按钮
    private void initConnectPopWindow() {
        // Link popup: lists the member's stories so one can be bound to the card. Back returns to
        // the edit menu and close just dismisses. Confirm binds the selected story and reloads the
        // card.
        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_card_connect_text_popview, null));
        chooseStoryPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initEditCardPopWindow();
                chooseStoryPopupWindow.dismiss();
            }
        });

        view.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBackgroundAlpha(1f);
                chooseStoryPopupWindow.dismiss();
            }
        });

        view.findViewById(R.id.card_cover_confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent until a story is selected, whether by the pre-selection or by a
                // tap.
                if (storyIdguanlian.isEmpty()) {
                    Toast.makeText(context, "请选择关联的故事", Toast.LENGTH_SHORT).show();
                    return;
                }
                new SetStoryForCardAsyGet(new AsyCallBack<SetStoryForCardAsyGet.Info>() {
                    @Override
                    public void onSuccess(String toast, int type, SetStoryForCardAsyGet.Info info) throws Exception {
                        super.onSuccess(toast, type, info);
                        UtilToast.show(toast);
                        // After binding, the card reloads with the mode's flag; the counts are not
                        // reloaded here.
                        if ("2".equals(typeShenfen)) {
                            getCardInfo("2");
                        } else {
                            getCardInfo("1");
                        }
                        chooseStoryPopupWindow.dismiss();

                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                        Toast.makeText(BrowseCardActivity.this, toast, Toast.LENGTH_SHORT).show();
                    }
                })
                        .setCardId(CardId)
                        .setStoryId(storyIdguanlian)
                        .execute(true);
            }
        });

        setBackgroundAlpha(0.5f);
        RecyclerView recyclerView = view.findViewById(R.id.card_story_cover_rv);
        CardConnectRvAdapter adapter = new CardConnectRvAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayout.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // Loads the member's stories and pre-selects the one whose id equals storyId, so confirm
        // without a tap re-binds the current story. An empty or null list leaves the adapter and
        // dataBeans unchanged.
        new AllStoryAsyGet(new AsyCallBack<AllStoryAsyGet.AllStoryInfo>() {
            @Override
            public void onSuccess(String toast, int type, AllStoryAsyGet.AllStoryInfo info) throws Exception {
                super.onSuccess(toast, type, info);
                if (info.getData() != null && !info.getData().isEmpty()) {
                    dataBeans = info.getData();
                    //存在storyId ，则为绑定的名片
                    for (int i = 0; i < info.getData().size(); i++) {
                        if (storyId.equals(info.getData().get(i).getId())) {
                            storyIdguanlian = storyId;
                            info.getData().get(i).setSelected(true);
                        } else {
                            info.getData().get(i).setSelected(false);
                        }
                    }
                    adapter.setDataBeans(info.getData());
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                Toast.makeText(BrowseCardActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        }).setMemberId(BaseApplication.basePreferences.getUserId()).execute(true);

        // Makes the selection a single toggle. With A selected, tapping B clears A, selects B and
        // stores B's id; tapping B again clears it and empties storyIdguanlian.
        adapter.setClickCallBack(new ClickCallBack<String>() {
            @Override
            public void onClick(String value) {
                for (int i = 0; i < dataBeans.size(); i++) {
                    if (value.equals(dataBeans.get(i).getId())) {
                        if (dataBeans.get(i).isSelected()) {
                            dataBeans.get(i).setSelected(false);
                            storyIdguanlian = "";
                        } else {
                            dataBeans.get(i).setSelected(true);
                            storyIdguanlian = value;
                        }
                    } else {
                        dataBeans.get(i).setSelected(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        chooseStoryPopupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        // Not focusable and not outside-touchable, so the popup closes only through its own
        // buttons or a successful confirm.
        chooseStoryPopupWindow.setOutsideTouchable(false);
        chooseStoryPopupWindow.setFocusable(false);
        chooseStoryPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        chooseStoryPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * While the link popup is showing, every touch on the activity window is dropped; the popup's
     * own window still receives its touches.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (chooseStoryPopupWindow != null && chooseStoryPopupWindow.isShowing()) {
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Settings menu result: OK closes this screen when it was opened with cardListShua, and
        // result 15 stores the new group name from the "name" extra.
        if (1000 == requestCode) {
            if (resultCode == RESULT_OK && cardListShua != null && !cardListShua.isEmpty()) {
                finish();
            }
            if (15 == resultCode) { // 传groupName
                groupName = data.getStringExtra("name");
            }
        }
        // Request code 10 is shared by the story screen and the image picker. A result of 100 is
        // treated as a story change and reloads the card, with counts except for proxy cards.
        if (10 == requestCode && 100 == resultCode) {
            //刷新名片信息
            if ("2".equals(typeShenfen)) {
                getCardInfo("2");
            } else {
                getCardInfo("1");
                getCardCountInfo();
            }
        } else {
            // A plain OK from the edit screen needs nothing here, because onResume runs after this
            // and reloads the card.
            if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
                // 编辑成功时不做处理
            } else if (requestCode == REQUEST_EDIT && resultCode == 101) {
                //发送刷新广播
                Intent intent = new Intent();
                // Result 101 from the edit screen broadcasts a list refresh, separate for proxy
                // cards, with the returned list position (default 0), and closes this screen.
                if ("2".equals(typeShenfen)) {
                    intent.setAction(Util.REFRESH_CARDS_OTHER);
                } else {
                    intent.setAction(Util.REFRESH_CARDS);
                }
                //回传列表位置，默认 position = 0
                intent.putExtra("position", data.getIntExtra("position", 0));
                sendBroadcast(intent);
                finish();
            }
        }

        // Picker result: the first selected path is uploaded to OSS under a new file name. The
        // progress callback is posted to the UI thread, and only at exactly 100.0 is the cover
        // URL, Util.ossHttp plus the file name, posted and the flag reset.
        if (resultCode == RESULT_OK && (requestCode == 10)) {
            List<String> path = data.getStringArrayListExtra("select_result");
            ossFilePath = Util.getFileName(true);
            Util.upFileOSS(BrowseCardActivity.this, path.get(0), ossFilePath).setProgressCallback(new OssService.ProgressCallback() {
                @Override
                public void onProgressCallback(double progress) {
                    BrowseCardActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (100.0 == progress) {
                                MyStoryImageIsChange = "1";
                                BrowseCardActivity.this.updateStoryFirst(Util.ossHttp + ossFilePath);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Posts the new cover URL with the card, member, story and flag; only after the server accepts
     * does the story image show the new picture.
     */
    public void updateStoryFirst(String pic) {
        new UpdateStoryFirstPagePost(new AsyCallBack<UpdateStoryFirstPagePost.Info>() {
            @Override
            public void onSuccess(String toast, int type, UpdateStoryFirstPagePost.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                GlideLoader.getInstance().get(pic, mBrowseCardMyStoryIv);
                UtilToast.show(toast);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                Toast.makeText(BrowseCardActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        }).setImageUrl(pic).setCardId(CardId).setMemberId(BaseApplication.basePreferences.getUserId()).setStoryId(storyId).setFlag(flag).execute(true);

    }

    /**
     * Posts the edited title with the same ids. On success it leaves edit mode, shows the title as
     * plain text and hides the box. On failure edit mode stays on.
     */
    public void updateStoryFirst1(String title) {
        new UpdateStoryFirstPagePost(new AsyCallBack<UpdateStoryFirstPagePost.Info>() {
            @Override
            public void onSuccess(String toast, int type, UpdateStoryFirstPagePost.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                TreeObserver = false;
                UtilToast.show(toast);
                mBrowseCardMyStoryTxt.setText(title);
                mBrowseCardMyStoryExt.setText(title);
                mBrowseCardMyStoryTxt.setVisibility(View.VISIBLE);
                mBrowseCardMyStoryExt.setVisibility(View.GONE);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        }).setTitle(title).setCardId(CardId).setMemberId(BaseApplication.basePreferences.getUserId()).setStoryId(storyId).setFlag(flag).execute(true);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to PermissionGen, which calls the @PermissionSuccess or
        // @PermissionFail method whose request code matches.
        PermissionGen.onRequestPermissionsResult(BrowseCardActivity.this, requestCode, permissions, grantResults);
    }
}
