/*
 * Custom RongIM message content for one business card: id, person name, job post, company and
 * image file path. It has two serialized forms: encode() writes a JSON object as UTF-8 bytes that
 * the byte[] constructor reads back, and writeToParcel pairs with the Parcel constructor for
 * passing instances between Android components. Both forms also carry the optional UserInfo and
 * MentionedInfo held by the MessageContent base.
 */
package com.lc.card.rongkit.card;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ParcelCreator")
@MessageTag(value = "LHCardMessage", flag = 3)
public class MyCardMessage extends MessageContent {
    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String cardId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String name;

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String post;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String company;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String file;

    /**
     * Argument order is cardId, name, post, company, file, which differs from the JSON and Parcel
     * order, so callers must follow this signature, not the serialized layout.
     */
    public MyCardMessage(String cardId, String name, String post, String company, String file) {
        this.cardId = cardId;
        this.company = company;
        this.file = file;
        this.name = name;
        this.post = post;
    }

    public MyCardMessage() {
    }

    public static MyCardMessage obtain(String cardId, String name, String post, String company, String file) {

        return new MyCardMessage(cardId, name, post, company, file);
    }

    /**
     * The Creator the platform uses to rebuild instances from a Parcel; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<MyCardMessage> CREATOR = new Parcelable.Creator<MyCardMessage>() {
        @Override
        public MyCardMessage createFromParcel(Parcel source) {
            return new MyCardMessage(source);
        }

        @Override
        public MyCardMessage[] newArray(int size) {
            return new MyCardMessage[size];
        }
    };

    /**
     * Each read consumes the next value, so moving one line shifts every later field; swapping the
     * first two reads, for example, would put the company into cardId.
     */
    public MyCardMessage(Parcel in) {
        setCardId(ParcelUtils.readFromParcel(in));
        setCompany(ParcelUtils.readFromParcel(in));
        setFile(ParcelUtils.readFromParcel(in));
        setName(ParcelUtils.readFromParcel(in));
        setPost(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    public MyCardMessage(byte[] data) {
        String jsonStr = null;

        try {
            // UTF-8 is a charset every Java platform must support, so this catch does not fire in
            // practice.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {

        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // A card field is assigned only when its key is present, so a payload without "post"
            // leaves post null.
            if (jsonObj.has("cardId")) {
                this.cardId = jsonObj.optString("cardId");
            }
            if (jsonObj.has("name")) {
                this.name = jsonObj.optString("name");
            }
            if (jsonObj.has("post")) {
                this.post = jsonObj.optString("post");
            }
            if (jsonObj.has("company")) {
                this.company = jsonObj.optString("company");
            }
            if (jsonObj.has("file")) {
                this.file = jsonObj.optString("file");
            }

            // A JSONException here is swallowed after the five card fields are set; for example, a
            // "user" value that is not an object makes getJSONObject throw, leaving the card data
            // filled but no user or mention info.
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));

            if (jsonObj.has("mentionedInfo"))
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
        } catch (JSONException e) {

        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a null field is omitted here
            // and, through the has() checks in the byte[] constructor, decodes back to null.
            jsonObj.put("cardId", this.getCardId());
            jsonObj.put("company", this.getCompany());
            jsonObj.put("file", this.getFile());
            jsonObj.put("name", this.getName());
            jsonObj.put("post", this.getPost());

            // User and mention info are written only when present, matching the optional reads on
            // the decode side.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }

            if (getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", this.getJsonMentionInfo());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This field order is the Parcel contract shared with MyCardMessage(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getCardId());//写入部分属性
        ParcelUtils.writeToParcel(dest, getCompany());
        ParcelUtils.writeToParcel(dest, getFile());
        ParcelUtils.writeToParcel(dest, getName());
        ParcelUtils.writeToParcel(dest, getPost());
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }
}
