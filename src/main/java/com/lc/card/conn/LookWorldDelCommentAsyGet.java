/*
 * Builds the delete-comment request for world/removeComment.action. Chained setters fill memberId
 * and commentId, and parser maps a successful reply to a BaseBean, returning null otherwise.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 删除评论
 */
@HttpInlet("world/removeComment.action")
public class LookWorldDelCommentAsyGet extends BaseAsyGet<BaseBean> {

    public LookWorldDelCommentAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public String memberId;

    public LookWorldDelCommentAsyGet setCommentId(String commentId) {
        this.commentId = commentId;
        return this;
    }

    public String commentId;

    public LookWorldDelCommentAsyGet(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject jsonObject) {
        // TOAST is set before the success test, so a failed delete still leaves the server's
        // message there.
        TOAST = jsonObject.optString("message");
        return jsonObject.optBoolean("success") ? JSON.parseObject(jsonObject.toString(), BaseBean.class) : null;
    }
}
