/*
 * Sends a GET, through BaseAsyGet, to "app/setUndisturb.action" with two member ids. The ids are
 * set with chained setters. parser keeps "message" in TOAST and returns a BaseBean for a reply
 * whose "success" is true, and null otherwise.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("app/setUndisturb.action")
public class SetNotDisturbAsyGet extends BaseAsyGet<BaseBean> {
    public String memberId1;
    public String memberId2;

    public SetNotDisturbAsyGet setMemberId1(String memberId1) {
        this.memberId1 = memberId1;
        return this;
    }

    public SetNotDisturbAsyGet setMemberId2(String memberId2) {
        this.memberId2 = memberId2;
        return this;
    }

    public SetNotDisturbAsyGet(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");
        return jsonObject.optBoolean("success") ? JSON.parseObject(jsonObject.toString(), BaseBean.class) : null;
    }
}
