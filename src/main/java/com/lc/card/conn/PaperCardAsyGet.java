/*
 * Searches a member's paper business cards by name, one page at a time, and maps the reply into
 * PaperCardInfo. memberId, name and page are set with chaining setters before the request runs.
 * Parsing writes the org.json reply back to text, and fastjson fills more and the DataBean list by
 * setter name. Each card keeps its post, company, address and two phone numbers as plain strings.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 根据名字获取纸质名片（分页）
 */
@HttpInlet(Conn.GET_PAPER_CARD_BY_NAME)
public class PaperCardAsyGet extends BaseAsyGet<PaperCardAsyGet.PaperCardInfo> {
    public String memberId;
    /**
     * The search text; nothing here trims it or rejects an empty value.
     */
    public String name;
    /**
     * Text like the other parameters, for example "1" for the first page.
     */
    public String page;

    public PaperCardAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    /**
     * Returns this; the three setters can be chained in any order.
     */
    public PaperCardAsyGet setName(String name) {
        this.name = name;
        return this;
    }

    public PaperCardAsyGet setPage(String page) {
        this.page = page;
        return this;
    }

    public PaperCardAsyGet(AsyCallBack<PaperCardInfo> back) {
        super(back);
    }

    @Override
    protected PaperCardInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), PaperCardInfo.class);
    }

    /**
     * more is text here: callers compare it with "0" for the last page.
     */
    public static class PaperCardInfo {
        /**
         * A missing more key leaves null here, not "0", so a comparison written as
         * "0".equals(more) treats that reply as having more pages.
         */
        private String more;
        /**
         * Null when the reply omits data.
         */
        private List<DataBean> data;

        public String getMore() {
            return more;
        }

        public void setMore(String more) {
            this.more = more;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * bakName is the note the user gave the card.
         */
        public static class DataBean {
            private String id;
            private String name;
            private String bakName;
            private String post;
            private String company;
            /**
             * phone1 and phone2 come from separate keys, and either can be null when the reply
             * leaves it out.
             */
            private String phone1;
            private String phone2;
            private String address;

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

            public String getBakName() {
                return bakName;
            }

            public void setBakName(String bakName) {
                this.bakName = bakName;
            }

            public String getPost() {
                return post;
            }

            public void setPost(String post) {
                this.post = post;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getPhone1() {
                return phone1;
            }

            public void setPhone1(String phone1) {
                this.phone1 = phone1;
            }

            public String getPhone2() {
                return phone2;
            }

            public void setPhone2(String phone2) {
                this.phone2 = phone2;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }
    }
}
