/*
 * Carries a member id, max and page for a paged query, set through chaining setters, and binds the
 * JSON reply into SystemMsgInfo. Each entry in the reply keeps only info and datetime.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 获取系统消息
 */
@HttpInlet(Conn.GETALLMESSAGE)
public class SystemMsgAsyGet extends BaseAsyGet<SystemMsgAsyGet.SystemMsgInfo> {
    public String memberId;
    /**
     * This is a String here but an int in SystemMsgInfo, so a value reused from a reply needs
     * String.valueOf first.
     */
    public String max;
    public String page;

    public SystemMsgAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public SystemMsgAsyGet setMax(String max) {
        this.max = max;
        return this;
    }

    public SystemMsgAsyGet setPage(String page) {
        this.page = page;
        return this;
    }

    public SystemMsgAsyGet(AsyCallBack<SystemMsgInfo> back) {
        super(back);
    }

    @Override
    protected SystemMsgInfo successParer(JSONObject t) {
        // fastjson binds by key through the setters. An absent "more" gives 0 and an absent "data"
        // gives null, so a reply without either looks like a finished, empty list.
        return JSON.parseObject(t.toString(), SystemMsgInfo.class);
    }

    /**
     * max is the newest id of the first page; it is sent back with later pages. more is 0 on the last page.
     */
    public static class SystemMsgInfo {
        private int max;
        private int more;
        /**
         * Null when the reply omits data; check it before use.
         */
        private List<DataBean> data;

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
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

        /**
         * Only info and datetime are bound. Any other keys in an entry are dropped during parsing.
         */
        public static class DataBean {
            private String info;
            private String datetime;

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
        }
    }
}
