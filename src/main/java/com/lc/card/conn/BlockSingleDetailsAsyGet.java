/*
 * Holds a member id set through a chained setter and parses the reply. TOAST always receives the
 * message, and a BlockDetailsBean is built only when success is true.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BlockDetailsBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member/getFreezeResaleIncome.action")
public class BlockSingleDetailsAsyGet extends BaseAsyGet<BlockDetailsBean>{
    public String memberId;

    public BlockSingleDetailsAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public BlockSingleDetailsAsyGet(AsyCallBack<BlockDetailsBean> back) {
        super(back);
    }

    @Override
    protected BlockDetailsBean parser(JSONObject json) {
        TOAST = json.optString("message");
        // The whole reply object is mapped, so BlockDetailsBean reads top-level keys. For
        // {"success":false}, TOAST becomes empty and the result is null.
        return json.optBoolean("success") ? JSON.parseObject(json.toString(), BlockDetailsBean.class) : null;
    }
}
