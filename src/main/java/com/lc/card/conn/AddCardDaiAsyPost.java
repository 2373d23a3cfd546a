/*
 * Request object for the cardDai/addCardDai action that gathers one card's details, up to three
 * file paths and up to five company and post pairs through chained setters. The reply is parsed
 * into the nested AddDaiCardInfo, which mirrors the success, count and message fields of the JSON.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//新增代递名片
@HttpInlet("cardDai/addCardDai.action")
public class AddCardDaiAsyPost extends BaseAsyPost<AddCardDaiAsyPost.AddDaiCardInfo> {
    /**
     * All fields are public strings, including ids and the two flags; the class does no validation
     * or conversion, so callers must format each value themselves.
     */
    public String cardId;
    /**
     * Three numbered file slots; any left unset stay null.
     */
    public String file1;
    public String file2;
    public String file3;
    public String memberId;
    public String name;
    /**
     * Five numbered company and postId slots, each with its own setter; nothing here checks that a
     * company has a matching postId.
     */
    public String company1;
    public String postId1;
    public String company2;
    public String postId2;
    public String company3;
    public String postId3;
    public String company4;
    public String postId4;
    public String company5;
    public String postId5;
    public String phone;
    /**
     * phone_flag and address_flag are plain strings stored as given; their allowed values are not
     * checked here.
     */
    public String phone_flag;
    public String cityId;
    public String address;
    public String address_flag;
    public String location;
    public String email;
    public String tradeId;
    public String tel;
    public String trans;
    public String comment;


    /**
     * Each setter assigns one field and returns this, so a request can be built in one chained
     * expression; calling a setter twice keeps the last value.
     */
    public AddCardDaiAsyPost setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    public AddCardDaiAsyPost setFile1(String file1) {
        this.file1 = file1;
        return this;
    }

    public AddCardDaiAsyPost setFile2(String file2) {
        this.file2 = file2;
        return this;
    }

    public AddCardDaiAsyPost setFile3(String file3) {
        this.file3 = file3;
        return this;
    }

    public AddCardDaiAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public AddCardDaiAsyPost setName(String name) {
        this.name = name;
        return this;
    }

    public AddCardDaiAsyPost setCompany1(String company1) {
        this.company1 = company1;
        return this;
    }

    public AddCardDaiAsyPost setPostId1(String postId1) {
        this.postId1 = postId1;
        return this;
    }

    public AddCardDaiAsyPost setCompany2(String company2) {
        this.company2 = company2;
        return this;
    }

    public AddCardDaiAsyPost setPostId2(String postId2) {
        this.postId2 = postId2;
        return this;
    }

    public AddCardDaiAsyPost setCompany3(String company3) {
        this.company3 = company3;
        return this;
    }

    public AddCardDaiAsyPost setPostId3(String postId3) {
        this.postId3 = postId3;
        return this;
    }

    public AddCardDaiAsyPost setCompany4(String company4) {
        this.company4 = company4;
        return this;
    }

    public AddCardDaiAsyPost setPostId4(String postId4) {
        this.postId4 = postId4;
        return this;
    }

    public AddCardDaiAsyPost setCompany5(String company5) {
        this.company5 = company5;
        return this;
    }

    public AddCardDaiAsyPost setPostId5(String postId5) {
        this.postId5 = postId5;
        return this;
    }

    public AddCardDaiAsyPost setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public AddCardDaiAsyPost setPhone_flag(String phone_flag) {
        this.phone_flag = phone_flag;
        return this;
    }

    public AddCardDaiAsyPost setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public AddCardDaiAsyPost setAddress(String address) {
        this.address = address;
        return this;
    }

    public AddCardDaiAsyPost setAddress_flag(String address_flag) {
        this.address_flag = address_flag;
        return this;
    }

    public AddCardDaiAsyPost setLocation(String location) {
        this.location = location;
        return this;
    }

    public AddCardDaiAsyPost setEmail(String email) {
        this.email = email;
        return this;
    }

    public AddCardDaiAsyPost setTradeId(String tradeId) {
        this.tradeId = tradeId;
        return this;
    }

    public AddCardDaiAsyPost setTel(String tel) {
        this.tel = tel;
        return this;
    }

    public AddCardDaiAsyPost setTrans(String trans) {
        this.trans = trans;
        return this;
    }

    public AddCardDaiAsyPost setComment(String comment) {
        this.comment = comment;
        return this;
    }


    /**
     * Passes the callback to the base class, typed to the nested AddDaiCardInfo result.
     */
    public AddCardDaiAsyPost(AsyCallBack<AddDaiCardInfo> back) {
        super(back);
    }

    /**
     * Copies message into TOAST before checking success, so a failure message is kept too; returns
     * null when success is false or missing, otherwise maps the whole reply onto AddDaiCardInfo
     * with fastjson, ignoring keys it has no property for.
     */
    @Override
    protected AddDaiCardInfo parser(JSONObject t) {
        TOAST = t.optString("message");
        if (t.optBoolean("success")) {
            AddDaiCardInfo info = JSON.parseObject(t.toString(), AddDaiCardInfo.class);
            return info;
        }
        return null;
    }

    /**
     * Result shape of the reply: fastjson fills it through the setters, matching the JSON keys
     * success, count and message by name.
     */
    public static class AddDaiCardInfo{
        private boolean success;
        /**
         * count is kept as a string, so a numeric count in the reply arrives in text form, such as
         * 3 becoming "3".
         */
        private String count;
        private String message;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
