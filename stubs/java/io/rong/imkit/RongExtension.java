// Stand-in for the RongCloud IM SDK 2.x, written from the app's callers; the class comment says what it does.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Toast;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * Stand-in for the RongCloud IM SDK: the input area under a conversation — a text field with a
 * "发送" (send) button that sends its text as a TextMessage, and a row with one button per plugin
 * of the registered extension modules. A plugin starts its activities through
 * startActivityForPluginResult and gets their result back.
 */
public class RongExtension extends LinearLayout {

    private final Fragment fragment;
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final EditText input;
    private IPluginModule resultPlugin;
    private int resultRequestCode;

    /**
     * Made by the conversation fragment once its activity is attached.
     */
    public RongExtension(Fragment fragment, Conversation.ConversationType conversationType, String targetId) {
        super(fragment.getActivity());
        this.fragment = fragment;
        this.conversationType = conversationType;
        this.targetId = targetId;
        Context context = getContext();
        setOrientation(VERTICAL);

        LinearLayout inputRow = new LinearLayout(context);
        input = new EditText(context);
        inputRow.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        inputRow.addView(send);
        addView(inputRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout pluginRow = new LinearLayout(context);
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            for (final IPluginModule plugin : module.getPluginModules(conversationType)) {
                Button button = new Button(context);
                Drawable drawable = plugin.obtainDrawable(context);
                button.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                button.setText(plugin.obtainTitle(context));
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        plugin.onClick(RongExtension.this.fragment, RongExtension.this);
                    }
                });
                pluginRow.addView(button);
            }
        }
        HorizontalScrollView pluginScroll = new HorizontalScrollView(context);
        pluginScroll.addView(pluginRow);
        addView(pluginScroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /**
     * Starts the activity from the conversation fragment; its result goes to the plugin's
     * onActivityResult with the same request code.
     */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        resultPlugin = plugin;
        resultRequestCode = requestCode;
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Called by the conversation fragment with each activity result it gets.
     */
    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        if (resultPlugin != null && requestCode == resultRequestCode) {
            IPluginModule plugin = resultPlugin;
            resultPlugin = null;
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Sends the typed text, if any; the field is emptied once the send succeeds, a failure is
     * shown in a toast.
     */
    private void sendText() {
        String text = input.getText().toString();
        if (text.isEmpty()) {
            return;
        }
        Message message = Message.obtain(targetId, conversationType, TextMessage.obtain(text));
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                input.setText("");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Toast.makeText(getContext(), errorCode.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
