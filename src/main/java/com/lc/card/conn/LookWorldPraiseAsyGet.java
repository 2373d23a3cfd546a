/*
 * Sends a praise for one dynamic on behalf of a member and reduces the reply to a BaseBean. parser
 * stores the server message in TOAST first and returns null whenever success is false or absent,
 * so the callback sees null on any rejected praise.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("world/praiseDynamic.action")
public class LookWorldPraiseAsyGet extends BaseAsyGet<BaseBean> {
    public LookWorldPraiseAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public LookWorldPraiseAsyGet setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
        return this;
    }

    public String memberId;
    public String dynamicId;
    public LookWorldPraiseAsyGet(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject o) {
        TOAST = o.optString("message");
        return o.optBoolean("success") ? JSON.parseObject(o.toString(), BaseBean.class) : null;
    }
}
