/*
 * GET request for the member/getRroxyInfo action taking memberId and a string page, with the reply
 * parsed into AgencyBean.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.AgencyBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//所有代理   我的所有代理列表
@HttpInlet("member/getRroxyInfo.action")
public class AllAgencyAsyGet extends BaseAsyGet<AgencyBean> {

    public String memberId;
    public String page;

    public AllAgencyAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public AllAgencyAsyGet setPage(String page) {
        this.page = page;
        return this;
    }


    public AllAgencyAsyGet(AsyCallBack<AgencyBean> back) {
        super(back);
    }

    /**
     * Records message in TOAST, returns null when success is false or missing, and otherwise
     * converts the full reply to AgencyBean with fastjson.
     */
    @Override
    protected AgencyBean parser(JSONObject t) {
        TOAST = t.optString("message");
        if (t.optBoolean("success")) {
            AgencyBean info = JSON.parseObject(t.toString(), AgencyBean.class);
            return info;
        }
        return null;
    }
}
