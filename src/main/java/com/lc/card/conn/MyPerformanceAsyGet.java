/*
 * Fetches a performance summary for one member and turns the reply into a typed bean. The caller
 * sets memberId through the chainable setter, and the annotation binds the class to the path
 * member/getMyPerformance.action. parser receives the reply as an org.json object and records its
 * message in TOAST. It gives null when success is not true, and otherwise re-reads the whole reply
 * with fastjson into MyPerformanceInfo, whose nested DataBean holds the figures.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member/getMyPerformance.action")
public class MyPerformanceAsyGet extends BaseAsyGet<MyPerformanceAsyGet.MyPerformanceInfo> {
    /**
     * Member whose figures are asked for; it stays null until setMemberId is called.
     */
    public String memberId;
   /**
    * Returns this so the setter can be chained straight after the constructor.
    */
   public MyPerformanceAsyGet setMemberId(String memberId){this.memberId= memberId;return  this;}

    public MyPerformanceAsyGet(AsyCallBack<MyPerformanceInfo> back) {
        super(back);
    }

    /**
     * Maps the raw reply to a MyPerformanceInfo, or to null when the server reports failure; a
     * null result carries no data, so the reason is left only in TOAST.
     */
    @Override
    protected MyPerformanceInfo parser(JSONObject t) {
        // Set before the success check so the message is kept on failure as well; optString does
        // not throw when the key is missing.
        TOAST = t.optString("message");
        // optBoolean yields false when success is absent or cannot be read as true, so such a
        // reply is treated as a failure.
        if (!t.optBoolean("success")) {
            return null;
        }
        // The reply is turned back into text and parsed again, so the top-level success and
        // message keys fill the bean too, and the data object fills DataBean; keys with no
        // matching property are skipped.
        return JSON.parseObject(t.toString(), MyPerformanceInfo.class);
    }


    public static class MyPerformanceInfo {
        private DataBean data;
        private boolean success;
        private String message;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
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

        /**
         * Figures read from the reply's data key. Numeric fields left out of the reply stay 0 and
         * strings stay null, so a zero here can mean either a real zero or an absent key; remain
         * is the only fractional value.
         */
        public static class DataBean {
            private double remain;
            private int allMoney;
            private int all_count;
            private int all;
            private int lingshou_count;
            private int redbag;
            private String file;
            private String post;
            private int daili_count;
            private String name;
            private int dailishang_count;
            private int client_count;

            public double getRemain() {
                return remain;
            }

            public void setRemain(double remain) {
                this.remain = remain;
            }

            public int getAllMoney() {
                return allMoney;
            }

            public void setAllMoney(int allMoney) {
                this.allMoney = allMoney;
            }

            public int getAll_count() {
                return all_count;
            }

            public void setAll_count(int all_count) {
                this.all_count = all_count;
            }

            public int getAll() {
                return all;
            }

            public void setAll(int all) {
                this.all = all;
            }

            public int getLingshou_count() {
                return lingshou_count;
            }

            public void setLingshou_count(int lingshou_count) {
                this.lingshou_count = lingshou_count;
            }

            public int getRedbag() {
                return redbag;
            }

            public void setRedbag(int redbag) {
                this.redbag = redbag;
            }

            public String getFile() {
                return file;
            }

            public void setFile(String file) {
                this.file = file;
            }

            public String getPost() {
                return post;
            }

            public void setPost(String post) {
                this.post = post;
            }

            public int getDaili_count() {
                return daili_count;
            }

            public void setDaili_count(int daili_count) {
                this.daili_count = daili_count;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getDailishang_count() {
                return dailishang_count;
            }

            public void setDailishang_count(int dailishang_count) {
                this.dailishang_count = dailishang_count;
            }

            public int getClient_count() {
                return client_count;
            }

            public void setClient_count(int client_count) {
                this.client_count = client_count;
            }
        }
    }
}
