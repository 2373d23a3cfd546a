/*
 * Requests a page of entries for a typeId, with both values set through chainable setters and held
 * as strings. The parser sets TOAST from the reply message and returns a FamousInfo only when
 * success is true.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.FamousInfo;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("famousPerson/getPersonByType.action")
public class FamousByIdAsyGet extends BaseAsyGet<FamousInfo> {

    public String typeId;

    public FamousByIdAsyGet setTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }

    /**
     * page is a string, so the caller must turn the page number into text, for example "1".
     */
    public String page;
    public FamousByIdAsyGet setPage(String page) {
        this.page = page;
        return this;
    }

    public FamousByIdAsyGet(AsyCallBack<FamousInfo> back) {
        super(back);
    }

    @Override
    protected FamousInfo parser(JSONObject object) {
        TOAST = object.optString("message");
        // A reply without a true success flag gives null, so null from here means failure or a
        // malformed reply.
        return object.optBoolean("success") ? JSON.parseObject(object.toString(), FamousInfo.class) : null;
    }
}
