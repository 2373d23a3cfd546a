/*
 * Fetches values held in AllQuestionInfo: a person count and two platform strings. The parser
 * copies the reply message into TOAST and returns the mapped bean only when success is true. The
 * bean is filled by fastjson through its setters, so the reply keys must match the property names
 * those accessors give.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("app/getDownloadUrl.action")
public class GetDownloadUrlAsyGet extends BaseAsyGet<GetDownloadUrlAsyGet.AllQuestionInfo> {

    public GetDownloadUrlAsyGet(AsyCallBack<AllQuestionInfo> back) {
        super(back);
    }

    @Override
    protected AllQuestionInfo parser(JSONObject object) {
        TOAST = object.optString("message");
        // A missing or false success flag gives null; TOAST has already been set either way.
        return object.optBoolean("success") ? JSON.parseObject(object.toString(), AllQuestionInfo.class) : null;
    }

    /**
     * Keys without a matching setter are skipped, and any absent key leaves its field null or
     * false.
     */
    public static class AllQuestionInfo {

        private boolean success;
        /**
         * Held as a string, so callers who need a number must parse it.
         */
        private String personNum;
        /**
         * The uppercase accessors getIOS and setIOS decide which reply key fills this field.
         */
        private String IOS;
        private String ANDROID;
        /**
         * Holds the same text the parser copies into TOAST.
         */
        private String message;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getPersonNum() {
            return personNum;
        }

        public void setPersonNum(String personNum) {
            this.personNum = personNum;
        }

        public String getIOS() {
            return IOS;
        }

        public void setIOS(String IOS) {
            this.IOS = IOS;
        }

        public String getANDROID() {
            return ANDROID;
        }

        public void setANDROID(String ANDROID) {
            this.ANDROID = ANDROID;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
