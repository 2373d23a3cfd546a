/*
 * Fetches one market manual by manualId and maps the reply into MarketBookDetailsInfo, whose only
 * field is the manual body. The reply object is written back to text, and fastjson fills info by
 * setter name and skips every other top-level key.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 根据id获取市场手册
 */
@HttpInlet(Conn.GET_MARKET_BOOK_BY_ID)
public class MarketBookDetailsAsyGet extends BaseAsyGet<MarketBookDetailsAsyGet.MarketBookDetailsInfo> {
    public String manualId;

    /**
     * Returns this, so it chains off the constructor.
     */
    public MarketBookDetailsAsyGet setManualId(String manualId) {
        this.manualId = manualId;
        return this;
    }

    public MarketBookDetailsAsyGet(AsyCallBack<MarketBookDetailsInfo> back) {
        super(back);
    }

    @Override
    protected MarketBookDetailsInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), MarketBookDetailsInfo.class);
    }

    /**
     * info is the HTML body of the manual, at the top level of the reply.
     */
    public static class MarketBookDetailsInfo {
        private String info;

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }
}
