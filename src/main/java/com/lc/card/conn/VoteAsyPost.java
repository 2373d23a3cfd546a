/*
 * Request object for the vote endpoint in @HttpInlet: memberId, dynamicId and num are set through
 * setters that return this for chaining, and parser converts a successful JSON reply into a
 * VoteMoneyBean.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.VoteMoneyBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("world/addVote.action")
public class VoteAsyPost extends BaseAsyPost<VoteMoneyBean> {
    public VoteAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public VoteAsyPost setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
        return this;
    }

    public VoteAsyPost setNum(String num) {
        this.num = num;
        return this;
    }

    public String memberId;
    public String dynamicId;
    /**
     * num is kept as a String, so callers pass the count already formatted as text.
     */
    public String num;

    public VoteAsyPost(AsyCallBack<VoteMoneyBean> callBack) {
        super(callBack);
    }

    @Override
    protected VoteMoneyBean parser(JSONObject object) {
        TOAST = object.optString("message");
        // TOAST always takes message; Fastjson re-reads the whole reply only when success is true,
        // otherwise the result is null.
        return object.optBoolean("success") ? JSON.parseObject(object.toString(), VoteMoneyBean.class) : null;
    }
}
