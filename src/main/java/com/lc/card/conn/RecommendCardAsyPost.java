/*
 * Posts a card recommendation to a friend at card/recommendCard.action, using memberId, cardId and
 * memberId2 set through chainable setters. parser keeps the reply message in TOAST, returns null
 * when success is not true, and otherwise maps the reply into the shared BaseBean.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * description :推荐给好友
 */
@HttpInlet("card/recommendCard.action")
public class RecommendCardAsyPost extends BaseAsyPost<BaseBean> {
    /**
     * memberId and memberId2 are separate members; this class does not check that they differ, and
     * each stays null until set.
     */
    public String memberId, cardId, memberId2;

    public RecommendCardAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }


    public RecommendCardAsyPost setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }


    public RecommendCardAsyPost setMemberId2(String memberId2) {
        this.memberId2 = memberId2;
        return this;
    }


    public RecommendCardAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject t) {
        TOAST = t.optString("message");
        if (!t.optBoolean("success")) {
            return null;
        }


        return JSON.parseObject(t.toString(), BaseBean.class);
    }

}
