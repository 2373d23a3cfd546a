/*
 * Posts a card remark to "card/setRemark.action", together with the member id and card id. Each of
 * the three values has a setter that returns this, and any value left unset stays null. parser
 * keeps "message" in TOAST and returns a BaseBean only when "success" is true.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("card/setRemark.action")
public class SetCardNoteAsyPost extends BaseAsyPost<BaseBean> {
    public String memberId;
    public String cardId;
    public String remark;

    public SetCardNoteAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public SetCardNoteAsyPost setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    /**
     * The remark is stored exactly as given. Nothing here trims it or checks its length.
     */
    public SetCardNoteAsyPost setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public SetCardNoteAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject jsonObject) {
        TOAST= jsonObject.optString("message");
        return jsonObject.optBoolean("success")? JSON.parseObject(jsonObject.toString(), BaseBean.class):null;
    }
}
