/*
 * Fetches one page of a member's performance list and maps it into PerformanceListInfo. memberId
 * and page are set with chaining setters before the request runs. The org.json reply is written
 * back to text, and fastjson fills more and the DataBean list by setter name while skipping
 * unknown keys.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 获取业绩列表
 */
@HttpInlet(Conn.GET_PERFORMANCE_LIST)
public class PerformanceListAsyGet extends BaseAsyGet<PerformanceListAsyGet.PerformanceListInfo> {
    public String memberId;
    /**
     * Text, for example "1" for the first page and "2" after a reply whose more was not 0.
     */
    public String page;

    public PerformanceListAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public PerformanceListAsyGet setPage(String page) {
        this.page = page;
        return this;
    }

    public PerformanceListAsyGet(AsyCallBack<PerformanceListInfo> back) {
        super(back);
    }

    @Override
    protected PerformanceListInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), PerformanceListInfo.class);
    }

    /**
     * more is 0 on the last page.
     */
    public static class PerformanceListInfo {
        /**
         * An int here, unlike PaperCardInfo's string more, so it is checked against 0, not "0"; a
         * missing key also leaves 0.
         */
        private int more;
        /**
         * Null when data is absent, and empty on a page with no rows.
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
            private String id;
            private String name;
            private String post;
            private String file;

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

            public String getPost() {
                return post;
            }

            public void setPost(String post) {
                this.post = post;
            }

            public String getFile() {
                return file;
            }

            public void setFile(String file) {
                this.file = file;
            }
        }
    }
}
