// Stand-in for the RongCloud IM SDK 2.x, written from the app's callers; the class comment says what it does.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the RongCloud IM SDK: the users a message mentions ("@") and the text shown for
 * the mention. Messages carry it in their JSON as {"userIdList", "mentionedContent"}.
 */
public class MentionedInfo implements Parcelable {

    private List<String> userIdList = new ArrayList<>();
    private String mentionedContent;

    JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("userIdList", new JSONArray(userIdList));
            json.putOpt("mentionedContent", mentionedContent);
        } catch (org.json.JSONException e) {
            // Only a non-finite number can make put throw; all values here are strings.
        }
        return json;
    }

    static MentionedInfo fromJson(JSONObject json) {
        MentionedInfo info = new MentionedInfo();
        JSONArray ids = json.optJSONArray("userIdList");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                info.userIdList.add(ids.optString(i));
            }
        }
        info.mentionedContent = json.optString("mentionedContent", null);
        return info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(userIdList);
        dest.writeString(mentionedContent);
    }

    public static final Creator<MentionedInfo> CREATOR = new Creator<MentionedInfo>() {
        @Override
        public MentionedInfo createFromParcel(Parcel source) {
            MentionedInfo info = new MentionedInfo();
            source.readStringList(info.userIdList);
            info.mentionedContent = source.readString();
            return info;
        }

        @Override
        public MentionedInfo[] newArray(int size) {
            return new MentionedInfo[size];
        }
    };
}
