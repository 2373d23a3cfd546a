/*
 * Sends a business card picture to an outside recognition service and binds the reply into Info.
 * The key, picture type and image file are all fixed in the constructor rather than set through
 * chained setters. successParer copies the reply's reason into TOAST before fastjson reads
 * error_code and result.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.io.File;

import org.json.JSONObject;

/**
 * 名片识别（外部接口，上传名片图片）
 */
@HttpInlet("https://api.cardocr.example/businessCard/index")
public class QueryAsyPost extends BasesAsyPost<QueryAsyPost.Info> {
    public String key;
    public String imgType;
    public File image;

    public QueryAsyPost(String key, String imgType, File image, AsyCallBack<Info> back) {
        super(back);
        this.key = key;
        this.imgType = imgType;
        this.image = image;
    }

    /**
     * The outside service has no success flag: error_code 0 means the card was read, and reason
     * carries its message.
     */
    @Override
    protected Info successParer(JSONObject t) {
        // optString gives an empty string when reason is absent, so TOAST is overwritten on every
        // parsed reply.
        TOAST = t.optString("reason");
        return JSON.parseObject(t.toString(), Info.class);
    }

    public static class Info {
        /**
         * An int, so a reply without error_code reads as 0, the same value as a read card.
         */
        private int error_code;
        private Result result;

        public int getError_code() {
            return error_code;
        }

        public void setError_code(int error_code) {
            this.error_code = error_code;
        }

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }

        /**
         * The fields read off the card; chuanzhen is the fax number.
         */
        public static class Result {
            /**
             * Public fields, so fastjson fills them straight from the keys of result. The whole
             * object is null when the reply has no result.
             */
            public String name;
            public String post;
            public String cellphone;
            public String company;
            public String address;
            public String phone;
            public String chuanzhen;
            public String email;
            public String web;
            public String mail;
        }
    }
}
