/*
 * Fetches team performance for one member from "member/getTeamPerformance.action" and maps a
 * successful reply onto TeamRankBean. memberId is set with a chained setter. parser keeps
 * "message" in TOAST and returns null unless "success" is true.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.TeamRankBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member/getTeamPerformance.action")
public class ResultRankAsyGet extends BaseAsyGet<TeamRankBean> {
    public String memberId;

    public ResultRankAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public ResultRankAsyGet(AsyCallBack<TeamRankBean> back) {
        super(back);
    }

    @Override
    protected TeamRankBean parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");
        return jsonObject.optBoolean("success") ? JSON.parseObject(jsonObject.toString(), TeamRankBean.class) : null;
    }
}
