/*
 * Fetches a single string, data, from a reply and wraps it in Info only when success is true;
 * otherwise it returns null and leaves TOAST alone.
 */
package com.lc.card.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("app/getProtocol.action")
public class GetProtocolAsyGet extends BaseAsyGet<GetProtocolAsyGet.Info> {

    public GetProtocolAsyGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject object) {
        Info info = null;
        if (object.optBoolean("success")) {
            info = new Info();
            // optString returns an empty string if the key is missing, so a returned Info never
            // holds null.
            info.data = object.optString("data");
        }
        return info;
    }

    public class Info {
        public String data;
    }
}
