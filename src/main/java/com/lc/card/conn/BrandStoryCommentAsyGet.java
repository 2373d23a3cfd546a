/*
 * Requests one page of story comments for a member and business, with page and max passed as
 * strings. On success it maps the reply into BrandStoryCommentInfo, which holds two integers and a
 * list of StoryCommentBean. TOAST always receives the reply message.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.StoryCommentBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

@HttpInlet("storyBusiness/getStoryCommentById.action")
public class BrandStoryCommentAsyGet extends BaseAsyGet<BrandStoryCommentAsyGet.BrandStoryCommentInfo> {
    public String memberId;
    public String businessId;
    /**
     * page and max are strings here, although the reply's max is parsed as an int.
     */
    public String page;
    public String max;

    public BrandStoryCommentAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public BrandStoryCommentAsyGet setBusinessId(String businessId) {
        this.businessId = businessId;
        return this;
    }

    public BrandStoryCommentAsyGet setPage(String page) {
        this.page = page;
        return this;
    }

    public BrandStoryCommentAsyGet setMax(String max) {
        this.max = max;
        return this;
    }

    public BrandStoryCommentAsyGet(AsyCallBack<BrandStoryCommentInfo> back) {
        super(back);
    }

    @Override
    protected BrandStoryCommentInfo parser(JSONObject json) {
        TOAST = json.optString("message");
        // A failed reply returns null after TOAST is set. On success, fastjson fills the integers
        // and the list from top-level keys.
        return json.optBoolean("success") ? JSON.parseObject(json.toString(), BrandStoryCommentInfo.class) : null;
    }

    /**
     * Top-level keys map by name: success, message, max, more and data.
     */
    public static class BrandStoryCommentInfo {

        private boolean success;
        private String message;
        /**
         * A reply with no max key leaves this at 0.
         */
        private int max;
        /**
         * Filled from the reply's more key. Like max, it stays 0 when that key is absent.
         */
        private int more;
        /**
         * null when the reply has no data key, and an empty list when data is [].
         */
        private List<StoryCommentBean> data;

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

        public List<StoryCommentBean> getData() {
            return data;
        }

        public void setData(List<StoryCommentBean> data) {
            this.data = data;
        }

    }
}
