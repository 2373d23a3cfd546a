/*
 * Holds a member id and comment id through chained setters and parses the reply. TOAST always
 * receives the message, and a BaseBean is produced only on success.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//点赞评论
@HttpInlet("storyFirm/praiseComment.action")
public class BusinessGroupAddPraiseAsyPost extends BaseAsyPost<BaseBean> {

    public String memberId;
    /**
     * Left null unless setCommentId is called; each setter returns this.
     */
    public String commentId;

    public BusinessGroupAddPraiseAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public BusinessGroupAddPraiseAsyPost setCommentId(String commentId) {
        this.commentId = commentId;
        return this;
    }

    public BusinessGroupAddPraiseAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject json) {
        TOAST = json.optString("message");
        // For {"success":false,"message":"m"}, TOAST becomes m and null is returned, so callers
        // must check the result before use.
        return json.optBoolean("success") ? JSON.parseObject(json.toString(), BaseBean.class) : null;
    }
}
