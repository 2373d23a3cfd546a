/*
 * Requests data for one memberId, set by a chainable setter, and stores the reply message in
 * TOAST. On success the reply is mapped onto Info, otherwise the result is null.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member/getQrCode.action")
public class ErWeiMaJson extends BaseAsyGet<ErWeiMaJson.Info> {

    public String memberId;

    public ErWeiMaJson setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public ErWeiMaJson(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject object) {
        TOAST = object.optString("message");
        return object.optBoolean("success") ? JSON.parseObject(object.toString(), Info.class) : null;
    }

    /**
     * Info has no properties, so fastjson leaves every reply key unused; a non-null result only
     * signals success.
     */
    public static class Info {

    }
}
