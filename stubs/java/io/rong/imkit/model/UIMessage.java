// Stand-in for the RongCloud IM SDK 2.x, written from the app's callers; the class comment says what it does.
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * Stand-in for the RongCloud IM SDK: a stored message as a conversation view shows it; providers
 * get it in bindView and onItemClick.
 */
public class UIMessage {

    private final Message message;

    private UIMessage(Message message) {
        this.message = message;
    }

    public static UIMessage obtain(Message message) {
        return new UIMessage(message);
    }

    public Message.MessageDirection getMessageDirection() {
        return message.getMessageDirection();
    }

    public Conversation.ConversationType getConversationType() {
        return message.getConversationType();
    }
}
