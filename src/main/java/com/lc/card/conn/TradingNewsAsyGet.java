/*
 * Holds page and max for a paged list and binds the reply into TradingNewsInfo, which has the
 * paging fields and entries with a name, file, info, datetime, price and sum. Unlike the other
 * paged queries here, max is a String on both the request and the reply, so a reply's max can be
 * set on the next request as it is.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 每日有料
 */
@HttpInlet(Conn.TRADING_NEWS)
public class TradingNewsAsyGet extends BaseAsyGet<TradingNewsAsyGet.TradingNewsInfo> {
    public String page;
    /**
     * Has the same String type as TradingNewsInfo.max, so getMax() can be passed straight to
     * setMax without conversion.
     */
    public String max;

    public TradingNewsAsyGet setPage(String page) {
        this.page = page;
        return this;
    }

    public TradingNewsAsyGet setMax(String max) {
        this.max = max;
        return this;
    }

    public TradingNewsAsyGet(AsyCallBack<TradingNewsInfo> back) {
        super(back);
    }

    @Override
    protected TradingNewsInfo successParer(JSONObject t) {
        // The reply is reserialised and bound by fastjson through the setters. Missing keys keep
        // defaults: null for max and data, 0 for more.
        return JSON.parseObject(t.toString(), TradingNewsInfo.class);
    }

    /**
     * max is the newest id of the first page; it is sent back with later pages. more is 0 on the last page.
     */
    public static class TradingNewsInfo {
        /**
         * A String here, where the other paged beans use int; a numeric JSON value is still bound
         * as its text, so 57 becomes "57".
         */
        private String max;
        private int more;
        /**
         * Null when absent. Check it before iterating.
         */
        private List<DataBean> data;

        public String getMax() {
            return max;
        }

        public void setMax(String max) {
            this.max = max;
        }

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
            private String name;
            private String file;
            private String info;
            private String datetime;
            /**
             * price and sum are kept as text, so any sum or comparison has to parse them first;
             * for example, "12.50" has to become a number before it is added.
             */
            private String price;
            private String sum;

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

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public String getDatetime() {
                return datetime;
            }

            public void setDatetime(String datetime) {
                this.datetime = datetime;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSum() {
                return sum;
            }

            public void setSum(String sum) {
                this.sum = sum;
            }
        }
    }
}
