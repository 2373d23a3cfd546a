/*
 * Shows one business card from a list passed in through newInstance and lets the user open it,
 * share it to WeChat chat or Moments, send it by SMS to a picked contact, or open a QR code
 * screen. onCreateView fills the card views from the list entry at position. onActivityCreated
 * then attaches click handlers that copy that entry into the cardId, cardIvss, name, post and
 * company fields. The share popup, its dialogs and onActivityResult read those fields later, so a
 * card tap or share tap must come first to fill them.
 */
package com.lc.card.ui.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.conn.CardInfoAsyGet;
import com.lc.card.inter.CallShangBack;
import com.lc.card.ui.activity.BrowseCardActivity;
import com.lc.card.ui.activity.ShareQRCodeActivity;
import com.lc.card.util.Util;
import com.lc.card.view.AShareDialog;
import com.lc.card.view.MyTopRoundCornerImageView;
import com.lc.card.view.PopWindow;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.glide.GlideLoader;

import java.util.ArrayList;

public class ReplaceMakeCardFragment extends AppV4Fragment {
    Unbinder unbinder;
    /**
     * Snapshot of the current entry, refreshed by each click handler and read later by the share
     * popup and the SMS result; until the first click they hold empty strings.
     */
    private String cardId = "";
    @BindView(R.id.card_iv)
    MyTopRoundCornerImageView cardIv;
    @BindView(R.id.card_llyt)
    LinearLayout card_llyt;
    @BindView(R.id.card_name_tv)
    TextView cardNameTv;
    @BindView(R.id.card_company_tv)
    TextView cardCompanyTv;
    @BindView(R.id.card_job_tv)
    TextView cardJobTv;
    @BindView(R.id.card_push_iv)
    ImageView cardPushIv;

    private PopWindow popupWindow;
    private String cardIvss = "";
    private String name = "";
    private String post = "";
    private String company = "";
    private IWXAPI iwxapi;
    private AShareDialog aShareDialog;
    /**
     * Index into dataBeans for the card this page shows; it must be a valid index, because
     * get(position) is used without a bounds check.
     */
    private int position = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card, null);
        unbinder = ButterKnife.bind(this, view);
        // Needs the arguments Bundle that newInstance sets; a fragment built any other way has no
        // arguments, and this line would throw.
        position = getArguments().getInt(Util.POSITION);
        if (getArguments().getSerializable("dataBean") != null) {
            // The list goes into the Bundle as a Serializable, so it comes back untyped and is
            // cast back; without the argument, dataBeans stays null and the views stay empty.
            dataBeans = (ArrayList<CardInfoAsyGet.CardInfo.DataBean>) getArguments().getSerializable("dataBean");
            GlideLoader.getInstance().get(dataBeans.get(position).getPath(), cardIv);
            cardNameTv.setText(dataBeans.get(position).getName());
            cardCompanyTv.setText(dataBeans.get(position).getCompany());
            cardJobTv.setText(dataBeans.get(position).getPost());
        }
        // A WeChat API handle is made and registered with the app id each time the view is
        // created, before any share can call sendReq on it.
        iwxapi = WXAPIFactory.createWXAPI(getActivity(), Util.weixin_APPID, true);
        iwxapi.registerApp(Util.weixin_APPID);

        return view;

    }

    /**
     * 视图出来后
     *
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Listeners go on here because the bound views already exist, since onCreateView has run
        // before this callback.
        card_llyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No list was passed, so a tap does nothing.
                if (dataBeans == null) {
                    return;
                }
                // For an empty list the fields keep their earlier values (initially empty
                // strings), and the browse screen still opens with them.
                if (!dataBeans.isEmpty()) {
                    cardId = dataBeans.get(position).getCardId();
                    cardIvss = dataBeans.get(position).getPath();
                    post = dataBeans.get(position).getPost();
                    company = dataBeans.get(position).getCompany();
                    name = dataBeans.get(position).getName();
                }
                // Opens the card browser in mode "2" with empty placeholders for the arguments
                // this page does not supply.
                BrowseCardActivity.cardInfoActivity(getContext(), "2", cardId, "", 0, "", cardIvss, post, company);
            }
        });
        // Same handler as the layout's, so tapping the image or the rest of the card opens the
        // same screen.
        cardIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBeans == null) {
                    return;
                }
                if (!dataBeans.isEmpty()) {
                    cardId = dataBeans.get(position).getCardId();
                    cardIvss = dataBeans.get(position).getPath();
                    post = dataBeans.get(position).getPost();
                    company = dataBeans.get(position).getCompany();
                    name = dataBeans.get(position).getName();
                }
                BrowseCardActivity.cardInfoActivity(getContext(), "2", cardId, "", 0, "", cardIvss, post, company);
            }
        });
        cardPushIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBeans == null) {
                    return;
                }
                if (!dataBeans.isEmpty()) {
                    cardId = dataBeans.get(position).getCardId();
                    cardIvss = dataBeans.get(position).getPath();
                    post = dataBeans.get(position).getPost();
                    company = dataBeans.get(position).getCompany();
                    name = dataBeans.get(position).getName();
                }
                // The popup handlers read the fields refreshed just above.
                showSharePopWindow();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; none of the listeners above run after the view is gone.
        unbinder.unbind();
    }

    @Override
    protected int layoutId() {
        // The same layout that onCreateView inflates itself.
        return R.layout.fragment_card;
    }

    /**
     * Each page receives the whole list plus its own index; for example, newInstance(2, list)
     * shows list.get(2).
     */
    public static ReplaceMakeCardFragment newInstance(int position, ArrayList<CardInfoAsyGet.CardInfo.DataBean> dataBeans) {
        Bundle args = new Bundle();
        args.putInt(Util.POSITION, position);
        args.putSerializable("dataBean", dataBeans);
        ReplaceMakeCardFragment fragment = new ReplaceMakeCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private ArrayList<CardInfoAsyGet.CardInfo.DataBean> dataBeans;

    /**
     * Each call builds a new popup at the bottom of the activity window and dims the window behind
     * it until it is dismissed.
     */
    private void showSharePopWindow() {
        popupWindow = new PopWindow(getActivity(), R.layout.view_share_card_pop);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(),
                Gravity.BOTTOM, 0, 0);
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        final WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Half opacity shades the activity while the popup is up; the dismiss listener sets it
        // back to 1.
        lp.alpha = 0.5f;
        getActivity().getWindow().setAttributes(lp);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        LinearLayout shareWeChatFriendLl = (LinearLayout) popupWindow.getContentView().findViewById(R.id.share_we_chat_friend_ll);
        LinearLayout shareWeChatQuanLl = (LinearLayout) popupWindow.getContentView().findViewById(R.id.share_we_chat_quan_ll);
        LinearLayout shareMessageLl = (LinearLayout) popupWindow.getContentView().findViewById(R.id.share_message_ll);
        LinearLayout shareQRCodeLl = (LinearLayout) popupWindow.getContentView().findViewById(R.id.share_q_r_code_ll);
        TextView cancelTv = (TextView) popupWindow.getContentView().findViewById(R.id.cancel_tv);
        shareWeChatFriendLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "1" dialog, offered the default title and a greeting built from name as its
                // default introduction.
                aShareDialog = new AShareDialog(getActivity(), R.style.MyDialog, "1", "联盟名片", "我是" + name + ",这是我的联盟名片，敬请惠存。");
                aShareDialog.show();
                aShareDialog.setCallBack(new CallShangBack<String>() {
                    @Override
                    public void onClickConfirm(String title, String introduce) {
                        aShareDialog.dismiss();
                        // The card image at cardIvss is fetched for use as the share thumbnail;
                        // nothing is sent until this returns.
                        Util.getImage(cardIvss, new Util.HttpCallBackListener() {
                            @Override
                            public void onFinish(final Bitmap bitmap) {
                                // A detached fragment has no activity, so the share is dropped and
                                // the popup is left open.
                                Activity activity = getActivity();
                                if (activity == null) {
                                    return;
                                }
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        WXWebpageObject webpage = new WXWebpageObject();
                                        // The link carries the signed-in user's id as referee and
                                        // the card id.
                                        webpage.webpageUrl = "http://www.card-share.example/appweb/getFirmPermit.action?flag=2&referee=" + BaseApplication.basePreferences.getUserId() + "&id=" + cardId;
                                        WXMediaMessage msg = new WXMediaMessage(webpage);
                                        // An empty title or introduction from the dialog falls
                                        // back to the same defaults the dialog was opened with.
                                        if (title.isEmpty()) {
                                            msg.title = "联盟名片";
                                        } else {
                                            msg.title = title;
                                        }
                                        if (introduce.isEmpty()) {
                                            msg.description = "我是" + name + ",这是我的联盟名片，敬请惠存。";
                                        } else {
                                            msg.description = introduce;
                                        }
                                        msg.setThumbImage(bitmap);
                                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                                        // A transaction tag built from the current time in
                                        // milliseconds labels this request.
                                        req.transaction = Util.buildTransaction(String.valueOf(System.currentTimeMillis()));
                                        req.message = msg;
                                        // WXSceneSession sends to a chat; the Moments handler
                                        // below differs only in scene and text.
                                        req.scene = SendMessageToWX.Req.WXSceneSession;
                                        iwxapi.sendReq(req);
                                        // The popup closes only after sendReq. If the image fails,
                                        // onError shows a toast, nothing is sent, and the popup
                                        // closes.
                                        popupWindow.dismiss();
                                    }
                                });
                            }

                            @Override
                            public void onError(Exception e) {
                                e.printStackTrace();
                                // Failure shows a toast and closes the popup on the UI thread.
                                shareFailed(popupWindow);
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling closes only the dialog; the share popup stays open for
                        // another choice.
                        aShareDialog.dismiss();
                    }
                });
            }
        });
        shareWeChatQuanLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "2" dialog: the greeting is the default title and there is no default
                // introduction.
                aShareDialog = new AShareDialog(getActivity(), R.style.MyDialog, "2", "我是" + name + ",这是我的联盟名片，敬请惠存。", "");
                aShareDialog.show();
                aShareDialog.setCallBack(new CallShangBack<String>() {
                    @Override
                    public void onClickConfirm(String title, String introduce) {
                        aShareDialog.dismiss();
                        Util.getImage(cardIvss, new Util.HttpCallBackListener() {
                            @Override
                            public void onFinish(final Bitmap bitmap) {
                                Activity activity = getActivity();
                                if (activity == null) {
                                    return;
                                }
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        WXWebpageObject webpage = new WXWebpageObject();
                                        webpage.webpageUrl = "http://www.card-share.example/appweb/getFirmPermit.action?flag=2&referee=" + BaseApplication.basePreferences.getUserId() + "&id=" + cardId;
                                        WXMediaMessage msg = new WXMediaMessage(webpage);
                                        if (title.isEmpty()) {
                                            msg.title = "我是" + name + ",这是我的联盟名片，敬请惠存。";
                                        } else {
                                            msg.title = title;
                                        }
                                        // The description is fixed here, so any introduction typed
                                        // into this dialog is not used.
                                        msg.description = "请点击我的故事，了解我只需一分钟！【联盟名片】";
                                        msg.setThumbImage(bitmap);
                                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                                        req.transaction = Util.buildTransaction(String.valueOf(System.currentTimeMillis()));
                                        req.message = msg;
                                        // WXSceneTimeline posts to Moments instead of a single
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
            }
        });
        shareMessageLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the contact picker; the chosen contact comes back to onActivityResult
                // under request code 1000.
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 1000);
            }
        });
        shareQRCodeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), ShareQRCodeActivity.class);
                // The QR screen gets the current snapshot fields and flag "2"; the popup stays
                // open behind it.
                intent.putExtra("pic", cardIvss);
                intent.putExtra("flag", "2");
                intent.putExtra("name", name);
                intent.putExtra("cardId", cardId);
                intent.putExtra("post", post);
                intent.putExtra("company", company);
                startActivity(intent);
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    private Uri uri;
    /**
     * Last phone number read from a picked contact; it is reset before each lookup.
     */
    private String usernumber = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick from the SMS option is handled; a cancelled picker gives a result
        // other than RESULT_OK and is ignored.
        if ((1000 == requestCode) && (resultCode == Activity.RESULT_OK)) {
            ContentResolver reContentResolverol = getActivity().getContentResolver();
            Uri contactData = data.getData();
            @SuppressWarnings("deprecation")
            Cursor cursor = getActivity().managedQuery(contactData, null, null, null, null);
            // The picked contact URI points at one contact, so the first row holds its display
            // name and id.
            cursor.moveToFirst();
            String username = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // Phone numbers are a separate table, matched by the contact id read above.
            Cursor phone = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    new String[]{contactId},
                    null);
            // Keeps the last number returned, so for a contact with several numbers the last one
            // wins. With none, usernumber is empty.
            usernumber = "";
            while (phone.moveToNext()) {
                usernumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            phone.close();
            // An smsto URI with the number as recipient; the composer opens with a prefilled body
            // that the user still sends.
            uri = Uri.parse("smsto:" + usernumber);
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            // The body joins the greeting with name and a web link that carries cardId.
            intent.putExtra("sms_body", "我是" + name + ",这是我的联盟名片，敬请惠存。http://www.card-share.example/appweb2/firm.action?id=" + cardId + "&flag=2");
            startActivity(intent);
        }
    }

    /** A share whose thumbnail could not be loaded says so and closes its popup. */
    private void shareFailed(final PopupWindow popup) {
        // If the fragment is already detached, no toast is shown and the popup is not dismissed
        // here.
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The toast and the dismiss are run on the UI thread, since both touch views.
                Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
                popup.dismiss();
            }
        });
    }
}
