/*
 * Posts a request tied to a shake action that sends memberId together with two card ids. Values
 * are set through chained setters. parser saves the reply message in TOAST and returns a BaseBean
 * on success, or null when success is false or missing.
 */
package com.lc.card.conn;

import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("card/storeCardByShake.action")
public class StoreFriendByShakeAsyPost extends BaseAsyPost<BaseBean> {

    public String memberId; //本人id

    public StoreFriendByShakeAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    /**
     * cardId1 and cardId2 are set independently; if one setter is skipped, that field stays null.
     */
    public String cardId1;

    public StoreFriendByShakeAsyPost setCardId1(String cardId1) {
        this.cardId1 = cardId1;
        return this;
    }

    public String cardId2;

    public StoreFriendByShakeAsyPost setCardId2(String cardId2) {
        this.cardId2 = cardId2;
        return this;
    }

    public StoreFriendByShakeAsyPost(AsyCallBack<BaseBean> back) {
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
