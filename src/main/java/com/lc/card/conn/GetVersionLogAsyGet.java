/*
 * Fetches a VersionLogModel mapped by fastjson from the whole reply when success is true, and null
 * otherwise.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.VersionLogModel;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("version/getVersionLog.action")
public class GetVersionLogAsyGet extends BaseAsyGet<VersionLogModel> {


    public GetVersionLogAsyGet(AsyCallBack<VersionLogModel> back) {
        super(back);
    }

    @Override
    protected VersionLogModel parser(JSONObject object) {
        // Unlike the other parsers here, TOAST is never set, so a failed reply returns null
        // without a message.
        return object.optBoolean("success") ? JSON.parseObject(object.toString(), VersionLogModel.class) : null;
    }
}
