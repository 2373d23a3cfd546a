/*
 * Fetches every market-manual type, with no request parameters, and maps the reply into
 * MarketBookTypeInfo. Parsing writes the org.json object back to text and fastjson reads the beans
 * from it. Each DataBean gives one type's id, name and file, all as strings.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 获取市场手册类型
 */
@HttpInlet(Conn.GET_MARKET_BOOK_TYPE)
public class MarketBookAllTypeAsyGet extends BaseAsyGet<MarketBookAllTypeAsyGet.MarketBookTypeInfo> {

    public MarketBookAllTypeAsyGet(AsyCallBack<MarketBookTypeInfo> back) {
        super(back);
    }

    @Override
    protected MarketBookTypeInfo successParer(JSONObject t) {
        // t must not be null, because toString runs on it before parsing.
        return JSON.parseObject(t.toString(), MarketBookTypeInfo.class);
    }

    public static class MarketBookTypeInfo {
        /**
         * Null rather than empty when the reply omits data, so callers must guard before
         * iterating.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String id;
            private String name;
            private String file;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getFile() {
                return file;
            }

            public void setFile(String file) {
                this.file = file;
            }
        }
    }
}
