/*
 * Holds the member id, max and page values for a paged message query, each set through a setter
 * that returns this so the calls chain. successParer turns a successful JSON reply into a
 * SystemMessageInfo holding the paging numbers and a list of DataBean entries. The constructor's
 * callback goes to BaseAsyGet, and its type parameter fixes the result type as SystemMessageInfo.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 后台信息推送
 */
@HttpInlet(Conn.GET_SYSTEM_MESSAGE)
public class SystemMessageAsyGet extends BaseAsyGet<SystemMessageAsyGet.SystemMessageInfo> {
    public String memberId;
    /**
     * Kept as a String, while SystemMessageInfo.max is an int, so a value read from one reply has
     * to be converted before it is set here; for example, 1532 becomes "1532" through
     * String.valueOf.
     */
    public String max;
    public String page;

    public SystemMessageAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public SystemMessageAsyGet setMax(String max) {
        this.max = max;
        return this;
    }

    public SystemMessageAsyGet setPage(String page) {
        this.page = page;
        return this;
    }

    /**
     * The callback is passed unchanged to the base class; no request values are set here, so the
     * setters must be called before the request runs.
     */
    public SystemMessageAsyGet(AsyCallBack<SystemMessageInfo> back) {
        super(back);
    }

    @Override
    protected SystemMessageInfo successParer(JSONObject t) {
        // The org.json object is turned back into text so that fastjson can bind it to the bean's
        // setters by key. Keys with no matching setter are ignored, and keys that are absent leave
        // Java defaults. So a reply without "more" reads as 0, and one without "data" leaves the
        // list null.
        return JSON.parseObject(t.toString(), SystemMessageInfo.class);
    }

    /**
     * max is the newest id of the first page; it is sent back with later pages. more is 0 on the last page.
     */
    public static class SystemMessageInfo {
        private int max;
        private int more;
        /**
         * This is null, not an empty list, when the reply has no data key, so callers must check
         * it before iterating.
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
         * Each entry is filled only through these setters, so a JSON key with different spelling
         * (for example "fileurl") stays null.
         */
        public static class DataBean {
            private String name;
            private String fileUrl;
            private String cardFile;
            private String info;
            private String datetime;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            public String getCardFile() {
                return cardFile;
            }

            public void setCardFile(String cardFile) {
                this.cardFile = cardFile;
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
