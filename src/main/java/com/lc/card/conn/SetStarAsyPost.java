/*
 * Posts a member id and a card id to "card/setStar.action", both set with chained setters. parser
 * puts the reply's "message" into TOAST and returns a BaseBean only when "success" is true;
 * anything else gives null.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("card/setStar.action")
public class SetStarAsyPost extends BaseAsyPost<BaseBean> {
    public String memberId;
    public String cardId;

    public SetStarAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public SetStarAsyPost setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    public SetStarAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject jsonObject) {
        TOAST= jsonObject.optString("message");
        return jsonObject.optBoolean("success")? JSON.parseObject(jsonObject.toString(), BaseBean.class):null;
    }
}
