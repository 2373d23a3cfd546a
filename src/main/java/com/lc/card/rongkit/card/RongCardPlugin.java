/*
 * Adds a titled entry to the RongIM input panel. A click records the conversation type, target id,
 * context and fragment, then shows a bottom popup whose horizontal list is filled with the current
 * user's cards. Tapping a card copies its fields into the plugin's card fields; confirm builds a
 * MyCardMessage from them and sends it to the current conversation, while cancel or any dismissal
 * closes the popup. The host activity's window stays dimmed while the popup is showing.
 */
package com.lc.card.rongkit.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.adapter.recyclerview.SelectCardRvAdapter;
import com.lc.card.conn.CardInfoAsyGet;
import com.lc.card.inter.ClickCallBack;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class RongCardPlugin implements IPluginModule {
    private Context context;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.card_plugin_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return "名片";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // These four assignments must precede initPopWindowBottom: inflation and toasts use
        // context, setBackgroundAlpha reaches the activity through fragments, and the confirm
        // handler sends to conversationType and targetId.
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        context = currentFragment.getContext();
        fragments = currentFragment;
        initPopWindowBottom(currentFragment.getView());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Selection state shared by the list callback and the confirm button; an empty cardId means
     * nothing is selected and blocks sending.
     */
    private String cardId = "";
    private String cardName = "";
    private String cardPost = "";
    private String cardFile = "";
    private String cardCompany = "";

    private Conversation.ConversationType conversationType;
    private String targetId;


    private void initPopWindowBottom(View layout) {
        View view = LayoutInflater.from(context).inflate(R.layout.select_card_pop_view, null);
        view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        // Full width and content height; the popup is anchored to the bottom of the fragment's
        // view further down.
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.select_card_rv);
        TextView cancelTv = (TextView)view.findViewById(R.id.cancel_tv);
        TextView confirmTv = (TextView)view.findViewById(R.id.confirm_tv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        final SelectCardRvAdapter selectCardRvAdapter = new SelectCardRvAdapter(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(selectCardRvAdapter);
        // The card list arrives asynchronously, so the popup can show empty at first and a card
        // can be selected only after onSuccess fills the adapter.
        new CardInfoAsyGet(new AsyCallBack<CardInfoAsyGet.CardInfo>() {
            @Override
            public void onSuccess(String toast, int what, CardInfoAsyGet.CardInfo data) throws Exception {
                super.onSuccess(toast, what, data);
                // Clearing cardId drops a selection left over from an earlier popup closed by an
                // outside tap or back key, since those paths do not reset it.
                cardId = "";
                selectCardRvAdapter.setDataBeans(data.getData());
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                super.onFail(toast, what);
                Toast.makeText(context,toast,Toast.LENGTH_SHORT).show();
            }
        }).setFlag("0").setMemberId(BaseApplication.basePreferences.getUserId()).execute(false);
        selectCardRvAdapter.setCardInfoCallBack(new ClickCallBack<CardInfoAsyGet.CardInfo.DataBean>() {
            @Override
            public void onClick(CardInfoAsyGet.CardInfo.DataBean dataBean) {
                // Only the last tapped card counts; each tap overwrites all five fields, with the
                // message file taken from the bean's path.
                cardId = dataBean.getCardId();
                cardName = dataBean.getName();
                cardPost = dataBean.getPost();
                cardCompany = dataBean.getCompany();
                cardFile = dataBean.getPath();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBackgroundAlpha(1f);
                cardId ="";
                window.dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a tapped card a toast is shown and the popup stays open, so no empty
                // card message can be sent.
                if (cardId.isEmpty()){
                    Toast.makeText(context, "请选择名片后确定", Toast.LENGTH_SHORT).show();
                    return;
                }

                MyCardMessage myCardMessage = new MyCardMessage();

                myCardMessage.setCardId(cardId); //消息部分属性赋值
                myCardMessage.setName(cardName);
                myCardMessage.setCompany(cardCompany);
                myCardMessage.setFile(cardFile);
                myCardMessage.setPost(cardPost);
                // The values are already copied into the message, so clearing cardId and
                // dismissing before the send does not change what is sent.
                cardId = "";
                window.dismiss();
                Message message = Message.obtain(targetId, conversationType, myCardMessage);//发送融云消息
                message.setUId(BaseApplication.basePreferences.getUserId());

                String pushContent = "你收到了一个名片";//离线推送指定字段数值
                String pushData = "";//离线推送Extra

                // The outcome is only logged; the popup is already gone, so a failed send gives
                // the user no visible feedback.
                RongIM.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onSuccess(Message message) {//发送成功的消息回调
                        Log.d("RongRedPacketPlugin", "success");
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {//发送失败的消息回调
                        Log.d("RongRedPacketPlugin", "errorCode:" + errorCode);
                    }

                    @Override
                    public void onAttached(Message message) {//消息上传至SDK服务器前回调

                    }});
            }
        });
        // The dismiss listener restores full opacity, covering every way the popup closes,
        // including outside taps and the back key.
        setBackgroundAlpha(0.5f);
        window.setOnDismissListener(new PopupWindow.OnDismissListener(){
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }

        });
        //设置进入退出动画
        window.setAnimationStyle(android.R.style.Animation_InputMethod);
        window.setOutsideTouchable(true);
        // The background drawable, together with outside-touchable and focusable, lets outside
        // taps and the back key dismiss the popup and lets it take input focus.
        window.setBackgroundDrawable(new BitmapDrawable());
        // 设置Popwindow可获得焦点
        window.setFocusable(true);
        // 在底部显示
        window.showAtLocation(layout,
                Gravity.BOTTOM, 0, 0);

    }

    /**
     * Changes the alpha of the hosting activity's whole window rather than the popup; fragments
     * must still be attached, since getActivity() returns null once the fragment is detached.
     */
    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = fragments.getActivity().getWindow()
                .getAttributes();
        layoutParams.alpha = alpha;
        fragments.getActivity().getWindow().setAttributes(layoutParams);
    }

    private Fragment fragments;
}
