/*
 * Posts a search for alliance entries, one page at a time, and maps the reply into
 * BusinessSearchInfo. Unlike the GET requests beside it, this one extends BaseAsyPost, but it is
 * built the same way. The constructor takes the callback, chained setters fill memberId, name and
 * page, and successParer turns the success JSON into the typed result through fastjson.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

//品牌联盟列表/搜索(分页)
@HttpInlet(Conn.BUSINESS_SEARCH)
public class BusinessSearchAsyPost extends BaseAsyPost<BusinessSearchAsyPost.BusinessSearchInfo> {
    public String memberId;//用户id
    public String name;//关键字
    public String page;//页码

    public BusinessSearchAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public BusinessSearchAsyPost setName(String name) {
        this.name = name;
        return this;
    }

    public BusinessSearchAsyPost setPage(String page) {
        this.page = page;
        return this;
    }

    public BusinessSearchAsyPost(AsyCallBack<BusinessSearchInfo> back) {
        super(back);
    }

    /**
     * Turns the JSONObject back into text and binds it with fastjson. Each element of the data
     * array becomes a DataBean, unknown keys are skipped, and keys the reply lacks leave nulls or
     * 0.
     */
    @Override
    protected BusinessSearchInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), BusinessSearchInfo.class);
    }

    /**
     * Page result: the entries, an int more that reads 0 when absent, and a businessId string.
     * businessId belongs to the page as a whole, not to any single entry.
     */
    public static class BusinessSearchInfo {
        private List<DataBean> data;
        private int more;
        private String businessId;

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

        public String getBusinessId() {
            return businessId;
        }

        public void setBusinessId(String businessId) {
            this.businessId = businessId;
        }

        /**
         * One entry as the server sends it. All seven fields are Strings, so values such as range
         * or identify arrive as text, and any numeric or coded meaning has to be worked out by the
         * caller.
         */
        public static class DataBean {
            private String id;
            private String name;
            private String file800;
            private String city;
            private String range;
            private String info;
            private String identify;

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

            public String getFile800() {
                return file800;
            }

            public void setFile800(String file800) {
                this.file800 = file800;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getRange() {
                return range;
            }

            public void setRange(String range) {
                this.range = range;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public String getIdentify() {
                return identify;
            }

            public void setIdentify(String identify) {
                this.identify = identify;
            }
        }
    }
}
