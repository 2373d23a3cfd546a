/*
 * Posts a type assignment for a card to "card/setType.action", with the member id, card id and
 * type id. Each value has a setter that returns this, and any value left unset stays null. parser
 * keeps "message" in TOAST and returns a BaseBean only when "success" is true.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("card/setType.action")
public class SetCardTypeAsyPost extends BaseAsyPost<BaseBean> {
    public String memberId;
    public String cardId;
    public String typeId;

    public SetCardTypeAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public SetCardTypeAsyPost setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    /**
     * typeId is a String and passes through unchanged. Nothing here checks it against known types.
     */
    public SetCardTypeAsyPost setTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }

    public SetCardTypeAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject jsonObject) {
        TOAST= jsonObject.optString("message");
        return jsonObject.optBoolean("success")? JSON.parseObject(jsonObject.toString(), BaseBean.class):null;
    }
}
