/*
 * Posts a request for the default card of the other party in a conversation, extending BaseAsyPost
 * rather than BaseAsyGet. Unlike the getter-style classes in this package, it takes memberId
 * through the constructor instead of a chained setter. fastjson binds the response directly into
 * Info, with no data wrapper.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//会话对方的默认名片
@HttpInlet(Conn.getDefaultCard)
public class DefaultCardAsyPost extends BaseAsyPost<DefaultCardAsyPost.Info> {
    public String memberId;//对方的用户id

    /**
     * memberId is assigned after super(back) because Java requires the superclass constructor to
     * run first. There is no setter, so the id is fixed once the object is built.
     */
    public DefaultCardAsyPost(String memberId, AsyCallBack<Info> back) {
        super(back);
        this.memberId = memberId;
    }

    @Override
    protected Info successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), Info.class);
    }

    public static class Info {
        /**
         * These fields are read from the top level of the parsed JSON. A response that wrapped
         * them under data would leave every one of them null.
         */
        private String id;
        private String name;
        private String company;
        private String post;
        private String path;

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

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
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
    }
}
