/*
 * Collects the fields of a card form in public fields, each set by a setter that returns this so a
 * request can be built in one chain. The parser keeps the reply's message in TOAST and, when the
 * reply's success flag is true, maps the whole reply onto EditCardInfo; any other reply gives
 * null. The constructor only passes the callback up, so the fields start as null and stay null
 * unless a setter is called. No setter exists for trans or tradeId beyond the plain ones below,
 * and nothing checks or combines the values.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("card/addCard.action")
public class EditCardAsyPost extends BaseAsyPost<EditCardAsyPost.EditCardInfo> {

    public String address;
    public String address_flag;
    public String cityId;
    public String tradeId;
    public String trans;
    public String cardId;
    /**
     * Three separate file slots; each is stored exactly as given, including null or an empty
     * string.
     */
    public String file1, file2, file3;

    public String memberId;
    public String name;
    /**
     * Company and post id come in five numbered pairs set one by one, so filling pair 3 without
     * pairs 1 and 2 leaves those four fields null.
     */
    public String company1, postId1, company2, postId2, company3, postId3, company4, postId4, company5, postId5;

    public String phone, phone_flag;
    public String location, email, tel, comment;
    public String isDefault;


    /**
     * Each setter returns this, so for example new EditCardAsyPost(cb).setCardId(id).setName(n)
     * sets both fields; calling a setter twice keeps only the last value.
     */
    public EditCardAsyPost setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    public EditCardAsyPost setFile1(String file1) {
        this.file1 = file1;
        return this;
    }

    public EditCardAsyPost setFile2(String file2) {
        this.file2 = file2;
        return this;
    }

    public EditCardAsyPost setFile3(String file3) {
        this.file3 = file3;
        return this;
    }

    public EditCardAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public EditCardAsyPost setName(String name) {
        this.name = name;
        return this;
    }

    public EditCardAsyPost setCompany1(String company1) {
        this.company1 = company1;
        return this;
    }

    public EditCardAsyPost setPostId1(String postId1) {
        this.postId1 = postId1;
        return this;
    }

    public EditCardAsyPost setCompany2(String company2) {
        this.company2 = company2;
        return this;
    }

    public EditCardAsyPost setPostId2(String postId2) {
        this.postId2 = postId2;
        return this;
    }

    public EditCardAsyPost setCompany3(String company3) {
        this.company3 = company3;
        return this;
    }

    public EditCardAsyPost setPostId3(String postId3) {
        this.postId3 = postId3;
        return this;
    }

    public EditCardAsyPost setCompany4(String company4) {
        this.company4 = company4;
        return this;
    }

    public EditCardAsyPost setPostId4(String postId4) {
        this.postId4 = postId4;
        return this;
    }

    public EditCardAsyPost setCompany5(String company5) {
        this.company5 = company5;
        return this;
    }

    public EditCardAsyPost setPostId5(String postId5) {
        this.postId5 = postId5;
        return this;
    }

    public EditCardAsyPost setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public EditCardAsyPost setPhone_flag(String phone_flag) {
        this.phone_flag = phone_flag;
        return this;
    }

    public EditCardAsyPost setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public EditCardAsyPost setAddress(String address) {
        this.address = address;
        return this;
    }

    public EditCardAsyPost setAddress_flag(String address_flag) {
        this.address_flag = address_flag;
        return this;
    }

    public EditCardAsyPost setLocation(String location) {
        this.location = location;
        return this;
    }

    public EditCardAsyPost setEmail(String email) {
        this.email = email;
        return this;
    }

    public EditCardAsyPost setTradeId(String tradeId) {
        this.tradeId = tradeId;
        return this;
    }

    public EditCardAsyPost setTel(String tel) {
        this.tel = tel;
        return this;
    }

    public EditCardAsyPost setTrans(String trans) {
        this.trans = trans;
        return this;
    }

    public EditCardAsyPost setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public EditCardAsyPost setIsDefault(String isDefault) {
        this.isDefault = isDefault;
        return this;
    }

    /**
     * Only the callback is stored; every payload field remains null until its setter runs.
     */
    public EditCardAsyPost(AsyCallBack<EditCardInfo> back) {
        super(back);
    }

    @Override
    protected EditCardInfo parser(JSONObject object) {
        // Set before the success test, so the server message reaches TOAST whether the save worked
        // or not; a missing key gives an empty string.
        TOAST = object.optString("message");
        // The full reply object is serialized and handed to fastjson, so the returned EditCardInfo
        // holds both the envelope keys and the card keys.
        return object.optBoolean("success") ? JSON.parseObject(object.toString(), EditCardInfo.class) : null;
    }

    /**
     * fastjson fills this bean through its public setters, matching reply keys to property names
     * such as "cardId" to setCardId; keys without a matching property are skipped and those fields
     * stay null or false.
     */
    public static class EditCardInfo {
        private String path;
        private String post;
        /**
         * Mirrors the same success flag the parser has already checked, so on a returned instance
         * it reflects a successful reply.
         */
        private boolean success;
        private String cardId;
        private String name;
        private String company;
        /**
         * Holds the same message text that the parser also copies into TOAST.
         */
        private String message;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getPost() {
            return post;
        }

        public void setPost(String post) {
            this.post = post;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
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

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
