/*
 * Fetches the proxy protocol with no request values and binds the top-level data value of the
 * reply into Info through fastjson.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 获取代理协议
 */
@HttpInlet(Conn.getProxyProtocol)
public class ProxyProtocolAsyGet extends BaseAsyGet<ProxyProtocolAsyGet.Info> {

    public ProxyProtocolAsyGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), Info.class);
    }

    /**
     * data is the protocol page address.
     */
    public static class Info {
        /**
         * Stays null when the reply has no data key.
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
