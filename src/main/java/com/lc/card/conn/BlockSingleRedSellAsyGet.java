/*
 * Takes one member id and maps a successful reply into BlockDetailsBean, the same bean type the
 * other two freeze-detail requests in this package use. TOAST keeps the message in every case.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BlockDetailsBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member/getFreezeResale.action")
public class BlockSingleRedSellAsyGet extends BaseAsyGet<BlockDetailsBean> {
    public String memberId;

    public BlockSingleRedSellAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public BlockSingleRedSellAsyGet(AsyCallBack<BlockDetailsBean> back) {
        super(back);
    }

    @Override
    protected BlockDetailsBean parser(JSONObject json) {
        TOAST = json.optString("message");
        // A missing success key counts as false, so the result is null.
        return json.optBoolean("success") ? JSON.parseObject(json.toString(), BlockDetailsBean.class) : null;
    }
}
