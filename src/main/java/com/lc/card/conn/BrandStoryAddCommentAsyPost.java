/*
 * Collects member id, business id and comment text through chained setters. Its parser stores the
 * reply message in TOAST and, only on success, maps the entire reply into AddCommentBean.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.AddCommentBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("storyBusiness/addComment.action")
public class BrandStoryAddCommentAsyPost extends BaseAsyPost<AddCommentBean> {
    public String memberId;
    public String businessId;
    /**
     * Comment text; like the ids, it stays null unless setInfo is called.
     */
    public String info;


    public BrandStoryAddCommentAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public BrandStoryAddCommentAsyPost setBusinessId(String businessId) {
        this.businessId = businessId;
        return this;
    }

    public BrandStoryAddCommentAsyPost setInfo(String info) {
        this.info = info;
        return this;
    }

    public BrandStoryAddCommentAsyPost(AsyCallBack<AddCommentBean> back) {
        super(back);
    }

    @Override
    protected AddCommentBean parser(JSONObject json) {
        TOAST = json.optString("message");
        // Returns null when success is false or absent. Callers must therefore check for null,
        // with TOAST holding the server's explanation, for example an empty string if no message
        // came back.
        return json.optBoolean("success") ? JSON.parseObject(json.toString(), AddCommentBean.class) : null;
    }
}
