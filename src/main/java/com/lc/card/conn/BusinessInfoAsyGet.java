/*
 * Fetches one page of a member's messages. The caller sets memberId, page and max through chained
 * setters, the inherited request code sends them, and successParer binds the reply into
 * BusinessInfo. Paging uses two values: the page number, and the max value from the previous
 * reply, which the next request sends back.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

//商友消息(分页)
@HttpInlet(Conn.GET_BUSINESS_INFO)
public class BusinessInfoAsyGet extends BaseAsyGet<BusinessInfoAsyGet.BusinessInfo> {
    public String memberId;//用户id
    /**
     * The reply's max is an int while this field is a String, so carrying it forward needs a
     * conversion; for example, a reply max of 57 is sent on as setMax("57").
     */
    public String max;//上一页返回的 max, 首页为空
    public String page;//页码

    public BusinessInfoAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public BusinessInfoAsyGet setMax(String max) {
        this.max = max;
        return this;
    }

    public BusinessInfoAsyGet setPage(String page) {
        this.page = page;
        return this;
    }

    public BusinessInfoAsyGet(AsyCallBack<BusinessInfo> back) {
        super(back);
    }

    /**
     * Turns the JSONObject into text and has fastjson bind it onto BusinessInfo. Each object in
     * the data array becomes a DataBean instance, and any key absent from the reply leaves its
     * field null or 0.
     */
    @Override
    protected BusinessInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), BusinessInfo.class);
    }

    /**
     * Page result: the message entries, plus the int values more and max, which default to 0 when
     * the reply omits them.
     */
    public static class BusinessInfo {
        private List<DataBean> data;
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

        /**
         * One message entry. Every field is kept as the String the server sends, datetime
         * included, so no date parsing happens here and any ordering or formatting by time is left
         * to the caller.
         */
        public static class DataBean {
            private String personId;
            private String personName;
            private String personUrl;
            private String myUrl;
            private String info;
            private String datetime;

            public String getPersonId() {
                return personId;
            }

            public void setPersonId(String personId) {
                this.personId = personId;
            }

            public String getPersonName() {
                return personName;
            }

            public void setPersonName(String personName) {
                this.personName = personName;
            }

            public String getPersonUrl() {
                return personUrl;
            }

            public void setPersonUrl(String personUrl) {
                this.personUrl = personUrl;
            }

            public String getMyUrl() {
                return myUrl;
            }

            public void setMyUrl(String myUrl) {
                this.myUrl = myUrl;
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
        }
    }
}
