/*
 * POST request for story/removePraiseComment.action carrying a member id and a comment id, each
 * set through a chaining setter. parser puts the response message into TOAST and binds the
 * response to a BaseBean only when success is true; otherwise the callback's result is null.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("story/removePraiseComment.action")
public class CancelStoryPraiseAsyPost extends BaseAsyPost<BaseBean> {

    public String memberId, commentId;

    public CancelStoryPraiseAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public CancelStoryPraiseAsyPost setCommentId(String commentId) {
        this.commentId = commentId;
        return this;
    }


    public CancelStoryPraiseAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject object) {
        TOAST = object.optString("message");
        return object.optBoolean("success") ? JSON.parseObject(object.toString(), BaseBean.class) : null;
    }
}
