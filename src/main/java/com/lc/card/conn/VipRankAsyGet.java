/*
 * Request object for the endpoint path in @HttpInlet: a caller sets memberId through the chainable
 * setter, and parser turns the JSON reply into a TeamRankBean when the reply reports success.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.TeamRankBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member/getTeamResale.action")
public class VipRankAsyGet extends BaseAsyGet<TeamRankBean> {
    public VipRankAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public String memberId;

    public VipRankAsyGet(AsyCallBack<TeamRankBean> callBack) {
        super(callBack);
    }

    @Override
    protected TeamRankBean parser(JSONObject object) {
        TOAST = object.optString("message");
        // message is stored in TOAST before the check; optBoolean yields false when success is
        // absent, so a reply without that key returns null just like a failed one.
        return object.optBoolean("success") ? JSON.parseObject(object.toString(), TeamRankBean.class) : null;
    }
}
