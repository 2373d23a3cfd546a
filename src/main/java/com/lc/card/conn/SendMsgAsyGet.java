/*
 * Posts a phone number to "rongyun/sendMsg.action" through BaseAsyPost and maps a successful reply
 * onto AllCityInfo. phone is set with a chained setter. parser stores "message" in TOAST; only
 * when "success" is true does it hand the full reply to fastjson, and otherwise it returns null.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("rongyun/sendMsg.action")
public class SendMsgAsyGet extends BaseAsyPost<SendMsgAsyGet.AllCityInfo> {

    public String phone;

    public SendMsgAsyGet setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public SendMsgAsyGet(AsyCallBack<SendMsgAsyGet.AllCityInfo> back) {
        super(back);
    }

    @Override
    protected SendMsgAsyGet.AllCityInfo parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");
        return jsonObject.optBoolean("success")? JSON.parseObject(jsonObject.toString(), SendMsgAsyGet.AllCityInfo.class):null;
    }

    /**
     * fastjson fills this from the top-level keys currentTime, hashCode, success and message.
     * currentTime is kept as a String and never parsed.
     */
    public static class AllCityInfo {

        private String currentTime;
        private String hashCode;
        private boolean success;
        private String message;

        public String getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }

        /**
         * An ordinary getter for the "hashCode" key. It does not override Object.hashCode, which
         * has a different name and return type.
         */
        public String getHashCode() {
            return hashCode;
        }

        public void setHashCode(String hashCode) {
            this.hashCode = hashCode;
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
