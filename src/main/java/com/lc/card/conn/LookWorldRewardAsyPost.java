/*
 * Posts a reward of money on one dynamic for a member, with a payType and password, and turns a
 * successful reply into RewardInfo carrying the order numbers. The setters chain and fill String
 * fields. parser copies the message into TOAST and returns null on a false or missing success
 * flag.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("world/reward.action")
public class LookWorldRewardAsyPost extends BaseAsyPost<LookWorldRewardAsyPost.RewardInfo>{

    public LookWorldRewardAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public LookWorldRewardAsyPost setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
        return this;
    }

    /**
     * money is a String, so no amount check or rounding happens before the request.
     */
    public LookWorldRewardAsyPost setMoney(String money) {
        this.money = money;
        return this;
    }

    public LookWorldRewardAsyPost setPassword(String password) {
        this.password = password;
        return this;
    }

    public LookWorldRewardAsyPost setPayType(String payType) {
        this.payType = payType;
        return this;
    }

    public String memberId;
    public String dynamicId;
    public String money;
    public String password;
    public String payType;
    public LookWorldRewardAsyPost(AsyCallBack<RewardInfo> back) {
        super(back);
    }

    @Override
    protected RewardInfo parser(JSONObject o) {
        TOAST = o.optString("message");
        // The whole reply is re-parsed from its text, so keys beyond the four fields of RewardInfo
        // are ignored.
        return o.optBoolean("success") ? JSON.parseObject(o.toString(), RewardInfo.class) : null;
    }

    public static class RewardInfo {

        private boolean success;
        private String orderNo;
        /**
         * Typed Object, unlike the String field in LookWorldPublishInfo, so fastjson keeps
         * whatever JSON value arrives: a String for text, a JSONObject for an object. Callers must
         * check the type before casting.
         */
        private Object orderNoWithSign;
        private String message;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public Object getOrderNoWithSign() {
            return orderNoWithSign;
        }

        public void setOrderNoWithSign(Object orderNoWithSign) {
            this.orderNoWithSign = orderNoWithSign;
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
