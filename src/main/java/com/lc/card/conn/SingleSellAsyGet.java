/*
 * Fetches one page of resale records for a member. memberId and page are set through chained
 * setters; parser copies the reply message into TOAST and binds the whole reply to AgencyBean only
 * when success is true, returning null otherwise.
 */
package com.lc.card.conn;

import com.lc.card.bean.AgencyBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 获取转卖单
 */
@HttpInlet("member/getResaleInfo.action")
public class SingleSellAsyGet extends BaseAsyGet<AgencyBean> {
    public String memberId;

    public SingleSellAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    /**
     * Kept as a string and stored exactly as given; paging arithmetic is up to the caller.
     */
    public String page;

    public SingleSellAsyGet setPage(String page) {
        this.page = page;
        return this;
    }

    public SingleSellAsyGet(AsyCallBack<AgencyBean> back) {
        super(back);
    }

    @Override
    protected AgencyBean parser(JSONObject o) {
        AgencyBean infoBean = null;
        TOAST = o.optString("message");
        if (o.optBoolean("success")) {
            infoBean = com.alibaba.fastjson.JSON.parseObject(o.toString(), AgencyBean.class);
        }
        return infoBean;
    }
}
