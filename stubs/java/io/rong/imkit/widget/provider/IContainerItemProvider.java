// Stand-in for the RongCloud IM SDK 2.x, written from the app's callers; the class comment says what it does.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for the RongCloud IM SDK: makes the view of one item of a conversation view.
 */
public interface IContainerItemProvider {

    /**
     * Makes a new item view; group is the row it will be put in.
     */
    View newView(Context context, ViewGroup group);

    /**
     * Shows the messages of one content type, the one named by the subclass's ProviderTag. The
     * conversation view calls newView, then bindView with the decoded content, and onItemClick when
     * the item is tapped; the conversation list shows getContentSummary of the latest message.
     */
    abstract class MessageProvider<T extends MessageContent> implements IContainerItemProvider {

        public abstract void bindView(View v, int position, T content, UIMessage message);

        public abstract Spannable getContentSummary(T data);

        public abstract void onItemClick(View view, int position, T content, UIMessage message);
    }
}
