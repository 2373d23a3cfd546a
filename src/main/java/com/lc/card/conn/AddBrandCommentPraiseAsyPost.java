/*
 * Request object for the praiseComment action: memberId and commentId are filled through chained
 * setters, and the reply becomes a BaseBean.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//品牌详情  点赞或取消点赞
@HttpInlet("storyBusiness/praiseComment.action")
public class AddBrandCommentPraiseAsyPost extends BaseAsyPost<BaseBean> {


    public String memberId;
    public String commentId;

    public AddBrandCommentPraiseAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public AddBrandCommentPraiseAsyPost setCommentId(String commentId) {
        this.commentId = commentId;
        return this;
    }


    public AddBrandCommentPraiseAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    /**
     * Overrides parser directly: message goes into TOAST first, then null is returned unless
     * success is true, in which case fastjson maps the whole reply onto BaseBean.
     */
    @Override
    protected BaseBean parser(JSONObject t) {
        TOAST = t.optString("message");
        if (t.optBoolean("success")) {
            BaseBean info = JSON.parseObject(t.toString(), BaseBean.class);
            return info;
        }
        return null;
    }
}
