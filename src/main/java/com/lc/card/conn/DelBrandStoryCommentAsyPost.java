/*
 * Sends a memberId and a commentId to the path held by DEL_BRAND_STORY_COMMENT_PRAISE, which is
 * storyBusiness removePraiseComment. The reply is read as a BaseBean only when success is true.
 * The setters return this, so both ids can be chained after the constructor.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.DEL_BRAND_STORY_COMMENT_PRAISE)
public class DelBrandStoryCommentAsyPost extends BaseAsyPost<BaseBean> {

	public String memberId;
	public String commentId;

	public DelBrandStoryCommentAsyPost setMemberId(String memberId) {
		this.memberId = memberId;
		return this;
	}
	public DelBrandStoryCommentAsyPost setCommentId(String commentId) {
		this.commentId = commentId;
		return this;
	}

	public DelBrandStoryCommentAsyPost(AsyCallBack<BaseBean> back) {
		super(back);
	}

	@Override
	protected BaseBean parser(JSONObject t) {
		this.TOAST = t.optString("message");
		return t.optBoolean("success") ? JSON.parseObject(t.toString(), BaseBean.class) : null;
	}
}
