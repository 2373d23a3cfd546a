/*
 * Sends a member id and turns a successful reply into a BlockDetailsBean. The server's message is
 * kept in TOAST either way, and a failed or flagless reply gives null.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BlockDetailsBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member/getFreezeProxy.action")
public class BlockAgencyDetailsAsyGet extends BaseAsyGet<BlockDetailsBean> {
    public String memberId;

    public BlockAgencyDetailsAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public BlockAgencyDetailsAsyGet(AsyCallBack<BlockDetailsBean> back) {
        super(back);
    }

    @Override
    protected BlockDetailsBean parser(JSONObject json) {
        // Set before the success check, so the message is available even when parser returns null.
        TOAST = json.optString("message");
        return json.optBoolean("success") ? JSON.parseObject(json.toString(), BlockDetailsBean.class) : null;

    }
}
