// Stand-in for the RongCloud IM SDK 2.x, written from the app's callers; the class comment says what it does.
package io.rong.imkit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * Stand-in for the RongCloud IM SDK: the conversation list view, put in the activity's layout by a
 * fragment tag. One row per conversation of the store (pinned first, then latest first): the
 * title — the cached user name of a private chat's peer, else the target id — the summary of the
 * latest message from its provider, and the unread count. A tap opens the conversation. It
 * refreshes on resume and whenever the store changes.
 */
public class ConversationListFragment extends Fragment {

    private LinearLayout conversationList;

    private final Runnable refresher = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(getActivity());
        conversationList = new LinearLayout(getActivity());
        conversationList.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(conversationList, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        RongIMClient.getInstance().addStoreListener(refresher);
        refresh();
        return scrollView;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeStoreListener(refresher);
        super.onDestroyView();
    }

    /**
     * Whether the conversation is listed; this view lists all.
     */
    protected boolean shows(Conversation conversation) {
        return true;
    }

    private void refresh() {
        if (getActivity() == null || conversationList == null) {
            return;
        }
        conversationList.removeAllViews();
        for (Conversation conversation : RongIMClient.getInstance().getConversationList()) {
            if (shows(conversation)) {
                addRow(conversation);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void addRow(final Conversation conversation) {
        Context context = getActivity();
        String name = conversation.getTargetId();
        if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
            if (user != null && user.getName() != null) {
                name = user.getName();
            }
        }
        final String title = name;

        CharSequence summary = null;
        MessageContent latest = conversation.getLatestMessage();
        if (latest != null) {
            IContainerItemProvider.MessageProvider<MessageContent> provider =
                    RongIM.getInstance().getMessageTemplate(latest.getClass());
            if (provider != null) {
                summary = provider.getContentSummary(latest);
            }
        }

        LinearLayout row = new LinearLayout(context);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        texts.addView(titleView);
        TextView summaryView = new TextView(context);
        summaryView.setText(summary == null ? "" : summary);
        texts.addView(summaryView);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView unreadView = new TextView(context);
        int unread = conversation.getUnreadMessageCount();
        unreadView.setText(unread > 0 ? String.valueOf(unread) : "");
        row.addView(unreadView);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RongIM.getInstance().startConversation(v.getContext(), conversation.getConversationType(),
                        conversation.getTargetId(), title);
            }
        });
        conversationList.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
