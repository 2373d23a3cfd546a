/*
 * GET request for app/removeToTop.action that takes two member ids through chained setters. parser
 * always copies the message into TOAST and returns a BaseBean from fastjson when success is true,
 * or null when it is false or missing.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 取消置顶
 */
@HttpInlet("app/removeToTop.action")
public class CancelUpToTopAsyGet extends BaseAsyGet<BaseBean> {
    public String memberId1, memberId2;

    public CancelUpToTopAsyGet setMemberId1(String memberId1) {
        this.memberId1 = memberId1;
        return this;
    }

    public CancelUpToTopAsyGet setMemberId2(String memberId2) {
        this.memberId2 = memberId2;
        return this;
    }

    public CancelUpToTopAsyGet(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject object) {
        TOAST = object.optString("message");
        return object.optBoolean("success") ? JSON.parseObject(object.toString(), BaseBean.class) : null;
    }
}
