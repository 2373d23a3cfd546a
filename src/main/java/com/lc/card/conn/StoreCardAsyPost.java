/*
 * Posts a request that stores one card, identified by memberId, cardId and myCardId, all set
 * through chained setters. parser records the reply message in TOAST and returns the reply bound
 * as a BaseBean when success is true, or null otherwise.
 */
package com.lc.card.conn;

import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("card/storeCard.action")
public class StoreCardAsyPost extends BaseAsyPost<BaseBean> {
    public String memberId;

    public StoreCardAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }


    public String cardId;

    public StoreCardAsyPost setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    public String myCardId;

    public StoreCardAsyPost setMyCardId(String myCardId) {
        this.myCardId = myCardId;
        return this;
    }

    public StoreCardAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject o) {
        BaseBean infoBean = null;
        TOAST = o.optString("message");
        if (o.optBoolean("success")) {
            infoBean = com.alibaba.fastjson.JSON.parseObject(o.toString(), BaseBean.class);
        }
        // Null means the reply lacked a true success flag; TOAST still holds its message.
        return infoBean;
    }
}
