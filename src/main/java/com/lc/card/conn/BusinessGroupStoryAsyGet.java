/*
 * Requests a firm's story with member and firm ids, then parses the reply into
 * BusinessGroupStoryInfo. Its data field uses CardStoryAsyGet's DataBean type, not the nested
 * class declared here. TOAST gets the message before the success check, so it is set even when
 * parsing is skipped and null is returned. The nested DataBean holds counts, a title, a music
 * address, a praise flag and a list of StoryContentBean items.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.StoryContentBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

@HttpInlet("storyFirm/getStory.action")
public class BusinessGroupStoryAsyGet extends BaseAsyGet<BusinessGroupStoryAsyGet.BusinessGroupStoryInfo> {

    public String memberId;
    /**
     * Both ids start null and are filled through chained setters that return this.
     */
    public String firmId;

    public BusinessGroupStoryAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public BusinessGroupStoryAsyGet setFirmId(String firmId) {
        this.firmId = firmId;
        return this;
    }


    public BusinessGroupStoryAsyGet(AsyCallBack<BusinessGroupStoryInfo> back) {
        super(back);
    }

    @Override
    protected BusinessGroupStoryInfo parser(JSONObject json) {
        TOAST = json.optString("message");
        // fastjson receives the whole reply, so data, success and message are read from top-level
        // keys. A false or missing success gives null.
        return json.optBoolean("success") ? JSON.parseObject(json.toString(), BusinessGroupStoryInfo.class) : null;
    }
    

    /**
     * Property names come from the getter and setter names: data, success and message.
     */
    public static class BusinessGroupStoryInfo {

        /**
         * Typed with CardStoryAsyGet.CardStoryInfo.DataBean, so the reply's data object is mapped
         * into that class and getData returns it.
         */
        private CardStoryAsyGet.CardStoryInfo.DataBean data;
        /**
         * True whenever parser returns this object, since mapping only runs after optBoolean
         * reported success.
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
         * fastjson derives names such as read_count from getRead_count and setRead_count, so the
         * underscores must match the JSON keys.
         */
        public static class DataBean {

            /**
             * The int counters fall back to 0 when their keys are absent from the JSON.
             */
            private int comment_count;
            private int praise_count;
            private int read_count;
            private String fileName;
            private String title;
            private String musicUrl;
            /**
             * Stored as an int, so any numeric value the JSON gives is kept as is, or 0 when
             * missing.
             */
            private int praise_flag;
            /**
             * An inner list under the same name data; it is null when absent and empty for [].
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
