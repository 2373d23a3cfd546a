/*
 * GET request for the member/getResaleAndRroxyInfo action, paged by memberId and page; it yields
 * the same AgencyBean type as AllAgencyAsyGet, so both replies can share one callback type.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.AgencyBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//所有代理和单张卡片   获取我的代理和名片
@HttpInlet("member/getResaleAndRroxyInfo.action")
public class AllAgencyAndSingleAsyGet extends BaseAsyGet<AgencyBean> {

    public String memberId;
    public String page;

    public AllAgencyAndSingleAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public AllAgencyAndSingleAsyGet setPage(String page) {
        this.page = page;
        return this;
    }

    public AllAgencyAndSingleAsyGet(AsyCallBack<AgencyBean> back) {
        super(back);
    }

    /**
     * TOAST takes message first; null is returned unless success is true, else fastjson maps the
     * whole reply onto AgencyBean.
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
