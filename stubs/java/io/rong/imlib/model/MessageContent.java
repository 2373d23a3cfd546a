// Stand-in for the RongCloud IM SDK 2.x, written from the app's callers; the class comment says what it does.
package io.rong.imlib.model;

import android.os.Parcelable;

import org.json.JSONObject;

/**
 * Stand-in for the RongCloud IM SDK: base of every message content type. A type is named by its
 * {@link io.rong.imlib.MessageTag}, turns itself into bytes with encode() and is rebuilt from those
 * bytes by its public byte[] constructor; the store sends every message through that pair. The
 * sender's user info and the mentions ride along in the JSON under "user" and "mentionedInfo".
 */
public abstract class MessageContent implements Parcelable {

    private UserInfo userInfo;
    private MentionedInfo mentionedInfo;

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public MentionedInfo getMentionedInfo() {
        return mentionedInfo;
    }

    public void setMentionedInfo(MentionedInfo mentionedInfo) {
        this.mentionedInfo = mentionedInfo;
    }

    /**
     * The user info as JSON, or null when there is none.
     */
    public JSONObject getJSONUserInfo() {
        return userInfo == null ? null : userInfo.toJson();
    }

    /**
     * The mention info as JSON, or null when there is none.
     */
    public JSONObject getJsonMentionInfo() {
        return mentionedInfo == null ? null : mentionedInfo.toJson();
    }

    public UserInfo parseJsonToUserInfo(JSONObject json) {
        return json == null ? null : UserInfo.fromJson(json);
    }

    public MentionedInfo parseJsonToMentionInfo(JSONObject json) {
        return json == null ? null : MentionedInfo.fromJson(json);
    }
}
