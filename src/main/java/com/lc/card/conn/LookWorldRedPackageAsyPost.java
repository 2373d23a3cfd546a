/*
 * Posts a member's attempt on one bag, identified by bagId, and parses a successful reply into
 * GetRedPackageBean. parser always stores the server message in TOAST before checking success, and
 * returns null when success is false or missing, so the caller reads TOAST to learn why.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.GetRedPackageBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("world/snatchEnvelope.action")
public class LookWorldRedPackageAsyPost extends BaseAsyPost<GetRedPackageBean> {

    public LookWorldRedPackageAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public LookWorldRedPackageAsyPost setBagId(String bagId) {
        this.bagId = bagId;
        return this;
    }

    public String memberId;
    public String bagId;
    public LookWorldRedPackageAsyPost(AsyCallBack<GetRedPackageBean> back) {
        super(back);
    }

    @Override
    protected GetRedPackageBean parser(JSONObject o) {
        TOAST = o.optString("message");
        return o.optBoolean("success") ? JSON.parseObject(o.toString(), GetRedPackageBean.class) : null;
    }
}
