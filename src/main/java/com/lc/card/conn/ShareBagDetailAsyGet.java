/*
 * Fetches one page of a member's share red packet ledger for a date range, with the balance
 * totals. memberId, start, end and page go through setters that return this. successParer binds
 * the reply into Info: its data list holds one DataBean per entry, and its more value tells
 * whether another page follows.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 分享红包账目明细
 */
@HttpInlet(Conn.getShareBagDetail)
public class ShareBagDetailAsyGet extends BaseAsyGet<ShareBagDetailAsyGet.Info> {
    public String memberId;
    /**
     * start and end bound the range as text; left unset they stay null.
     */
    public String start;
    public String end;
    /**
     * Also text, e.g. "2" for the second page; raise it while more is not 0.
     */
    public String page;

    public ShareBagDetailAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public ShareBagDetailAsyGet setStart(String start) {
        this.start = start;
        return this;
    }

    public ShareBagDetailAsyGet setEnd(String end) {
        this.end = end;
        return this;
    }

    public ShareBagDetailAsyGet setPage(String page) {
        this.page = page;
        return this;
    }

    public ShareBagDetailAsyGet(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * fastjson re-reads the whole reply, so remain, all, more and data all come from its top level
     * and unknown keys are dropped.
     */
    @Override
    protected Info successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), Info.class);
    }

    /**
     * remain is the balance, all the total income; more is 0 on the last page.
     */
    public static class Info {
        /**
         * remain and all are Strings while more is an int, so a missing remain reads null but a
         * missing more reads 0.
         */
        private String remain;
        private String all;
        private int more;
        /**
         * Null when the reply has no data key, so check it before iterating.
         */
        private List<DataBean> data;

        public String getRemain() {
            return remain;
        }

        public void setRemain(String remain) {
            this.remain = remain;
        }

        public String getAll() {
            return all;
        }

        public void setAll(String all) {
            this.all = all;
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
            private String url;
            /**
             * Text, so parse it before summing, e.g. "1.50" and "2" give 3.50.
             */
            private String money;
            /**
             * Filled from the key dateTime, unlike the time key read by the other lists here.
             */
            private String dateTime;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getDateTime() {
                return dateTime;
            }

            public void setDateTime(String dateTime) {
                this.dateTime = dateTime;
            }
        }
    }
}
