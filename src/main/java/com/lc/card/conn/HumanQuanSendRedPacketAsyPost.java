/*
 * Posts a red-packet request to the member/sendRedBag.action inlet with the member id, total
 * money, number of packets, pay type, password and message set through chained setters. The parser
 * override copies the reply's message into TOAST. Only when success is true does it build a
 * SendRedPacketQuanInfo through fastjson, with order data, a red bag id and the pay type;
 * otherwise it returns null.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 人脉圈赠送红包
 */
@HttpInlet("member/sendRedBag.action")
public class HumanQuanSendRedPacketAsyPost extends BaseAsyPost<HumanQuanSendRedPacketAsyPost.SendRedPacketQuanInfo> {
    public String memberId;//会员id
    /**
     * money and num are Strings, so the caller formats them, e.g. "10.00" and "5"; nothing here
     * checks that they are numeric or positive.
     */
    public String money;//设置的总金额
    public String num;//设置的里面有多少个
    public String payType;//支付方式
    public String password;//会员密码
    public String msg;//message

    public HumanQuanSendRedPacketAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public HumanQuanSendRedPacketAsyPost setMoney(String money) {
        this.money = money;
        return this;
    }

    public HumanQuanSendRedPacketAsyPost setNum(String num) {
        this.num = num;
        return this;
    }

    public HumanQuanSendRedPacketAsyPost setPayType(String payType) {
        this.payType = payType;
        return this;
    }

    public HumanQuanSendRedPacketAsyPost setPassword(String password) {
        this.password = password;
        return this;
    }

    public HumanQuanSendRedPacketAsyPost setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public HumanQuanSendRedPacketAsyPost(AsyCallBack<SendRedPacketQuanInfo> back) {
        super(back);
    }

    @Override
    protected SendRedPacketQuanInfo parser(JSONObject t) {
        TOAST = t.optString("message");
        // The check uses optBoolean on the raw JSON, so a success key that is missing or not a
        // boolean gives null even though the bean stores success as a String.
        return t.optBoolean("success") ? JSON.parseObject(t.toString(), SendRedPacketQuanInfo.class) : null;
    }

    public static class SendRedPacketQuanInfo {

        /**
         * A String here, unlike the boolean success in the other beans; since parser only builds
         * the bean after the boolean check, any instance it returns comes from a reply whose
         * success was true.
         */
        private String success;
        private String message;
        /**
         * Typed as Object, so fastjson stores whatever shape the reply has here, such as a
         * JSONObject, a String or null; callers must check its type before casting.
         */
        private Object orderNoWithSign;
        private String orderNo;
        /**
         * Filled from the reply's redBagId key, which is the same name as the request value
         * HumanCircleGetRedPackageAsyPost sends.
         */
        private String redBagId;
        private String payType;

        public String getSuccess() {
            return success;
        }

        public void setSuccess(String success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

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

        public String getRedBagId() {
            return redBagId;
        }

        public void setRedBagId(String redBagId) {
            this.redBagId = redBagId;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }
    }
}
