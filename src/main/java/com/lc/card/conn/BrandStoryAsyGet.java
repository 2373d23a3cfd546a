/*
 * Sends member and business ids and parses the story reply into BrandStoryInfo, whose data field
 * uses CardStoryAsyGet's DataBean type. TOAST takes the message before the success check, so it is
 * set even when parser returns null. The nested DataBean here holds counts, a title, a music
 * address, a praise flag and a list of StoryContentBean items.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.StoryContentBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

@HttpInlet("storyBusiness/getStory.action")
public class BrandStoryAsyGet extends BaseAsyGet<BrandStoryAsyGet.BrandStoryInfo> {
    /**
     * Both ids start as null and are filled only through their chained setters.
     */
    public String memberId;
    public String businessId;

    public BrandStoryAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public BrandStoryAsyGet setBusinessId(String businessId) {
        this.businessId = businessId;
        return this;
    }

    public BrandStoryAsyGet(AsyCallBack<BrandStoryInfo> back) {
        super(back);
    }

    @Override
    protected BrandStoryInfo parser(JSONObject json) {
        TOAST = json.optString("message");
        // The whole reply is handed to fastjson, so the top-level data, success and message keys
        // map onto BrandStoryInfo. A reply with success false or missing returns null.
        return json.optBoolean("success") ? JSON.parseObject(json.toString(), BrandStoryInfo.class) : null;
    }

    /**
     * Getter and setter names give fastjson its property names: data, success and message.
     */
    public static class BrandStoryInfo {

        /**
         * Typed with CardStoryAsyGet.CardStoryInfo.DataBean, so fastjson fills the reply's data
         * object into that class. This also means getData returns that type.
         */
        private CardStoryAsyGet.CardStoryInfo.DataBean data;
        /**
         * Reads true whenever parser returns this object, because parsing only happens after
         * optBoolean saw success.
         */
        private boolean success;
        private String message;

        public CardStoryAsyGet.CardStoryInfo.DataBean getData() {
            return data;
        }

        public void setData(CardStoryAsyGet.CardStoryInfo.DataBean data) {
            this.data = data;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Property names such as comment_count come from getComment_count and setComment_count, so
         * the underscores must match the JSON keys exactly.
         */
        public static class DataBean {

            /**
             * Primitive counters default to 0 when the key is missing from the JSON.
             */
            private int comment_count;
            private int praise_count;
            private int read_count;
            private String fileName;
            private String title;
            private String musicUrl;
            /**
             * Kept as an int, not a boolean, so it takes whatever numeric value the JSON carries,
             * or 0 if absent.
             */
            private int praise_flag;
            /**
             * A nested list named data inside the outer data object; it stays null if the key is
             * absent.
             */
            private List<StoryContentBean> data;

            public int getComment_count() {
                return comment_count;
            }

            public void setComment_count(int comment_count) {
                this.comment_count = comment_count;
            }

            public int getPraise_count() {
                return praise_count;
            }

            public void setPraise_count(int praise_count) {
                this.praise_count = praise_count;
            }

            public int getRead_count() {
                return read_count;
            }

            public void setRead_count(int read_count) {
                this.read_count = read_count;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getMusicUrl() {
                return musicUrl;
            }

            public void setMusicUrl(String musicUrl) {
                this.musicUrl = musicUrl;
            }

            public int getPraise_flag() {
                return praise_flag;
            }

            public void setPraise_flag(int praise_flag) {
                this.praise_flag = praise_flag;
            }

            public List<StoryContentBean> getData() {
                return data;
            }

            public void setData(List<StoryContentBean> data) {
                this.data = data;
            }

        }
    }
}
