/*
 * GET base bound to the endpoint in its annotation. Its parser does no success check and sets no
 * TOAST, handing every reply to successParer, which returns null by default.
 */
package com.lc.card.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.AsyGet;
import com.zcx.helper.http.note.HttpServer;

import org.json.JSONObject;

//微信登录获取token
@HttpServer("https://api.weixin.qq.com/sns/oauth2/access_token")
public class BaseAsyGet2<T> extends AsyGet<T> {

    public BaseAsyGet2(AsyCallBack<T> back) {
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
