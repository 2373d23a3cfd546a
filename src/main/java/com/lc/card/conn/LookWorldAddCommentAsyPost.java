/*
 * Posts a comment by one member on one dynamic and returns the id the server gives the comment. It
 * is the only class in this group built on BaseAsyPost rather than BaseAsyGet. memberId, dynamicId
 * and info are set through chaining setters. The reply goes through the same text round trip into
 * fastjson as the GET classes.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 看世界 评论
 */
@HttpInlet(Conn.LOOK_WORLD_ADD_COMMENT)
public class LookWorldAddCommentAsyPost extends BaseAsyPost<LookWorldAddCommentAsyPost.AddCommentInfo> {
    public String memberId;
    public String dynamicId;
    /**
     * The comment text as typed; nothing here trims it or checks it for empty.
     */
    public String info;

    public LookWorldAddCommentAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public LookWorldAddCommentAsyPost setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
        return this;
    }

    public LookWorldAddCommentAsyPost setInfo(String info) {
        this.info = info;
        return this;
    }

    public LookWorldAddCommentAsyPost(AsyCallBack<AddCommentInfo> back) {
        super(back);
    }

    @Override
    protected AddCommentInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), AddCommentInfo.class);
    }

    /**
     * commentId is the id of the new comment, used to delete it later.
     */
    public static class AddCommentInfo {
        private String commentId;

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }
    }
}
