/*
 * POST base for the app server: parser saves message in TOAST and calls successParer only when
 * success is true. The comment and card requests that extend it override parser itself with the
 * same check rather than using successParer.
 */
package com.lc.card.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.AsyPost;
import com.zcx.helper.http.note.HttpServer;

import org.json.JSONObject;

@HttpServer("http://www.cardserver.example/")
public class BaseAsyPost<T> extends AsyPost<T> {
    public BaseAsyPost(AsyCallBack<T> back) {
        super(back);
    }

    @Override
    protected T parser(JSONObject t) {
        TOAST = t.optString("message");
        if(t.optBoolean("success")) {
            return successParer(t);
        }
        return null;
    }
    protected T successParer(JSONObject t) {
        return null;
    }
}
