/*
 * Targets the same card/recommendCard.action path with the same memberId, cardId and memberId2
 * fields as RecommendCardAsyPost, but hands back a SendFriendInfo instead of a BaseBean. parser
 * stores the reply message in TOAST and returns null when success is not true.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("card/recommendCard.action")
public class RecommendCardsAsyPost extends BaseAsyPost<RecommendCardsAsyPost.SendFriendInfo> {
    public String memberId, cardId, memberId2;

    public RecommendCardsAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public RecommendCardsAsyPost setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    public RecommendCardsAsyPost setMemberId2(String memberId2) {
        this.memberId2 = memberId2;
        return this;
    }


    public RecommendCardsAsyPost(AsyCallBack<SendFriendInfo> back) {
        super(back);
    }

    @Override
    protected SendFriendInfo parser(JSONObject t) {
        TOAST = t.optString("message");
        if (!t.optBoolean("success")) {
            return null;

        }

        return JSON.parseObject(t.toString(), SendFriendInfo.class);

    }

    /**
     * Has no fields, so fastjson yields an empty instance; a non-null result only signals success,
     * and the reply's message is kept in TOAST.
     */
    public static class SendFriendInfo {
    }
}
