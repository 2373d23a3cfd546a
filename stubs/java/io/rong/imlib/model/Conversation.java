// Stand-in for the RongCloud IM SDK 2.x, written from the app's callers; the class comment says what it does.
package io.rong.imlib.model;

/**
 * Stand-in for the RongCloud IM SDK: a snapshot of one conversation of the in-process store — its
 * type and target (the peer's user id, or the group id), whether it is pinned to the top, its
 * unread count and its latest message.
 */
public class Conversation {

    public enum ConversationType {
        PRIVATE, GROUP
    }

    private ConversationType conversationType;
    private String targetId;
    private boolean top;
    private int unreadMessageCount;
    private Message latest;

    /**
     * Made by the store; latest is null for a conversation without messages.
     */
    public Conversation(ConversationType conversationType, String targetId, boolean top, int unreadMessageCount, Message latest) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.top = top;
        this.unreadMessageCount = unreadMessageCount;
        this.latest = latest;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public boolean isTop() {
        return top;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public MessageContent getLatestMessage() {
        return latest == null ? null : latest.getContent();
    }

    public String getObjectName() {
        return latest == null ? null : latest.getObjectName();
    }

    public long getSentTime() {
        return latest == null ? 0 : latest.getSentTime();
    }
}
