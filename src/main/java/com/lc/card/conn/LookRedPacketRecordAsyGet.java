/*
 * Fetches one page of a member's prize record for a chosen year and maps it into
 * LookWorldRedPacketRecordInfo. memberId, page and year are set with chaining setters before the
 * request goes out, and all three are strings. Parsing turns the org.json object into text for
 * fastjson, which fills more and the DataBean list by setter name.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 得奖纪录（按年分页）
 */
@HttpInlet(Conn.GET_RED_PACKET_RECORD)
public class LookRedPacketRecordAsyGet extends BaseAsyGet<LookRedPacketRecordAsyGet.LookWorldRedPacketRecordInfo> {
    public String memberId;
    /**
     * Kept as text, so a caller counting pages must convert its number, for example 2 to "2",
     * before setting it.
     */
    public String page;
    public String year;

    public LookRedPacketRecordAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public LookRedPacketRecordAsyGet setPage(String page) {
        this.page = page;
        return this;
    }

    public LookRedPacketRecordAsyGet setYear(String year) {
        this.year = year;
        return this;
    }

    public LookRedPacketRecordAsyGet(AsyCallBack<LookWorldRedPacketRecordInfo> back) {
        super(back);
    }

    @Override
    protected LookWorldRedPacketRecordInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), LookWorldRedPacketRecordInfo.class);
    }

    /**
     * more is 0 on the last page.
     */
    public static class LookWorldRedPacketRecordInfo {
        /**
         * A reply without the more key also leaves 0, which reads the same as the last page.
         */
        private int more;
        /**
         * Null rather than empty when the key is missing; an empty final page gives an empty list.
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
            private String info;
            private String time;
            private String money;

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
