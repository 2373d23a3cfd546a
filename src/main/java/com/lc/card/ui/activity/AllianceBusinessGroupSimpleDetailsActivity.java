/*
 * Shows the details of one alliance business group and lets the user call it, open its story, or
 * share it. The group id comes from the launching intent in initView, and getData sends it with
 * BusinessGroupDetailsAsyGet. The success callback fills the labelled text views and stores picUrl
 * and contactPhone, which the call, story and share paths read later. Sharing goes through a
 * bottom popup offering a WeChat chat, WeChat Moments, an SMS to a picked contact, or a QR-code
 * screen. Calling needs the CALL_PHONE permission, which is requested through PermissionGen before
 * CallPhoneSuccess dials.
 */
package com.lc.card.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.conn.BusinessGroupDetailsAsyGet;
import com.lc.card.inter.CallBack;
import com.lc.card.inter.CallShangBack;
import com.lc.card.util.Util;
import com.lc.card.view.AShareDialog;
import com.lc.card.view.ConfirmDiaLog;
import com.lc.card.view.PopWindow;
import com.lc.card.view.RoundCornerImageView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class AllianceBusinessGroupSimpleDetailsActivity extends BaseActivity {

    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right_tv)
    TextView title_right_tv;
    @BindView(R.id.alliance_icon_iv)
    RoundCornerImageView allianceIconIv;
    @BindView(R.id.alliance_address_tv)
    TextView allianceAddressTv;
    @BindView(R.id.alliance_name_tv)
    TextView allianceNameTv;
    @BindView(R.id.alliance_principal_name_tv)
    TextView alliancePrincipalNameTv;
    @BindView(R.id.alliance_company_rang_tv)
    TextView allianceCompanyRangTv;
    @BindView(R.id.alliance_company_scale_tv)
    TextView allianceCompanyScaleTv;
    @BindView(R.id.alliance_contact_ways_tv)
    TextView allianceContactWaysTv;
    @BindView(R.id.alliance_details_address_tv)
    TextView allianceDetailsAddressTv;
    @BindView(R.id.alliance_intro_tv)
    TextView allianceIntroTv;
    @BindView(R.id.alliance_i_want_join_tv)
    TextView allianceIWantJoinTv;
    @BindView(R.id.alliance_look_details_tv)
    TextView allianceLookDetailsTv;

    /**
     * Group id from the "id" extra. It goes to the details request, to the story screen as storyId
     * and to the QR screen as cardId, and it is embedded in each WeChat and SMS share link.
     */
    private String id;
    /**
     * WeChat API handle created and registered in onCreate; both WeChat share options send through
     * it.
     */
    private IWXAPI iwxapi;
    /**
     * Starts as the "picUrl" extra and is replaced by the group's file800 image once details load.
     * It is the source of the share thumbnail and is passed to the story and QR screens.
     */
    private String picUrl = "";
    /**
     * Phone number from the loaded details. It stays empty until getData succeeds and is read both
     * by the join prompt and by CallPhoneSuccess.
     */
    private String contactPhone = "";
    private ConfirmDiaLog confirmDiaLog;
    private AShareDialog aShareDialog;
    /**
     * Compared with id to tell the story screen whether the group is the user's own.
     */
    private String businessId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alliance_business_group_simple_details);
        // Created with the app id from Util and registered under the same id before any share
        // request is sent through it.
        iwxapi = WXAPIFactory.createWXAPI(context, Util.weixin_APPID, true);
        iwxapi.registerApp(Util.weixin_APPID);
    }

    @Override
    public void findView() {
        // ButterKnife resolves the @BindView fields against the layout set in onCreate, so binding
        // has to happen after setContentView.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        titleTv.setText(R.string.alliance_business_group);
        title_right_tv.setText("分享");

        // getData reads id, so these extras must be stored before that request runs.
        id = getIntent().getStringExtra("id");
        businessId = getIntent().getStringExtra("businessId");
        picUrl = getIntent().getStringExtra("picUrl");
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void bindEvent() {

    }


    /**
     * PermissionGen invokes this when request code 100, the CALL_PHONE request, is granted. It
     * dials contactPhone directly with ACTION_CALL instead of opening the dialer, which is why the
     * permission is needed and MissingPermission is suppressed.
     */
    @SuppressLint("MissingPermission")
    @PermissionSuccess(requestCode = 100)
    public void CallPhoneSuccess() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri uris = Uri.parse("tel:" + contactPhone);
        intent.setData(uris);
        startActivity(intent);
    }


    @OnClick({R.id.back_ll, R.id.title_right_tv, R.id.alliance_look_details_tv, R.id.alliance_i_want_join_tv})
    public void onViewClicked(View view) {
        // Ignores the tap when fastClick() reports true, so a rapid double tap does not open two
        // screens or dialogs.
        if (fastClick()) return;
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.title_right_tv:
                showSharePopWindow();


                break;
            case R.id.alliance_look_details_tv:
                Intent intent = new Intent(context, MyStoryActivity.class);
                // The action carries this class's name, marking which screen launched the story
                // view.
                intent.setAction(AllianceBusinessGroupSimpleDetailsActivity.class.getName());
                intent.putExtra("canComment", "");
                intent.putExtra("userId", BaseApplication.basePreferences.getUserId());
                intent.putExtra("storyId", id);
                intent.putExtra("name", allianceNameTv.getText().toString());
                intent.putExtra("cardId", "");
                intent.putExtra("picUrl", picUrl);
                // type is "5" either way and only IsMine differs. With businessId "7" and id "7"
                // it is "1"; with businessId "7" and id "8" it is "0".
                if (businessId.equals(id)) {
                    intent.putExtra("type", "5");
                    intent.putExtra("IsMine", "1");
                } else {
                    intent.putExtra("type", "5");
                    intent.putExtra("IsMine", "0");
                }
                // Request code 10 gets no handling in onActivityResult, which reacts only to 1000.
                startActivityForResult(intent, 10);
                break;
            case R.id.alliance_i_want_join_tv:
                // The prompt text includes contactPhone, so before details load it shows no
                // number.
                confirmDiaLog = new ConfirmDiaLog(context, R.style.MyDialog, 6, "是否拨打电话：" + contactPhone);
                confirmDiaLog.show();
                confirmDiaLog.setCallBack(new CallBack<String>() {
                    @Override
                    public void onClickConfirm(String data) {
                        // Request code 100 ties this request to CallPhoneSuccess, which carries
                        // @PermissionSuccess(requestCode = 100).
                        PermissionGen.needPermission(AllianceBusinessGroupSimpleDetailsActivity.this, 100, new String[]{Manifest.permission.CALL_PHONE});
                        confirmDiaLog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        confirmDiaLog.dismiss();
                    }
                });
                break;

        }

    }

    private void getData() {
        // Fetches the details for id. execute(false) starts the request, and the callbacks below
        // either populate the screen or toast the server message.
        new BusinessGroupDetailsAsyGet(new AsyCallBack<BusinessGroupDetailsAsyGet.BusinessGroupInfo>() {

            @Override
            public void onSuccess(String toast, int what, BusinessGroupDetailsAsyGet.BusinessGroupInfo businessGroupInfo) throws Exception {
                super.onSuccess(toast, what, businessGroupInfo);
                BusinessGroupDetailsAsyGet.BusinessGroupInfo.DataBean dataBean = businessGroupInfo.getData();

                // Overwrites the picUrl from the intent with the server image, so later shares and
                // navigation use the loaded image.
                picUrl = dataBean.getFile800();
                GlideLoader.getInstance().get(dataBean.getFile800(), allianceIconIv);

                // Each field is rendered as HTML with a black label and a grey value, and the
                // value text is inserted as it comes from the server.
                allianceAddressTv.setText(Html.fromHtml("<font color='#000000'>城市:</font><font color='#767676'>" + dataBean.getCity() + "</font>"));
                allianceNameTv.setText(dataBean.getName());
                alliancePrincipalNameTv.setText(Html.fromHtml("<font color='#000000'>负责人:</font><font color='#767676'>" + dataBean.getPeople() + "</font>"));
                allianceCompanyRangTv.setText(Html.fromHtml("<font color='#000000'>经营范围:</font><font color='#767676'>" + dataBean.getRange() + "</font>"));
                allianceCompanyScaleTv.setText(Html.fromHtml("<font color='#000000'>实力规模:</font><font color='#767676'>" + dataBean.getScale() + "</font>"));
                allianceContactWaysTv.setText(Html.fromHtml("<font color='#000000'>联系方式:</font><font color='#767676'>" + dataBean.getPhone() + "</font>"));
                allianceDetailsAddressTv.setText(Html.fromHtml("<font color='#000000'>详细地址:</font><font color='#767676'>" + dataBean.getAddress() + "</font>"));
                allianceIntroTv.setText(Html.fromHtml("<font color='#000000'>商会简介:</font><font color='#767676'>" + dataBean.getInfo() + "</font>"));
                // Stored after the views are filled; the join prompt and CallPhoneSuccess read it.
                contactPhone = dataBean.getPhone();


            }


            @Override
            public void onFail(String toast, int what) throws Exception {
                super.onFail(toast, what);
                // Shows the message the request returned for the failure.
                Toast.makeText(AllianceBusinessGroupSimpleDetailsActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        }).setId(id).execute(false);

    }


    /**
     * Builds the share popup anew on each call and wires its five options. No part of the popup is
     * kept in fields, so each handler closes over the local popupWindow.
     */
    private void showSharePopWindow() {
        PopWindow popupWindow = new PopWindow(this, R.layout.view_share_card_pop);
        popupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        WindowManager.LayoutParams params = AllianceBusinessGroupSimpleDetailsActivity.this.getWindow().getAttributes();
        // Dims the activity to half opacity while the popup is open. The dismiss listener restores
        // alpha 1, so the screen does not stay dimmed whichever option closes the popup.
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = AllianceBusinessGroupSimpleDetailsActivity.this.getWindow().getAttributes();
                params.alpha = 1f;
                AllianceBusinessGroupSimpleDetailsActivity.this.getWindow().setAttributes(params);
            }
        });
        LinearLayout share_we_chat_friend_ll = (LinearLayout) popupWindow.getContentView().findViewById(R.id.share_we_chat_friend_ll);
        LinearLayout share_we_chat_quan_ll = (LinearLayout) popupWindow.getContentView().findViewById(R.id.share_we_chat_quan_ll);
        LinearLayout share_message_ll = (LinearLayout) popupWindow.getContentView().findViewById(R.id.share_message_ll);
        LinearLayout share_q_r_code_ll = (LinearLayout) popupWindow.getContentView().findViewById(R.id.share_q_r_code_ll);
        TextView cancel_tv = (TextView) popupWindow.getContentView().findViewById(R.id.cancel_tv);
        share_we_chat_friend_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dialog mode "1" is seeded with a default title and description, and its callback
                // returns two strings that become the message title and description.
                aShareDialog = new AShareDialog(context, R.style.MyDialog, "1", "联盟名片", "请点击我的故事，了解我只需一分钟！【联盟名片】");
                aShareDialog.show();
                aShareDialog.setCallBack(new CallShangBack<String>() {
                    @Override
                    public void onClickConfirm(String data1, String data2) {
                        aShareDialog.dismiss();
                        // The thumbnail is downloaded before sending. Both callbacks switch to the
                        // UI thread with runOnUiThread before they touch the popup or show a
                        // toast.
                        Util.getImage(picUrl, new Util.HttpCallBackListener() {
                            @Override
                            public void onFinish(Bitmap response) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        WXWebpageObject webpage = new WXWebpageObject();
                                        // The link carries the current user id as referee together
                                        // with the group id.
                                        webpage.webpageUrl = "http://www.cardshare.example/appweb/getFirmPermit.action?flag=4&referee=" + BaseApplication.basePreferences.getUserId() + "&id=" + id;
                                        WXMediaMessage msg = new WXMediaMessage(webpage);
                                        // Empty strings fall back to the same defaults the dialog
                                        // was seeded with.
                                        if (data1.isEmpty()) {
                                            msg.title = "联盟名片";
                                        } else {
                                            msg.title = data1;
                                        }
                                        if (data2.isEmpty()) {
                                            msg.description = "请点击我的故事，了解我只需一分钟！【联盟名片】";
                                        } else {
                                            msg.description = data2;
                                        }
                                        msg.setThumbImage(response);
                                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                                        // A transaction id built from the current time
                                        // distinguishes this request.
                                        req.transaction = Util.buildTransaction(String.valueOf(System.currentTimeMillis()));
                                        req.message = msg;
                                        // WXSceneSession sends the message to a single chat.
                                        req.scene = SendMessageToWX.Req.WXSceneSession;
                                        iwxapi.sendReq(req);
                                        popupWindow.dismiss();
                                    }
                                });
                            }

                            @Override
                            public void onError(Exception e) {
                                e.printStackTrace();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(AllianceBusinessGroupSimpleDetailsActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                                        popupWindow.dismiss();
                                    }
                                });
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
        share_we_chat_quan_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode "2" receives the prompt as the first text and an empty second text; only
                // data1 is used below.
                aShareDialog = new AShareDialog(context, R.style.MyDialog, "2", "请点击我的故事，了解我只需一分钟！【联盟名片】", "");
                aShareDialog.show();
                aShareDialog.setCallBack(new CallShangBack<String>() {
                    @Override
                    public void onClickConfirm(String data1, String data2) {
                        aShareDialog.dismiss();
                        Util.getImage(picUrl, new Util.HttpCallBackListener() {
                            @Override
                            public void onFinish(Bitmap response) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        WXWebpageObject webpage = new WXWebpageObject();
                                        webpage.webpageUrl = "http://www.cardshare.example/appweb/getFirmPermit.action?flag=4&referee=" + BaseApplication.basePreferences.getUserId() + "&id=" + id;
                                        WXMediaMessage msg = new WXMediaMessage(webpage);
                                        if (data1.isEmpty()) {
                                            msg.title = "请点击我的故事，了解我只需一分钟！【联盟名片】";
                                        } else {
                                            msg.title = data1;
                                        }
                                        // The Moments description is fixed, and data2 is not read.
                                        msg.description = "请点击我的故事，了解我只需一分钟！【联盟名片】";
                                        msg.setThumbImage(response);
                                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                                        req.transaction = Util.buildTransaction(String.valueOf(System.currentTimeMillis()));
                                        req.message = msg;
                                        // WXSceneTimeline posts the message to Moments.
                                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                        iwxapi.sendReq(req);
                                        popupWindow.dismiss();


                                    }
                                });
                            }

                            @Override
                            public void onError(Exception e) {
                                e.printStackTrace();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(AllianceBusinessGroupSimpleDetailsActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                                        popupWindow.dismiss();
                                    }
                                });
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
                // Opens the contact picker; the result arrives in onActivityResult under request
                // code 1000.
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 1000);
            }
        });
        share_q_r_code_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // id is passed as cardId with flag "1", and company and post are left empty for a
                // group.
                startActivity(new Intent(AllianceBusinessGroupSimpleDetailsActivity.this, ShareQRCodeActivity.class)
                        .putExtra("cardId", id)
                        .putExtra("name", allianceNameTv.getText().toString())
                        .putExtra("company", "")
                        .putExtra("post", "")
                        .putExtra("pic", picUrl)
                        .putExtra("flag", "1")
                );
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Holds 100, the same request code used for the CALL_PHONE request and on CallPhoneSuccess.
     */
    private final int REQUEST_PHONE = 100;


    /**
     * Number read for the most recently picked contact; it is reset before each read.
     */
    private String usernumber = "";
    private Uri uri;

    @Override//读取所选联系人的电话号码，并向其发送分享短信
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful contact pick is handled here. Other codes, such as 10, do nothing
        // beyond the super call.
        if (1000 == requestCode && resultCode == RESULT_OK) {
            ContentResolver reContentResolverol = getContentResolver();
            Uri contactData = data.getData();
            // managedQuery hands the cursor's lifecycle to the activity, and moveToFirst positions
            // it on the picked contact's row.
            @SuppressWarnings("deprecation")
            Cursor cursor = managedQuery(contactData, null, null, null, null);
            cursor.moveToFirst();
            String username = cursor.getString(cursor.getColumnIndex("display_name"));
            // The contact's _ID selects its rows from the phone table in the query below.
            String contactId = cursor
                    .getString(cursor
                            .getColumnIndex(ContactsContract.Contacts._ID));
            //得到联系人的联系人号码
            Cursor phone = reContentResolverol
                    .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                    + " = " + contactId, null, null);
            usernumber = "";
            // Each row overwrites usernumber, so a contact with several numbers ends with the last
            // one, and a contact with none leaves it empty.
            while (phone.moveToNext()) {
                usernumber = phone
                        .getString(phone
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

            }
            // This cursor comes from the ContentResolver rather than managedQuery, so it is closed
            // here.
            phone.close();
            // ACTION_SENDTO with an smsto URI opens a messaging app addressed to the number.
            // sms_body prefills the share text and a link that carries the group id and flag=4.
            uri = Uri.parse("smsto:" + usernumber);
            Intent intent1 = new Intent(Intent.ACTION_SENDTO, uri);
            intent1.putExtra("sms_body", "请点击我的故事，了解我只需一分钟！【联盟名片】http://www.cardshare.example/appweb2/firm.action?id=" + id + "&flag=4");
            startActivity(intent1);
            return;
        }


    }
}
