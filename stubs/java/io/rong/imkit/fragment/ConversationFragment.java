// Stand-in for the RongCloud IM SDK 2.x, written from the app's callers; the class comment says what it does.
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the RongCloud IM SDK: the conversation view, put in the activity's layout by a
 * fragment tag. It takes the conversation from the activity's data Uri
 * (.../conversation/&lt;type&gt;?targetId=..), lists its messages oldest first — each one made by
 * the provider registered for its content type (newView, then bindView with the decoded content;
 * a tap calls onItemClick), sent ones to the right, received ones to the left — and has the input
 * area (RongExtension) under the list. While the view is resumed the conversation's messages count
 * as read. It refreshes whenever the store changes.
 */
public class ConversationFragment extends Fragment {

    private Conversation.ConversationType conversationType;
    private String targetId;
    private ScrollView scrollView;
    private LinearLayout messageList;
    private RongExtension extension;

    private final Runnable refresher = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = getActivity().getIntent().getData();
        conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        targetId = uri.getQueryParameter("targetId");
        Context context = getActivity();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        scrollView = new ScrollView(context);
        messageList = new LinearLayout(context);
        messageList.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(messageList, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        extension = new RongExtension(this, conversationType, targetId);
        root.addView(extension, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        RongIMClient.getInstance().addStoreListener(refresher);
        refresh();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeStoreListener(refresher);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        extension.onActivityPluginResult(requestCode, resultCode, data);
    }

    private void refresh() {
        if (getActivity() == null || messageList == null) {
            return;
        }
        if (isResumed()) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
        }
        messageList.removeAllViews();
        List<Message> messages = RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, -1,
                Integer.MAX_VALUE);
        Collections.reverse(messages);
        for (int i = 0; i < messages.size(); i++) {
            addRow(i, messages.get(i));
        }
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * A message whose type has no provider shows its object name.
     */
    @SuppressWarnings("unchecked")
    private void addRow(final int position, Message message) {
        Context context = getActivity();
        LinearLayout row = new LinearLayout(context);
        row.setGravity(message.getMessageDirection() == Message.MessageDirection.SEND ? Gravity.END : Gravity.START);
        final MessageContent content = message.getContent();
        final UIMessage uiMessage = UIMessage.obtain(message);
        final IContainerItemProvider.MessageProvider<MessageContent> provider =
                RongIM.getInstance().getMessageTemplate(content.getClass());
        View item;
        if (provider != null) {
            item = provider.newView(context, row);
            provider.bindView(item, position, content, uiMessage);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    provider.onItemClick(v, position, content, uiMessage);
                }
            });
        } else {
            TextView text = new TextView(context);
            text.setText("[" + message.getObjectName() + "]");
            item = text;
        }
        row.addView(item);
        messageList.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
