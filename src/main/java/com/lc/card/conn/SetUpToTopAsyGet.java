/*
 * Sends a GET, through BaseAsyGet, to "app/upToTop.action" with two member ids set by chained
 * setters. parser keeps "message" in TOAST and returns a BaseBean only for a reply whose "success"
 * is true. Any other reply gives null.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("app/upToTop.action")
public class SetUpToTopAsyGet extends BaseAsyGet<BaseBean> {
    public String memberId1;
    public String memberId2;

    public SetUpToTopAsyGet setMemberId1(String memberId1) {
        this.memberId1 = memberId1;
        return this;
    }

    public SetUpToTopAsyGet setMemberId2(String memberId2) {
        this.memberId2 = memberId2;
        return this;
    }

    public SetUpToTopAsyGet(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");
        return jsonObject.optBoolean("success") ? JSON.parseObject(jsonObject.toString(), BaseBean.class) : null;
    }
}
