/*
 * Collects a member id, pay type and password through chained setters, then parses the reply. The
 * message always goes into TOAST, and the whole reply is mapped into the nested BecameLoveInfo
 * only when success is true.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 成为代理
 */
@HttpInlet("member/openProxyUser.action")
public class BecameLoveAsyPost extends BaseAsyPost<BecameLoveAsyPost.BecameLoveInfo> {
    /**
     * These stay null until set; each setter overwrites the previous value and returns this for
     * chaining.
     */
    public String memberId;
    public String payType;
    public String password;

    public BecameLoveAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public BecameLoveAsyPost setPayType(String payType) {
        this.payType = payType;
        return this;
    }

    public BecameLoveAsyPost setPassword(String password) {
        this.password = password;
        return this;
    }

    public BecameLoveAsyPost(AsyCallBack<BecameLoveInfo> back) {
        super(back);
    }

    @Override
    protected BecameLoveInfo parser(JSONObject json) {
        TOAST = json.optString("message");
        // fastjson reads the full reply, so BecameLoveInfo gets orderNo, orderNoWithSign, success
        // and message from top-level keys. A false or missing success gives null.
        return json.optBoolean("success") ? JSON.parseObject(json.toString(), BecameLoveInfo.class) : null;
    }

    /**
     * fastjson derives property names from these getters and setters, so each one must match a
     * top-level key of the reply.
     */
    public static class BecameLoveInfo {

        private String orderNo;
        /**
         * Declared as Object, so its runtime type follows whatever JSON value the reply holds, for
         * example a string or a nested object.
         */
        private Object orderNoWithSign;
        /**
         * Whenever parser returns this object, success reads true.
         */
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
