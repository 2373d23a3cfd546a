/*
 * Defines a chat message that carries a video URL and a thumbnail URL, registered under the tag
 * "LCVideoMessage" as counted and persisted. It travels two ways. encode() writes UTF-8 JSON with
 * videoUrl, videoThumb and optional user and mentionedInfo, and the byte[] constructor reads that
 * JSON back. writeToParcel and the Parcel constructor pass the same four values in a fixed order.
 */
package com.lc.card.rongkit.video;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "LCVideoMessage", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CustomVideoMessage extends MessageContent {

	private String videoUrl; // 视频地址
	private String videoThumb; // 视频封面

	/**
	 * Sets only the two video fields; user and mention info stay unset.
	 */
	public static CustomVideoMessage obtain(String videoUrl, String videoThumb) {
		CustomVideoMessage model = new CustomVideoMessage();
		model.videoUrl = videoUrl;
		model.videoThumb = videoThumb;
		return model;
	}

	public CustomVideoMessage() {
	}

	/**
	 * If the JSON is invalid or has no "videoUrl", the JSONException is printed and parsing stops,
	 * so later fields stay unset; a missing "videoThumb" becomes null through optString's
	 * fallback.
	 */
	public CustomVideoMessage(byte[] data) {
		String jsonStr = null;

		try {
			jsonStr = new String(data, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
		}

		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			setVideoUrl(jsonObject.getString("videoUrl"));
			setVideoThumb(jsonObject.optString("videoThumb", null));

			if (jsonObject.has("user")) {
				setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
			}

			if (jsonObject.has("mentionedInfo")) {
				setMentionedInfo(parseJsonToMentionInfo(jsonObject.getJSONObject("mentionedInfo")));
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Keys must match those read by the byte[] constructor; org.json drops a key put with a null
	 * value, so a null videoThumb is omitted and later decodes back to null.
	 */
	@Override
	public byte[] encode() {

		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("videoUrl", videoUrl);
			jsonObj.put("videoThumb", videoThumb);

			if (getJSONUserInfo() != null)
				jsonObj.putOpt("user", getJSONUserInfo());

			if (getJsonMentionInfo() != null)
				jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());

		} catch (JSONException e) {
			e.printStackTrace();
		}

		try {
			return jsonObj.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// Reached only when UTF-8 encoding throws.
		return null;
	}

	/**
	 * Reads in exactly the order writeToParcel writes (url, thumb, user info, mentioned info);
	 * changing one side without the other shifts every field.
	 */
	public CustomVideoMessage(Parcel in) {

		this.setVideoUrl(ParcelUtils.readFromParcel(in));
		this.setVideoThumb(ParcelUtils.readFromParcel(in));
		this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
		this.setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
	}

	/**
	 * Lets Android rebuild the message from a Parcel through the Parcel constructor.
	 */
	public static final Creator<CustomVideoMessage> CREATOR = new Creator<CustomVideoMessage>() {

		@Override
		public CustomVideoMessage createFromParcel(Parcel source) {
			return new CustomVideoMessage(source);
		}

		@Override
		public CustomVideoMessage[] newArray(int size) {
			return new CustomVideoMessage[size];
		}
	};

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public String getVideoThumb() {
		return videoThumb;
	}

	public void setVideoThumb(String videoThumb) {
		this.videoThumb = videoThumb;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		ParcelUtils.writeToParcel(dest, getVideoUrl());
		ParcelUtils.writeToParcel(dest, getVideoThumb());
		ParcelUtils.writeToParcel(dest, getUserInfo());
		ParcelUtils.writeToParcel(dest, getMentionedInfo());

	}

}
