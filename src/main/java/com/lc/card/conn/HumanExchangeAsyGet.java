/*
 * Fetches exchanged-card records for a member from the app/getCardMessage.action inlet, paged by
 * the page and max values. The caller chains setMemberId, setPage and setMax, and parser receives
 * the JSON reply. parser writes the reply's message into the inherited TOAST field and, when
 * success is true, uses fastjson to build a HumanCircleExchangeInfo from the full reply, otherwise
 * it returns null. The result holds a data list of DataBean records together with max and more
 * counters as ints.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 获取交换过得名片
 */
@HttpInlet("app/getCardMessage.action")
public class HumanExchangeAsyGet extends BaseAsyGet<HumanExchangeAsyGet.HumanCircleExchangeInfo> {

    public String memberId;//用户id
    /**
     * page and max go out as Strings, while the reply's max and more are ints, so the caller
     * converts in both directions.
     */
    public String page;//分页参数
    public String max;//分页参数

    public HumanExchangeAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public HumanExchangeAsyGet setPage(String page) {
        this.page = page;
        return this;
    }

    /**
     * Returns this so all three setters chain, e.g. new
     * HumanExchangeAsyGet(back).setMemberId(id).setPage("1").setMax("10").
     */
    public HumanExchangeAsyGet setMax(String max) {
        this.max = max;
        return this;
    }

    public HumanExchangeAsyGet(AsyCallBack<HumanCircleExchangeInfo> back) {
        super(back);
    }

    @Override
    protected HumanCircleExchangeInfo parser(JSONObject t) {
        TOAST = t.optString("message");
        // On success the reply is rebuilt into a HumanCircleExchangeInfo through fastjson; a
        // false, missing or non-boolean success yields null after TOAST has been set.
        return t.optBoolean("success") ? JSON.parseObject(t.toString(), HumanCircleExchangeInfo.class) : null;
    }

    public static class HumanCircleExchangeInfo {

        /**
         * Both counters are primitive ints and read as 0 when the reply omits them.
         */
        private int max;
        private int more;
        private boolean success;
        private String message;
        /**
         * null when the data key is missing, so callers must check it before iterating.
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

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One exchange record with two sets of person fields, the plain ones and those suffixed 2,
         * each with an id, a name and a url, plus a card id, a card url, an info text and a
         * datetime string.
         */
        public static class DataBean {

            private String personName;
            private String personId;
            private String cardId;
            private String personUrl2;
            private String personName2;
            private String cardUrl;
            /**
             * Kept as the raw string; nothing here parses or formats it.
             */
            private String datetime;
            private String personUrl;
            private String info;
            private String personId2;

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

            public String getDatetime() {
                return datetime;
            }

            public void setDatetime(String datetime) {
                this.datetime = datetime;
            }

            public String getCardId() {
                return cardId;
            }

            public void setCardId(String cardId) {
                this.cardId = cardId;
            }

            public String getPersonId2() {
                return personId2;
            }

            public void setPersonId2(String personId2) {
                this.personId2 = personId2;
            }

            public String getPersonName2() {
                return personName2;
            }

            public void setPersonName2(String personName2) {
                this.personName2 = personName2;
            }

            public String getPersonId() {
                return personId;
            }

            public void setPersonId(String personId) {
                this.personId = personId;
            }

            public String getCardUrl() {
                return cardUrl;
            }

            public void setCardUrl(String cardUrl) {
                this.cardUrl = cardUrl;
            }

            public String getPersonUrl2() {
                return personUrl2;
            }

            public void setPersonUrl2(String personUrl2) {
                this.personUrl2 = personUrl2;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }
        }
    }
}
