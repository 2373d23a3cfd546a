/*
 * Builds the request for the leader red-bag reward path named in the annotation. Chained setters
 * fill the public page and memberId fields, and parser turns a successful JSON reply into a
 * RedRewardBean.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.RedRewardBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 获取队长奖励
 */
@HttpInlet("redBag/getLeaderRedBagInfo.action")
public class LeaderRedRewardAsyGet extends BaseAsyGet<RedRewardBean> {
    public LeaderRedRewardAsyGet setPage(String page) {
        this.page = page;
        return this;
    }

    public String page;

    public LeaderRedRewardAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public String memberId;

    public LeaderRedRewardAsyGet(AsyCallBack<RedRewardBean> back) {
        super(back);
    }

    @Override
    protected RedRewardBean parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");
        // A missing or false success flag gives null, so a caller must handle a null bean; TOAST
        // still gets the message.
        return jsonObject.optBoolean("success") ? JSON.parseObject(jsonObject.toString(), RedRewardBean.class) : null;
    }
}
