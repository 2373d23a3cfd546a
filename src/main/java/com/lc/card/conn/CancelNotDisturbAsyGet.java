/*
 * Request for app/removeUndisturb.action that carries two member ids, set through setters that
 * return this for chaining. parser stores the response message in TOAST and returns a
 * fastjson-bound BaseBean only when success is true, else null.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("app/removeUndisturb.action")
public class CancelNotDisturbAsyGet extends BaseAsyGet<BaseBean> {
    public String memberId1, memberId2;

    public CancelNotDisturbAsyGet setMemberId1(String memberId1) {
        this.memberId1 = memberId1;
        return this;
    }

    public CancelNotDisturbAsyGet setMemberId2(String memberId2) {
        this.memberId2 = memberId2;
        return this;
    }

    public CancelNotDisturbAsyGet(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject object) {
        TOAST = object.optString("message");
        return object.optBoolean("success") ? JSON.parseObject(object.toString(), BaseBean.class) : null;
    }
}
