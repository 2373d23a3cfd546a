/*
 * Fetches ranking counts for a member, filtered by a flag. Both values are set through chained
 * setters. parser puts the reply message in TOAST and, when success is true, binds the reply to
 * TopListInfo, whose data holds three int counts; any other reply gives null.
 */
package com.lc.card.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 获取各种排行
 */
@HttpInlet("order/getTopList.action")
public class TopListAsyGet extends BaseAsyGet<TopListAsyGet.TopListInfo> {
    public String memberId;

    public TopListAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }


    /**
     * Sent as a plain string; this class does not check its value.
     */
    public String flag;

    public TopListAsyGet setFlag(String flag) {
        this.flag = flag;
        return this;
    }

    public TopListAsyGet(AsyCallBack<TopListInfo> back) {
        super(back);
    }

    @Override
    protected TopListInfo parser(JSONObject o) {
        TopListInfo infoBean = null;
        TOAST = o.optString("message");
        if (o.optBoolean("success")) {
            infoBean = com.alibaba.fastjson.JSON.parseObject(o.toString(), TopListInfo.class);
        }
        return infoBean;
    }

    /**
     * Mirrors the reply keys success, message and data; fastjson fills them through the setters.
     */
    public static class TopListInfo {

        private boolean success;
        private String message;
        /**
         * Null when the reply has no data object, even if success is true.
         */
        private DataBean data;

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

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Three int counts that each read 0 when their key is missing; e.g. {"data":{"all":5}}
         * gives all 5, proxy 0 and resale 0.
         */
        public static class DataBean {

            private int all;
            private int proxy;
            private int resale;

            public int getAll() {
                return all;
            }

            public void setAll(int all) {
                this.all = all;
            }

            public int getProxy() {
                return proxy;
            }

            public void setProxy(int proxy) {
                this.proxy = proxy;
            }

            public int getResale() {
                return resale;
            }

            public void setResale(int resale) {
                this.resale = resale;
            }
        }
    }
}
