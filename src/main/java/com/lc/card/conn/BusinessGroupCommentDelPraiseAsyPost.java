/*
 * Sends a member id and comment id, writes the reply message into TOAST, and returns a BaseBean
 * mapped from the entire reply when success is true.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//删除赞
@HttpInlet("storyFirm/removePraiseComment.action")
public class BusinessGroupCommentDelPraiseAsyPost extends BaseAsyPost<BaseBean> {

    public String memberId;
    /**
     * Both ids default to null; the chained setters may be called in any order.
     */
    public String commentId;

    public BusinessGroupCommentDelPraiseAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public BusinessGroupCommentDelPraiseAsyPost setCommentId(String commentId) {
        this.commentId = commentId;
        return this;
    }

    public BusinessGroupCommentDelPraiseAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject json) {
        TOAST = json.optString("message");
        // Returns null for a false or absent success flag. In that case TOAST still holds the
        // message, or an empty string when there is no message key.
        return json.optBoolean("success") ? JSON.parseObject(json.toString(), BaseBean.class) : null;
    }
}
