/*
 * Posts a request that stores cards in bulk, using memberId, myCardId, keyId and the card id to
 * exclude. Each value is set through a chained setter and stays null if skipped. parser keeps the
 * message in TOAST and returns a BaseBean only when success is true, otherwise null.
 */
package com.lc.card.conn;

import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("card/storeAll.action")
public class StoreAllCardAsyPost extends BaseAsyPost<BaseBean> {
    public String memberId;

    public StoreAllCardAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }


    public String myCardId;

    public StoreAllCardAsyPost setMyCardId(String myCardId) {
        this.myCardId = myCardId;
        return this;
    }

    /**
     * Separate from myCardId; both are plain strings with no check that either is set before
     * sending.
     */
    public String keyId;

    public StoreAllCardAsyPost setKeyId(String keyId) {
        this.keyId = keyId;
        return this;
    }

    public String ignoreCardId;//需排除的卡片id

    public StoreAllCardAsyPost setIgnoreCardId(String ignoreCardId) {
        this.ignoreCardId = ignoreCardId;
        return this;
    }

    public StoreAllCardAsyPost(AsyCallBack<BaseBean> back) {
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
