/*
 * Searches the member's saved cards one page at a time, filtered by name, city, industry and post.
 * Each filter is a String field with its own chained setter. successParer binds the JSON reply
 * into CardHolderSearchInfo, a list of DataBean cards plus a more value.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

//名片夹搜索(分页)
@HttpInlet(Conn.SEARCH_CARD)
public class CardHolderSearchAsyGet extends BaseAsyGet<CardHolderSearchAsyGet.CardHolderSearchInfo> {
    public String memberId;//用户id
    public String name;//姓名
    public String cityId;//城市id
    public String tradeId;//行业id
    public String postId;//职位id
    public String page;//页码

    public CardHolderSearchAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public CardHolderSearchAsyGet setName(String name) {
        this.name = name;
        return this;
    }

    public CardHolderSearchAsyGet setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public CardHolderSearchAsyGet setTradeId(String tradeId) {
        this.tradeId = tradeId;
        return this;
    }

    public CardHolderSearchAsyGet setPostId(String postId) {
        this.postId = postId;
        return this;
    }

    public CardHolderSearchAsyGet setPage(String page) {
        this.page = page;
        return this;
    }

    /**
     * The callback's type argument matches the type successParer returns, CardHolderSearchInfo.
     */
    public CardHolderSearchAsyGet(AsyCallBack<CardHolderSearchInfo> back) {
        super(back);
    }

    /**
     * Binds with fastjson by property name. The filters are not echoed back in the result, so the
     * result alone does not show which search it answers.
     */
    @Override
    protected CardHolderSearchInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), CardHolderSearchInfo.class);
    }

    /**
     * Page result: the card list and an int more that reads 0 when the reply omits it.
     */
    public static class CardHolderSearchInfo {
        private List<DataBean> data;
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

        /**
         * One card in the result. It carries two name fields, name and bName, and two company
         * fields, company and myCompany, all as plain strings.
         */
        public static class DataBean {
            private String id;
            private String name;
            private String bName;
            private String company;
            private String myCompany;
            private String post;
            private String path;
            private String type;
            /**
             * star is an int, so a value absent from the reply binds as 0.
             */
            private int star;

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

            /**
             * The accessors spell bName with a lower-case b after get and set. fastjson derives
             * the bound property from accessor names, so renaming them can change which reply key
             * fills bName.
             */
            public String getbName() {
                return bName;
            }

            public void setbName(String bName) {
                this.bName = bName;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getMyCompany() {
                return myCompany;
            }

            public void setMyCompany(String myCompany) {
                this.myCompany = myCompany;
            }

            public String getPost() {
                return post;
            }

            public void setPost(String post) {
                this.post = post;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getStar() {
                return star;
            }

            public void setStar(int star) {
                this.star = star;
            }
        }
    }
}
