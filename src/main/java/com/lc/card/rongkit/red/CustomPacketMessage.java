/*
 * Carries a red packet in a chat message under the tag LCRedMessage, which is counted and stored,
 * and holds only the packet id. encode writes the id as UTF-8 JSON, along with the attached user
 * info when it is set, and the byte[] constructor reads that JSON back. writeToParcel and the
 * Parcel constructor move the id and then the user info. RongRedPacketPlugin fills the id from the
 * send screen's result, and CustomRedPacketProvider uses it to claim the packet.
 */
package com.lc.card.rongkit.red;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红包
 */
@MessageTag(value = "LCRedMessage", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
@SuppressLint("ParcelCreator")
public class CustomPacketMessage extends MessageContent {
    /**
     * Id sent with the claim request; a null id marks a message the provider neither draws nor
     * opens.
     */
    private String redBagId;

    public CustomPacketMessage() {

    }

    /**
     * Builds a message for the given id with no user info.
     */
    public static CustomPacketMessage obtain(String redId) {
        CustomPacketMessage customTextMessage = new CustomPacketMessage();
        customTextMessage.redBagId = redId;
        return customTextMessage;
    }

    /**
     * Decodes the JSON that encode() writes. A missing "redBagId" leaves the id null, and the
     * user is still read.
     */
    public CustomPacketMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            setRedBagId(jsonObj.optString("redBagId", null));

            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
        }
    }


    public String getRedBagId() {
        return redBagId;
    }

    public void setRedBagId(String redBagId) {
        this.redBagId = redBagId;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // A null id drops the key, since Android's JSONObject removes null values; decoding
            // then yields a null id through optString.
            jsonObj.put("redBagId", redBagId);
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when UTF-8 encoding is unsupported.
        return null;
    }

    /**
     * The id and the user info cross the parcel, in the same order writeToParcel uses.
     */
    public CustomPacketMessage(Parcel in) {
        setRedBagId(in.readString());
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public static final Parcelable.Creator<CustomPacketMessage> CREATOR = new Parcelable.Creator<CustomPacketMessage>() {

        @Override
        public CustomPacketMessage createFromParcel(Parcel source) {
            return new CustomPacketMessage(source);
        }

        @Override
        public CustomPacketMessage[] newArray(int size) {
            return new CustomPacketMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must match the Parcel constructor: the id first, then the user info through
     * ParcelUtils.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(redBagId);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }
}
