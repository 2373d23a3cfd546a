/*
 * Fetches the unfreeze explanation as a single text value, taking no request parameters; fastjson
 * binds the response into FreezeInfo.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//解冻说明(网页内容)
@HttpInlet(Conn.GET_FREEZE_INFO)
public class FreezeInfoAsyGet extends BaseAsyGet<FreezeInfoAsyGet.FreezeInfo> {

    public FreezeInfoAsyGet(AsyCallBack<FreezeInfo> back) {
        super(back);
    }

    @Override
    protected FreezeInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), FreezeInfo.class);
    }

    public static class FreezeInfo {
        /**
         * Holds the text as received, or null when the key is absent.
         */
        private String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
