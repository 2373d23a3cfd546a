/*
 * Carries a picture in a chat message under the tag LCPictureMessage, which is counted and stored:
 * two image URLs plus a width and a height, all as strings. encode writes them as UTF-8 JSON,
 * along with the attached user info when it is set, and the byte[] constructor reads that JSON
 * back. The Parcel constructor and writeToParcel move only the four strings, in one fixed order.
 * Instances come from obtain, from the setters after the no-arg constructor, or from either
 * decoding constructor.
 */
package com.lc.card.rongkit.image;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片消息
 */
@MessageTag(value = "LCPictureMessage", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CustomImageMessage extends MessageContent {
    private String file;
    private String fileB;
    /**
     * Pixel sizes kept as text; RongImagePlugin fills them from the decoded file bounds, for
     * example "1080" and "1920".
     */
    private String width;
    private String height;

    public CustomImageMessage() {

    }

    public static CustomImageMessage obtain(String file, String fileB, String width, String height) {
        CustomImageMessage customTextMessage = new CustomImageMessage();
        customTextMessage.file = file;
        customTextMessage.fileB = fileB;
        customTextMessage.width = width;
        customTextMessage.height = height;
        return customTextMessage;
    }


    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getFileB() {
        return fileB;
    }

    public void setFileB(String fileB) {
        this.fileB = fileB;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * If any of the keys file, fileB, width or height is missing, getString throws. The exception
     * is swallowed, which leaves that field and every later one null and skips the user, so a
     * partial payload gives a partly filled message.
     */
    public CustomImageMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            setFile(jsonObj.getString("file"));
            setFileB(jsonObj.getString("fileB"));
            setWidth(jsonObj.getString("width"));
            setHeight(jsonObj.getString("height"));

            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

        } catch (JSONException e) {
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Android's JSONObject drops a key whose value is null, so a null field is left out
            // here, and the byte[] constructor then stops at that key.
            jsonObj.put("file", file);
            jsonObj.put("fileB", fileB);
            jsonObj.put("width", width);
            jsonObj.put("height", height);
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
     * Reads the strings in the order writeToParcel writes them; changing one order without the
     * other shifts every field.
     */
    public CustomImageMessage(Parcel in) {
        setFile(in.readString());
        setFileB(in.readString());
        setWidth(in.readString());
        setHeight(in.readString());
    }

    public static final Parcelable.Creator<CustomImageMessage> CREATOR = new Parcelable.Creator<CustomImageMessage>() {

        @Override
        public CustomImageMessage createFromParcel(Parcel source) {
            return new CustomImageMessage(source);
        }

        @Override
        public CustomImageMessage[] newArray(int size) {
            return new CustomImageMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(file);
        dest.writeString(fileB);
        dest.writeString(width);
        dest.writeString(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }


}
