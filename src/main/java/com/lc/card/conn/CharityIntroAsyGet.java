/*
 * Fetches a web-page text value held under data, taking no request parameters, and binds the
 * response through fastjson; the caller only supplies the callback.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//代理介绍(网页内容)
@HttpInlet(Conn.CHARITY_INTRO)
public class CharityIntroAsyGet extends BaseAsyGet<CharityIntroAsyGet.CharityInfo> {

    public CharityIntroAsyGet(AsyCallBack<CharityInfo> back) {
        super(back);
    }

    @Override
    protected CharityInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), CharityInfo.class);
    }

    public static class CharityInfo {
        /**
         * Null when the response has no data key.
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
