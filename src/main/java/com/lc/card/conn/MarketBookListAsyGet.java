/*
 * Fetches one page of market manuals of a given type and maps it into MarketBookListInfo. typeId
 * and page are set with chaining setters, and both are strings. Parsing passes the org.json reply
 * through text into fastjson, which fills more and the DataBean list by setter name.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 分页获取市场手册
 */
@HttpInlet(Conn.GET_MARKET_BOOK)
public class MarketBookListAsyGet extends BaseAsyGet<MarketBookListAsyGet.MarketBookListInfo> {
    public String typeId;
    public String page;

    public MarketBookListAsyGet setTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }

    /**
     * Page numbers are text here: for example "1", then "2" while more stays non-zero.
     */
    public MarketBookListAsyGet setPage(String page) {
        this.page = page;
        return this;
    }

    public MarketBookListAsyGet(AsyCallBack<MarketBookListInfo> back) {
        super(back);
    }

    @Override
    protected MarketBookListInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), MarketBookListInfo.class);
    }

    /**
     * more is 0 on the last page.
     */
    public static class MarketBookListInfo {
        /**
         * An absent more key also leaves 0, which looks the same as a last page.
         */
        private int more;
        /**
         * Null when the key is missing, and empty when the page has no items.
         */
        private List<DataBean> data;

        public int getMore() {
            return more;
        }

        public void setMore(int more) {
            this.more = more;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String id;
            private String title;
            private String file;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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
