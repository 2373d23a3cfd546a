/*
 * Fetches the cards filed under one category for a member. memberId and groupId are set through
 * chained setters after construction. successParer hands the response to fastjson, which binds it
 * into GetCardInfo: a list of DataBean rows, each describing one card with its category name and
 * an int star value.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

//某分类下的名片
@HttpInlet(Conn.GET_CARD_BY_GROUP)
public class GetCardByTypeAsyGet extends BaseAsyGet<GetCardByTypeAsyGet.GetCardInfo> {
    public String memberId;//用户id
    public String groupId;//分类id

    public GetCardByTypeAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public GetCardByTypeAsyGet setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public GetCardByTypeAsyGet(AsyCallBack<GetCardInfo> back) {
        super(back);
    }

    @Override
    protected GetCardInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), GetCardInfo.class);
    }

    public static class GetCardInfo {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * Every text field in a row defaults to null when its key is missing from that row.
             */
            private String id;
            private String name;
            /**
             * bName is a separate string kept beside name and company; this class does not combine
             * them.
             */
            private String bName;
            private String company;
            /**
             * myCompany and company are bound independently, and nothing here relates one to the
             * other.
             */
            private String myCompany;
            private String post;
            private String path;
            private String groupName;
            /**
             * An int that defaults to 0 when its key is absent; no range is enforced.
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

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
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
