/*
 * Requests the details of one card story for a given member and story id and turns the response
 * into a typed object. The caller builds the request with a callback and fills memberId and id
 * through setters that return the same instance, so the calls can be chained. successParer later
 * receives the response JSON, turns it back into text and lets fastjson bind it to CardStoryInfo.
 * The result nests a DataBean under the key data, and that bean carries a second list, also named
 * data, holding the story's content entries.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.StoryContentBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

//名片故事详情
@HttpInlet(Conn.GET_CARD_STORY)
public class CardStoryAsyGet extends BaseAsyGet<CardStoryAsyGet.CardStoryInfo> {
    public String memberId;//用户id
    public String id;//故事id

    public CardStoryAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public CardStoryAsyGet setId(String id) {
        this.id = id;
        return this;
    }

    public CardStoryAsyGet(AsyCallBack<CardStoryInfo> back) {
        super(back);
    }

    @Override
    protected CardStoryInfo successParer(JSONObject t) {
        // The JSONObject is turned into a string so that fastjson, not org.json, does the binding.
        // Keys with no matching setter are skipped, and keys that are absent leave fields at their
        // Java defaults: counts read as 0 and a missing data block reads as null.
        return JSON.parseObject(t.toString(), CardStoryInfo.class);
    }

    public static class CardStoryInfo {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            private String title;
            private String fileName;
            private String musicUrl;
            private String musicName;
            private String ownerId;
            /**
             * The three counts default to 0 when the response omits them, so a real 0 cannot be
             * told apart from a missing key.
             */
            private int comment_count;
            private int praise_count;
            private int read_count;
            /**
             * Stored as an int rather than a boolean, and nothing here limits its range.
             */
            private int praise_flag;
            /**
             * Uses the same key name as the outer wrapper but sits one level deeper, so
             * getData().getData() reaches this list. It is null if the response has no such array.
             */
            private List<StoryContentBean> data;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public String getMusicUrl() {
                return musicUrl;
            }

            public void setMusicUrl(String musicUrl) {
                this.musicUrl = musicUrl;
            }

            public String getMusicName() {
                return musicName;
            }

            public void setMusicName(String musicName) {
                this.musicName = musicName;
            }

            public String getOwnerId() {
                return ownerId;
            }

            public void setOwnerId(String ownerId) {
                this.ownerId = ownerId;
            }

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
