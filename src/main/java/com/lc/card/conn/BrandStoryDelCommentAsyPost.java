/*
 * Sends a member id and comment id, then parses the reply. TOAST always gets the message text, and
 * a BaseBean is returned only when success is true, otherwise null.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("storyBusiness/removeComment.action")
public class BrandStoryDelCommentAsyPost extends BaseAsyPost<BaseBean> {
    public String memberId;
    /**
     * Null until setCommentId runs; the setter returns this for chaining.
     */
    public String commentId;

    public BrandStoryDelCommentAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public BrandStoryDelCommentAsyPost setCommentId(String commentId) {
        this.commentId = commentId;
        return this;
    }

    public BrandStoryDelCommentAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject json) {
        TOAST = json.optString("message");
        // For {"success":true,"message":"ok"}, TOAST becomes ok and a BaseBean built from the
        // whole reply is returned.
        return json.optBoolean("success") ? JSON.parseObject(json.toString(), BaseBean.class) : null;
    }
}
