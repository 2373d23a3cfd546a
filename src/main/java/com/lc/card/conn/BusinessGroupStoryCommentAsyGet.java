/*
 * Fetches one page of story comments for a firm. Callers chain setMemberId, setFirmId, setPage and
 * setMax, then the base GET class passes the response JSON to parser. parser copies the response
 * message into TOAST. Only when success is true does it let fastjson bind the whole response to
 * BusinessGroupStoryCommentInfo; otherwise it returns null while TOAST still holds the message.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.StoryCommentBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

@HttpInlet("storyFirm/getStoryCommentById.action")
public class BusinessGroupStoryCommentAsyGet extends BaseAsyGet<BusinessGroupStoryCommentAsyGet.BusinessGroupStoryCommentInfo> {

    public BusinessGroupStoryCommentAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public BusinessGroupStoryCommentAsyGet setFirmId(String firmId) {
        this.firmId = firmId;
        return this;
    }

    public BusinessGroupStoryCommentAsyGet setPage(String page) {
        this.page = page;
        return this;
    }

    public BusinessGroupStoryCommentAsyGet setMax(String max) {
        this.max = max;
        return this;
    }

    /**
     * Public, so they can be assigned directly as well as through the setters above; page and max
     * stay strings and are not checked as numbers.
     */
    public String memberId, firmId, page, max;

    public BusinessGroupStoryCommentAsyGet(AsyCallBack<BusinessGroupStoryCommentInfo> back) {
        super(back);
    }

    @Override
    protected BusinessGroupStoryCommentInfo parser(JSONObject object) {
        // Set before the success check, so a failure message is kept even when the result is null;
        // a missing message key gives an empty string.
        TOAST = object.optString("message");
        // A missing success key reads as false and yields null.
        return object.optBoolean("success") ? JSON.parseObject(object.toString(), BusinessGroupStoryCommentInfo.class) : null;
    }

    /**
     * fastjson fills this from the same top-level object, matching the keys success, message, max,
     * more and data to the setters below.
     */
    public static class BusinessGroupStoryCommentInfo {

        private boolean success;
        private String message;
        private int max;
        private int more;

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
