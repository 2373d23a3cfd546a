/*
 * Fetches a graphical verification code, taking no parameters. fastjson binds the response into
 * CodeInfo, whose DataBean carries the image together with the hashCode and currentTime strings
 * that arrive with it.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//图形验证码
@HttpInlet(Conn.GET_CODE)
public class CodeAsyGet extends BaseAsyGet<CodeAsyGet.CodeInfo> {

    public CodeAsyGet(AsyCallBack<CodeInfo> back) {
        super(back);
    }

    @Override
    protected CodeInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), CodeInfo.class);
    }

    public static class CodeInfo {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            private String image;
            /**
             * An ordinary String property with no link to Object.hashCode(). Its getter is named
             * getHashCode, so it does not override hashCode().
             */
            private String hashCode;
            /**
             * Kept as text exactly as received; nothing here parses it into a time type.
             */
            private String currentTime;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getHashCode() {
                return hashCode;
            }

            public void setHashCode(String hashCode) {
                this.hashCode = hashCode;
            }

            public String getCurrentTime() {
                return currentTime;
            }

            public void setCurrentTime(String currentTime) {
                this.currentTime = currentTime;
            }
        }
    }
}
