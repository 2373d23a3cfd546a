/*
 * Posts a new world dynamic: text content, a city, a type, a main fileName pair plus four numbered
 * file slots each with a B companion, and payment-related values such as money, bagCount, payType
 * and password. The chained setters only fill public String fields, and nothing is checked or
 * converted here. parser keeps the server message in TOAST and, on success, parses the reply into
 * LookWorldPublishInfo carrying the returned order numbers and payType.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("world/issueDynamic.action")
public class LookWorldPublishPayAsyPost extends BaseAsyPost<LookWorldPublishPayAsyPost.LookWorldPublishInfo>{

    public LookWorldPublishPayAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public LookWorldPublishPayAsyPost setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public LookWorldPublishPayAsyPost setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * type is passed through unchanged; its allowed values are decided outside this class.
     */
    public LookWorldPublishPayAsyPost setType(String type) {
        this.type = type;
        return this;
    }

    /**
     * fileName and fileName_B form one pair, and file1 to file4 each have a matching B setter; any
     * slot whose setter is not called stays null.
     */
    public LookWorldPublishPayAsyPost setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public LookWorldPublishPayAsyPost setFileName_B(String fileName_B) {
        this.fileName_B = fileName_B;
        return this;
    }

    public LookWorldPublishPayAsyPost setFile1(String file1) {
        this.file1 = file1;
        return this;
    }

    public LookWorldPublishPayAsyPost setFile1B(String file1B) {
        this.file1B = file1B;
        return this;
    }

    public LookWorldPublishPayAsyPost setFile2(String file2) {
        this.file2 = file2;
        return this;
    }

    public LookWorldPublishPayAsyPost setFile2B(String file2B) {
        this.file2B = file2B;
        return this;
    }

    public LookWorldPublishPayAsyPost setFile3(String file3) {
        this.file3 = file3;
        return this;
    }

    public LookWorldPublishPayAsyPost setFile3B(String file3B) {
        this.file3B = file3B;
        return this;
    }

    public LookWorldPublishPayAsyPost setFile4(String file4) {
        this.file4 = file4;
        return this;
    }

    public LookWorldPublishPayAsyPost setFile4B(String file4B) {
        this.file4B = file4B;
        return this;
    }

    /**
     * money and bagCount are kept as Strings, so formatting such as decimal places is left to the
     * caller.
     */
    public LookWorldPublishPayAsyPost setMoney(String money) {
        this.money = money;
        return this;
    }

    public LookWorldPublishPayAsyPost setBagCount(String bagCount) {
        this.bagCount = bagCount;
        return this;
    }

    public LookWorldPublishPayAsyPost setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    /**
     * eggJson takes a ready-made string; no JSON is built or validated in this class.
     */
    public LookWorldPublishPayAsyPost setEggJson(String eggJson) {
        this.eggJson = eggJson;
        return this;
    }

    public LookWorldPublishPayAsyPost setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    public LookWorldPublishPayAsyPost setPassword(String password) {
        this.password = password;
        return this;
    }

    public LookWorldPublishPayAsyPost setPayType(String payType) {
        this.payType = payType;
        return this;
    }

    public LookWorldPublishPayAsyPost setFriendLimit(String friendLimit) {
        this.friendLimit = friendLimit;
        return this;
    }

    /**
     * Every request value is a public String field that starts null until its setter is called.
     */
    public String memberId;
    public String cityId;
    public String content;
    public String type;
    public String fileName;
    public String fileName_B;
    public String file1;
    public String file1B;
    public String file2;
    public String file2B;
    public String file3;
    public String file3B;
    public String file4;
    public String file4B ;
    public String money;
    public String bagCount;
    public String msg ;
    public String eggJson;
    public String cardId;
    public String password;
    public String payType;
    public String friendLimit;
    public LookWorldPublishPayAsyPost(AsyCallBack<LookWorldPublishInfo> back) {
        super(back);
    }

    @Override
    protected LookWorldPublishInfo parser(JSONObject o) {
        TOAST = o.optString("message");
        // A missing or false success flag gives null, so the reason for a rejection is available
        // only through TOAST.
        return o.optBoolean("success") ? JSON.parseObject(o.toString(), LookWorldPublishInfo.class) : null;
    }

    /**
     * Result of a successful publish: orderNo and orderNoWithSign are Strings here, and payType is
     * filled from the reply's payType key rather than copied from the request field of the same
     * name.
     */
    public static class LookWorldPublishInfo {

        private boolean success;
        private String message;
        private String orderNo;
        private String orderNoWithSign;
        private String payType;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderNoWithSign() {
            return orderNoWithSign;
        }

        public void setOrderNoWithSign(String orderNoWithSign) {
            this.orderNoWithSign = orderNoWithSign;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
