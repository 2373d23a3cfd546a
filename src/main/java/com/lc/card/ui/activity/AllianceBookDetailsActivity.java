/*
 * Shows a book-market detail page as HTML in a WebView, with sharing actions in a bottom popup.
 * onCreate registers a WeChat API handle, initView reads the "id" extra and configures the
 * WebView, and initData calls getData, which fetches the details for that id and loads the
 * returned HTML string. getData therefore depends on initView having stored id before initData
 * runs. The share popup can send a web-page card to a WeChat chat, open the system contact picker,
 * or open a QR-code screen. A contact picked with request code 1000 comes back through
 * onActivityResult, which looks up the contact's phone number and opens an SMS composer addressed
 * to it.
 */
package com.lc.card.ui.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.conn.MarketBookDetailsAsyGet;
import com.lc.card.util.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class AllianceBookDetailsActivity extends BaseActivity {

    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_web_view)
    WebView contentWeb;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    /**
     * WeChat API handle created and registered in onCreate; both share buttons call sendReq on it,
     * so it must exist before the popup is shown.
     */
    private IWXAPI iwxapi;
    private Uri uri;
    /**
     * Phone number of the most recently picked contact, rebuilt on every pick and used to form the
     * smsto: URI.
     */
    private String usernumber = "";
    /**
     * Detail id from the launching intent, passed to setManualId in getData; null if the caller
     * gave no "id" extra.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alliance_book_details);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // The third argument turns on signature checking, and registerApp with the same app id has
        // to run before any sendReq on this handle.
        iwxapi = WXAPIFactory.createWXAPI(context, Util.weixin_APPID, true);
        iwxapi.registerApp(Util.weixin_APPID);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);

    }

    @Override
    public void initView() {
        // Must run before initData, because getData sends this value as the request id.
        id = getIntent().getStringExtra("id");
        titleTv.setText(R.string.book_market);
        titleRightTv.setText(R.string.share);
        titleRightTv.setVisibility(View.GONE);

        WebSettings settings = contentWeb.getSettings();
        // Scripts inside the fetched HTML only run with JavaScript enabled.
        settings.setJavaScriptEnabled(true);  // 支持js
        // Together with setLoadWithOverviewMode below, the page is laid out at its viewport width
        // and then scaled to fit the screen width.
        settings.setUseWideViewPort(true); // 设置此属性，可任意比例缩放。
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDefaultTextEncodingName("utf-8");
        contentWeb.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        settings.setNeedInitialFocus(false);
        settings.setSupportZoom(true);//设置可以支持缩放
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadsImagesAutomatically(true);
        // LOAD_DEFAULT uses a cached copy while it is valid and goes to the network otherwise.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void bindEvent() {

    }


    @OnClick({R.id.back_ll, R.id.title_right_tv})
    public void onViewClicked(View view) {
        // A tap that fastClick() reports as too quick is dropped before the switch runs.
        if (fastClick()) {
            return;
        }
        // Only back_ll has a case here, so a tap on title_right_tv reaches this method and changes
        // nothing.
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
        }
    }

    private void showSharePopWindow() {
        // Inflated with no parent, so the root's layout params come from the PopupWindow size
        // below; the helper then rescales the tree for the screen.
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.view_share_card_pop, null);
        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup);
        // MATCH_PARENT in both directions makes the popup cover the whole window, and the inflated
        // layout places the buttons inside it.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout shareWeChatFriendLl = view.findViewById(R.id.share_we_chat_friend_ll);
        LinearLayout shareWeChatQuanLl = view.findViewById(R.id.share_we_chat_quan_ll);
        LinearLayout shareMessageLl = view.findViewById(R.id.share_message_ll);
        LinearLayout shareQRCodeLl = view.findViewById(R.id.share_q_r_code_ll);
        TextView cancelTv = view.findViewById(R.id.cancel_tv);
        shareWeChatFriendLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The thumbnail is downloaded first, and the WeChat request is only built once a
                // Bitmap arrives in onFinish.
                Util.getImage("http://img.sccnn.com/bimg/338/27467.jpg", new Util.HttpCallBackListener() {
                    @Override
                    public void onFinish(final Bitmap bitmap) {
                        // The request and popupWindow.dismiss() are moved onto the UI thread,
                        // since onFinish is called from the download callback rather than from a
                        // click.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                WXWebpageObject webpageObject = new WXWebpageObject();
                                webpageObject.webpageUrl = "http://www.iqiyi.com/dongman/";
                                WXMediaMessage msg = new WXMediaMessage(webpageObject);
                                msg.title = "联盟名片";
                                msg.description = "分享网页描述";
                                msg.setThumbImage(bitmap);

                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                // Current time in milliseconds feeds the transaction id, so two
                                // shares made at different moments carry different ids.
                                req.transaction = Util.buildTransaction(String.valueOf(System.currentTimeMillis()));
                                req.message = msg;
                                // WXSceneSession sends the card to a single chat rather than to a
                                // public feed.
                                req.scene = SendMessageToWX.Req.WXSceneSession;
                                iwxapi.sendReq(req);
                                // The popup closes only after a successful download and send; on a
                                // download error it stays open.
                                popupWindow.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onError(Exception e) {
                        // A failed thumbnail download is only printed, so nothing is sent and the
                        // popup stays open.
                        e.printStackTrace();
                    }
                });


            }
        });
        // Same download-then-send flow as the first button; only the title and description differ,
        // and the scene is also WXSceneSession.
        shareWeChatQuanLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.getImage("http://img.sccnn.com/bimg/338/27467.jpg", new Util.HttpCallBackListener() {
                    @Override
                    public void onFinish(final Bitmap bitmap) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                WXWebpageObject webpageObject = new WXWebpageObject();
                                webpageObject.webpageUrl = "http://www.iqiyi.com/dongman/";
                                WXMediaMessage msg = new WXMediaMessage(webpageObject);
                                msg.title = "请点击我的故事，了解我只需一分钟！【联盟名片】";
                                msg.description = "请点击我的故事，了解我只需一分钟！【联盟名片】";
                                msg.setThumbImage(bitmap);

                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.transaction = Util.buildTransaction(String.valueOf(System.currentTimeMillis()));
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
                    }
                });



            }
        });
        shareMessageLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1000 is the value onActivityResult checks to handle the picked
                // contact.
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI),
                        1000);
            }
        });
        shareQRCodeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The QR screen is given the logged-in user's id from preferences, not this page's
                // id.
                startActivity(new Intent(AllianceBookDetailsActivity.this, ShareQRCodeActivity.class).putExtra("id", BaseApplication.basePreferences.getUserId()));
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Outside-touchable plus focusable lets a tap outside the popup or the back key dismiss
        // it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        // Anchored to the decor view at the bottom with zero offsets, using the input-method
        // animation for showing and hiding.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code falls through with no action.
        if (1000 == requestCode && resultCode == Activity.RESULT_OK) {
            ContentResolver resolver = getContentResolver();
            //联系人的Uri
            Uri contactData = data.getData();
            // The picked contact's own row is read from the returned URI; moveToFirst assumes the
            // URI yields at least one row.
            Cursor cursor = managedQuery(contactData, null, null, null, null);
            cursor.moveToFirst();
            //联系人的名字
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
            //联系人的id
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            //获取联系人的电话号码的cursor;有可能一个联系人有多个联系电话，所以要用while循环依次取出
            Cursor phone = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    new String[]{contactId}, null);
		// Each pass overwrites usernumber, so a contact with several numbers gets the last one
		// returned. With no numbers, usernumber is empty.
		usernumber = "";
		while (phone.moveToNext()) {
            // 遍历所有的联系人下面所有的电话号码
            usernumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.
                    Phone.NUMBER));
        }
            phone.close();
            // With no phone number found, the URI is just "smsto:" and the composer opens with no
            // recipient.
            uri = Uri.parse("smsto:" + usernumber);
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);

            // The "sms_body" extra pre-fills the message text in the SMS app.
            intent.putExtra("sms_body", "信息模板测试数据");
            startActivity(intent);
        }
    }

    /**
     * One asynchronous GET keyed by id; the flag passed to execute is the same one the brand list
     * names isShowDialog.
     */
    private void getData(){
        new MarketBookDetailsAsyGet(new AsyCallBack<MarketBookDetailsAsyGet.MarketBookDetailsInfo>() {
            @Override
            public void onSuccess(String toast, int code, MarketBookDetailsAsyGet.MarketBookDetailsInfo info) throws Exception {
                super.onSuccess(toast, code, info);
                // A null base URL means relative links and images in the HTML have no base to
                // resolve against; the string is decoded as UTF-8.
                contentWeb.loadDataWithBaseURL(null, info.getInfo(), "text/html", "utf-8", null);
            }

            @Override
            public void onFail(String toast, int code) throws Exception {
                // Failure only calls the base handler, so the WebView stays empty.
                super.onFail(toast, code);
            }
        }).setManualId(id).execute(false);
    }
}
