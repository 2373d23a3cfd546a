/*
 * Same parsing as BaseAsyPost, with message going into TOAST and successParer called only when
 * success is true, but built on AsyPostForm instead of AsyPost.
 */
package com.lc.card.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.AsyPostForm;
import com.zcx.helper.http.note.HttpServer;

import org.json.JSONObject;

@HttpServer("http://www.cardserver.example/")
public class BaseFormAsyPost<T> extends AsyPostForm<T> {
    public BaseFormAsyPost(AsyCallBack<T> back) {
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
    /**
     * Default result for a successful reply is null until a subclass overrides this.
     */
    protected T successParer(JSONObject t) {
        return null;
    }
}
