/*
 * Fetches message summary data for a member and maps it onto MsgInfoInfo. Only memberId is set
 * before the request. parser copies the server message into TOAST and returns a parsed object only
 * when success is true, otherwise null.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("app/getMsgInfo.action")
public class MsgInfoAsyGet extends BaseAsyGet<MsgInfoAsyGet.MsgInfoInfo>{
    public MsgInfoAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public String memberId;
    public MsgInfoAsyGet(AsyCallBack<MsgInfoInfo> back) {
        super(back);
    }

    @Override
    protected MsgInfoAsyGet.MsgInfoInfo parser(JSONObject o) {
        TOAST = o.optString("message");
        // Re-parsing o.toString() lets fastjson fill all fields at once instead of reading each
        // key from the JSONObject.
        return o.optBoolean("success") ? JSON.parseObject(o.toString() , MsgInfoAsyGet.MsgInfoInfo.class) : null;
    }
    /**
     * Fields come in two parallel groups, sys_ and allied_, each with a count, a datetime and an
     * info text. The underscored names match the reply keys, so fastjson can fill them through the
     * setters.
     */
    public static class MsgInfoInfo {

        private boolean success;
        private String message;
        /**
         * Counts default to 0 when the reply omits them.
         */
        private int sys_num;
        private int allied_num;
        /**
         * Datetimes are kept as the raw Strings from the reply; no parsing or time zone handling
         * is done here.
         */
        private String sys_datetime;
        private String allied_datetime;
        private String sys_info;
        private String allied_info;
        public String getSys_info() {
            return sys_info;
        }

        public void setSys_info(String sys_info) {
            this.sys_info = sys_info;
        }
        public String getAllied_datetime() {
            return allied_datetime;
        }

        public void setAllied_datetime(String allied_datetime) {
            this.allied_datetime = allied_datetime;
        }
        public String getAllied_info() {
            return allied_info;
        }

        public void setAllied_info(String allied_info) {
            this.allied_info = allied_info;
        }
        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public int getAllied_num() {
            return allied_num;
        }

        public void setAllied_num(int allied_num) {
            this.allied_num = allied_num;
        }

        public int getSys_num() {
            return sys_num;
        }

        public void setSys_num(int sys_num) {
            this.sys_num = sys_num;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getSys_datetime() {
            return sys_datetime;
        }

        public void setSys_datetime(String sys_datetime) {
            this.sys_datetime = sys_datetime;
        }
    }
}
