/*
 * Request object for the storyFirm/addComment action carrying memberId, firmId and the comment
 * text in info, set through chained setters that each return this; the reply is parsed into an
 * AddCommentBean.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.AddCommentBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//添加评论
@HttpInlet("storyFirm/addComment.action")
public class AddBusinessGroupCommentAsyPost extends BaseAsyPost<AddCommentBean> {

    public String memberId;
    public String firmId;
    public String info;

    public AddBusinessGroupCommentAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public AddBusinessGroupCommentAsyPost setFirmId(String firmId) {
        this.firmId = firmId;
        return this;
    }

    public AddBusinessGroupCommentAsyPost setInfo(String info) {
        this.info = info;
        return this;
    }

    public AddBusinessGroupCommentAsyPost(AsyCallBack<AddCommentBean> back) {
        super(back);
    }

    /**
     * Keeps message in TOAST even on failure and returns null unless success is true; otherwise
     * fastjson maps the full reply onto AddCommentBean.
     */
    @Override
    protected AddCommentBean parser(JSONObject t) {
        TOAST = t.optString("message");
        if (t.optBoolean("success")) {
            AddCommentBean info = JSON.parseObject(t.toString(), AddCommentBean.class);
            return info;
        }
        return null;
    }
}
