// Stand-in for the RongCloud IM SDK 2.x, written from the app's callers; the class comment says what it does.
package io.rong.imlib;

import io.rong.imlib.model.Message;

/**
 * Stand-in for the RongCloud IM SDK: callbacks of a message send.
 */
public interface IRongCallback {

    /**
     * onAttached comes once the message is stored, then onSuccess, or onError if the send failed.
     */
    interface ISendMessageCallback {

        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
