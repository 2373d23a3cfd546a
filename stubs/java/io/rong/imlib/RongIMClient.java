// Stand-in for the RongCloud IM SDK 2.x, written from the app's callers; the class comment says what it does.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the RongCloud IM SDK: the IM client, run inside the app's process with no server
 * and no network. It keeps the registered message types and an in-memory store of conversations
 * and their messages. Every message sent or received goes through the encode() of its content and
 * the byte[] constructor of the type registered under its object name before it is stored.
 * Callbacks and listeners are posted to the main looper, as the SDK delivers them later, not
 * during the call.
 * <p>
 * A token names its user: the user id is the text after the token's last ':' (the whole token if
 * it has none). A null or empty token, or one that names no user, is refused with
 * onTokenIncorrect.
 * <p>
 * What the server would do, a test does through two methods: {@link #receiveMessage} delivers a
 * message from another user, {@link #changeConnectionStatus} reports a connection change (for
 * example KICKED_OFFLINE_BY_OTHER_CLIENT) to the listener set through
 * RongIM.setConnectionStatusListener.
 */
public class RongIMClient {

    private static RongIMClient instance;

    public static RongIMClient getInstance() {
        if (instance == null) {
            instance = new RongIMClient();
        }
        return instance;
    }

    /**
     * Called by RongIM.init. The app's process starts with an empty store, the built-in types
     * registered and nobody connected.
     */
    public static void init() {
        instance = new RongIMClient();
    }

    public enum ErrorCode {
        NOT_CONNECTED("not connected"),
        MESSAGE_TYPE_NOT_REGISTERED("message type not registered");

        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public interface ConnectionStatusListener {

        enum ConnectionStatus {
            CONNECTED, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT
        }

        void onChanged(ConnectionStatus status);
    }

    public interface OnReceiveMessageListener {

        /**
         * left is how many received messages are still to come; the stand-in delivers one at a
         * time, so it is 0.
         */
        boolean onReceived(Message message, int left);
    }

    public static abstract class ResultCallback<T> {

        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback {

        public abstract void onTokenIncorrect();

        /**
         * Gets the id of the connected user.
         */
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    /**
     * One conversation of the store: its messages oldest first and the ids of the received
     * messages not read yet.
     */
    private static class Record {
        final Conversation.ConversationType type;
        final String targetId;
        boolean top;
        final List<Message> messages = new ArrayList<>();
        final Set<Integer> unread = new LinkedHashSet<>();

        Record(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }

        Message latest() {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }

        Conversation snapshot() {
            return new Conversation(type, targetId, top, unread.size(), latest());
        }
    }

    private final Map<String, Class<? extends MessageContent>> typesByName = new HashMap<>();
    private final Map<String, Record> records = new LinkedHashMap<>();
    private final List<Runnable> storeListeners = new ArrayList<>();
    private int lastMessageId;
    private String currentUserId;
    private ConnectionStatusListener connectionStatusListener;
    private OnReceiveMessageListener onReceiveMessageListener;

    private RongIMClient() {
        registerMessageType(TextMessage.class);
        registerMessageType(VoiceMessage.class);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * The type needs a @MessageTag and a public byte[] constructor; it is registered under the
     * tag's object name, replacing an earlier type of that name.
     */
    public synchronized void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        try {
            type.getConstructor(byte[].class);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type.getName() + " has no public byte[] constructor", e);
        }
        typesByName.put(tag.value(), type);
    }

    public void connect(String token, final ConnectCallback callback) {
        final String userId = token == null ? "" : token.substring(token.lastIndexOf(':') + 1);
        if (userId.isEmpty()) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onTokenIncorrect();
                }
            });
            return;
        }
        synchronized (this) {
            currentUserId = userId;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(userId);
            }
        });
        changeConnectionStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
    }

    /**
     * The id of the connected user, or null when nobody is connected.
     */
    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    public void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        onReceiveMessageListener = listener;
    }

    /**
     * Reports a connection change to the listener. Any status but CONNECTED ends the connection,
     * so sends fail until the next connect.
     */
    public void changeConnectionStatus(final ConnectionStatusListener.ConnectionStatus status) {
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            synchronized (this) {
                currentUserId = null;
            }
        }
        final ConnectionStatusListener listener = connectionStatusListener;
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onChanged(status);
                }
            });
        }
    }

    /**
     * Stores a message sent by the connected user; the callback then gets the stored message.
     * Fails with NOT_CONNECTED when nobody is connected and with MESSAGE_TYPE_NOT_REGISTERED when
     * no type is registered under the content's object name. pushContent and pushData are for
     * offline pushes, which do not exist here.
     */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        final Message stored;
        final ErrorCode error;
        synchronized (this) {
            if (currentUserId == null) {
                stored = null;
                error = ErrorCode.NOT_CONNECTED;
            } else {
                stored = keep(message.getConversationType(), message.getTargetId(), currentUserId,
                        message.getContent(), Message.MessageDirection.SEND);
                error = ErrorCode.MESSAGE_TYPE_NOT_REGISTERED;
            }
            if (stored != null) {
                stored.setUId(message.getUId());
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (stored == null) {
                    callback.onError(message, error);
                } else {
                    callback.onAttached(stored);
                    callback.onSuccess(stored);
                }
            }
        });
        if (stored != null) {
            storeChanged();
        }
    }

    /**
     * Delivers a message from another user, as the server would: it is stored in the conversation
     * (type, targetId) — for a private chat the target is the sender — counted as unread if its
     * type says so, and handed to the receive listener. Returns the stored message.
     */
    public Message receiveMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                  MessageContent content) {
        final Message received;
        synchronized (this) {
            received = keep(type, targetId, senderUserId, content, Message.MessageDirection.RECEIVE);
        }
        if (received == null) {
            throw new IllegalArgumentException("no message type registered for " + content.getClass().getName());
        }
        final OnReceiveMessageListener listener = onReceiveMessageListener;
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onReceived(received, 0);
                }
            });
        }
        storeChanged();
        return received;
    }

    /**
     * Encodes the content, decodes it with the type registered under its object name and keeps
     * the result. Returns null when that name has no registered type.
     */
    private Message keep(Conversation.ConversationType type, String targetId, String senderUserId,
                         MessageContent content, Message.MessageDirection direction) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        Class<? extends MessageContent> registered = tag == null ? null : typesByName.get(tag.value());
        if (registered == null) {
            return null;
        }
        MessageContent decoded = decode(registered, content.encode());
        long now = System.currentTimeMillis();
        Message message = Message.obtain(targetId, type, decoded);
        message.setMessageId(++lastMessageId);
        message.setSenderUserId(senderUserId);
        message.setObjectName(tag.value());
        message.setMessageDirection(direction);
        message.setSentTime(now);
        if (direction == Message.MessageDirection.SEND) {
            message.setSentStatus(Message.SentStatus.SENT);
        } else {
            message.setSentStatus(Message.SentStatus.RECEIVED);
            message.setReceivedTime(now);
        }
        int flag = registered.getAnnotation(MessageTag.class).flag();
        if ((flag & MessageTag.ISPERSISTED) != 0) {
            Record record = record(type, targetId, true);
            record.messages.add(message);
            if (direction == Message.MessageDirection.RECEIVE && (flag & MessageTag.ISCOUNTED) != 0) {
                record.unread.add(message.getMessageId());
            }
        }
        return message;
    }

    private static MessageContent decode(Class<? extends MessageContent> type, byte[] data) {
        try {
            Constructor<? extends MessageContent> constructor = type.getConstructor(byte[].class);
            return constructor.newInstance((Object) data);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("decoding " + type.getName() + " failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot decode " + type.getName(), e);
        }
    }

    private Record record(Conversation.ConversationType type, String targetId, boolean create) {
        String key = type.name() + "/" + targetId;
        Record record = records.get(key);
        if (record == null && create) {
            record = new Record(type, targetId);
            records.put(key, record);
        }
        return record;
    }

    /**
     * Runs the runnable on the main looper after every change of the store (a message stored, a
     * conversation removed, cleared, read or pinned). The stand-in's views refresh through it.
     */
    public synchronized void addStoreListener(Runnable listener) {
        storeListeners.add(listener);
    }

    public synchronized void removeStoreListener(Runnable listener) {
        storeListeners.remove(listener);
    }

    private void storeChanged() {
        List<Runnable> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(storeListeners);
        }
        for (Runnable listener : listeners) {
            post(listener);
        }
    }

    /**
     * Messages of the conversation older than oldestMessageId (all when it is -1), newest first,
     * at most count of them.
     */
    public synchronized List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId,
                                                         int oldestMessageId, int count) {
        List<Message> result = new ArrayList<>();
        Record record = record(type, targetId, false);
        if (record != null) {
            for (int i = record.messages.size() - 1; i >= 0 && result.size() < count; i--) {
                Message message = record.messages.get(i);
                if (oldestMessageId < 0 || message.getMessageId() < oldestMessageId) {
                    result.add(message);
                }
            }
        }
        return result;
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId,
                                   int count, final ResultCallback<List<Message>> callback) {
        final List<Message> messages = getHistoryMessages(type, targetId, oldestMessageId, count);
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(messages);
            }
        });
    }

    /**
     * All conversations, pinned ones first, then the one with the latest message first.
     */
    public synchronized List<Conversation> getConversationList() {
        List<Record> sorted = new ArrayList<>(records.values());
        Collections.sort(sorted, new Comparator<Record>() {
            @Override
            public int compare(Record a, Record b) {
                if (a.top != b.top) {
                    return a.top ? -1 : 1;
                }
                long ta = a.latest() == null ? 0 : a.latest().getSentTime();
                long tb = b.latest() == null ? 0 : b.latest().getSentTime();
                return Long.compare(tb, ta);
            }
        });
        List<Conversation> result = new ArrayList<>();
        for (Record record : sorted) {
            result.add(record.snapshot());
        }
        return result;
    }

    public void getConversationList(final ResultCallback<List<Conversation>> callback) {
        final List<Conversation> conversations = getConversationList();
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(conversations);
            }
        });
    }

    /**
     * A conversation not in the store yet is reported as an empty, unpinned one.
     */
    public void getConversation(Conversation.ConversationType type, String targetId,
                                final ResultCallback<Conversation> callback) {
        final Conversation conversation;
        synchronized (this) {
            Record record = record(type, targetId, false);
            conversation = record != null ? record.snapshot() : new Conversation(type, targetId, false, 0, null);
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(conversation);
            }
        });
    }

    /**
     * Drops the conversation with its messages; the callback gets whether it was there.
     */
    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   final ResultCallback<Boolean> callback) {
        final boolean removed;
        synchronized (this) {
            removed = records.remove(type.name() + "/" + targetId) != null;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(removed);
            }
        });
        storeChanged();
    }

    /**
     * Deletes the messages of the conversation; the conversation stays.
     */
    public boolean clearMessages(Conversation.ConversationType type, String targetId) {
        synchronized (this) {
            Record record = record(type, targetId, false);
            if (record != null) {
                record.messages.clear();
                record.unread.clear();
            }
        }
        storeChanged();
        return true;
    }

    /**
     * Marks every received message of the conversation read.
     */
    public boolean clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        boolean changed;
        synchronized (this) {
            Record record = record(type, targetId, false);
            changed = record != null && !record.unread.isEmpty();
            if (changed) {
                record.unread.clear();
            }
        }
        if (changed) {
            storeChanged();
        }
        return true;
    }

    /**
     * Pins or unpins the conversation, creating it if it has no messages yet.
     */
    public boolean setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop) {
        synchronized (this) {
            record(type, targetId, true).top = isTop;
        }
        storeChanged();
        return true;
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId,
                               final ResultCallback<Integer> callback) {
        final int count;
        synchronized (this) {
            Record record = record(type, targetId, false);
            count = record == null ? 0 : record.unread.size();
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(count);
            }
        });
    }

    /**
     * The unread count summed over every conversation of the given types.
     */
    public void getUnreadCount(Conversation.ConversationType[] types, final ResultCallback<Integer> callback) {
        int sum = 0;
        synchronized (this) {
            for (Record record : records.values()) {
                for (Conversation.ConversationType type : types) {
                    if (record.type == type) {
                        sum += record.unread.size();
                    }
                }
            }
        }
        final int count = sum;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(count);
            }
        });
    }
}
