/*
 * Fetches one page of a member's blacklist and maps the reply into BlackListInfo. The result is a
 * list of entries with id, name and url, plus an int more. memberId and page are set through
 * chainable setters, each returning this.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

//黑名单(分页)
@HttpInlet(Conn.GET_BLACK_LIST)
public class BlackListAsyGet extends BaseAsyGet<BlackListAsyGet.BlackListInfo> {
    public String memberId;//用户id
    /**
     * Held as a string, so a numeric page must be converted first, e.g. page 2 is passed as
     * String.valueOf(2).
     */
    public String page;//页码

    public BlackListAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public BlackListAsyGet setPage(String page) {
        this.page = page;
        return this;
    }

    public BlackListAsyGet(AsyCallBack<BlackListInfo> back) {
        super(back);
    }

    @Override
    protected BlackListInfo successParer(JSONObject t) {
        // Re-reads the org.json reply as text with fastjson.
        return JSON.parseObject(t.toString(), BlackListInfo.class);
    }

    public static class BlackListInfo {
        private List<DataBean> data;
        /**
         * 0 when the reply omits the key; the shown code only stores it.
         */
        private int more;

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

        public static class DataBean {
            private String id;
            private String name;
            /**
             * Kept as the reply's string, null when absent.
             */
            private String url;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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
