/*
 * Posts two member ids to "rongyun/setBlack.action", set with chained setters. parser copies
 * "message" into TOAST and returns a BaseBean when "success" is true. Any other reply gives null.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("rongyun/setBlack.action")
public class SetBlackAsyPost extends BaseAsyPost<BaseBean> {
    public String memberId1;
    public String memberId2;

    public SetBlackAsyPost setMemberId1(String memberId1) {
        this.memberId1 = memberId1;
        return this;
    }

    public SetBlackAsyPost setMemberId2(String memberId2) {
        this.memberId2 = memberId2;
        return this;
    }

    public SetBlackAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");
        return jsonObject.optBoolean("success") ? JSON.parseObject(jsonObject.toString(), BaseBean.class) : null;
    }
}
