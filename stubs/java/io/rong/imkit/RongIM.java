// Stand-in for the RongCloud IM SDK 2.x, written from the app's callers; the class comment says what it does.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the RongCloud IM SDK: the IM kit's entry point. It passes connection, messages and
 * conversations to the in-process RongIMClient, keeps the message providers (one per content type)
 * the conversation views show messages with, the current user's info and the user info cache, and
 * opens the app's conversation screen through the Uri
 * rong://&lt;package&gt;/conversation/&lt;type&gt;?targetId=..&amp;title=..
 */
public class RongIM {

    private static RongIM instance;

    private final Map<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider> providers = new HashMap<>();
    private boolean messageAttachedUserInfo;
    private UserInfo currentUserInfo;
    private RongIMClient.OnReceiveMessageListener onReceiveMessageListener;

    /**
     * Registers the built-in text provider and listens for received messages, so the user info
     * they carry goes into the cache before the app's listener gets them.
     */
    private RongIM() {
        registerMessageTemplate(new TextMessageItemProvider());
        RongIMClient.getInstance().setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int left) {
                refreshUserInfoCache(message.getContent().getUserInfo());
                return onReceiveMessageListener != null && onReceiveMessageListener.onReceived(message, left);
            }
        });
    }

    public static RongIM getInstance() {
        if (instance == null) {
            instance = new RongIM();
        }
        return instance;
    }

    /**
     * Starts the kit as a new process does: empty store and cache, built-in message types and
     * providers, the default extension module, nobody connected.
     */
    public static void init(Context context) {
        RongIMClient.init();
        RongExtensionManager.init();
        RongUserInfoManager.init();
        instance = new RongIM();
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.getInstance().connect(token, callback);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.getInstance().registerMessageType(type);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.getInstance().setConnectionStatusListener(listener);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        getInstance().onReceiveMessageListener = listener;
    }

    public RongIMClient getRongIMClient() {
        return RongIMClient.getInstance();
    }

    /**
     * The provider shows the content type its ProviderTag names; it replaces an earlier provider
     * of that type.
     */
    public void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        }
        providers.put(tag.messageContent(), provider);
    }

    /**
     * The provider registered for the content type, or null.
     */
    public IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        return providers.get(type);
    }

    /**
     * When on, a message sent without user info carries the current user's info.
     */
    public void setMessageAttachedUserInfo(boolean attached) {
        messageAttachedUserInfo = attached;
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
        refreshUserInfoCache(userInfo);
    }

    /**
     * Puts the info in the cache under its user id; null is ignored.
     */
    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null) {
            RongUserInfoManager.getInstance().setUserInfo(userInfo);
        }
    }

    /**
     * The stand-in's conversation view shows no "new message" icon, so this changes nothing.
     */
    public void enableNewComingMessageIcon(boolean enable) {
    }

    /**
     * The stand-in's conversation view shows no "unread messages" icon, so this changes nothing.
     */
    public void enableUnreadMessageIcon(boolean enable) {
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    public void startGroupChat(Context context, String groupId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, groupId, title);
    }

    /**
     * Starts the activity that handles ACTION_VIEW of the conversation Uri, named explicitly when
     * the package manager resolves it. A null title is left out of the Uri.
     */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri.Builder uri = new Uri.Builder().scheme("rong").authority(context.getPackageName())
                .appendPath("conversation").appendPath(type.name().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", targetId);
        if (title != null) {
            uri.appendQueryParameter("title", title);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri.build());
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (info != null) {
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        MessageContent content = message.getContent();
        if (messageAttachedUserInfo && content.getUserInfo() == null) {
            content.setUserInfo(currentUserInfo);
        }
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, callback);
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId,
                                   int count, RongIMClient.ResultCallback<List<Message>> callback) {
        RongIMClient.getInstance().getHistoryMessages(type, targetId, oldestMessageId, count, callback);
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback) {
        RongIMClient.getInstance().getConversationList(callback);
    }

    public void getConversation(Conversation.ConversationType type, String targetId,
                                RongIMClient.ResultCallback<Conversation> callback) {
        RongIMClient.getInstance().getConversation(type, targetId, callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop) {
        RongIMClient.getInstance().setConversationToTop(type, targetId, isTop);
    }
}
