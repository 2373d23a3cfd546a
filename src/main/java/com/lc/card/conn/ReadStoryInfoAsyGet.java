/*
 * Fetches one page of a story's visitors together with visitor totals. storyId, page and flag are
 * set through setters that return this. successParer binds the reply into Info, whose data list
 * holds one DataBean per visitor.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 故事访问列表
 */
@HttpInlet(Conn.getReadStoryInfo)
public class ReadStoryInfoAsyGet extends BaseAsyGet<ReadStoryInfoAsyGet.Info> {
    public String storyId;
    /**
     * page and flag are text, e.g. "1" for the first page, and any field never set stays null.
     */
    public String page;
    public String flag;

    public ReadStoryInfoAsyGet setStoryId(String storyId) {
        this.storyId = storyId;
        return this;
    }

    public ReadStoryInfoAsyGet setPage(String page) {
        this.page = page;
        return this;
    }

    public ReadStoryInfoAsyGet setFlag(String flag) {
        this.flag = flag;
        return this;
    }

    public ReadStoryInfoAsyGet(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * fastjson re-reads the whole reply, so appSum, webSum and data come from its top level and
     * unknown keys are dropped.
     */
    @Override
    protected Info successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), Info.class);
    }

    /**
     * flag "1" lists the app visitors, "2" the WeChat visitors; appSum and webSum count both.
     */
    public static class Info {
        /**
         * Both totals are ints, so a count missing from the reply reads 0 rather than null.
         */
        private int appSum;
        private int webSum;
        /**
         * Null, not an empty list, when the reply has no data key.
         */
        private List<DataBean> data;

        public int getAppSum() {
            return appSum;
        }

        public void setAppSum(int appSum) {
            this.appSum = appSum;
        }

        public int getWebSum() {
            return webSum;
        }

        public void setWebSum(int webSum) {
            this.webSum = webSum;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One visitor. name, url and time are kept as text exactly as the reply sends them.
         */
        public static class DataBean {
            private String id;
            private String name;
            private String url;
            private String time;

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

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
