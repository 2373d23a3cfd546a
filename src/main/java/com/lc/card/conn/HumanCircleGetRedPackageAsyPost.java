/*
 * Sends a request to the member/getRedBag.action inlet with a member id and a red bag id set
 * through chained setters. The parser override stores the reply's message in TOAST, then returns a
 * GetRedPackageBean built by fastjson when success is true and null otherwise.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.GetRedPackageBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 领取人脉圈的红包
 */
@HttpInlet("member/getRedBag.action")
public class HumanCircleGetRedPackageAsyPost extends BaseAsyPost<GetRedPackageBean> {
    public String memberId;//用户id
    public String redBagId;//红包id

    public HumanCircleGetRedPackageAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public HumanCircleGetRedPackageAsyPost setRedBagId(String redBagId) {
        this.redBagId = redBagId;
        return this;
    }

    public HumanCircleGetRedPackageAsyPost(AsyCallBack<GetRedPackageBean> back) {
        super(back);
    }

    @Override
    protected GetRedPackageBean parser(JSONObject t) {
        TOAST = t.optString("message");
        // A missing or non-boolean success key also counts as failure and gives null.
        return t.optBoolean("success") ? JSON.parseObject(t.toString(), GetRedPackageBean.class) : null;
    }
}
