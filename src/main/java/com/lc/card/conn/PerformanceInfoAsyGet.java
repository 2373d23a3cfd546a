/*
 * Requests performance figures from member/getPerformance.action for a member, with province and
 * city ids, all set through chainable setters. parser copies the reply message into TOAST and
 * returns null unless success reads as true; otherwise fastjson rebuilds the full reply as
 * PerformanceInfo. Its DataBean groups int counters by period (today, yesterday and history, each
 * with All, Proxy and Resale variants), plus double amounts, remain, a team flag and some profile
 * strings.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * description :我的业绩
 */
@HttpInlet("member/getPerformance.action")
public class PerformanceInfoAsyGet extends BaseAsyGet<PerformanceInfoAsyGet.PerformanceInfo> {
    /**
     * Three request values; any left unset stays null, and this class adds no default for them.
     */
    public String memberId,provinceId,cityId;
     public PerformanceInfoAsyGet setMemberId(String memberId){this.memberId= memberId;return  this;}
    public PerformanceInfoAsyGet setProvinceId(String provinceId){this.provinceId= provinceId;return  this;}
    public PerformanceInfoAsyGet setCityId(String cityId){this.cityId= cityId;return  this;}
    public PerformanceInfoAsyGet(AsyCallBack<PerformanceInfo> back) {
        super(back);
    }

    /**
     * A null return always means the success check failed, because fastjson is only reached after
     * that check passes.
     */
    @Override
    protected PerformanceInfo parser(JSONObject t) {
        // Read first so the server message is kept whether or not the call succeeded.
        TOAST = t.optString("message");
        if (!t.optBoolean("success")) {
            return null;
        }
        // For example, a reply with success true and data holding todayAll 3 gives an info whose
        // data.getTodayAll() is 3, while every field absent from data stays 0, false or null.
        return JSON.parseObject(t.toString(), PerformanceInfo.class);
    }


    public static class PerformanceInfo {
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
         * The int counters follow the pattern period plus All, Proxy or Resale, for example
         * yesterdayProxy; the double fields today, yesterday and history carry the matching period
         * names.
         */
        public static class DataBean {
            private int todayProxy;
            private String name;
            private String file;
            private String post;
            /**
             * remain is a double while the counters are int, so fractional values fit only in
             * remain, today, yesterday and history.
             */
            private double remain;
            private int historyAll;
            private int yesterdayProxy;
            private int historyProxy;
            private int yesterdayAll;
            private int yesterdayResale;
            private int todayAll;
            private int historyResale;
            private int todayResale;
            private double today;
            /**
             * A boolean, so its accessor is isTeam; when the key is missing it reads false.
             */
            private boolean team;
            private double yesterday;
            private double history;

            public boolean isTeam() {
                return team;
            }

            public void setTeam(boolean team) {
                this.team = team;
            }

            public double getRemain() {
                return remain;
            }

            public void setRemain(double remain) {
                this.remain = remain;
            }

            public int getTodayProxy() {
                return todayProxy;
            }

            public void setTodayProxy(int todayProxy) {
                this.todayProxy = todayProxy;
            }

            public int getTodayResale() {
                return todayResale;
            }

            public void setTodayResale(int todayResale) {
                this.todayResale = todayResale;
            }

            public int getHistoryProxy() {
                return historyProxy;
            }

            public void setHistoryProxy(int historyProxy) {
                this.historyProxy = historyProxy;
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

            public int getHistoryAll() {
                return historyAll;
            }

            public void setHistoryAll(int historyAll) {
                this.historyAll = historyAll;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getYesterdayProxy() {
                return yesterdayProxy;
            }

            public void setYesterdayProxy(int yesterdayProxy) {
                this.yesterdayProxy = yesterdayProxy;
            }

            public int getYesterdayAll() {
                return yesterdayAll;
            }

            public void setYesterdayAll(int yesterdayAll) {
                this.yesterdayAll = yesterdayAll;
            }

            public int getYesterdayResale() {
                return yesterdayResale;
            }

            public void setYesterdayResale(int yesterdayResale) {
                this.yesterdayResale = yesterdayResale;
            }

            public int getTodayAll() {
                return todayAll;
            }

            public void setTodayAll(int todayAll) {
                this.todayAll = todayAll;
            }

            public int getHistoryResale() {
                return historyResale;
            }

            public void setHistoryResale(int historyResale) {
                this.historyResale = historyResale;
            }


            public double getToday() {
                return today;
            }

            public void setToday(double today) {
                this.today = today;
            }

            public double getYesterday() {
                return yesterday;
            }

            public void setYesterday(double yesterday) {
                this.yesterday = yesterday;
            }

            public double getHistory() {
                return history;
            }

            public void setHistory(double history) {
                this.history = history;
            }
        }
    }
}
