/*
 * Confirms a payment for an order number set through setOrderNo. parser keeps the response message
 * in TOAST. When success is true it binds the response to CheckPayResultInfo, exposing redBagId;
 * otherwise it returns null.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("alipay/confirmPay.action")
public class CheckPayResultAsyPost extends BaseAsyPost<CheckPayResultAsyPost.CheckPayResultInfo> {
    public CheckPayResultAsyPost setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public String orderNo;

    public CheckPayResultAsyPost(AsyCallBack<CheckPayResultInfo> back) {
        super(back);
    }

    @Override
    protected CheckPayResultInfo parser(JSONObject object) {
        TOAST = object.optString("message");
        return object.optBoolean("success") ? JSON.parseObject(object.toString(), CheckPayResultInfo.class) : null;
    }

    /**
     * Only success and redBagId have setters, so any other key in the response is not kept here;
     * the message survives only in TOAST.
     */
    public static class CheckPayResultInfo {

        private boolean success;
        /**
         * Held as a string as returned by the server; it is null when the response has no redBagId
         * key.
         */
        private String redBagId;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getRedBagId() {
            return redBagId;
        }

        public void setRedBagId(String redBagId) {
            this.redBagId = redBagId;
        }


    }
}
