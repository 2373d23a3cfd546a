// Stand-in for the RongCloud IM SDK 2.x, written from the app's callers; the class comment says what it does.
package io.rong.imkit.fragment;

import android.net.Uri;

import io.rong.imlib.model.Conversation;

import java.util.Locale;

/**
 * Stand-in for the RongCloud IM SDK: the list of the conversations of one type, put in the
 * activity's layout by a fragment tag. The type is the "type" query parameter of the activity's
 * data Uri (for example "group"); without one it lists every conversation, like
 * ConversationListFragment.
 */
public class SubConversationListFragment extends ConversationListFragment {

    @Override
    protected boolean shows(Conversation conversation) {
        Uri uri = getActivity().getIntent().getData();
        String type = uri == null ? null : uri.getQueryParameter("type");
        return type == null || conversation.getConversationType().name().equals(type.toUpperCase(Locale.US));
    }
}
