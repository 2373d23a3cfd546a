/*
 * Fetches all comments on a brand's story for a given member and brand, and maps the reply into
 * BrandStoryCommentInfo. Its data list reuses StoryCommentBean from the bean package instead of a
 * nested class. memberId and businessId are set through chainable setters.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.StoryCommentBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

//品牌故事的全部评论(无分页)
@HttpInlet(Conn.getStoryCommentByIdNoPage_buss)
public class BrandStoryCommentNoAsyGet extends BaseAsyGet<BrandStoryCommentNoAsyGet.BrandStoryCommentInfo> {
    public String memberId;//用户id
    public String businessId;//品牌id

    public BrandStoryCommentNoAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public BrandStoryCommentNoAsyGet setBusinessId(String businessId) {
        this.businessId = businessId;
        return this;
    }

    public BrandStoryCommentNoAsyGet(AsyCallBack<BrandStoryCommentInfo> back) {
        super(back);
    }

    @Override
    protected BrandStoryCommentInfo successParer(JSONObject t) {
        // Binds the reply text with fastjson; each list item becomes a StoryCommentBean by key
        // name.
        return JSON.parseObject(t.toString(), BrandStoryCommentInfo.class);
    }

    public static class BrandStoryCommentInfo {
        private List<StoryCommentBean> data;
        /**
         * No page is sent, yet the result still binds max and more; both read 0 when the reply
         * omits them.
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
