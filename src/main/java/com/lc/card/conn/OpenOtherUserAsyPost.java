/*
 * Sends a request to open a card for another user, bound to member/openOtherUser.action, built
 * from memberId, payType, phoneNum, password and voucherCode set through chainable setters. parser
 * stores the reply message in TOAST and returns null when success is not true. Otherwise it maps
 * the reply with fastjson into OpenOtherInfo, which carries an order number back.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * description :替他人开卡
 */
@HttpInlet("member/openOtherUser.action")
public class OpenOtherUserAsyPost extends BaseAsyPost<OpenOtherUserAsyPost.OpenOtherInfo> {
    /**
     * All five start null; each setter returns this so they can be chained after the constructor.
     */
    public     String memberId,payType,phoneNum,password,voucherCode;
    public OpenOtherUserAsyPost setMemberId(String memberId){this.memberId= memberId;return  this;}
    public OpenOtherUserAsyPost setPayType(String payType){this.payType= payType;return  this;}
    public OpenOtherUserAsyPost setPhoneNum(String phoneNum){this.phoneNum= phoneNum;return  this;}
    public OpenOtherUserAsyPost setPassword(String password){this.password= password;return  this;}
    public OpenOtherUserAsyPost setVoucherCode(String voucherCode){this.voucherCode= voucherCode;return  this;}
    public OpenOtherUserAsyPost(AsyCallBack<OpenOtherInfo> back) {
        super(back);
    }

    /**
     * Message goes to TOAST first, then null is returned on failure; fastjson mapping is only
     * reached once success reads as true.
     */
    @Override
    protected OpenOtherInfo parser(JSONObject t) {
        TOAST = t.optString("message");
        if (!t.optBoolean("success")) {
            return null;
        }
        return JSON.parseObject(t.toString(), OpenOtherInfo.class);
    }


    public static class OpenOtherInfo {
        /**
         * Typed as Object, so fastjson keeps whatever the reply holds here, such as a string or a
         * nested JSON object, and leaves it null when absent.
         */
        private Object orderNoWithSign;
        private String orderNo;
        private boolean success;
        private String message;

        public Object getOrderNoWithSign() {
            return orderNoWithSign;
        }

        public void setOrderNoWithSign(Object orderNoWithSign) {
            this.orderNoWithSign = orderNoWithSign;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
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
