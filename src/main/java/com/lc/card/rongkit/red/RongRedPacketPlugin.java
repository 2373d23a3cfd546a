/*
 * Adds a red-packet button to the chat input extension and sends the resulting packet as a
 * CustomPacketMessage. onClick saves the conversation type and target id. It then opens
 * HumanQuanSendRedPackageActivity with request code 6 for private chats, or
 * HumanCircleSendRedPacketActivity with code 5 for groups; other conversation types open nothing.
 * onActivityResult sends a message with the returned redId to the saved target.
 */
package com.lc.card.rongkit.red;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.ui.activity.HumanCircleSendRedPacketActivity;
import com.lc.card.ui.activity.HumanQuanSendRedPackageActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * 发红包插件
 */
public class RongRedPacketPlugin implements IPluginModule {


    /**
     * Saved by onClick and read when the result arrives, to address the message.
     */
    private String targetId;
    private Conversation.ConversationType conversationType;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.red_packet_plugin_selector);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
            Intent intent = new Intent(currentFragment.getContext(), HumanQuanSendRedPackageActivity.class);
            extension.startActivityForPluginResult(intent, 6, this);
        } else if (conversationType.equals(Conversation.ConversationType.GROUP)) {
            Intent intent = new Intent(currentFragment.getContext(), HumanCircleSendRedPacketActivity.class);
            extension.startActivityForPluginResult(intent, 5, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any non-null result sends, whatever the request or result code. A missing redId gives a
        // null id, which CustomRedPacketProvider neither draws nor opens.
        if (data != null) {
            CustomPacketMessage message = new CustomPacketMessage();
            message.setRedBagId(data.getStringExtra("redId"));
            Message rongMsg = Message.obtain(targetId, conversationType, message);
            // The sender id is the logged-in user from preferences.
            rongMsg.setUId(BaseApplication.basePreferences.getUserId());
            // The second argument is the push text the receiver sees; the push data is empty.
            RongIM.getInstance().sendMessage(rongMsg,
                    "你收到了一个红包", "", new IRongCallback.ISendMessageCallback() {

                        @Override
                        public void onAttached(Message message) {

                        }

                        @Override
                        public void onSuccess(Message message) {
                            Log.d("RongRedPacketPlugin", "success");
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                            Log.d("RongRedPacketPlugin", "errorCode:" + errorCode);
                        }
                    });
        }
    }

    /**
     * Title shown for the plugin in the extension panel.
     */
    @Override
    public String obtainTitle(Context context) {
        return "红包";
    }

}
