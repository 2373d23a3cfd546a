/*
 * Reads one card's stored contents for editing, keyed by card id and card type. The request sets
 * cardId and flag through chained setters, and successParer has fastjson bind the reply into
 * CardDetailsInfo, whose single data object (not a list) holds every card field. Companies and
 * posts come in five numbered slots, each pairing a company, a post name and a post id. Pictures
 * come as three numbered paths, so code that fills or reads the editor must index slots 1 to 5 and
 * 1 to 3.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//编辑名片时读取名片
@HttpInlet(Conn.GET_CARD_BY_ID)
public class CardDetailsAsyGet extends BaseAsyGet<CardDetailsAsyGet.CardDetailsInfo> {
    public String cardId;//名片id
    /**
     * flag is sent as text alongside cardId; which card data each value selects is decided by the
     * server.
     */
    public String flag;//名片类型

    public CardDetailsAsyGet setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    public CardDetailsAsyGet setFlag(String flag) {
        this.flag = flag;
        return this;
    }

    public CardDetailsAsyGet(AsyCallBack<CardDetailsInfo> back) {
        super(back);
    }

    /**
     * The reply is turned back into text and bound by fastjson. data is a single object, so a
     * reply whose data key is absent gives a null DataBean, and callers must check it before
     * reading any field.
     */
    @Override
    protected CardDetailsInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), CardDetailsInfo.class);
    }

    /**
     * Unlike the list results elsewhere in this package, the payload here is one DataBean.
     */
    public static class CardDetailsInfo {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * All of a card's editable fields. String fields stay null when the reply omits them. The
         * four int fields phone_flag, address_flag, trans and comment stay 0 in that case, so a 0
         * cannot be told apart from an absent value.
         */
        public static class DataBean {
            private String name;
            /**
             * Slot 1 of five: company1, post1 and postId1 belong together, and the same grouping
             * repeats for slots 2 to 5. No field counts the used slots, so a caller finds them by
             * checking each group in turn.
             */
            private String company1;
            private String post1;
            private String postId1;
            private String company2;
            private String post2;
            private String postId2;
            private String company3;
            private String post3;
            private String postId3;
            private String company4;
            private String post4;
            private String postId4;
            private String company5;
            private String post5;
            private String postId5;
            /**
             * Three picture paths in fixed slots rather than a list, so a fourth would need its
             * own field and accessor pair.
             */
            private String path1;
            private String path2;
            private String path3;
            /**
             * phone and telphone are two independent strings; the reply can fill either, both or
             * neither.
             */
            private String phone;
            private String telphone;
            private String email;
            /**
             * trade and tradeId carry the same industry as text and as an identifier, and city and
             * cityId pair the same way. Changing one member of a pair without the other leaves
             * them disagreeing.
             */
            private String trade;
            private String tradeId;
            private String city;
            private String cityId;
            private String address;
            /**
             * position is a separate String from address and is passed through unparsed.
             */
            private String position;
            /**
             * isDefault is a String, not a boolean, so a caller must compare its text rather than
             * test it directly.
             */
            private String isDefault;
            private int phone_flag;
            private int address_flag;
            private int trans;
            private int comment;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            public String getPostId1() {
                return postId1;
            }

            public void setPostId1(String postId1) {
                this.postId1 = postId1;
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

            public String getPostId2() {
                return postId2;
            }

            public void setPostId2(String postId2) {
                this.postId2 = postId2;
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

            public String getPostId3() {
                return postId3;
            }

            public void setPostId3(String postId3) {
                this.postId3 = postId3;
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

            public String getPostId4() {
                return postId4;
            }

            public void setPostId4(String postId4) {
                this.postId4 = postId4;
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

            public String getPostId5() {
                return postId5;
            }

            public void setPostId5(String postId5) {
                this.postId5 = postId5;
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

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getTelphone() {
                return telphone;
            }

            public void setTelphone(String telphone) {
                this.telphone = telphone;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getTrade() {
                return trade;
            }

            public void setTrade(String trade) {
                this.trade = trade;
            }

            public String getTradeId() {
                return tradeId;
            }

            public void setTradeId(String tradeId) {
                this.tradeId = tradeId;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCityId() {
                return cityId;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getIsDefault() {
                return isDefault;
            }

            public void setIsDefault(String isDefault) {
                this.isDefault = isDefault;
            }

            /**
             * These accessor names keep the field's underscore, so fastjson, which takes property
             * names from them, binds the reply keys phone_flag and address_flag; the same holds
             * for the address_flag pair.
             */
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

            public int getTrans() {
                return trans;
            }

            public void setTrans(int trans) {
                this.trans = trans;
            }

            public int getComment() {
                return comment;
            }

            public void setComment(int comment) {
                this.comment = comment;
            }
        }
    }
}
