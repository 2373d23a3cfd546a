/*
 * Shows a form for creating or editing one business card, fills it from an existing card when one
 * is opened, and submits it through one of two server posts. initView reads the intent extras
 * ("add", "type", "flag", "id"), and initData attaches the list of extra job entries and calls
 * getCardInfo, which sets every field and the shared state (image URLs, job ids, visibility codes,
 * switches) from the loaded card. Clicks go through onViewClicked, and image picks run
 * PermissionGen, then an annotated success method, then ImageSelector, then onActivityResult,
 * which uploads the file and sets the matching URL field when upload progress reaches 100.
 * Location fill-in runs checkPermissions, dingwei and getLocation to a LocationListener, whose
 * fixes are reverse-geocoded on an AsyncTask into the location field. commitCardInfo folds any
 * pending job row into the list, validates the form, posts an edit or an add request, broadcasts a
 * refresh and finishes.
 */
package com.lc.card.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lc.card.adapter.recyclerview.CardEditJobRvAdapter;
import com.lc.card.bean.BaseBean;
import com.lc.card.bean.CardJobBean;
import com.lc.card.conn.AddCardDaiAsyPost;
import com.lc.card.conn.CardDetailsAsyGet;
import com.lc.card.conn.DelCardAsyPost;
import com.lc.card.conn.EditCardAsyPost;
import com.lc.card.inter.CallBack;
import com.lc.card.inter.ClickCallBack;
import com.lc.card.util.GlidePickLoader;
import com.lc.card.util.Util;
import com.lc.card.view.ConfirmDiaLog;
import com.lc.card.view.EmojiEditText;
import com.lc.card.view.oss.OssService;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilMatches;
import com.zcx.helper.util.UtilToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class EditCardDetailsActivity extends BaseActivity {

    /**
     * Extra job entries beyond the main job. Entry i is sent as company(i+2) and postId(i+2), so
     * only indices 0 to 3 reach the server, and the UI stops offering more rows at four entries.
     */
    private List<CardJobBean> jobBeanList=new ArrayList<>();
    /**
     * Request code for AllPostActivity. The returned "pos" extra picks the field to update: 100 is
     * the pending add row, 99 is the main job, and any other value is an index into jobBeanList.
     */
    private int REQUEST_POST=100;
    /**
     * Request code for ChooseBusinessActivity, whose result supplies businesId and the industry
     * text.
     */
    private int REQUEST_BUSINESS=103;
    private ConfirmDiaLog confirmDiaLog;
    /**
     * Taken from the launching intent and handed back unchanged in the delete result and in both
     * refresh broadcasts.
     */
    private int position;
    private CardEditJobRvAdapter jobRvAdapter;
    /**
     * Head image URL. It starts empty, so a new card can't be submitted until a head upload
     * reaches 100 and sets it, because commitCardInfo rejects an empty value. For a loaded card it
     * starts as the server's path1.
     */
    private String headUrl="";
    /**
     * Phone visibility code, sent as phone_flag: 0 hidden from all, 1 friends only, 2 everyone
     * (the default). Each code matches one of the three radio rows.
     */
    private int phoneVisible=2;
    /**
     * Address visibility code, sent as address_flag, with the same 0, 1 and 2 meanings as
     * phoneVisible.
     */
    private int addressVisible=2;
    /**
     * Forward and comment switches, 1 on and 0 off, sent as trans and comment. Both start on until
     * a loaded card or a click changes them.
     */
    private int canTrans=1;
    private int canComment=1;
    /**
     * State of the location switch. 1 starts location updates and 0 stops them. The value is never
     * sent with the card.
     */
    private int canLocan=0;
    /**
     * Id of the main job, sent as postId1. jobId1 holds the id chosen for the pending add row and
     * is copied into a new entry when that row is confirmed or folded in on submit.
     */
    private String jobId="";
    private String jobId1="";
    private String jobId2="";
    /**
     * Industry id, sent as tradeId.
     */
    private String businesId="";
    /**
     * ImageSelector request codes, one per image slot, so onActivityResult knows which view and
     * which URL field a picked file belongs to.
     */
    private int EDIT_HEAD_BG = 10;
    private int EDIT_WE_CHAT = 11;
    private int EDIT_COMPANY = 12;
    private ImageConfig imageConfig;
    /**
     * "1" submits through EditCardAsyPost, which includes the default flag. Any other value, null
     * included, uses AddCardDaiAsyPost. The value is also sent as the flag when details are
     * loaded.
     */
    private String type ="";
    /**
     * "0" shows the default-card switch row and lets the loaded isDefault value set that switch.
     * The value is also sent as the flag on delete.
     */
    private String flag="";
    private String IsMine="";
    /**
     * "0" means an existing card is opened: cardId is read, the delete button shows and details
     * are loaded. The value is also echoed in the edit broadcast.
     */
    private String add="";
    /**
     * Last fix stored by showLocation. If either coordinate is exactly 0.0, the geocode request is
     * skipped.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    private int page=1;
    /**
     * Permissions that checkPermissions looks at before location starts on API 23 and later.
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
    };
    /**
     * Address parts from the geocoder, joined into cardLocalTv.
     */
    String city = "";
    String district = "";
    /**
     * City id from the loaded card or from AgencyChooseCityActivity, sent as cityId.
     */
    String cityId="";
    /**
     * Object path of the latest upload. All three image slots share it, and each new pick
     * overwrites it.
     */
    private String ossFilePath="";
    /**
     * Set when the GPS prompt sends the user to system settings. onResume clears it and calls
     * dingwei again, so location resumes once the user comes back.
     */
    private boolean isOpenRule=false;
    /**
     * "1" or "0". The default-card switch toggles it, and only the edit request sends it.
     */
    private String isDefultCard="0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_card_details);
        // Keeps the soft keyboard hidden when the form opens, even though its first fields are
        // editable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    @Override
    public void findView() {
        // Binds every @BindView field and @OnClick handler; the views that initView and later
        // methods touch are null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        titleTv.setText(R.string.card_info);
        titleRightTv.setText(R.string.submit);
        // position is echoed back, add selects loading and deleting, type selects the submit
        // request, and flag controls the default-card switch.
        position=getIntent().getIntExtra("position",0);
        add=getIntent().getStringExtra("add");
        type=getIntent().getStringExtra("type");
        flag=getIntent().getStringExtra("flag");
        // Only an existing card gets a cardId. Otherwise cardId stays null, which makes
        // getCardInfo skip loading.
        if ("0".equals(add)){
            cardId=getIntent().getStringExtra("id");
            IsMine=getIntent().getStringExtra("IsMine");
            cardDeleteTv.setVisibility(View.VISIBLE);
        }else {
            cardDeleteTv.setVisibility(View.GONE);
        }
        // Only flag "0" makes the default-card row visible here, and getCardInfo likewise sets the
        // switch only for that flag.
        if("0".equals(flag)){
            ilytDefultCard.setVisibility(View.VISIBLE);
            ilytDefultCardLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        // Vertical scrolling is turned off, so the job list never scrolls by itself inside the
        // form.
        linearLayoutManager=new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        jobRvAdapter=new CardEditJobRvAdapter(context);
        cardMoreStaetRv.setLayoutManager(linearLayoutManager);
        cardMoreStaetRv.setAdapter(jobRvAdapter);
        // Runs after the adapter is attached, because the load callback hands jobBeanList to that
        // adapter.
        getCardInfo();
    }

    /**
     * Loads the card only when cardId is non-empty and add is "0". cardId is assigned only when
     * add is "0", so add is never null when equals runs. On success, each image path fills its
     * view and URL field, posts 2 to 5 become list entries, and the radio and switch images and
     * their codes follow the flags. A failure runs only the base handler, so the form stays empty.
     */
    private void getCardInfo() {
        if (cardId!=null&&!cardId.isEmpty()){
           if (add.equals("0")){
               new CardDetailsAsyGet(new AsyCallBack<CardDetailsAsyGet.CardDetailsInfo>() {
                   @Override
                   public void onSuccess(String toast, int type, Object o, CardDetailsAsyGet.CardDetailsInfo info) throws Exception {
                       super.onSuccess(toast, type, o, info);
                       CardDetailsAsyGet.CardDetailsInfo.DataBean data=info.getData();
                       // An empty or null path leaves the placeholder and the URL field untouched.
                       // The WeChat and company remove buttons show only when a path exists.
                       if (data.getPath1()!=null&&!data.getPath1().isEmpty()){
                           GlideLoader.getInstance().get(data.getPath1(),cardHeadIv);
                           headUrl=data.getPath1();
                       }
                       if (data.getPath2()!=null&&!data.getPath2().isEmpty()){
                           GlideLoader.getInstance().get(data.getPath2(),weChatIv);
                           weChaturl=data.getPath2();
                           weChatIv01.setVisibility(View.VISIBLE);
                       }
                       if (data.getPath3()!=null&&!data.getPath3().isEmpty()){
                           GlideLoader.getInstance().get(data.getPath3(),companyIv);
                           companyUrl=data.getPath3();
                           companyIv01.setVisibility(View.VISIBLE);
                       }
                       // Posts 2 to 5 become list entries in order, and a missing post is skipped.
                       // For example, a card with only posts 2 and 4 gives a two-entry list, which
                       // is resubmitted as company2/postId2 and company3/postId3.
                       if (data.getPost2()!=null&&!data.getPost2().isEmpty()){
                           CardJobBean jobBean=new CardJobBean();
                           jobBean.setGroupName(data.getCompany2());
                           jobBean.setJobName(data.getPost2());
                           jobBean.setJobId(data.getPostId2());
                           jobBeanList.add(jobBean);
                       }
                       if (data.getPost3()!=null&&!data.getPost3().isEmpty()){
                           CardJobBean jobBean=new CardJobBean();
                           jobBean.setGroupName(data.getCompany3());
                           jobBean.setJobName(data.getPost3());
                           jobBean.setJobId(data.getPostId3());
                           jobBeanList.add(jobBean);
                       }
                       if (data.getPost4()!=null&&!data.getPost4().isEmpty()){
                           CardJobBean jobBean=new CardJobBean();
                           jobBean.setGroupName(data.getCompany4());
                           jobBean.setJobName(data.getPost4());
                           jobBean.setJobId(data.getPostId4());
                           jobBeanList.add(jobBean);
                       }
                       if (data.getPost5()!=null&&!data.getPost5().isEmpty()){
                           CardJobBean jobBean=new CardJobBean();
                           jobBean.setGroupName(data.getCompany5());
                           jobBean.setJobName(data.getPost5());
                           jobBean.setJobId(data.getPostId5());
                           jobBeanList.add(jobBean);
                       }
                       // Four entries fill all extra slots, so both the add row and the adapter's
                       // add button are hidden.
                       if (jobBeanList.size()>=4){
                           cardEditAddLl.setVisibility(View.GONE);
                           jobRvAdapter.setLastAddVisible(false);
                       }
                       // The adapter gets the same list object that later clicks, removals and
                       // text edits change.
                       jobRvAdapter.setJobBeans(jobBeanList);
                       cardNameEdt.setText(data.getName());
                       cardCompanyEdt.setText(data.getCompany1());
                       // The main job (post1) keeps its own text view and jobId and is never part
                       // of jobBeanList.
                       cardJobTv.setText(data.getPost1());
                       jobId=data.getPostId1();
                       cardCellPhoneEdt.setText(data.getPhone());
                       // Flag 0 selects hidden and flag 1 selects friends. Any other value, such
                       // as 2, falls to everyone. The address flag below uses the same mapping.
                       if (data.getPhone_flag()==0){
                           cardPhoneAllCanSeeIv.setImageResource(R.mipmap.music_unselected);
                           cardPhoneFriendCanSeeIv.setImageResource(R.mipmap.music_unselected);
                           cardPhoneAllHideIv.setImageResource(R.mipmap.music_selected);
                           phoneVisible=0;
                       }else if (data.getPhone_flag()==1){
                           cardPhoneAllCanSeeIv.setImageResource(R.mipmap.music_unselected);
                           cardPhoneFriendCanSeeIv.setImageResource(R.mipmap.music_selected);
                           cardPhoneAllHideIv.setImageResource(R.mipmap.music_unselected);
                           phoneVisible=1;
                       }else {
                           cardPhoneAllCanSeeIv.setImageResource(R.mipmap.music_selected);
                           cardPhoneFriendCanSeeIv.setImageResource(R.mipmap.music_unselected);
                           cardPhoneAllHideIv.setImageResource(R.mipmap.music_unselected);
                           phoneVisible=2;
                       }
                       cardBusinessTv.setText(data.getTrade());
                       businesId=data.getTradeId();
                       cardAreaEdt.setText(data.getCity());
                       cityId=data.getCityId();
                       cardAddressEdt.setText(data.getAddress());
                       if (data.getAddress_flag()==0){
                           cardAddressAllCanSeeIv.setImageResource(R.mipmap.music_unselected);
                           cardAddressFriendCanSeeIv.setImageResource(R.mipmap.music_unselected);
                           cardAddressAllHideIv.setImageResource(R.mipmap.music_selected);
                           addressVisible=0;
                       }else if (data.getAddress_flag()==1){
                           cardAddressAllCanSeeIv.setImageResource(R.mipmap.music_unselected);
                           cardAddressFriendCanSeeIv.setImageResource(R.mipmap.music_selected);
                           cardAddressAllHideIv.setImageResource(R.mipmap.music_unselected);
                           addressVisible=1;
                       }else {
                           cardAddressAllCanSeeIv.setImageResource(R.mipmap.music_selected);
                           cardAddressFriendCanSeeIv.setImageResource(R.mipmap.music_unselected);
                           cardAddressAllHideIv.setImageResource(R.mipmap.music_unselected);
                           addressVisible=2;
                       }
                       cardLocalTv.setText(data.getPosition());
                       cardMailEdt.setText(data.getEmail());
                       cardPhoneEdt.setText(data.getTelphone());
                       // Zero turns the switch off, and any non-zero value counts as on. The
                       // comment flag below works the same way.
                       if (data.getTrans()==0){
                           cardCanTransmitIv.setImageResource(R.mipmap.select_close);
                           canTrans=0;
                       }else{
                           cardCanTransmitIv.setImageResource(R.mipmap.select_open);
                           canTrans=1;
                       }
                       if (data.getComment()==0){
                           cardCanCommentIv.setImageResource(R.mipmap.select_close);
                           canComment=0;
                       }else {
                           cardCanCommentIv.setImageResource(R.mipmap.select_open);
                           canComment=1;
                       }

                       // isDefault is applied only when flag is "0". It must be non-null there,
                       // and any value other than "0" counts as the default card.
                       if("0".equals(flag)){
                           if(data.getIsDefault().equals("0")){
                               imgDefultCard.setImageResource(R.mipmap.select_close);
                               isDefultCard="0";
                           }else{
                               imgDefultCard.setImageResource(R.mipmap.select_open);
                               isDefultCard="1";
                           }
                       }
                   }

                   @Override
                   public void onFail(String toast, int type) throws Exception {
                       super.onFail(toast, type);
                   }
               }).setCardId(cardId).setFlag(type).execute(true);
           }
        }
    }

    @Override
    public void bindEvent() {
        jobRvAdapter.setClickCallBack(new ClickCallBack<Integer>() {
            @Override
            public void onClick(Integer integer) {
                // The row index goes out as pos. onActivityResult treats any pos other than 99 or
                // 100 as this index.
                startActivityForResult(new Intent(context,AllPostActivity.class).putExtra("pos",integer),REQUEST_POST);
            }
        });
        jobRvAdapter.setRemoveCallBack(new ClickCallBack<Integer>() {
            @Override
            public void onClick(Integer integer) {
                // Drops the entry at the clicked index and gives the shortened list back to the
                // adapter.
                jobBeanList.remove(jobBeanList.get(integer));
                jobRvAdapter.setJobBeans(jobBeanList);
                // Any count below four reopens the add row so another entry can be typed.
                if (jobBeanList.size()<4){
                    cardEditAddLl.setVisibility(View.VISIBLE);
                    jobRvAdapter.setLastAddVisible(false);
                }
            }
        });
        jobRvAdapter.setTextChangeCallBack(new CardEditJobRvAdapter.AfterTextChangeCallBack() {
            @Override
            public void afterTextChange(int pos,String str) {
                // Only an empty list is guarded. pos comes from the adapter and is used directly
                // as the list index.
                if (jobBeanList.size()>0){
                    jobBeanList.get(pos).setGroupName(str);
                }
            }

            @Override
            public void onClickAdd() {
                // At four entries the add button only shows a toast. Below that it reopens the add
                // row and hides the adapter's add button.
                if (jobBeanList.size()>=4){
                    Toast.makeText(context, "最多可以添加4条", Toast.LENGTH_SHORT).show();
                }else{
                    cardEditAddLl.setVisibility(View.VISIBLE);
                    jobRvAdapter.setLastAddVisible(false);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // True only after the GPS prompt sent the user to settings. The flag is cleared first, so
        // later resumes don't run the check again.
        if(isOpenRule==true){
            isOpenRule=false;
            dingwei();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the updates registered in getLocation. locationManager stays null if location
        // never started.
        if(locationManager!=null){
            locationManager.removeUpdates(locationListener);
        }
    }

    @OnClick({R.id.card_can_local_iv, R.id.card_business_tv, R.id.card_job_tv, R.id.card_edit_add_job_tv, R.id.back_ll,
            R.id.title_right_tv, R.id.card_head_iv, R.id.card_phone_all_can_see_ll, R.id.card_phone_friend_can_see_ll,
            R.id.card_phone_all_hide_ll, R.id.card_address_all_can_see_ll, R.id.card_address_friend_can_see_ll, R.id.card_address_all_hide_ll,
            R.id.card_area_edt, R.id.card_can_transmit_iv, R.id.card_can_comment_iv, R.id.card_job_add_iv, R.id.card_job_remove_add_iv,
            R.id.card_delete_tv, R.id.we_chat_iv, R.id.company_iv, R.id.we_chat_iv01, R.id.company_iv01, R.id.card_can_defult_card_iv})
    public void onViewClicked(View view) {
        // Drops the click when fastClick() reports true.
        if (fastClick()) return;
        switch (view.getId()) {
            // The title back button stops location updates before finishing, the same as the
            // hardware back key in onKeyDown.
            case R.id.back_ll:
                if(locationManager!=null){
                    locationManager.removeUpdates(locationListener);
                }
                finish();
                break;
            case R.id.card_area_edt://城市地区
                // City picker under request code 1111. Its result sets cityId and the area text.
                startActivityForResult(new Intent(context, AgencyChooseCityActivity.class).
                        putExtra("chooseProvince",1),1111);
                break;
            case R.id.card_can_defult_card_iv://默认名片开关
                // Flips between "1" and "0". Only the edit request sends the value.
                if (isDefultCard.equals("1")){
                    isDefultCard="0";
                    imgDefultCard.setImageResource(R.mipmap.select_close);
                }else{
                    isDefultCard="1";
                    imgDefultCard.setImageResource(R.mipmap.select_open);
                }
                break;
            case R.id.card_can_local_iv:
                // Switching on checks permissions first from API 23, and location starts once they
                // are granted. Below API 23 it starts directly. Switching off stops updates but
                // keeps the text already filled in.
                if (canLocan==0){
                    cardCanLocalIv.setImageResource(R.mipmap.select_open);
                    canLocan=1;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        checkPermissions(needPermissions);
                    }else{
                        dingwei();
                    }
                }else{
                    cardCanLocalIv.setImageResource(R.mipmap.select_close);
                    canLocan=0;
                    if(locationManager!=null){
                        locationManager.removeUpdates(locationListener);
                    }
                }
                break;
            case R.id.card_can_transmit_iv://是否可转发
                if (canTrans==0){
                    cardCanTransmitIv.setImageResource(R.mipmap.select_open);
                    canTrans=1;
                }else {
                    cardCanTransmitIv.setImageResource(R.mipmap.select_close);
                    canTrans=0;
                }
                break;
            case R.id.card_can_comment_iv://是否可评论
                if (canComment==0){
                    cardCanCommentIv.setImageResource(R.mipmap.select_open);
                    canComment=1;
                }else {
                    cardCanCommentIv.setImageResource(R.mipmap.select_close);
                    canComment=0;
                }
                break;
            case R.id.card_business_tv://行业
                startActivityForResult(new Intent(context,ChooseBusinessActivity.class),REQUEST_BUSINESS);
                break;
            case R.id.card_delete_tv://删除
                // Only confirm sends the delete. On success, result code 101 carries position back
                // to the caller and the activity finishes. On failure a toast shows and the form
                // stays open.
                confirmDiaLog=new ConfirmDiaLog(context, R.style.Dialog,6,"是否删除？");
                confirmDiaLog.setCallBack(new CallBack<String>() {
                    @Override
                    public void onClickConfirm(String s) {
                        new DelCardAsyPost(new AsyCallBack<BaseBean>() {
                            @Override
                            public void onSuccess(String toast, int type, BaseBean base) throws Exception {
                                super.onSuccess(toast, type, base);
                                Toast.makeText(EditCardDetailsActivity.this,toast,Toast.LENGTH_SHORT).show();
                                Intent intent=new Intent();
                                intent.putExtra("position",position);
                                setResult(101,intent);
                                finish();
                            }
                            @Override
                            public void onFail(String toast, int type) throws Exception {
                                super.onFail(toast, type);
                                Toast.makeText(EditCardDetailsActivity.this,toast,Toast.LENGTH_SHORT).show();
                            }
                        }).setCardId(cardId).setFlag(flag).setMemberId(BaseApplication.basePreferences.getUserId()).execute(true);
                    }
                    @Override
                    public void onCancel() {
                        confirmDiaLog.dismiss();
                    }
                });
                confirmDiaLog.show();
                break;
            case R.id.we_chat_iv:
                // The WeChat and company images need camera and storage. Once these are granted,
                // PermissionGen calls onweChatSuccess (code 101) or oncompanySuccess (code 102).
                PermissionGen.needPermission(this, 101,
                        new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                        }
                );
                break;
            case R.id.company_iv:
                PermissionGen.needPermission(this, 102,
                        new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                        }
                );
                break;
            case R.id.company_iv01:
                // Clearing an image puts the upload placeholder back and sets its URL to empty, so
                // the next submit sends an empty value for that slot.
                companyIv01.setVisibility(View.GONE);
                Glide.with(this).load(R.mipmap.up_load_image).into(companyIv);
                companyUrl="";
                break;
            case R.id.we_chat_iv01:
                weChatIv01.setVisibility(View.GONE);
                Glide.with(this).load(R.mipmap.up_load_image).into(weChatIv);
                weChaturl="";
                break;
            case R.id.card_job_add_iv://添加职务
                // A job name is required to add an entry, but the group name may be empty.
                if (addJobNameTv.getText().toString().isEmpty()){
                    return;
                }
                CardJobBean jobBean=new CardJobBean();
                jobBean.setGroupName(addGroupEdit.getText().toString());
                jobBean.setJobName(addJobNameTv.getText().toString());
                // The new entry takes jobId1 from the last AllPostActivity result with pos 100.
                // jobId1 is not cleared here.
                jobBean.setJobId(jobId1);
                addGroupEdit.setText("");
                addJobNameTv.setText("");
                jobBeanList.add(jobBean);
                jobRvAdapter.setJobBeans(jobBeanList);
                // Reaching four entries hides the add row and the adapter's add button, matching
                // the load path.
                if (jobBeanList.size()>=4){
                    cardEditAddLl.setVisibility(View.GONE);
                    jobRvAdapter.setLastAddVisible(false);
                }
                break;
            case R.id.card_edit_add_job_tv://添加职务
                // pos 100 marks the pending add row as the target of the chosen job.
                startActivityForResult(new Intent(context,AllPostActivity.class).putExtra("pos",100),REQUEST_POST);
                break;
            case R.id.card_job_remove_add_iv://取消添加职务
                // With an empty list the add row can't be closed. Otherwise the row is hidden, the
                // adapter's add button shows at the end of the list, and the pending text is
                // cleared while jobId1 keeps its value.
                if (jobBeanList.size()==0){
                    return;
                }
                cardEditAddLl.setVisibility(View.GONE);
                jobRvAdapter.setLastAddVisible(true);
                addGroupEdit.setText("");
                addJobNameTv.setText("");
                break;
            case R.id.card_head_iv://点击更改头像
                // The head image needs only storage permission. Once granted, onSuccess (code 100)
                // opens a picker that crops.
                PermissionGen.needPermission(this, 100,
                        new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                        }
                );
                break;
            case R.id.card_job_tv://职务
                // pos 99 marks the main job as the target of the chosen job.
                startActivityForResult(new Intent(context,AllPostActivity.class).putExtra("pos",99),REQUEST_POST);
                break;
            case R.id.card_phone_all_can_see_ll:
                // Each radio row sets all three images so that exactly one looks selected, and
                // stores its code: 2 everyone, 1 friends, 0 hidden. The address rows below follow
                // the same pattern.
                cardPhoneAllCanSeeIv.setImageResource(R.mipmap.music_selected);
                cardPhoneFriendCanSeeIv.setImageResource(R.mipmap.music_unselected);
                cardPhoneAllHideIv.setImageResource(R.mipmap.music_unselected);
                phoneVisible=2;
                break;
            case R.id.card_phone_friend_can_see_ll:
                cardPhoneAllCanSeeIv.setImageResource(R.mipmap.music_unselected);
                cardPhoneFriendCanSeeIv.setImageResource(R.mipmap.music_selected);
                cardPhoneAllHideIv.setImageResource(R.mipmap.music_unselected);
                phoneVisible=1;
                break;
            case R.id.card_phone_all_hide_ll:
                cardPhoneAllCanSeeIv.setImageResource(R.mipmap.music_unselected);
                cardPhoneFriendCanSeeIv.setImageResource(R.mipmap.music_unselected);
                cardPhoneAllHideIv.setImageResource(R.mipmap.music_selected);
                phoneVisible=0;
                break;
            case R.id.card_address_all_can_see_ll:
                cardAddressAllCanSeeIv.setImageResource(R.mipmap.music_selected);
                cardAddressFriendCanSeeIv.setImageResource(R.mipmap.music_unselected);
                cardAddressAllHideIv.setImageResource(R.mipmap.music_unselected);
                addressVisible=2;
                break;
            case R.id.card_address_friend_can_see_ll:
                cardAddressAllCanSeeIv.setImageResource(R.mipmap.music_unselected);
                cardAddressFriendCanSeeIv.setImageResource(R.mipmap.music_selected);
                cardAddressAllHideIv.setImageResource(R.mipmap.music_unselected);
                addressVisible=1;
                break;
            case R.id.card_address_all_hide_ll:
                cardAddressAllCanSeeIv.setImageResource(R.mipmap.music_unselected);
                cardAddressFriendCanSeeIv.setImageResource(R.mipmap.music_unselected);
                cardAddressAllHideIv.setImageResource(R.mipmap.music_selected);
                addressVisible=0;
                break;
            case R.id.title_right_tv:
                // Submit runs validation and the network request in commitCardInfo.
                commitCardInfo();
                break;
        }
    }

    @PermissionSuccess(requestCode = 100)
    public void onSuccess(){
        imageConfig = new ImageConfig.Builder(
                new GlidePickLoader())
                .steepToolBarColor(getResources().getColor(R.color.black))
                .titleBgColor(getResources().getColor(R.color.black))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .singleSelect()
                .crop()
                .showCamera()
                .requestCode(EDIT_HEAD_BG)
                .build();
        ImageSelector.open(this,imageConfig);//开启图片选择
    }

    @PermissionSuccess(requestCode = 101)
    public void onweChatSuccess(){
        imageConfig = new ImageConfig.Builder(
                new GlidePickLoader())
                .steepToolBarColor(getResources().getColor(R.color.black))
                .titleBgColor(getResources().getColor(R.color.black))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .singleSelect()
                .showCamera()
                .requestCode(EDIT_WE_CHAT)
                .build();
        ImageSelector.open(this,imageConfig);//开启图片选择
    }

    @PermissionSuccess(requestCode = 102)
    public void oncompanySuccess(){
        imageConfig = new ImageConfig.Builder(
                new GlidePickLoader())
                .steepToolBarColor(getResources().getColor(R.color.black))
                .titleBgColor(getResources().getColor(R.color.black))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .singleSelect()
                .showCamera()
                .requestCode(EDIT_COMPANY)
                .build();
        ImageSelector.open(this,imageConfig);//开启图片选择
    }

    /**
     * Handles results only when resultCode is RESULT_OK, so a cancelled picker leaves every field
     * as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK){
            // A province result only sets the area text, and cityId keeps its old value.
            if (requestCode==1&&data!=null){
                String provinceId = data.getStringExtra("provinceId");
                String provinceName = data.getStringExtra("provinceName");
                cardAreaEdt.setText(provinceName);
            }
            // A city result sets both cityId and the area text shown.
            if (requestCode==1111&&data!=null){
                cityId=data.getStringExtra("cityId");
                cardAreaEdt.setText(data.getStringExtra("cityName"));
            }
            if (requestCode==REQUEST_POST){
                // With pos 100 the add row is filled, with pos 99 the main job, and with pos 2
                // entry 2 of the list. A result with no pos extra reads as 100 here, so it fills
                // the add row.
                int postion = data.getIntExtra("pos", 100);
                if (postion==100){
                    addJobNameTv.setText(data.getStringExtra("post_name"));
                    jobId1=data.getStringExtra("id");
                }else if (data.getIntExtra("pos", 99)==99){
                    cardJobTv.setText(data.getStringExtra("post_name"));
                    jobId=data.getStringExtra("id");
                }else{
                    int index = data.getIntExtra("pos", 0);
                    // When the list is empty, an index result fills the add row instead.
                    if (jobBeanList.size() > 0) {
                        jobBeanList.get(index).setJobName(data.getStringExtra("post_name"));
                        jobBeanList.get(index).setJobId(data.getStringExtra("id"));
                        jobRvAdapter.notifyDataSetChanged();
                    }else{
                        addJobNameTv.setText(data.getStringExtra("post_name"));
                        jobId1=data.getStringExtra("id");
                    }
                }
            }else if (requestCode==REQUEST_BUSINESS){
                // The industry id and name both come from this one result.
                businesId=data.getStringExtra("result_id");
                cardBusinessTv.setText(data.getStringExtra("result_name"));
            }else if (requestCode==EDIT_HEAD_BG) {
                // The pickers are single-select, so only the first path of select_result is used.
                // It is shown right away, before the upload finishes.
                List<String> pathList = data.getStringArrayListExtra("select_result");
                Glide.with(context).load(pathList.get(0)).into(cardHeadIv);
                // The head upload keeps its own object path, and the matching URL field changes
                // only when progress reaches exactly 100. Until then the field keeps its previous
                // value, so a submit during an upload sends the old image.
                ossFilePath=Util.getFileName(true);
                final String headPath=ossFilePath;
                Util.upFileOSS(this,pathList.get(0),headPath).setProgressCallback(new OssService.ProgressCallback() {
                    @Override
                    public void onProgressCallback(final double progress) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(100==progress){
                                    headUrl= Util.ossHttp +headPath;
                                }
                            }
                        });
                    }
                });
            }else if (requestCode==EDIT_WE_CHAT){
                // Unlike the head branch, this callback builds the URL from the ossFilePath field
                // as it stands when progress reaches 100, not from a copy taken at upload start.
                List<String> pathList = data.getStringArrayListExtra("select_result");
                Glide.with(context).load(pathList.get(0)).into(weChatIv);
                weChatIv01.setVisibility(View.VISIBLE);
                ossFilePath=Util.getFileName(true);
                Util.upFileOSS(this,pathList.get(0),ossFilePath).setProgressCallback(new OssService.ProgressCallback() {
                    @Override
                    public void onProgressCallback(final double progress) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(100==progress){
                                    weChaturl= Util.ossHttp +ossFilePath;
                                }
                            }
                        });
                    }
                });
            }else if (requestCode==EDIT_COMPANY){
                // Same as the WeChat branch: shows the pick, reveals the remove button, and builds
                // companyUrl from ossFilePath once progress reaches 100.
                List<String> pathList = data.getStringArrayListExtra("select_result");
                Glide.with(context).load(pathList.get(0)).into(companyIv);
                companyIv01.setVisibility(View.VISIBLE);
                ossFilePath=Util.getFileName(true);
                Util.upFileOSS(this,pathList.get(0),ossFilePath).setProgressCallback(new OssService.ProgressCallback() {
                    @Override
                    public void onProgressCallback(final double progress) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(100==progress){
                                    companyUrl= Util.ossHttp +ossFilePath;
                                }
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Folds the pending add row into the list, then validates in order: head, name, company, main
     * job, mobile, industry, area, email. The first failing check shows a toast and returns
     * without sending. The folding happens before validation, so even a rejected submit leaves the
     * pending entry moved into the list and the row cleared.
     */
    private void commitCardInfo() {
        // Text in either field is enough. A group name alone makes an entry with an empty job name
        // and the current jobId1.
        if (!addGroupEdit.getText().toString().isEmpty()||!addJobNameTv.getText().toString().isEmpty()){
            CardJobBean jobBean=new CardJobBean();
            jobBean.setGroupName(addGroupEdit.getText().toString());
            jobBean.setJobName(addJobNameTv.getText().toString());
            jobBean.setJobId(jobId1);
            jobBeanList.add(jobBean);
            addGroupEdit.setText("");
            addJobNameTv.setText("");
            jobRvAdapter.setJobBeans(jobBeanList);
            if (jobBeanList.size()>=4){
                cardEditAddLl.setVisibility(View.GONE);
                jobRvAdapter.setLastAddVisible(false);
            }
        }
        if (headUrl.isEmpty()){
            Toast.makeText(context, "头像不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (cardNameEdt.getText().toString().isEmpty()){
            Toast.makeText(context, "姓名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Counts characters, so a seven-character name is rejected and a six-character name
        // passes.
        if (cardNameEdt.getText().length()>6){
            Toast.makeText(context, "姓名不能超过六个汉字", Toast.LENGTH_SHORT).show();
            return;
        }
        if (cardCompanyEdt.getText().toString().isEmpty()){
            Toast.makeText(context, "公司名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (cardJobTv.getText().toString().isEmpty()){
            Toast.makeText(context, "请选择职务", Toast.LENGTH_SHORT).show();
            return;
        }
        if (cardCellPhoneEdt.getText().toString().isEmpty()){
            Toast.makeText(context, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the length is checked, and 6 to 16 characters pass. For example, 5 digits are
        // rejected while 11 or 16 are accepted.
        if (cardCellPhoneEdt.getText().toString().length()<6 || cardCellPhoneEdt.getText().toString().length()>16){
            Toast.makeText(context, "手机号位数不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        if (cardBusinessTv.getText().toString().isEmpty()){
            Toast.makeText(context, "请选择行业", Toast.LENGTH_SHORT).show();
            return;
        }
        if (cardAreaEdt.getText().toString().isEmpty()){
            Toast.makeText(context, "地区不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Email is optional and is checked only when filled in.
        if (!cardMailEdt.getText().toString().isEmpty()&&!UtilMatches.checkEmail(cardMailEdt.getText().toString())){
            Toast.makeText(context, "邮箱格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        // Type "1" edits the card and sends isDefault. On success it shows a toast, sets
        // RESULT_OK, broadcasts REFRESH_NEW_CARDS with position and add, and finishes.
        if ("1".equals(type)){
            // List entries 0 to 3 go out as company2/postId2 through company5/postId5, and missing
            // entries are sent as empty strings. Visibility codes and switches are sent as their
            // decimal text.
            new EditCardAsyPost(new AsyCallBack<EditCardAsyPost.EditCardInfo>() {
                @Override
                public void onSuccess(String toast, int type, Object o, EditCardAsyPost.EditCardInfo info) throws Exception {
                    super.onSuccess(toast, type, o, info);
                    Toast.makeText(EditCardDetailsActivity.this, toast, Toast.LENGTH_SHORT).show();
                    setResult(Activity.RESULT_OK);
                    Intent intent=new Intent();
                    intent.setAction(Util.REFRESH_NEW_CARDS);
                    intent.putExtra("position",position);
                    intent.putExtra("add",add);
                    sendBroadcast(intent);
                    finish();
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    super.onFail(toast, type);
                    Toast.makeText(EditCardDetailsActivity.this, toast, Toast.LENGTH_SHORT).show();
                }
            }).setFile1(headUrl).setFile2(weChaturl).setFile3(companyUrl).setMemberId(BaseApplication.basePreferences.getUserId())
                    .setName(cardNameEdt.getText().toString()).setCompany1(cardCompanyEdt.getText().toString()).setPostId1(jobId)
                    .setCompany2(jobBeanList.size()>0?jobBeanList.get(0).getGroupName():"")
                    .setPostId2(jobBeanList.size()>0?jobBeanList.get(0).getJobId():"")
                    .setCompany3(jobBeanList.size()>1?jobBeanList.get(1).getGroupName():"")
                    .setPostId3(jobBeanList.size()>1?jobBeanList.get(1).getJobId():"")
                    .setCompany4(jobBeanList.size()>2?jobBeanList.get(2).getGroupName():"")
                    .setPostId4(jobBeanList.size()>2?jobBeanList.get(2).getJobId():"")
                    .setCompany5(jobBeanList.size()>3?jobBeanList.get(3).getGroupName():"")
                    .setPostId5(jobBeanList.size()>3?jobBeanList.get(3).getJobId():"")
                    .setPhone(cardCellPhoneEdt.getText().toString())
                    .setPhone_flag(""+phoneVisible).setCityId(cityId).setAddress(cardAddressEdt.getText().toString())
                    .setAddress_flag(""+addressVisible).setLocation(cardLocalTv.getText().toString()).setEmail(cardMailEdt.getText().toString())
                    .setTel(cardPhoneEdt.getText().toString()).setTrans(""+canTrans).setTradeId(businesId).setComment(""+canComment)
                    .setCardId(cardId)
                    .setIsDefault(isDefultCard).execute(true);
        }else{
            // Any other type adds the card without isDefault. On success it shows no toast, sets
            // RESULT_OK, broadcasts REFRESH_CARDS_OTHER with position only, and finishes.
            new AddCardDaiAsyPost(new AsyCallBack<AddCardDaiAsyPost.AddDaiCardInfo>() {
                @Override
                public void onSuccess(String toast, int type, AddCardDaiAsyPost.AddDaiCardInfo info) throws Exception {
                    super.onSuccess(toast, type, info);
                    Intent intent=new Intent();
                    intent.setAction(Util.REFRESH_CARDS_OTHER);
                    intent.putExtra("position",position);
                    setResult(Activity.RESULT_OK);
                    sendBroadcast(intent);
                    finish();
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    super.onFail(toast, type);
                    Toast.makeText(EditCardDetailsActivity.this, toast, Toast.LENGTH_SHORT).show();
                }
            }).setFile1(headUrl).setFile2(weChaturl).setFile3(companyUrl).setMemberId(BaseApplication.basePreferences.getUserId())
                    .setName(cardNameEdt.getText().toString()).setCompany1(cardCompanyEdt.getText().toString()).setPostId1(jobId)
                    .setCompany2(jobBeanList.size()>0?jobBeanList.get(0).getGroupName():"")
                    .setPostId2(jobBeanList.size()>0?jobBeanList.get(0).getJobId():"")
                    .setCompany3(jobBeanList.size()>1?jobBeanList.get(1).getGroupName():"")
                    .setPostId3(jobBeanList.size()>1?jobBeanList.get(1).getJobId():"")
                    .setCompany4(jobBeanList.size()>2?jobBeanList.get(2).getGroupName():"")
                    .setPostId4(jobBeanList.size()>2?jobBeanList.get(2).getJobId():"")
                    .setCompany5(jobBeanList.size()>3?jobBeanList.get(3).getGroupName():"")
                    .setPostId5(jobBeanList.size()>3?jobBeanList.get(3).getJobId():"")
                    .setPhone(cardCellPhoneEdt.getText().toString())
                    .setPhone_flag(""+phoneVisible).setCityId(cityId).setAddress(cardAddressEdt.getText().toString())
                    .setAddress_flag(""+addressVisible).setLocation(cardLocalTv.getText().toString()).setEmail(cardMailEdt.getText().toString())
                    .setTel(cardPhoneEdt.getText().toString()).setTrans(""+canTrans).setTradeId(businesId).setComment(""+canComment)
                    .setCardId(cardId).execute(true);
        }
    }

    private boolean checkJob(){
        if (jobBeanList.size()<=1){
            return false;
        }else{
            for (int i = 0; i < jobBeanList.size(); i++) {
                if (i>=jobBeanList.size()-1){
                    return false;
                }else{
                    for (int j=i+1;j<jobBeanList.size();j++){
                        if (jobBeanList.get(i).getGroupName().equals(jobBeanList.get(j).getGroupName())){
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    private void upload(){
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        File file = new File("/storage/emulated/0/DCIM/Camera/VID_20180728_151042.mp4");
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/octet-stream"), file);
        Request request = new Request.Builder().url("http://203.0.113.10:8080/alliedCard/picture/uploadIos.action?fileName=VID_20180728_151042.mp4")
                .post(requestBody)
                .build();
        OkHttpClient okHttpClient1 = okHttpClient.newBuilder()
                .writeTimeout(50, TimeUnit.SECONDS)
                .build();
        Call call = okHttpClient1.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            public void onResponse(Call call, Response response) {
                try {
                    final String result = response.body().string();
                    Log.d("VideoTrimmerActivity",result);
                    JSONObject jsonObject = new JSONObject(result);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests the still-missing permissions under PERMISSON_REQUESTCODE, and
     * onRequestPermissionsResult handles the answer. If none are missing, location starts right
     * away.
     */
    private void checkPermissions(String... permissions) {
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        if (null != needRequestPermissonList
                && needRequestPermissonList.size() > 0) {
            ActivityCompat.requestPermissions(this,
                    needRequestPermissonList.toArray(
                            new String[needRequestPermissonList.size()]),
                    PERMISSON_REQUESTCODE);
        } else {
            dingwei();
        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        // A permission is listed when it isn't granted or when the system says a rationale should
        // be shown, so a granted permission can still be asked for again.
        List<String> needRequestPermissonList = new ArrayList<String>();
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(this,
                    perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(
                    this, perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    /**
     * 检测是否所有的权限都已经授权
     */
    private boolean verifyPermissions(int[] grantResults) {
        // An empty results array counts as all granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shared by the location permission request and its branch in onRequestPermissionsResult. The
     * image requests use PermissionGen codes 100 to 102, so the two don't overlap.
     */
    private static final int PERMISSON_REQUESTCODE = 0;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // For the location request, any denial opens the settings prompt. When all are granted,
        // the results go to PermissionGen and location starts. Other requests go to PermissionGen.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!verifyPermissions(grantResults)) {
                showMissingPermissionDialog();
            } else {
                PermissionGen.onRequestPermissionsResult(this,requestCode,permissions,grantResults);
                dingwei();
            }
        } else {
            PermissionGen.onRequestPermissionsResult(this,requestCode,permissions,grantResults);
        }
    }

    private void showMissingPermissionDialog() {
        // Explains the missing permission. Confirm opens this app's settings page, and cancel only
        // closes the dialog.
        confirmDiaLog=new ConfirmDiaLog(context, R.style.MyDialog,5,"当前应用缺少必要权限。\n请点击\"权限\"-\"打开所需权限\"。");
        confirmDiaLog.show();
        confirmDiaLog.setCallBack(new CallBack<String>() {
            @Override
            public void onClickConfirm(String s) {
                startAppSettings();
                confirmDiaLog.dismiss();
            }

            @Override
            public void onCancel() {
                confirmDiaLog.dismiss();
            }
        });
    }

    private void startAppSettings() {
        // 引导用户至设置页手动授权
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI makes the settings screen show this app's own details.
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }


    /**
     * -----------定位-------------
     */

    public void dingwei() {
        // If the GPS provider is off, a dialog offers the location settings and sets isOpenRule so
        // onResume runs this again. Otherwise getLocation starts updates. Only GPS is checked
        // here, while getLocation prefers the network provider.
        LocationManager locationManager = (LocationManager) getSystemService(
                Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            confirmDiaLog=new ConfirmDiaLog(context, R.style.MyDialog,5,"为方便获取GPS定位信息，\n请在设置中将GPS定位功能打开。");
            confirmDiaLog.show();
            confirmDiaLog.setCallBack(new CallBack<String>() {
                @Override
                public void onClickConfirm(String s) {
                    isOpenRule=true;
                    confirmDiaLog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    UtilToast.show("打开后直接点击返回键即可，若不打开返回下次将再次出现");
                    startActivityForResult(intent, 0);
                    confirmDiaLog.dismiss();
                }

                @Override
                public void onCancel() {
                    confirmDiaLog.dismiss();
                }
            });
        } else {
            if (isOpenRule==true || locationManager != null) {
                getLocation();
            }
        }
    }

    public void getLocation() {
        // Returns silently when neither fine nor coarse location is granted, so no updates start.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat
                .checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
//获得locationManager引用
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
//获取所有可用的位置提供器
        List<String> providers = locationManager.getProviders(true);
        // The network provider wins over GPS when both are enabled. The chosen provider is kept in
        // locationProvider, and onStatusChanged uses it again.
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
//如果是网络定位
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
//如果是GPS定位
            locationProvider = LocationManager.GPS_PROVIDER;
        } else {
            Toast.makeText(this, "没有可用的位置提供器", Toast.LENGTH_SHORT).show();
            return;
        }
//绑定定位事件，监听位置是否改变
//第一个参数为位置提供器
//第二个参数为监听位置变化的时间间隔（毫秒）
//第三个参数为位置变化的间隔（米）
//第四个参数为位置监听器
        locationManager.requestLocationUpdates(locationProvider, 6000, 1, locationListener);
    }

    /**
     * Set by getLocation and read again by onStatusChanged.
     */
    private String locationProvider;
    /**
     * Assigned only in getLocation. The null checks elsewhere use it to tell whether updates were
     * ever registered before removing them.
     */
    private LocationManager locationManager;

    /**
     * 位置改变监听器
     */
    LocationListener locationListener = new LocationListener() {
        // Every fix goes to showLocation, which starts a new geocode request whenever both
        // coordinates are non-zero.
        @Override
        public void onLocationChanged(Location location) {
            showLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            // Returns when neither permission is held. Otherwise it shows the provider's last
            // known location, if any, and registers updates again with the same listener and
            // intervals.
            if (ActivityCompat.checkSelfPermission(EditCardDetailsActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(EditCardDetailsActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Location location = locationManager.getLastKnownLocation(locationProvider);
            if (location != null) {
                showLocation(location);
            }
            locationManager.requestLocationUpdates(locationProvider, 6000, 1, locationListener);
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * 根据经纬度显示地址信息
     */
    private void showLocation(Location location) {
        Log.e("维度：", location.getLatitude() + "");
        Log.e("经度：", location.getLongitude() + "");
        String locationStr = "维度：" + location.getLatitude() + "\n" + "经度："
                + location.getLongitude();
        // Both coordinates are stored first. Geocoding runs only when neither is exactly 0.0.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
//百度定位
        if (0.0 != latitude && 0.0 != longitude) {
            // callback=renderReverse asks for the JSON wrapped in a function call, and
            // onPostExecute removes that wrapper before parsing.
            String geo = "http://api.map.baidu.com/geocoder/v2/?ak="
                    + "YOUR_BAIDU_AK"
                    + "&callback=renderReverse&location="
                    + latitude
                    + ","
                    + longitude
                    + "&output=json&pois=0";
            MyAsyncTask myAsyncTask = new MyAsyncTask(geo);
            myAsyncTask.execute();
        }
    }

    /**
     * doInBackground fetches the URL into str off the main thread. onPostExecute runs on the main
     * thread and writes the address text. A null str, which every fetch failure gives, leaves the
     * field unchanged.
     */
    class MyAsyncTask extends AsyncTask {

        String url = null;
        String str = null;

        public MyAsyncTask(String url) {
            this.url = url;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            if (str == null) {
                return;
            }
            try {
                // Removes the renderReverse prefix and every "(" and ")" to leave the bare JSON
                // object. Parentheses inside the address text are removed too.
                str = str.replace("renderReverse&&renderReverse", "");
                str = str.replace("(", "");
                str = str.replace(")", "");

                // A missing "result", "formatted_address" or "business" key throws JSONException,
                // which is printed, and the text is left unchanged.
                JSONObject jObject = new JSONObject(str);
                JSONObject childJsonObject = jObject.getJSONObject("result");
                city = childJsonObject.getString("formatted_address");
                district = childJsonObject.getString("business");
                if (city != null && district != null) {
                    // The full formatted address and the business area are joined with no
                    // separator.
                    cardLocalTv.setText(city+district);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {

            // Runs off the main thread, since Android doesn't allow blocking network calls on the
            // main thread.
            str = GetHttpConnectionData.getData(url);
            return str;

        }
    }

    static class GetHttpConnectionData {

        String str = null;

        /**
         * Does a blocking GET and joins the body lines without line breaks. Any failure returns
         * null. A malformed URL leaves url2 null, so openConnection throws and the catch returns
         * null as well.
         */
        public static String getData(String url) {

            String str = null;
            URL url2 = null;

            try {
                url2 = new URL(url);
            } catch (MalformedURLException e1) {
                e1.printStackTrace();
            }

            HttpURLConnection connection = null;
            InputStream in = null;
            try {

                connection = (HttpURLConnection) url2.openConnection();
                connection.setRequestMethod("GET");
                in = connection.getInputStream();
                StringBuffer buffer = new StringBuffer();
                BufferedReader bf = new BufferedReader(new InputStreamReader(in));
                String s = null;
                while ((s = bf.readLine()) != null) {
                    buffer.append(s);
                }
                str = buffer.toString();

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {

                // Only the input stream is closed here, whether or not reading succeeded.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            return str;

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key stops location updates and finishes. Returning true keeps the default back
        // handling from running as well.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if(locationManager!=null){
                locationManager.removeUpdates(locationListener);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Default-card switch row and divider, made visible only when flag is "0".
     */
    @BindView(R.id.card_llyt_defult_card)
    LinearLayout ilytDefultCard;
    @BindView(R.id.card_llyt_defult_card_line)
    View ilytDefultCardLine;
    @BindView(R.id.card_can_defult_card_iv)
    ImageView imgDefultCard;//默认名片开关

    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.card_head_iv)
    ImageView cardHeadIv;
    @BindView(R.id.card_name_edt)
    EmojiEditText cardNameEdt;
    @BindView(R.id.card_company_edt)
    EmojiEditText cardCompanyEdt;
    @BindView(R.id.card_job_tv)
    TextView cardJobTv;
    @BindView(R.id.card_cell_phone_edt)
    EditText cardCellPhoneEdt;
    @BindView(R.id.card_phone_all_can_see_iv)
    ImageView cardPhoneAllCanSeeIv;
    @BindView(R.id.card_phone_all_can_see_ll)
    LinearLayout cardPhoneAllCanSeeLl;
    @BindView(R.id.card_phone_friend_can_see_iv)
    ImageView cardPhoneFriendCanSeeIv;
    @BindView(R.id.card_phone_friend_can_see_ll)
    LinearLayout cardPhoneFriendCanSeeLl;
    @BindView(R.id.card_phone_all_hide_iv)
    ImageView cardPhoneAllHideIv;
    @BindView(R.id.card_phone_all_hide_ll)
    LinearLayout cardPhoneAllHideLl;
    @BindView(R.id.card_business_tv)
    TextView cardBusinessTv;
    @BindView(R.id.card_area_edt)
    TextView cardAreaEdt;
    @BindView(R.id.card_address_edt)
    EmojiEditText cardAddressEdt;
    @BindView(R.id.card_address_all_can_see_iv)
    ImageView cardAddressAllCanSeeIv;
    @BindView(R.id.card_address_all_can_see_ll)
    LinearLayout cardAddressAllCanSeeLl;
    @BindView(R.id.card_address_friend_can_see_iv)
    ImageView cardAddressFriendCanSeeIv;
    @BindView(R.id.card_address_friend_can_see_ll)
    LinearLayout cardAddressFriendCanSeeLl;
    @BindView(R.id.card_address_all_hide_iv)
    ImageView cardAddressAllHideIv;
    @BindView(R.id.card_address_all_hide_ll)
    LinearLayout cardAddressAllHideLl;
    /**
     * Filled by reverse geocoding but still editable, and sent as the card's location.
     */
    @BindView(R.id.card_local_tv)
    EmojiEditText cardLocalTv;
    @BindView(R.id.card_mail_edt)
    EmojiEditText cardMailEdt;
    @BindView(R.id.card_phone_edt)
    EmojiEditText cardPhoneEdt;
    @BindView(R.id.card_job_add_iv)
    ImageView cardJobAddIv;
    @BindView(R.id.card_job_remove_add_iv)
    ImageView cardJobRemoveAddIv;
    /**
     * Job name of the pending add row. Clicking it opens AllPostActivity with pos 100.
     */
    @BindView(R.id.card_edit_add_job_tv)
    TextView addJobNameTv;
    /**
     * Group name of the pending add row, copied into the entry on confirm or on submit.
     */
    @BindView(R.id.card_edit_add_group_edt)
    EmojiEditText addGroupEdit;
    @BindView(R.id.company_iv)
    ImageView companyIv;
    @BindView(R.id.we_chat_iv)
    ImageView weChatIv;
    /**
     * Small remove buttons over the company and WeChat images, visible only while an image is set.
     */
    @BindView(R.id.company_iv01)
    ImageView companyIv01;
    @BindView(R.id.we_chat_iv01)
    ImageView weChatIv01;
    @BindView(R.id.card_more_staet_rv)
    RecyclerView cardMoreStaetRv;
    @BindView(R.id.card_can_transmit_iv)
    ImageView cardCanTransmitIv;
    @BindView(R.id.card_can_comment_iv)
    ImageView cardCanCommentIv;
    @BindView(R.id.card_can_local_iv)
    ImageView cardCanLocalIv;
    @BindView(R.id.card_delete_tv)
    TextView cardDeleteTv;
    /**
     * Pending add row container, hidden once four entries exist.
     */
    @BindView(R.id.card_edit_add_ll)
    LinearLayout cardEditAddLl;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set only when add is "0". Otherwise it stays null, and that null is passed as the card id to
     * the add request.
     */
    private String cardId;
    /**
     * Start as null for a new card. They are set from the loaded paths, to the upload URL at
     * progress 100, or to an empty string when cleared.
     */
    private String weChaturl;
    private String companyUrl;
}
