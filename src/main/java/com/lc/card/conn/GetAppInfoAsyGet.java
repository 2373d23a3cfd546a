/*
 * Fetches two string values, data and data2, and builds Info by hand when the reply's success flag
 * is true. Otherwise it returns null and leaves TOAST as it is.
 */
package com.lc.card.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("app/getAppInfo.action")
public class GetAppInfoAsyGet extends BaseAsyGet<GetAppInfoAsyGet.Info> {

    public GetAppInfoAsyGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject object) {
        Info info = null;
        if (object.optBoolean("success")) {
            info = new Info();
            // optString gives an empty string for a missing key, so on success both fields are
            // non-null even if the reply omits them.
            info.data = object.optString("data");
            info.data2 = object.optString("data2");
        }
        return info;
    }

    /**
     * A non-static inner class, so it can only be created from a GetAppInfoAsyGet instance, as the
     * parser does.
     */
    public class Info {
        public String data;
        public String data2;
    }
}
