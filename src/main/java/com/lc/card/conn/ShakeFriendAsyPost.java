/*
 * Sends a shake request with optional filters and gets back the matching cards. memberId and six
 * filter fields are set through setters that return this. successParer binds the reply's data list
 * into ShakeFriendInfo, with one DataBean per card.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 摇一摇
 */
@HttpInlet(Conn.SHAKE_FRIEND)
public class ShakeFriendAsyPost extends BaseAsyPost<ShakeFriendAsyPost.ShakeFriendInfo> {
    public String memberId;
    /**
     * Every filter is a String, and one never set stays null rather than empty.
     */
    public String provinceId;
    public String cityId;
    public String tradeId;
    public String postId;
    public String sex;
    public String name;

    /**
     * Each setter returns this, e.g. new ShakeFriendAsyPost(back).setMemberId(id).setSex(s) sets
     * two values and leaves the other five filters null.
     */
    public ShakeFriendAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public ShakeFriendAsyPost setProvinceId(String provinceId) {
        this.provinceId = provinceId;
        return this;
    }

    public ShakeFriendAsyPost setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public ShakeFriendAsyPost setTradeId(String tradeId) {
        this.tradeId = tradeId;
        return this;
    }

    public ShakeFriendAsyPost setPostId(String postId) {
        this.postId = postId;
        return this;
    }

    public ShakeFriendAsyPost setSex(String sex) {
        this.sex = sex;
        return this;
    }

    public ShakeFriendAsyPost setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Takes only the callback; the member and the filters come from the setters.
     */
    public ShakeFriendAsyPost(AsyCallBack<ShakeFriendInfo> back) {
        super(back);
    }

    /**
     * fastjson binds the top-level data list. A reply without it leaves data null, which is not
     * the same as an empty list of matches.
     */
    @Override
    protected ShakeFriendInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), ShakeFriendInfo.class);
    }

    /**
     * The cards matching the filters; an empty filter matches all.
     */
    public static class ShakeFriendInfo {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One card; id is the card id and path its picture.
         */
        public static class DataBean {
            private String id;
            private String name;
            private String company;
            private String post;
            /**
             * Filled from the reply key path, and null when the key is absent.
             */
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
}
