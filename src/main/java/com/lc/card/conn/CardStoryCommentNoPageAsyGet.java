/*
 * Fetches every comment of one story in a single call with no page parameter, and binds the
 * response to CardStoryCommentInfo through fastjson. memberId and storyId are filled by chained
 * setters after construction, and successParer turns the JSONObject back into text before binding.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.StoryCommentBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

//名片故事的全部评论(无分页)
@HttpInlet(Conn.getStoryCommentByIdNoPage)
public class CardStoryCommentNoPageAsyGet extends BaseAsyGet<CardStoryCommentNoPageAsyGet.CardStoryCommentInfo> {
    public String memberId;//用户id
    public String storyId;//故事id

    public CardStoryCommentNoPageAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public CardStoryCommentNoPageAsyGet setStoryId(String storyId) {
        this.storyId = storyId;
        return this;
    }

    public CardStoryCommentNoPageAsyGet(AsyCallBack<CardStoryCommentInfo> back) {
        super(back);
    }

    @Override
    protected CardStoryCommentInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), CardStoryCommentInfo.class);
    }

    public static class CardStoryCommentInfo {
        private List<StoryCommentBean> data;
        /**
         * max and more are plain ints copied from the response. Both read 0 when their keys are
         * absent, and nothing in this class interprets them.
         */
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
