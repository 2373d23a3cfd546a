/*
 * Fetches one page of task red packet info for a member. page and memberId are set through chained
 * setters; parser copies the message into TOAST and binds the whole reply to RedRewardBean when
 * success is true, else returns null.
 */
package com.lc.card.conn;

import com.lc.card.bean.RedRewardBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 获取任务红包信息
 */
@HttpInlet("redBag/getTaskRedBagInfo.action")
public class TaskRewardAsyGet extends BaseAsyGet<RedRewardBean> {
    public String page;

    public TaskRewardAsyGet setPage(String page) {
        this.page = page;
        return this;
    }

    public String memberId;

    public TaskRewardAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public TaskRewardAsyGet(AsyCallBack<RedRewardBean> back) {
        super(back);
    }

    @Override
    protected RedRewardBean parser(JSONObject o) {
        RedRewardBean infoBean = null;
        TOAST = o.optString("message");
        if (o.optBoolean("success")) {
            infoBean = com.alibaba.fastjson.JSON.parseObject(o.toString(), RedRewardBean.class);
        }
        return infoBean;
    }
}
