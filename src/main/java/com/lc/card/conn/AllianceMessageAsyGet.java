/*
 * Fetches one page of alliance messages for a member and maps the reply into AllianceMessageInfo.
 * The result holds a list of info and datetime entries plus the ints more and max. Callers set
 * memberId, page and max through chainable setters, each returning this, before use.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

//联盟消息(分页)
@HttpInlet(Conn.GETALLMESSAGEALLIED)
public class AllianceMessageAsyGet extends BaseAsyGet<AllianceMessageAsyGet.AllianceMessageInfo> {
    public String memberId;//用户id
    /**
     * The result side holds max as an int, so passing it on needs a conversion. For example,
     * getMax() of 37 becomes setMax(String.valueOf(37)), that is "37".
     */
    public String max;//上一页返回的 max, 首页为空
    /**
     * A string, so page 2 is passed as "2".
     */
    public String page;//页码

    public AllianceMessageAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public AllianceMessageAsyGet setMax(String max) {
        this.max = max;
        return this;
    }

    public AllianceMessageAsyGet setPage(String page) {
        this.page = page;
        return this;
    }

    public AllianceMessageAsyGet(AsyCallBack<AllianceMessageInfo> back) {
        super(back);
    }

    @Override
    protected AllianceMessageInfo successParer(JSONObject t) {
        // Binds the reply text with fastjson into the nested beans by key name.
        return JSON.parseObject(t.toString(), AllianceMessageInfo.class);
    }

    public static class AllianceMessageInfo {
        private List<DataBean> data;
        /**
         * Both ints default to 0 when the reply omits them, so a missing key and a zero value look
         * the same.
         */
        private int more;
        private int max;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public int getMore() {
            return more;
        }

        public void setMore(int more) {
            this.more = more;
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public static class DataBean {
            private String info;
            /**
             * Kept as the raw string from the reply; nothing here parses it as a date.
             */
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
