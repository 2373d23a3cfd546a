/*
 * GET request for the member/getTeamProxy action that sends only memberId and returns a
 * TeamRankBean.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.TeamRankBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//代理排行榜   代理排行榜
@HttpInlet("member/getTeamProxy.action")
public class AgencyRankAsyGet extends BaseAsyGet<TeamRankBean> {

    public String memberId;

    public AgencyRankAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }



    public AgencyRankAsyGet(AsyCallBack<TeamRankBean> back) {
        super(back);
    }

    /**
     * Saves message in TOAST, returns null when success is false or absent, else maps the whole
     * reply onto TeamRankBean via fastjson.
     */
    @Override
    protected TeamRankBean parser(JSONObject t) {
        TOAST = t.optString("message");
        if (t.optBoolean("success")) {
            TeamRankBean info = JSON.parseObject(t.toString(), TeamRankBean.class);
            return info;
        }
        return null;
    }
}
