/*
 * Requests a list of posts at one level and binds the reply into id/name rows; the setters return
 * this, so level and postId can be set in one chain.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

//职位列表: level 1 一级职位, level 2 为 postId 下的二级职位
@HttpInlet(Conn.GET_ALL_POST)
public class AllPostAsyGet extends BaseAsyGet<AllPostAsyGet.AllPostInfo> {
    /**
     * Both parameters are Strings and go unchecked here; postId may stay null for a first-level
     * request.
     */
    public String level;//1 或 2
    public String postId;//上级职位id (level 2)

    public AllPostAsyGet setLevel(String level) {
        this.level = level;
        return this;
    }

    public AllPostAsyGet setPostId(String postId) {
        this.postId = postId;
        return this;
    }

    public AllPostAsyGet(AsyCallBack<AllPostInfo> back) {
        super(back);
    }

    @Override
    protected AllPostInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), AllPostInfo.class);
    }

    public static class AllPostInfo {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String id;
            private String name;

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
        }
    }
}
