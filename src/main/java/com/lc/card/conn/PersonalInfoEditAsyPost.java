/*
 * Sends a member's profile edit and turns the reply into a PersonalEditInfo. Callers fill the
 * public String fields through chained setters, and each setter returns this. The request goes to
 * the endpoint named in the annotation. successParer then builds the result whose type matches the
 * callback given to the constructor. Every value is text, so numbers such as age are passed as
 * strings like "30".
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 完善个人信息
 */
@HttpInlet(Conn.EDIT_PERSONAL_INFO)
public class PersonalInfoEditAsyPost extends BaseAsyPost<PersonalInfoEditAsyPost.PersonalEditInfo> {
    public String memberId;
    public String name;
    public String sex;
    public String age;
    /**
     * file is a String here, not a java.io.File as in QueryAsyPost, so it holds text rather than
     * an image object.
     */
    public String file;
    public String cityId;
    public String tradeId;
    public String postId;
    public String company;
    public String introduction;
    public String updateToken;

    /**
     * Each setter stores its value and returns this, so a request builds in one chain, e.g. new
     * PersonalInfoEditAsyPost(back).setMemberId(id).setName(n). Any field whose setter is never
     * called stays null.
     */
    public PersonalInfoEditAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public PersonalInfoEditAsyPost setName(String name) {
        this.name = name;
        return this;
    }

    public PersonalInfoEditAsyPost setSex(String sex) {
        this.sex = sex;
        return this;
    }

    public PersonalInfoEditAsyPost setAge(String age) {
        this.age = age;
        return this;
    }

    public PersonalInfoEditAsyPost setFile(String file) {
        this.file = file;
        return this;
    }

    public PersonalInfoEditAsyPost setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public PersonalInfoEditAsyPost setTradeId(String tradeId) {
        this.tradeId = tradeId;
        return this;
    }

    public PersonalInfoEditAsyPost setPostId(String postId) {
        this.postId = postId;
        return this;
    }

    public PersonalInfoEditAsyPost setCompany(String company) {
        this.company = company;
        return this;
    }

    public PersonalInfoEditAsyPost setIntroduction(String introduction) {
        this.introduction = introduction;
        return this;
    }

    public PersonalInfoEditAsyPost setUpdateToken(String updateToken) {
        this.updateToken = updateToken;
        return this;
    }

    /**
     * Only the callback is taken and passed to the base class, so every request value has to come
     * from the setters.
     */
    public PersonalInfoEditAsyPost(AsyCallBack<PersonalEditInfo> back) {
        super(back);
    }

    /**
     * The org.json reply is turned back into text and parsed by fastjson. Top-level keys id,
     * token, name, file and cityId fill the matching properties, a missing key leaves its field
     * null, and other keys are dropped.
     */
    @Override
    protected PersonalEditInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), PersonalEditInfo.class);
    }

    /**
     * The saved member; token is a new chat token when updateToken was "1".
     */
    public static class PersonalEditInfo {
        /**
         * fastjson binds these through the setters below, so renaming a field or setter changes
         * which reply key it reads.
         */
        private String id;
        private String token;
        private String name;
        private String file;
        private String cityId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }
    }
}
