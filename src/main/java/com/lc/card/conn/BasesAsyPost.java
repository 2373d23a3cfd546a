/*
 * AsyPostForm base with no success check: parser neither reads message nor sets TOAST, and it
 * passes every reply to successParer, which returns null unless overridden.
 */
package com.lc.card.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.AsyPostForm;
import com.zcx.helper.http.note.HttpServer;

import org.json.JSONObject;

@HttpServer("")
public class BasesAsyPost<T> extends AsyPostForm<T> {
    public BasesAsyPost(AsyCallBack<T> back) {
        super(back);
    }

    @Override
    protected T parser(JSONObject t) {
        return successParer(t);
    }
    protected T successParer(JSONObject t) {
        return null;
    }
}
