// Stand-in for the RongCloud IM SDK 2.x, written from the app's callers; the class comment says what it does.
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * Stand-in for the RongCloud IM SDK: a user's id, display name and portrait. Messages carry it in
 * their JSON as {"id", "name", "portrait"} and in a Parcel in the same order.
 */
public class UserInfo implements Parcelable {

    private String userId;
    private String name;
    private Uri portraitUri;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }

    JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("id", userId);
            json.putOpt("name", name);
            json.putOpt("portrait", portraitUri == null ? null : portraitUri.toString());
        } catch (org.json.JSONException e) {
            // Only a non-finite number can make putOpt throw; all values here are strings.
        }
        return json;
    }

    static UserInfo fromJson(JSONObject json) {
        String portrait = json.optString("portrait", null);
        return new UserInfo(json.optString("id", null), json.optString("name", null),
                portrait == null ? null : Uri.parse(portrait));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(name);
        dest.writeString(portraitUri == null ? null : portraitUri.toString());
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            String id = source.readString();
            String name = source.readString();
            String portrait = source.readString();
            return new UserInfo(id, name, portrait == null ? null : Uri.parse(portrait));
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
