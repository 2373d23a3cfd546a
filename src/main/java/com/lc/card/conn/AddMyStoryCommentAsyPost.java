/*
 * Request object for the story/addComment action; it differs from the firm comment request by
 * carrying cardId and storyId in place of firmId, and it returns the same AddCommentBean type.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.AddCommentBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//发送评论   新增故事评论
@HttpInlet("story/addComment.action")
public class AddMyStoryCommentAsyPost extends BaseAsyPost<AddCommentBean> {


    /**
     * Public fields filled by the chained setters; any left unset stay null.
     */
    public String memberId;
    public String cardId;
    public String storyId;
    public String info;

    public AddMyStoryCommentAsyPost setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    public AddMyStoryCommentAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public AddMyStoryCommentAsyPost setStoryId(String storyId) {
        this.storyId = storyId;
        return this;
    }

    public AddMyStoryCommentAsyPost setInfo(String info) {
        this.info = info;
        return this;
    }

    public AddMyStoryCommentAsyPost(AsyCallBack<AddCommentBean> back) {
        super(back);
    }

    /**
     * Stores message in TOAST first, returns null when success is false or absent, and otherwise
     * maps the whole reply onto AddCommentBean.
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
