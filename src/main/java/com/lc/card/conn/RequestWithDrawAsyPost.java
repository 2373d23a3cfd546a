/*
 * Posts a withdrawal application to "withdraw/addWithdrawApplication.action". memberId and num are
 * set with chained setters; num is held as a String and sent without conversion. parser keeps
 * "message" in TOAST and returns a BaseBean only when "success" is true.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("withdraw/addWithdrawApplication.action")
public class RequestWithDrawAsyPost extends BaseAsyPost<BaseBean> {
    public String memberId, num;


    public RequestWithDrawAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public RequestWithDrawAsyPost setNum(String num) {
        this.num = num;
        return this;
    }

    public RequestWithDrawAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");
        return jsonObject.optBoolean("success") ? JSON.parseObject(jsonObject.toString(), BaseBean.class) : null;
    }
}
