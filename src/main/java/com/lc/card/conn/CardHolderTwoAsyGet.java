/*
 * Fetches one page of saved cards filtered by the initial letter of the name, with special values
 * for the starred group and for the rest. Setters chain, and successParer turns the reply into
 * Info. Its DataBean entries carry the same card fields as CardHolderSearchAsyGet's results, with
 * the int isStart in place of star.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

//按首字母获取名片夹名片(分页)
@HttpInlet(Conn.GETCARDBYFIRSTLETTER)
public class CardHolderTwoAsyGet extends BaseAsyGet<CardHolderTwoAsyGet.Info> {
    public String memberId;//用户id
    public String name;//首字母; "" 全部, "star" 星标, "other" 其他
    public String page;//页码

    public CardHolderTwoAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public CardHolderTwoAsyGet setName(String name) {
        this.name = name;
        return this;
    }

    public CardHolderTwoAsyGet setPage(String page) {
        this.page = page;
        return this;
    }

    public CardHolderTwoAsyGet(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * fastjson binds by property name. A reply without data leaves the list null, so callers must
     * null-check before iterating.
     */
    @Override
    protected Info successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), Info.class);
    }

    /**
     * Page result: the card list and an int more that defaults to 0 when the reply omits it.
     */
    public static class Info {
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
             * isStart is an int and binds as 0 when the reply omits it.
             */
            private int isStart;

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
             * These accessors spell BName with a capital B. fastjson derives the bound key from
             * accessor names, so renaming them can change which reply key fills bName.
             */
            public String getBName() {
                return bName;
            }

            public void setBName(String bName) {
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

            public int getIsStart() {
                return isStart;
            }

            public void setIsStart(int isStart) {
                this.isStart = isStart;
            }
        }
    }
}
