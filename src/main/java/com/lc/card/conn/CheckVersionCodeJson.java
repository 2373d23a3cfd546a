/*
 * Queries version/getLastVersion.action, optionally with a member id set through a chaining
 * setter. parser copies the message into TOAST. When success is true, fastjson binds the whole
 * response to Info, whose string fields hold separate Android and iOS values; otherwise the result
 * is null.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("version/getLastVersion.action")
public class CheckVersionCodeJson extends BaseAsyGet<CheckVersionCodeJson.Info> {
    public CheckVersionCodeJson setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public String memberId;

    public CheckVersionCodeJson(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject object) {
        TOAST = object.optString("message");
        return object.optBoolean("success") ? JSON.parseObject(object.toString(), Info.class) : null;
    }


    public static class Info {

        /**
         * A string rather than a boolean, so callers must compare its text themselves; it is null
         * when the key is absent.
         */
        private String force_android;

        public String getForce_android() {
            return force_android;
        }

        public void setForce_android(String force_android) {
            this.force_android = force_android;
        }

        private String version_ios;

        public String getVersion_ios() {
            return version_ios;
        }

        public void setVersion_ios(String version_ios) {
            this.version_ios = version_ios;
        }

        /**
         * On a returned Info this has been read as true, since parser returns null otherwise.
         */
        private boolean success;
        /**
         * version_android and android are separate keys, and each is bound only if the response
         * contains it.
         */
        private String version_android;
        private String android;
        private String ios;
        private String message;
        /**
         * Bound from an info key in the response, apart from message.
         */
        private String info;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getVersion_android() {
            return version_android;
        }

        public void setVersion_android(String version_android) {
            this.version_android = version_android;
        }

        public String getAndroid() {
            return android;
        }

        public void setAndroid(String android) {
            this.android = android;
        }

        public String getIos() {
            return ios;
        }

        public void setIos(String ios) {
            this.ios = ios;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }
}
