/*
 * Fetches a card's reading records from card/getReadCardInfo.action, with cardId, page, flag and
 * day set through chainable setters. parser keeps the reply message in TOAST and returns null when
 * success is not true. Otherwise fastjson builds an Info holding two totals, appSum and webSum,
 * plus a list of DataBean entries, each with a name, id, time and url.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * description :阅卡
 */
@HttpInlet("card/getReadCardInfo.action")
public class ReadCardInfoAsyGet extends BaseAsyGet<ReadCardInfoAsyGet.Info> {
    /**
     * page is a String like the others, so a page number must be passed as text, for example
     * setPage("1").
     */
    public String cardId,page,flag,day;
    public ReadCardInfoAsyGet setCardId(String cardId){this.cardId= cardId;return  this;}
    public ReadCardInfoAsyGet setPage(String page){this.page= page;return  this;}
    public ReadCardInfoAsyGet setFlag(String flag){this.flag= flag;return  this;}
    public ReadCardInfoAsyGet setDay(String day){this.day= day;return  this;}
    public ReadCardInfoAsyGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) {
        // Stored before the success check so the message survives a failed call too.
        TOAST = t.optString("message");
        if (!t.optBoolean("success")) {
            return null;
        }


        // fastjson fills the list from the data array one element at a time into DataBean; if data
        // is absent the list stays null rather than empty.
        return JSON.parseObject(t.toString(), Info.class);
    }


    public static class Info {
        private int appSum;
        private String message;
        private boolean success;
        private int webSum;
        private List<DataBean> data;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public int getWebSum() {
            return webSum;
        }

        public void setWebSum(int webSum) {
            this.webSum = webSum;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getAppSum() {
            return appSum;
        }

        public void setAppSum(int appSum) {
            this.appSum = appSum;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One record in the data list; all four values are kept as strings, time included, so no
         * date parsing happens here.
         */
        public static class DataBean {
            private String name;
            private String id;
            private String time;
            private String url;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
