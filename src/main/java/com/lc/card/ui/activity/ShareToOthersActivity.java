/*
 * Shows a page that promotes the app to others: the signed-in user's name and avatar, a horizontal
 * strip of screenshots, an install count, a trimmed description, and buttons to download or open a
 * detail page. initData starts three independent requests whose callbacks fill appImgList,
 * downloadUrl, the install count, urlPath and the description, so the download and detail buttons
 * act on empty strings until their replies arrive. The title-bar action opens a bottom popup with
 * four share routes: a WeChat chat message, a WeChat timeline post, an SMS to a picked contact,
 * and a QR-code page. Both WeChat routes let the user edit text in an AShareDialog, then load the
 * avatar as a thumbnail and send only after that load finishes. The SMS route goes through
 * startActivityForResult and comes back in onActivityResult under request code 1000.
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
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.adapter.recyclerview.AppImgAdapter;
import com.lc.card.conn.AppImgListGet;
import com.lc.card.conn.GetAppInfoAsyGet;
import com.lc.card.conn.GetDownloadUrlAsyGet;
import com.lc.card.inter.CallShangBack;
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
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class ShareToOthersActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.title_right_ll)
    LinearLayout titleRightLl;
    @BindView(R.id.title_bg_rl)
    RelativeLayout titleBgRl;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    @BindView(R.id.txtUserName)
    TextView txtUserName;
    @BindView(R.id.imgHeadPic)
    ImageView imgHeadPic;
    @BindView(R.id.txtAppName)
    TextView txtAppName;
    @BindView(R.id.imgStarOne)
    ImageView imgStarOne;
    @BindView(R.id.imgStarTwo)
    ImageView imgStarTwo;
    @BindView(R.id.imgStarThree)
    ImageView imgStarThree;
    @BindView(R.id.imgStarFour)
    ImageView imgStarFour;
    @BindView(R.id.imgStarFive)
    ImageView imgStarFive;
    @BindView(R.id.llytScore)
    LinearLayout llytScore;
    @BindView(R.id.txtInstallNum)
    TextView txtInstallNum;
    @BindView(R.id.btnDownload)
    Button btnDownload;
    @BindView(R.id.rcylPicList)
    RecyclerView rcylPicList;
    @BindView(R.id.txtInfo)
    TextView txtInfo;
    @BindView(R.id.btnDetailInfo)
    Button btnDetailInfo;
    @BindView(R.id.txtCompany)
    TextView txtCompany;
    @BindView(R.id.txtSize)
    TextView txtSize;
    @BindView(R.id.txtType)
    TextView txtType;
    @BindView(R.id.txtCompitle)
    TextView txtCompitle;
    @BindView(R.id.txtLanguage)
    TextView txtLanguage;
    @BindView(R.id.txtAge)
    TextView txtAge;

    /**
     * Backing list handed to appImgListAdapter in findView; the image request appends to this same
     * list and then notifies the adapter, so it must not be swapped for a new list.
     */
    private List<String> appImgList;
    private AppImgAdapter appImgListAdapter;

    /**
     * Created and registered with the app id in onCreate; both WeChat share routes send through
     * it.
     */
    private IWXAPI iwxapi;

    /**
     * Replaced by a fresh dialog on each WeChat share tap, and the confirm and cancel callbacks
     * dismiss whichever dialog is current.
     */
    private AShareDialog aShareDialog;
    /**
     * Filled by GetDownloadUrlAsyGet; until then it is empty and btnDownload ignores taps.
     */
    private String downloadUrl = "";
    /**
     * Page address from getAppInfo, handed to the detail page; empty until that reply arrives.
     */
    private String urlPath = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_to_others);
        // The API object must be created and registered before sendReq is called in the share
        // callbacks.
        iwxapi = WXAPIFactory.createWXAPI(context, Util.weixin_APPID, true);
        iwxapi.registerApp(Util.weixin_APPID);
    }

    @Override
    public void initView() {

    }

    @Override
    public void findView() {
        // Binding must come first, because every line below uses the bound views.
        ButterKnife.bind(this);
        titleTv.setText(R.string.txtShare);
        titleRightTv.setText("分享");
        // Set after ButterKnife.bind, so this listener replaces the one the binding put on
        // back_iv; a tap finishes the activity instead of reaching the empty back_iv case in
        // onViewClicked.
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The list and adapter are created here and the request callbacks in initData write to
        // both, so findView has to have run before initData.
        appImgList = new ArrayList<>();
        txtUserName.setText(BaseApplication.basePreferences.getUserName());
        GlideLoader.getInstance().get(BaseApplication.basePreferences.getUserHeadFile(), imgHeadPic);

        appImgListAdapter = new AppImgAdapter(this);
        appImgListAdapter.setDataBeans(appImgList);
        // A horizontal, non-reversed layout shows the screenshots as a side-scrolling row.
        rcylPicList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rcylPicList.setAdapter(appImgListAdapter);
    }

    /**
     * The three requests run independently and may finish in any order; each callback writes only
     * its own fields, so none depends on another.
     */
    @Override
    public void initData() {
        AppImgListGet();
        GetDownloadUrlAsyGet();
        getAppInfo();
    }

    private void AppImgListGet() {
        // This callback defines only onSuccess: the returned image addresses are appended to the
        // list the adapter already holds and the adapter is refreshed, while a failed request
        // leaves the strip empty.
        new AppImgListGet(new AsyCallBack<AppImgListGet.AppImgListInfo>() {
            @Override
            public void onSuccess(String toast, int what, AppImgListGet.AppImgListInfo info) throws Exception {
                super.onSuccess(toast, what, info);
                appImgList.addAll(info.getData());
                appImgListAdapter.notifyDataSetChanged();
            }
        }).execute(true);
    }

    private void GetDownloadUrlAsyGet() {
        new GetDownloadUrlAsyGet(new AsyCallBack<GetDownloadUrlAsyGet.AllQuestionInfo>() {
            @Override
            public void onSuccess(String toast, int what, GetDownloadUrlAsyGet.AllQuestionInfo info) throws Exception {
                super.onSuccess(toast, what, info);
                // Only the Android address from the reply is kept; btnDownload later opens it with
                // an ACTION_VIEW intent.
                downloadUrl = info.getANDROID();
                txtInstallNum.setText(info.getPersonNum());
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                super.onFail(toast, what);
                // Shows the server's failure message; downloadUrl then stays empty and the
                // download button does nothing.
                UtilToast.show(toast);
            }
        }).execute();
    }

    public void getAppInfo() {
        new GetAppInfoAsyGet(new AsyCallBack<GetAppInfoAsyGet.Info>() {
            @Override
            public void onSuccess(String toast, int what, GetAppInfoAsyGet.Info info) throws Exception {
                super.onSuccess(toast, what, info);
                // Stored even when data2 is empty, so the detail button can still open a page
                // without a description.
                urlPath = info.data;
                // A null or empty description leaves txtInfo with whatever text the layout gave
                // it.
                if(info.data2 != null && !info.data2.isEmpty()){
                    // The text is cut before "&nbsp;" is replaced with two spaces. A 350-character
                    // text keeps characters 0 to 199 and then expands any entities left in them.
                    if(info.data2.length()>200){
                        txtInfo.setText(info.data2.substring(0, 200).replace("&nbsp;", "  "));
                    }else{
                        txtInfo.setText(info.data2.replace("&nbsp;", "  "));
                    }
                }
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                // Failure only calls the base handler, so urlPath and txtInfo keep their earlier
                // values.
                super.onFail(toast, what);
            }
        }).execute();
    }

    @Override
    public void bindEvent() {
        // Only the right side of the title bar opens the share popup, and each tap builds a new
        // popup.
        titleRightLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSharePopWindow();
            }
        });
        // Both backLl and backIv finish the activity, so a tap anywhere in the back area leaves
        // the page.
        backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * The binding class calls this for the three listed views through its debouncing listeners.
     */
    @OnClick({R.id.back_iv, R.id.btnDownload, R.id.btnDetailInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                break;
            case R.id.btnDownload:
                // Guards the time before GetDownloadUrlAsyGet replies: a tap then does nothing
                // instead of parsing an empty URI.
                if (!downloadUrl.isEmpty()) {
                    Uri uri = Uri.parse(downloadUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                break;
            case R.id.btnDetailInfo:
                // Opens the shared web page with the address from getAppInfo, marked as HTML; if
                // that reply has not arrived yet, an empty url is passed.
                startActivity(new Intent(this, CommonWebActivity.class).putExtra("title", "详情").putExtra("type", "html").putExtra("url", urlPath));
                break;
        }
    }

    private void showSharePopWindow() {
        PopWindow popWindow = new PopWindow(ShareToOthersActivity.this, R.layout.view_share_card_pop);
        // Slides the popup in from the bottom using the platform's input-method animation.
        popWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        popWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Dims the whole activity window to half opacity while the popup is up; the dismiss
        // listener below restores full opacity, so every way of closing the popup, shareFailed
        // included, undims the screen.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });


        // The four share rows and the cancel text are looked up in the popup's own content view,
        // not in the activity layout.
        LinearLayout share_we_chat_friend_ll = (LinearLayout) popWindow.getContentView().findViewById(R.id.share_we_chat_friend_ll);                            //微信好友
        LinearLayout share_we_chat_quan_ll = (LinearLayout) popWindow.getContentView().findViewById(R.id.share_we_chat_quan_ll);                                  //朋友圈
        LinearLayout share_message_ll = (LinearLayout) popWindow.getContentView().findViewById(R.id.share_message_ll);
        LinearLayout share_q_r_code_ll = (LinearLayout) popWindow.getContentView().findViewById(R.id.share_q_r_code_ll);

        TextView cancel_tv = (TextView) popWindow.getContentView().findViewById(R.id.cancel_tv);                                                                    //取消

        // Chat share: the dialog opens with type "1" and is prefilled with the default title and
        // description, and those same defaults are reapplied below if the user clears either
        // field.
        share_we_chat_friend_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aShareDialog = new AShareDialog(context, R.style.MyDialog, "1", "联盟名片", "我是" + BaseApplication.basePreferences.getUserName() + ",邀请您使用联盟名片");
                aShareDialog.show();
                aShareDialog.setCallBack(new CallShangBack<String>() {
                    @Override
                    public void onClickConfirm(String title, String content) {
                        aShareDialog.dismiss();
                        final String title1 = title;
                        final String content1 = content;
                        // The message is built only in onFinish. If the avatar fetch fails,
                        // nothing is sent, a toast says the share failed and the pop-up closes.
                        Util.getImage(BaseApplication.basePreferences.getUserHeadFile(), new Util.HttpCallBackListener() {
                            @Override
                            public void onFinish(final Bitmap bitmap) {
                                // Building and sending the message and dismissing the popup are
                                // posted to the UI thread, since the loader's callback need not
                                // arrive there.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        WXWebpageObject webpage = new WXWebpageObject();
                                        webpage.webpageUrl = "http://www.share-card.example/appweb/getFirmPermit.action?flag=5&referee=" + BaseApplication.basePreferences.getUserId() + "&id=" + 0;
                                        WXMediaMessage msg = new WXMediaMessage(webpage);
                                        // An emptied title falls back to the default title rather
                                        // than sending a blank one; the description check below
                                        // works the same way.
                                        if (title1.isEmpty()) {
                                            msg.title = "联盟名片";
                                        } else {
                                            msg.title = title1;
                                        }
                                        if (content1.isEmpty()) {
                                            msg.description = "我是" + BaseApplication.basePreferences.getUserName() + ",邀请您使用联盟名片";
                                        } else {
                                            msg.description = content1;
                                        }
                                        msg.setThumbImage(bitmap);
                                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                                        // The transaction tag comes from the current time in
                                        // milliseconds, so two taps a second apart give tags that
                                        // differ by about 1000.
                                        req.transaction = Util.buildTransaction(String.valueOf(System.currentTimeMillis()));
                                        req.message = msg;
                                        // WXSceneSession sends to a single chat; the timeline
                                        // route differs mainly in using WXSceneTimeline and a
                                        // fixed description.
                                        req.scene = SendMessageToWX.Req.WXSceneSession;
                                        iwxapi.sendReq(req);
                                        // The popup closes only after sendReq has been called; the
                                        // text dialog was already dismissed on confirm.
                                        popWindow.dismiss();
                                    }
                                });
                            }

                            @Override
                            public void onError(Exception e) {
                                e.printStackTrace();
                                shareFailed(popWindow);
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        // Cancel closes the text dialog but leaves the share popup open for
                        // another choice.
                        aShareDialog.dismiss();
                    }
                });
            }
        });
        // Timeline share: the dialog gets type "2" with the invitation text as its title and an
        // empty second field; only the title is used, since the description is fixed below.
        share_we_chat_quan_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aShareDialog = new AShareDialog(context, R.style.MyDialog, "2", "我是" + BaseApplication.basePreferences.getUserName() + ",邀请您使用联盟名片", "");
                aShareDialog.show();
                aShareDialog.setCallBack(new CallShangBack<String>() {
                    @Override
                    public void onClickConfirm(String title, String s) {
                        aShareDialog.dismiss();
                        final String title1 = title;
                        Util.getImage(BaseApplication.basePreferences.getUserHeadFile(), new Util.HttpCallBackListener() {
                            @Override
                            public void onFinish(final Bitmap bitmap) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        WXWebpageObject webpage = new WXWebpageObject();
                                        webpage.webpageUrl = "http://www.share-card.example/appweb/getFirmPermit.action?flag=5&referee=" + BaseApplication.basePreferences.getUserId() + "&id=" + 0;
                                        WXMediaMessage msg = new WXMediaMessage(webpage);
                                        // An emptied title falls back to the invitation text the
                                        // dialog was prefilled with.
                                        if (title1.isEmpty()) {
                                            msg.title = "我是" + BaseApplication.basePreferences.getUserName() + ",邀请您使用联盟名片";
                                        } else {
                                            msg.title = title1;
                                        }
                                        // The timeline description is fixed and never taken from
                                        // the dialog's second field.
                                        msg.description = "请点击我的故事，了解我只需一分钟！【联盟名片】";
                                        msg.setThumbImage(bitmap);
                                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                                        req.transaction = Util.buildTransaction(String.valueOf(System.currentTimeMillis()));
                                        req.message = msg;
                                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                        iwxapi.sendReq(req);
                                        popWindow.dismiss();
                                    }
                                });
                            }

                            @Override
                            public void onError(Exception e) {
                                e.printStackTrace();
                                shareFailed(popWindow);
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        aShareDialog.dismiss();
                    }
                });

            }
        });
        share_message_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system contact picker; request code 1000 is what onActivityResult
                // checks before handling the pick.
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 1000);
            }
        });
        share_q_r_code_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the QR-code page for the current user's id; the share popup stays open
                // underneath.
                startActivity(new Intent(ShareToOthersActivity.this, ShareQRCodeActivity.class).putExtra("id", BaseApplication.basePreferences.getUserId()));
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Starts empty; if the picked contact has no phone rows it stays empty and the SMS screen
        // opens with no recipient.
        String number = "";
        if (1000 == requestCode) {
            // Backing out of the picker returns a code other than RESULT_OK, and then nothing is
            // sent.
            if (resultCode == RESULT_OK) {
                ContentResolver reContentResolverol = getContentResolver();
                //获得联系人姓名
                Uri contactData = data.getData();
                Cursor cursor = this.managedQuery(contactData, null, null, null, null);
                // Moves to the picked contact's row before its columns are read.
                cursor.moveToFirst();
                cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                //获得联系人电话
                String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // Phone numbers sit in a separate table keyed by CONTACT_ID, so a second query is
                // made with the id read from the picked contact.
                Cursor phone = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{String.valueOf(ContactId)}, null);
                // Each row overwrites number, so a contact with three numbers gets the SMS
                // addressed to the last one the query returns.
                while (phone.moveToNext()) {
                    number = phone.getString(phone.
                            getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                phone.close();
                // An smsto: URI with ACTION_SENDTO opens a messaging app addressed to that number,
                // and sms_body prefills a text with the user's name and a card link built from the
                // user id.
                Uri smsToUri = Uri.parse("smsto:" + number);
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                sendIntent.putExtra("sms_body", "我是" + BaseApplication.basePreferences.getUserName() + ",这是我的联盟名片，敬请惠存。http://www.share-card.example/appweb2/firm.action?id=" + BaseApplication.basePreferences.getUserId() + "&flag=" + 5);
                startActivity(sendIntent);
            }
        }
    }

    /** A share whose thumbnail could not be loaded says so and closes its popup. */
    private void shareFailed(final PopupWindow popup) {
        // The toast and dismiss touch views, so they are posted to the UI thread; runOnUiThread
        // runs them at once when already on it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UtilToast.show("分享失败");
                popup.dismiss();
            }
        });
    }
}
