/*
 * Fetches one page of comments for a story. setMemberId, setStoryId, setPage and setMax each store
 * a string and return this, so a request is built in one chain before the base GET class runs it.
 * parser records the response message in TOAST. On success it binds the full response to
 * CardStoryCommentInfo, whose data list and max and more counts come from the same top-level
 * object; on failure it returns null.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.StoryCommentBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

@HttpInlet("story/getStoryCommentById.action")
public class CardStoryCommentAsyGet extends BaseAsyGet<CardStoryCommentAsyGet.CardStoryCommentInfo> {
    /**
     * Kept as strings, so a caller passes page and max as text; nothing here validates them.
     */
    public String memberId, storyId, page, max;

    public CardStoryCommentAsyGet setMax(String max) {
        this.max = max;
        return this;
    }

    public CardStoryCommentAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public CardStoryCommentAsyGet setStoryId(String storyId) {
        this.storyId = storyId;
        return this;
    }

    public CardStoryCommentAsyGet setPage(String page) {
        this.page = page;
        return this;
    }

    public CardStoryCommentAsyGet(AsyCallBack<CardStoryCommentInfo> back) {
        super(back);
    }

    @Override
    protected CardStoryCommentInfo parser(JSONObject object) {
        // Assigned whether or not the call succeeded, so the failure text is available even when
        // null is returned.
        TOAST = object.optString("message");
        return object.optBoolean("success") ? JSON.parseObject(object.toString(), CardStoryCommentInfo.class) : null;
    }

    /**
     * Mirrors the response keys success, message, data, max and more; fastjson binds them through
     * these setters.
     */
    public static class CardStoryCommentInfo {
        private boolean success;
        private String message;
        private List<StoryCommentBean> data;
        private int max;
        private int more;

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

        public List<StoryCommentBean> getData() {
            return data;
        }

        public void setData(List<StoryCommentBean> data) {
            this.data = data;
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public int getMore() {
            return more;
        }

        public void setMore(int more) {
            this.more = more;
        }
    }

}
