/*
 * GET base for a second server that judges success by a Status key rather than success, then
 * defers to successParer.
 */
package com.lc.card.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.AsyGet;
import com.zcx.helper.http.note.HttpServer;

import org.json.JSONObject;

@HttpServer("http://i.yjapi.com/")
public class BaseAsyGet1<T> extends AsyGet<T>{
    public BaseAsyGet1(AsyCallBack<T> back) {
        super(back);
    }

    @Override
    protected T parser(JSONObject t) {
        TOAST = t.optString("message");
        String status = t.optString("Status");
        // optString turns a numeric Status of 200 into "200", so both forms pass; a missing Status
        // gives an empty string and null is returned.
        if(status.equals("200")) {
            return successParer(t);
        }
        return null;
    }
    protected T successParer(JSONObject t) {
        return null;
    }
}
