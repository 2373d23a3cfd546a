/*
 * Gathers member and comment ids through chained setters. The parser always stores the reply's
 * message in TOAST and builds a BaseBean from the reply only when success is true.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//删除评论
@HttpInlet("storyFirm/removeComment.action")
public class BusinessGroupDelCommentAsyPost extends BaseAsyPost<BaseBean> {

    public String memberId;
    /**
     * null until its setter runs; the setter overwrites any earlier value and returns this.
     */
    public String commentId;

    public BusinessGroupDelCommentAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public BusinessGroupDelCommentAsyPost setCommentId(String commentId) {
        this.commentId = commentId;
        return this;
    }

    public BusinessGroupDelCommentAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject json) {
        TOAST = json.optString("message");
        // For {"success":true}, TOAST becomes an empty string and a BaseBean mapped from the reply
        // is returned.
        return json.optBoolean("success") ? JSON.parseObject(json.toString(), BaseBean.class) : null;
    }
}
