/*
 * Posts a request for the signature used by the card recognition interface, taking no parameters,
 * and binds the response through fastjson into Info. Unlike most classes here, the endpoint is a
 * literal path in the annotation rather than a Conn constant.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//名片识别接口的签名
@HttpInlet("app/getSign.action")
public class GetSignAsyPost extends BaseAsyPost<GetSignAsyPost.Info> {

    public GetSignAsyPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), Info.class);
    }

    public static class Info {
        /**
         * Read from the top level of the response, and null if the key is absent.
         */
        private String sign;

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
