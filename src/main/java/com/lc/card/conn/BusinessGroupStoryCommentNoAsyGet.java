/*
 * Fetches all comments on one story in a single unpaged call and returns them as a typed result. A
 * caller builds the request around a callback, fills memberId and firmId through setters that each
 * return this so they chain, and the inherited request code runs it. On success, successParer maps
 * the reply's JSON into BusinessGroupStoryCommentInfo, whose list holds StoryCommentBean items.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.StoryCommentBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

//商圈故事的全部评论(无分页)
@HttpInlet(Conn.getStoryCommentByIdNoPage_frim)
public class BusinessGroupStoryCommentNoAsyGet extends BaseAsyGet<BusinessGroupStoryCommentNoAsyGet.BusinessGroupStoryCommentInfo> {
    public String memberId;//用户id
    public String firmId;//商圈id

    public BusinessGroupStoryCommentNoAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public BusinessGroupStoryCommentNoAsyGet setFirmId(String firmId) {
        this.firmId = firmId;
        return this;
    }

    public BusinessGroupStoryCommentNoAsyGet(AsyCallBack<BusinessGroupStoryCommentInfo> back) {
        super(back);
    }

    /**
     * Turns the JSONObject back into text and lets fastjson bind it by property name onto
     * BusinessGroupStoryCommentInfo. Keys the class lacks are ignored, and keys the reply lacks
     * keep Java defaults, so a reply without data yields a null list, not an empty one.
     */
    @Override
    protected BusinessGroupStoryCommentInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), BusinessGroupStoryCommentInfo.class);
    }

    /**
     * Result holder. max and more are ints, so a value absent from the reply reads as 0.
     */
    public static class BusinessGroupStoryCommentInfo {
        private List<StoryCommentBean> data;
        private int max;
        private int more;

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
