/*
 * Posts a like for a comment, sending memberId and commentId, both set through chained setters.
 * parser stores the reply message in TOAST and binds the reply to BaseBean only when success is
 * true, returning null otherwise.
 */
package com.lc.card.conn;

import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 评论点赞
 */

@HttpInlet("story/praiseComment.action")
public class StoryPraiseAsyPost extends BaseAsyPost<BaseBean> {
    public String memberId;

    public StoryPraiseAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public String commentId;

    public StoryPraiseAsyPost setCommentId(String commentId) {
        this.commentId = commentId;
        return this;
    }

    public StoryPraiseAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject o) {
        BaseBean infoBean = null;
        TOAST = o.optString("message");
        if (o.optBoolean("success")) {
            infoBean = com.alibaba.fastjson.JSON.parseObject(o.toString(), BaseBean.class);
        }
        return infoBean;
    }
}
