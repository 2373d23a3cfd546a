/*
 * Fetches one card's details for a member and binds the JSON reply into AllCardInfo, whose single
 * DataBean carries the card's identity, five company/post pairs, three path fields, the attached
 * story, contact fields and three int values. Request parameters go through chained setters. The
 * reply is parsed once in successParer with no further checks, so every field the reply lacks
 * stays null or 0.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//名片详情(浏览名片)
@HttpInlet(Conn.GET_ALL_CARD_INFO)
public class AllCardInfoAsyGet extends BaseAsyGet<AllCardInfoAsyGet.AllCardInfo> {
    /**
     * Nothing here checks that memberId, flag or cardId is set before use; unset ones stay null.
     */
    public String memberId;//用户id
    /**
     * A String, so the value is passed as text rather than as an int.
     */
    public String flag;//1 名片, 2 代做名片
    public String cardId;//名片id

    /**
     * Each setter stores its argument and returns this, so memberId, flag and cardId can be set in
     * one chain.
     */
    public AllCardInfoAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public AllCardInfoAsyGet setFlag(String flag) {
        this.flag = flag;
        return this;
    }

    public AllCardInfoAsyGet setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    /**
     * The callback is typed to AllCardInfo, the same type successParer returns.
     */
    public AllCardInfoAsyGet(AsyCallBack<AllCardInfo> back) {
        super(back);
    }

    @Override
    protected AllCardInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), AllCardInfo.class);
    }

    public static class AllCardInfo {
        /**
         * A single object, not a list: one request yields one card.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * All text fields default to null and the three int fields to 0 when the reply omits them;
         * no field is trimmed, checked or derived here.
         */
        public static class DataBean {
            private String id;
            private String memberId;
            private String name;
            private String bName;
            /**
             * Companies and posts come in five numbered pairs, company1 with post1 through
             * company5 with post5; each slot is independent, so any of them may be null.
             */
            private String company1;
            private String post1;
            private String company2;
            private String post2;
            private String company3;
            private String post3;
            private String company4;
            private String post4;
            private String company5;
            private String post5;
            /**
             * Three separate path slots with no list behind them, so adding a fourth needs its own
             * field and accessors.
             */
            private String path1;
            private String path2;
            private String path3;
            /**
             * The story id, file and title arrive as flat fields rather than a nested object.
             */
            private String storyId;
            private String storyFile;
            private String storyTitle;
            /**
             * isOwn and isStore are Strings, unlike canComment, so checks on them compare text
             * rather than ints.
             */
            private String isOwn;
            private String isStore;
            private String trade;
            /**
             * Tel and phone are separate slots, and neither is derived from the other here.
             */
            private String tel;
            private String email;
            /**
             * Location, source, city and address are free text with no format enforced.
             */
            private String location;
            private String source;
            private String city;
            private String phone;
            private String address;
            /**
             * A primitive int, so a reply without this key reads as 0, the same as an explicit 0.
             */
            private int canComment;
            /**
             * Like canComment, phone_flag and address_flag default to 0 and carry no range check.
             */
            private int phone_flag;
            private int address_flag;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMemberId() {
                return memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Getters return the stored reference as is, so a null from the reply reaches the
             * caller unchanged.
             */
            public String getBName() {
                return bName;
            }

            public void setBName(String bName) {
                this.bName = bName;
            }

            public String getCompany1() {
                return company1;
            }

            public void setCompany1(String company1) {
                this.company1 = company1;
            }

            public String getPost1() {
                return post1;
            }

            public void setPost1(String post1) {
                this.post1 = post1;
            }

            public String getCompany2() {
                return company2;
            }

            public void setCompany2(String company2) {
                this.company2 = company2;
            }

            public String getPost2() {
                return post2;
            }

            public void setPost2(String post2) {
                this.post2 = post2;
            }

            public String getCompany3() {
                return company3;
            }

            public void setCompany3(String company3) {
                this.company3 = company3;
            }

            public String getPost3() {
                return post3;
            }

            public void setPost3(String post3) {
                this.post3 = post3;
            }

            public String getCompany4() {
                return company4;
            }

            public void setCompany4(String company4) {
                this.company4 = company4;
            }

            public String getPost4() {
                return post4;
            }

            public void setPost4(String post4) {
                this.post4 = post4;
            }

            public String getCompany5() {
                return company5;
            }

            public void setCompany5(String company5) {
                this.company5 = company5;
            }

            public String getPost5() {
                return post5;
            }

            public void setPost5(String post5) {
                this.post5 = post5;
            }

            public String getPath1() {
                return path1;
            }

            public void setPath1(String path1) {
                this.path1 = path1;
            }

            public String getPath2() {
                return path2;
            }

            public void setPath2(String path2) {
                this.path2 = path2;
            }

            public String getPath3() {
                return path3;
            }

            public void setPath3(String path3) {
                this.path3 = path3;
            }

            /**
             * Each story field is bound on its own, so one can be null while another is set.
             */
            public String getStoryId() {
                return storyId;
            }

            public void setStoryId(String storyId) {
                this.storyId = storyId;
            }

            public String getStoryFile() {
                return storyFile;
            }

            public void setStoryFile(String storyFile) {
                this.storyFile = storyFile;
            }

            public String getStoryTitle() {
                return storyTitle;
            }

            public void setStoryTitle(String storyTitle) {
                this.storyTitle = storyTitle;
            }

            /**
             * Returns the text as received, so comparing it needs equals, not ==.
             */
            public String getIsOwn() {
                return isOwn;
            }

            public void setIsOwn(String isOwn) {
                this.isOwn = isOwn;
            }

            public String getIsStore() {
                return isStore;
            }

            public void setIsStore(String isStore) {
                this.isStore = isStore;
            }

            public String getTrade() {
                return trade;
            }

            public void setTrade(String trade) {
                this.trade = trade;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * Returns the raw int; callers decide what non-zero values mean.
             */
            public int getCanComment() {
                return canComment;
            }

            public void setCanComment(int canComment) {
                this.canComment = canComment;
            }

            public int getPhone_flag() {
                return phone_flag;
            }

            public void setPhone_flag(int phone_flag) {
                this.phone_flag = phone_flag;
            }

            public int getAddress_flag() {
                return address_flag;
            }

            public void setAddress_flag(int address_flag) {
                this.address_flag = address_flag;
            }
        }
    }
}
