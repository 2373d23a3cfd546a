/*
 * Carries a member id and firm id set by chained setters. Its parser keeps the reply message in
 * TOAST and returns a BaseBean only when success is true.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("storyFirm/praiseStory.action")
public class BusinessGroupPraiseAsyPost extends BaseAsyPost<BaseBean> {

    public String memberId;
    /**
     * Both ids remain null unless their setters are called.
     */
    public String firmId;

    public BusinessGroupPraiseAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public BusinessGroupPraiseAsyPost setFirmId(String firmId) {
        this.firmId = firmId;
        return this;
    }

    public BusinessGroupPraiseAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }


    @Override
    protected BaseBean parser(JSONObject json) {
        TOAST = json.optString("message");
        // A missing or false success flag yields null, while TOAST keeps the message or an empty
        // string.
        return json.optBoolean("success") ? JSON.parseObject(json.toString(), BaseBean.class) : null;
    }

}
